/*
 * Follows one touch pointer over a rectangle each frame. When idle, Update2 polls the touch slots
 * for a press; otherwise it checks whether the held touch has lifted or left, then refreshes the
 * saved touch point. Touch coordinates are multiplied by the engine's inverse scale factor and
 * shifted by its screen offset. In mode 1 the hit area is a small square around m_position, and a
 * press blocks the input handler until release.
 */
package de.zallelin.blookid2;

class c_TouchRect extends c_Entity{
	c_ResourceTexture m_texture=null;
	c_Actor m_actor=null;
	c_Color m_color=bb_color.g_WHITE;
	c_Rect m_rect=(new c_Rect()).m_Rect_new2();
	int m_mode=0;
	/**
	 * -1 means no touch is held; otherwise this is the slot index the rectangle follows.
	 */
	int m_touchID=-1;
	c_Vector m_touchPoint=(new c_Vector()).m_Vector_new2();
	/**
	 * Offset from the touch point to m_position, taken at press time, so a drag keeps the grab
	 * point under the finger.
	 */
	c_Vector m_touchDelta=(new c_Vector()).m_Vector_new2();
	public final c_TouchRect m_TouchRect_new(String textureName){
		super.m_Entity_new();
		this.m_texture=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource(textureName,false));
		return this;
	}
	public final c_TouchRect m_TouchRect_new2(){
		super.m_Entity_new();
		return this;
	}
	public boolean p_IsInside(int id){
		int touchX=(int)(bb_input.g_TouchX(id)*bb_icemonkey.g_eng.m_inverseScaleFactor-bb_icemonkey.g_eng.p_screenOffset(0).m_x);
		int touchY=(int)(bb_input.g_TouchY(id)*bb_icemonkey.g_eng.m_inverseScaleFactor-bb_icemonkey.g_eng.p_screenOffset(0).m_y);
		if(this.m_mode==0){
			// The rect is shifted by the same screen offset that touchX and touchY already had
			// subtracted, keeping both in one space.
			return bb_helper.g_PointInRect(touchX,touchY,this.m_rect.m_x-bb_icemonkey.g_eng.p_screenOffset(0).m_x,this.m_rect.m_y-bb_icemonkey.g_eng.p_screenOffset(0).m_y,this.m_rect.m_w,this.m_rect.m_h);
		}else{
			// Example: position (100,50) gives a hit square from (88,38) to (112,62).
			return bb_helper.g_PointInRect(touchX,touchY,this.m_position.m_x-12.0f,this.m_position.m_y-12.0f,24.0f,24.0f);
		}
	}
	public final void p_SaveTouchPoint(){
		this.m_touchPoint.m_x=(int)(bb_input.g_TouchX(this.m_touchID)*bb_icemonkey.g_eng.m_inverseScaleFactor-bb_icemonkey.g_eng.p_screenOffset(0).m_x);
		this.m_touchPoint.m_y=(int)(bb_input.g_TouchY(this.m_touchID)*bb_icemonkey.g_eng.m_inverseScaleFactor-bb_icemonkey.g_eng.p_screenOffset(0).m_y);
	}
	public void p_Touched(int id){
		this.m_touchID=id;
		p_SaveTouchPoint();
		this.m_touchDelta.m_x=(int)(this.m_position.m_x-this.m_touchPoint.m_x);
		this.m_touchDelta.m_y=(int)(this.m_position.m_y-this.m_touchPoint.m_y);
		if(this.m_mode==1){
			bb_icemonkey.g_eng.m_inputHandler.m_blocked=true;
		}
	}
	public final void p_CheckIfTouched(){
		int i=0;
		// Scans slots 0 to 31 and takes only the first one that is down inside the area.
		for(;i<=31;i=i+1){
			if(bb_input.g_TouchDown(i)!=0 && p_IsInside(i)){
				p_Touched(i);
				break;
			}
		}
	}
	public void p_Released(){
		this.m_touchID=-1;
		if(this.m_mode==1){
			bb_icemonkey.g_eng.m_inputHandler.m_blocked=false;
		}
	}
	public void p_CheckIfMovedOut(){
		if(this.m_mode==0){
			// Mode 0 releases when the finger lifts or slides off; mode 1 releases only on lift,
			// so a drag may leave the hit square.
			if(bb_input.g_TouchDown(this.m_touchID)==0 || !p_IsInside(this.m_touchID)){
				p_Released();
			}
		}else{
			if(this.m_mode==1){
				if(bb_input.g_TouchDown(this.m_touchID)==0){
					p_Released();
				}
			}
		}
	}
	@Override
	public final void p_Update2(){
		super.p_Update2();
		if(this.m_touchID==-1){
			p_CheckIfTouched();
		}else{
			p_CheckIfMovedOut();
		}
		// Checked again because the branch above may have just set or cleared the touch.
		if(this.m_touchID!=-1){
			p_SaveTouchPoint();
		}
	}
	public final void p_RenderDebugInfo(){
		this.m_color.p_Set12();
		bb_icemonkey.g_eng.p_SetAlphaValue(0.075f);
		bb_icemonkey.g_eng.p_SetBlendMode(0);
		bb_graphics.g_DrawRect(this.m_rect.m_x*bb_icemonkey.g_eng.m_scaleFactor,this.m_rect.m_y*bb_icemonkey.g_eng.m_scaleFactor,this.m_rect.m_w*bb_icemonkey.g_eng.m_scaleFactor,this.m_rect.m_h*bb_icemonkey.g_eng.m_scaleFactor);
	}
	@Override
	public final void p_Render(){
		super.p_Render();
		if(this.m_mode==1){
			p_RenderDebugInfo();
			bb_color.g_BLACK.p_Set12();
			this.m_texture.p_Render3(this.m_screenPosition,0,0.0f,1.0f,1.0f,0.75f,0);
		}else{
			bb_color.g_WHITE.p_Set12();
			this.m_texture.p_Render3(this.m_screenPosition,0,0.0f,1.0f,1.0f,this.m_alpha,1);
		}
	}
}
