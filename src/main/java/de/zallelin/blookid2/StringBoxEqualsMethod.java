/*
 * Describes "Equals", which returns g__boolClass and takes one argument typed by g__classes[13].
 */
package de.zallelin.blookid2;

class StringBoxEqualsMethod extends c_MethodInfo{
	public final StringBoxEqualsMethod m_StringBoxEqualsMethod_new(){
		super.m_MethodInfo_new("Equals", 0, bb_reflection.g__boolClass, new c_ClassInfo[]{bb_reflection.g__classes[13]});
		return this;
	}
}
