/*
 * Describes the no-argument "Cause" method, which returns the g__classes[1] type.
 */
package de.zallelin.blookid2;

class CauseGetterInfo extends c_MethodInfo
{
   public final CauseGetterInfo m_CauseGetterInfo_new()
   {
      super.m_MethodInfo_new("Cause",8,bb_reflection.g__classes[1],new c_ClassInfo[0]);
      return this;
   }
}
