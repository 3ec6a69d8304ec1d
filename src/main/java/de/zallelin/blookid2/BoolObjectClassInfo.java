/*
 * Reflection metadata for monkey.boxes.BoolObject, which registers itself as
 * bb_reflection.g__boolClass while it is constructed. p_Init then fills in one field, two methods
 * and two constructors, and calls p_InitR.
 */
package de.zallelin.blookid2;

class BoolObjectClassInfo extends c_ClassInfo
{
   public final BoolObjectClassInfo m_BoolObjectClassInfo_new()
   {
      super.m_ClassInfo_new("monkey.boxes.BoolObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
      // Several descriptors, such as the value field and the constructors, read g__boolClass when
      // they are built, so this assignment must happen before they are created.
      bb_reflection.g__boolClass=this;
      return this;
   }
   public final int p_Init()
   {
      this.m__fields=new c_FieldInfo[1];
      this.m__fields[0]=new BoolValueFieldInfo().m_BoolValueFieldInfo_new();
      this.m__methods=new c_MethodInfo[2];
      this.m__methods[0]=new ToBoolMethodInfo().m_ToBoolMethodInfo_new();
      this.m__methods[1]=new EqualsMethodInfo().m_EqualsMethodInfo_new();
      this.m__ctors=new c_FunctionInfo[2];
      this.m__ctors[0]=new BoolObjectConstructorInfo().m_BoolObjectConstructorInfo_new();
      this.m__ctors[1]=new BoolObjectDefaultConstructorInfo().m_BoolObjectDefaultConstructorInfo_new();
      p_InitR();
      return 0;
   }
}
