package de.zallelin.blookid2;

/**
 * Collectable star power-up that counts toward the level's star total.
 */
class Star extends PowerUp {
    boolean lockCameraToPlayerOnCollect = false;

    public final Star newStar(Vector2 t__position, Vector2 t__direction, boolean t__explode) {
        super.newPowerUp("star.anim", t__position, t__direction, t__explode);
        this.anim.setAnimation(75);
        this.anim.play(-1, 1.0f);
        this.applyQuickSand = false;
        this.sortIndex = 10;
        return this;
    }

    public final Star newStar2() {
        super.newPowerUp2();
        return this;
    }

    @Override
    public final void preloadAssets() {
        // Loads the collision variant's assets too, so no load is needed when one is shown.
        bb_icemonkey.eng.getResource("star_small_collision.anim", false);
        bb_icemonkey.eng.getResource("star_blink.particle", false);
        bb_icemonkey.eng.getResource("star.sound", false);
    }

    @Override
    public final void onCollected() {
        bb_icemonkey.eng.playSound("star.sound", -1, 1.0f, 0.0f, 1.0f, 0);
        bb_icemonkey.eng.spawnParticle2("star_blink.particle", this.position.x, this.position.y, 0.0f, 0.0f, 95, true, 1.0f, 1.0f);
        if (this.lockCameraToPlayerOnCollect) {
            GameGlobals.game.logic.cameraFollowPlayer(1);
        }
        // Sound, particle and camera lock run before the base collection handling.
        super.onCollected();
    }

    @Override
    public final void applyEffect() {
        BlooLogic.data.starsCollectedThisLevel++;
        BlooLogic.hud.starCollected();
        // Equality check fires allStarsCollected once, on exactly the last star.
        if (BlooLogic.data.starsCollectedThisLevel == BlooLogic.data.totalStarsThisLevel) {
            BlooLogic.hud.allStarsCollected();
        }
    }

    @Override
    public final void onActivated() {
        super.onActivated();
        // start frame follows the global clock, offset by the star's position
        int t_globalOffset = (int) ((bb_icemonkey.eng.runningTime * 10.0f) / this.anim.current.delay % this.anim.current.count);
        // Position term makes neighbouring stars show different frames instead of blinking in
        // step.
        int t_positionOffset = (int) ((this.position.x + this.position.y) / bb_icemonkey.eng.map.tileSize.x % this.anim.current.count);
        // Time left in the current frame, e.g. delay 4 at clock 9 gives 4 - 1 = 3.
        float t_remainingDelay = this.anim.current.delay - ((bb_icemonkey.eng.runningTime * 10.0f) % this.anim.current.delay);
        this.anim.frame = (t_globalOffset + t_positionOffset) % this.anim.current.count;
        // Sets the frame countdown so the next frame change lines up with the global clock.
        this.anim.count = t_remainingDelay;
    }
}
