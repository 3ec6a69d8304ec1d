/*
 * Describes the "ToString" method, which takes one bool argument and returns the string class.
 */
package de.zallelin.blookid2;

class ToStringMethodInfo extends c_MethodInfo
{
   public final ToStringMethodInfo m_ToStringMethodInfo_new()
   {
      super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[]{bb_reflection.g__boolClass});
      return this;
   }
}
