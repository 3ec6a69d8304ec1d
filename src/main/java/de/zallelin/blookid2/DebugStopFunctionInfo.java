/*
 * Describes monkey.lang.DebugStop, which takes no arguments and declares the int class as its
 * return type.
 */
package de.zallelin.blookid2;

class DebugStopFunctionInfo extends c_FunctionInfo
{
   public final DebugStopFunctionInfo m_DebugStopFunctionInfo_new()
   {
      super.m_FunctionInfo_new("monkey.lang.DebugStop",1,bb_reflection.g__intClass,new c_ClassInfo[0]);
      return this;
   }
}
