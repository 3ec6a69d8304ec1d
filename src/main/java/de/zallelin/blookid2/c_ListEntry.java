/*
 * Holds a single String value; m_ListEntry_new2 leaves the field's initial value in place.
 */
package de.zallelin.blookid2;

class c_ListEntry extends Object{
	String m_value="";
	public final c_ListEntry m_ListEntry_new(String t_value){
		this.m_value=t_value;
		return this;
	}
	public final c_ListEntry m_ListEntry_new2(){
		return this;
	}
}
