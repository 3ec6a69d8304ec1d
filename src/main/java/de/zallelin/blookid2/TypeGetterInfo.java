/*
 * Describes the no-argument "Type" method, which returns the string class.
 */
package de.zallelin.blookid2;

class TypeGetterInfo extends c_MethodInfo
{
   public final TypeGetterInfo m_TypeGetterInfo_new()
   {
      super.m_MethodInfo_new("Type",8,bb_reflection.g__stringClass,new c_ClassInfo[0]);
      return this;
   }
}
