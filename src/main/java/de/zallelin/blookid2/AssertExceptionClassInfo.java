/*
 * Reflection metadata for diddy.exception.AssertException, with its superclass read from
 * bb_reflection.g__classes[2]; p_Init attaches one constructor descriptor and then calls p_InitR.
 */
package de.zallelin.blookid2;

class AssertExceptionClassInfo extends c_ClassInfo
{
   public final AssertExceptionClassInfo m_AssertExceptionClassInfo_new()
   {
      super.m_ClassInfo_new("diddy.exception.AssertException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
      return this;
   }
   public final int p_Init()
   {
      this.m__ctors=new c_FunctionInfo[1];
      this.m__ctors[0]=new AssertExceptionConstructorInfo().m_AssertExceptionConstructorInfo_new();
      p_InitR();
      return 0;
   }
}
