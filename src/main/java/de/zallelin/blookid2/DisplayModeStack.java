package de.zallelin.blookid2;

/**
 * Growable array-backed stack; only the first length slots of data are live.
 */
class DisplayModeStack {
    DisplayMode[] data = new DisplayMode[0];
    int length = 0;

    public final DisplayModeStack newStack() {
        return this;
    }

    /**
     * Takes a copy of the given array rather than sharing it with the caller.
     */
    public final DisplayModeStack newStackFrom(DisplayMode[] t_data) {
        this.data = (DisplayMode[]) bb_std_lang.sliceArray(t_data, 0);
        this.length = bb_std_lang.length(t_data);
        return this;
    }

    public final void push(DisplayMode t_value) {
        if (this.length == bb_std_lang.length(this.data)) {
            // Capacity grows as length*2+10, so 0 becomes 10, then 30, then 70.
            this.data = (DisplayMode[]) bb_std_lang.resize(this.data, (this.length * 2) + 10, DisplayMode.class);
        }
        this.data[this.length] = t_value;
        this.length++;
    }

    public final void pushRange(DisplayMode[] t_values, int t_offset, int t_count) {
        for (int t_i = 0; t_i < t_count; t_i++) {
            push(t_values[t_offset + t_i]);
        }
    }

    public final void pushFrom(DisplayMode[] t_values, int t_offset) {
        pushRange(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final DisplayMode[] toArray() {
        DisplayMode[] t_t = new DisplayMode[this.length];
        for (int t_i = 0; t_i < this.length; t_i++) {
            t_t[t_i] = this.data[t_i];
        }
        return t_t;
    }
}
