/*
 * Sentinel head node, linked to itself so a new list has no entries.
 */
package de.zallelin.blookid2;

class c_HeadNode8 extends c_Node25{
	public final c_HeadNode8 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
