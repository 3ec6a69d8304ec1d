/*
 * Describes the no-argument "Message" method, which returns the string class.
 */
package de.zallelin.blookid2;

class MessageGetterInfo extends c_MethodInfo
{
   public final MessageGetterInfo m_MessageGetterInfo_new()
   {
      super.m_MethodInfo_new("Message",8,bb_reflection.g__stringClass,new c_ClassInfo[0]);
      return this;
   }
}
