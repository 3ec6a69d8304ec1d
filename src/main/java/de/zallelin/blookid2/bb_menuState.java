/*
 * Opens one of three links: on mobile, the OS link if helper can open it, otherwise the mobile
 * link; elsewhere, always the web link.
 */
package de.zallelin.blookid2;

class bb_menuState {
	public static void g_OpenUrlInAppMobileOrWeb(String strOS, String strMobile, String strWeb) {
		if (bb_icemonkey.g_eng.m_isMobile) {
			if (helper.CanOpenURL(strOS)) {
				bb_app.g_OpenUrl(strOS);
			} else {
				bb_app.g_OpenUrl(strMobile);
			}
		} else {
			bb_app.g_OpenUrl(strWeb);
		}
	}
}
