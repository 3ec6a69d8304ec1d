/*
 * A growable stack of c_ConstInfo: m_data is the backing array, m_length is the number of used
 * slots, and each push writes at m_length.
 */
package de.zallelin.blookid2;

class c_Stack{
	c_ConstInfo[] m_data;
	int m_length;
	public final c_Stack m_Stack_new() {
		return this;
	}
	public final c_Stack m_Stack_new2(c_ConstInfo[] t_data) {
		this.m_data=(c_ConstInfo[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push(c_ConstInfo t_value){
		if (this.m_length==bb_std_lang.length(this.m_data)) {
			// When the array is full, capacity grows to m_length*2+10, giving 10, then 30, then
			// 70.
			this.m_data=(c_ConstInfo[])bb_std_lang.resize(this.m_data,this.m_length * 2 + 10,c_ConstInfo.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push2(c_ConstInfo[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push3(c_ConstInfo[] t_values,int t_offset){
		// Pushes every element from t_offset to the end of t_values.
		this.p_Push2(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_ConstInfo[] p_ToArray() {
		// The result holds exactly m_length elements, whatever the capacity of m_data.
		c_ConstInfo[] t_t=new c_ConstInfo[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public c_Stack() {
		m_data=new c_ConstInfo[0];
		m_length=0;
	}
}
