package de.zallelin.blookid2;

/**
 * Reads g__intClass at construction, so IntObjectClassInfo must already exist.
 */
class StringBoxFromIntConstructor extends c_FunctionInfo{
	public final StringBoxFromIntConstructor m_StringBoxFromIntConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[13], new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
