/*
 * Sentinel head node that points to itself both ways while empty.
 */
package de.zallelin.blookid2;

class c_HeadNode6 extends c_Node22{
	public final c_HeadNode6 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
