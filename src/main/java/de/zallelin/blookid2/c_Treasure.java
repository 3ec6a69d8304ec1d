/*
 * A hidden enemy that does not hurt and holds a reward. It starts invisible and without gravity,
 * and becomes visible and falls once OnUnstuck frees it. On Kill it spawns stars, hearts or a fire
 * potion, by item type, into render layer "100". Each spawned item gets an id of savePointID times
 * 1000 plus a local index. An id already in the map's save-point lookup is skipped, except a fire
 * potion on difficulty 0. PreloadAssets loads the resources those items use.
 */
package de.zallelin.blookid2;

class c_Treasure extends c_Enemy{
	public final c_Treasure m_Treasure_new(int _itemType){
		super.m_Enemy_new();
		p_InitAnim("treasure.anim");
		this.m_facePlayerOnActivate=false;
		this.m_renderMirrored=false;
		this.m_hasWorldCollision=true;
		this.m_applyGravity=false;
		this.m_countAsEnemy=false;
		this.m_hasWorldCollision=false;
		this.m_canBeStuckInDestructible=true;
		this.m_hurtsPlayer=0;
		this.m_isVisible=false;
		this.m_canBeJumpedOn=false;
		this.m_canStandOnMovingPlatform=false;
		this.m_itemType=_itemType;
		// In game mode 0, stars are counted when the treasure is created: five per star treasure,
		// matching the five stars Kill can spawn.
		if(_itemType==0 && bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0){
			bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL+=5;
		}
		this.m_sortIndex=0;
		bb_icemonkey.g_eng.m_collisionHandler.p_Add9(2,this,false);
		return this;
	}
	public final c_Treasure m_Treasure_new2(){
		super.m_Enemy_new();
		return this;
	}
	@Override
	public final void p_InitWorldPosition(float x,float y){
		super.p_InitWorldPosition(x,y-1.0f);
	}
	@Override
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("star.anim",false);
		bb_icemonkey.g_eng.p_GetResource("star_small_collision.anim",false);
		bb_icemonkey.g_eng.p_GetResource("star_blink.particle",false);
		bb_icemonkey.g_eng.p_GetResource("star.sound",false);
		bb_icemonkey.g_eng.p_GetResource("firepotion.anim",false);
		bb_icemonkey.g_eng.p_GetResource("spark.particle",false);
		bb_icemonkey.g_eng.p_GetResource("heart_blink.particle",false);
		bb_icemonkey.g_eng.p_GetResource("heart_not_collectable.sound",false);
	}
	@Override
	public final void p_OnUnstuck(){
		this.m_applyGravity=true;
		this.m_hasWorldCollision=true;
		this.m_isVisible=true;
		this.m_canBeJumpedOn=true;
	}
	public final void p_AddStarIfPossible(float x,float y,float velX,float velY,boolean explode,int localId){
		// Example: savePointID 3 and localId 2 give id 3002, so local ids below 1000 stay distinct
		// within one save point.
		int starId=this.m_savePointID*1000+localId;
		if(!bb_icemonkey.g_eng.m_map.p_SavePointLookUpContains(starId)){
			c_Star star=(new c_Star()).m_Star_new(new c_Vector2().m_Vector_new(x,y),(new c_Vector2()).m_Vector_new(velX,velY),explode);
			star.m_savePointID=starId;
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(star,false);
		}
	}
	public final boolean p_AddHeartIfPossible(float x,float y,float velX,float velY,boolean explode,int localId){
		boolean ok=true;
		int heartId=this.m_savePointID*1000+localId;
		if(!bb_icemonkey.g_eng.m_map.p_SavePointLookUpContains(heartId)){
			c_Heart heart=(new c_Heart()).m_Heart_new(new c_Vector2().m_Vector_new(x,y),(new c_Vector2()).m_Vector_new(velX,velY),explode);
			heart.m_savePointID=heartId;
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(heart,true);
		}else{
			// Reported back so that Kill only counts hearts that were actually spawned.
			ok=false;
		}
		return ok;
	}
	public final void p_AddFirePotionIfPossible(float x,float y,float velX,float velY,boolean explode){
		// Shares the id of local index 0; on difficulty 0 the potion spawns even if that id is
		// already recorded.
		int firePotionId=this.m_savePointID*1000;
		if(!bb_icemonkey.g_eng.m_map.p_SavePointLookUpContains(firePotionId) || bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY==0){
			c_FirePotion fp=(new c_FirePotion()).m_FirePotion_new(new c_Vector2().m_Vector_new(x,y),(new c_Vector2()).m_Vector_new(velX,velY),explode);
			fp.m_savePointID=firePotionId;
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(fp,true);
		}
	}
	@Override
	public final void p_Kill(boolean playerOnFire){
		super.p_Kill(playerOnFire);
		// The explode flag of every spawned item follows whether g_BLOO is on fire at the moment
		// of the kill.
		boolean explode=bb_blooLogic.g_BLOO.p_IsOnFire();
		c_RenderLayer layer=bb_icemonkey.g_eng.p_GetRenderLayer("100");
		if(this.m_itemType==0){
			if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0){
				p_AddStarIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,-10.0f,-23.0f,explode,0);
				p_AddStarIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,-5.0f,-26.0f,explode,1);
				p_AddStarIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,0.0f,-27.0f,explode,2);
				p_AddStarIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,5.0f,-26.0f,explode,3);
				p_AddStarIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,10.0f,-23.0f,explode,4);
			}
		}else{
			if(this.m_itemType==1){
				// hearts only explode towards the player while health is missing
				int numHearts=bb_blooLogic.g_DATA.m_MAX_HEALTH-bb_blooLogic.g_DATA.m_HEALTH;
				// Difficulties 0, 2 and 3 get the centre heart and difficulties 0 and 1 get the
				// two side hearts, so difficulty 0 can spawn three, difficulty 1 two, and 2 or 3
				// one.
				if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY==3 || bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY==2 || bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY==0){
					// Example: with two health missing and explode set, the first two hearts
					// spawned explode and the third does not.
					if(p_AddHeartIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,0.0f,-27.0f,explode && numHearts>0,0)){
						numHearts-=1;
					}
				}
				if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY<=1){
					if(p_AddHeartIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,-5.0f,-26.0f,explode && numHearts>0,1)){
						numHearts-=1;
					}
					if(p_AddHeartIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,5.0f,-26.0f,explode && numHearts>0,2)){
						numHearts-=1;
					}
				}
			}else{
				if(this.m_itemType==2){
					p_AddFirePotionIfPossible(this.m_position.m_x,this.m_position.m_y-8.0f,0.0f,-27.0f,explode);
				}
			}
		}
		// The layer is sorted once after all items are added, even when none were spawned.
		layer.m_entities.p_Sort2(1);
	}
	int m_itemType=0;
}
