package de.zallelin.blookid2;

/**  Default implementation for the game controller events.
 * 
 */
class GameControllerAndroidCallbackBase {

	/** Default implementation.
	 * 
	 */
	void TogglePause(){
		
	}
	/** Default implementation.
	 * 
	 */
	void Connected(){
		
	}
	/** Default implementation.
	 * 
	 */
	void Disconnected(){
		
	}
	
}
