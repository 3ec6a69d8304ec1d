/*
 * Holds one static registry of class and function descriptors. g___init fills both arrays, runs
 * p_Init on every class descriptor and creates the instance lookup. g_GetClass builds a name map
 * from the class array on its first call, and g_GetClass2 delegates to the lookup, so both rely on
 * g___init having run first. The map is built only once, so later changes to g__classes do not
 * reach it.
 */
package de.zallelin.blookid2;

class bb_reflection {
	static c_ClassInfo g__boolClass = null;

	static c_ClassInfo[] g__classes = null;

	/**
	 * Null until the first g_GetClass call builds it. After that it is reused and never rebuilt.
	 */
	static c_StringMap g__classesMap = null;

	static c_ClassInfo g__floatClass = null;

	static c_FunctionInfo[] g__functions = null;

	static c__GetClass g__getClass = null;

	static int g__init;

	static c_ClassInfo g__intClass = null;

	static c_ClassInfo g__stringClass = null;

	static c_ClassInfo g__unknownClass = null;

	/**
	 * Looks a descriptor up by its full name or, when unique, by the part after the last dot.
	 * Example: if a.Foo and b.Foo are both registered, each full name resolves, but the key Foo is
	 * set to null. A short name that matches an earlier dotless full name also overwrites that
	 * entry with null.
	 */
	public static c_ClassInfo g_GetClass(String t_name) {
		if (g__classesMap == null) {
			g__classesMap = new c_StringMap().m_StringMap_new();
			c_ClassInfo[] t_classList = g__classes;
			int t_classIndex = 0;
			while (t_classIndex < bb_std_lang.length(t_classList)) {
				c_ClassInfo t_cls = t_classList[t_classIndex];
				t_classIndex = t_classIndex + 1;
				String t_name2 = t_cls.p_Name();
				g__classesMap.p_Set(t_name2, t_cls);
				// Takes the last dot, so for a.b.Foo the short key becomes Foo.
				int t_i = t_name2.lastIndexOf(".");
				// A dotless name has no short form, so only its full name is registered.
				if (t_i == -1) {
					continue;
				}
				// Also register the short name; ambiguous short names map to null
				t_name2 = bb_std_lang.slice(t_name2, t_i + 1);
				if (g__classesMap.p_Contains(t_name2)) {
					g__classesMap.p_Set(t_name2, null);
					continue;
				}
				g__classesMap.p_Set(t_name2, t_cls);
			}
		}
		return g__classesMap.p_Get(t_name);
	}

	/**
	 * Delegates to g__getClass, which stays null until g___init assigns it.
	 */
	public static c_ClassInfo g_GetClass2(Object t_inst) {
		return g__getClass.p_GetClass(t_inst);
	}

	/**
	 * Builds the fixed tables in order: 14 class descriptors, then p_Init on each of them, then 12
	 * function descriptors and the instance lookup. Every p_Init call runs only after all 14 slots
	 * exist. The return value is always 0.
	 */
	public static int g___init() {
		g__classes = new c_ClassInfo[14];
		g__classes[0] = (new ObjectClassInfo()).m_ObjectClassInfo_new();
		g__classes[1] = (new ThrowableClassInfo()).m_ThrowableClassInfo_new();
		g__classes[2] = (new DiddyExceptionClassInfo()).m_DiddyExceptionClassInfo_new();
		g__classes[3] = (new AssertExceptionClassInfo()).m_AssertExceptionClassInfo_new();
		g__classes[4] = (new ConcurrentModificationClassInfo()).m_ConcurrentModificationClassInfo_new();
		g__classes[5] = (new IndexOutOfBoundsClassInfo()).m_IndexOutOfBoundsClassInfo_new();
		g__classes[6] = (new IllegalArgumentClassInfo()).m_IllegalArgumentClassInfo_new();
		g__classes[7] = (new XMLParseClassInfo()).m_XMLParseClassInfo_new();
		g__classes[8] = (new UnsupportedOperationClassInfo()).m_UnsupportedOperationClassInfo_new();
		g__classes[9] = (new FormatExceptionClassInfo()).m_FormatExceptionClassInfo_new();
		g__classes[10] = (new BoolObjectClassInfo()).m_BoolObjectClassInfo_new();
		// Slots 13, 12 and 11 are filled in reverse order, but each is set before the p_Init calls
		// below read it.
		g__classes[13] = (new StringObjectClassInfo()).m_StringObjectClassInfo_new();
		g__classes[12] = (new FloatObjectClassInfo()).m_FloatObjectClassInfo_new();
		g__classes[11] = (new IntObjectClassInfo()).m_IntObjectClassInfo_new();
		g__classes[0].p_Init();
		g__classes[1].p_Init();
		g__classes[2].p_Init();
		g__classes[3].p_Init();
		g__classes[4].p_Init();
		g__classes[5].p_Init();
		g__classes[6].p_Init();
		g__classes[7].p_Init();
		g__classes[8].p_Init();
		g__classes[9].p_Init();
		g__classes[10].p_Init();
		g__classes[11].p_Init();
		g__classes[12].p_Init();
		g__classes[13].p_Init();
		g__functions = new c_FunctionInfo[12];
		g__functions[0] = (new BoxBoolInfo()).m_BoxBoolInfo_new();
		g__functions[1] = (new BoxIntInfo()).m_BoxIntInfo_new();
		g__functions[2] = (new BoxFloatInfo()).m_BoxFloatInfo_new();
		g__functions[3] = (new BoxStringInfo()).m_BoxStringInfo_new();
		g__functions[4] = (new UnboxBoolInfo()).m_UnboxBoolInfo_new();
		g__functions[5] = (new UnboxIntInfo()).m_UnboxIntInfo_new();
		g__functions[6] = (new UnboxFloatInfo()).m_UnboxFloatInfo_new();
		g__functions[7] = (new UnboxStringInfo()).m_UnboxStringInfo_new();
		g__functions[8] = (new PrintFunctionInfo()).m_PrintFunctionInfo_new();
		g__functions[9] = (new ErrorFunctionInfo()).m_ErrorFunctionInfo_new();
		g__functions[10] = (new DebugLogFunctionInfo()).m_DebugLogFunctionInfo_new();
		g__functions[11] = (new DebugStopFunctionInfo()).m_DebugStopFunctionInfo_new();
		// g_GetClass2 depends on this assignment.
		g__getClass = (new c___GetClass()).m___GetClass_new();
		return 0;
	}
}
