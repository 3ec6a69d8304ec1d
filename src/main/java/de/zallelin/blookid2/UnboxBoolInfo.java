/*
 * Reflection entry for the bool unboxing function. Every class reference is taken from the shared
 * globals when its constructor runs.
 */
package de.zallelin.blookid2;

/**
 * Takes one g__classes[0] argument; g__boolClass must be assigned before construction or the
 * return entry is null.
 */
class UnboxBoolInfo extends c_FunctionInfo{
	public final UnboxBoolInfo m_UnboxBoolInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxBool", 0, bb_reflection.g__boolClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
