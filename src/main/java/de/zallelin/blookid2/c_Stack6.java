/*
 * Stack of c_DisplayMode backed by an array that is reallocated whenever a push finds it full. The
 * bulk pushes reuse the single push, and p_ToArray trims the result to the live part.
 */
package de.zallelin.blookid2;

/**
 * Growable array-backed stack; only the first length slots of data are live.
 */
class c_Stack6 {
    c_DisplayMode[] m_data = new c_DisplayMode[0];
    int m_length = 0;

    public final c_Stack6 m_Stack_new() {
        return this;
    }

    /**
     * Takes a copy of the given array rather than sharing it with the caller.
     */
    public final c_Stack6 m_Stack_new2(c_DisplayMode[] t_data) {
        this.m_data = (c_DisplayMode[]) bb_std_lang.sliceArray(t_data, 0);
        // Every copied slot counts as live, so the array is full and the next push grows it.
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final void p_Push16(c_DisplayMode t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Capacity grows as length*2+10, so 0 becomes 10, then 30, then 70.
            this.m_data = (c_DisplayMode[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_DisplayMode.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push17(c_DisplayMode[] t_values, int t_offset, int t_count) {
        // t_count items from t_offset go on in order, so t_values[t_offset] ends up deepest. An
        // index past the source array throws, but the earlier pushes stay.
        for (int t_i = 0; t_i < t_count; t_i++) {
            p_Push16(t_values[t_offset + t_i]);
        }
    }

    public final void p_Push18(c_DisplayMode[] t_values, int t_offset) {
        // Pushes the tail from t_offset onward. An offset equal to the source length pushes
        // nothing.
        p_Push17(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * With length 3 in a 10-slot array, the result has 3 elements. Writing into it does not touch
     * the stack's array.
     */
    public final c_DisplayMode[] p_ToArray() {
        c_DisplayMode[] t_t = new c_DisplayMode[this.m_length];
        for (int t_i = 0; t_i < this.m_length; t_i++) {
            t_t[t_i] = this.m_data[t_i];
        }
        return t_t;
    }
}
