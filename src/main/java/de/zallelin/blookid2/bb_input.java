/*
 * Reads the shared BBInputDevice that MonkeyGame's callbacks fill and turns pressed states into 1
 * or 0. Every query sees the latest event handled.
 */
package de.zallelin.blookid2;

/**
 * The input module: keys by Android key code, touches 0..31 in device pixels (the mouse is touch 0) and
 * joystick unit 0. Out-of-range keys and touches read as up at 0,0.
 */
class bb_input{
	static BBInputDevice g_device;
	public static int g_KeyDown(int t_key){
		// Key code 0 reads as up, as does anything from 512 on.
		return t_key>0 && t_key<512 && g_device.keyDown[t_key] ? 1 : 0;
	}
	public static int g_TouchDown(int t_index){
		return t_index>=0 && t_index<32 && g_device.touchDown[t_index] ? 1 : 0;
	}
	public static float g_TouchX(int t_index){
		return t_index>=0 && t_index<32 ? g_device.touchX[t_index] : 0.0f;
	}
	public static float g_TouchY(int t_index){
		return t_index>=0 && t_index<32 ? g_device.touchY[t_index] : 0.0f;
	}
	public static int g_MouseDown(int t_button){
		// Any button other than 0 reads as up.
		return t_button==0 ? g_TouchDown(0) : 0;
	}
	public static float g_MouseX(){
		return g_TouchX(0);
	}
	public static float g_MouseY(){
		return g_TouchY(0);
	}
	/**
	 * Axis index 0 left stick, 1 right stick, 2 hat; -1 left .. 1 right. Only unit 0 is fed.
	 */
	public static float g_JoyX(int t_index,int t_unit){
		// The index is used directly and must be 0 to 2.
		return t_unit==0 ? g_device.joy.m_joyx[t_index] : 0.0f;
	}
	/**
	 * -1 up .. 1 down.
	 */
	public static float g_JoyY(int t_index,int t_unit){
		return t_unit==0 ? g_device.joy.m_joyy[t_index] : 0.0f;
	}
}
