/*
 * ClassInfo placeholder named "?", built with 0, null and an empty ClassInfo array.
 */
package de.zallelin.blookid2;

//Extends ClassInfo
//${TRANSCODE_BEGIN}

class c_UnknownClass extends c_ClassInfo{
	public final c_UnknownClass m_UnknownClass_new(){
		super.m_ClassInfo_new("?",0,null,new c_ClassInfo[0]);
		return this;
	}
}
//${TRANSCODE_END}
