/*
 * Record of one method: name, attribute bits, return type and argument types, all set by the
 * four-argument constructor; the argument array is kept by reference.
 */
package de.zallelin.blookid2;

abstract class c_MethodInfo extends Object {

	String m__name = "";
	int m__attrs = 0;
	c_ClassInfo m__retType = null;
	c_ClassInfo[] m__argTypes = new c_ClassInfo[0];
	public final c_MethodInfo m_MethodInfo_new(String name, int attrs, c_ClassInfo retType, c_ClassInfo[] argTypes) {
		this.m__name = name;
		this.m__attrs = attrs;
		this.m__retType = retType;
		this.m__argTypes = argTypes;
		return this;
	}
	public final c_MethodInfo m_MethodInfo_new2() {
		return this;
	}
}
