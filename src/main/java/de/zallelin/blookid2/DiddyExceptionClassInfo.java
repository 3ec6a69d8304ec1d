/*
 * Reflection metadata for diddy.exception.DiddyException, whose superclass is read from
 * g__classes[1]. p_Init builds four field descriptors (message, cause, type, fullType), seven
 * method descriptors and one constructor, then calls p_InitR once all the arrays are filled.
 */
package de.zallelin.blookid2;

class DiddyExceptionClassInfo extends c_ClassInfo
{
   public final DiddyExceptionClassInfo m_DiddyExceptionClassInfo_new()
   {
      super.m_ClassInfo_new("diddy.exception.DiddyException",32,bb_reflection.g__classes[1],new c_ClassInfo[0]);
      return this;
   }
   public final int p_Init()
   {
      this.m__fields=new c_FieldInfo[4];
      this.m__fields[0]=new MessageFieldInfo().m_MessageFieldInfo_new();
      this.m__fields[1]=new CauseFieldInfo().m_CauseFieldInfo_new();
      this.m__fields[2]=new TypeFieldInfo().m_TypeFieldInfo_new();
      this.m__fields[3]=new FullTypeFieldInfo().m_FullTypeFieldInfo_new();
      // Message and Cause each get two entries with the same name, a getter and a setter, told
      // apart only by their return type and parameter list.
      this.m__methods=new c_MethodInfo[7];
      this.m__methods[0]=new MessageGetterInfo().m_MessageGetterInfo_new();
      this.m__methods[1]=new MessageSetterInfo().m_MessageSetterInfo_new();
      this.m__methods[2]=new CauseGetterInfo().m_CauseGetterInfo_new();
      this.m__methods[3]=new CauseSetterInfo().m_CauseSetterInfo_new();
      this.m__methods[4]=new TypeGetterInfo().m_TypeGetterInfo_new();
      this.m__methods[5]=new FullTypeGetterInfo().m_FullTypeGetterInfo_new();
      this.m__methods[6]=new ToStringMethodInfo().m_ToStringMethodInfo_new();
      this.m__ctors=new c_FunctionInfo[1];
      // The only constructor takes a message string and a g__classes[1] cause, the same shape the
      // subclasses' constructors use.
      this.m__ctors[0]=new ExceptionConstructorInfo().m_ExceptionConstructorInfo_new();
      p_InitR();
      return 0;
   }
}
