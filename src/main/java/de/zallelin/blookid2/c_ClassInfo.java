/*
 * Holds reflection data for one class: its name, attribute flags, superclass, interfaces and
 * per-kind member arrays. m_ClassInfo_new sets the class identity. p_InitR fills each resolved
 * array (the r-prefixed ones) from the superclass's resolved array followed by this class's own
 * members, so a superclass must run p_InitR before its subclasses. The constructor starts every
 * array empty, so this code never meets a null array.
 */
package de.zallelin.blookid2;

class c_ClassInfo
{
	String m__name = "";
	int m__attrs;
	/**
	 * Null marks a root class, and p_InitR then shares the own-member arrays instead of merging.
	 */
	c_ClassInfo m__sclass;
	c_ClassInfo[] m__ifaces;
	/**
	 * Resolved lists put inherited members first. Constructors in m__ctors get no resolved list,
	 * and p_InitR never touches them.
	 */
	c_ConstInfo[] m__rconsts;
	c_ConstInfo[] m__consts;
	c_FieldInfo[] m__rfields;
	c_FieldInfo[] m__fields;
	c_GlobalInfo[] m__rglobals;
	c_GlobalInfo[] m__globals;
	c_MethodInfo[] m__rmethods;
	c_MethodInfo[] m__methods;
	c_FunctionInfo[] m__rfunctions;
	c_FunctionInfo[] m__functions;
	c_FunctionInfo[] m__ctors;

	public final String p_Name()
	{
		return m__name;
	}

	public final c_ClassInfo m_ClassInfo_new(String t_name,int t_attrs,c_ClassInfo t_sclass,c_ClassInfo[] t_ifaces)
	{
		this.m__name = t_name;
		this.m__attrs = t_attrs;
		this.m__sclass = t_sclass;
		this.m__ifaces = t_ifaces;
		return this;
	}

	public final c_ClassInfo m_ClassInfo_new2()
	{
		return this;
	}

	public int p_Init()
	{
		return 0;
	}

	// Builds the resolved member lists: the superclass's resolved members followed by this class's own.
	public final int p_InitR()
	{
		// The superclass's resolved arrays are read as they are now; if its p_InitR has not run,
		// they are still empty and inherited members are lost.
		if(this.m__sclass != null)
		{
			c_ConstInfo[] t_1=this.m__consts;
			int t_2=0;
			// The stack is seeded with the inherited constants, then the own ones are pushed. For
			// example, 2 inherited and 3 own give 5, with indices 0 and 1 inherited.
			c_Stack t_=new c_Stack().m_Stack_new2(this.m__sclass.m__rconsts);
			while(t_2<bb_std_lang.length(t_1)){
				c_ConstInfo t_t=t_1[t_2];
				t_2=t_2+1;
				t_.p_Push(t_t);
			}
			this.m__rconsts = t_.p_ToArray();
			c_FieldInfo[] t_3=this.m__fields;
			int t_4=0;
			c_Stack2 t_5=new c_Stack2().m_Stack_new2(this.m__sclass.m__rfields);
			while(t_4<bb_std_lang.length(t_3)){
				c_FieldInfo t_t2=t_3[t_4];
				t_4=t_4+1;
				t_5.p_Push4(t_t2);
			}
			this.m__rfields = t_5.p_ToArray();
			c_GlobalInfo[] t_6=this.m__globals;
			int t_7=0;
			c_Stack3 t_8=new c_Stack3().m_Stack_new2(this.m__sclass.m__rglobals);
			while(t_7<bb_std_lang.length(t_6)){
				c_GlobalInfo t_t3=t_6[t_7];
				t_7=t_7+1;
				t_8.p_Push7(t_t3);
			}
			this.m__rglobals = t_8.p_ToArray();
			c_MethodInfo[] t_9=this.m__methods;
			int t_10=0;
			c_Stack4 t_11=new c_Stack4().m_Stack_new2(this.m__sclass.m__rmethods);
			while(t_10<bb_std_lang.length(t_9)){
				c_MethodInfo t_t4=t_9[t_10];
				t_10=t_10+1;
				t_11.p_Push10(t_t4);
			}
			this.m__rmethods = t_11.p_ToArray();
			c_FunctionInfo[] t_12=this.m__functions;
			int t_13=0;
			c_Stack5 t_14=new c_Stack5().m_Stack_new2(this.m__sclass.m__rfunctions);
			while(t_13<bb_std_lang.length(t_12)){
				c_FunctionInfo t_t5=t_12[t_13];
				t_13=t_13+1;
				t_14.p_Push13(t_t5);
			}
			this.m__rfunctions = t_14.p_ToArray();
		}else
		{
			// These are plain assignments, so each resolved array is the very same array object as
			// the own-member array.
			this.m__rconsts = this.m__consts;
			this.m__rfields = this.m__fields;
			this.m__rglobals = this.m__globals;
			this.m__rmethods = this.m__methods;
			this.m__rfunctions = this.m__functions;
		}
		return 0;
	}

	public c_ClassInfo()
	{
		this.m__sclass = null;
		this.m__ifaces = new c_ClassInfo[0];
		this.m__rconsts = new c_ConstInfo[0];
		this.m__consts = new c_ConstInfo[0];
		this.m__rfields = new c_FieldInfo[0];
		this.m__fields = new c_FieldInfo[0];
		this.m__rglobals = new c_GlobalInfo[0];
		this.m__globals = new c_GlobalInfo[0];
		this.m__rmethods = new c_MethodInfo[0];
		this.m__methods = new c_MethodInfo[0];
		this.m__rfunctions = new c_FunctionInfo[0];
		this.m__functions = new c_FunctionInfo[0];
		this.m__ctors = new c_FunctionInfo[0];
	}

}
