/*
 * Tree node mapping an int to a c_AnimatedSprite. m_Node_new fills key, value, colour and parent
 * and returns this, and the left and right children start null.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by int holding a c_AnimatedSprite.
 */
class c_Node43 {
	int m_key = 0;
	c_Node43 m_right = null;
	c_Node43 m_left = null;
	c_AnimatedSprite m_value = null;
	int m_color = 0;
	c_Node43 m_parent = null;
	public final c_Node43 m_Node_new(int t_key, c_AnimatedSprite t_value, int t_color, c_Node43 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
