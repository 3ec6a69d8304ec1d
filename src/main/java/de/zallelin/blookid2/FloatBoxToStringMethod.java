package de.zallelin.blookid2;

/**
 * Return type is g__stringClass, so StringObjectClassInfo must be constructed earlier.
 */
class FloatBoxToStringMethod extends c_MethodInfo{
	public final FloatBoxToStringMethod m_FloatBoxToStringMethod_new(){
		super.m_MethodInfo_new("ToString", 0, bb_reflection.g__stringClass, new c_ClassInfo[0]);
		return this;
	}
}
