package de.zallelin.blookid2;

/**
 * Parameterless IntObject "new", placed in the last m__ctors slot of IntObjectClassInfo.
 */
class IntBoxDefaultConstructor extends c_FunctionInfo{
	public final IntBoxDefaultConstructor m_IntBoxDefaultConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[11], new c_ClassInfo[0]);
		return this;
	}
}
