/*
 * A growable stack of c_FieldInfo: m_data is the backing array and m_length counts the filled
 * slots, and p_ToArray returns exactly the filled part.
 */
package de.zallelin.blookid2;

class c_Stack2{
	c_FieldInfo[] m_data;
	int m_length;
	public final c_Stack2 m_Stack_new() {
		return this;
	}
	public final c_Stack2 m_Stack_new2(c_FieldInfo[] t_data) {
		this.m_data=(c_FieldInfo[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push4(c_FieldInfo t_value){
		if (this.m_length==bb_std_lang.length(this.m_data)) {
			// On a full array, capacity becomes m_length*2+10, so an empty stack first gets 10
			// slots, then 30.
			this.m_data=(c_FieldInfo[])bb_std_lang.resize(this.m_data,this.m_length * 2 + 10,c_FieldInfo.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push5(c_FieldInfo[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_FieldInfo[] t_values,int t_offset){
		// The count is derived from the array length, so every element from t_offset onward is
		// pushed.
		this.p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_FieldInfo[] p_ToArray() {
		// Sized to m_length rather than to the capacity of m_data, so unused slots are not
		// included.
		c_FieldInfo[] t_t=new c_FieldInfo[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public c_Stack2() {
		m_data=new c_FieldInfo[0];
		m_length=0;
	}
}
