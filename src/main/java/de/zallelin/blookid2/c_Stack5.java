/*
 * Array-backed stack of c_FunctionInfo: single pushes grow the array on demand, the bulk pushes
 * loop over single pushes, and p_ToArray copies out the live prefix.
 */
package de.zallelin.blookid2;

/**
 * Growable array-backed stack; only the first length slots of data are live, the rest are spare
 * capacity.
 */
class c_Stack5 {
    c_FunctionInfo[] m_data = new c_FunctionInfo[0];
    /**
     * Number of live entries and also the index the next push writes to. It never exceeds the
     * array's length.
     */
    int m_length = 0;

    public final c_Stack5 m_Stack_new() {
        return this;
    }

    /**
     * Copies the given array, so later pushes never write into the caller's array.
     */
    public final c_Stack5 m_Stack_new2(c_FunctionInfo[] t_data) {
        this.m_data = (c_FunctionInfo[]) bb_std_lang.sliceArray(t_data, 0);
        // Length now equals capacity, so the very next push reallocates.
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final void p_Push13(c_FunctionInfo t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Grows to length*2+10 when full: from empty to 10 slots, then 30, then 70.
            this.m_data = (c_FunctionInfo[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_FunctionInfo.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push14(c_FunctionInfo[] t_values, int t_offset, int t_count) {
        // There are no range checks. A count of zero or less pushes nothing, and reading past
        // t_values throws midway with the earlier items already pushed.
        for (int t_i = 0; t_i < t_count; t_i++) {
            p_Push13(t_values[t_offset + t_i]);
        }
    }

    public final void p_Push15(c_FunctionInfo[] t_values, int t_offset) {
        // Pushes from t_offset to the end of t_values. For 5 values and offset 2, that is 3
        // pushes.
        p_Push14(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * Returns a fresh array of exactly length elements, without the spare capacity.
     */
    public final c_FunctionInfo[] p_ToArray() {
        c_FunctionInfo[] t_t = new c_FunctionInfo[this.m_length];
        for (int t_i = 0; t_i < this.m_length; t_i++) {
            t_t[t_i] = this.m_data[t_i];
        }
        return t_t;
    }
}
