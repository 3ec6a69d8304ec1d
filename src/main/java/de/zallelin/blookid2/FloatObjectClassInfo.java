/*
 * Describes a boxed float class for reflection in two separate calls. Construction registers the
 * name and base class g__classes[0] and publishes the instance globally. p_Init later fills the
 * field, method and constructor tables and hands over to p_InitR. Because the calls are apart,
 * every class info can be constructed first, so each p_Init finds the globals its members read.
 */
package de.zallelin.blookid2;

/**
 * Reflection info for monkey.boxes.FloatObject. It assigns g__floatClass in its constructor,
 * before p_Init builds members that read it.
 */
class FloatObjectClassInfo extends c_ClassInfo{
	public final FloatObjectClassInfo m_FloatObjectClassInfo_new(){
		super.m_ClassInfo_new("monkey.boxes.FloatObject", 0, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		// Assigned before returning, so any info constructed afterwards, such as BoxFloatInfo,
		// reads this instance; a second instance would replace it.
		bb_reflection.g__floatClass=this;
		return this;
	}
	/**
	 * Array sizes must match the entries assigned. The int and string members read g__intClass and
	 * g__stringClass, so those classes must already be constructed.
	 */
	@Override
	public final int p_Init(){
		m__fields=new c_FieldInfo[1];
		m__fields[0]=new FloatBoxValueField().m_FloatBoxValueField_new();
		m__methods=new c_MethodInfo[5];
		m__methods[0]=new FloatBoxToIntMethod().m_FloatBoxToIntMethod_new();
		m__methods[1]=new FloatBoxToFloatMethod().m_FloatBoxToFloatMethod_new();
		m__methods[2]=new FloatBoxToStringMethod().m_FloatBoxToStringMethod_new();
		m__methods[3]=new FloatBoxEqualsMethod().m_FloatBoxEqualsMethod_new();
		m__methods[4]=new FloatBoxCompareMethod().m_FloatBoxCompareMethod_new();
		m__ctors=new c_FunctionInfo[3];
		m__ctors[0]=new FloatBoxFromIntConstructor().m_FloatBoxFromIntConstructor_new();
		m__ctors[1]=new FloatBoxFromFloatConstructor().m_FloatBoxFromFloatConstructor_new();
		m__ctors[2]=new FloatBoxDefaultConstructor().m_FloatBoxDefaultConstructor_new();
		// Runs only once fields, methods and constructors are all in place.
		p_InitR();
		return 0;
	}
}
