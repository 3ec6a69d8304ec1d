/*
 * Hazard that hangs motionless until the player comes near beneath it, then falls and shatters. It
 * starts with gravity and world collision off. Each update checks distance and sight to the
 * player, and p_StartFall turns both on. Landing on a floor and hitting the player both end in
 * p_Kill. p_Kill plays a sound, records the object for the save point while none is reached yet,
 * spawns smoke and debris, and destroys the object.
 */
package de.zallelin.blookid2;

class c_FallingObject extends c_Enemy{

	//Field Decls
	String m_particleName = "";
	String m_smokeParticleName = "";	
	float m_minDistance = .0f;
	float m_positionOffset = .0f;

	//Constructors
	public final c_FallingObject m_FallingObject_new(String animName,String smokeParticleName,String particleName,float minDistance,float positionOffset) {
		super.m_Enemy_new();

		p_InitAnim(animName);
		this.m_particleName=particleName;		
		this.m_smokeParticleName=smokeParticleName;
		this.m_minDistance=minDistance;
		this.m_hasSlopeCollision=false;
		this.m_hasWorldCollision=false;
		this.m_applyGravity=false;
		this.m_countAsEnemy=false;
		this.m_canBeJumpedOn=false;
		this.m_renderMirrored=false;
		this.m_canStandOnMovingPlatform=false;
		this.m_positionOffset=positionOffset;
		return this;
	}

	/**
	 * Leaves the inherited defaults, empty particle names and a zero position offset.
	 */
	public final c_FallingObject m_FallingObject_new2() {
		super.m_Enemy_new();
		return this;
	}

	//Methods
	@Override
	public final void p_PreloadAssets() {
		super.p_PreloadAssets();
		
		bb_icemonkey.g_eng.p_GetResource("stalaktit_particle.particle",false);
		bb_icemonkey.g_eng.p_GetResource("falling_splitter.particle",false);
		bb_icemonkey.g_eng.p_GetResource("falling_rock.sound",false);
		bb_icemonkey.g_eng.p_GetResource("destructible.sound",false);
		bb_icemonkey.g_eng.p_GetResource("lava_smoke.particle",false);
		bb_icemonkey.g_eng.p_GetResource("ice_smoke.particle",false);
		
	}

	@Override
	public final void p_InitWorldPosition(float x,float y) {
		super.p_InitWorldPosition(x,y);
		// The offset is applied after the base placement, so it shifts the object from its map
		// position along x only.
		this.m_position.m_x=this.m_position.m_x+this.m_positionOffset;
	}

	@Override
	public final void p_Kill(boolean playerOnFire) {

		bb_icemonkey.g_eng.p_PlaySound("destructible.sound",-1,1.0f,0.0f,1.0f,0);

		if(bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED==false){
			bb_icemonkey.g_eng.m_map.p_AddToSavePoint(this.m_savePointID);
		}
		
		bb_icemonkey.g_eng.p_SpawnParticle2(this.m_smokeParticleName,this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
		
		// Four debris bursts sit 6 units left or right and 3 up or down, each with a value pair
		// whose x sign matches its side.
		bb_icemonkey.g_eng.p_SpawnParticle2(this.m_particleName,this.m_position.m_x-6.0f,this.m_position.m_y-3.0f,-6.0f,-14.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2(this.m_particleName,this.m_position.m_x+6.0f,this.m_position.m_y-3.0f,6.0f,-14.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2(this.m_particleName,this.m_position.m_x-6.0f,this.m_position.m_y+3.0f,-4.0f,-6.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2(this.m_particleName,this.m_position.m_x+6.0f,this.m_position.m_y+3.0f,4.0f,-6.0f,70,true,1.0f,1.0f);
		
		p_Destroy();
	}
	
	@Override
	public final void p_HitPlayer() {
		super.p_HitPlayer();
		p_Kill(false);
	}
	
	public final void p_StartFall(String soundFile) {
		bb_icemonkey.g_eng.p_PlaySound(soundFile,-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.p_SpawnParticle2(this.m_smokeParticleName,this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
		// Turning gravity on also stops the proximity check in p_Update2 from running again, since
		// that check only runs while gravity is off.
		this.m_applyGravity=true;
		this.m_hasWorldCollision=true;	
	}

	@Override
	public final void p_Update2() {
		super.p_Update2();
		
		// Only start falling once the player is level with or below the object
		if(m_applyGravity == false && !(bb_blooLogic.g_BLOO.m_position.m_y < m_position.m_y)){
		
			// The casts truncate, so a gap of 31.9 counts as 31.
			int disX=(int)bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_x-this.m_position.m_x);
			int disY=(int)bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_y-this.m_position.m_y);
			
			// With 16-unit tiles and a minimum distance of 2, the player must be under 32 units
			// away horizontally and under 128 vertically, and the map's vertical sight test must
			// pass.
			if(disX < bb_icemonkey.g_eng.m_map.m_tileSize.m_x * this.m_minDistance && disY < bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 8 && bb_icemonkey.g_eng.m_map.p_FreeSightVetical(this.m_position.m_x,this.m_position.m_y,bb_blooLogic.g_BLOO.m_position.m_y)==true){					
				p_StartFall("falling_rock.sound");
			}
		}
	}

	@Override
	public final void p_OnCollisionFloor(boolean justHitFloor,int collisionIndex) {
		super.p_OnCollisionFloor(justHitFloor,collisionIndex);	
		p_Kill(false);
	}
}
