/*
 * A list that keeps a single enumerator over itself, created once when the list is built.
 */
package de.zallelin.blookid2;

class c_CollisionGroup extends c_List11
{
	c_Enumerator10 m_enum;
	public final c_CollisionGroup m_CollisionGroup_new()
	{
		super.m_List_new();
		this.m_enum = this.p_ObjectEnumerator();
		return this;
	}

	public c_CollisionGroup()
	{
		this.m_enum = null;
	}

}
