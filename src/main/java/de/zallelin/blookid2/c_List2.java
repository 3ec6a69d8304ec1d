/*
 * Holds c_Entity references in a circular ring with a sentinel head. Membership and removal
 * compare by object identity, and Count walks the whole ring. Sort2 reorders the existing nodes in
 * place by relinking them, using the order given by p_Compare7.
 */
package de.zallelin.blookid2;

class c_List2 extends Object{
	c_Node5 m__head=new c_HeadNode2().m_HeadNode_new();
	public final c_List2 m_List_new(){
		return this;
	}
	public final c_Node5 p_AddLast2(c_Entity t_data){
		return new c_Node5().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List2 m_List_new2(c_Entity[] t_data){
		{
			c_Entity[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_Entity t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast2(t_t);
			}
		}
		return this;
	}
	public final boolean p_Equals6(c_Entity t_lhs,c_Entity t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains3(c_Entity t_value){
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(p_Equals6(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final c_Node5 p_AddFirst(c_Entity t_data){
		return new c_Node5().m_Node_new(m__head.m__succ,m__head,t_data);
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2().m_Enumerator_new(this);
	}
	public final int p_RemoveEach2(c_Entity t_value){
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node5 t_succ=t_node.m__succ;
			if(p_Equals6(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove(c_Entity t_value){
		p_RemoveEach2(t_value);
	}
	/**
	 * Empties the list by pointing the sentinel back at itself; the old nodes are not visited.
	 */
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node5 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Not final, and here it only calls bb_std_lang.error, so Sort2 gets a real order only from a
	 * subclass that overrides it.
	 */
	public int p_Compare7(c_Entity t_lhs,c_Entity t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	/**
	 * Bottom-up merge sort: each pass merges adjacent runs of insize nodes, then insize doubles,
	 * and sorting stops after a pass with at most one merge. Ties take the left run first.
	 * Example, ascending 3,1,2: with insize 1 the pass gives 1,3,2 and counts two merges; with
	 * insize 2, [1,3] merges with [2] into 1,2,3 in one merge, so it returns.
	 */
	public final int p_Sort2(int t_ascending){
		int t_ccsgn=-1;
		if(t_ascending!=0){
			t_ccsgn=1;
		}
		int t_insize=1;
		do{
			int t_merges=0;
			c_Node5 t_tail=m__head;
			c_Node5 t_p=m__head.m__succ;
			while(t_p!=m__head){
				t_merges+=1;
				c_Node5 t_q=t_p;
				int t_psize=0;
				for(int t_i=0;t_i<t_insize;t_i=t_i+1){
					t_psize+=1;
					t_q=t_q.m__succ;
					if(t_q==m__head){
						break;
					}
				}
				int t_qsize=t_insize;
				while(true){
					c_Node5 t_n=null;
					// q reaching the head means the right run ran short at the end of the list.
					if(t_psize!=0 && (t_qsize==0 || t_q==m__head)){
						t_n=t_p;
						t_p=t_p.m__succ;
						t_psize-=1;
					}else{
						if(t_psize!=0 && t_qsize!=0 && t_q!=m__head){
							int t_cc=p_Compare7(t_p.m__data,t_q.m__data);
							t_cc*=t_ccsgn;
							if(t_cc<=0){
								t_n=t_p;
								t_p=t_p.m__succ;
								t_psize=t_psize-1;
							}else{
								t_n=t_q;
								t_q=t_q.m__succ;
								t_qsize=t_qsize-1;
							}
						}else{
							if(t_psize!=0){
								t_n=t_p;
								t_p=t_p.m__succ;
								t_psize=t_psize-1;
							}else{
								if(t_qsize==0 || t_q==m__head){
									break;
								}
								t_n=t_q;
								t_q=t_q.m__succ;
								t_qsize-=1;
							}
						}
					}
					t_n.m__pred=t_tail;
					t_tail.m__succ=t_n;
					t_tail=t_n;
				}
				t_p=t_q;
			}
			// Closes the ring after the last merged node, in both directions.
			t_tail.m__succ=m__head;
			m__head.m__pred=t_tail;
			if(t_merges<=1){
				return 0;
			}
			t_insize*=2;
		}while(!(false));
	}
}
