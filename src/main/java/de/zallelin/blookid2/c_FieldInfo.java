/*
 * Abstract record of a field's name, attribute bits and class type; the second constructor leaves
 * all three at their defaults.
 */
package de.zallelin.blookid2;

abstract class c_FieldInfo{

	//Field Decls
	String m__name = "";
	int m__attrs = 0;
	c_ClassInfo m__type = null;

	//Constructors
	public final c_FieldInfo m_FieldInfo_new(String name,int attrs,c_ClassInfo type) {
		m__name=name;
		m__attrs=attrs;
		m__type=type;
		return this;
	}

	public final c_FieldInfo m_FieldInfo_new2() {
		return this;
	}
}
