package de.zallelin.blookid2;

/**
 * Star variant that can be stuck in destructible blocks and is collected when freed.
 */
class StarSmallCollision extends PowerUp {
    boolean lockCameraToPlayerOnCollect = false;

    public final StarSmallCollision newStarSmallCollision(Vector2 t__position, Vector2 t__direction, boolean t__explode) {
        super.newPowerUp("star_small_collision.anim", t__position, t__direction, t__explode);
        this.anim.setAnimation(75);
        this.anim.play(-1, 1.0f);
        this.applyQuickSand = false;
        this.canBeStuckInDestructible = true;
        this.sortIndex = 10;
        return this;
    }

    public final StarSmallCollision newStarSmallCollision2() {
        super.newPowerUp2();
        return this;
    }

    /**
     * Collects the star again without effects when play resumed from a save point listing it.
     */
    public final void checkSavePoint() {
        if (BlooLogic.data.savepointReached && bb_icemonkey.eng.map.savePointLookUpContains(this.savePointID)) {
            // Calls the base handler directly to skip this class's sound, particle and camera
            // lock.
            super.onCollected();
        }
    }

    @Override
    public final void onActivated() {
        super.onActivated();
        checkSavePoint();
    }

    @Override
    public final void preloadAssets() {
        bb_icemonkey.eng.getResource("star_small_collision_blink.particle", false);
        bb_icemonkey.eng.getResource("star.sound", false);
    }

    @Override
    public final void onCollected() {
        bb_icemonkey.eng.playSound("star.sound", -1, 1.0f, 0.0f, 1.0f, 0);
        bb_icemonkey.eng.spawnParticle2("star_small_collision_blink.particle", this.position.x, this.position.y, 0.0f, -12.0f, 95, true, 1.0f, 1.0f);
        if (this.lockCameraToPlayerOnCollect) {
            GameGlobals.game.logic.cameraFollowPlayer(1);
        }
        super.onCollected();
    }

    @Override
    public final void onUnstuck() {
        // Freeing it from a destructible counts as collecting it.
        onCollected();
    }

    @Override
    public final void applyEffect() {
        BlooLogic.data.starsCollectedThisLevel++;
        BlooLogic.hud.starCollected();
        // Equality makes the all-stars notice fire only on the final star.
        if (BlooLogic.data.starsCollectedThisLevel == BlooLogic.data.totalStarsThisLevel) {
            BlooLogic.hud.allStarsCollected();
        }
    }
}
