/*
 * Describes the "fullType" field, typed by the string class at construction time.
 */
package de.zallelin.blookid2;

class FullTypeFieldInfo extends c_FieldInfo
{
   public final FullTypeFieldInfo m_FullTypeFieldInfo_new()
   {
      super.m_FieldInfo_new("fullType",2,bb_reflection.g__stringClass);
      return this;
   }
}
