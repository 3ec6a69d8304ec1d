package de.zallelin.blookid2;

/**
 * Field "value" typed as g__stringClass, assigned by StringObjectClassInfo's constructor.
 */
class StringBoxValueField extends c_FieldInfo{
	public final StringBoxValueField m_StringBoxValueField_new(){
		super.m_FieldInfo_new("value", 0, bb_reflection.g__stringClass);
		return this;
	}
}
