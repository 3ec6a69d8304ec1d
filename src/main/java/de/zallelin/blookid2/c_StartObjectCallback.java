package de.zallelin.blookid2;

class StartObjectCallback implements Callback {
    public final StartObjectCallback newStartObjectCallback() {
        return this;
    }

    @Override
    public final void call(Object t__caller, int t__meta) {
        // Calls startNextObject on game state 4, cast to FinalCreditsState.
        bb_std_lang.as(FinalCreditsState.class, bb_icemonkey.eng.getGameState(4)).startNextObject();
    }
}
