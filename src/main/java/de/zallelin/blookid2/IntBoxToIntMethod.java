/*
 * Describes a parameterless "ToInt" returning g__intClass; that static is read at construction.
 */
package de.zallelin.blookid2;

class IntBoxToIntMethod extends c_MethodInfo{
	public final IntBoxToIntMethod m_IntBoxToIntMethod_new(){
		super.m_MethodInfo_new("ToInt", 0, bb_reflection.g__intClass, new c_ClassInfo[0]);
		return this;
	}
}
