package de.zallelin.blookid2;

/**
 * Configures a fire base with fixed animation, particle and glow resources and constant
 * parameters.
 */
class c_RedFire extends c_FireBase{
	public c_RedFire(){
	}
	public final c_RedFire m_RedFire_new(){
		super.m_FireBase_new("red_fire.anim","red_fire.particle","lavaball_glow.texture",3.0f,true,1.0f,115);
		return this;
	}
}
