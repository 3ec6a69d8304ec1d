/*
 * Owns the running transitions and delayed timers and advances them on each call of
 * UpdateTransitions and UpdateTimers. Transitions come from a pool of 32 and take their easing
 * from a map keyed by easing code; new transitions go to the front of their list and timers to the
 * back. While the engine is paused, only entries flagged to update anyway advance. Finished
 * entries are removed and their callback runs, a transition's with its entity and a timer's with
 * null.
 */
package de.zallelin.blookid2;

class c_TransitionManager{
	c_Pool m_transitionPool=null;
	c_IntMap9 m_easingList=(new c_IntMap9()).m_IntMap_new();
	c_List6 m_transitionList=(new c_List6()).m_List_new();
	c_Enumerator6 m_transitionEnumerator=null;
	c_List7 m_timerList=(new c_List7()).m_List_new();
	c_Enumerator7 m_timerEnumerator=null;
	public final c_TransitionManager m_TransitionManager_new(){
		this.m_transitionPool=(new c_Pool()).m_Pool_new(32);
		this.m_easingList.p_Add12(0,(new c_EaseLinear()).m_EaseLinear_new());
		this.m_easingList.p_Add12(1,(new c_EaseIn()).m_EaseIn_new());
		this.m_easingList.p_Add12(2,(new c_EaseOut()).m_EaseOut_new());
		this.m_easingList.p_Add12(3,(new c_EaseInOut()).m_EaseInOut_new());
		this.m_easingList.p_Add12(6,(new c_EaseInElastic()).m_EaseInElastic_new());
		this.m_easingList.p_Add12(5,(new c_EaseOutElastic()).m_EaseOutElastic_new());
		this.m_easingList.p_Add12(7,(new c_EaseOutBounce()).m_EaseOutBounce_new());
		this.m_easingList.p_Add12(4,(new c_EaseOutBack()).m_EaseOutBack_new());
		// One enumerator per list is created here and reset at the start of every pass, so all
		// passes over a list share it.
		this.m_transitionEnumerator=this.m_transitionList.p_ObjectEnumerator();
		this.m_timerEnumerator=this.m_timerList.p_ObjectEnumerator();
		return this;
	}
	public final void p_ClearAllTimers(){
		this.m_timerList.p_Clear();
	}
	public final void p_ClearAllTransitions(){
		// Each transition is cancelled first, so its entity is left at the target value before the
		// list is emptied.
		this.m_transitionEnumerator.p_Reset();
		while(this.m_transitionEnumerator.p_HasNext()){
			c_Transition currTransition=this.m_transitionEnumerator.p_NextObject();
			currTransition.p_Cancel();
		}
		this.m_transitionList.p_Clear();
	}
	public final void p_UpdateTimers(){
		// True while the engine is paused; an entry without its paused flag is skipped for that
		// frame.
		boolean ignorePause=bb_icemonkey.g_eng.p_IsPaused();
		this.m_timerEnumerator.p_Reset();
		while(this.m_timerEnumerator.p_HasNext()){
			c_DelayedTimer currTimer=this.m_timerEnumerator.p_NextObject();
			if(ignorePause && !currTimer.m_updateEvenIfPaused){
				continue;
			}
			if(currTimer.p_Update2()){
				this.m_timerList.p_Remove7(currTimer);
				if(currTimer.m_callback!=null){
					currTimer.m_callback.p_call(null,-1);
				}
			}
		}
	}
	public final void p_UpdateTransitions(){
		boolean ignorePause=bb_icemonkey.g_eng.p_IsPaused();
		this.m_transitionEnumerator.p_Reset();
		while(this.m_transitionEnumerator.p_HasNext()){
			c_Transition currTransition=this.m_transitionEnumerator.p_NextObject();
			if(ignorePause && !currTransition.m_updateEvenIfPaused){
				continue;
			}
			if(currTransition.p_Update2()){
				this.m_transitionList.p_Remove6(currTransition);
				if(currTransition.m_callback!=null){
					currTransition.m_callback.p_call(currTransition.m_entity,-1);
				}
			}
		}
	}
	public final void p_CreateTransition(c_Entity entity,int target,int easing,float targetValue,float duration,float delay,c_Callback callback,int blockType,boolean evenIfPaused){
		c_Transition t=this.m_transitionPool.p_Allocate();
		// The easing code is looked up here; codes 0 to 7 are the ones registered in the
		// constructor.
		t.p_Init4(entity,target,targetValue,duration,delay,this.m_easingList.p_Get2(easing),callback,blockType,evenIfPaused);
		this.m_transitionList.p_AddFirst3(t);
	}
	public final void p_CancelForObject(c_Entity entity){
		this.m_transitionEnumerator.p_Reset();
		while(this.m_transitionEnumerator.p_HasNext()){
			c_Transition currTransition=this.m_transitionEnumerator.p_NextObject();
			if(currTransition.m_entity==entity){
				// Cancel snaps the transition to its target before removal, so the entity ends at
				// the final value rather than part-way.
				currTransition.p_Cancel();
				this.m_transitionList.p_Remove6(currTransition);
			}
		}
	}
	public final void p_CreateTimer(float duration,c_Callback callback,boolean ignorePause){
		c_DelayedTimer t=(new c_DelayedTimer()).m_DelayedTimer_new(duration,callback,ignorePause);
		this.m_timerList.p_AddLast7(t);
	}
}
