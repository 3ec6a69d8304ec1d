package de.zallelin.blookid2;

/**
 * Reads g__floatClass at construction, so FloatObjectClassInfo must already exist.
 */
class StringBoxFromFloatConstructor extends c_FunctionInfo{
	public final StringBoxFromFloatConstructor m_StringBoxFromFloatConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[13], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
