package de.zallelin.blookid2;

//Extends Object
//${TRANSCODE_BEGIN}

class c_WaterInfo{
	// Used for wave effect of water
	// offset for sin
	float[] m_sinOffset=bb_std_lang.emptyFloatArray;
	float[] m_multiplier=bb_std_lang.emptyFloatArray;
	int m_tileSize=0;
	int m_subDivisions=0;
	c_Vector m_position=null;
	/**
	 * Allocates one sine offset and one multiplier per subdivision; a negative count throws.
	 */
	public final c_WaterInfo m_WaterInfo_new(int t_tileSize,int t_subDivisions,c_Vector t_pos){
		this.m_tileSize=t_tileSize;
		this.m_subDivisions=t_subDivisions;
		this.m_position=t_pos;
		this.m_sinOffset=new float[t_subDivisions];
		this.m_multiplier=new float[t_subDivisions];
		return this;
	}
	public final c_WaterInfo m_WaterInfo_new2(){
		return this;
	}
}
//${TRANSCODE_END}
