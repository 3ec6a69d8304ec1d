/*
 * Switches the bound animation instance to animation 44 and plays it with 0 as the first argument,
 * but only when called with meta 3. m_anim must have been set through m_StarAnimCallback_new,
 * otherwise the call dereferences null.
 */
package de.zallelin.blookid2;

/**
 * Switches the animation once the callback is invoked with meta value 3.
 */
class c_StarAnimCallback implements c_Callback {
    c_AnimationInstance m_anim = null;

    public final c_StarAnimCallback m_StarAnimCallback_new(c_AnimationInstance t__anim) {
        this.m_anim = t__anim;
        return this;
    }

    public final c_StarAnimCallback m_StarAnimCallback_new2() {
        return this;
    }

    @Override
    public final void p_call(Object t__object, int t__meta) {
        // Other meta values are ignored.
        if (t__meta == 3) {
            this.m_anim.p_SetAnimation2(44);
            this.m_anim.p_Play2(0, 1.0f);
        }
    }
}
