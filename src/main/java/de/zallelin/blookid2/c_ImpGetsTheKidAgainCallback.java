/*
 * Callback that ignores both arguments and calls ImpGetsTheKidAgain on game state 2, cast to the
 * cut-scene type.
 */
package de.zallelin.blookid2;

class c_ImpGetsTheKidAgainCallback implements c_Callback
{
    public final c_ImpGetsTheKidAgainCallback m_ImpGetsTheKidAgainCallback_new()
    {
        return this;
    }

    public final void p_call(Object t__caller,int t__meta)
    {
        bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_ImpGetsTheKidAgain();
    }
    public c_ImpGetsTheKidAgainCallback()
    {
    }
}
