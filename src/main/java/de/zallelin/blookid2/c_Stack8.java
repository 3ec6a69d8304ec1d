/*
 * Stack of c_ParticleInstance: pushes append and reallocate when the array is full, pops take from
 * the top and blank the freed slot, and p_IsEmpty tells whether a pop may proceed.
 */
package de.zallelin.blookid2;

/**
 * Growable stack of particle instances with push and pop; live entries are data[0..length).
 */
class c_Stack8 {
    /**
     * Written into each slot that p_Pop vacates.
     */
    static c_ParticleInstance m_NIL;
    c_ParticleInstance[] m_data = new c_ParticleInstance[0];
    int m_length = 0;

    public final c_Stack8 m_Stack_new() {
        return this;
    }

    public final c_Stack8 m_Stack_new2(c_ParticleInstance[] t_data) {
        this.m_data = (c_ParticleInstance[]) bb_std_lang.sliceArray(t_data, 0);
        // The stack starts full at the copied size, so the first push reallocates to size*2+10.
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Capacity grows as length*2+10: 0, 10, 30, 70 and so on.
     */
    public final void p_Push22(c_ParticleInstance t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_ParticleInstance[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_ParticleInstance.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push23(c_ParticleInstance[] t_values, int t_offset, int t_count) {
        // Loops over p_Push22, so items go on in source order and the last one ends on top.
        // Out-of-range indices throw after the earlier pushes.
        for (int t_i = 0; t_i < t_count; t_i++) {
            p_Push22(t_values[t_offset + t_i]);
        }
    }

    public final void p_Push24(c_ParticleInstance[] t_values, int t_offset) {
        // Pushes everything from t_offset onward. 6 values with offset 4 push 2.
        p_Push23(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    /**
     * Caller must check isEmpty first; popping an empty stack indexes data[-1] and throws.
     */
    public final c_ParticleInstance p_Pop() {
        // The decrement comes first, so m_length names the top slot: with 4 entries, data[3] is
        // returned and the length ends at 3.
        this.m_length--;
        c_ParticleInstance t_v = this.m_data[this.m_length];
        // Clearing the freed slot releases the popped instance from this stack's array.
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }
}
