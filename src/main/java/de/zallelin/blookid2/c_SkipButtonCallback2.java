/*
 * Button callback that starts a 3.0 fade on the global fader, passing it a switch-to-menu callback
 * and an unpause callback.
 */
package de.zallelin.blookid2;

class c_SkipButtonCallback2 implements c_Callback
{
    public final c_SkipButtonCallback2 m_SkipButtonCallback_new()
    {
        return this;
    }
    public final void p_call( Object caller, int meta )
    {
        bb_blooLogic.g_FADING.p_Fade( 3.0f, new c_SwitchToMenuCallback().m_SwitchToMenuCallback_new(), new c_UnpauseGameCallback().m_UnpauseGameCallback_new() );
    }
}
