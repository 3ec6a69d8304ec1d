/*
 * Describes "Compare", which returns g__intClass and takes one argument of the class at
 * g__classes[13].
 */
package de.zallelin.blookid2;

class StringBoxCompareMethod extends c_MethodInfo{
	public final StringBoxCompareMethod m_StringBoxCompareMethod_new(){
		super.m_MethodInfo_new("Compare", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[13]});
		return this;
	}
}
