/*
 * Describes the constructor "new", which returns g__classes[2] and takes a string and a
 * g__classes[1] argument.
 */
package de.zallelin.blookid2;

class ExceptionConstructorInfo extends c_FunctionInfo
{
   public final ExceptionConstructorInfo m_ExceptionConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[2],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
      return this;
   }
}
