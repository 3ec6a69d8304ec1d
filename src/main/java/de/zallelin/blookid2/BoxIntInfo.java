/*
 * Describes the function monkey.boxes.BoxInt, which takes an int argument and returns the
 * g__classes[0] type.
 */
package de.zallelin.blookid2;

class BoxIntInfo extends c_FunctionInfo
{
   public final BoxIntInfo m_BoxIntInfo_new()
   {
      super.m_FunctionInfo_new("monkey.boxes.BoxInt",0,bb_reflection.g__classes[0],new c_ClassInfo[]{bb_reflection.g__intClass});
      return this;
   }
}
