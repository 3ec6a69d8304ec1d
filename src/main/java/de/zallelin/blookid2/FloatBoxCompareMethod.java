/*
 * Describes a reflected method "Compare" that returns g__intClass and takes one argument of the
 * class at g__classes[12].
 */
package de.zallelin.blookid2;

class FloatBoxCompareMethod extends c_MethodInfo{
	public final FloatBoxCompareMethod m_FloatBoxCompareMethod_new(){
		super.m_MethodInfo_new("Compare", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[12]});
		return this;
	}
}
