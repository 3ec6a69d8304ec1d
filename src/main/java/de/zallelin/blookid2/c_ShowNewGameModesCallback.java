/*
 * Menu callback that, when fired, takes game state 1 as a c_MenuState and tells it that showing
 * the new game modes is done.
 */
package de.zallelin.blookid2;

class c_ShowNewGameModesCallback implements c_Callback
{
    public final c_ShowNewGameModesCallback m_ShowNewGameModesCallback_new()
    {
        return this;
    }
    public final void p_call( Object caller, int meta )
    {
        bb_std_lang.as( c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1) ).p_ShowNewGameModesDone();
        return;
    }
}
