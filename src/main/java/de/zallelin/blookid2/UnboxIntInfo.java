/*
 * Reflection entry for the int unboxing function. g__intClass must already be set when the
 * constructor runs.
 */
package de.zallelin.blookid2;

/**
 * Takes one g__classes[0] argument and returns g__intClass, read at construction.
 */
class UnboxIntInfo extends c_FunctionInfo{
	public final UnboxIntInfo m_UnboxIntInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxInt", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
