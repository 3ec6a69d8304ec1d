package de.zallelin.blookid2;

/**
 * An image from the data files: its surface, the size of one frame (frames lie side by side) and the
 * handle, the point of the image drawn at the given position.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
	public final int p_Discard(){
		m_surface=null;
		return 0;
	}
}
