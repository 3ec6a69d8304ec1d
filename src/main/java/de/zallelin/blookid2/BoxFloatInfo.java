/*
 * Reflection entry for a global boxing function. Its constructor hands the full name, zero flags,
 * return class and single parameter to c_FunctionInfo.
 */
package de.zallelin.blookid2;

/**
 * Takes one g__floatClass argument and returns g__classes[0]; needs FloatObjectClassInfo constructed
 * first.
 */
class BoxFloatInfo extends c_FunctionInfo{
	public final BoxFloatInfo m_BoxFloatInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.BoxFloat", 0, bb_reflection.g__classes[0], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
