/*
 * Describes the no-argument "ToBool" method, which returns bool through g__boolClass.
 */
package de.zallelin.blookid2;

class ToBoolMethodInfo extends c_MethodInfo
{
   public final ToBoolMethodInfo m_ToBoolMethodInfo_new()
   {
      super.m_MethodInfo_new("ToBool",0,bb_reflection.g__boolClass,new c_ClassInfo[0]);
      return this;
   }
}
