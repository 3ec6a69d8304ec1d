package de.zallelin.blookid2;

/**
 * Menu callback that starts boss rush on the game state with index 1.
 */
class StartBossRushModeCallback implements Callback {
    public final StartBossRushModeCallback newStartBossRushModeCallback() {
        return this;
    }

    @Override
    public final void call(Object t__object, int t__meta) {
        // Game state 1 is cast to MenuState for this call.
        bb_std_lang.as(MenuState.class, bb_icemonkey.eng.getGameState(1)).startBossRushMode();
    }
}
