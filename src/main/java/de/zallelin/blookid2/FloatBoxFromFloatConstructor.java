/*
 * Describes a "new" that yields g__classes[12] from one g__floatClass argument; both statics are
 * read at construction.
 */
package de.zallelin.blookid2;

class FloatBoxFromFloatConstructor extends c_FunctionInfo{
	public final FloatBoxFromFloatConstructor m_FloatBoxFromFloatConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[12], new c_ClassInfo[]{bb_reflection.g__floatClass});
		return this;
	}
}
