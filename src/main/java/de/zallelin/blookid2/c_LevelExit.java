/*
 * An invisible power-up of type exit with its animation started. Collecting it runs the base
 * collection handling and then ends the level, passing true. Applying its effect does nothing.
 */
package de.zallelin.blookid2;

class c_LevelExit extends c_PowerUp{
	public final c_LevelExit m_LevelExit_new(c_Vector2 t_position){
		super.m_PowerUp_new("exit.anim",t_position,null,false);
		m_type="exit";
		m_anim.p_Play2(-1,1.0f);
		m_isVisible=false;
		return this;
	}
	public final c_LevelExit m_LevelExit_new2(){
		super.m_PowerUp_new2();
		return this;
	}
	@Override
	public final void p_OnCollected(){
		super.p_OnCollected();
		GameGlobals.g_GAME.m_logic.p_LevelEnded(true);
	}
	@Override
	public final void p_ApplyEffect(){
	}
}
