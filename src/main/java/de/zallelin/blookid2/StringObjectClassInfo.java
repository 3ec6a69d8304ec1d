/*
 * Reflection description of a boxed string class, built in two steps. The constructor registers
 * the name and base class g__classes[0] and publishes the instance for later readers. p_Init then
 * creates one field, three method and four constructor infos in fresh arrays and finishes with
 * p_InitR.
 */
package de.zallelin.blookid2;

/**
 * Reflection info for monkey.boxes.StringObject; it sets g__stringClass in its constructor so the
 * member infos below can read it.
 */
class StringObjectClassInfo extends c_ClassInfo{
	public final StringObjectClassInfo m_StringObjectClassInfo_new(){
		super.m_ClassInfo_new("monkey.boxes.StringObject", 0, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		// BoxStringInfo and the string members of the int and float class infos read this global,
		// so they must be built after it.
		bb_reflection.g__stringClass=this;
		return this;
	}
	/**
	 * Three methods but four constructors, each array sized to its entries. The int and float
	 * constructors need IntObjectClassInfo and FloatObjectClassInfo constructed first.
	 */
	@Override
	public final int p_Init(){
		m__fields=new c_FieldInfo[1];
		m__fields[0]=new StringBoxValueField().m_StringBoxValueField_new();
		m__methods=new c_MethodInfo[3];
		m__methods[0]=new StringBoxToStringMethod().m_StringBoxToStringMethod_new();
		m__methods[1]=new StringBoxEqualsMethod().m_StringBoxEqualsMethod_new();
		m__methods[2]=new StringBoxCompareMethod().m_StringBoxCompareMethod_new();
		m__ctors=new c_FunctionInfo[4];
		m__ctors[0]=new StringBoxFromIntConstructor().m_StringBoxFromIntConstructor_new();
		m__ctors[1]=new StringBoxFromFloatConstructor().m_StringBoxFromFloatConstructor_new();
		m__ctors[2]=new StringBoxFromStringConstructor().m_StringBoxFromStringConstructor_new();
		m__ctors[3]=new StringBoxDefaultConstructor().m_StringBoxDefaultConstructor_new();
		// Runs only after every array is filled.
		p_InitR();
		return 0;
	}
}
