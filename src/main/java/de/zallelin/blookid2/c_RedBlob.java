package de.zallelin.blookid2;

/**
 * Sets up an enemy with the ice animation on cold maps and the normal one otherwise, plus fixed
 * speeds and jump and attack flags.
 */
class c_RedBlob extends c_Enemy{
	public c_RedBlob(){
	}
	public final c_RedBlob m_RedBlob_new(){
		super.m_Enemy_new();
		if(bb_icemonkey.g_eng.m_map.m_isCold){
			p_InitAnim("red_blob_ice.anim");
		}else{
			p_InitAnim("red_blob.anim");
		}
		m_velocity.m_x=3.0f;
		m_maxSpeed.m_x=3.0f;
		m_jumpSpeed.m_y=20.0f;
		m_canJumpStairs=true;
		m_jumpAttack=true;
		return this;
	}
}
