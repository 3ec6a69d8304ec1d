/*
 * Describes a BoolObject constructor "new" that takes a bool, read from g__boolClass at build
 * time, and returns g__classes[10].
 */
package de.zallelin.blookid2;

class BoolObjectConstructorInfo extends c_FunctionInfo
{
   public final BoolObjectConstructorInfo m_BoolObjectConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[10],new c_ClassInfo[]{bb_reflection.g__boolClass});
      return this;
   }
}
