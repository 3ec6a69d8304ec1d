/*
 * A horizontal carousel of sprites that the user drags or taps to pick one entry. Entries live in
 * an inner layer, m_list, placed m_SPACING apart in x. The current index is shown by moving m_list
 * to -index*m_SPACING + m_xOffset, where m_xOffset is half the source screen width, so the chosen
 * entry sits at m_xOffset. Touches arrive through p_OnPress, p_OnMove and p_OnRelease; the
 * constructor registers the listener and p_Destroy removes it. The callback receives 0 after each
 * animated scroll and 1 when an entry is selected.
 */
package de.zallelin.blookid2;

class c_ScrollView extends c_RenderLayer implements c_Touchable{
	public final c_ScrollView m_ScrollView_new(int t_spacing,c_Callback t_callback,int t_sortIndex,int t_screenIndex){
		super.m_RenderLayer_new(t_sortIndex,false,false,true,0.0f,t_screenIndex);
		this.m_list=new c_RenderLayerWithBackground().m_RenderLayerWithBackground_new(-1,false,false,true,-2.0f,t_screenIndex);
		this.m_size.m_x=bb_icemonkey.g_eng.p_sourceScreenSize().m_x;
		this.m_size.m_y=0;
		this.m_xOffset=this.m_size.m_x*0.5f;
		this.m_list.m_position.m_x=this.m_xOffset;
		this.m_SPACING=t_spacing;
		this.m_callback=t_callback;
		bb_icemonkey.g_eng.m_inputHandler.p_AddTouchListener(this);
		this.m_isActive=true;
		this.m_isVisible=true;
		this.m_type="scrollView";
		return this;
	}
	public c_ScrollView(){
		m_currentIndex=0;
		m_list=null;
		m_callback=null;
		m_enabled=true;
		m_SPACING=0;
		m_xOffset=0.0f;
		m_touchSizeY=0;
		m_moveSizeY=0;
		m_touchOffset=(new c_Vector2().m_Vector_new2());
		m_pressed=false;
		m_scrolling=false;
		m_startPress=(new c_Vector2().m_Vector_new2());
		m_lastPress=(new c_Vector2().m_Vector_new2());
	}
	int m_currentIndex;
	c_RenderLayerWithBackground m_list;
	c_Callback m_callback;
	boolean m_enabled;
	int m_SPACING;
	float m_xOffset;
	int m_touchSizeY;
	int m_moveSizeY;
	/**
	 * Counts every entity in m_list, visible or not, and returns null when the index is past the
	 * end.
	 */
	public final c_Sprite p_GetEntryFromIndex(int t_index){
		int t_count=0;
		this.m_list.m_entityEnumerator.p_Reset();
		while(this.m_list.m_entityEnumerator.p_HasNext()){
			c_Entity t_e=this.m_list.m_entityEnumerator.p_NextObject();
			if(t_count==t_index){
				return bb_std_lang.as(c_Sprite.class,t_e);
			}
			t_count+=1;
		}
		return null;
	}
	public final void p_EntrySelected(){
		c_Sprite t_entry=this.p_GetEntryFromIndex(this.m_currentIndex);
		// Pops the entry to 0.8 scale and transitions it back to 1.0; the sound plays only when a
		// callback is set.
		t_entry.m_scale.m_x=0.8f;
		t_entry.m_scale.m_y=0.8f;
		bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(t_entry);
		bb_icemonkey.g_eng.p_TransitionTo(t_entry,5,5,1.0f,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(t_entry,6,5,1.0f,5.0f,0.0f,null,0,false);
		if(this.m_callback!=null){
			bb_icemonkey.g_eng.p_PlaySound("button.sound",-1,1.0f,0.0f,1.0f,0);
			this.m_callback.p_call(this,1);
		}
		return;
	}
	public final int p_VisibleCount(){
		int t_count=0;
		this.m_list.m_entityEnumerator.p_Reset();
		while(this.m_list.m_entityEnumerator.p_HasNext()){
			c_Entity t_e=this.m_list.m_entityEnumerator.p_NextObject();
			if(t_e.m_isVisible){
				t_count+=1;
			}
		}
		return t_count;
	}
	/**
	 * Clamps to 0 through visibleCount-1, while p_GetEntryFromIndex also counts hidden entries.
	 */
	public final void p_ClampIndex(){
		this.m_currentIndex=bb_math2.g_Clamp(this.m_currentIndex,0,this.p_VisibleCount()-1);
		return;
	}
	public final void p_ScrollToCurrentIndex(float t_duration){
		bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(this.m_list);
		// For example, index 2 with spacing 200 and offset 480 animates m_list to x 80 over
		// t_duration.
		bb_icemonkey.g_eng.p_TransitionTo(this.m_list,3,2,(float)(-this.m_currentIndex*this.m_SPACING)+this.m_xOffset,t_duration,0.0f,null,0,false);
		if(this.m_callback!=null){
			this.m_callback.p_call(this,0);
		}
		return;
	}
	public final void p_ScrollToIndex(int t_index,float t_duration){
		this.m_currentIndex=t_index;
		this.p_ClampIndex();
		this.p_ScrollToCurrentIndex(t_duration);
		return;
	}
	public final c_ScrollView m_ScrollView_new2(){
		super.m_RenderLayer_new2();
		return this;
	}
	public final void p_AddEntry(String t_imgName,int t_sizeY){
		c_Sprite t_entry=new c_Sprite().m_Sprite_new(t_imgName);
		// Each new entry goes one spacing after the previous one; the fourth entry added with
		// spacing 200 sits at x 600.
		t_entry.m_position.m_x=(float)(this.m_SPACING*this.m_list.m_entities.p_Count());
		t_entry.m_position.m_y=0.0f;
		// Touch height follows the tallest sprite, while the view height follows the largest
		// t_sizeY passed in; the touch offset is half the view height.
		this.m_touchSizeY=bb_math2.g_Max(this.m_touchSizeY,t_entry.m_size.m_y);
		this.m_moveSizeY=bb_math2.g_Max(this.m_moveSizeY,t_sizeY);
		this.m_size.m_y=this.m_moveSizeY;
		this.m_touchOffset.m_y=(float)this.m_size.m_y*0.5f;
		this.m_list.p_Add2(t_entry,false);
		return;
	}
	public final int p_TotalCount(){
		return this.m_list.p_GetCount().m_max;
	}
	public final void p_SetIndex(int t_index){
		this.m_currentIndex=t_index;
		this.p_ClampIndex();
		// Jumps at once, with no transition and no callback.
		this.m_list.m_position.m_x=(float)(-this.m_currentIndex*this.m_SPACING)+this.m_xOffset;
		return;
	}
	public final void p_SetIndexVisible(int t_index,boolean t_visible){
		c_Sprite t_entry=this.p_GetEntryFromIndex(t_index);
		if(t_entry!=null){
			t_entry.m_isVisible=t_visible;
		}
		return;
	}
	public final void p_SetTextureForIndex(String t_texName,int t_index){
		c_Sprite t_entry=this.p_GetEntryFromIndex(t_index);
		if(t_entry!=null){
			t_entry.p_SetTexture(t_texName);
		}
		return;
	}
	public final void p_Destroy(){
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveTouchListener(this);
		super.p_Destroy();
		return;
	}
	/**
	 * Draws only the inner list, wrapped in its before-render and after-render calls.
	 */
	public final void p_Render(){
		if(this.m_isVisible){
			this.m_list.p_BeforeRender(false);
			this.m_list.p_Render();
			this.m_list.p_AfterRender();
		}
		return;
	}
	public final void p_Update2(){
		super.p_Update2();
		return;
	}
	public final void p_Clear(){
		this.m_list.p_Clear();
		super.p_Clear();
		return;
	}
	c_Vector2 m_touchOffset;
	boolean m_pressed;
	boolean m_scrolling;
	c_Vector2 m_startPress;
	c_Vector2 m_lastPress;
	public final void p_UnfocusTouch(){
		this.m_pressed=false;
		this.m_scrolling=false;
		return;
	}
	public final void p_Remove(c_Entity t_e){
		this.m_list.p_Remove(t_e);
		return;
	}
	public final boolean p_OnPress(c_TouchEvent t_event){
		boolean t_consumed=false;
		if(this.m_enabled){
			// Stopping any running scroll animation lets the drag start from the list's current
			// position.
			bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(this.m_list);
			this.m_pressed=true;
			this.m_scrolling=false;
			this.m_startPress.m_x=t_event.m_position.m_x;
			this.m_lastPress.m_x=this.m_startPress.m_x;
			t_consumed=true;
		}
		return t_consumed;
	}
	public final boolean p_OnMove(c_TouchEvent t_event){
		boolean t_consumed=true;
		if(!this.m_enabled){
			t_consumed=false;
		}else{
			// A drag counts only after the finger moves at least 6 units from the press. Until
			// then m_lastPress stays at the press point, so the first scrolling move shifts the
			// list by the whole distance since the press. For example, press at 100, move to 106,
			// then move to 108 shifts the list by 8.
			if(!this.m_scrolling){
				if(bb_math2.g_Abs2(this.m_startPress.m_x-t_event.m_position.m_x)>=6.0f){
					this.m_scrolling=true;
				}
			}else{
				this.m_list.m_position.m_x+=t_event.m_position.m_x-this.m_lastPress.m_x;
				this.m_lastPress.m_x=t_event.m_position.m_x;
			}
		}
		return t_consumed;
	}
	public final boolean p_OnRelease(c_TouchEvent t_event,boolean t_inside){
		boolean t_consumed=false;
		if(this.m_enabled){
			this.m_pressed=false;
			if(this.m_scrolling){
				// A positive distance means the finger moved left, which advances the index.
				float t_totalDis=this.m_startPress.m_x-t_event.m_position.m_x;
				// Long drags jump whole spacings plus one more: with spacing 100, a 250-unit
				// leftward drag gives a skip of 2 and raises the index by 3. Shorter drags move
				// one step toward the drag, and a zero distance leaves the index unchanged.
				if(bb_math2.g_Abs2(t_totalDis)>(float)(this.m_SPACING)){
					int t_skip=(int)(t_totalDis/(float)(this.m_SPACING));
					this.m_currentIndex+=t_skip;
					if(t_skip>0){
						this.m_currentIndex+=1;
					}else{
						this.m_currentIndex-=1;
					}
					this.p_ClampIndex();
				}else{
					if(t_totalDis<0.0f){
						this.m_currentIndex=bb_math2.g_Max(0,this.m_currentIndex-1);
					}else{
						if(t_totalDis>0.0f){
							this.m_currentIndex=bb_math2.g_Min(this.p_VisibleCount()-1,this.m_currentIndex+1);
						}
					}
				}
				this.p_ScrollToCurrentIndex(3.0f);
			}else{
				// A tap farther than half the tallest entry's height from the view's y is not
				// consumed.
				if(bb_math2.g_Abs2(t_event.m_position.m_y-this.m_position.m_y)>(float)this.m_touchSizeY*0.5f){
					return t_consumed;
				}
				// Maps the tap to the nearest entry by adding half a spacing before truncating.
				// With the list at x 80, spacing 200 and a tap at 290, (290-80+100)/200 = 1.55, so
				// the tap picks entry 1.
				int t_result=(int)((t_event.m_position.m_x-this.m_list.m_position.m_x+(float)this.m_SPACING*0.5f)/(float)this.m_SPACING);
				if(!(this.m_currentIndex==t_result)){
					this.m_currentIndex=t_result;
					this.p_ClampIndex();
					this.p_ScrollToCurrentIndex(3.0f);
				}
				// A tap always selects, even when it first scrolled to a new index.
				this.p_EntrySelected();
			}
			t_consumed=true;
		}
		return t_consumed;
	}
	public final boolean p_IsExclusive(){
		return true;
	}
	public final c_Vector2 p_GetTouchOffset(){
		return this.m_touchOffset;
	}
}
