package de.zallelin.blookid2;

/**
 * Growable array-backed stack; only the first length slots of data are live, the rest are spare
 * capacity.
 */
class FunctionInfoStack {
    FunctionInfo[] data = new FunctionInfo[0];
    int length = 0;

    public final FunctionInfoStack newStack() {
        return this;
    }

    /**
     * Copies the given array, so later pushes never write into the caller's array.
     */
    public final FunctionInfoStack newStackFrom(FunctionInfo[] t_data) {
        this.data = (FunctionInfo[]) bb_std_lang.sliceArray(t_data, 0);
        this.length = bb_std_lang.length(t_data);
        return this;
    }

    public final void push(FunctionInfo t_value) {
        if (this.length == bb_std_lang.length(this.data)) {
            // Grows to length*2+10 when full: from empty to 10 slots, then 30, then 70.
            this.data = (FunctionInfo[]) bb_std_lang.resize(this.data, (this.length * 2) + 10, FunctionInfo.class);
        }
        this.data[this.length] = t_value;
        this.length++;
    }

    public final void pushRange(FunctionInfo[] t_values, int t_offset, int t_count) {
        for (int t_i = 0; t_i < t_count; t_i++) {
            push(t_values[t_offset + t_i]);
        }
    }

    public final void pushFrom(FunctionInfo[] t_values, int t_offset) {
        pushRange(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * Returns a fresh array of exactly length elements, without the spare capacity.
     */
    public final FunctionInfo[] toArray() {
        FunctionInfo[] t_t = new FunctionInfo[this.length];
        for (int t_i = 0; t_i < this.length; t_i++) {
            t_t[t_i] = this.data[t_i];
        }
        return t_t;
    }
}
