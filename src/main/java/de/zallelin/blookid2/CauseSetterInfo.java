/*
 * Describes the "Cause" method that takes a g__classes[1] argument and has a null return type.
 */
package de.zallelin.blookid2;

class CauseSetterInfo extends c_MethodInfo
{
   public final CauseSetterInfo m_CauseSetterInfo_new()
   {
      super.m_MethodInfo_new("Cause",8,null,new c_ClassInfo[]{bb_reflection.g__classes[1]});
      return this;
   }
}
