package de.zallelin.blookid2;

/** Stands in for Monkey's host glue BBGame: the one platform game object of the running program. */
class BBGame{
	static BBGame _game;

	static BBGame Game(){
		return _game;
	}
}
