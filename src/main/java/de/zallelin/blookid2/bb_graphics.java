/*
 * Colour, alpha and blend go to the render device at once. A new matrix is only stored and marked
 * dirty, and every draw calls p_Validate on the context before drawing. Nested transforms are
 * undone through a stack of six-float entries, and g_BeginRender resets the state at the start of
 * each frame.
 */
package de.zallelin.blookid2;

/**
 * The graphics module: colour, alpha, blend and the matrix live in g_context and go to the render device.
 */
class bb_graphics{
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	/**
	 * Starts a frame: identity matrix, white, opaque, alpha blending.
	 */
	public static int g_BeginRender(){
		// Resetting the stack pointer drops any pushes that a previous frame left unpopped.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		return 0;
	}
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(t_path);
		if(t_surf==null){
			return null;
		}
		c_Image t_image=new c_Image();
		t_image.m_surface=t_surf;
		// Frames lie side by side, so the width is integer-divided: a 100-pixel strip of 3 frames
		// gives 33, and a count of 0 throws ArithmeticException.
		t_image.m_width=t_surf.bitmap.getWidth()/t_frameCount;
		t_image.m_height=t_surf.bitmap.getHeight();
		return t_image;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		g_renderDevice.SetBlend(t_blend);
		return 0;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// 1 for any matrix other than exactly the identity, and 0 only for the identity.
		g_context.m_tformed=t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f ? 1 : 0;
		// Nothing is sent to the device here; the flag is left for the context to act on.
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Applies the transform after the current matrix.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// Composes as current times new. With a current scale of 2 and a translation of 10,0, tx
		// becomes 10*2+0+0 = 20, so the offset lies in the scaled space.
		return g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
	}
	/**
	 * Saves the matrix; 32 can be saved.
	 */
	public static int g_PushMatrix(){
		int t_sp=g_context.m_matrixSp;
		float[] t_stack=g_context.m_matrixStack;
		t_stack[t_sp+0]=g_context.m_ix;
		t_stack[t_sp+1]=g_context.m_iy;
		t_stack[t_sp+2]=g_context.m_jx;
		t_stack[t_sp+3]=g_context.m_jy;
		t_stack[t_sp+4]=g_context.m_tx;
		t_stack[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		float[] t_stack=g_context.m_matrixStack;
		// Restoring through g_SetMatrix also recomputes m_tformed and sets the dirty flag.
		g_SetMatrix(t_stack[t_sp+0],t_stack[t_sp+1],t_stack[t_sp+2],t_stack[t_sp+3],t_stack[t_sp+4],t_stack[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Fills the screen with the colour (0..255), ignoring the matrix.
	 */
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	/**
	 * The alignment places the text: 0 puts its left/top at x/y, 0.5 its middle, 1 its right/bottom.
	 */
	public static int g_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
		g_context.p_Validate();
		g_renderDevice.DrawText(t_text,t_x,t_y,t_xalign,t_yalign);
		return 0;
	}
	/**
	 * Draws the source rectangle of the image with its handle at x,y, rotated (degrees, counter-clockwise)
	 * and scaled about it.
	 */
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_PushMatrix();
		float t_cos=(float)Math.cos(t_rotation*bb_std_lang.D2R);
		float t_sin=(float)Math.sin(t_rotation*bb_std_lang.D2R);
		// The minus on the sine makes a positive angle turn the x axis upward on a y-down screen:
		// at 90 degrees, i becomes (0,-1).
		g_Transform(t_cos*t_scaleX,-t_sin*t_scaleX,t_sin*t_scaleY,t_cos*t_scaleY,t_x,t_y);
		// Applied after the rotation, so the handle offset is in image space and the handle point
		// lands exactly on x,y.
		g_Transform(1.0f,0.0f,0.0f,1.0f,-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		// Picks a strip frame: frame 2 of a 32-wide image with srcX 0 reads from x 64.
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_image.m_width*t_frame,t_srcY,t_srcWidth,t_srcHeight);
		g_PopMatrix();
		return 0;
	}
}
