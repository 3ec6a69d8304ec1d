/*
 * A growable stack of c_XMLElement with push, pop, identity search and resizing; m_data holds the
 * elements, m_length the count, and the top is m_data[m_length-1].
 */
package de.zallelin.blookid2;

class c_Stack11{
	c_XMLElement[] m_data;
	int m_length;
	public final c_Stack11 m_Stack_new() {
		return this;
	}
	public final c_Stack11 m_Stack_new2(c_XMLElement[] t_data) {
		this.m_data=(c_XMLElement[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * When the array is full, capacity becomes m_length*2+10, so it goes from 0 to 10 to 30.
	 */
	public final void p_Push31(c_XMLElement t_value){
		if (this.m_length==bb_std_lang.length(this.m_data)) {
			this.m_data=(c_XMLElement[])bb_std_lang.resize(this.m_data,this.m_length * 2 + 10,c_XMLElement.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push32(c_XMLElement[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push31(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push33(c_XMLElement[] t_values,int t_offset){
		this.p_Push32(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final boolean p_Equals15(c_XMLElement t_lhs,c_XMLElement t_rhs){
		// This compares references, so p_Contains5 finds only the same object, never an equal but
		// separate element.
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains5(c_XMLElement t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(this.p_Equals15(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	public final boolean p_IsEmpty(){
		return this.m_length==0;
	}
	/**
	 * Callers must check p_IsEmpty first, because on an empty stack the index becomes -1 and the
	 * array access throws.
	 */
	public final c_XMLElement p_Pop(){
		this.m_length-=1;
		c_XMLElement t_v=this.m_data[this.m_length];
		// Clears the vacated slot with m_NIL so the array no longer keeps the popped element.
		this.m_data[this.m_length]=c_Stack11.m_NIL;
		return t_v;
	}
	public final c_Enumerator12 p_ObjectEnumerator(){
		return (new c_Enumerator12()).m_Enumerator_new(this);
	}
	public final void p_Length(int t_newlength){
		// Shrinking clears the dropped slots; growing beyond capacity resizes to the larger of
		// m_length*2+10 and t_newlength.
		if(t_newlength<this.m_length){
			for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
				this.m_data[t_i]=c_Stack11.m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(this.m_data)){
				this.m_data=(c_XMLElement[])bb_std_lang.resize(this.m_data,bb_math2.g_Max(this.m_length*2+10,t_newlength),c_XMLElement.class);
			}
		}
		this.m_length=t_newlength;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public c_Stack11() {
		m_data=new c_XMLElement[0];
		m_length=0;
	}
	static c_XMLElement m_NIL;
}
