/*
 * A drawable entity that holds an ordered list of child entities and renders them in list order.
 * p_BeforeRender adds the layer's position to the engine's shared layer offset and p_AfterRender
 * subtracts it again, so the two must bracket p_Render for the offset to return to its prior
 * value. p_Render draws only children that are active, visible and on screen, wrapping each in its
 * own BeforeRender, p_DoRenderEntity and AfterRender calls under the layer's alpha. p_Add2 and
 * p_Remove keep each child's m_renderLayer back-reference in step with list membership, so adding
 * moves an entity out of any layer it was in.
 */
package de.zallelin.blookid2;

class c_RenderLayer extends c_Entity {
	
	
	//variables
	int m_sortOrder=0;
	boolean m_sortEntities=false;
	boolean m_useCamera=true;
	c_EntityList m_entities=new c_EntityList().m_EntityList_new();
	c_Enumerator2 m_entityEnumerator=null;
	float m_zDepth=0.0f;
	int m_screenIndex=0;
	boolean m_updateEvenIfPaused=false;
	boolean m_useDepthBuffer=false;
	
	
	//functions
	public final c_RenderLayer m_RenderLayer_new(int t_sortorder,boolean t_sortEntities,boolean t_useCamera,boolean t_active,float t_z,int t_screenIndex){
		super.m_Entity_new();
		this.m_sortOrder=t_sortorder;
		this.m_sortEntities=t_sortEntities;
		this.m_useCamera=t_useCamera;
		// This one enumerator is reused by p_Render and p_FindObject, each of which resets it
		// before walking the list.
		this.m_entityEnumerator=this.m_entities.p_ObjectEnumerator();
		this.m_isVisible=t_active;
		this.m_isActive=t_active;
		this.m_renderLayer=this;
		this.m_zDepth=t_z;
		this.m_screenIndex=0;
		return this;
	}
	public final c_RenderLayer m_RenderLayer_new2(){
		super.m_Entity_new();
		return this;
	}
	/**
	 * Non-members are ignored, so their back-reference is left untouched.
	 */
	public void p_Remove(c_Entity t_entity){
		if(this.m_entities.p_Contains3(t_entity)){
			this.m_entities.p_Remove(t_entity);
			t_entity.m_renderLayer=null;
		}
	}
	/**
	 * Duplicates are ignored. t_first puts the entity at the front, so it is drawn before every
	 * entity already in the list.
	 */
	public final void p_Add2(c_Entity t_entity,boolean t_first){
		if(!this.m_entities.p_Contains3(t_entity)){
			// Removing from the old layer first keeps that layer's list and the back-reference
			// consistent.
			if(t_entity.m_renderLayer!=null){
				t_entity.m_renderLayer.p_Remove(t_entity);
			}
			if(t_first){
				this.m_entities.p_AddFirst(t_entity);
			}else{
				this.m_entities.p_AddLast2(t_entity);
			}
			t_entity.m_renderLayer=this;
		}
	}
	@Override
	public final void p_BeforeRender(boolean t_useCamera){
		super.p_BeforeRender(t_useCamera);
		// The offsets accumulate, so nested layers sum their positions. Example: a layer at (10,5)
		// under an offset of (0,0) renders its children with (10,5), and p_AfterRender brings the
		// offset back to (0,0).
		bb_icemonkey.g_eng.m_layerOffset.m_x+=this.m_position.m_x;
		bb_icemonkey.g_eng.m_layerOffset.m_y+=this.m_position.m_y;
		bb_icemonkey.g_eng.p_SetDepthBuffer(this.m_useDepthBuffer);
		// -2 means: keep the current z depth
		if(this.m_zDepth!=-2.0f){
			bb_icemonkey.g_eng.p_SetZDepth(this.m_zDepth);
		}
	}
	public void p_DoRenderEntity(c_Entity t_entity){
		t_entity.p_Render();
	}
	@Override
	public void p_Render(){
		super.p_Render();
		// super.p_Render still runs for a hidden layer; only the children are skipped.
		if(!this.m_isVisible){
			return;
		}
		// The layer alpha applies globally to every child drawn in the loop and is restored once
		// the loop ends.
		bb_icemonkey.g_eng.p_SetGlobalAlpha(this.m_alpha);
		this.m_entityEnumerator.p_Reset();
		while(this.m_entityEnumerator.p_HasNext()){
			c_Entity t_entry=this.m_entityEnumerator.p_NextObject();
			if(t_entry.m_isActive){
				// On-screen state is recomputed on every render before the visibility test, and
				// p_GetCount reads this result.
				t_entry.p_CheckIfOnScreen();
				if(t_entry.m_isVisible && t_entry.m_isOnScreen){
					t_entry.p_BeforeRender(this.m_useCamera);
					// p_DoRenderEntity is the hook that subclasses override to draw extra content
					// per entity.
					this.p_DoRenderEntity(t_entry);
					t_entry.p_AfterRender();
				}
			}
		}
		bb_icemonkey.g_eng.p_RestoreGlobalAlpha();
	}
	@Override
	public final void p_AfterRender(){
		super.p_AfterRender();
		// Undoes the offset added in p_BeforeRender.
		bb_icemonkey.g_eng.m_layerOffset.m_x-=this.m_position.m_x;
		bb_icemonkey.g_eng.m_layerOffset.m_y-=this.m_position.m_y;
	}
	/**
	 * Makes the layer active and visible, starts alpha at 0 and has the engine transition it
	 * towards 1.0 over t_duration, passing t_callback along.
	 */
	public void p_FadeIn(float t_duration,c_Callback t_callback){
		this.m_isVisible=true;
		this.m_isActive=true;
		this.m_alpha=0.0f;
		bb_icemonkey.g_eng.p_TransitionTo(this,2,0,1.0f,t_duration,0.0f,t_callback,1,true);
	}
	/**
	 * Starts alpha at 1 and transitions it towards 0. m_isActive is not changed here.
	 */
	public void p_FadeOut(float t_duration,c_Callback t_callback){
		this.m_isVisible=true;
		this.m_alpha=1.0f;
		bb_icemonkey.g_eng.p_TransitionTo(this,1,0,0.0f,t_duration,0.0f,t_callback,1,true);
	}
	/**
	 * Destroys every entity and then empties the list; the back-references are not reset here.
	 */
	public void p_Clear(){
		c_Enumerator2 t_=this.m_entities.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Entity t_entity=t_.p_NextObject();
			t_entity.p_Destroy();
		}
		this.m_entities.p_Clear();
	}
	// min = entities on screen, max = all entities
	public final c_Range2 p_GetCount(){
		c_Range2 t_range=new c_Range2().m_Range_new2();
		t_range.m_min=0;
		t_range.m_max=0;
		c_Enumerator2 t_2=this.m_entities.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Entity t_e=t_2.p_NextObject();
			t_range.m_max+=1;
			if(t_e.m_isOnScreen){
				t_range.m_min+=1;
			}
		}
		return t_range;
	}
	public final void p_Sort(){
		this.m_entities.p_Sort2(1);
	}
	/**
	 * Matches by substring on m_type and returns the first hit in list order, for example "enemy"
	 * matches "flyingenemy". Returns null when nothing matches.
	 */
	public final c_Entity p_FindObject(String t_gameType){
		this.m_entityEnumerator.p_Reset();
		while(this.m_entityEnumerator.p_HasNext()){
			c_Entity t_entity=this.m_entityEnumerator.p_NextObject();
			if(t_entity.m_type.indexOf(t_gameType)!=-1){
				return t_entity;
			}
		}
		return null;
	}
}
