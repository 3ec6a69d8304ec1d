/*
 * Tracks an actor using one of several follow modes, then derives a shaken render position and its
 * top-left corner on each update. p_Follow or p_SetNoTarget set the target, mode, offsets and
 * speeds. p_Update2 then runs p_FollowTarget, which dispatches on m_mode to one p_Update* method,
 * and clamps the result to the map. m_position is the smoothed centre, m_finalPosition adds shake
 * to it, and m_topLeftCorner is derived from m_finalPosition. Look offset and shake are set from
 * outside and decay through p_ReduceLookOffset and p_ApplyShake.
 */
package de.zallelin.blookid2;

class c_Camera extends c_Entity{
	c_Actor m_target=null;
	/**
	 * Follow mode read by p_FollowTarget: 1 direct, 2 sluggish, 3 fixed, 4 or 6 player, 5 cart, 7
	 * vertical scroll; any other value leaves m_position untouched.
	 */
	int m_mode=0;
	c_Vector2 m_lookOffset=new c_Vector2().m_Vector_new2();
	c_Vector2 m_shake=new c_Vector2().m_Vector_new2();
	c_Vector2 m_speed=new c_Vector2().m_Vector_new2();
	c_Vector2 m_currentOffset=new c_Vector2().m_Vector_new2();
	c_Vector2 m_finalPosition=new c_Vector2().m_Vector_new2();
	c_Vector2 m_topLeftCorner=new c_Vector2().m_Vector_new2();
	/**
	 * Wanted offset from the target; every mode multiplies its x by the target's m_facing, so a
	 * negative facing mirrors it to the other side.
	 */
	c_Vector2 m_targetOffset=new c_Vector2().m_Vector_new2();
	public final c_Camera m_Camera_new(){
		super.m_Entity_new();
		return this;
	}
	public final void p_SetPos(final float t_newX, final float t_newY){
		m_position.m_x=t_newX;
		m_position.m_y=t_newY;
	}
	public final void p_UpdateDirect(){
		// Only the offset eases, at m_speed; the position then adds it to the target's exact
		// position, so the target itself is never lagged, only the lead in front of it.
		m_currentOffset.m_x=bb_helper.g_CalcInterpolate(m_currentOffset.m_x,m_targetOffset.m_x*m_target.m_facing,m_speed.m_x);
		m_currentOffset.m_y=bb_helper.g_CalcInterpolate(m_currentOffset.m_y,m_targetOffset.m_y,m_speed.m_y);
		m_position.m_x=m_target.m_position.m_x+m_currentOffset.m_x;
		m_position.m_y=m_target.m_position.m_y+m_currentOffset.m_y;
	}
	public final void p_UpdateSluggish(){
		// Eases the position itself toward the offset target point, so the camera trails behind a
		// moving target.
		m_position.m_x=bb_helper.g_CalcInterpolate(m_position.m_x,m_target.m_position.m_x+m_targetOffset.m_x*m_target.m_facing,m_speed.m_x);
		m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y+m_targetOffset.m_y,m_speed.m_y);
	}
	public final void p_UpdateFixed(){
		m_position.m_x=m_target.m_position.m_x+m_targetOffset.m_x*m_target.m_facing;
		m_position.m_y=m_target.m_position.m_y+m_targetOffset.m_y;
	}
	public final void p_UpdatePlayer(){
		// Player mode ignores m_speed and uses fixed factors: the lead eases with 0.75, then x
		// eases toward target plus lead with 0.95.
		m_currentOffset.m_x=bb_helper.g_CalcInterpolate(m_currentOffset.m_x,m_targetOffset.m_x*m_target.m_facing,0.75f);
		m_position.m_x=bb_helper.g_CalcInterpolate(m_position.m_x,m_target.m_position.m_x+m_currentOffset.m_x,0.95f);
		// A non-zero look offset takes over the vertical, with factor 0.4 when negative and 0.7
		// when positive; the Max/Min step stops y from passing the look point.
		if(m_lookOffset.m_y!=0.0f){
			if(m_lookOffset.m_y<0.0f){
				m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y+m_lookOffset.m_y,0.4f);
			}else{
				m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y+m_lookOffset.m_y,0.7f);
			}
			if(m_lookOffset.m_y<0.0f){
				m_position.m_y=bb_math2.g_Max2(m_position.m_y,m_target.m_position.m_y+m_lookOffset.m_y);
			}else{
				m_position.m_y=bb_math2.g_Min2(m_position.m_y,m_target.m_position.m_y+m_lookOffset.m_y);
			}
		}else{
			if(m_target.m_onGround){
				m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y+m_targetOffset.m_y*0.5f+m_lookOffset.m_y,0.5f);
			}
			// Pulls the camera back when y is beyond target.y minus the offset; with the check
			// below this bounds y, e.g. offset -40 and target y 200 keep it between 160 and 240.
			if(m_target.m_position.m_y-m_targetOffset.m_y<m_position.m_y){
				m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y-m_targetOffset.m_y,0.9f);
			}
		}
		if(m_target.m_position.m_y+m_targetOffset.m_y>m_position.m_y){
			// Falling or riding a platform: snap instead of easing
			if((!m_target.m_onGround && !(m_target.m_velocity.m_y<=0.0f)) || m_target.m_onPlatform!=null){
				m_position.m_y=bb_math2.g_Max2(m_position.m_y,m_target.m_position.m_y+m_targetOffset.m_y);
			}else{
				m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y+m_targetOffset.m_y,0.9f);
			}
		}
	}
	/**
	 * Aims vertically at target y minus half the offset plus the look offset, whereas vertical
	 * scroll mode adds half the offset and has no look term.
	 */
	public final void p_UpdateCart(){
		m_currentOffset.m_x=bb_helper.g_CalcInterpolate(m_currentOffset.m_x,m_targetOffset.m_x*m_target.m_facing,0.5f);
		m_position.m_x=bb_helper.g_CalcInterpolate(m_position.m_x,m_target.m_position.m_x+m_currentOffset.m_x,0.95f);
		m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y-m_targetOffset.m_y*0.5f+m_lookOffset.m_y,0.5f);
	}
	public final void p_UpdateScrollVertical(){
		m_currentOffset.m_x=bb_helper.g_CalcInterpolate(m_currentOffset.m_x,m_targetOffset.m_x*m_target.m_facing,0.75f);
		m_position.m_x=bb_helper.g_CalcInterpolate(m_position.m_x,m_target.m_position.m_x+m_currentOffset.m_x,0.95f);
		m_position.m_y=bb_helper.g_CalcInterpolate(m_position.m_y,m_target.m_position.m_y+m_targetOffset.m_y*0.5f,0.5f);
	}
	/**
	 * Unknown modes such as 0 skip all movement, though p_Update2 still clamps the position to the
	 * map.
	 */
	public final void p_FollowTarget(){
		if(m_mode==1){
			p_UpdateDirect();
		}else{
			if(m_mode==2){
				p_UpdateSluggish();
			}else{
				if(m_mode==3){
					p_UpdateFixed();
				}else{
					if(m_mode==4 || m_mode==6){
						p_UpdatePlayer();
					}else{
						if(m_mode==5){
							p_UpdateCart();
						}else{
							if(m_mode==7){
								p_UpdateScrollVertical();
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Keeps the centre at least half the device size plus one pixel from each map edge, e.g. a
	 * width of 320 on a 1000-wide map gives x in 161..839; on a map narrower than the device the
	 * Min runs last and decides.
	 */
	public final void p_ClampToMap(){
		m_position.m_x=bb_math2.g_Max2(m_position.m_x,bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5f+1.0f);
		m_position.m_x=bb_math2.g_Min2(m_position.m_x,bb_icemonkey.g_eng.m_map.m_pixelSize.m_x-bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5f-1.0f);
		m_position.m_y=bb_math2.g_Max2(m_position.m_y,bb_icemonkey.g_eng.p_deviceSize(0).m_y*0.5f+1.0f);
		m_position.m_y=bb_math2.g_Min2(m_position.m_y,bb_icemonkey.g_eng.m_map.m_pixelSize.m_y-bb_icemonkey.g_eng.p_deviceSize(0).m_y*0.5f-1.0f);
	}
	public final void p_CalculateTopLeftCorner(){
		m_topLeftCorner.m_x=m_finalPosition.m_x-bb_icemonkey.g_eng.m_sourceResolution.m_x*0.5f;
		m_topLeftCorner.m_y=m_finalPosition.m_y-bb_icemonkey.g_eng.m_sourceResolution.m_y*0.5f;
	}
	public final void p_ApplyShake(){
		// Offsets the final position by a random amount between minus and plus the current shake,
		// then eases the shake toward zero with factor 0.9 so it fades over later updates.
		m_finalPosition.m_x=m_position.m_x+bb_random.g_Rnd2(-m_shake.m_x,m_shake.m_x);
		m_finalPosition.m_y=m_position.m_y+bb_random.g_Rnd2(-m_shake.m_y,m_shake.m_y);
		m_shake.m_x=bb_helper.g_CalcInterpolate(m_shake.m_x,0.0f,0.9f);
		m_shake.m_y=bb_helper.g_CalcInterpolate(m_shake.m_y,0.0f,0.9f);
	}
	@Override
	public final void p_Update2(){
		// Following and clamping are skipped when there is no target or the target is dead, which
		// freezes m_position while the corner and shake still update.
		if(m_target!=null && !m_target.m_isDead){
			p_FollowTarget();
			p_ClampToMap();
		}
		// Runs before p_ApplyShake, so the corner uses the m_finalPosition produced by the
		// previous update.
		p_CalculateTopLeftCorner();
		p_ApplyShake();
	}
	public final void p_SetNoTarget(){
		m_target=null;
		// p_Update2 never follows while m_target is null, so this mode takes effect only once a
		// later p_Follow call supplies a target.
		m_mode=4;
		m_targetOffset.m_x=0.0f;
		m_targetOffset.m_y=0.0f;
		m_speed.m_x=0.0f;
		m_speed.m_y=0.0f;
		m_lookOffset.m_x=0.0f;
		m_lookOffset.m_y=0.0f;
	}
	public final void p_CenterOnTarget(){
		// Needs a non-null target; the x lead is mirrored by facing, while y starts at half the
		// offset, the same vertical aim p_UpdateScrollVertical uses.
		m_currentOffset.m_x=m_targetOffset.m_x*m_target.m_facing;
		m_currentOffset.m_y=m_targetOffset.m_y;
		m_position.m_x=m_target.m_position.m_x+m_currentOffset.m_x;
		m_position.m_y=m_target.m_position.m_y+m_targetOffset.m_y*0.5f;
	}
	public final void p_CalcCurrentOffset(){
		// Stores the present camera-to-target distance as the offset, so direct mode continues
		// from the current position without a jump.
		m_currentOffset.m_x=m_position.m_x-m_target.m_position.m_x;
		m_currentOffset.m_y=m_position.m_y-m_target.m_position.m_y;
	}
	/**
	 * t_newTarget must be non-null when t_startMode is 0 or 1, because both helpers read its
	 * position; any other start mode keeps the previous m_currentOffset.
	 */
	public final void p_Follow(final c_Actor t_newTarget, final float t_newSpeedX, final float t_newSpeedY, final int t_newMode, final int t_startMode, final int t_offsetX, final int t_offsetY){
		m_target=t_newTarget;
		m_speed.m_x=t_newSpeedX;
		m_speed.m_y=t_newSpeedY;
		m_mode=t_newMode;
		m_targetOffset.m_x=(float)(t_offsetX);
		m_targetOffset.m_y=(float)(t_offsetY);
		m_lookOffset.m_x=0.0f;
		m_lookOffset.m_y=0.0f;
		// start mode 0 centers on the target, 1 keeps the current distance to it
		if(t_startMode==0){
			p_CenterOnTarget();
		}else{
			if(t_startMode==1){
				p_CalcCurrentOffset();
			}
		}
	}
	public final void p_SetLookOffset(final float t_newX, final float t_newY){
		m_lookOffset.m_x=t_newX;
		m_lookOffset.m_y=t_newY;
	}
	public final void p_ReduceLookOffset(){
		m_lookOffset.m_x=0.0f;
		// The x part is cleared at once, while y is eased toward zero via g_CalcInterpolate with
		// factor 2.0.
		m_lookOffset.m_y=bb_helper.g_CalcInterpolate(m_lookOffset.m_y,0.0f,2.0f);
	}
	public final void p_SetYOffset(final float t_height){
		m_targetOffset.m_y=t_height;
	}
	public final void p_Shake(final float t_intensityX, final float t_intensityY){
		// Sets the shake amplitude directly; p_ApplyShake then decays it on every update.
		m_shake.m_x=t_intensityX;
		m_shake.m_y=t_intensityY;
	}
}
