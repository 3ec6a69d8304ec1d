/*
 * Describes "Compare", which returns g__intClass and takes one parameter of the class at
 * g__classes[11].
 */
package de.zallelin.blookid2;

class IntBoxCompareMethod extends c_MethodInfo{
	public final IntBoxCompareMethod m_IntBoxCompareMethod_new(){
		super.m_MethodInfo_new("Compare", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__classes[11]});
		return this;
	}
}
