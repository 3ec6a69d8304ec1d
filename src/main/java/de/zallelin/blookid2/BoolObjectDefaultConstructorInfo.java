/*
 * Reflection entry for a constructor, built by one chained call that passes name, zero flags,
 * return class and parameter list to c_FunctionInfo.
 */
package de.zallelin.blookid2;

/**
 * Zero-argument "new" returning g__classes[10]; the empty array means no parameters.
 */
class BoolObjectDefaultConstructorInfo extends c_FunctionInfo{
	public final BoolObjectDefaultConstructorInfo m_BoolObjectDefaultConstructorInfo_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[10], new c_ClassInfo[0]);
		return this;
	}
}
