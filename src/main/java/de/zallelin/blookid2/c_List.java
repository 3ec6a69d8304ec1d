/*
 * A circular doubly linked list of render layers, built around a head node that marks both ends.
 * Nodes are linked in as they are constructed. p_Sort2 merge-sorts the nodes in place using
 * p_Compare6, which subclasses must override. Removal matches items by reference.
 */
package de.zallelin.blookid2;

class c_List{
	c_Node4 m__head;
	public c_List(){
		m__head=(new c_HeadNode().m_HeadNode_new());
	}
	public final c_List m_List_new(){
		return this;
	}
	public final c_Node4 p_AddLast(c_RenderLayer t_data){
		// The new node gets the head as its successor and the head's predecessor as its
		// predecessor, which places it at the tail.
		return (new c_Node4().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List m_List_new2(c_RenderLayer[] t_data){
		c_RenderLayer[] t_items=t_data;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_items)){
			c_RenderLayer t_t=t_items[t_i];
			t_i=t_i+1;
			p_AddLast(t_t);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator().m_Enumerator_new(this));
	}
	public int p_Compare6(c_RenderLayer t_lhs,c_RenderLayer t_rhs){
		// The base comparison raises an error, so sorting works only in a subclass that overrides
		// it.
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	// bottom-up merge sort over the linked nodes
	public final int p_Sort2(int t_ascending){
		// A t_ascending of 0 flips the sign of every comparison, which sorts in descending order.
		int t_ccsgn=-1;
		if(t_ascending!=0){
			t_ccsgn=1;
		}
		// Each pass merges neighbouring runs of length t_insize, and the length doubles each time:
		// 1, 2, 4 and so on. With 5 items, the passes make 3, 2 and then 1 merge, and it stops
		// there.
		int t_insize=1;
		do{
			int t_merges=0;
			c_Node4 t_tail=m__head;
			c_Node4 t_p=m__head.m__succ;
			while(t_p!=m__head){
				t_merges+=1;
				c_Node4 t_q=t_p.m__succ;
				int t_psize=1;
				while(t_psize<t_insize && t_q!=m__head){
					t_psize+=1;
					t_q=t_q.m__succ;
				}
				int t_qsize=t_insize;
				while(t_psize!=0 || (t_qsize!=0 && t_q!=m__head)){
					c_Node4 t_t=null;
					if(t_psize==0){
						t_t=t_q;
						t_q=t_q.m__succ;
						t_qsize-=1;
					}else{
						if(t_qsize==0 || t_q==m__head){
							t_t=t_p;
							t_p=t_p.m__succ;
							t_psize-=1;
						}else{
							int t_cc=p_Compare6(t_p.m__data,t_q.m__data)*t_ccsgn;
							// On ties it takes from the left run, so equal items keep their order.
							if(t_cc<=0){
								t_t=t_p;
								t_p=t_p.m__succ;
								t_psize-=1;
							}else{
								t_t=t_q;
								t_q=t_q.m__succ;
								t_qsize-=1;
							}
						}
					}
					t_t.m__pred=t_tail;
					t_tail.m__succ=t_t;
					t_tail=t_t;
				}
				t_p=t_q;
			}
			// The rebuilt chain's end is relinked to the head to close the ring again.
			t_tail.m__succ=m__head;
			m__head.m__pred=t_tail;
			if(t_merges<=1){
				return 0;
			}
			t_insize*=2;
		}while(!(false));
	}
	public final boolean p_Equals5(c_RenderLayer t_lhs,c_RenderLayer t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_RemoveEach(c_RenderLayer t_value){
		c_Node4 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before removal, so the walk can continue after the node is
			// unlinked.
			c_Node4 t_succ=t_node.m__succ;
			if(p_Equals5(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove2(c_RenderLayer t_value){
		p_RemoveEach(t_value);
	}
}
