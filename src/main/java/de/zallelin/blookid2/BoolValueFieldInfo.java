/*
 * Describes the "value" field, typed by g__boolClass as it stands when this object is constructed.
 */
package de.zallelin.blookid2;

class BoolValueFieldInfo extends c_FieldInfo
{
   public final BoolValueFieldInfo m_BoolValueFieldInfo_new()
   {
      super.m_FieldInfo_new("value",0,bb_reflection.g__boolClass);
      return this;
   }
}
