/*
 * Turns one image into a set of equal-sized frames and draws them with per-texture draw settings:
 * blend, alpha, depth, handle, offset, an optional target scale and optional collision shapes.
 * m_ResourceTexture_new2 reads these settings from a key-value list, loads the image and slices it
 * row by row. m_ResourceTexture_new wraps an image that is already loaded as a single full-size
 * frame. Render2 picks a frame and its scale, calls BeginRender to push alpha, blend, depth and
 * alpha test into the shared engine state, then draws at a floored, scaled position. After Release
 * the image is gone, so the texture must not be drawn again.
 */
package de.zallelin.blookid2;

class c_ResourceTexture extends c_Resource{
	c_Image m_image;
	c_Size m_frameSize;
	c_Vector2 m_offset;
	/**
	 * Frame rectangles indexed by frame number, in row-major order over the image.
	 */
	c_Rect[] m_frames;
	int m_blend;
	float m_alpha;
	float m_zDepth;
	c_Vector2 m_handle;
	c_Size m_targetSize;
	c_Vector2 m_targetScale;
	c_ResourceShape m_visibleCollisionShape;
	c_ResourceShape m_tileCollisionShape;
	c_ResourceShape m_actorCollisionShape;
	boolean m_alphaTest;
	public c_ResourceTexture(){
		super();
		m_image=null;
		m_frameSize=null;
		m_offset=null;
		// Starts empty; both image-based constructors replace it with at least one rectangle.
		m_frames=new c_Rect[0];
		m_blend=0;
		m_alpha=1.0f;
		// -2 is a sentinel that BeginRender checks, meaning the engine depth is left unchanged.
		m_zDepth=-2.0f;
		m_handle=null;
		m_targetSize=null;
		m_targetScale=null;
		m_visibleCollisionShape=null;
		m_tileCollisionShape=null;
		m_actorCollisionShape=null;
		m_alphaTest=true;
	}
	/**
	 * Frame size and the single frame both cover the whole image, and the offset is zero; m_image
	 * must be non-null here.
	 */
	public final c_ResourceTexture m_ResourceTexture_new(c_Image pImage){
		super.m_Resource_new();
		this.m_image=pImage;
		m_frameSize=(new c_Size().m_Size_new(m_image.m_width,m_image.m_height));
		this.m_offset=(new c_Vector2().m_Vector_new(0.0f,0.0f));
		this.m_frames=new c_Rect[1];
		this.m_frames[0]=(new c_Rect().m_Rect_new(0,0,m_image.m_width,m_image.m_height));
		return this;
	}
	public final c_ResourceTexture m_ResourceTexture_new2(String t_pFileName){
		c_ValueList t_tempList=null;
		boolean t_autofiltered=false;
		int t_width=0;
		int t_height=0;
		int t_numFramesX=0;
		int t_numFramesY=0;
		int t_numFrames=0;
		float t_hx=0.0f;
		float t_hy=0.0f;
		int t_f=0;
		float t_x=0.0f;
		float t_y=0.0f;
		float t_x2=0.0f;
		float t_y2=0.0f;
		super.m_Resource_new();
		t_tempList=(new c_ValueList().m_ValueList_new2("textures/"+t_pFileName,true));
		if((t_tempList.m_list.p_Contains("permanent"))){
			m_isPermanent=true;
		}
		this.m_frameSize=(new c_Size().m_Size_new(t_tempList.p_GetInt("frameSizeX"),t_tempList.p_GetInt("frameSizeY")));
		// The path comes from the list's "image" key plus the resource manager's image extension.
		this.m_image=bb_graphics.g_LoadImage("images/"+t_tempList.p_GetString("image")+"."+bb_icemonkey.g_eng.m_resourceManager.m_imageExtension,1,c_Image.m_DefaultFlags);
		if((t_tempList.m_list.p_Contains("filtered"))){
			t_autofiltered=t_tempList.p_GetBool("filtered");
		}
		t_width=t_tempList.p_GetInt("imageWidth");
		t_height=t_tempList.p_GetInt("imageHeight");
		// Frame counts use the declared imageWidth/imageHeight, not the loaded image size, and
		// integer division drops partial frames: width 100 with frameSizeX 32 gives 3 columns.
		// Frame sizes must be nonzero or the division throws.
		t_numFramesX=t_width/m_frameSize.m_x;
		t_numFramesY=t_height/m_frameSize.m_y;
		t_numFrames=t_numFramesX*t_numFramesY;
		// Filtering is only ever switched on here, never off.
		if(t_autofiltered){
			m_image.m_surface.SetFiltered(t_autofiltered);
		}
		if((t_tempList.m_list.p_Contains("blend"))){
			m_blend=t_tempList.p_GetInt("blend");
		}
		if((t_tempList.m_list.p_Contains("alpha"))){
			m_alpha=t_tempList.p_GetFloat("alpha");
		}
		if((t_tempList.m_list.p_Contains("zDepth"))){
			m_zDepth=t_tempList.p_GetFloat("zDepth");
		}
		// The handle defaults to the frame centre (a 32x32 frame gives 16,16) unless
		// handleX/handleY override it.
		t_hx=(float)(m_frameSize.m_x)*0.5f;
		t_hy=(float)(m_frameSize.m_y)*0.5f;
		if((t_tempList.m_list.p_Contains("handleX"))){
			t_hx=t_tempList.p_GetFloat("handleX");
		}
		if((t_tempList.m_list.p_Contains("handleY"))){
			t_hy=t_tempList.p_GetFloat("handleY");
		}
		m_image.p_SetHandle(t_hx,t_hy);
		this.m_handle=(new c_Vector2().m_Vector_new(t_hx,t_hy));
		t_x=0.0f;
		t_y=0.0f;
		if((t_tempList.m_list.p_Contains("offsetX"))){
			t_x=t_tempList.p_GetFloat("offsetX");
		}
		if((t_tempList.m_list.p_Contains("offsetY"))){
			t_y=t_tempList.p_GetFloat("offsetY");
		}
		this.m_offset=(new c_Vector2().m_Vector_new(t_x,t_y));
		// The presence of targetSizeX alone triggers reading both axes. Example: target 64, source
		// resolution 480, scaled screen 960 gives 64/480*960=128 pixels; divided by a frame of 32
		// this is a scale of 4.
		if((t_tempList.m_list.p_Contains("targetSizeX"))){
			this.m_targetSize=(new c_Size().m_Size_new(t_tempList.p_GetInt("targetSizeX"),t_tempList.p_GetInt("targetSizeY")));
			t_x2=this.m_targetSize.m_x;
			t_y2=this.m_targetSize.m_y;
			t_x2=t_x2/(float)(bb_icemonkey.g_eng.m_sourceResolution.m_x);
			t_y2=t_y2/(float)(bb_icemonkey.g_eng.m_sourceResolution.m_y);
			t_x2=t_x2*(float)(bb_icemonkey.g_eng.p_screenSizeScaled(0).m_x);
			t_y2=t_y2*(float)(bb_icemonkey.g_eng.p_screenSizeScaled(0).m_y);
			this.m_targetScale=(new c_Vector2().m_Vector_new(t_x2/(float)(this.m_frameSize.m_x),t_y2/(float)(this.m_frameSize.m_y)));
		}
		if((t_tempList.m_list.p_Contains("visiblecollision"))){
			this.m_visibleCollisionShape=bb_std_lang.as(c_ResourceShape.class,bb_icemonkey.g_eng.p_GetResource(t_tempList.p_GetString("visiblecollision"),false));
		}else{
			// The default visible shape is a frame-sized box offset by the handle's distance from
			// the centre, so a centred handle gives offset 0 and handleX 0 on a 32-wide frame
			// gives -16.
			this.m_visibleCollisionShape=(new c_ResourceShape().m_ResourceShape_new(this.m_frameSize.m_x,this.m_frameSize.m_y,new c_Vector2().m_Vector_new2()));
			this.m_visibleCollisionShape.m_offset.m_x=this.m_handle.m_x-((float)(this.m_frameSize.m_x)*0.5f);
			this.m_visibleCollisionShape.m_offset.m_y=this.m_handle.m_y-((float)(this.m_frameSize.m_y)*0.5f);
		}
		if((t_tempList.m_list.p_Contains("tilecollision"))){
			// The tile and actor shapes stay null when their keys are absent.
			this.m_tileCollisionShape=bb_std_lang.as(c_ResourceShape.class,bb_icemonkey.g_eng.p_GetResource(t_tempList.p_GetString("tilecollision"),false));
		}
		if((t_tempList.m_list.p_Contains("actorcollision"))){
			this.m_actorCollisionShape=bb_std_lang.as(c_ResourceShape.class,bb_icemonkey.g_eng.p_GetResource(t_tempList.p_GetString("actorcollision"),false));
		}
		if((t_tempList.m_list.p_Contains("alphatest"))){
			this.m_alphaTest=t_tempList.p_GetBool("alphatest");
		}
		// A frame's index is row*numFramesX+column; with 3 columns, frame 4 is column 1, row 1,
		// which gives the rect (32,32,32,32) for 32-pixel frames.
		if(t_numFrames>0){
			this.m_frames=new c_Rect[t_numFrames];
			t_f=0;
			for(int t_frameY=0;t_frameY<=t_numFramesY-1;t_frameY=t_frameY+1){
				for(int t_frameX=0;t_frameX<=t_numFramesX-1;t_frameX=t_frameX+1){
					this.m_frames[t_f]=(new c_Rect().m_Rect_new(this.m_frameSize.m_x*t_frameX,this.m_frameSize.m_y*t_frameY,this.m_frameSize.m_x,this.m_frameSize.m_y));
					t_f=t_f+1;
				}
			}
		}else{
			// When no whole frame fits, one frame covers the entire loaded image, so frame 0 is
			// always valid.
			this.m_frames=new c_Rect[1];
			this.m_frames[0]=(new c_Rect().m_Rect_new(0,0,this.m_image.m_width,this.m_image.m_height));
		}
		t_tempList.p_Clear();
		return this;
	}
	/**
	 * Only the base initialisation runs, so the image stays null and m_frames stays empty until
	 * fields are set by other code.
	 */
	public final c_ResourceTexture m_ResourceTexture_new3(){
		super.m_Resource_new();
		return this;
	}
	/**
	 * An alpha of -1 or a blend of -1 means "use this texture's own value". The final alpha is
	 * multiplied by the engine's global alpha, and each call increments the engine's render-call
	 * counter.
	 */
	public final void p_BeginRender(float t_pAlpha,int t_pBlend){
		bb_icemonkey.g_eng.m_renderCalls+=1;
		if(t_pAlpha==-1.0f){
			t_pAlpha=this.m_alpha;
		}
		if(t_pBlend==-1){
			t_pBlend=this.m_blend;
		}
		if(this.m_zDepth!=-2.0f){
			bb_icemonkey.g_eng.p_SetZDepth(this.m_zDepth);
		}
		bb_icemonkey.g_eng.p_SetAlphaValue(bb_icemonkey.g_eng.m_globalAlpha*t_pAlpha);
		bb_icemonkey.g_eng.p_SetAlphaFunction(this.m_alphaTest,516,0.0f);
		bb_icemonkey.g_eng.p_SetBlendMode(t_pBlend);
	}
	public final void p_Render2(float t_pScreenX,float t_pScreenY,int t_pFrame,float t_pRotation,float t_pScaleX,float t_pScaleY,float t_pAlpha,int t_pBlend){
		c_Rect t_frame=null;
		float t_sx=0.0f;
		float t_sy=0.0f;
		float t_x=0.0f;
		float t_y=0.0f;
		// t_pFrame must be within m_frames or the array access throws.
		t_frame=this.m_frames[t_pFrame];
		// Without a target scale, the engine scale factor is used; with one, it replaces the scale
		// factor, and the caller's scale multiplies in both cases.
		if(this.m_targetScale==null){
			t_sx=bb_icemonkey.g_eng.m_scaleFactor*t_pScaleX;
			t_sy=bb_icemonkey.g_eng.m_scaleFactor*t_pScaleY;
		}else{
			t_sx=this.m_targetScale.m_x*t_pScaleX;
			t_sy=this.m_targetScale.m_y*t_pScaleY;
		}
		p_BeginRender(t_pAlpha,t_pBlend);
		// The texture offset, screen position, layer offset and screen offset are summed, scaled,
		// then floored to whole pixels: (2+10.3+0+0)*2=24.6 becomes 24.
		t_x=(float)Math.floor((double)((this.m_offset.m_x+t_pScreenX+bb_icemonkey.g_eng.m_layerOffset.m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x)*bb_icemonkey.g_eng.m_scaleFactor));
		t_y=(float)Math.floor((double)((this.m_offset.m_y+t_pScreenY+bb_icemonkey.g_eng.m_layerOffset.m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y)*bb_icemonkey.g_eng.m_scaleFactor));
		bb_helper.g_DrawImageFast(this.m_image,t_x,t_y,t_pRotation,t_sx,t_sy,t_frame);
	}
	/**
	 * Convenience overload that unpacks the vector into Render2.
	 */
	public final void p_Render3(c_Vector2 t_pPosition,int t_pFrame,float t_pRotation,float t_pScaleX,float t_pScaleY,float t_pAlpha,int t_pBlend){
		p_Render2(t_pPosition.m_x,t_pPosition.m_y,t_pFrame,t_pRotation,t_pScaleX,t_pScaleY,t_pAlpha,t_pBlend);
	}
	/**
	 * Discards the image and drops the reference; later renders would pass a null image to the
	 * draw call.
	 */
	@Override
	public final void p_Release(){
		this.m_image.p_Discard();
		this.m_image=null;
	}
}
