/*
 * A ground enemy that patrols and turns at gaps, in a plain variant (subType 0) or a spiked
 * variant (subType 1). Each frame p_Update2 handles the running actions 63 and 64. In them the
 * snail follows the slope angle, and the spiked snail closes when its target comes near. In action
 * 19 it waits to reopen. c_SnailAnimCallback moves the snail from closing (18) to closed and from
 * opening (55) to running once the animation reports data 3. m_count is the one timer all these
 * phases share. Killing the snail leaves a c_SnailShell of the same subtype.
 */
package de.zallelin.blookid2;

class c_Snail extends c_Enemy{
	/**
	 * Action 64 is the spiked run; only p_RunRun and the constructor enter it, and only for
	 * subType 1.
	 */
	public final void p_StartRunSpikes(){
		p_StartAnim(64,2);
		m_maxSpeed.m_x=3.0f;
		// m_facing sets the sign, so the snail moves at 3 units per sync step in the direction it
		// faces.
		m_velocity.m_x=m_facing*3.0f;
		m_canBeJumpedOn=true;
		return;
	}
	public final void p_StartRun(){
		p_StartAnim(63,2);
		m_maxSpeed.m_x=3.0f;
		m_velocity.m_x=m_facing*3.0f;
		m_canBeJumpedOn=true;
		return;
	}
	/**
	 * Selects the animation set and behaviour: 0 is the plain snail and 1 is the spiked snail that
	 * can close; any other value loads no animation here.
	 */
	int m_subType;
	/**
	 * A countdown reduced by the engine's m_sync step. p_StartOpen sets it to 10 and
	 * p_StartIsClosed sets it to 6.
	 */
	float m_count;
	public final c_Snail m_Snail_new(int t_subType){
		super.m_Enemy_new();
		c_Snail t_2=this;
		t_2.m_subType=0;
		t_2.m_count=0.0f;
		if(t_subType==0){
			p_InitAnim("snail.anim");
		}else{
			if(t_subType==1){
				p_InitAnim("spikesnail.anim");
				// Only the spiked snail gets the callback, because only it plays the closing and
				// opening actions that the callback advances.
				m_anim.m_callback=new c_SnailAnimCallback().m_SnailAnimCallback_new(this);
			}
		}
		t_2.m_subType=t_subType;
		m_velocity.m_x=3.0f;
		m_maxSpeed.m_x=3.0f;
		m_canBeJumpedOn=true;
		m_turnOnGap=true;
		if(m_subType==1){
			p_StartRunSpikes();
		}else{
			p_StartRun();
		}
		return this;
	}
	public final c_Snail m_Snail_new2(){
		super.m_Enemy_new();
		return this;
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("spikesnail_shell.anim",false);
		bb_icemonkey.g_eng.p_GetResource("snail_shell.anim",false);
		bb_icemonkey.g_eng.p_GetResource("shell_kick.sound",false);
		bb_icemonkey.g_eng.p_GetResource("shell_wall.sound",false);
		bb_icemonkey.g_eng.p_GetResource("snailspike.sound",false);
		return;
	}
	public final void p_Kill(boolean t_playerOnFire){
		super.p_Kill(false);
		// The shell takes the snail's position and facing, and its first p_SmallJump always runs,
		// because a new shell's m_kickDelay starts at 0.
		c_SnailShell t_shell=new c_SnailShell().m_SnailShell_new(m_subType);
		t_shell.p_InitWorldPosition(m_position.m_x,m_position.m_y);
		t_shell.p_SmallJump();
		t_shell.m_facing=m_facing;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(t_shell,false);
		return;
	}
	public final void p_RunRun(){
		// After a reopen, p_StartRun puts the snail in action 63 with m_count still near the 10
		// that p_StartOpen set. p_CheckClose counts it down, and only at zero does this switch
		// back to action 64. That gives a spiked snail a grace period before it can close again.
		if(m_subType==1 && m_count<=0.0f){
			if(m_action==63){
				p_StartRunSpikes();
			}
		}
		return;
	}
	public final void p_CheckRotation(){
		float t_a=0.0f;
		// With no slope info the target angle is 0, so the snail eases back to upright on flat
		// ground.
		c_SlopeBounceCollisionInfo t_info=bb_icemonkey.g_eng.m_collisionHandler.p_GetSlopeBounceCollisionInfo(m_slopeCollisionIndex);
		if(t_info!=null){
			t_a=t_info.m_angle;
		}
		m_rotation=bb_helper.g_CalcMoveTo(m_rotation,t_a,12.0f);
		return;
	}
	public final void p_StartClosing(){
		p_StartAnim(18,1);
		m_canBeJumpedOn=false;
		m_velocity.m_x=0.0f;
		m_count=4.0f;
		if(m_isOnScreen){
			bb_icemonkey.g_eng.p_PlaySound("snailspike.sound",-1,1.0f,0.0f,1.0f,0);
		}
		return;
	}
	public final void p_CheckClose(){
		// Closing cannot happen again until this countdown has run out.
		if(m_count>0.0f){
			m_count-=bb_icemonkey.g_eng.m_sync;
		}else{
			float t_dx=bb_math2.g_Abs2(m_target.m_position.m_x-m_position.m_x);
			float t_dy=bb_math2.g_Abs2(m_target.m_position.m_y-m_position.m_y);
			// The target must be within two tiles on both axes. With 16-unit tiles that means a
			// distance under 32 in x and under 32 in y.
			if(t_dx<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*2){
				if(t_dy<bb_icemonkey.g_eng.m_map.m_tileSize.m_y*2){
					// This also requires the target's y to be at most 8 greater than the snail's.
					if(m_target.m_position.m_y-8.0f<=m_position.m_y){
						p_StartClosing();
					}
				}
			}
		}
		return;
	}
	public final void p_StartOpen(){
		p_StartAnim(55,1);
		m_count=10.0f;
		return;
	}
	public final void p_RunClosed(){
		if(m_count>0.0f){
			m_count-=bb_icemonkey.g_eng.m_sync;
		}else{
			float t_dx=bb_math2.g_Abs2(m_position.m_x-m_target.m_position.m_x);
			float t_dy=bb_math2.g_Abs2(m_position.m_y-m_target.m_position.m_y);
			// Reopening needs only one axis beyond two tiles. So it is looser than closing, which
			// needs both axes within two tiles.
			if(t_dx>bb_icemonkey.g_eng.m_map.m_tileSize.m_x*2 || t_dy>bb_icemonkey.g_eng.m_map.m_tileSize.m_y*2){
				p_StartOpen();
			}
		}
		return;
	}
	public final void p_Update2(){
		super.p_Update2();
		// Dead snails skip all behaviour; actions 18 and 55 get no per-frame work here and advance
		// only through the animation callback.
		if(!m_isDead){
			if(m_action==63 || m_action==64){
				p_RunRun();
				p_CheckRotation();
				if(m_subType==1){
					p_CheckClose();
				}
			}else{
				if(m_action==19){
					p_RunClosed();
				}
			}
		}
		return;
	}
	public final void p_StartIsClosed(){
		p_StartAnim(19,1);
		m_count=6.0f;
		return;
	}
}
