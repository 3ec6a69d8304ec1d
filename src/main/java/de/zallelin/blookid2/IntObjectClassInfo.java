/*
 * Reflection description of a boxed int class, split into construction and p_Init. Construction
 * names the class, gives g__classes[0] as its base and publishes the instance. p_Init later
 * assigns new member tables filled with fresh info objects and then calls p_InitR, so calling it
 * again rebuilds every table.
 */
package de.zallelin.blookid2;

/**
 * Reflection info for monkey.boxes.IntObject. Its constructor publishes itself as g__intClass,
 * which the member infos built in p_Init read.
 */
class IntObjectClassInfo extends c_ClassInfo{
	public final IntObjectClassInfo m_IntObjectClassInfo_new(){
		super.m_ClassInfo_new("monkey.boxes.IntObject", 0, bb_reflection.g__classes[0], new c_ClassInfo[0]);
		// Readers such as UnboxIntInfo take whatever g__intClass holds when they are constructed,
		// so this must run before them.
		bb_reflection.g__intClass=this;
		return this;
	}
	/**
	 * Each array is sized to exactly the entries assigned to it; adding one needs a larger size.
	 * The float members read g__floatClass, so FloatObjectClassInfo must be constructed first.
	 */
	@Override
	public final int p_Init(){
		m__fields=new c_FieldInfo[1];
		m__fields[0]=new IntBoxValueField().m_IntBoxValueField_new();
		m__methods=new c_MethodInfo[5];
		m__methods[0]=new IntBoxToIntMethod().m_IntBoxToIntMethod_new();
		m__methods[1]=new IntBoxToFloatMethod().m_IntBoxToFloatMethod_new();
		m__methods[2]=new IntBoxToStringMethod().m_IntBoxToStringMethod_new();
		m__methods[3]=new IntBoxEqualsMethod().m_IntBoxEqualsMethod_new();
		m__methods[4]=new IntBoxCompareMethod().m_IntBoxCompareMethod_new();
		m__ctors=new c_FunctionInfo[3];
		m__ctors[0]=new IntBoxFromIntConstructor().m_IntBoxFromIntConstructor_new();
		m__ctors[1]=new IntBoxFromFloatConstructor().m_IntBoxFromFloatConstructor_new();
		m__ctors[2]=new IntBoxDefaultConstructor().m_IntBoxDefaultConstructor_new();
		// Runs only after all three arrays are filled.
		p_InitR();
		return 0;
	}
}
