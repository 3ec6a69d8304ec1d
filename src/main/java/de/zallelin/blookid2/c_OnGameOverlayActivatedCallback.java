/*
 * Concrete subclass of c_GameOverlayActivatedBase whose constructor runs only the base
 * initialiser.
 */
package de.zallelin.blookid2;

class c_OnGameOverlayActivatedCallback extends c_GameOverlayActivatedBase {
	c_OnGameOverlayActivatedCallback() {
	}
	public final c_OnGameOverlayActivatedCallback m_OnGameOverlayActivatedCallback_new() {
		super.m_GameOverlayActivatedBase_new();
		return this;
	}
}
