/*
 * Describes "Equals", which takes a g__classes[10] argument and returns bool through g__boolClass.
 */
package de.zallelin.blookid2;

class EqualsMethodInfo extends c_MethodInfo
{
   public final EqualsMethodInfo m_EqualsMethodInfo_new()
   {
      super.m_MethodInfo_new("Equals",0,bb_reflection.g__boolClass,new c_ClassInfo[]{bb_reflection.g__classes[10]});
      return this;
   }
}
