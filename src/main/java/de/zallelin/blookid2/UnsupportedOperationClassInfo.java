/*
 * Reflection metadata for diddy.exception.UnsupportedOperationException, with its superclass from
 * g__classes[2]; p_Init registers one constructor descriptor and then calls p_InitR.
 */
package de.zallelin.blookid2;

class UnsupportedOperationClassInfo extends c_ClassInfo
{
   public final UnsupportedOperationClassInfo m_UnsupportedOperationClassInfo_new()
   {
      super.m_ClassInfo_new("diddy.exception.UnsupportedOperationException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
      return this;
   }
   public final int p_Init()
   {
      this.m__ctors=new c_FunctionInfo[1];
      this.m__ctors[0]=new UnsupportedOperationConstructorInfo().m_UnsupportedOperationConstructorInfo_new();
      p_InitR();
      return 0;
   }
}
