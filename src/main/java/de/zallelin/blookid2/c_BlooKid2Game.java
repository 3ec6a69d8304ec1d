/*
 * Application entry point. On create, it builds the global engine with 240, 160 and 60, then the
 * game logic. Each update runs the logic before the engine. Render, back and close go to the
 * engine, while suspend and resume go to both. Updates reach the logic through GameGlobals.g_GAME,
 * not through m_logic, so that global must refer to this instance.
 */
package de.zallelin.blookid2;

class c_BlooKid2Game extends c_App{
	c_BlooLogic m_logic = null;
	public final c_BlooKid2Game m_BlooKid2Game_new(){
		super.m_App_new();
		return this;
	}
	public final void p_Init(){
		bb_icemonkey.g_eng = (new c_Engine()).m_Engine_new(240,160,60);
		m_logic = (new c_BlooLogic()).m_BlooLogic_new();
		bb_icemonkey.g_eng.m_globalSpeed=(float)(1.0);
	}
	@Override
	public final int p_OnCreate(){
		p_Init();
		return 1;
	}
	@Override
	public final int p_OnUpdate(){
		GameGlobals.g_GAME.m_logic.p_Update2();
		bb_icemonkey.g_eng.p_Update(false);
		return 1;
	}
	@Override
	public final int p_OnRender(){
		bb_icemonkey.g_eng.p_Render();
		return 1;
	}
	@Override
	public final int p_OnSuspend(){
		bb_icemonkey.g_eng.p_Suspend();
		GameGlobals.g_GAME.m_logic.p_Suspend();
		return 1;
	}
	@Override
	public final int p_OnResume(){
		bb_icemonkey.g_eng.p_Resume();
		GameGlobals.g_GAME.m_logic.p_Resume();
		return 1;
	}
	@Override
	public final int p_OnBack(){
		bb_icemonkey.g_eng.p_OnBack();
		return 0;
	}
	@Override
	public final int p_OnClose(){
		bb_icemonkey.g_eng.p_ShutDown();
		return super.p_OnClose();
	}
}
