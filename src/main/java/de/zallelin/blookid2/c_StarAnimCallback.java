package de.zallelin.blookid2;

/**
 * Switches the animation once the callback is invoked with meta value 3.
 */
class StarAnimCallback implements Callback {
    AnimationInstance anim = null;

    public final StarAnimCallback newStarAnimCallback(AnimationInstance t__anim) {
        this.anim = t__anim;
        return this;
    }

    public final StarAnimCallback newStarAnimCallback2() {
        return this;
    }

    @Override
    public final void call(Object t__object, int t__meta) {
        // Other meta values are ignored.
        if (t__meta == 3) {
            this.anim.setAnimation(44);
            this.anim.play(0, 1.0f);
        }
    }
}
