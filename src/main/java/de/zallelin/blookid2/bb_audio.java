/*
 * Keeps per-channel and music state in static arrays that callers can query. The calls only update
 * these values, and pan and rate are accepted and dropped.
 */
package de.zallelin.blookid2;

/**
 * The audio module. No device plays anything; the module keeps what each of the 32 channels and the music
 * are doing.
 */
class bb_audio{
	/**
	 * Monkey's audio device; there is none.
	 */
	static Object g_device;
	/**
	 * Per channel: 0 stopped, 1 playing, 2 paused.
	 */
	static int[] g_channelState=new int[32];
	static c_Sound[] g_channelSound=new c_Sound[32];
	static float[] g_channelVolume=new float[32];
	/**
	 * The music's path and state as for a channel.
	 */
	static String g_music="";
	static int g_musicState=0;
	static float g_musicVolume=1.0f;
	public static c_Sound g_LoadSound(String t_path){
		// The path is not read; every call returns a new sound wrapping a fresh gxtkSample.
		return (new c_Sound()).m_Sound_new(new gxtkSample());
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// Channels index 32-slot arrays, so a channel outside 0..31 throws
		// ArrayIndexOutOfBoundsException.
		g_channelSound[t_channel]=t_sound;
		g_channelState[t_channel]=1;
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		// The channel keeps its last sound after stopping.
		g_channelState[t_channel]=0;
		return 0;
	}
	public static int g_PauseChannel(int t_channel){
		// Only a playing channel pauses; pausing a stopped one leaves it stopped.
		if(g_channelState[t_channel]==1){
			g_channelState[t_channel]=2;
		}
		return 0;
	}
	public static int g_ResumeChannel(int t_channel){
		if(g_channelState[t_channel]==2){
			g_channelState[t_channel]=1;
		}
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_channelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		// A new path replaces the old one and sets the state to playing, even if the music was
		// paused.
		g_music=t_path;
		g_musicState=1;
		return 0;
	}
	public static int g_StopMusic(){
		g_musicState=0;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_musicState==1){
			g_musicState=2;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_musicState==2){
			g_musicState=1;
		}
		return 0;
	}
	public static int g_SetMusicVolume(float t_volume){
		g_musicVolume=t_volume;
		return 0;
	}
}
