/*
 * String list over c_List9 whose equality test uses compareTo, so two entries match only when
 * their character sequences are identical.
 */
package de.zallelin.blookid2;

class c_StringList extends c_List9
{
	public c_StringList(){
	}
	public final c_StringList m_StringList_new(String[] t_data){
		super.m_List_new2(t_data);
		return this;
	}
	public final c_StringList m_StringList_new2(){
		super.m_List_new();
		return this;
	}
	public final boolean p_Equals11(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs)==0;
	}
}
