/*
 * A render layer that draws its background texture at each entity's screen position just before
 * that entity, so every entity gets its own backdrop. When no texture is set, it renders like a
 * plain layer.
 */
package de.zallelin.blookid2;

class c_RenderLayerWithBackground extends c_RenderLayer {
	
	
	//variables
	c_ResourceTexture m_backgroundTexture=null;
	
	
	//functions
	public final c_RenderLayerWithBackground m_RenderLayerWithBackground_new(int t_sortorder,boolean t_sortEntities,boolean t_useCamera,boolean t_active,float t_z,int t_screenIndex){
		super.m_RenderLayer_new(t_sortorder,t_sortEntities,t_useCamera,t_active,t_z,t_screenIndex);
		return this;
	}
	public final c_RenderLayerWithBackground m_RenderLayerWithBackground_new2(){
		super.m_RenderLayer_new2();
		return this;
	}
	@Override
	public final void p_DoRenderEntity(c_Entity t_entity){
		if(this.m_backgroundTexture!=null){
			// The texture is drawn first so that the entity appears over it.
			this.m_backgroundTexture.p_Render2(t_entity.m_screenPosition.m_x,t_entity.m_screenPosition.m_y,0,0.0f,1.0f,1.0f,-1.0f,-1);
		}
		super.p_DoRenderEntity(t_entity);
	}
}
