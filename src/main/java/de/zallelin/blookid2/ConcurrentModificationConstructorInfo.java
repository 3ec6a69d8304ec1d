/*
 * Describes the ConcurrentModificationException constructor "new", which returns g__classes[4] and
 * takes a string and a g__classes[1] argument.
 */
package de.zallelin.blookid2;

class ConcurrentModificationConstructorInfo extends c_FunctionInfo
{
   public final ConcurrentModificationConstructorInfo m_ConcurrentModificationConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[4],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
      return this;
   }
}
