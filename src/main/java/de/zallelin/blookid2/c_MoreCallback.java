/*
 * Opens a publisher search in the store that matches the engine's platform code (0, 1, 3 or 4);
 * any other code opens nothing, and meta is ignored.
 */
package de.zallelin.blookid2;

class c_MoreCallback implements c_Callback {

	public final c_MoreCallback m_MoreCallback_new() {
		return this;
	}
	public final void p_call(Object caller, int i) {
		if (bb_icemonkey.g_eng.m_platform == 0) {
			bb_app.g_OpenUrl("http://more-games.example/");
		} else {
			if (bb_icemonkey.g_eng.m_platform == 1) {
				bb_app.g_OpenUrl("market://search?q=pub:ExampleStudio");
			} else {
				if (bb_icemonkey.g_eng.m_platform == 3) {
					bb_app.g_OpenUrl("zune:search?publisher=Example%20Publisher");
				} else {
					if (bb_icemonkey.g_eng.m_platform == 4) {
						bb_app.g_OpenUrl("ms-windows-store:search?publisher=Example%20Publisher");
					}
				}
			}
		}
	}
}
