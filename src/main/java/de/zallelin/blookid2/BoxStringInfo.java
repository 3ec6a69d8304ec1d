/*
 * Reflection entry for the string boxing function. Like the other function infos, it is built by
 * one chained constructor call that returns itself.
 */
package de.zallelin.blookid2;

/**
 * Takes one g__stringClass argument and returns g__classes[0]; needs StringObjectClassInfo built first.
 */
class BoxStringInfo extends c_FunctionInfo{
	public final BoxStringInfo m_BoxStringInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.BoxString", 0, bb_reflection.g__classes[0], new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
