/*
 * Describes monkey.boxes.UnboxString, which takes a g__classes[0] argument and returns the string
 * class.
 */
package de.zallelin.blookid2;

class UnboxStringInfo extends c_FunctionInfo
{
   public final UnboxStringInfo m_UnboxStringInfo_new()
   {
      super.m_FunctionInfo_new("monkey.boxes.UnboxString",0,bb_reflection.g__stringClass,new c_ClassInfo[]{bb_reflection.g__classes[0]});
      return this;
   }
}
