package de.zallelin.blookid2;

/**
 * Growable stack of event sources supporting resize, lookup and removal by identity.
 */
class AsyncEventSourceStack {
    static AsyncEventSource NIL;
    AsyncEventSource[] data = new AsyncEventSource[0];
    int length = 0;

    public final AsyncEventSourceStack newStack() {
        return this;
    }

    public final AsyncEventSourceStack newStackFrom(AsyncEventSource[] t_data) {
        this.data = (AsyncEventSource[]) bb_std_lang.sliceArray(t_data, 0);
        this.length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Shrinking clears the dropped slots; growing past capacity resizes to at least length*2+10.
     */
    public final void setLength(int t_newlength) {
        if (t_newlength < this.length) {
            for (int t_i = t_newlength; t_i < this.length; t_i++) {
                this.data[t_i] = NIL;
            }
        } else if (t_newlength > bb_std_lang.length(this.data)) {
            // Growing from length 5 to 40 picks max(20, 40) = 40 slots.
            this.data = (AsyncEventSource[]) bb_std_lang.resize(this.data, bb_math2.g_Max((this.length * 2) + 10, t_newlength), AsyncEventSource.class);
        }
        this.length = t_newlength;
    }

    public final int size() {
        return this.length;
    }

    public final AsyncEventSource get(int t_index) {
        return this.data[t_index];
    }

    /**
     * Compares by reference, so contains and removeEach match only the same instance.
     */
    public final boolean sameElement(AsyncEventSource t_lhs, AsyncEventSource t_rhs) {
        return t_lhs == t_rhs;
    }

    /**
     * Removes every occurrence of the value in place and keeps the order of the rest.
     */
    public final void removeEach(AsyncEventSource t_value) {
        int t_i = 0;
        int t_j = this.length;
        while (t_i < this.length) {
            if (!sameElement(this.data[t_i], t_value)) {
                t_i++;
            } else {
                // skip the run of matches, then shift the rest down over it
                int t_b = t_i;
                int t_e = t_i + 1;
                while (t_e < this.length && sameElement(this.data[t_e], t_value)) {
                    t_e++;
                }
                while (t_e < this.length) {
                    this.data[t_b] = this.data[t_e];
                    t_b++;
                    t_e++;
                }
                // Shortens by the size of the removed run; later elements have already shifted
                // left.
                this.length -= t_e - t_b;
                t_i++;
            }
        }
        // Clears slots between the new and the old length so removed entries are not kept
        // referenced.
        for (t_i = this.length; t_i < t_j; t_i++) {
            this.data[t_i] = NIL;
        }
    }

    public final boolean contains(AsyncEventSource t_value) {
        for (int t_i = 0; t_i < this.length; t_i++) {
            if (sameElement(this.data[t_i], t_value)) {
                return true;
            }
        }
        return false;
    }

    public final void push(AsyncEventSource t_value) {
        if (this.length == bb_std_lang.length(this.data)) {
            this.data = (AsyncEventSource[]) bb_std_lang.resize(this.data, (this.length * 2) + 10, AsyncEventSource.class);
        }
        this.data[this.length] = t_value;
        this.length++;
    }

    public final void pushRange(AsyncEventSource[] t_values, int t_offset, int t_count) {
        for (int t_i = 0; t_i < t_count; t_i++) {
            push(t_values[t_offset + t_i]);
        }
    }

    public final void pushFrom(AsyncEventSource[] t_values, int t_offset) {
        pushRange(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }
}
