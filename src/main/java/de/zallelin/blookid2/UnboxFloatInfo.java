/*
 * Describes monkey.boxes.UnboxFloat, which takes a g__classes[0] argument and returns the float
 * class.
 */
package de.zallelin.blookid2;

class UnboxFloatInfo extends c_FunctionInfo
{
   public final UnboxFloatInfo m_UnboxFloatInfo_new()
   {
      super.m_FunctionInfo_new("monkey.boxes.UnboxFloat",0,bb_reflection.g__floatClass,new c_ClassInfo[]{bb_reflection.g__classes[0]});
      return this;
   }
}
