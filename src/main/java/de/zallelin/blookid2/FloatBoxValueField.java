package de.zallelin.blookid2;

/**
 * Field "value" typed as g__floatClass, which FloatObjectClassInfo assigns in its own constructor.
 */
class FloatBoxValueField extends c_FieldInfo{
	public final FloatBoxValueField m_FloatBoxValueField_new(){
		super.m_FieldInfo_new("value", 0, bb_reflection.g__floatClass);
		return this;
	}
}
