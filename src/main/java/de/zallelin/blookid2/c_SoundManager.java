/*
 * Tracks 16 sound channels and one music stream on top of bb_audio, and m_SoundManager_new must
 * run first because it sizes the channel array. p_Play takes a named channel or picks one and
 * records its state in m_channelState, where state 0 marks a channel free. p_GetFreeChannelIndex,
 * p_StopSoundChannel and p_SetSoundsPaused read that state. p_StartMusic and p_Update2 set the
 * music volume to m_currentMusicVol*m_globalMusicVol*m_fadeMultiplier, and p_Update2 must run each
 * frame for fades to advance.
 */
package de.zallelin.blookid2;

class c_SoundManager{
	int m_NUM_CHANNELS=0;
	int[] m_channelState=bb_std_lang.emptyIntArray;
	String m_currentSong="";
	int m_fadeType=0;
	float m_fadeMultiplier=1.0f;
	float m_fadeSpeed=.0f;
	float m_currentMusicVol=1.0f;
	float m_globalMusicVol=1.0f;
	boolean m_musicOn=true;
	String m_musicFilename="";
	boolean m_soundOn=true;
	int m_currentChannelIndex=-1;
	float m_soundVol=1.0f;
	public c_SoundManager(){
	}
	public final c_SoundManager m_SoundManager_new(){
		m_NUM_CHANNELS=16;
		m_channelState=new int[m_NUM_CHANNELS];
		return this;
	}
	public final void p_StopSoundChannel(int t__channel){
		bb_audio.g_StopChannel(t__channel);
		// State 1, a channel the caller named in p_Play, survives a stop; other states return to 0
		// so the channel can be picked again.
		if(m_channelState[t__channel]!=1){
			m_channelState[t__channel]=0;
		}
	}
	public final void p_StopAllSounds(){
		for(int t_channel=0;t_channel<=m_NUM_CHANNELS-1;t_channel=t_channel+1){
			p_StopSoundChannel(t_channel);
		}
	}
	public final void p_StopTheMusic(){
		bb_audio.g_StopMusic();
		m_currentSong="";
	}
	public final void p_UpdateFading(){
		// Type 1 raises the multiplier toward 1 and type 2 lowers it toward 0, by m_fadeSpeed per
		// unit of engine sync; crossing the limit clamps the multiplier and ends the fade.
		if(m_fadeType==1){
			if(m_fadeMultiplier<1.0f){
				m_fadeMultiplier+=bb_icemonkey.g_eng.m_sync*m_fadeSpeed;
				if(m_fadeMultiplier>1.0f){
					m_fadeMultiplier=1.0f;
					m_fadeType=0;
				}
			}
		}else{
			if(m_fadeType==2){
				if(m_fadeMultiplier>0.0f){
					m_fadeMultiplier-=bb_icemonkey.g_eng.m_sync*m_fadeSpeed;
					if(m_fadeMultiplier<0.0f){
						m_fadeMultiplier=0.0f;
						m_fadeType=0;
					}
				}
			}
		}
	}
	public final void p_Update2(){
		p_UpdateFading();
		bb_audio.g_SetMusicVolume(m_currentMusicVol*m_globalMusicVol*m_fadeMultiplier);
	}
	public final void p_SetSoundsPaused(boolean t__paused){
		for(int t_channel=0;t_channel<=m_NUM_CHANNELS-1;t_channel=t_channel+1){
			int t_state=m_channelState[t_channel];
			// When pausing, state-2 channels are paused and all others stopped; on resume, state-2
			// channels resume and the rest are stopped again.
			if(t__paused){
				if(t_state==2){
					bb_audio.g_PauseChannel(t_channel);
				}else{
					p_StopSoundChannel(t_channel);
				}
			}
			if(!t__paused){
				if(t_state==2){
					bb_audio.g_ResumeChannel(t_channel);
				}else{
					p_StopSoundChannel(t_channel);
				}
			}
		}
	}
	public final void p_StartMusic(String t__name,float t__volume,boolean t__looped){
		m_musicFilename=t__name;
		m_currentSong=m_musicFilename;
		if(m_musicOn){
			int t_looped=0;
			if(t__looped){
				t_looped=1;
			}
			String t_path="monkey://data/sounds/"+t__name;
			m_fadeType=0;
			m_fadeSpeed=.0f;
			m_fadeMultiplier=1.0f;
			m_currentMusicVol=t__volume;
			bb_audio.g_PlayMusic(t_path,t_looped);
			bb_audio.g_SetMusicVolume(m_currentMusicVol*m_globalMusicVol*m_fadeMultiplier);
			// Cleared only when music is on; if music is off the name stays, so a later
			// p_SetMusicPaused(false) starts it looped at volume 1.
			m_musicFilename="";
		}
	}
	public final void p_SetMusicPaused(boolean t__paused){
		if(m_musicOn){
			if(t__paused){
				bb_audio.g_PauseMusic();
			}else{
				if(m_musicFilename.compareTo("")!=0){
					p_StartMusic(m_musicFilename,1.0f,true);
				}else{
					bb_audio.g_ResumeMusic();
				}
			}
		}
	}
	public final int p_GetFreeChannelIndex(){
		// Round-robin search that starts after the last returned index: with m_currentChannelIndex
		// at 15 the first probe wraps to 0.
		for(int t_i=0;t_i<=m_NUM_CHANNELS;t_i=t_i+1){
			m_currentChannelIndex+=1;
			if(m_currentChannelIndex>=m_NUM_CHANNELS){
				m_currentChannelIndex=0;
			}
			if(m_channelState[m_currentChannelIndex]==0){
				return m_currentChannelIndex;
			}
		}
		return-1;
	}
	public final int p_Play(c_Sound t__sound,int t__channel,float t__volume,float t__panning,float t__rate,int t__looped){
		int playedChannel=-1;
		if(m_soundOn){
			int hadChannel=0;
			if(t__channel>-1){
				hadChannel=1;
			}
			if(t__channel==-1){
				t__channel=p_GetFreeChannelIndex();
			}
			if(t__channel>-1){
				// A looped sound on a picked channel gets state 2, a channel the caller named gets
				// 1, and anything else gets 0. A state-0 channel stays free for the next pick even
				// while it plays.
				int t_newState=0;
				if(t__looped==1){
					t_newState=2;
				}
				if(hadChannel!=0){
					t_newState=1;
				}
				m_channelState[t__channel]=t_newState;
				bb_audio.g_StopChannel(t__channel);
				bb_audio.g_PlaySound(t__sound,t__channel,t__looped);
				bb_audio.g_SetChannelVolume(t__channel,m_soundVol*t__volume);
				bb_audio.g_SetChannelPan(t__channel,t__panning);
				bb_audio.g_SetChannelRate(t__channel,t__rate);
			}
			playedChannel=t__channel;
		}
		// -1 when sound is off or no free channel was found, otherwise the channel used.
		return playedChannel;
	}
	public final void p_SetMusicVol(float t__value){
		m_globalMusicVol=t__value;
		// The new global value alone is the volume until the next p_Update2 reapplies the product.
		bb_audio.g_SetMusicVolume(t__value);
	}
	public final void p_FadeMusic(int t__fadeType,float t__time){
		m_fadeType=t__fadeType;
		// The reciprocal of the time: t__time 2 gives 0.5 per sync unit, so a full fade takes 2
		// units.
		m_fadeSpeed=1.0f/t__time;
	}
	public final void p_SetVolume(int t__channel,float t__value){
		if(t__channel>-1 && t__channel<=m_NUM_CHANNELS){
			bb_audio.g_SetChannelVolume(t__channel,t__value);
		}
	}
}
