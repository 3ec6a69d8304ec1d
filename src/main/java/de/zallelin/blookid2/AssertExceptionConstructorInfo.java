/*
 * Describes the AssertException constructor "new", which returns g__classes[3] and takes a string
 * and a g__classes[1] argument.
 */
package de.zallelin.blookid2;

class AssertExceptionConstructorInfo extends c_FunctionInfo
{
   public final AssertExceptionConstructorInfo m_AssertExceptionConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[3],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
      return this;
   }
}
