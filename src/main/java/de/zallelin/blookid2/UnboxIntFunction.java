package de.zallelin.blookid2;

/**
 * Takes one g__classes[0] argument and returns g__intClass, read at construction.
 */
class UnboxIntFunction extends c_FunctionInfo{
	public final UnboxIntFunction m_UnboxIntFunction_new(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxInt", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
		return this;
	}
}
