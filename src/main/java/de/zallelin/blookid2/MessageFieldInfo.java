/*
 * Describes the "message" field, typed by the string class at construction time.
 */
package de.zallelin.blookid2;

class MessageFieldInfo extends c_FieldInfo
{
   public final MessageFieldInfo m_MessageFieldInfo_new()
   {
      super.m_FieldInfo_new("message",2,bb_reflection.g__stringClass);
      return this;
   }
}
