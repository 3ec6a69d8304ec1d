/*
 * Animates one numeric property of an entity toward a target value over a duration, after an
 * optional delay. Update2 runs per frame. It counts the delay down by the engine's Sync and reads
 * the start value on its first active frame. It then writes startValue plus delta times eased
 * progress into the field picked by m_target. It returns true after snapping to the target. A
 * nonzero block type blocks input from Init4 on, but only type 1 unblocks it.
 */
package de.zallelin.blookid2;

class c_Transition{
	public final c_Transition m_Transition_new(){
		return this;
	}
	public final void p_Start(){
		// Targets 0, 1 and 2 act on alpha, 3 and 4 on position x and y, 5 and 6 on scale x and y,
		// and 7 on rotation; the alpha and scale targets also make the entity visible.
		if(m_target==0 || m_target==2 || m_target==1){
			this.m_startValue=this.m_entity.m_alpha;
			this.m_entity.m_isVisible=true;
		}else{
			if(m_target==5){
				this.m_startValue=this.m_entity.m_scale.m_x;
				this.m_entity.m_isVisible=true;
			}else{
				if(m_target==6){
					this.m_startValue=this.m_entity.m_scale.m_y;
					this.m_entity.m_isVisible=true;
				}else{
					if(m_target==3){
						this.m_startValue=this.m_entity.m_position.m_x;
					}else{
						if(m_target==4){
							this.m_startValue=this.m_entity.m_position.m_y;
						}else{
							if(m_target==7){
								this.m_startValue=this.m_entity.m_rotation;
							}
						}
					}
				}
			}
		}
		// The delta is computed here rather than in Init4, so a delayed transition starts from the
		// value the entity has once the delay ends.
		this.m_deltaValue=this.m_targetValue-this.m_startValue;
		this.m_running=true;
	}
	public final void p_ApplyValue(){
		if(m_target==0 || m_target==2 || m_target==1){
			// Alpha is clamped to 0..1, so an easing that overshoots cannot push it out of range.
			this.m_entity.m_alpha=bb_math2.g_Clamp2(this.m_currentValue,0.0f,1.0f);
		}else{
			if(m_target==3){
				this.m_entity.m_position.m_x=this.m_currentValue;
			}else{
				if(m_target==4){
					this.m_entity.m_position.m_y=this.m_currentValue;
				}else{
					if(m_target==5){
						this.m_entity.m_scale.m_x=this.m_currentValue;
					}else{
						if(m_target==6){
							this.m_entity.m_scale.m_y=this.m_currentValue;
						}else{
							if(m_target==7){
								this.m_entity.m_rotation=this.m_currentValue;
							}
						}
					}
				}
			}
		}
	}
	public final void p_FinalizeValue(){
		if(m_target==1){
			// Only target 1 hides the entity once its final value is written.
			this.m_entity.m_isVisible=false;
		}
	}
	public final void p_FinalValueReached(){
		this.m_currentValue=this.m_targetValue;
		p_ApplyValue();
		p_FinalizeValue();
		if(this.m_blockType==1){
			bb_icemonkey.g_eng.p_BlockInput(false);
		}
	}
	public final boolean p_Update2(){
		if(this.m_delay>0.0f){
			this.m_delay-=bb_icemonkey.g_eng.p_Sync();
		}else{
			if(!this.m_running){
				p_Start();
			}
			this.m_remainingTime-=bb_icemonkey.g_eng.p_Sync();
			if(this.m_remainingTime<=0.0f){
				this.m_currentValue=this.m_targetValue;
				p_FinalValueReached();
				return true;
			}else{
				// Example: duration 2 with 0.5 remaining gives progress 0.75; from 0 to 10, with
				// an easing that returns its input, the value is 7.5.
				this.m_currentValue=this.m_startValue+this.m_deltaValue*this.m_easing.p_ease((this.m_duration-this.m_remainingTime)/this.m_duration);
				p_ApplyValue();
			}
		}
		return false;
	}
	public final void p_Cancel(){
		p_Update2();
		p_FinalValueReached();
	}
	public final void p_Init4(c_Entity entity,int target2,float targetValue2,float duration2,float delay2,c_Easing easing2,c_Callback callback2,int blockType2,boolean evenIfPaused){
		this.m_startValue=0.0f;
		this.m_currentValue=0.0f;
		this.m_deltaValue=0.0f;
		this.m_running=false;
		this.m_entity=entity;
		this.m_target=target2;
		this.m_duration=duration2;
		this.m_remainingTime=duration2;
		this.m_targetValue=targetValue2;
		this.m_delay=delay2;
		this.m_easing=easing2;
		this.m_callback=callback2;
		this.m_blockType=blockType2;
		this.m_updateEvenIfPaused=evenIfPaused;
		if(this.m_blockType!=0){
			bb_icemonkey.g_eng.p_BlockInput(true);
		}
	}
	float m_delay=0.0f;
	boolean m_running=false;
	int m_target=0;
	c_Entity m_entity=null;
	float m_startValue=0.0f;
	float m_targetValue=0.0f;
	float m_deltaValue=0.0f;
	float m_remainingTime=0.0f;
	float m_currentValue=0.0f;
	int m_blockType=0;
	float m_duration=0.0f;
	c_Easing m_easing=null;
	boolean m_updateEvenIfPaused=false;
	c_Callback m_callback=null;
}
