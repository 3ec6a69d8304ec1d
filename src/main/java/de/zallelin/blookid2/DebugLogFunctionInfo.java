/*
 * Describes monkey.lang.DebugLog, which takes one string argument and declares the int class as
 * its return type.
 */
package de.zallelin.blookid2;

class DebugLogFunctionInfo extends c_FunctionInfo
{
   public final DebugLogFunctionInfo m_DebugLogFunctionInfo_new()
   {
      super.m_FunctionInfo_new("monkey.lang.DebugLog",1,bb_reflection.g__intClass,new c_ClassInfo[]{bb_reflection.g__stringClass});
      return this;
   }
}
