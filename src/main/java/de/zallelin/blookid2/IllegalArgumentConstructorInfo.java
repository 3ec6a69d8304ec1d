/*
 * Describes the IllegalArgumentException constructor "new", which returns g__classes[6] and takes
 * a string and a g__classes[1] argument.
 */
package de.zallelin.blookid2;

class IllegalArgumentConstructorInfo extends c_FunctionInfo
{
   public final IllegalArgumentConstructorInfo m_IllegalArgumentConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[6],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
      return this;
   }
}
