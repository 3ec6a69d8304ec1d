/*
 * Static functions for platform services, each reaching the Activity through BBAndroidGame. The
 * app object, device size and update rate are plain statics written elsewhere. MonkeyGame's frame
 * loop reads the update rate anew on every frame.
 */
package de.zallelin.blookid2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app module: device size, clock, data files, saved state and the update rate the Activity runs the
 * app at.
 */
class bb_app{
	static c_App g__app;
	static Object g__delegate;
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	/**
	 * Updates per second; 0 stops the updates.
	 */
	static int g__updateRate;
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	/**
	 * Milliseconds since the device booted.
	 */
	public static int g_Millisecs(){
		// The cast keeps the low 32 bits, so after about 24.8 days of uptime (2^31 ms) the value
		// turns negative.
		return (int)SystemClock.uptimeMillis();
	}
	/**
	 * The data file's text (UTF-8), or "" when there is no such file.
	 */
	public static String g_LoadString(String t_path){
		try(InputStream t_in=BBAndroidGame.AndroidGame().GetActivity().getAssets().open(t_path)){
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			byte[] t_buf=new byte[4096];
			for(int t_n=t_in.read(t_buf);t_n!=-1;t_n=t_in.read(t_buf)){
				t_out.write(t_buf,0,t_n);
			}
			return t_out.toString("UTF-8");
		}catch(IOException t_ex){
			return "";
		}
	}
	/**
	 * The state last saved, or "" when none was.
	 */
	public static String g_LoadState(){
		// Mode 0 is the private preferences file of this Activity.
		return BBAndroidGame.AndroidGame().GetActivity().getPreferences(0).getString(".monkeystate","");
	}
	public static int g_SaveState(String t_state){
		BBAndroidGame.AndroidGame().GetActivity().getPreferences(0).edit().putString(".monkeystate",t_state).commit();
		return 0;
	}
	public static int g_OpenUrl(String t_url){
		BBAndroidGame.AndroidGame().GetActivity().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(t_url)));
		return 0;
	}
	public static int g_EndApp(){
		// finish leads Android to call onPause and onDestroy, which report OnSuspend and OnClose.
		BBAndroidGame.AndroidGame().GetActivity().finish();
		return 0;
	}
	public static int g_SetUpdateRate(int t_hertz){
		// Takes effect at the next frame's delay; setting 0 stops the loop until the Activity
		// resumes.
		g__updateRate=t_hertz;
		return 0;
	}
}
