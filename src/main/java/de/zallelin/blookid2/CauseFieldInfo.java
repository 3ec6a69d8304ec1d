/*
 * Describes the "cause" field, whose type is the class at g__classes[1].
 */
package de.zallelin.blookid2;

class CauseFieldInfo extends c_FieldInfo
{
   public final CauseFieldInfo m_CauseFieldInfo_new()
   {
      super.m_FieldInfo_new("cause",2,bb_reflection.g__classes[1]);
      return this;
   }
}
