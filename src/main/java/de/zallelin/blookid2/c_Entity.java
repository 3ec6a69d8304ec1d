/*
 * Base for game objects: each one joins the engine's update queue when constructed and leaves it
 * in p_Destroy. It becomes active once the camera is within a rectangular activation distance.
 * Before rendering, it turns its world position into a pixel-snapped screen position for its
 * render layer. For the on-screen test, the position is treated as the center of a box of m_size.
 */
package de.zallelin.blookid2;

abstract class c_Entity{
	boolean m_isVisible=true;
	boolean m_isActive=true;
	c_RenderLayer m_renderLayer=null;
	c_Size m_size=(new c_Size()).m_Size_new2();
	c_Vector2 m_position=(new c_Vector2()).m_Vector_new2();
	float m_alpha=1.0f;
	c_Vector2 m_scale=(new c_Vector2()).m_Vector_new(1.0f,1.0f);
	float m_rotation=0.0f;
	c_Vector2 m_screenPosition=(new c_Vector2()).m_Vector_new2();
	boolean m_isOnScreen=true;
	/**
	 * Must be called for the entity to be counted and queued for updates; each call increments the
	 * engine's entity counter.
	 */
	public final c_Entity m_Entity_new(){
		bb_icemonkey.g_eng.m_entityIndex+=1;
		bb_icemonkey.g_eng.p_AddToUpdateQueue(this);
		return this;
	}
	public void p_Update2(){
	}
	public boolean p_IsInsideActivationRadius(){
		// Distances are truncated to whole pixels and compared, inclusively, against separate x
		// and y limits, which forms a rectangle around the camera.
		int t_dx=(int)bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_x-m_position.m_x);
		int t_dy=(int)bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_y-m_position.m_y);
		return t_dx<=bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_X && t_dy<=bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_Y;
	}
	public void p_OnActivated(){
		m_isActive=true;
		// Copies the current position so that m_lastPosition starts from where the entity is at
		// activation.
		m_lastPosition.m_x=m_position.m_x;
		m_lastPosition.m_y=m_position.m_y;
	}
	public void p_CheckActivation(){
		// Calls p_OnActivated on every check while inside the radius, even when the entity is
		// already active.
		if(p_IsInsideActivationRadius()){
			p_OnActivated();
		}
	}
	public final void p_CalculateScreenPosition(boolean t__useCamera){
		// Needs a non-null m_renderLayer.
		c_ScreenInfo t_screenInfo=bb_icemonkey.g_eng.m_screenInfos.p_Get2(m_renderLayer.m_screenIndex);
		// Snaps to the device pixel grid: with scale 2, x = 10.3 gives floor(20.6) = 20, times 0.5
		// = 10.0, and then the layer's render offset is added.
		m_screenPosition.m_x=(float)Math.floor((double)(m_position.m_x*bb_icemonkey.g_eng.m_scaleFactor))*bb_icemonkey.g_eng.m_inverseScaleFactor+t_screenInfo.m_renderOffsetInSourceSpace.m_x;
		m_screenPosition.m_y=(float)Math.floor((double)(m_position.m_y*bb_icemonkey.g_eng.m_scaleFactor))*bb_icemonkey.g_eng.m_inverseScaleFactor+t_screenInfo.m_renderOffsetInSourceSpace.m_y;
		if(t__useCamera){
			m_screenPosition.m_x-=bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_x;
			m_screenPosition.m_y-=bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_y;
		}
	}
	public void p_BeforeRender(boolean t__useCamera){
		p_CalculateScreenPosition(t__useCamera);
	}
	public void p_Render(){
	}
	public final void p_CheckIfOnScreenNoCamera(){
		// The entity is on screen when its box overlaps the source screen on both axes after the
		// layer offset is applied; screen offset 0 widens the bounds on each side.
		m_isOnScreen=m_position.m_x+m_size.m_x*0.5f+bb_icemonkey.g_eng.m_layerOffset.m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x>0.0f && m_position.m_x-m_size.m_x*0.5f+bb_icemonkey.g_eng.m_layerOffset.m_x-bb_icemonkey.g_eng.p_screenOffset(0).m_x<bb_icemonkey.g_eng.p_sourceScreenSize().m_x && m_position.m_y+m_size.m_y*0.5f+bb_icemonkey.g_eng.m_layerOffset.m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y>0.0f && m_position.m_y-m_size.m_y*0.5f+bb_icemonkey.g_eng.m_layerOffset.m_y-bb_icemonkey.g_eng.p_screenOffset(0).m_y<bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
	}
	public void p_CheckIfOnScreen(){
		p_CheckIfOnScreenNoCamera();
	}
	public void p_AfterRender(){
	}
	c_Vector2 m_lastPosition=(new c_Vector2()).m_Vector_new2();
	c_Vector2 m_lastVelocity=(new c_Vector2()).m_Vector_new2();
	String m_type="unknown";
	boolean m_isMovingX=false;
	public void p_Destroy(){
		m_isActive=false;
		// Needs a non-null m_renderLayer.
		m_renderLayer.p_Remove(this);
		bb_icemonkey.g_eng.p_RemoveFromUpdateQueue(this);
	}
	/**
	 * Read by c_EntityList.p_Compare7 to order entities.
	 */
	int m_sortIndex=0;
	int m_savePointID=0;
	boolean m_isMovingY=false;
}
