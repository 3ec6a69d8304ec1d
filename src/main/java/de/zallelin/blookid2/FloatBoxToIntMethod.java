/*
 * Describes a parameterless "ToInt" that returns g__intClass, read at construction time.
 */
package de.zallelin.blookid2;

class FloatBoxToIntMethod extends c_MethodInfo{
	public final FloatBoxToIntMethod m_FloatBoxToIntMethod_new(){
		super.m_MethodInfo_new("ToInt", 0, bb_reflection.g__intClass, new c_ClassInfo[0]);
		return this;
	}
}
