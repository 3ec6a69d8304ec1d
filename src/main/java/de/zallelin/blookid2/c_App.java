/*
 * Base application hook. The constructor registers this instance as bb_app.g__app and builds the
 * graphics and input devices for the display size in pixels. The lifecycle methods do nothing and
 * return 0 unless a subclass overrides them; the exception is back, which closes the app.
 */
package de.zallelin.blookid2;

import android.util.DisplayMetrics;

/**
 * The app the platform runs: OnCreate once, then OnUpdate and OnRender at the update rate; suspend, resume,
 * back and close are passed on.
 */
class c_App{
	/**
	 * Becomes the running app and sets up the devices for the screen's size.
	 */
	public final c_App m_App_new(){
		bb_app.g__app=this;
		DisplayMetrics t_metrics=BBAndroidGame.AndroidGame().GetActivity().getResources().getDisplayMetrics();
		bb_app.g__devWidth=t_metrics.widthPixels;
		bb_app.g__devHeight=t_metrics.heightPixels;
		// The same graphics object serves as both the graphics device and the render device.
		bb_graphics.g_device=new gxtkGraphics(bb_app.g__devWidth,bb_app.g__devHeight);
		bb_graphics.g_renderDevice=bb_graphics.g_device;
		bb_input.g_device=new BBInputDevice();
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnBack(){
		// Back ends the app through p_OnClose, so overriding p_OnClose also changes what back
		// does.
		p_OnClose();
		return 0;
	}
	public int p_OnClose(){
		bb_app.g_EndApp();
		return 0;
	}
}
