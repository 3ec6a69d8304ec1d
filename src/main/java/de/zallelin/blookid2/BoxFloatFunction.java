package de.zallelin.blookid2;

/**
 * Takes one g__floatClass argument and returns g__classes[0]; needs FloatBoxClass constructed
 * first.
 */
class BoxFloatFunction extends c_FunctionInfo{
	public final BoxFloatFunction m_BoxFloatFunction_new(){
		super.m_FunctionInfo_new("monkey.boxes.BoxFloat", 0, bb_reflection.g__classes[0], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
