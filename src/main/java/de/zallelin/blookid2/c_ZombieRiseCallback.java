/*
 * Callback that ignores both arguments and calls p_ZombieRise on game state 2, cast to c_CutScene.
 */
package de.zallelin.blookid2;

class c_ZombieRiseCallback implements c_Callback {
    public final c_ZombieRiseCallback m_ZombieRiseCallback_new() {
        return this;
    }

    @Override
    public final void p_call(Object obj, int v_message) {
        bb_std_lang.as(c_CutScene.class, bb_icemonkey.g_eng.p_GetGameState(2)).p_ZombieRise();
    }
}
