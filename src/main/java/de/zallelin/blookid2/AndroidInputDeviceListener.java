/*
 * Rescans for a controller on every device add, change or removal, and turns the result into
 * connect or disconnect notifications.
 */
package de.zallelin.blookid2;

import android.hardware.input.InputManager;

class AndroidInputDeviceListener implements InputManager.InputDeviceListener
{
	@Override
	public void onInputDeviceAdded(int deviceId)
	{
		AndroidGameController.DetermineDevice();
		// Connect is announced on every add, whether or not the added device qualified.
		AndroidGameController.OnConnect();
	}

	@Override
	public void onInputDeviceChanged(int deviceId)
	{
		AndroidGameController.DetermineDevice();
		if (!AndroidGameController.IsConnected()) {
			AndroidGameController.OnDisconnect();
		}
	}

	@Override
	public void onInputDeviceRemoved(int deviceId)
	{
		AndroidGameController.DetermineDevice();
		if (!AndroidGameController.IsConnected()) {
			AndroidGameController.OnDisconnect();
		}
	}

}
