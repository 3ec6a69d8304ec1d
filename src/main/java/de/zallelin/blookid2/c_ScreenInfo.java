/*
 * Groups eleven c_Vector screen metrics, several of them as Original and InSourceSpace pairs. The
 * constructor allocates every vector so that no field starts null. m_ScreenInfo_new fills in only
 * the device size and leaves the rest as allocated.
 */
package de.zallelin.blookid2;

class c_ScreenInfo{
	c_ScreenInfo(){
		m_deviceSizeOriginal=(new c_Vector().m_Vector_new2());
		m_offsetOriginal=(new c_Vector().m_Vector_new2());
		m_offsetInSourceSpace=(new c_Vector().m_Vector_new2());
		m_marginOriginal=(new c_Vector().m_Vector_new2());
		m_marginInSourceSpace=(new c_Vector().m_Vector_new2());
		m_screenSizeOriginal=(new c_Vector().m_Vector_new2());
		m_deviceSizeInSourceSpace=(new c_Vector().m_Vector_new2());
		m_scissorOffsetOriginal=(new c_Vector().m_Vector_new2());
		m_scissorOffsetInSourceSpace=(new c_Vector().m_Vector_new2());
		m_renderOffsetInSourceSpace=(new c_Vector().m_Vector_new2());
		m_cameraOffsetForParallaxInSourceSpace=(new c_Vector().m_Vector_new2());
	}
	c_Vector m_deviceSizeOriginal;
	c_Vector m_offsetOriginal;
	c_Vector m_offsetInSourceSpace;
	c_Vector m_marginOriginal;
	c_Vector m_marginInSourceSpace;
	c_Vector m_screenSizeOriginal;
	c_Vector m_deviceSizeInSourceSpace;
	c_Vector m_scissorOffsetOriginal;
	c_Vector m_scissorOffsetInSourceSpace;
	c_Vector m_renderOffsetInSourceSpace;
	c_Vector m_cameraOffsetForParallaxInSourceSpace;
	/**
	 * Width and height are stored as given; nothing else is derived from them here.
	 */
	public final c_ScreenInfo m_ScreenInfo_new(int t_width,int t_height){
		this.m_deviceSizeOriginal.m_x=t_width;
		this.m_deviceSizeOriginal.m_y=t_height;
		return this;
	}
	public final c_ScreenInfo m_ScreenInfo_new2(){
		return this;
	}
}
