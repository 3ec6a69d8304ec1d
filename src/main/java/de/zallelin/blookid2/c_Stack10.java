/*
 * A growable stack of c_Product with an enumerator, index access and explicit resizing; m_data
 * holds the elements and m_length how many are in use.
 */
package de.zallelin.blookid2;

class c_Stack10{
	c_Product[] m_data;
	int m_length;
	public final c_Stack10 m_Stack_new() {
		return this;
	}
	public final c_Stack10 m_Stack_new2(c_Product[] t_data) {
		this.m_data=(c_Product[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final c_Enumerator9 p_ObjectEnumerator(){
		return (new c_Enumerator9()).m_Enumerator_new(this);
	}
	public final void p_Length(int t_newlength){
		// Shrinking overwrites the dropped slots with m_NIL so they no longer hold the old
		// objects. Growing past capacity resizes to max(m_length*2+10, t_newlength), so length 5
		// to 40 gives capacity 40 and 5 to 12 gives 20.
		if(t_newlength<this.m_length){
			for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
				this.m_data[t_i]=c_Stack10.m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(this.m_data)){
				this.m_data=(c_Product[])bb_std_lang.resize(this.m_data,bb_math2.g_Max(this.m_length*2+10,t_newlength),c_Product.class);
			}
		}
		this.m_length=t_newlength;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final void p_Push28(c_Product t_value){
		if (this.m_length==bb_std_lang.length(this.m_data)) {
			// Capacity goes 0, 10, 30, 70 as pushes fill it.
			this.m_data=(c_Product[])bb_std_lang.resize(this.m_data,this.m_length * 2 + 10,c_Product.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push29(c_Product[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push28(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push30(c_Product[] t_values,int t_offset){
		// Pushes every element from t_offset to the end of the array.
		this.p_Push29(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_Product[] p_ToArray() {
		c_Product[] t_t=new c_Product[this.m_length];
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			t_t[t_i]=this.m_data[t_i];
		}
		return t_t;
	}
	public final c_Product p_Get2(int t_index){
		// Only the backing array's own bounds are checked, so callers must keep t_index below
		// p_Length2().
		return this.m_data[t_index];
	}
	public c_Stack10() {
		m_data=new c_Product[0];
		m_length=0;
	}
	static c_Product m_NIL;
}
