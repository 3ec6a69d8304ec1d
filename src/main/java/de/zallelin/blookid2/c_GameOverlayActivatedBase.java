/*
 * Empty abstract base whose constructor only returns the instance.
 */
package de.zallelin.blookid2;

abstract class c_GameOverlayActivatedBase{
	public final c_GameOverlayActivatedBase m_GameOverlayActivatedBase_new(){
		return this;
	}
}
