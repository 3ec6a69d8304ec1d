package de.zallelin.blookid2;

/** Stands in for Monkey's Android sound sample gxtkSample: holds no sound; nothing is played. */
class gxtkSample{
	/**
	 * Empty here: nothing is released.
	 */
	void Discard(){
	}
}
