/*
 * Spawns a Mummy or a Vampyr from a closed coffin actor once the player comes near. The actor
 * starts static, with gravity and world collision off. While it is closed, p_Update2 measures the
 * player's distance each frame and calls p_StartSpawn, which turns physics on and sets a vertical
 * velocity of -20. When it next lands, p_OnCollisionFloor creates the enemy at its position, aims
 * it at the player and adds it to render layer "100". The spawn type given at construction picks
 * both its own animation and the enemy assets it preloads.
 */
package de.zallelin.blookid2;

class c_Sarcophagus extends c_Actor{
	/**
	 * Type 0 uses the sarcophagus animation and preloads the mummy's assets; type 1 uses the sarg
	 * animation and preloads the vampyr's.
	 */
	public final c_Sarcophagus m_Sarcophagus_new(int spawnType){
		super.m_Actor_new();
		this.m_spawnType=spawnType;
		if(this.m_spawnType==0){
			this.p_InitAnim("sarcophagus.anim");
			bb_icemonkey.g_eng.p_GetResource("mummy.anim",false);
			bb_icemonkey.g_eng.p_GetResource("dash.sound",false);
			bb_icemonkey.g_eng.p_GetResource("small_explosion.particle",false);
		}else{
			if(this.m_spawnType==1){
				this.p_InitAnim("sarg.anim");
				bb_icemonkey.g_eng.p_GetResource("vampyr.anim",false);
				bb_icemonkey.g_eng.p_GetResource("blitz.anim",false);
				bb_icemonkey.g_eng.p_GetResource("blitz.sound",false);
				bb_icemonkey.g_eng.p_GetResource("mantel.sound",false);
				bb_icemonkey.g_eng.p_GetResource("teleport.sound",false);
				bb_icemonkey.g_eng.p_GetResource("explosion.particle",false);
			}
		}
		this.m_applyGravity=false;
		this.m_onGround=true;
		this.m_hasSlopeCollision=false;
		this.m_canStandOnMovingPlatform=false;
		this.m_hasWorldCollision=false;
		this.m_facing=1.0f;
		this.m_sortIndex=-10;
		return this;
	}
	public final c_Sarcophagus m_Sarcophagus_new2(){
		super.m_Actor_new();
		return this;
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("destructible.sound",false);
		bb_icemonkey.g_eng.p_GetResource("lava_smoke.particle",false);
	}
	int m_spawnType;
	/**
	 * Set once the spawn starts, so p_Update2 stops calling p_StartSpawn on later frames.
	 */
	boolean m_isOpen;
	public final void p_StartSpawn(){
		this.m_applyGravity=true;
		this.m_hasWorldCollision=true;
		this.m_velocity.m_y=-20.0f;
		this.m_isOpen=true;
		bb_icemonkey.g_eng.p_PlaySound("enemy_jump.sound",-1,1.0f,0.0f,1.0f,0);
		return;
	}
	public final void p_Update2(){
		super.p_Update2();
		if(!this.m_isOpen){
			float t_dx=bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_x-this.m_position.m_x);
			float t_dy=bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_y-this.m_position.m_y);
			// The trigger box reaches three tiles to each side and two tiles up or down. With
			// 16-unit tiles, the player must be under 48 units away in x and under 32 in y.
			if(t_dx<(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x*3) && t_dy<(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y*2)){
				this.p_StartSpawn();
			}
		}
		return;
	}
	public final void p_OnCollisionFloor(boolean t_justHitFloor,int t_collisionIndex){
		super.p_OnCollisionFloor(t_justHitFloor,t_collisionIndex);
		c_Enemy t_enemy=null;
		// Only the landing frame spawns. Spawn type 0 yields a Mummy and type 1 a Vampyr.
		if(t_justHitFloor){
			this.p_StartAnim(55,2);
			bb_icemonkey.g_eng.p_PlaySound("destructible.sound",-1,1.0f,0.0f,1.0f,0);
			bb_icemonkey.g_eng.p_SpawnParticle2("lava_smoke.particle",this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
			if(this.m_spawnType==0){
				t_enemy=new c_Mummy().m_Mummy_new();
			}else{
				if(this.m_spawnType==1){
					t_enemy=new c_Vampyr().m_Vampyr_new();
				}
			}
			t_enemy.m_target=bb_blooLogic.g_BLOO;
			t_enemy.m_position.m_x=this.m_position.m_x;
			t_enemy.m_position.m_y=this.m_position.m_y;
			t_enemy.p_TurnTowardsTarget();
			t_enemy.p_Jump(1.0f,"enemy_jump.sound",false);
			t_enemy.m_jumpAttackTimer=5.0f;
			// The spawned enemy takes over the sarcophagus's save point ID.
			t_enemy.m_savePointID=this.m_savePointID;
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(t_enemy,false);
		}
		return;
	}
}
