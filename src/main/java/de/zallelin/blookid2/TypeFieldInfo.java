/*
 * Describes the "type" field, typed by the string class at construction time.
 */
package de.zallelin.blookid2;

class TypeFieldInfo extends c_FieldInfo
{
   public final TypeFieldInfo m_TypeFieldInfo_new()
   {
      super.m_FieldInfo_new("type",2,bb_reflection.g__stringClass);
      return this;
   }
}
