/*
 * Reflection metadata for diddy.exception.ConcurrentModificationException, with its superclass
 * taken from g__classes[2]. p_Init registers its single constructor descriptor and then calls
 * p_InitR.
 */
package de.zallelin.blookid2;

class ConcurrentModificationClassInfo extends c_ClassInfo
{
   public final ConcurrentModificationClassInfo m_ConcurrentModificationClassInfo_new()
   {
      super.m_ClassInfo_new("diddy.exception.ConcurrentModificationException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
      return this;
   }
   public final int p_Init()
   {
      this.m__ctors=new c_FunctionInfo[1];
      this.m__ctors[0]=new ConcurrentModificationConstructorInfo().m_ConcurrentModificationConstructorInfo_new();
      p_InitR();
      return 0;
   }
}
