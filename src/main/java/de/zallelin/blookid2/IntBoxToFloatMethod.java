/*
 * Describes a parameterless "ToFloat" returning g__floatClass, which must be assigned before this
 * is constructed.
 */
package de.zallelin.blookid2;

class IntBoxToFloatMethod extends c_MethodInfo{
	public final IntBoxToFloatMethod m_IntBoxToFloatMethod_new(){
		super.m_MethodInfo_new("ToFloat", 0, bb_reflection.g__floatClass, new c_ClassInfo[0]);
		return this;
	}
}
