/*
 * Forwards menu callbacks to the menu state held in engine game-state slot 1: meta 0 reports a
 * changed world selection and meta 1 a chosen world, while any other meta value and the object are
 * ignored.
 */
package de.zallelin.blookid2;

//BBClass WorldSelectionCallback implements Callback
class c_WorldSelectionCallback implements c_Callback
{
	public final c_WorldSelectionCallback m_WorldSelectionCallback_new()
	{
		return this;
	}
	//BBMethod
	public final void p_call(Object t__object,int t__meta)
	{
		c_MenuState t_state=bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1));
		if(t__meta==0)
		{
			t_state.p_WorldSelectionChanged();
		}else{
			if(t__meta==1)
			{
				t_state.p_WorldSelected();
			}
		}
	}
	public c_WorldSelectionCallback()
	{
	}
}
