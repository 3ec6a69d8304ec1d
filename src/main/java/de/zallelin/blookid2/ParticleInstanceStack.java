package de.zallelin.blookid2;

/**
 * Growable stack of particle instances with push and pop; live entries are data[0..length).
 */
class ParticleInstanceStack {
    static ParticleInstance NIL;
    ParticleInstance[] data = new ParticleInstance[0];
    int length = 0;

    public final ParticleInstanceStack newStack() {
        return this;
    }

    public final ParticleInstanceStack newStackFrom(ParticleInstance[] t_data) {
        this.data = (ParticleInstance[]) bb_std_lang.sliceArray(t_data, 0);
        this.length = bb_std_lang.length(t_data);
        return this;
    }

    /**
     * Capacity grows as length*2+10: 0, 10, 30, 70 and so on.
     */
    public final void push(ParticleInstance t_value) {
        if (this.length == bb_std_lang.length(this.data)) {
            this.data = (ParticleInstance[]) bb_std_lang.resize(this.data, (this.length * 2) + 10, ParticleInstance.class);
        }
        this.data[this.length] = t_value;
        this.length++;
    }

    public final void pushRange(ParticleInstance[] t_values, int t_offset, int t_count) {
        for (int t_i = 0; t_i < t_count; t_i++) {
            push(t_values[t_offset + t_i]);
        }
    }

    public final void pushFrom(ParticleInstance[] t_values, int t_offset) {
        pushRange(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final boolean isEmpty() {
        return this.length == 0;
    }

    /**
     * Caller must check isEmpty first; popping an empty stack indexes data[-1] and throws.
     */
    public final ParticleInstance pop() {
        this.length--;
        ParticleInstance t_v = this.data[this.length];
        // Clearing the freed slot releases the popped instance from this stack's array.
        this.data[this.length] = NIL;
        return t_v;
    }
}
