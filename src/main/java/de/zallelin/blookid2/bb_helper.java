/*
 * Stateless helpers. The easing and movement functions scale their steps by the engine's m_sync,
 * and the angle and rotation helpers share the convention of sine along x.
 */
package de.zallelin.blookid2;

/**
 * Engine helper functions: easing, angles, rectangles, arrays, texts, debug output and the sprite draw.
 */
class bb_helper{
	/**
	 * Eases t_cur toward t_target by t_factor of the gap per time unit (sync 0.1 a frame at 60 Hz).
	 */
	public static float g_CalcInterpolate(float t_cur,float t_target,float t_factor){
		// Example: cur 0, target 10, factor 0.1 and sync 1 give 1. A factor times sync above 1
		// overshoots the target.
		return t_cur+(t_target-t_cur)*t_factor*bb_icemonkey.g_eng.m_sync;
	}
	/**
	 * Moves t_cur toward t_target by t_step per time unit, stopping on the target.
	 */
	public static float g_CalcMoveTo(float t_cur,float t_target,float t_step){
		float t_move=t_step*bb_icemonkey.g_eng.m_sync;
		if(t_cur<t_target){
			// Min and Max stop at the target, and equal values return the target unchanged.
			return bb_math2.g_Min2(t_cur+t_move,t_target);
		}
		return bb_math2.g_Max2(t_cur-t_move,t_target);
	}
	/**
	 * Angle in degrees, 0 to below 360, whose sine is along x and cosine along y, as the sin/cos tables use it.
	 */
	public static float g_GetAngleFromDirection(float t_dx,float t_dy){
		// The arguments are swapped from the usual atan2(y,x): (1,0) gives 90, (0,-1) gives 180,
		// and (-1,0) gives -90, which becomes 270 below.
		float t_a=(float)(Math.atan2(t_dx,t_dy)/bb_std_lang.D2R);
		if(t_a<0.0f){
			t_a+=360.0f;
		}
		return t_a;
	}
	public static int g_GetDirFromXVelocity(float t_vx){
		if(t_vx<0.0f){
			// Zero velocity gives 1, like a positive one.
			return -1;
		}
		return 1;
	}
	/**
	 * Whether the point lies in the rectangle with top-left (t_x,t_y); the right and bottom edges are outside.
	 */
	public static boolean g_PointInRect(float t_px,float t_py,float t_x,float t_y,float t_w,float t_h){
		return t_px>=t_x && t_px<t_x+t_w && t_py>=t_y && t_py<t_y+t_h;
	}
	/**
	 * Writes to t_out the offset (t_x,t_y) as a sprite drawn with this rotation and mirror (t_facing) places it.
	 */
	public static void g_RotatePoint(float t_x,float t_y,float t_angle,float t_facing,c_Vector2 t_out){
		float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
		// Mirrored before rotating: (1,0) at angle 90 gives (0,-1), and with facing -1 it gives
		// (0,1).
		t_x*=t_facing;
		t_out.m_x=t_x*t_c+t_y*t_s;
		t_out.m_y=-t_x*t_s+t_y*t_c;
	}
	public static void g_RotatePoint2(c_Vector2 t_p,float t_angle,float t_facing,c_Vector2 t_out){
		g_RotatePoint(t_p.m_x,t_p.m_y,t_angle,t_facing,t_out);
	}
	/**
	 * Array indexed [y][x].
	 */
	public static int[][] g_Init2DArray(c_Size t_size){
		return new int[t_size.m_y][t_size.m_x];
	}
	/**
	 * "m:ss", with hundredths ("m:ss.hh") when t_fraction is set.
	 */
	public static String g_ConvertMillisecondsToString(int t_ms,boolean t_fraction){
		// Example: 125340 ms gives 2, 12%6 = 0 and 125%10 = 5, so "2:05"; minutes are not capped
		// at 59.
		String t_text=String.valueOf(t_ms/60000)+":"+String.valueOf(t_ms/10000%6)+String.valueOf(t_ms/1000%10);
		if(t_fraction){
			// Continuing: 1253%10 = 3 and 12534%10 = 4 give "2:05.34". The rest is truncated, not
			// rounded.
			t_text=t_text+"."+String.valueOf(t_ms/100%10)+String.valueOf(t_ms/10%10);
		}
		return t_text;
	}
	public static void g_DebugOut(String t_msg,String[] t_args){
		bb_std_lang.print(t_msg);
	}
	public static void g_DebugOutSeparator(){
		bb_std_lang.print("----------------------------------------");
	}
	/**
	 * Language constant to the lowercase name used in the header of the loca file.
	 */
	public static String g_LanguageConstToLocale(int t_lang){
		// Only constants 0 to 4 work; others throw ArrayIndexOutOfBoundsException.
		return new String[]{"en","de","fr","es","it"}[t_lang];
	}
	public static boolean g_FileExistsInData(String t_path){
		// Loads the whole file to check, and an empty file counts as absent.
		return bb_app.g_LoadString(t_path).length()>0;
	}
	/**
	 * Draws the part t_frame of the image at device pixel (t_x,t_y), rotated and scaled about its handle.
	 */
	public static void g_DrawImageFast(c_Image t_image,float t_x,float t_y,float t_rot,float t_sx,float t_sy,c_Rect t_frame){
		// Frame index 0 means the rectangle is used as given, with no strip offset.
		bb_graphics.g_DrawImageRect2(t_image,t_x,t_y,t_frame.m_x,t_frame.m_y,t_frame.m_w,t_frame.m_h,t_rot,t_sx,t_sy,0);
	}
}
