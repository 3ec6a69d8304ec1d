/*
 * A GUI entity holding links to its left, right, above and below neighbours, plus an optional
 * action element and a connected element. p_SetLinks2 sets the links and marks m_hasAction.
 * p_GetLink maps side 0 to above, 1 to below, 2 to left and 3 to right, and any other value to
 * null; p_HasLink is true only for a non-null link.
 */
package de.zallelin.blookid2;

class c_GUIElement extends c_Entity
{
	boolean m_enabled = true;
	c_GUIElement m_left = null;
	c_GUIElement m_right = null;
	c_GUIElement m_above = null;
	c_GUIElement m_below = null;
	boolean m_hasAction = false;
	c_GUIElement m_action = null;
	c_GUIElement m_connectedTo = null;
	
	public final c_GUIElement m_GUIElement_new()
	{
		super.m_Entity_new();
		return this;
	}
	public final void p_SetLinks(c_GUIElement t__left, c_GUIElement t__right, c_GUIElement t__above, c_GUIElement t__below)
	{
		m_left = t__left;
		m_right = t__right;
		m_above = t__above;
		m_below = t__below;
	}
	public final void p_SetLinks2(c_GUIElement t__left, c_GUIElement t__right, c_GUIElement t__above, c_GUIElement t__below, c_GUIElement t__action)
	{
		p_SetLinks(t__left, t__right, t__above, t__below);
		m_hasAction = true;
		m_action = t__action;
	}
	public final c_GUIElement p_GetLink(int t__side)
	{
		return t__side == 2 ? m_left : t__side == 3 ? m_right : t__side == 0 ? m_above : t__side == 1 ? m_below : null;
	}
	public final boolean p_HasLink(int t__side)
	{
		return p_GetLink(t__side) != null;
	}
}
