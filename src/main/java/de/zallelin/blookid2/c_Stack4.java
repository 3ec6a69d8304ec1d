/*
 * A growable stack of c_MethodInfo: m_data is the backing array and m_length counts the filled
 * slots, and p_ToArray returns exactly the filled part.
 */
package de.zallelin.blookid2;

class c_Stack4{
	c_MethodInfo[] m_data;
	int m_length;
	public final c_Stack4 m_Stack_new() {
		return this;
	}
	public final c_Stack4 m_Stack_new2(c_MethodInfo[] t_data) {
		this.m_data=(c_MethodInfo[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push10(c_MethodInfo t_value){
		if (this.m_length==bb_std_lang.length(this.m_data)) {
			// On a full array, capacity becomes m_length*2+10, so an empty stack first gets 10
			// slots, then 30.
			this.m_data=(c_MethodInfo[])bb_std_lang.resize(this.m_data,this.m_length * 2 + 10,c_MethodInfo.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push11(c_MethodInfo[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push10(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push12(c_MethodInfo[] t_values,int t_offset){
		// The count is derived from the array length, so every element from t_offset onward is
		// pushed.
		this.p_Push11(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_MethodInfo[] p_ToArray() {
		// Sized to m_length rather than to the capacity of m_data, so unused slots are not
		// included.
		c_MethodInfo[] t_t=new c_MethodInfo[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public c_Stack4() {
		m_data=new c_MethodInfo[0];
		m_length=0;
	}
}
