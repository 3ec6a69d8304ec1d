/*
 * Describes method "Equals", which returns g__boolClass and takes one argument typed by
 * g__classes[12].
 */
package de.zallelin.blookid2;

class FloatBoxEqualsMethod extends c_MethodInfo{
	public final FloatBoxEqualsMethod m_FloatBoxEqualsMethod_new(){
		super.m_MethodInfo_new("Equals", 0, bb_reflection.g__boolClass, new c_ClassInfo[]{bb_reflection.g__classes[12]});
		return this;
	}
}
