package de.zallelin.blookid2;

/**
 * Field "value" typed as g__intClass, read at construction, so IntObjectClassInfo must exist first.
 */
class IntBoxValueField extends c_FieldInfo{
	public final IntBoxValueField m_IntBoxValueField_new(){
		super.m_FieldInfo_new("value", 0, bb_reflection.g__intClass);
		return this;
	}
}
