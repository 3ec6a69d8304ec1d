/*
 * Describes monkey.lang.Print, which takes one string argument and declares the int class as its
 * return type.
 */
package de.zallelin.blookid2;

class PrintFunctionInfo extends c_FunctionInfo
{
   public final PrintFunctionInfo m_PrintFunctionInfo_new()
   {
      super.m_FunctionInfo_new("monkey.lang.Print",1,bb_reflection.g__intClass,new c_ClassInfo[]{bb_reflection.g__stringClass});
      return this;
   }
}
