/*
 * Collects text as int character codes in a growable array, with m_length counting the used
 * entries. Append methods grow the array, write the new codes after m_length, advance it and set
 * m_dirty. p_ToString2 rebuilds the cached string only when m_dirty is set. SetValue methods reset
 * m_length to 0 and then append, so old contents are overwritten in place.
 */
package de.zallelin.blookid2;

class c_StringBuilder
{
	int[] m_characters=bb_std_lang.emptyIntArray;
	int m_length=0;
	boolean m_dirty=false;
	String m_cache="";
	public c_StringBuilder(){
	}
	public final c_StringBuilder m_StringBuilder_new(){
		m_characters=new int[128];
		m_length=0;
		m_dirty=false;
		m_cache="";
		return this;
	}
	/**
	 * A size of zero or less falls back to 128.
	 */
	public final c_StringBuilder m_StringBuilder_new2(int t_defaultSize){
		if(t_defaultSize<=0){
			t_defaultSize=128;
		}
		m_characters=new int[t_defaultSize];
		m_length=0;
		m_dirty=false;
		m_cache="";
		return this;
	}
	public final String p_ToString2(){
		// An empty builder returns "" without refreshing the cache.
		if(m_length<=0){
			return "";
		}
		if(m_dirty){
			m_cache=bb_std_lang.fromChars((int[])bb_std_lang.sliceArray(m_characters,0,m_length));
			m_dirty=false;
		}
		return m_cache;
	}
	/**
	 * Capacity is the smallest power of two, starting at 2, that reaches the target; for example,
	 * a target of 130 gives 256. A negative target means the current length.
	 */
	public final void p_ResizeArray(int t_targetSize,boolean t_shrink){
		int t_capacity=2;
		if(t_targetSize<0){
			t_targetSize=m_length;
		}
		while(t_capacity<t_targetSize){
			t_capacity*=2;
		}
		// The method returns when the capacity already matches, or when it is smaller and
		// shrinking wasn't asked for, so appends never shrink the array.
		if(t_capacity==bb_std_lang.length(m_characters) || t_capacity<bb_std_lang.length(m_characters) && !t_shrink){
			return;
		}
		// An empty array, as on a builder made with the no-argument constructor, is allocated
		// fresh rather than resized.
		if(bb_std_lang.length(m_characters)==0){
			m_characters=new int[t_capacity];
			return;
		}
		m_characters=(int[])bb_std_lang.resize(m_characters,t_capacity,int.class);
	}
	public final c_StringBuilder p_Append(String t_value){
		m_dirty=true;
		p_ResizeArray(m_length+t_value.length(),false);
		for(int t_i=0;t_i<t_value.length();t_i=t_i+1){
			// Each UTF-16 char unit is stored as its int code.
			m_characters[m_length+t_i]=(int)t_value.charAt(t_i);
		}
		m_length+=t_value.length();
		return this;
	}
	public final c_StringBuilder p_Append2(int[] t_value){
		m_dirty=true;
		p_ResizeArray(m_length+bb_std_lang.length(t_value),false);
		c_Arrays.m_Copy(t_value,0,m_characters,m_length,bb_std_lang.length(t_value));
		m_length+=bb_std_lang.length(t_value);
		return this;
	}
	public final c_StringBuilder p_Append3(c_StringBuilder t_value){
		return p_Append(t_value.p_ToString2());
	}
	public final c_StringBuilder p_Append4(boolean t_value){
		if(t_value){
			return p_Append("True");
		}else{
			return p_Append("False");
		}
	}
	public final c_StringBuilder p_Append5(float t_value){
		return p_Append(String.valueOf(t_value));
	}
	public final c_StringBuilder p_Append6(int t_value){
		return p_Append(String.valueOf(t_value));
	}
	public final c_StringBuilder p_SetValue(String t_value){
		m_dirty=true;
		m_length=0;
		return p_Append(t_value);
	}
	public final c_StringBuilder p_SetValue2(int[] t_value){
		m_dirty=true;
		m_length=0;
		return p_Append2(t_value);
	}
	public final c_StringBuilder p_SetValue3(c_StringBuilder t_value){
		return p_SetValue(t_value.p_ToString2());
	}
	public final c_StringBuilder p_SetValue4(boolean t_value){
		if(t_value){
			return p_SetValue("True");
		}else{
			return p_SetValue("False");
		}
	}
	public final c_StringBuilder p_SetValue5(float t_value){
		return p_SetValue(String.valueOf(t_value));
	}
	public final c_StringBuilder p_SetValue6(int t_value){
		return p_SetValue(String.valueOf(t_value));
	}
	/**
	 * This works without a prior allocation because p_ResizeArray allocates the empty initial
	 * array; for example, "hello" gives a capacity of 8.
	 */
	public final c_StringBuilder m_StringBuilder_new3(String t_defaultValue){
		p_SetValue(t_defaultValue);
		return this;
	}
}
