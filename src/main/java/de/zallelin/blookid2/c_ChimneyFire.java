/*
 * A fire base set up with the chimney fire animation, particle and glow texture, plus fixed
 * numeric settings passed to the base constructor.
 */
package de.zallelin.blookid2;

class c_ChimneyFire extends c_FireBase{
	public c_ChimneyFire(){
	}
	public final c_ChimneyFire m_ChimneyFire_new(){
		super.m_FireBase_new("chimney_fire.anim","chimney_fire.particle","lavaball_glow.texture",2.0f,false,0.75f,101);
		return this;
	}
}
