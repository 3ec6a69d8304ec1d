/*
 * Callback that ignores both arguments and calls ImpHit on game state 2, cast as a cut scene.
 */
package de.zallelin.blookid2;

class c_ImpHitCallback implements c_Callback
{
    public final c_ImpHitCallback m_ImpHitCallback_new()
    {
        return this;
    }

    public final void p_call(Object t__caller,int t__meta)
    {
        bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_ImpHit();
    }
    public c_ImpHitCallback()
    {
    }
}
