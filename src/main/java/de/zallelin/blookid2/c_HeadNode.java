/*
 * Sentinel head node: succ and pred point to itself, so a new list starts empty.
 */
package de.zallelin.blookid2;

class c_HeadNode extends c_Node4{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
