/*
 * Describes the function monkey.boxes.BoxBool, which takes a bool argument and returns the
 * g__classes[0] type.
 */
package de.zallelin.blookid2;

class BoxBoolInfo extends c_FunctionInfo
{
   public final BoxBoolInfo m_BoxBoolInfo_new()
   {
      super.m_FunctionInfo_new("monkey.boxes.BoxBool",0,bb_reflection.g__classes[0],new c_ClassInfo[]{bb_reflection.g__boolClass});
      return this;
   }
}
