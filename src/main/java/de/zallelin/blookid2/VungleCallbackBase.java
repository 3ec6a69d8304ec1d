package de.zallelin.blookid2;

/**  Default implementation for the ads event listener interface.
 * 
 */
class VungleCallbackBase {

	/** Default implementation.
	 * 
	 */
	void AdClosed(){
		
	}

}
