/*
 * Binds an on-screen touch rectangle to an actor: in mode 0 a press or release becomes an
 * InputActionHit or InputActionRelease call carrying the stored action code, while in mode 1 the
 * press drags the button instead. The shared g_currentTouchButton holds the button being pressed,
 * and Released clears it. While a mode 1 drag holds it, IsInside turns away every other button and
 * touch.
 */
package de.zallelin.blookid2;

class c_TouchButton extends c_TouchRect{
	public final c_TouchButton m_TouchButton_new(c_Actor actor,int _inputAction,String textureName){
		super.m_TouchRect_new(textureName);
		m_actor=actor;
		m_inputAction=_inputAction;
		return this;
	}
	public final c_TouchButton m_TouchButton_new2(){
		super.m_TouchRect_new2();
		return this;
	}
	@Override
	public final void p_Touched(int id){
		// Nothing reacts while the input handler is blocked, which the base class sets for the
		// length of a mode 1 drag.
		if(!bb_icemonkey.g_eng.m_inputHandler.m_blocked){
			super.p_Touched(id);
			bb_blooLogic.g_currentTouchButton=this;
			if(m_mode==0){
				this.m_actor.p_InputActionHit(this.m_inputAction,0);
			}
		}
	}
	@Override
	public final boolean p_IsInside(int id){
		// in config mode only the button currently held by this touch counts as hit
		if(m_mode==1 && bb_blooLogic.g_currentTouchButton!=null){
			if(bb_blooLogic.g_currentTouchButton!=this || bb_blooLogic.g_currentTouchButton.m_touchID!=id){
				return false;
			}
		}
		return super.p_IsInside(id);
	}
	@Override
	public final void p_Released(){
		super.p_Released();
		bb_blooLogic.g_currentTouchButton=null;
		if(m_mode==0){
			this.m_actor.p_InputActionRelease(this.m_inputAction);
		}
	}
	public final void p_CheckConfigStuff(){
		this.m_position.m_x=this.m_touchDelta.m_x+this.m_touchPoint.m_x;
		this.m_position.m_y=this.m_touchDelta.m_y+this.m_touchPoint.m_y;
		GameGlobals.g_GAME.m_logic.p_CalcOnScreenControlsSize();
	}
	@Override
	public final void p_CheckIfMovedOut(){
		if(m_mode==1){
			p_CheckConfigStuff();
		}
		super.p_CheckIfMovedOut();
	}
	int m_inputAction=0;
}
