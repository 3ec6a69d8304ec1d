package de.zallelin.blookid2;

/**
 * Reads g__intClass at construction; IntObjectClassInfo must already be built, otherwise the entry is
 * null.
 */
class FloatBoxFromIntConstructor extends c_FunctionInfo{
	public final FloatBoxFromIntConstructor m_FloatBoxFromIntConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[12], new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
