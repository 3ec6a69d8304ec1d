/*
 * Reflection metadata for monkey.lang.Object, with a null superclass; p_Init adds no members and
 * only calls p_InitR.
 */
package de.zallelin.blookid2;

class ObjectClassInfo extends c_ClassInfo
{
   public final ObjectClassInfo m_ObjectClassInfo_new()
   {
      super.m_ClassInfo_new("monkey.lang.Object",1,null,new c_ClassInfo[0]);
      return this;
   }
   public final int p_Init()
   {
      p_InitR();
      return 0;
   }
}
