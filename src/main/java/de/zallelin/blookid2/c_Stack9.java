/*
 * Keeps event sources in an array whose capacity can exceed the live count m_length, and only
 * slots below m_length hold entries. Pushes grow the array when it is full, p_Length sets the
 * count directly, and p_RemoveEach8 compacts the array in place. Whenever the count drops, the
 * slots above it are overwritten with m_NIL, a static field that nothing in this class assigns.
 * Lookup and removal both compare with p_Equals12 and stop at m_length, never at the array's
 * capacity.
 */
package de.zallelin.blookid2;

/**
 * Growable stack of event sources supporting resize, lookup and removal by identity.
 */
class c_Stack9 {
    static c_IAsyncEventSource m_NIL;
    c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
    int m_length = 0;

    public final c_Stack9 m_Stack_new() {
        return this;
    }

    public final c_Stack9 m_Stack_new2(c_IAsyncEventSource[] t_data) {
        // The array slice from index 0 becomes the storage, and the count equals its length, so
        // capacity is exactly full and the next p_Push25 resizes.
        this.m_data = (c_IAsyncEventSource[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Shrinking clears the dropped slots; growing past capacity resizes to at least length*2+10.
     */
    public final void p_Length(int t_newlength) {
        if (t_newlength < this.m_length) {
            for (int t_i = t_newlength; t_i < this.m_length; t_i++) {
                this.m_data[t_i] = m_NIL;
            }
        } else if (t_newlength > bb_std_lang.length(this.m_data)) {
            // Growing from length 5 to 40 picks max(20, 40) = 40 slots.
            this.m_data = (c_IAsyncEventSource[]) bb_std_lang.resize(this.m_data, bb_math2.g_Max((this.m_length * 2) + 10, t_newlength), c_IAsyncEventSource.class);
        }
        this.m_length = t_newlength;
    }

    public final int p_Length2() {
        return this.m_length;
    }

    /**
     * Checks only against the array, not m_length: an index between the count and the capacity
     * returns the filler value, and an index beyond the capacity throws.
     */
    public final c_IAsyncEventSource p_Get2(int t_index) {
        return this.m_data[t_index];
    }

    /**
     * Compares by reference, so contains and removeEach match only the same instance.
     */
    public final boolean p_Equals12(c_IAsyncEventSource t_lhs, c_IAsyncEventSource t_rhs) {
        return t_lhs == t_rhs;
    }

    /**
     * Removes every occurrence of the value in place and keeps the order of the rest.
     */
    public final void p_RemoveEach8(c_IAsyncEventSource t_value) {
        int t_i = 0;
        // t_j keeps the old count so that the slots freed by compaction can be cleared after the
        // loop.
        int t_j = this.m_length;
        while (t_i < this.m_length) {
            if (!p_Equals12(this.m_data[t_i], t_value)) {
                t_i++;
            } else {
                // skip the run of matches, then shift the rest down over it
                int t_b = t_i;
                int t_e = t_i + 1;
                while (t_e < this.m_length && p_Equals12(this.m_data[t_e], t_value)) {
                    t_e++;
                }
                while (t_e < this.m_length) {
                    this.m_data[t_b] = this.m_data[t_e];
                    t_b++;
                    t_e++;
                }
                // Shortens by the size of the removed run; later elements have already shifted
                // left.
                this.m_length -= t_e - t_b;
                t_i++;
            }
        }
        // Clears slots between the new and the old length so removed entries are not kept
        // referenced.
        for (t_i = this.m_length; t_i < t_j; t_i++) {
            this.m_data[t_i] = m_NIL;
        }
    }

    public final boolean p_Contains4(c_IAsyncEventSource t_value) {
        for (int t_i = 0; t_i < this.m_length; t_i++) {
            if (p_Equals12(this.m_data[t_i], t_value)) {
                return true;
            }
        }
        return false;
    }

    public final void p_Push25(c_IAsyncEventSource t_value) {
        // Resizes only when the count has reached capacity, e.g. from an empty array the first
        // push makes 10 slots, the eleventh makes 30, the thirty-first makes 70.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_IAsyncEventSource[]) bb_std_lang.resize(this.m_data, (this.m_length * 2) + 10, c_IAsyncEventSource.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push26(c_IAsyncEventSource[] t_values, int t_offset, int t_count) {
        for (int t_i = 0; t_i < t_count; t_i++) {
            p_Push25(t_values[t_offset + t_i]);
        }
    }

    public final void p_Push27(c_IAsyncEventSource[] t_values, int t_offset) {
        // Pushes everything from t_offset to the end of the array; an offset past the end gives a
        // negative count, and the loop then pushes nothing.
        p_Push26(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }
}
