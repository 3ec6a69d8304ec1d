/*
 * Describes a parameterless "new" whose result type is the class held at g__classes[12].
 */
package de.zallelin.blookid2;

class FloatBoxDefaultConstructor extends c_FunctionInfo{
	public final FloatBoxDefaultConstructor m_FloatBoxDefaultConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[12], new c_ClassInfo[0]);
		return this;
	}
}
