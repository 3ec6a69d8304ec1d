package de.zallelin.blookid2;

import android.app.Activity;

/** Stands in for Monkey's Android host glue BBAndroidGame: the platform game object holding the Activity. */
class BBAndroidGame extends BBGame{
	Activity _activity;

	/** Becomes the game BBGame.Game() returns. */
	BBAndroidGame(Activity activity){
		_activity=activity;
		_game=this;
	}

	static BBAndroidGame AndroidGame(){
		return (BBAndroidGame)_game;
	}

	Activity GetActivity(){
		return _activity;
	}
}
