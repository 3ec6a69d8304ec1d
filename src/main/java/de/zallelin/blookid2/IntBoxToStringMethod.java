package de.zallelin.blookid2;

/**
 * Return type is g__stringClass, so StringObjectClassInfo must be constructed before this.
 */
class IntBoxToStringMethod extends c_MethodInfo{
	public final IntBoxToStringMethod m_IntBoxToStringMethod_new(){
		super.m_MethodInfo_new("ToString", 0, bb_reflection.g__stringClass, new c_ClassInfo[0]);
		return this;
	}
}
