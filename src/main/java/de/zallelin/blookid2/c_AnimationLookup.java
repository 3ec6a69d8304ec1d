/*
 * A single table whose index is the action id. p_SetAnimation2 reads m_lookupTable[id] and passes
 * the name to p_SetAnimation; the placeholder names keep the later ids at their positions.
 */
package de.zallelin.blookid2;

/**
 * Maps the action ids the code plays to the animation names used as block keys in the .anim files.
 * Ids 3, 4, 5, 27, 29, 30, 53 and 82 are never played.
 */
class c_AnimationLookup{
	/**
	 * An id outside 0 to 92 throws ArrayIndexOutOfBoundsException. A name the template has no
	 * block for leaves the current animation playing. For example, id 44 gives "idle".
	 */
	String[] m_lookupTable=new String[]{
		"angry","attack","attack2","unused3","unused4","unused5","sit_land","blink","warn","splat",
		"rush_brake","block","body1","body2","body3","body4","tail","carry","close","closed",
		"collapse","cry","dash","dash_stop","dead","die","calm","unused27","double_jump","unused29",
		"unused30","fall","collect","cart","cart_fast","jump_throw","fire","fly","full","hang_left",
		"hang","hang_right","hit","hurt","idle","jump","jump_loop","leap","pant","land",
		"prepare_throw","look_down","look_up","unused53","normal","open","puke","punch1","punch2","punch3",
		"recover","revive","rise","run","run_spikes","rush","salto","salto_slide","scared","shake",
		"rest","shoot","sit","buried","slide","special","stand","prepare_spit","prepare_dash","swim",
		"sink","dash_brake","unused82","suck","superman","teleport","throw","turn","uppercut","uppercut_rise",
		"wait","wiggle","activate"};
	public final c_AnimationLookup m_AnimationLookup_new(){
		return this;
	}
}
