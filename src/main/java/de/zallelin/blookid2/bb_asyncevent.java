/*
 * g__current names the source being polled. It blocks nested polling, and when a removal clears
 * it, it tells the loop not to advance.
 */
package de.zallelin.blookid2;

/**
 * Polls the active async event sources once a frame. A source may remove itself (and add itself again)
 * while it is polled; the others are still polled in that pass.
 */
class bb_asyncevent{
	static c_Stack9 g__sources;
	static c_IAsyncEventSource g__current;
	public static int g_UpdateAsyncEvents(){
		if(g__current!=null){
			// A poll started from inside a source's own poll returns at once.
			return 0;
		}
		int t_i=0;
		// The length is re-read on every pass, so a source pushed during polling is polled in the
		// same call.
		while(t_i<g__sources.p_Length2()){
			g__current=g__sources.p_Get2(t_i);
			g__current.p_UpdateAsyncEvents();
			// A source that removed itself left its slot to the next one.
			if(g__current!=null){
				t_i+=1;
			}
		}
		g__current=null;
		return 0;
	}
	public static int g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		if(g__sources.p_Contains4(t_source)){
			bb_std_lang.error("Async event source is already active");
		}
		g__sources.p_Push25(t_source);
		return 0;
	}
	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		if(t_source==g__current){
			g__current=null;
		}
		g__sources.p_RemoveEach8(t_source);
		return 0;
	}
}
