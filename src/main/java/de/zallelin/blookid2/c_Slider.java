/*
 * Horizontal slider button. m_sliderOffset is the knob's displacement from the bar's centre, and
 * its travel is the bar width minus the knob width. Touch moves set the offset, fire the callback
 * and focus the connected element. p_GetValue and p_SetValue5 convert between that offset and a
 * value from 0 to 1. p_Render clamps the drawn knob into m_sliderRange, which p_CalcSliderRange
 * fills from the position and the screen's render offset.
 */
package de.zallelin.blookid2;

class c_Slider extends c_Button
{
    float m_sliderOffset;
    c_ResourceTexture m_textureBar;
    c_ResourceTexture m_textureSlider;
    c_Range m_sliderRange;
    c_Vector2 m_sliderPosition;
    public c_Slider()
    {
        super();
        m_sliderOffset = .0f;
        m_textureBar = null;
        m_textureSlider = null;
        m_sliderRange = new c_Range().m_Range_new2();
        m_sliderPosition = new c_Vector2().m_Vector_new2();
    }
    public final float p_GetValue()
    {
        // With a 200-wide bar and a 20-wide knob the travel is 180, so offset 0 gives 0.5, offset
        // 90 gives 1.0, and offset -90 or less gives 0.0.
        return bb_math2.g_Clamp2( m_sliderOffset/(m_textureBar.m_frameSize.m_x-m_textureSlider.m_frameSize.m_x)+0.5f, 0.0f, 1.0f );
    }
    public final void p_SetValue5( float value )
    {
        // The inverse of p_GetValue: for the same sizes, value 0.25 gives (0.25-0.5)*180 = -45,
        // and values outside 0 to 1 are clamped first.
        m_sliderOffset = (bb_math2.g_Clamp2( value, 0.0f, 1.0f )-0.5f)*(m_textureBar.m_frameSize.m_x-m_textureSlider.m_frameSize.m_x);
    }
    public final c_Slider m_Slider_new( int x, int y, c_Callback callback, String textureBar, String textureSlider )
    {
        super.m_Button_new2();
        m_textureBar = bb_std_lang.as( c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource( textureBar, false ) );
        m_textureSlider = bb_std_lang.as( c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource( textureSlider, false ) );
        // The hit area is the bar's width by the knob's height, and the touch offset takes the
        // bar's x handle and the knob's y handle.
        p_Init8( x, y, m_textureBar.m_frameSize.m_x, m_textureSlider.m_frameSize.m_y, callback, "", 1.0f, -1 );
        m_touchOffset.m_x = m_textureBar.m_handle.m_x;
        m_touchOffset.m_y = m_textureSlider.m_handle.m_y;
        m_mustBeInsideToPress = false;
        return this;
    }
    public final c_Slider m_Slider_new2()
    {
        super.m_Button_new2();
        return this;
    }
    public final void p_CalcSliderRange()
    {
        c_ScreenInfo info = bb_icemonkey.g_eng.m_screenInfos.p_Get2( m_renderLayer.m_screenIndex );
        // The range is centred on the button's x, reaches half the travel each way, and is shifted
        // by the screen's render offset in source space.
        m_sliderRange.m_min = m_position.m_x-(m_textureBar.m_frameSize.m_x-m_textureSlider.m_frameSize.m_x)*0.5f+info.m_renderOffsetInSourceSpace.m_x;
        m_sliderRange.m_max = m_position.m_x+(m_textureBar.m_frameSize.m_x-m_textureSlider.m_frameSize.m_x)*0.5f+info.m_renderOffsetInSourceSpace.m_x;
    }
    public final void p_Render()
    {
        if( m_isVisible )
        {
            bb_color.g_WHITE.p_Set12();
            // A touch past the bar's ends leaves the offset beyond the travel, so only the drawn
            // position is clamped here; m_sliderOffset keeps the raw value.
            m_sliderPosition.m_x = bb_math2.g_Clamp2( m_screenPosition.m_x+m_sliderOffset, m_sliderRange.m_min, m_sliderRange.m_max );
            m_sliderPosition.m_y = m_screenPosition.m_y;
            m_textureBar.p_Render3( m_screenPosition, 0, 0.0f, m_scale.m_x, m_scale.m_y, m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha, -1 );
            m_textureSlider.p_Render3( m_sliderPosition, 0, 0.0f, m_scale.m_x, m_scale.m_y, m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha, -1 );
            // While the connected element holds GUI focus, both textures are drawn a second time,
            // scaled by the focus alpha and with last argument 1.
            if( m_connectedTo!=null && m_connectedTo==bb_icemonkey.g_eng.m_guiHandler.m_focusedElement )
            {
                m_textureBar.p_Render3( m_screenPosition, 0, 0.0f, m_scale.m_x, m_scale.m_y, m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha*bb_icemonkey.g_eng.m_guiHandler.p_FocusedAlpha(), 1 );
                m_textureSlider.p_Render3( m_sliderPosition, 0, 0.0f, m_scale.m_x, m_scale.m_y, m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha*bb_icemonkey.g_eng.m_guiHandler.p_FocusedAlpha(), 1 );
            }
        }
    }
    public final void p_DetermineSliderOffset( c_TouchEvent e )
    {
        // The touch x relative to the button's x, unclamped; p_GetValue clamps it when read.
        m_sliderOffset = e.m_position.m_x-m_position.m_x;
    }
    public final boolean p_OnMove( c_TouchEvent e )
    {
        if( !m_enabled )
        {
            return false;
        }
        p_DetermineSliderOffset( e );
        if( m_callback!=null )
        {
            // The callback runs only when the slider is enabled, and it runs before the focus
            // change and the base move handling.
            m_callback.p_call( this, m_callbackMeta );
        }
        bb_icemonkey.g_eng.m_guiHandler.p_SetFocus( m_connectedTo, true );
        return super.p_OnMove( e );
    }
    public final void p_Update2()
    {
        super.p_Update2();
        // Scale is forced back to 1 after each base update.
        m_scale.m_x = 1.0f;
        m_scale.m_y = 1.0f;
    }
}
