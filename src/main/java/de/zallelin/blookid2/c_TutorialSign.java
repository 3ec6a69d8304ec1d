/*
 * Places a numbered tutorial sign in the level whose help text appears while the player stands
 * near it. The constructor picks an animation and a text key from the index, wraps the text, and
 * adds a hidden, fully transparent label to render layer "20". Each update measures the player's
 * distance and starts a transition on that label. Destroying the sign cancels those transitions
 * before it releases the label.
 */
package de.zallelin.blookid2;

//Extends Actor
//${TRANSCODE_BEGIN}

class c_TutorialSign extends c_Actor{
	c_TextLabel m_text=null;
	public final c_TutorialSign m_TutorialSign_new(final int i,final c_OuyaTutorialPair buttons){
		super.m_Actor_new();
		// Index i is zero-based while asset and text keys count from one, so i=0 loads
		// tutorial_sign_1.anim and text key TUTORIAL_1.
		String t_animation=((("tutorial_sign_")+String.valueOf((i+1)))+".anim");
		String t_text=("TUTORIAL_"+String.valueOf((i+1)));
		// The label is centred horizontally and placed at 17.5% of the source screen height.
		float t_vOffset=bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.175f;
		if(!bb_helper.g_FileExistsInData(("animations/"+t_animation))){
			t_animation=((("tutorial_sign_")+String.valueOf((i+1)))+".anim");
		}
		if(!bb_icemonkey.g_eng.m_texts.p_Contains(t_text)){
			t_text=("TUTORIAL_"+String.valueOf((i+1)));
		}
		this.p_InitAnim(t_animation);
		this.m_anim.p_SetAnimation2(44);
		this.m_anim.p_Play2(2, 1.0f);
		this.m_facing=1.0f;
		this.m_applyGravity=false;
		this.m_onGround=false;
		this.m_hasSlopeCollision=false;
		this.m_canStandOnMovingPlatform=false;
		this.m_hasWorldCollision=false;
		String t_helpText=bb_icemonkey.g_eng.p_GetText(t_text);
		t_helpText=bb_icemonkey.g_eng.m_fontManager.p_GetStringWithLineBreaks(t_helpText,"menufont.font",0,8,true);
		// The label is built with the raw key and gets the wrapped help text through SetText only
		// after it has been hidden.
		this.m_text=(new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,t_vOffset,t_text,"menufont.font",1);
		this.m_text.m_isVisible=false;
		this.m_text.m_alpha=0.0f;
		this.m_text.p_SetText(t_helpText);
		bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(this.m_text,false);
		return this;
	}
	public final c_TutorialSign m_TutorialSign_new2(){
		super.m_Actor_new();
		return this;
	}
	public final void p_InitWorldPosition(float t_x,float t_y){
		// Moves the sign 24 units up in y from the requested spot.
		super.p_InitWorldPosition(t_x,t_y-24.0f);
	}
	public final void p_Update2(){
		super.p_Update2();
		if(this.m_isOnScreen){
			// Distances are cast to int, so 39.9 counts as 39 and still passes the < 40 test.
			int t_distx=(int)bb_math2.g_Abs2(this.m_position.m_x-bb_blooLogic.g_BLOO.m_position.m_x);
			int t_disty=(int)bb_math2.g_Abs2(this.m_position.m_y-bb_blooLogic.g_BLOO.m_position.m_y);
			boolean t_show=t_distx<40 && t_disty<60;
			// A transition starts only from a finished state, with alpha exactly 0 here or exactly
			// 1 below, so a fade in progress is not restarted every frame.
			if(t_show && !this.m_text.m_isVisible && this.m_text.m_alpha==0.0f){
				bb_icemonkey.g_eng.p_TransitionTo(this.m_text,2,0,1.0f,3.0f,0.0f,null,0,false);
			}
			if(!t_show && this.m_text.m_isVisible && this.m_text.m_alpha==1.0f){
				bb_icemonkey.g_eng.p_TransitionTo(this.m_text,1,0,0.0f,3.0f,0.0f,null,0,false);
			}
		}
	}
	public final void p_Destroy(){
		// Pending transitions are cancelled first, so none keep changing the label after it is
		// destroyed and set to null.
		bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(this.m_text);
		this.m_text.p_Destroy();
		this.m_text=null;
		super.p_Destroy();
	}
}
//${TRANSCODE_END}
