/*
 * Callback that ignores both arguments and calls ImpGetsTheKid on game state 2, cast as a cut
 * scene.
 */
package de.zallelin.blookid2;

class c_ImpGetsTheKidCallback implements c_Callback
{
    public final c_ImpGetsTheKidCallback m_ImpGetsTheKidCallback_new()
    {
        return this;
    }

    public final void p_call(Object t__caller,int t__meta)
    {
        bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_ImpGetsTheKid();
    }
    public c_ImpGetsTheKidCallback()
    {
    }
}
