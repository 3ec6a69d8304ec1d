package de.zallelin.blookid2;

/**
 * Intro screen: shows title text on layer "15", then fades out after a fixed delay.
 */
class StartState implements GameState {
    RenderLayer introLayer = null;
    float count = 0.0f;
    boolean fade = false;

    public final StartState newStartState() {
        return this;
    }

    @Override
    public final void init() {
        this.introLayer = bb_icemonkey.eng.getRenderLayer("15");
        bb_icemonkey.eng.setRenderLayerActiveAndVisible("15", true, true);
        // Fonts are loaded before the labels that use them are built below.
        bb_icemonkey.eng.getResource("smallfont.font", false);
        bb_icemonkey.eng.getResource("menufont.font", false);
        // Labels are centred horizontally and placed at fractions of the source screen height.
        this.introLayer.add2(new TextLabel().newTextLabel(bb_icemonkey.eng.sourceScreenSize().x * 0.5f, (bb_icemonkey.eng.sourceScreenSize().y * 0.25f) - 5.0f, "BLOO KID 2", "menufont.font", 1), false);
        this.introLayer.add2(new TextLabel().newTextLabel(bb_icemonkey.eng.sourceScreenSize().x * 0.5f, (bb_icemonkey.eng.sourceScreenSize().y * 0.4f) - 5.0f, "CREATED BY", "smallfont.font", 1), false);
        this.introLayer.add2(new TextLabel().newTextLabel(bb_icemonkey.eng.sourceScreenSize().x * 0.5f, (bb_icemonkey.eng.sourceScreenSize().y * 0.5f) - 5.0f, "EXAMPLE STUDIO LTD", "smallfont.font", 1), false);
        this.introLayer.add2(new TextLabel().newTextLabel(bb_icemonkey.eng.sourceScreenSize().x * 0.5f, (bb_icemonkey.eng.sourceScreenSize().y * 0.6f) - 5.0f, "© 2014-2015", "smallfont.font", 1), false);
        this.introLayer.add2(new TextLabel().newTextLabel(bb_icemonkey.eng.sourceScreenSize().x * 0.5f, (bb_icemonkey.eng.sourceScreenSize().y * 0.8f) - 5.0f, "LOADING...", "smallfont.font", 1), false);
    }

    @Override
    public final void activate() {
        bb_icemonkey.eng.setImmersiveMode();
        BlooLogic.fading.fadeIn(5.0f, new FadeInFinishedCallback().newFadeInFinishedCallback());
        bb_icemonkey.eng.playMusic("zallelin_jingle.song", 1.0f, false);
        // Resets the timer so the fade-out delay counts from each activation.
        this.count = 0.0f;
    }

    @Override
    public final void update() {
        this.count += bb_icemonkey.eng.sync;
        // The fade flag ensures fadeOut starts only once; count keeps rising afterwards.
        if (!this.fade && this.count >= 10.0f) {
            this.fade = true;
            BlooLogic.fading.fadeOut(5.0f, new FadeOutFinishedCallback().newFadeOutFinishedCallback());
        }
    }

    @Override
    public final void deactivate() {
        // Hides and empties the layer before the engine removes it by name.
        this.introLayer.isVisible = false;
        this.introLayer.isActive = false;
        this.introLayer.clear();
        bb_icemonkey.eng.removeRenderLayer("15");
    }

    @Override
    public final void quit() {
    }
}
