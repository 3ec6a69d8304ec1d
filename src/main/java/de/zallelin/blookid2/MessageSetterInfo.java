/*
 * Describes the "Message" method that takes one string argument and has a null return type.
 */
package de.zallelin.blookid2;

class MessageSetterInfo extends c_MethodInfo
{
   public final MessageSetterInfo m_MessageSetterInfo_new()
   {
      super.m_MethodInfo_new("Message",8,null,new c_ClassInfo[]{bb_reflection.g__stringClass});
      return this;
   }
}
