/*
 * Describes a "new" that yields g__classes[13] from one g__stringClass argument; both statics are
 * read at construction.
 */
package de.zallelin.blookid2;

class StringBoxFromStringConstructor extends c_FunctionInfo{
	public final StringBoxFromStringConstructor m_StringBoxFromStringConstructor_new(){
		super.m_FunctionInfo_new("new", 0, bb_reflection.g__classes[13], new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
