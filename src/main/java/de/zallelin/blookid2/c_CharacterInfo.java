/*
 * Holds one character's frame rectangle (x, y, width, height), its drawing offsets and its
 * horizontal advance. The filling constructor sets all seven values in one call.
 */
package de.zallelin.blookid2;

class c_CharacterInfo{
	int m_frameX;
	int m_frameY;
	int m_width;
	int m_height;
	int m_xOffset;
	int m_yOffset;
	int m_xAdvance;
	public c_CharacterInfo(){
		m_frameX=0;
		m_frameY=0;
		m_width=0;
		m_height=0;
		m_xOffset=0;
		m_yOffset=0;
		m_xAdvance=0;
	}
	public final c_CharacterInfo m_CharacterInfo_new(int t__x,int t__y,int t__w,int t__h,int t__xo,int t__yo,int t__xa){
		m_frameX=t__x;
		m_frameY=t__y;
		m_width=t__w;
		m_height=t__h;
		m_xOffset=t__xo;
		m_yOffset=t__yo;
		m_xAdvance=t__xa;
		return this;
	}
	public final c_CharacterInfo m_CharacterInfo_new2(){
		return this;
	}
}
