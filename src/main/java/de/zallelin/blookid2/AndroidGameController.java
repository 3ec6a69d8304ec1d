/*
 * Tracks a single input device that looks like a gamepad or a button remote, and forwards connect,
 * disconnect and pause events to a registered callback. Init must run first: it stores the
 * callback, registers the device listener and picks an initial device. Later rescans are triggered
 * by that listener.
 */
package de.zallelin.blookid2;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;

class AndroidGameController
{
	static boolean SupportedByOS()
	{
		boolean _supported = false;
		try {
			Class.forName("android.hardware.input.InputManager");
		} catch (ClassNotFoundException e) {
			return _supported;
		}
		
		// Even when the class exists, support also requires SDK level 16 or higher.
		if (Build.VERSION.SDK_INT >= 16) {
			_supported = true;
		}
		
		return _supported;
	}
	
	static void Init(GameControllerAndroidCallbackBase _callback)
	{
		callback = _callback;
		
		InputManager im = (InputManager)BBAndroidGame.AndroidGame().GetActivity().getSystemService(Context.INPUT_SERVICE);
		// A null handler makes the listener run on the calling thread's looper. The callback is
		// stored before this, so any event can already reach it.
		im.registerInputDeviceListener(new AndroidInputDeviceListener(), null);
		
		DetermineDevice();
	}
	
	static boolean IsConnected()
	{
		return m_currentDeviceId > -1;
	}
	
	static void DetermineDevice()
	{
		// Resetting first means IsConnected reports false when no device qualifies. The first
		// qualifying id in the system's order wins.
		m_currentDeviceId = -1;
		m_currentInputDevice = null;
		int[] deviceIds = InputDevice.getDeviceIds();
		for (int deviceId : deviceIds) {
			if (TrySetDeviceAsCurrent(deviceId)) {
				break;
			}
		}
	}
	
	static boolean TrySetDeviceAsCurrent(int _deviceId)
	{
		boolean result = true;
		// If this id is already current, the lookup is skipped and true is returned, so a rescan
		// keeps the existing device.
		if (m_currentInputDevice == null || _deviceId != m_currentDeviceId) {
			InputDevice dev = InputDevice.getDevice(_deviceId);
			int sources = dev.getSources();
			
			final int joystickFlags = InputDevice.SOURCE_JOYSTICK | InputDevice.SOURCE_GAMEPAD;
			// Both the joystick and gamepad bits must be set; either one alone does not count.
			boolean isGamepad = (sources & joystickFlags) == joystickFlags;
			
			final int buttonFlags = InputDevice.SOURCE_CLASS_BUTTON | InputDevice.SOURCE_DPAD;
			// A remote needs button-class and dpad sources plus a non-alphabetic keyboard type.
			boolean isRemote = (sources & buttonFlags) == buttonFlags && dev.getKeyboardType() == InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC;
			if (isGamepad || isRemote) {
				m_currentDeviceId = _deviceId;
				m_currentInputDevice = dev;
			} else {
				result = false;
			}
		}
		return result;
	}
	
	static boolean IsAmazonFireTVRemoteControl()
	{
		boolean result = false;
		if (m_currentInputDevice != null) {
			final int buttonFlags = InputDevice.SOURCE_CLASS_BUTTON | InputDevice.SOURCE_DPAD;
			
			result = ((m_currentInputDevice.getSources() & buttonFlags) == buttonFlags) 
					&& (m_currentInputDevice.getKeyboardType() == InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC);
		}
		return result;
	}
	
	static void OnConnect()
	{
		if (callback != null) {
			callback.Connected();
		}
	}
	
	static void OnDisconnect()
	{
		if (callback != null) {
			callback.Disconnected();
		}
	}
	
	static void TogglePause()
	{
		if (callback != null) {
			callback.TogglePause();
		}
	}
	
	static GameControllerAndroidCallbackBase callback;
	static InputManager.InputDeviceListener inputDeviceListener;
	
	/**
	 * -1 means no device, and IsConnected depends on this sentinel.
	 */
	static int m_currentDeviceId = -1;
	static InputDevice m_currentInputDevice = null;
}
