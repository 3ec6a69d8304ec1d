/*
 * A frame player driven by its owner calling p_Update2 once per tick. Each call draws m_count down
 * by the engine sync scaled by m_speed; when it runs out, the instance steps a frame, wraps or
 * stops, and reports the event to m_callback. p_Render4 draws texture frame m_start plus m_frame
 * of the template. p_SetTemplate must come before any other call, since the switches, p_SetFrame
 * and p_Play2 all read m_template or m_current.
 */
package de.zallelin.blookid2;

/**
 * Plays the animations of one .anim template. m_frame counts from the current animation's first frame;
 * m_count is the time left on it. m_callback gets 1 on a frame change, 2 on a loop, 3 when a once-played
 * animation ends. Nothing plays before p_Play2.
 */
class c_AnimationInstance{
	c_ResourceAnimation m_template=null;
	c_AnimationMetaData m_current=null;
	c_Callback m_callback=null;
	int m_frame=0;
	float m_count=0.0f;
	float m_speed=0.0f;
	int m_loopType=2;
	boolean m_finished=false;
	public final c_AnimationInstance m_AnimationInstance_new(c_ResourceAnimation t_template){
		m_template=t_template;
		return this;
	}
	/**
	 * Loads the template (".anim" is added to a bare name); its alphabetically first animation becomes current.
	 */
	public final void p_SetTemplate(String t_name){
		if(!t_name.endsWith(".anim")){
			t_name=t_name+".anim";
		}
		m_template=bb_std_lang.as(c_ResourceAnimation.class,bb_icemonkey.g_eng.p_GetResource(t_name,false));
		p_SetAnimation(m_template.m_animList.p_ObjectEnumerator().p_NextObject().p_Key());
	}
	/**
	 * Switches to the named animation from its first frame; a name the template lacks keeps the current one.
	 */
	public final void p_SetAnimation(String t_name){
		if(m_template.m_animList.p_Contains(t_name)){
			m_current=m_template.m_animList.p_Get(t_name);
			m_finished=false;
			p_SetFrame(0);
		}
	}
	/**
	 * Switches to the animation of an action id (c_AnimationLookup).
	 */
	public final void p_SetAnimation2(int t_action){
		p_SetAnimation(bb_icemonkey.g_eng.m_animationLookup.m_lookupTable[t_action]);
	}
	/**
	 * Starts the current animation from its first frame; loop type 2 loops, others play once, -1 takes the file's.
	 */
	public final void p_Play2(int t_loopType,float t_speed){
		m_loopType=t_loopType;
		if(t_loopType==-1){
			m_loopType=m_current.m_loopType;
		}
		m_speed=t_speed;
		m_finished=false;
		p_SetFrame(0);
	}
	public final void p_SetFrame(int t_frame){
		m_frame=t_frame;
		m_count=m_current.m_delay;
	}
	public final int p_GetRelativeFrame(){
		return m_frame;
	}
	public final void p_Update2(){
		if(m_finished){
			return;
		}
		// With sync 1 and speed 1 this subtracts 10 per call, so a delay of 30 shows each frame
		// for three updates. At most one frame steps per call, and any overshoot stays in m_count,
		// which shortens the next frame.
		m_count-=bb_icemonkey.g_eng.m_sync*10.0f*m_speed;
		if(m_count>0.0f){
			return;
		}
		m_count+=m_current.m_delay;
		int t_event=1;
		// m_frame stays between 0 and m_count-1, so m_start+m_frame never leaves the animation's
		// frames.
		if(m_frame<m_current.m_count-1){
			m_frame+=1;
		}else{
			if(m_loopType==2){
				m_frame=0;
				t_event=2;
			}else{
				// From here every update returns early and the last frame stays drawn, until
				// p_SetAnimation or p_Play2 clears the flag.
				m_finished=true;
				t_event=3;
			}
		}
		// The callback runs after the frame and flags have changed, so it sees the new state and
		// may switch the animation itself, as c_AnimCallback6 does on event 3.
		if(m_callback!=null){
			m_callback.p_call(this,t_event);
		}
	}
	/**
	 * Draws the current frame; t_mirror (1 or -1) flips it horizontally, a null t_scale draws at scale 1.
	 */
	public final void p_Render4(c_Vector2 t_pos,float t_rotation,int t_mirror,float t_alpha,c_Vector2 t_scale,int t_blend){
		float t_sx=1.0f;
		float t_sy=1.0f;
		if(t_scale!=null){
			t_sx=t_scale.m_x;
			t_sy=t_scale.m_y;
		}
		// The mirror multiplies only the x scale: mirror -1 with scale (2,1) draws at x scale -2.
		m_template.m_texture.p_Render3(t_pos,m_current.m_start+m_frame,t_rotation,(float)t_mirror*t_sx,t_sy,t_alpha,t_blend);
	}
}
