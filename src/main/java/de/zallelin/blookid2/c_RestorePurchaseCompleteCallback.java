/*
 * Handles the result of a restore-purchases request. It first hides the activity indicator, then
 * picks a message by result code: -1 shows an error and 1 shows a cancel. On 0 it checks the
 * returned product list for the named product, sets and saves IS_PAID if found, and otherwise
 * reports that nothing was restored. Any other code shows no message.
 */
package de.zallelin.blookid2;

class c_RestorePurchaseCompleteCallback implements c_Callback{
	public c_RestorePurchaseCompleteCallback(){
	}
	public final c_RestorePurchaseCompleteCallback m_RestorePurchaseCompleteCallback_new(){
		return this;
	}
	@Override
	public final void p_call(Object t_pRes,int t_pCode){
		c_MenuState t_iapGameState=null;
		// Assumes game state 1 is a c_MenuState; its thank-you callback closes every message shown
		// here.
		t_iapGameState=bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1));
		bb_blooLogic.g_ACTIVITY_INDICATOR.p_Hide2(true);
		if(t_pCode==-1){
			bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_IAP_ERROR",t_iapGameState.m_buttonThankYouMessageCallback,new int[]{2});
		}else{
			if(t_pCode==0){
				// The result is only cast to a product list on code 0.
				if(bb_std_lang.as(c_ProductList.class,t_pRes).p_ContainsProduct("de.zallelin.blookid2.removeads")){
					bb_blooLogic.g_DATA.p_Set5("IS_PAID",true);
					bb_blooLogic.g_DATA.p_Save();
					bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_IAP_SUCCESS",t_iapGameState.m_buttonThankYouMessageCallback,new int[]{2});
				}else{
					bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_IAP_NO_RESTORE",t_iapGameState.m_buttonThankYouMessageCallback,new int[]{2});
				}
			}else{
				if(t_pCode==1){
					bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_IAP_CANCEL",t_iapGameState.m_buttonThankYouMessageCallback,new int[]{2});
				}
			}
		}
	}
}
