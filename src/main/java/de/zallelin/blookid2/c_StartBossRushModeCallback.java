/*
 * Ignores both call arguments and does nothing but delegate to p_StartBossRushMode. It therefore
 * works only once game state 1 exists and is a c_MenuState.
 */
package de.zallelin.blookid2;

/**
 * Menu callback that starts boss rush on the game state with index 1.
 */
class c_StartBossRushModeCallback implements c_Callback {
    public final c_StartBossRushModeCallback m_StartBossRushModeCallback_new() {
        return this;
    }

    @Override
    public final void p_call(Object t__object, int t__meta) {
        // Game state 1 is cast to c_MenuState for this call.
        bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_StartBossRushMode();
    }
}
