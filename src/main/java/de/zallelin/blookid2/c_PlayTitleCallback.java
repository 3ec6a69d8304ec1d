/*
 * Plays one title-screen sound selected by m_index. Indexes outside 0 to 4 do nothing.
 */
package de.zallelin.blookid2;

class c_PlayTitleCallback implements c_Callback{
	int m_index;
	
	public c_PlayTitleCallback(){
		m_index=0;
	}
	public final c_PlayTitleCallback m_PlayTitleCallback_new(int index){
		m_index=index;
		return this;
	}
	public final c_PlayTitleCallback m_PlayTitleCallback_new2(){
		return this;
	}
	public final void p_call(Object caller,int meta){
		if(m_index==0 || m_index==1 || m_index==2){
			// Indexes 0, 1 and 2 play title1 to title3, offset by one.
			bb_icemonkey.g_eng.p_PlaySound("title"+String.valueOf(m_index+1)+".sound",-1,1.0f,0.0f,1.0f,0);
		}else{
			if(m_index==3){
				bb_icemonkey.g_eng.p_PlaySound("jump.sound",-1,1.0f,0.0f,1.0f,0);
			}else{
				if(m_index==4){
					bb_icemonkey.g_eng.p_PlayMusic("title.song",1.0f,true);
				}
			}
		}
	}
}
