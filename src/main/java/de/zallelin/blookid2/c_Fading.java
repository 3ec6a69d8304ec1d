/*
 * Full-screen black overlay layer that fades the screen by having the engine tween the panel's
 * alpha. p_FadeIn and p_FadeOut each set a starting alpha, run one transition and hand the
 * caller's callback to the engine. p_Fade chains out then in: it stores two callbacks and starts
 * the first transition with the fade-out-complete callback, which reaches p_FadeOutComplete
 * through the global g_FADING. p_FadeOutComplete runs the first stored callback and starts the
 * second transition. p_FadeInComplete hides the layer and runs the second stored callback. The
 * duration field is shared, so the second half of p_Fade reuses the first half's length.
 */
package de.zallelin.blookid2;

class c_Fading extends c_RenderLayer{

	//Field Decls
	c_Panel m_black = null;
	c_FadeOutCompleteCallback m_fadeOutCompleteCallback = null;
	c_FadeInCompleteCallback m_fadeInCompleteCallback = null;
	float m_duration = .0f;
	c_Callback m_doAfterFadeOutCallback = null;
	c_Callback m_doAfterFadeInCallback = null;

	//Constructors
	public final c_Fading m_Fading_new() {
		super.m_RenderLayer_new(10,false,false,false,0.0f,0);

		bb_icemonkey.g_eng.p_AddRenderLayer("fading",this);

		// The panel is placed at the negative screen offset, shifted one more unit left, and its
		// size is padded by 2 in width and 1 in height, so it covers the whole device. For
		// example, an x offset of 20 and a device width of 480 give x -21 and width 482.
		m_black=new c_Panel().m_Panel_new(new c_Vector2().m_Vector_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x-1.0f,-bb_icemonkey.g_eng.p_screenOffset(0).m_y),new c_Size().m_Size_new((int)(bb_icemonkey.g_eng.p_deviceSize(0).m_x+2.0f),bb_icemonkey.g_eng.p_deviceSize(0).m_y+1));
		m_black.p_SetColor(bb_color.g_BLACK, 1.0f);
		p_Add2(m_black,false);

		m_fadeOutCompleteCallback=new c_FadeOutCompleteCallback().m_FadeOutCompleteCallback_new();
		m_fadeInCompleteCallback=new c_FadeInCompleteCallback().m_FadeInCompleteCallback_new();
		m_updateEvenIfPaused=true;

		return this;
	}

	//Methods
	@Override
	public final void p_FadeIn(float duration,c_Callback callback) {		

		m_isVisible = true;
		m_isActive = true;
		
		this.m_duration=duration;
		m_black.m_alpha=1.0f;
		bb_icemonkey.g_eng.p_TransitionTo(m_black,1,0,0.0f,this.m_duration,0.0f,callback,1,true);

	}
	
	public final void p_FadeOutComplete() {

		if(this.m_doAfterFadeOutCallback!=null){
			this.m_doAfterFadeOutCallback.p_call(null,-1);
		}
		
		bb_icemonkey.g_eng.p_TransitionTo(m_black,1,0,0.0f,this.m_duration,0.0f,this.m_fadeInCompleteCallback,1,true);
	}
	
	public final void p_FadeInComplete() {
		
		m_isVisible = false;
		
		if(this.m_doAfterFadeInCallback!=null){
			this.m_doAfterFadeInCallback.p_call(null,-1);
		}
	}

	@Override
	public final void p_FadeOut(float duration,c_Callback callback) {
		
		m_isVisible = true;
		m_isActive = true;
		
		this.m_duration=duration;
		this.m_black.m_alpha=0.0f;
		bb_icemonkey.g_eng.p_TransitionTo(this.m_black,2,0,1.0f,this.m_duration,0.0f,callback,1,true);
		
	}
	
	public final void p_Fade(float duration, c_Callback callbackFadeOut, c_Callback callbackFadeIn) {
		
		m_isVisible = true;
		m_isActive = true;
		
		this.m_duration=duration;
		this.m_black.m_alpha=0.0f;
		this.m_doAfterFadeOutCallback = callbackFadeOut;
		this.m_doAfterFadeInCallback = callbackFadeIn;
		
		bb_icemonkey.g_eng.p_TransitionTo(this.m_black,2,0,1.0f,this.m_duration,0.0f,this.m_fadeOutCompleteCallback,1,true);
	}
}
