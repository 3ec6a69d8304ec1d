/*
 * A collectible power-up with an index, whose collection is tracked in bb_blooLogic.g_DATA per
 * level and globally. Collecting it plays a sound and a particle, defers to c_PowerUp, then stops
 * time for 0.75. p_ApplyEffect records the index for this level and animates the HUD star.
 */
package de.zallelin.blookid2;

class c_SpecialStar extends c_PowerUp{
	int m_index=-1;
	public c_SpecialStar(){
	}
	public final c_SpecialStar m_SpecialStar_new(c_Vector2 t__position,int t__index){
		super.m_PowerUp_new("special_star.anim",t__position,null,false);
		m_index=t__index;
		this.m_type="special_star";
		this.m_anim.p_SetAnimation2(75);
		this.m_anim.p_Play2(-1,1.0f);
		// A star already recorded globally is shown half transparent.
		if(bb_blooLogic.g_DATA.p_HasSpecialStarGlobal(this.m_index)){
			this.m_alpha=0.5f;
		}
		p_OnActivated();
		return this;
	}
	public final c_SpecialStar m_SpecialStar_new2(){
		super.m_PowerUp_new2();
		return this;
	}
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("special_star_blink.particle",false);
		bb_icemonkey.g_eng.p_GetResource("specialstar.sound",false);
	}
	public final void p_OnCollected(){
		bb_icemonkey.g_eng.p_PlaySound("specialstar.sound",-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.p_SpawnParticle2("special_star_blink.particle",m_position.m_x,m_position.m_y,0.0f,0.0f,98,true,1.0f,1.0f);
		super.p_OnCollected();
		bb_icemonkey.g_eng.p_StopTime(0.75f,null);
	}
	public final void p_ApplyEffect(){
		bb_blooLogic.g_DATA.p_SetSpecialStarThisLevel(this.m_index);
		bb_blooLogic.g_HUD.p_AnimateSpecialStar(this.m_index);
		// The all-collected HUD call fires only once indices 1, 2 and 3 are all set for this
		// level.
		if(bb_blooLogic.g_DATA.p_HasSpecialStarThisLevel(1) && bb_blooLogic.g_DATA.p_HasSpecialStarThisLevel(2) && bb_blooLogic.g_DATA.p_HasSpecialStarThisLevel(3)){
			bb_blooLogic.g_HUD.p_AllSpecialStarsCollected();
		}
	}
}
