/*
 * Slider callback that takes game state 1 as a c_MenuState and has it apply the music volume.
 */
package de.zallelin.blookid2;

class c_SliderMusicCallback implements c_Callback
{
    public final c_SliderMusicCallback m_SliderMusicCallback_new()
    {
        return this;
    }
    public final void p_call( Object caller, int meta )
    {
        bb_std_lang.as( c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1) ).p_UpdateMusicVolume();
    }
}
