/*
 * An invisible marker actor with no gravity or collision that selects which parallax background is
 * shown. Each update it compares its index with the shared CURRENT_ACTIVE_BACKGROUND_INDEX. When
 * they differ and the camera is within half a screen of it, it claims the index, shows only the
 * matching entries in render layer "120", and updates snow layer "21".
 */
package de.zallelin.blookid2;

class c_BackgroundSwitch extends c_Actor{
	int m_index = 0;
	
	public final c_BackgroundSwitch m_BackgroundSwitch_new(int index){
		super.m_Actor_new();
		p_InitAnim("exit.anim");
		this.m_anim.p_Play2(-1, 1.0f);
		this.m_index = index;
		this.m_applyGravity = false;
		this.m_onGround = false;
		this.m_hasSlopeCollision = false;
		this.m_canStandOnMovingPlatform = false;
		this.m_hasWorldCollision = false;
		this.m_isVisible = false;
		return this;
	}
	
	public final c_BackgroundSwitch m_BackgroundSwitch_new2(){
		super.m_Actor_new();
		return this;
	}
	
	/**
	 * Every entity in the layer is cast to c_Parallax. Entries with a matching index are activated
	 * and shown, and all the rest are deactivated and hidden.
	 */
	public final void p_SwitchLayer(c_RenderLayer layer){
		layer.m_entityEnumerator.p_Reset();
		while(layer.m_entityEnumerator.p_HasNext()){
			c_Parallax entry = bb_std_lang.as(c_Parallax.class,layer.m_entityEnumerator.p_NextObject());
			if(entry.m_index == this.m_index){
				entry.m_isActive = true;
				entry.m_isVisible = true;
			}else{
				entry.m_isActive = false;
				entry.m_isVisible = false;
			}
		}
	}
	
	public final void p_CheckSnowEffect(){
		c_SnowEffect layer = bb_std_lang.as(c_SnowEffect.class,bb_icemonkey.g_eng.p_GetRenderLayer("21"));
		// Index 0 shows snow only on cold maps and otherwise leaves the layer unchanged. Any other
		// index hides it.
		if(this.m_index == 0){
			if(bb_icemonkey.g_eng.m_map.m_isCold){
				layer.p_Show();
			}
		}else{
			layer.p_Hide();
		}
	}
	
	@Override
	public final void p_Update2(){
		super.p_Update2();
		// The index check makes a switch happen once per crossing rather than every frame. For
		// example, with a 320-wide source screen, a switch at x 500 fires once the camera x is
		// between 340 and 660.
		if(bb_blooLogic.g_DATA.m_CURRENT_ACTIVE_BACKGROUND_INDEX != this.m_index){
			if(!(bb_math2.g_Abs2(this.m_position.m_x - bb_icemonkey.g_eng.m_camera.m_position.m_x) > bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f)){
				if(!(bb_math2.g_Abs2(this.m_position.m_y - bb_icemonkey.g_eng.m_camera.m_position.m_y) > bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f)){
					bb_blooLogic.g_DATA.m_CURRENT_ACTIVE_BACKGROUND_INDEX = this.m_index;
					p_SwitchLayer(bb_icemonkey.g_eng.p_GetRenderLayer("120"));
					p_CheckSnowEffect();
				}
			}
		}
	}
}
