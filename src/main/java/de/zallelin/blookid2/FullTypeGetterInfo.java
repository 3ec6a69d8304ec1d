/*
 * Describes the no-argument "FullType" method, which returns the string class.
 */
package de.zallelin.blookid2;

class FullTypeGetterInfo extends c_MethodInfo
{
   public final FullTypeGetterInfo m_FullTypeGetterInfo_new()
   {
      super.m_MethodInfo_new("FullType",8,bb_reflection.g__stringClass,new c_ClassInfo[0]);
      return this;
   }
}
