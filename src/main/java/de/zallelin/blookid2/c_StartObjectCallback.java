/*
 * A callback with unused arguments that advances the final credits to their next object; game
 * state 4 must be a c_FinalCreditsState when it runs.
 */
package de.zallelin.blookid2;

class c_StartObjectCallback implements c_Callback {
    public final c_StartObjectCallback m_StartObjectCallback_new() {
        return this;
    }

    @Override
    public final void p_call(Object t__caller, int t__meta) {
        // Calls p_StartNextObject on game state 4, cast to c_FinalCreditsState.
        bb_std_lang.as(c_FinalCreditsState.class, bb_icemonkey.g_eng.p_GetGameState(4)).p_StartNextObject();
    }
}
