/*
 * Describes a parameterless "ToString" returning g__stringClass, which is read when this is
 * constructed.
 */
package de.zallelin.blookid2;

class StringBoxToStringMethod extends c_MethodInfo{
	public final StringBoxToStringMethod m_StringBoxToStringMethod_new(){
		super.m_MethodInfo_new("ToString", 0, bb_reflection.g__stringClass, new c_ClassInfo[0]);
		return this;
	}
}
