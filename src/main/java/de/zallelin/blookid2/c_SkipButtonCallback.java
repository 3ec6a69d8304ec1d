/*
 * Button callback that skips the running cut scene by taking game state 2 as a c_CutScene and
 * calling p_Skip.
 */
package de.zallelin.blookid2;

class c_SkipButtonCallback implements c_Callback
{
    public final c_SkipButtonCallback m_SkipButtonCallback_new()
    {
        return this;
    }
    public final void p_call( Object caller, int meta )
    {
        bb_std_lang.as( c_CutScene.class, bb_icemonkey.g_eng.p_GetGameState(2) ).p_Skip();
    }
}
