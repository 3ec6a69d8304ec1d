/*
 * Maps abstract controller actions onto Android input. p_IsPressed tests key codes and the axis
 * readings g_JoyX/g_JoyY(0,0) and (2,0) against a 0.5 threshold, while connection state and event
 * delivery are left to AndroidGameController. Before the callback passed to
 * p_SetGameControllerCallback goes to Init, it is wrapped in a c_GameControllerAndroidCallback,
 * which forwards the platform events to it.
 */
package de.zallelin.blookid2;

class c_GameControllerAndroid implements c_GameController{
	public final c_GameControllerAndroid m_GameControllerAndroid_new(){
		return this;
	}
	@Override
	public final void p_Update2(){
	}
	@Override
	public final boolean p_IsPressed( int action ){
		// Actions 0 to 3 are directional: a key or either axis past ±0.5 counts, so a reading of
		// -0.4 does not. Actions 4 to 8 test key codes only. Actions 4 and 7 share one key set, so
		// one press reports both. Any other action falls through to false.
		switch( action ){
		case 2:
			if( bb_input.g_KeyDown( 21 ) == 1 || bb_input.g_JoyX( 0, 0 ) < -0.5f || bb_input.g_JoyX( 2, 0 ) < -0.5f ){
				return true;
			}
			break;
		case 3:
			if( bb_input.g_KeyDown( 22 ) == 1 || bb_input.g_JoyX( 0, 0 ) > 0.5f || bb_input.g_JoyX( 2, 0 ) > 0.5f ){
				return true;
			}
			break;
		case 0:
			if( bb_input.g_KeyDown( 19 ) == 1 || bb_input.g_JoyY( 0, 0 ) < -0.5f || bb_input.g_JoyY( 2, 0 ) < -0.5f ){
				return true;
			}
			break;
		case 1:
			if( bb_input.g_KeyDown( 20 ) == 1 || bb_input.g_JoyY( 0, 0 ) > 0.5f || bb_input.g_JoyY( 2, 0 ) > 0.5f ){
				return true;
			}
			break;
		case 5:
			if( bb_input.g_KeyDown( 96 ) != 0 || bb_input.g_KeyDown( 189 ) != 0 || bb_input.g_KeyDown( 85 ) != 0 ){
				return true;
			}
			break;
		case 4:
			if( bb_input.g_KeyDown( 97 ) != 0 || bb_input.g_KeyDown( 190 ) != 0 ){
				return true;
			}
			break;
		case 6:
			if( bb_input.g_KeyDown( 96 ) != 0 || bb_input.g_KeyDown( 188 ) != 0 || bb_input.g_KeyDown( 189 ) != 0 || bb_input.g_KeyDown( 196 ) != 0 || bb_input.g_KeyDown( 85 ) != 0 || bb_input.g_KeyDown( 23 ) != 0 ){
				return true;
			}
			break;
		case 7:
			if( bb_input.g_KeyDown( 97 ) != 0 || bb_input.g_KeyDown( 190 ) != 0 ){
				return true;
			}
			break;
		case 8:
			if( bb_input.g_KeyDown( 108 ) != 0 || bb_input.g_KeyDown( 109 ) != 0 || bb_input.g_KeyDown( 197 ) != 0 || bb_input.g_KeyDown( 82 ) != 0 ){
				return true;
			}
			break;
		}
		return false;
	}
	@Override
	public final boolean p_IsConnected(){
		return AndroidGameController.IsConnected();
	}
	@Override
	public final void p_SetGameControllerCallback( c_GameControllerCallbackBase gameControllerCallback ){
		AndroidGameController.Init( new c_GameControllerAndroidCallback().m_GameControllerAndroidCallback_new( gameControllerCallback ) );
	}
}
