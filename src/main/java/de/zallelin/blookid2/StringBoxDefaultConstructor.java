/*
 * Describes a parameterless "new" whose result type is the class held at g__classes[13].
 */
package de.zallelin.blookid2;

class StringBoxDefaultConstructor extends c_FunctionInfo{
	public final StringBoxDefaultConstructor m_StringBoxDefaultConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[13], new c_ClassInfo[0]);
		return this;
	}
}
