/*
 * An enemy ball that circles on a chain around a pivot tile. InitWorldPosition searches up to 8
 * tiles left, right, up and down from the spawn tile for a tile whose collision index has bit
 * 0x10000 set. The nearest such tile becomes the pivot centre (m_startPos), and its distance
 * becomes the chain length in tiles, with a starting angle set per direction. Update2 places the
 * ball on a circle of that radius around the pivot and advances the angle. Render draws the chain
 * links, which are loaded in PreloadAssets, so that must run first.
 */
package de.zallelin.blookid2;

class c_RotatingBall extends c_Enemy{
	int m_rotationDir;
	c_ResourceTexture m_chainTexture;
	float m_length;
	float m_rotationPos;
	c_Vector2 m_startPos;
	public c_RotatingBall(){
		super();
		m_rotationDir=0;
		m_chainTexture=null;
		m_length=.0f;
		m_rotationPos=.0f;
		m_startPos=new c_Vector2().m_Vector_new2();
	}
	public final c_RotatingBall m_RotatingBall_new(int t_pRot){
		super.m_Enemy_new();
		p_InitAnim("rotating_ball.anim");
		this.m_rotationDir=t_pRot;
		this.m_canBeJumpedOn=false;
		this.m_hasSlopeCollision=false;
		this.m_hasWorldCollision=false;
		this.m_hasWaterCollision=true;
		this.m_dieInLava=false;
		this.m_countAsEnemy=false;
		this.m_isActive=true;
		this.m_applyGravity=false;
		this.m_facePlayerOnActivate=false;
		this.m_makesBubbles=false;
		this.m_isOnScreen=false;
		this.m_facing=1.0f;
		this.m_sortIndex=200;
		return this;
	}
	@Override
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		this.m_chainTexture=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("ball_kette.texture",false));
	}
	@Override
	public final void p_InitWorldPosition(float t_pX,float t_pY){
		int t_mapX=0;
		int t_mapY=0;
		int t_collisionIndex=0;
		int t_spawnPos=0;
		int t_i=0;
		// The ball is only added to render layer "70" when the map's rotatingBallInWater flag is
		// off.
		if(!bb_icemonkey.g_eng.m_map.m_rotatingBallInWater){
			bb_icemonkey.g_eng.p_GetRenderLayer("70").p_Add2(this,false);
		}
		t_spawnPos=-1;
		t_mapX=(int)(t_pX/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x));
		t_mapY=(int)(t_pY/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y));
		// 64 exceeds the 8-tile search range, so it acts as "no pivot found yet". If no search
		// succeeds, the length stays 64 and the pivot is the spawn tile itself.
		this.m_length=(float)(64);
		// look in each direction for the nearest tile flagged 0x10000; the ball rotates around it
		t_i=1;
		do{
			if(t_i>8){
				break;
			}
			t_collisionIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_mapX-t_i,t_mapY);
			if((t_collisionIndex&65536)!=0){
				if((float)(t_i)<this.m_length){
					t_spawnPos=0;
					this.m_length=(float)(t_i);
					this.m_rotationPos=90.0f;
					break;
				}
			}
			t_i=t_i+1;
		}while(!(false));
		// Each later direction only takes over when strictly closer, so ties favour the earlier
		// search: left, then right, up, down.
		t_i=1;
		do{
			if(t_i>8){
				break;
			}
			t_collisionIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_mapX+t_i,t_mapY);
			if((t_collisionIndex&65536)!=0){
				if((float)(t_i)<this.m_length){
					t_spawnPos=1;
					this.m_length=(float)(t_i);
					this.m_rotationPos=270.0f;
					break;
				}
			}
			t_i=t_i+1;
		}while(!(false));
		t_i=1;
		do{
			if(t_i>8){
				break;
			}
			t_collisionIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_mapX,t_mapY-t_i);
			if((t_collisionIndex&65536)!=0){
				if((float)(t_i)<this.m_length){
					t_spawnPos=2;
					this.m_length=(float)(t_i);
					this.m_rotationPos=0.0f;
					break;
				}
			}
			t_i=t_i+1;
		}while(!(false));
		t_i=1;
		do{
			if(t_i>8){
				break;
			}
			t_collisionIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_mapX,t_mapY+t_i);
			if((t_collisionIndex&65536)!=0){
				if((float)(t_i)<this.m_length){
					t_spawnPos=3;
					this.m_length=(float)(t_i);
					this.m_rotationPos=180.0f;
					break;
				}
			}
			t_i=t_i+1;
		}while(!(false));
		// Moves the tile coordinates from the spawn tile to the chosen pivot tile.
		if((t_spawnPos)==0){
			t_mapX=(int)((float)(t_mapX)-this.m_length);
		}else{
			if((t_spawnPos)==1){
				t_mapX=(int)((float)(t_mapX)+this.m_length);
			}else{
				if((t_spawnPos)==2){
					t_mapY=(int)((float)(t_mapY)-this.m_length);
				}else{
					if((t_spawnPos)==3){
						t_mapY=(int)((float)(t_mapY)+this.m_length);
					}
				}
			}
		}
		// Pivot centre in world units: tile width 16 and mapX 5 give 5*16+8=88.
		this.m_startPos.m_x=(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*(float)(t_mapX)+((float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*0.5f);
		this.m_startPos.m_y=(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y)*(float)(t_mapY)+((float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y)*0.5f);
		super.p_InitWorldPosition(t_pX,t_pY);
	}
	@Override
	public final void p_CheckIfOnScreenWithCamera(){
		float t_mSize=0.0f;
		// Half-size of the area the ball can reach, with one extra tile: length 3 and tile width
		// 16 give 32.
		t_mSize=(this.m_length+1.0f)*(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*0.5f;
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,3,t_mSize);
		this.m_isOnScreen=bb_icemonkey.g_eng.m_screenRect.p_Collides(this.m_movementArea);
	}
	@Override
	public final void p_Render(){
		if(!this.m_isDead){
			this.m_rotation=-this.m_rotationPos;
			// Links are placed 1 to length-1 tiles from the ball, stepping back toward the pivot.
			// Length 3 gives links at 1 and 2 tiles, and none at the pivot itself. Each link uses
			// frame 0 and the chain texture's own alpha and blend.
			for(int t_i=0;(float)(t_i)<=this.m_length-2.0f;t_i=t_i+1){
				this.m_chainTexture.p_Render2(this.m_screenPosition.m_x-(float)Math.sin((double)(this.m_rotationPos*bb_std_lang.D2R))*(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*(float)(t_i+1),this.m_screenPosition.m_y+(float)Math.cos((double)(this.m_rotationPos*bb_std_lang.D2R))*(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y)*(float)(t_i+1),0,0.0f,1.0f,1.0f,-1.0f,-1);
			}
		}
		// Base rendering runs even when dead; the chain is drawn only while alive.
		super.p_Render();
	}
	@Override
	public final void p_Update2(){
		float t_syncSpeed=0.0f;
		super.p_Update2();
		if(!this.m_isDead){
			// Angle 0 places the ball length tiles above the pivot, and 90 places it to the right.
			// A left pivot starts at 90, which puts the ball back on its spawn column.
			this.m_position.m_x=this.m_startPos.m_x+(float)Math.sin((double)(this.m_rotationPos*bb_std_lang.D2R))*(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*this.m_length;
			this.m_position.m_y=this.m_startPos.m_y-(float)Math.cos((double)(this.m_rotationPos*bb_std_lang.D2R))*(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y)*this.m_length;
			t_syncSpeed=1.0f;
			if(p_IsInLiquid()){
				t_syncSpeed=0.6666667f;
			}
			// The angular step is 40*dir/length degrees per sync unit, so longer chains turn more
			// slowly: length 4 with dir 1 gives 10 degrees. In liquid the step is cut to two
			// thirds.
			this.m_rotationPos+=(float)(this.m_rotationDir*40)*(1.0f/this.m_length)*t_syncSpeed*bb_icemonkey.g_eng.m_sync;
			// Wrapping snaps to the opposite end instead of carrying the overshoot past 0 or 360.
			if(this.m_rotationPos<0.0f){
				this.m_rotationPos=360.0f;
			}
			if(this.m_rotationPos>360.0f){
				this.m_rotationPos=0.0f;
			}
		}
	}
}
