/*
 * Gathers mouse, touch and game controller input each frame and routes it to listeners. Update2
 * runs the steps in order: mouse state, then controller actions, then hover and touch hit tests,
 * then tracking or releasing the active touch. Controller actions become hit, down and release
 * events on a single action listener. At most one hoverable and one touchable hold focus at a
 * time, and the remove and focus methods clear them. Each hit test moves the pointer and the
 * entity into one frame using the render layer position and the screen's offsets.
 */
package de.zallelin.blookid2;

class c_InputHandler
{
    /**
     * Previous pressed state of actions 0 to 9, compared against the new state to detect press and
     * release edges.
     */
    c_IntMap5 m_actionStatePrevious=new c_IntMap5().m_IntMap_new();
    c_List3 m_gameControllers=null;
    c_Enumerator3 m_gameControllerEnumerator=null;
    /**
     * Action remap applied when remoteOrientation is 0; InitGameControllers fills it.
     */
    c_IntMap6 m_horizontalOrientationActionMapping=new c_IntMap6().m_IntMap_new();
    c_List4 m_touchListener=new c_List4().m_List_new();
    c_Enumerator4 m_touchEnumerator=null;
    c_List5 m_hoverListener=new c_List5().m_List_new();
    c_Enumerator5 m_hoverEnumerator=null;
    /**
     * While set, Update2 returns at once and the controllers are not polled.
     */
    boolean m_blocked=false;
    /**
     * Update2 consumes this flag: it skips exactly one frame and then clears it.
     */
    boolean m_skipFrame=false;
    /**
     * True only for the single frame in which mouse button 0 went from down to up.
     */
    boolean m_mouseReleased=false;
    int m_currentMouseX=0;
    int m_currentMouseY=0;
    boolean m_mouseDown=false;
    boolean m_controllerBlocked=false;
    /**
     * The last controller seen with any action pressed; only this controller feeds HandleAction.
     */
    c_GameController m_currentlyActiveController=null;
    c_ActionListener m_actionListener=null;
    /**
     * A value of 0 selects the horizontal remap; the default of 1 passes actions through
     * unchanged.
     */
    int m_remoteOrientation=1;
    boolean m_checkListeners=true;
    /**
     * The hoverable currently under the pointer, or null; it is stored as Object and cast each
     * time it is used.
     */
    Object m_currentHoverable=null;
    Object m_currentTouchable=null;
    /**
     * One event object reused for every call and refilled before each listener call.
     */
    c_TouchEvent m_touchEvent=(new c_TouchEvent()).m_TouchEvent_new();
    /**
     * The touch index, 0 to 31, that pressed currentTouchable; later frames follow this index
     * alone.
     */
    int m_currentTouchId=0;
    c_Vector2 m_currentTouchPosition=(new c_Vector2()).m_Vector_new2();
    /**
     * Mouse position from the previous Update2, written at the end of that call.
     */
    int m_oldMouseX=0;
    int m_oldMouseY=0;
    public final void p_InitActionStates()
    {
        // Actions are numbered 0 to 9, and all start released, so the first press reports a hit.
        for(int t_i=0;t_i<=9;t_i=t_i+1){
            m_actionStatePrevious.p_Set10(t_i,false);
        }
    }
    public final void p_InitGameControllers()
    {
        m_gameControllers=(new c_List3()).m_List_new();
        m_gameControllerEnumerator=m_gameControllers.p_ObjectEnumerator();
        // The Android controller is added only when the OS reports support for it, so the list can
        // stay empty.
        if(AndroidGameController.SupportedByOS()){
            m_gameControllers.p_AddFirst2((new c_GameControllerAndroid()).m_GameControllerAndroid_new());
        }
        // Actions 0 to 3 are rotated as 0 to 2, 1 to 3, 2 to 1 and 3 to 0, while actions 4 to 9
        // map to themselves.
        m_horizontalOrientationActionMapping.p_Set11(0,2);
        m_horizontalOrientationActionMapping.p_Set11(1,3);
        m_horizontalOrientationActionMapping.p_Set11(2,1);
        m_horizontalOrientationActionMapping.p_Set11(3,0);
        m_horizontalOrientationActionMapping.p_Set11(4,4);
        m_horizontalOrientationActionMapping.p_Set11(5,5);
        m_horizontalOrientationActionMapping.p_Set11(6,6);
        m_horizontalOrientationActionMapping.p_Set11(7,7);
        m_horizontalOrientationActionMapping.p_Set11(8,8);
        m_horizontalOrientationActionMapping.p_Set11(9,9);
    }
    public final c_InputHandler m_InputHandler_new()
    {
        p_InitActionStates();
        p_InitGameControllers();
        // The enumerators are built once and reused, and each scan resets them first.
        m_touchEnumerator=m_touchListener.p_ObjectEnumerator();
        m_hoverEnumerator=m_hoverListener.p_ObjectEnumerator();
        return this;
    }
    public final boolean p_IsControllerConnected()
    {
        // Returns true at the first connected controller, and false when none is connected or the
        // list is empty.
        m_gameControllerEnumerator.p_Reset();
        while(m_gameControllerEnumerator.p_HasNext()){
            if(m_gameControllerEnumerator.p_NextObject().p_IsConnected()){
                return true;
            }
        }
        return false;
    }
    public final void p_UpdateMouse()
    {
        // Cleared on every call so that a release lasts exactly one frame.
        m_mouseReleased=false;
        // The inverse scale factor turns device pixels into engine coordinates, and the int cast
        // truncates the result.
        m_currentMouseX=(int)(bb_input.g_MouseX()*bb_icemonkey.g_eng.m_inverseScaleFactor);
        m_currentMouseY=(int)(bb_input.g_MouseY()*bb_icemonkey.g_eng.m_inverseScaleFactor);
        if(bb_input.g_MouseDown(0)!=0){
            m_mouseDown=true;
        }else{
            // A release is flagged only on a down-to-up transition. Calls reading down, down, up
            // produce a single release on the third call.
            if(m_mouseDown){
                m_mouseReleased=true;
                m_mouseDown=false;
            }
        }
    }
    public final void p_HandleAction(int t__action,boolean t__state)
    {
        // With no listener set, the previous-state map is not updated either.
        if(m_actionListener==null){
            return;
        }
        if(m_remoteOrientation==0){
            // The remap happens before the state lookup, so edges are stored under the remapped
            // action.
            t__action=m_horizontalOrientationActionMapping.p_Get2(t__action);
        }
        boolean t_wasDownLastFrame=m_actionStatePrevious.p_Get2(t__action);
        m_actionStatePrevious.p_Set10(t__action,t__state);
        // Down states true, true, false give hit and down, then down, then release. A hit fires
        // once on the first frame and down fires on every frame.
        if(t__state==false && t_wasDownLastFrame==true){
            m_actionListener.p_OnRelease2(t__action);
        }
        if(t__state){
            if(t_wasDownLastFrame==false){
                m_actionListener.p_OnHit(t__action);
            }
            m_actionListener.p_OnDown(t__action);
        }
    }
    public final void p_UpdateGameControllers()
    {
        if(m_blocked||m_controllerBlocked){
            return;
        }
        m_gameControllerEnumerator.p_Reset();
        while(m_gameControllerEnumerator.p_HasNext()){
            c_GameController t_gameController=m_gameControllerEnumerator.p_NextObject();
            t_gameController.p_Update2();
            if(t_gameController.p_IsConnected()){
                // Every controller is updated, but one becomes active as soon as it reads any
                // action pressed. If a second controller presses action 5, it forwards actions 5
                // to 9 in that same pass. The active controller forwards released states as well,
                // which lets releases be detected.
                for(int t_action=0;t_action<=9;t_action=t_action+1){
                    boolean t_isPressed=t_gameController.p_IsPressed(t_action);
                    if(t_isPressed){
                        m_currentlyActiveController=t_gameController;
                    }
                    if(t_gameController==m_currentlyActiveController){
                        p_HandleAction(t_action,t_isPressed);
                    }
                }
            }
        }
    }
    public final void p_CheckHoverListener()
    {
        // With nothing focused, the listeners are searched in order of registration. Focus goes to
        // the first one whose rectangle holds the pointer and whose OnEnter returns true.
        if(m_currentHoverable==null){
            m_hoverEnumerator.p_Reset();
            while(m_hoverEnumerator.p_HasNext()){
                c_Hoverable t_o=m_hoverEnumerator.p_NextObject();
                c_Entity t_entity2=bb_std_lang.as(c_Entity.class,t_o);
                // The search skips an entity when the entity or its render layer is hidden, or
                // when the layer is inactive.
                if(t_entity2.m_isVisible&&t_entity2.m_renderLayer.m_isVisible&&t_entity2.m_renderLayer.m_isActive){
                    // The entity rectangle is its screen position minus the hover offset plus the
                    // layer position. The pointer is the mouse minus the screen offset, plus the
                    // render offset.
                    float t_entityX=t_entity2.m_screenPosition.m_x-t_o.p_GetHoverOffset().m_x+t_entity2.m_renderLayer.m_position.m_x;
                    float t_entityY=t_entity2.m_screenPosition.m_y-t_o.p_GetHoverOffset().m_y+t_entity2.m_renderLayer.m_position.m_y;
                    c_ScreenInfo t_screenInfo=bb_icemonkey.g_eng.m_screenInfos.p_Get2(t_entity2.m_renderLayer.m_screenIndex);
                    float t_x=(float)(m_currentMouseX)-t_screenInfo.m_offsetInSourceSpace.m_x;
                    float t_y=(float)(m_currentMouseY)-t_screenInfo.m_offsetInSourceSpace.m_y;
                    if(bb_helper.g_PointInRect(t_screenInfo.m_renderOffsetInSourceSpace.m_x+t_x,t_screenInfo.m_renderOffsetInSourceSpace.m_y+t_y,t_entityX,t_entityY,t_entity2.m_size.m_x,t_entity2.m_size.m_y)){
                        if(t_o.p_OnEnter()){
                            m_currentHoverable=t_o;
                            break;
                        }
                    }
                }
            }
        }else{
            c_Hoverable t_hoverable=bb_std_lang.as(c_Hoverable.class,m_currentHoverable);
            c_Entity t_entity=bb_std_lang.as(c_Entity.class,m_currentHoverable);
            // Only the focused entity is tested here, and only its own visibility is checked.
            // Hiding it drops focus without OnLeave; leaving its rectangle calls OnLeave.
            if(t_entity.m_isVisible==false){
                m_currentHoverable=null;
            }else{
                float t_entityX2=t_entity.m_screenPosition.m_x-t_hoverable.p_GetHoverOffset().m_x+t_entity.m_renderLayer.m_position.m_x;
                float t_entityY2=t_entity.m_screenPosition.m_y-t_hoverable.p_GetHoverOffset().m_y+t_entity.m_renderLayer.m_position.m_y;
                c_ScreenInfo t_screenInfo2=bb_icemonkey.g_eng.m_screenInfos.p_Get2(t_entity.m_renderLayer.m_screenIndex);
                float t_x2=(float)(m_currentMouseX)-t_screenInfo2.m_offsetInSourceSpace.m_x;
                float t_y2=(float)(m_currentMouseY)-t_screenInfo2.m_offsetInSourceSpace.m_y;
                if(bb_helper.g_PointInRect(t_screenInfo2.m_renderOffsetInSourceSpace.m_x+t_x2,t_screenInfo2.m_renderOffsetInSourceSpace.m_y+t_y2,t_entityX2,t_entityY2,t_entity.m_size.m_x,t_entity.m_size.m_y)==false){
                    t_hoverable.p_OnLeave();
                    m_currentHoverable=null;
                }
            }
        }
    }
    public final void p_CheckTouchListener()
    {
        // An exclusive active touchable blocks new presses. A touchable that is not exclusive can
        // be replaced by a new press without receiving a release.
        if(m_currentTouchable!=null && bb_std_lang.as(c_Touchable.class,m_currentTouchable).p_IsExclusive()){
            return;
        }
        m_touchEnumerator.p_Reset();
        while(m_touchEnumerator.p_HasNext()){
            c_Touchable t_o=m_touchEnumerator.p_NextObject();
            c_Entity t_entity=bb_std_lang.as(c_Entity.class,t_o);
            // Touchables that are off screen or hidden are skipped, and so are those whose layer
            // is hidden or inactive.
            if(t_entity.m_isVisible==false || t_entity.m_isOnScreen==false || t_entity.m_renderLayer.m_isVisible==false || t_entity.m_renderLayer.m_isActive==false){
                continue;
            }
            c_ScreenInfo t_screenInfo=bb_icemonkey.g_eng.m_screenInfos.p_Get2(t_entity.m_renderLayer.m_screenIndex);
            // Each entity is checked against all 32 touch indices. The first OnPress that returns
            // true ends the whole scan, so listeners registered earlier have priority.
            for(int t_index=0;t_index<=31;t_index=t_index+1){
                if(bb_input.g_TouchDown(t_index)!=0){
                    // Touch coordinates are scaled and offset the same way as the mouse but stay
                    // as floats.
                    float t_x=bb_input.g_TouchX(t_index)*bb_icemonkey.g_eng.m_inverseScaleFactor-t_screenInfo.m_offsetInSourceSpace.m_x;
                    float t_y=bb_input.g_TouchY(t_index)*bb_icemonkey.g_eng.m_inverseScaleFactor-t_screenInfo.m_offsetInSourceSpace.m_y;
                    float t_entityX=t_entity.m_screenPosition.m_x-t_o.p_GetTouchOffset().m_x+t_entity.m_renderLayer.m_position.m_x;
                    float t_entityY=t_entity.m_screenPosition.m_y-t_o.p_GetTouchOffset().m_y+t_entity.m_renderLayer.m_position.m_y;
                    if(bb_helper.g_PointInRect(t_screenInfo.m_renderOffsetInSourceSpace.m_x+t_x,t_screenInfo.m_renderOffsetInSourceSpace.m_y+t_y,t_entityX,t_entityY,t_entity.m_size.m_x,t_entity.m_size.m_y)){
                        // The event carries the pointer position relative to the screen offset,
                        // not to the entity.
                        m_touchEvent.p_Init7(t_x,t_y,t_index);
                        if(t_o.p_OnPress(m_touchEvent)){
                            m_currentTouchable=t_o;
                            m_currentTouchId=t_index;
                            return;
                        }
                    }
                }
            }
        }
    }
    public final void p_ForceRelease(c_Touchable t__touchable)
    {
        // Does nothing unless the argument is the active touchable.
        if(t__touchable==m_currentTouchable){
            c_Entity t_current=bb_std_lang.as(c_Entity.class,m_currentTouchable);
            c_ScreenInfo t_screenInfo=bb_icemonkey.g_eng.m_screenInfos.p_Get2(t_current.m_renderLayer.m_screenIndex);
            m_currentTouchPosition.m_x=bb_input.g_TouchX(m_currentTouchId)*bb_icemonkey.g_eng.m_inverseScaleFactor-t_screenInfo.m_offsetInSourceSpace.m_x;
            m_currentTouchPosition.m_y=bb_input.g_TouchY(m_currentTouchId)*bb_icemonkey.g_eng.m_inverseScaleFactor-t_screenInfo.m_offsetInSourceSpace.m_y;
            m_touchEvent.p_Init7(m_currentTouchPosition.m_x,m_currentTouchPosition.m_y,m_currentTouchId);
            // The second argument tells whether the hover focus holds this same object.
            t__touchable.p_OnRelease(m_touchEvent,m_currentHoverable==t__touchable);
            m_currentTouchable=null;
        }
    }
    public final void p_CheckTouchRelease()
    {
        if(m_currentTouchable!=null){
            c_Entity t_entity=bb_std_lang.as(c_Entity.class,m_currentTouchable);
            // While the tracking touch stays down, each frame sends OnMove with the current
            // position. Once it lifts, ForceRelease sends OnRelease and clears the touch focus.
            if(bb_input.g_TouchDown(m_currentTouchId)!=0){
                c_ScreenInfo t_screenInfo=bb_icemonkey.g_eng.m_screenInfos.p_Get2(t_entity.m_renderLayer.m_screenIndex);
                m_currentTouchPosition.m_x=bb_input.g_TouchX(m_currentTouchId)*bb_icemonkey.g_eng.m_inverseScaleFactor-t_screenInfo.m_offsetInSourceSpace.m_x;
                m_currentTouchPosition.m_y=bb_input.g_TouchY(m_currentTouchId)*bb_icemonkey.g_eng.m_inverseScaleFactor-t_screenInfo.m_offsetInSourceSpace.m_y;
                m_touchEvent.p_Init7(m_currentTouchPosition.m_x,m_currentTouchPosition.m_y,m_currentTouchId);
                bb_std_lang.as(c_Touchable.class,m_currentTouchable).p_OnMove(m_touchEvent);
            }else{
                p_ForceRelease(bb_std_lang.as(c_Touchable.class,m_currentTouchable));
            }
        }
    }
    public final void p_Update2()
    {
        // skipFrame is checked before blocked, so a skip is used up even while input is blocked.
        if(m_skipFrame){
            m_skipFrame=false;
            return;
        }
        if(m_blocked){
            return;
        }
        // The mouse must update first, because the hover tests read currentMouseX and
        // currentMouseY.
        p_UpdateMouse();
        p_UpdateGameControllers();
        if(m_checkListeners){
            p_CheckHoverListener();
            p_CheckTouchListener();
        }
        // Runs even when checkListeners is false, so an active touch still receives its moves and
        // its release.
        p_CheckTouchRelease();
        m_oldMouseX=m_currentMouseX;
        m_oldMouseY=m_currentMouseY;
    }
    public final void p_SetControllerInputSource(c_ActionListener t__source)
    {
        m_actionListener=t__source;
    }
    public final void p_RemoveTouchListener(c_Touchable t__object)
    {
        // Focus is dropped without OnRelease, so a removed touchable gets no release event.
        if(m_currentTouchable==t__object){
            m_currentTouchable=null;
        }
        m_touchListener.p_RemoveEach3(t__object);
    }
    public final void p_RemoveHoverListener(c_Hoverable t__object)
    {
        if(m_currentHoverable==t__object){
            m_currentHoverable=null;
        }
        m_hoverListener.p_RemoveEach4(t__object);
    }
    public final void p_AddTouchListener(c_Touchable t__object)
    {
        m_touchListener.p_AddLast4(t__object);
    }
    public final void p_AddHoverListener(c_Hoverable t__object)
    {
        m_hoverListener.p_AddLast5(t__object);
    }
    public final void p_RemoveFocus()
    {
        // Unlike the remove methods, this notifies each focused object through its unfocus call
        // before clearing it. It then also clears GUI focus.
        if(m_currentHoverable!=null){
            bb_std_lang.as(c_Hoverable.class,m_currentHoverable).p_UnfocusHover();
            m_currentHoverable=null;
        }
        if(m_currentTouchable!=null){
            bb_std_lang.as(c_Touchable.class,m_currentTouchable).p_UnfocusTouch();
            m_currentTouchable=null;
        }
        bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(null,true);
    }
    public final void p_SetGameControllerCallback(c_GameControllerCallbackBase t__callback)
    {
        // Passes the same callback to every controller in the list.
        c_Enumerator3 t_tempGameControllerEnumerator=m_gameControllers.p_ObjectEnumerator();
        t_tempGameControllerEnumerator.p_Reset();
        while(t_tempGameControllerEnumerator.p_HasNext()){
            c_GameController t_controller=t_tempGameControllerEnumerator.p_NextObject();
            t_controller.p_SetGameControllerCallback(t__callback);
        }
    }
}
