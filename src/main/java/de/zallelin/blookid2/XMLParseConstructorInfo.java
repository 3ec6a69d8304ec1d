/*
 * Describes the XMLParseException constructor "new", which returns g__classes[7] and takes a
 * string and a g__classes[1] argument.
 */
package de.zallelin.blookid2;

class XMLParseConstructorInfo extends c_FunctionInfo
{
   public final XMLParseConstructorInfo m_XMLParseConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[7],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
      return this;
   }
}
