package de.zallelin.blookid2;

// /**
//  * 
//  * A Handler for all GUI-Stuff
//  * interprets Input and delegates stuff to "c_GUIElementsNavigation"
//  *
//  */
class c_GUIHandler{
    /**
     * Created by the constructor with this handler as its owner, so it is null until
     * m_GUIHandler_new runs.
     */
    c_GUIElementsNavigation m_navigation=null;
    // " Whether elements may currently take the game controller focus
    boolean m_canFocusButtons=false;
    // " Current phase of the pulsating focus effect
    float m_focusAlphaOffset=.0f;
    // " Current back-button (released when the back button is pressed)
    c_Button m_currentBackButton=null;
    // " When the user disconnects a GameController, the focus should be removed but the
    // " element should be remembered so when he connects again he can continue
    // " using the game controller where he left off
    c_Entity m_focusedElementHidden=null;
    /**
     * Only ever set through p_SetFocus; null means no element shows the focus.
     */
    c_Entity m_focusedElement=null;
    // /**
    //  * 
    //  * constructor for c_GUIHandler
    //  *
    //  */
    public final c_GUIHandler m_GUIHandler_new(){
        // The navigation helper is built with a back reference to this handler.
        this.m_navigation=(new c_GUIElementsNavigation().m_GUIElementsNavigation_new(this));
        return this;
    }
    // /**
    //  * 
    //  * updates the alpha-offset of the pulsate-focus-animation
    //  *
    //  */
    public final void p_Update2(){
        // Advances the pulse phase in proportion to the engine sync value, so the pulse speed
        // follows the frame timing rather than the frame count.
        this.m_focusAlphaOffset+=bb_icemonkey.g_eng.m_sync * 1.25f;
    }
    // /**
    //  * 
    //  * sets the back button for this GUI. The currently focused element is completely
    //  * ignored.
    //  *
    //  * @param element c_Button to set as new back-button-element
    //  *
    //  * @see #m_currentBackButton
    //  *
    //  */
    public final void p_SetBackButton(c_Button element){
        // Null is accepted and turns the back button off, as p_BackButtonPressed checks for it.
        this.m_currentBackButton=element;
    }
    // /**
    //  * 
    //  * sets the focused element for usage with a game controller.
    //  *
    //  * @param element c_Entity to focus, must be of base type "c_GUIElement" to be useful.
    //  * @param resetAlpha resets the pulsate alpha-offset (focused elements pulsate, can be disabled for this focusing-action).
    //  *
    //  * @return false when elements currently cannot be focused
    //  *
    //  * @see #m_focusedElement
    //  *
    //  */
    public final boolean p_SetFocus(c_Entity element,boolean resetAlpha){
        // A non-null element is always remembered as the hidden focus, even when focusing is
        // refused, so a reconnecting controller can resume there.
        if(element!=null){
            this.m_focusedElementHidden=element;
        }
        // Clearing the focus with null is always allowed; a non-null element is only taken while
        // m_canFocusButtons is set.
        if(this.m_canFocusButtons || element==null){
            //reset alpha-effect on elements
            if(resetAlpha){
                this.m_focusAlphaOffset=.0f;
            }
            this.m_focusedElement=element;
            return true;
        }
        return false;
    }
    // /**
    //  * 
    //  * Invokes the "OnRelease"-Method on the current back-button (when a back-button is defined).
    //  *
    //  * @see #m_currentBackButton
    //  *
    //  */
    public final void p_BackButtonPressed(){
        if(!bb_icemonkey.g_eng.m_inputHandler.m_blocked && this.m_currentBackButton!=null){
            this.m_currentBackButton.p_OnRelease(null,true);
        }
    }
    // /**
    //  * 
    //  * Invokes the "OnRelease"-Method on the current focused element (when an element is defined).
    //  *
    //  */
    public final void p_FocusedElementPressed(){
        //dispatch on the type of the focused element:
        //buttons are released, scroll views select their entry
        if(!bb_icemonkey.g_eng.m_inputHandler.m_blocked && this.m_focusedElement!=null){
            // Buttons take precedence; an element that is neither a button nor a scroll view is
            // ignored.
            if(bb_std_lang.as(c_Button.class,this.m_focusedElement)!=null){
                bb_std_lang.as(c_Button.class,this.m_focusedElement).p_OnRelease(null,true);
            }else{
                if(bb_std_lang.as(c_ScrollView.class,this.m_focusedElement)!=null){
                    bb_std_lang.as(c_ScrollView.class,this.m_focusedElement).p_EntrySelected();
                }
            }
        }
    }
    // /**
    //  * 
    //  * Navigates through the GUIElements' linking grid via Cursor-Manipulations. When there is an
    //  * invisible/disabled/not-active element between the current element and the cursor-defined directions
    //  * of that very element, that invisible/whatever element will be passed and the next one can be targeted.
    //  *
    //  * @param action c_GUIElement-const defining the direction to navigate into.
    //  *
    //  * @see c_GUIHandler#p_SetFocus
    //  * @see c_GUIElementsNavigation
    //  * @see c_GUIElement#p_HasLink
    //  * @see c_GUIElement#p_GetLink
    //  *
    //  */
    public final void p_NavigateToNextElement(int action){
        // Elements that are not c_GUIElement cannot navigate, so nothing happens for them.
        c_GUIElement focused=bb_std_lang.as(c_GUIElement.class,this.m_focusedElement);
        if(focused!=null && focused.p_HasLink(action)){
            c_GUIElement oldFocusedElement=focused;
            c_GUIElement nextObject=focused.p_GetLink(action);
            //crawl over "visible && enabled == false && active == false"-elements
            while(nextObject!=null && (!nextObject.m_enabled || !nextObject.m_isActive || !nextObject.m_isVisible)){
                //check whether we calculated a loop that brought us back to the start point
                if(nextObject==oldFocusedElement){
                    break;
                }
                nextObject=nextObject.p_GetLink(action);
            }
            if(nextObject==null){
                nextObject=oldFocusedElement;
            }
            // True when every candidate was skipped and the walk came back to, or stays at, the
            // starting element.
            boolean focusUnchanged = (nextObject==oldFocusedElement);
            //play the focus sound unless we ended up at the start element again
            if(!focusUnchanged){
                bb_icemonkey.g_eng.p_PlaySound("button_focused.sound",-1,1.0f,0.0f,1.0f,0);
            }
            //set the next object as the focused element, the alpha is only reset when the focus actually moved
            this.p_SetFocus(nextObject,!focusUnchanged);
        }
    }
    // /**
    //  * 
    //  * returns the current Focused Alpha.
    //  *
    //  * @return sin(m_focusAlphaOffset) * 0.25 + 0.25
    //  *
    //  * @see #m_focusAlphaOffset
    //  *
    //  */
    public final float p_FocusedAlpha(){
        // Ranges from 0 to 0.5; for example an offset of pi/2 gives 0.5 and an offset of 0 gives
        // 0.25.
        return (float)Math.sin(this.m_focusAlphaOffset) * 0.25f + 0.25f;
    }
    // /**
    //  * 
    //  * creates a bi-directional real connection in the grid-net for navigating
    //  *
    //  * @param first c_GUIElement which should connect with second
    //  * @param second c_GUIElement which should connect with first
    //  *
    //  */
    public final void p_SetConnection(c_GUIElement first,c_GUIElement second){
        // Overwrites any earlier connection of either element without clearing the old partner's
        // link.
        first.m_connectedTo=second;
        second.m_connectedTo=first;
    }
}
