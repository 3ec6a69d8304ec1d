/*
 * When called, creates a c_FallingObject from small_zapfen.anim at g_BLOO's x and 120 pixels above
 * the stored spot's y. It activates the object, starts its fall with a sound and adds it to render
 * layer "100"; the caller and meta arguments are ignored.
 */
package de.zallelin.blookid2;

class c_SpawnZapfenCallback implements c_Callback{
	c_Actor m_spot=null;
	public final c_SpawnZapfenCallback m_SpawnZapfenCallback_new(c_Actor t__activationSpot){
		m_spot=t__activationSpot;
		return this;
	}
	public final c_SpawnZapfenCallback m_SpawnZapfenCallback_new2(){
		return this;
	}
	public final void p_call(Object t__caller,int t__meta){
		c_FallingObject t_smallZapfen=(new c_FallingObject()).m_FallingObject_new("small_zapfen.anim","ice_smoke.particle","zapfen_splitter.particle",2.5f,0.0f);
		t_smallZapfen.p_InitWorldPosition(bb_blooLogic.g_BLOO.m_position.m_x,m_spot.m_position.m_y-120.0f);
		t_smallZapfen.p_OnActivated();
		t_smallZapfen.p_StartFall("tomatenshot.sound");
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(t_smallZapfen,false);
	}
}
