/*
 * A callback whose arguments are unused; its only effect is starting the level through the global
 * g_ZONE_ACT_BACKGROUND, which must already be set when it fires.
 */
package de.zallelin.blookid2;

class c_StartLevelCallback implements c_Callback {
    public final c_StartLevelCallback m_StartLevelCallback_new() {
        return this;
    }

    @Override
    public final void p_call(Object t__object, int t__meta) {
        // Calls p_StartLevel2 on the shared zone background.
        bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_StartLevel2();
    }
}
