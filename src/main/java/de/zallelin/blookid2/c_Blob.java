/*
 * Enemy using the blob animation that starts already at its horizontal speed cap.
 */
package de.zallelin.blookid2;

class c_Blob extends c_Enemy{
	public final c_Blob m_Blob_new(){
		super.m_Enemy_new();
		p_InitAnim("blob.anim");
		super.m_velocity.m_x = 3.0f;
		super.m_maxSpeed.m_x = 3.0f;
		return this;
	}
}
