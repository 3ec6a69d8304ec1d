/*
 * Describes a "new" that yields g__classes[11] from one g__intClass argument; both are read at
 * construction.
 */
package de.zallelin.blookid2;

class IntBoxFromIntConstructor extends c_FunctionInfo{
	public final IntBoxFromIntConstructor m_IntBoxFromIntConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[11], new c_ClassInfo[]{bb_reflection.g__intClass});
		return this;
	}
}
