package de.zallelin.blookid2;

/** Stands in for Monkey's native input device BBInputDevice: the key, touch and joystick state the Activity feeds. */
class BBInputDevice{
	/** Down flags by Android key code. */
	boolean[] keyDown=new boolean[512];
	/** Touches by pointer id, in device pixels. */
	boolean[] touchDown=new boolean[32];
	float[] touchX=new float[32];
	float[] touchY=new float[32];
	/** Axes of joystick unit 0: [0] left stick, [1] right stick, [2] hat. */
	c_JoyState joy=new c_JoyState().m_JoyState_new();
}
