/*
 * Listens to the player's animation instance. Event 2 (a loop) while the action is 44, which is
 * idle in c_AnimationLookup, spawns one puff per idle cycle.
 */
package de.zallelin.blookid2;

/**
 * Player animation events: each loop of the idle animation breathes a puff (shown on cold maps).
 */
class c_AnimationCallback implements c_Callback{
	c_BlooPlayer m_player=null;
	public final c_AnimationCallback m_AnimationCallback_new(c_BlooPlayer t_player){
		m_player=t_player;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		if(t_meta==2 && m_player.m_action==44){
			m_player.p_SpawnPuff();
		}
	}
}
