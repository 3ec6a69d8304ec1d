/*
 * Describes a parameterless "ToFloat" that returns g__floatClass, which is read when constructed.
 */
package de.zallelin.blookid2;

class FloatBoxToFloatMethod extends c_MethodInfo{
	public final FloatBoxToFloatMethod m_FloatBoxToFloatMethod_new(){
		super.m_MethodInfo_new("ToFloat", 0, bb_reflection.g__floatClass, new c_ClassInfo[0]);
		return this;
	}
}
