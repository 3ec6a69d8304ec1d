/*
 * Array-backed stack of c_Transition: pushes append at m_length and grow the array when full,
 * p_Pop takes from the top, and p_IsEmpty is the check to make before popping.
 */
package de.zallelin.blookid2;

/**
 * Growable stack of transitions that also supports pop.
 */
class c_Stack7 {
    /**
     * Value written into each slot that p_Pop frees.
     */
    static c_Transition m_NIL;
    c_Transition[] m_data = new c_Transition[0];
    int m_length = 0;

    public final c_Stack7 m_Stack_new() {
        return this;
    }

    /**
     * Copies t_data and marks all of it live, so the first push after this reallocates.
     */
    public final c_Stack7 m_Stack_new2(c_Transition[] t_data) {
        this.m_data = (c_Transition[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Grows to length*2+10 when full, e.g. 10 to 30 slots.
     */
    public final void p_Push19(c_Transition t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_Transition[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_Transition.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push20(c_Transition[] t_values, int t_offset, int t_count) {
        // Each element goes through p_Push19, so the array may grow several times in one bulk
        // push. The last source item ends on top.
        for (int t_i = 0; t_i < t_count; t_i++) {
            p_Push19(t_values[t_offset + t_i]);
        }
    }

    public final void p_Push21(c_Transition[] t_values, int t_offset) {
        // Pushes t_values from t_offset to its end. Offset 1 on a 4-element array pushes 3.
        p_Push20(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * Guard for p_Pop, which has no check of its own.
     */
    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    /**
     * Calling on an empty stack drives length to -1 and indexes data[-1], which throws.
     */
    public final c_Transition p_Pop() {
        // Decrementing first makes m_length the top index: with 3 entries it becomes 2, and
        // data[2] is returned.
        this.m_length--;
        c_Transition t_v = this.m_data[this.m_length];
        // Clears the vacated slot so the stack holds no reference to the popped object.
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }
}
