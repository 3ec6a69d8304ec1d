/*
 * Describes the FormatException constructor "new", which returns g__classes[9] and takes a string
 * and a g__classes[1] argument.
 */
package de.zallelin.blookid2;

class FormatExceptionConstructorInfo extends c_FunctionInfo
{
   public final FormatExceptionConstructorInfo m_FormatExceptionConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[9],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
      return this;
   }
}
