/*
 * Modal dialog layer that pauses the engine under the "messagebox" key, shows a localized text
 * with some mix of yes, no and ok buttons, and reports the pressed button to a callback supplied
 * by the caller. The constructor builds every widget once, registers the layer as "MESSAGEBOX" and
 * leaves it hidden. p_Show3 configures the layer and reveals it, and p_Hide2 unpauses under the
 * same key and hides it. The layer keeps updating while the engine is paused, which is what lets
 * its buttons respond during the pause it creates.
 */
package de.zallelin.blookid2;

class c_MessageBox extends c_RenderLayer {

	c_ButtonTextured m_buttonNo = null;
	c_ButtonTextured m_buttonYes = null;

	c_ButtonTextured m_buttonOk = null;
	c_TextLabel m_labelText = null;
	c_Sprite m_background = null;

	public final void p_Show3(String textID, c_Callback callback, int[] buttons) {
		// Pause and unpause share the "messagebox" key, so p_Hide2 releases exactly this pause.
		bb_icemonkey.g_eng.p_Pause("messagebox");
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonNo);
		this.m_isActive = true;
		this.m_isVisible = true;
		this.m_buttonYes.m_isVisible = false;
		this.m_buttonNo.m_isVisible = false;
		this.m_buttonOk.m_isVisible = false;
		// button types: 0 = yes, 1 = no, 2 = ok
		for (int i = 0;i <= bb_std_lang.length(buttons)-1; i = i + 1) {
			int buttonType = buttons[i];
			if (buttonType == 0) {
				this.m_buttonYes.m_isVisible = true;
				this.m_buttonYes.m_isActive = true;
			} else {
				if (buttonType == 1) {
					this.m_buttonNo.m_isVisible = true;
					this.m_buttonNo.m_isActive = true;
					bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonNo, true);
				} else {
					if (buttonType == 2) {
						this.m_buttonOk.m_isVisible = true;
						this.m_buttonOk.m_isActive = true;
						bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonOk, true);
					}
				}
			}
		}
		// Yes reports meta 0 while no and ok both report 1, so a callback cannot tell ok from no
		// by meta alone.
		this.m_buttonYes.p_SetCallback(callback, 0);
		this.m_buttonNo.p_SetCallback(callback, 1);
		this.m_buttonOk.p_SetCallback(callback, 1);
		this.m_labelText.p_SetTextID2(textID, false);
	}
	public final void p_Hide2(boolean fade) {
		bb_icemonkey.g_eng.p_Unpause("messagebox");
		this.m_isActive = false;
		this.m_isVisible = false;
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
	}
	public final c_MessageBox m_MessageBox_new() {
		super.m_RenderLayer_new(0, false, false, false, 0, 1);
		// Resources requested from here until the flag is cleared at the end of the constructor
		// are loaded with the permanent flag set.
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent = true;
		this.m_isVisible = false;
		this.m_updateEvenIfPaused = true;
		bb_icemonkey.g_eng.p_AddRenderLayer("MESSAGEBOX", this);
		// Dim overlay over the whole device area, placed at the negated screen offset and grown by
		// one pixel on each side so no edge is left uncovered.
		c_Panel p = new c_Panel().m_Panel_new(new c_Vector2().m_Vector_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x-1.0f, -bb_icemonkey.g_eng.p_screenOffset(0).m_y-1.0f), new c_Size().m_Size_new((int)(bb_icemonkey.g_eng.p_deviceSize(0).m_x+2.0f), (int)(bb_icemonkey.g_eng.p_deviceSize(0).m_y+2.0f)));
		p.p_SetColor(bb_color.g_BLACK, 0.75f);
		this.p_Add2(p, false);
		this.m_background = new c_Sprite().m_Sprite_new("messagebox.texture");
		this.m_background.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f;
		this.m_background.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f;
		this.p_Add2(this.m_background, false);
		this.m_buttonYes = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.4f), (int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.6f), null, "button_yes.texture", "menufont.font", "MESSAGEBOX_YES", -1);
		this.m_buttonNo = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.6f), (int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.6f), null, "button_no.texture", "menufont.font", "MESSAGEBOX_NO", -1);
		this.m_buttonOk = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f), (int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.6f), null, "button_yes.texture", "menufont.font", "MESSAGEBOX_OK", -1);
		// Yes and no are linked to each other for focus navigation; ok is given no links.
		this.m_buttonYes.p_SetLinks(null, this.m_buttonNo, null, null);
		this.m_buttonNo.p_SetLinks(this.m_buttonYes, null, null, null);
		this.m_labelText = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f, bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.4f-4.0f, "MESSAGEBOX_ERASE", "menufont.font", 1);
		this.p_Add2(this.m_labelText, false);
		this.p_Add2(this.m_buttonYes, false);
		this.p_Add2(this.m_buttonNo, false);
		this.p_Add2(this.m_buttonOk, false);
		// Fetched only to preload the button sounds while the permanent flag is still set.
		bb_icemonkey.g_eng.p_GetResource("button.sound", false);
		bb_icemonkey.g_eng.p_GetResource("button_focused.sound", false);
		this.m_isActive = false;
		this.m_isVisible = false;
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent = false;
		return this;
	}
}
