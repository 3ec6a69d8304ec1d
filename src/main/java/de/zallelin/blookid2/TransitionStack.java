package de.zallelin.blookid2;

/**
 * Growable stack of transitions that also supports pop.
 */
class TransitionStack {
    static Transition NIL;
    Transition[] data = new Transition[0];
    int length = 0;

    public final TransitionStack newStack() {
        return this;
    }

    public final TransitionStack newStackFrom(Transition[] t_data) {
        this.data = (Transition[]) bb_std_lang.sliceArray(t_data, 0);
        this.length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Grows to length*2+10 when full, e.g. 10 to 30 slots.
     */
    public final void push(Transition t_value) {
        if (this.length == bb_std_lang.length(this.data)) {
            this.data = (Transition[]) bb_std_lang.resize(this.data, (this.length * 2) + 10, Transition.class);
        }
        this.data[this.length] = t_value;
        this.length++;
    }

    public final void pushRange(Transition[] t_values, int t_offset, int t_count) {
        for (int t_i = 0; t_i < t_count; t_i++) {
            push(t_values[t_offset + t_i]);
        }
    }

    public final void pushFrom(Transition[] t_values, int t_offset) {
        pushRange(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final boolean isEmpty() {
        return this.length == 0;
    }

    /**
     * Calling on an empty stack drives length to -1 and indexes data[-1], which throws.
     */
    public final Transition pop() {
        this.length--;
        Transition t_v = this.data[this.length];
        // Clears the vacated slot so the stack holds no reference to the popped object.
        this.data[this.length] = NIL;
        return t_v;
    }
}
