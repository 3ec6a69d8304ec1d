package de.zallelin.blookid2;

/**
 * Reads g__floatClass at construction; before FloatObjectClassInfo is built, the parameter entry would be
 * null.
 */
class IntBoxFromFloatConstructor extends c_FunctionInfo{
	public final IntBoxFromFloatConstructor m_IntBoxFromFloatConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[11], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
