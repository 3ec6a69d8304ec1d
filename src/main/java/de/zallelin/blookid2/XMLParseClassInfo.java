/*
 * Reflection metadata for diddy.exception.XMLParseException, with its superclass from
 * g__classes[2]; p_Init registers one constructor descriptor and then calls p_InitR.
 */
package de.zallelin.blookid2;

class XMLParseClassInfo extends c_ClassInfo
{
   public final XMLParseClassInfo m_XMLParseClassInfo_new()
   {
      super.m_ClassInfo_new("diddy.exception.XMLParseException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
      return this;
   }
   public final int p_Init()
   {
      this.m__ctors=new c_FunctionInfo[1];
      this.m__ctors[0]=new XMLParseConstructorInfo().m_XMLParseConstructorInfo_new();
      p_InitR();
      return 0;
   }
}
