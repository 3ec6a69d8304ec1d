/*
 * Handles a purchase result code. It always hides the activity indicator, then shows an error,
 * success or cancel message for -1, 0 or 1, and only success stores and saves IS_PAID.
 */
package de.zallelin.blookid2;

class c_RemoveAdsCompleteCallback implements c_Callback{
	public c_RemoveAdsCompleteCallback(){
	}
	public final c_RemoveAdsCompleteCallback m_RemoveAdsCompleteCallback_new(){
		return this;
	}
	@Override
	public final void p_call(Object t__object,int t__meta){
		// The first three cases dereference t_menuState, so game state 1 must be a c_MenuState
		// whenever one of them runs.
		c_MenuState t_menuState=bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1));
		bb_blooLogic.g_ACTIVITY_INDICATOR.p_Hide2(true);
		switch(t__meta){
		case -1:
			bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_IAP_ERROR",t_menuState.m_buttonThankYouMessageCallback,new int[]{2});
			break;
		case 0:
			// Stores IS_PAID and saves before refreshing the menu's star count and world images
			// and showing the success message.
			bb_blooLogic.g_DATA.p_Set5("IS_PAID",true);
			bb_blooLogic.g_DATA.p_Save();
			t_menuState.p_UpdateStarCount();
			t_menuState.p_UpdateWorldViewImages();
			bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_IAP_SUCCESS",t_menuState.m_buttonThankYouMessageCallback,new int[]{2});
			break;
		case 1:
			bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_IAP_CANCEL",t_menuState.m_buttonThankYouMessageCallback,new int[]{2});
			break;
		default:
			// Any other code shows no message and instead activates and shows render layers "25"
			// and "24".
			bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",true,true);
			bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",true,true);
		}
	}
}
