/*
 * Describes the IndexOutOfBoundsException constructor "new", which returns g__classes[5] and takes
 * a string and a g__classes[1] argument.
 */
package de.zallelin.blookid2;

class IndexOutOfBoundsConstructorInfo extends c_FunctionInfo
{
   public final IndexOutOfBoundsConstructorInfo m_IndexOutOfBoundsConstructorInfo_new()
   {
      super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[5],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
      return this;
   }
}
