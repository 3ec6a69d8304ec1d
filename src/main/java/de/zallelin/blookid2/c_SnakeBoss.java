/*
 * Runs a segmented snake boss as a chain of body actors whose positions are worked out again each
 * frame from the boss position and the mode held in m_attack. p_Update2 first lays out the chain
 * for the current mode, then runs that mode's step method, which advances its phase or offset and
 * either sets the next m_attack or calls p_NextAttack. p_NextAttack reads m_currentMove and
 * m_headWasHit to choose between peeking, jumping, stinging and regrowing a head. A hit during a
 * jump explodes the segment at index 0 and removes it, until the chain is short enough to start
 * the death sequence. m_particleDelay times both the sand smoke and the death explosions, so
 * p_StartDie hides the smoke and only the death steps count it down.
 */
package de.zallelin.blookid2;

class c_SnakeBoss extends c_Boss{
	boolean m_isFirstAttack=false;
	/**
	 * Stings left before a new head grows. The jump-hit branch starts the first sting, then each
	 * later p_NextAttack lowers 3 to 2, 1 and 0, so there are three stings before p_StartInitHead
	 * resets the count.
	 */
	int m_stingCount=0;
	/**
	 * Last move started (0, 2, 3 or 6), read by p_NextAttack. A value of 0 means the next move is
	 * a peek, which is why regrowing a head sets it back to 0.
	 */
	int m_currentMove=0;
	
	/**
	 * One entry per segment, passed to each segment's constructor, so its length of 10 sets the
	 * starting chain length. The sting layout also compares this length with the current chain
	 * length.
	 */
	int[] m_ANIM_NAMES=new int[] {44,12,12,13,13,14,14,15,15,16};
	c_SnakeBossBody[] m_bodyParts=new c_SnakeBossBody[0];
	
	float m_sideGrowOffset=0.0f;
	c_AnimCallback4 m_animCallback=null;
	
	/**
	 * Ground line of the boss: peek offsets are added to its y, a segment above it has a smaller
	 * y, and sand smoke spawns at its y.
	 */
	c_Vector2 m_startPosition=(new c_Vector2()).m_Vector_new2();
	c_Actor m_cameraSpot=null;
	
	float m_sinOffset=0.0f;
	
	float m_jumpSin=0.0f;
	float m_jumpWidth=0.0f;
	float m_jumpHeight=0.0f;
	int m_soundPlayed=0;
	
	/**
	 * Added to m_startPosition.m_y. A positive value is below ground and a negative one is above,
	 * down to -m_PEEK_HEIGHT.
	 */
	float m_peekOffset=0.0f;
	float m_PEEK_HEIGHT=100.0f;
	float m_PEEK_SPEED=8.0f;
	
	boolean m_particleVisible=false;
	float m_particlePos=0.0f;
	
	int m_explodeIndex=0;
	boolean m_headWasHit=false;
	
	/**
	 * Phase step per m_sync unit for jumps and stings. Each new head raises both, and also shrinks
	 * m_PEEK_HEIGHT by 32.
	 */
	float m_JUMP_SPEED=0.3f;
	float m_STING_SPEED=0.2f;
	
	float m_headGrowDelay=0.0f;
	boolean m_newHeadDone=false;
	float m_particleDelay=0.0f;
	
	public final c_SnakeBoss m_SnakeBoss_new() {
		super.m_Boss_new();
		p_InitAnim("snakeboss.anim");
		m_anim.p_SetAnimation2(1);
		m_anim.p_Play2(1,1.0f);
		m_applyGravity=false;
		m_hasWorldCollision=false;
		m_hasSlopeCollision=false;
		m_hasObjectCollision=false;
		m_canBeJumpedOn=false;
		m_facePlayerOnActivate=false;
		m_isVisible=false;
		m_hurtsPlayer=0;
		m_isFirstAttack=true;
		m_hitPoints=2;
		m_jumpSpeed.m_y=-45.0f;
		m_stingCount=3;
		m_currentMove=0;
		m_achievementType=16;
		// Matches the star that p_FinallyDead spawns.
		bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL++;
		
		m_bodyParts=new c_SnakeBossBody[bb_std_lang.length(m_ANIM_NAMES)];
		// Each segment is created from its m_ANIM_NAMES entry and added to render layer "100".
		// Index 0 gets the animation callback and acts as the head.
		for (int i=bb_std_lang.length(m_bodyParts)-1;i>=0;i=i+-1){
			m_bodyParts[i]=(new c_SnakeBossBody()).m_SnakeBossBody_new(m_ANIM_NAMES[i],this);
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(m_bodyParts[i],false);
		}
		
		m_sideGrowOffset=100.0f;
		m_animCallback=(new c_AnimCallback4()).m_AnimCallback_new(this);
		m_bodyParts[0].m_anim.m_callback=m_animCallback;
		m_bodyParts[0].m_hurtsPlayer=1;
		return this;
		
	}
	
	@Override
	public final void p_InitWorldPosition(float x, float y) {
		super.p_InitWorldPosition(x,y);
		m_startPosition.m_x=x;
		m_startPosition.m_y=y;
		m_cameraSpot=(new c_Actor()).m_Actor_new();
		m_cameraSpot.m_position.m_x=x;
		// The camera target sits 56 units above the spawn point.
		m_cameraSpot.m_position.m_y=y-7.0f*8.0f;
	}

	@Override
	public final void p_OnActivated() {
		
		super.p_OnActivated();
		m_facing=1.0f;
		bb_icemonkey.g_eng.m_camera.p_Follow(m_cameraSpot,0.125f,0.5f,2,1,0,0);
		// Calls back into the boss after one second.
		bb_icemonkey.g_eng.p_PerformWithDelay(1.0f,(new c_BossReadyCallback()).m_BossReadyCallback_new(this),false);
		
	}

	@Override
	public final void p_PreloadAssets() {
		
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("snakebosshead_particle.particle",false);
		bb_icemonkey.g_eng.p_GetResource("explosion.particle",false);
		bb_icemonkey.g_eng.p_GetResource("sand_smoke.particle",false);
		bb_icemonkey.g_eng.p_GetResource("tomate_feuerball.anim",false);
		bb_icemonkey.g_eng.p_GetResource("plop.sound",false);
		bb_icemonkey.g_eng.p_GetResource("fireshot.sound",false);
		bb_icemonkey.g_eng.p_GetResource("explode.sound",false);
		bb_icemonkey.g_eng.p_GetResource("dig.sound",false);
		
	}

	@Override
	public final void p_TurnTowardsTarget() {
		
		super.p_TurnTowardsTarget();
		// Only the head is turned. The other segments take m_facing in p_UpdateBodyPositions.
		m_bodyParts[0].m_facing=m_facing;
		
	}
	
	public final void p_UpdateBodyPositions() {
		int len=bb_std_lang.length(m_bodyParts)-1;
		float xStart=m_position.m_x,yStart=m_position.m_y,sinValue=0.0f,sinValueOffset=0;
		if(m_attack==3 || m_attack==5 || m_attack==7 || m_attack==9){
			// body sways in a wave while rising from or sinking into the ground
			for(int i=0;i<=len;i=i+1){
				// Each segment uses its own y, because yStart moves down each step. A segment 16
				// above the ground line gets 0.5, and one 32 or more above gets 1, so segments
				// near the ground barely sway.
				float peekMul=bb_math2.g_Clamp2((m_startPosition.m_y-yStart)/(4.0f*8.0f),0.0f,1.0f);
				if(m_facing==-1.0f){
					sinValue=-sinValue;
				}
				// Segment phases are 60 apart. The amplitude scales with len-i, so the head swings
				// most and the last segment not at all.
				sinValue=bb_icemonkey.g_eng.p_SinValue((int)(m_sinOffset+(float)(len-i)*60.0f))*(float)(len-i)*peekMul;
				sinValueOffset=bb_icemonkey.g_eng.p_SinValue((int)(m_sinOffset+75.0f+(float)(len-i)*60.0f))*(float)(len-i)*peekMul;
				if(m_facing==-1.0f){
					sinValue=-sinValue;
					sinValueOffset=-sinValueOffset;
				}
				m_bodyParts[i].m_position.m_x=xStart+sinValue;
				m_bodyParts[i].m_position.m_y=yStart;
				m_bodyParts[i].m_rotation=90.0f-2.0f*sinValueOffset;
				m_bodyParts[i].m_facing=m_facing;
				m_bodyParts[i].m_hurtsPlayer=1;
				if(m_facing==-1.0f){
					m_bodyParts[i].m_rotation+=180.0f;
				}
				// Gaps shrink down the chain: with the head at y, the next segments sit at y+16
				// and y+31.
				yStart+=(float)(16-i);
			}
			
			// The front segment gets value 2 and the rest keep 1. In mode 7 the second segment
			// takes the 2 and the front one gets 0.
			m_bodyParts[0].m_hurtsPlayer=2;
			if(m_attack==7){
				m_bodyParts[0].m_hurtsPlayer=0;
				m_bodyParts[1].m_hurtsPlayer=2;
			}
			
		}else if(m_attack==4){
			// head aims at the player within a limited angle
			int targetRot=(int)bb_helper.g_GetAngleFromDirection(((m_bodyParts[0].m_position.m_x-bb_blooLogic.g_BLOO.m_position.m_x)),(m_bodyParts[0].m_position.m_y-bb_blooLogic.g_BLOO.m_position.m_y));
			if(m_facing==1.0f){
				targetRot+=90;
				targetRot=bb_math2.g_Clamp(targetRot,310,360);
			}else{
				targetRot-=90;
				targetRot=bb_math2.g_Clamp(targetRot,0,50);
			}
			m_bodyParts[0].m_rotation=targetRot;
			m_bodyParts[0].m_facing=m_facing;
			
		}else if(m_attack==2){
			{
				for(int i=0;i<=len;i=i+1){
					// Each segment lags by 0.18 rad times its distance from the tail. Since
					// m_jumpHeight is 100/m_jumpWidth, the vertical swing is always 100, while the
					// horizontal swing is m_jumpWidth either side of m_position.m_x.
					m_bodyParts[i].m_position.m_x=m_position.m_x+(float)Math.sin(((double)(m_jumpSin+(float)(len-i)*0.18f)))*m_jumpWidth;
					m_bodyParts[i].m_position.m_y=m_position.m_y-(float)Math.cos(((double)(m_jumpSin+(float)(len-i)*0.18f)))*m_jumpWidth*m_jumpHeight+bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
					m_bodyParts[i].m_hurtsPlayer=2;
					m_bodyParts[i].m_facing=m_facing;
					
					if(m_facing==1.0f){
						m_bodyParts[i].m_rotation=(-(m_jumpSin+(float)(len-i)*0.18f))*70.0f;
					}else{
						m_bodyParts[i].m_rotation=(m_jumpSin+(float)(len-i)*0.18f)*70.0f;
					}
					
				}
			}
			// The head turns only half as far as the body.
			m_bodyParts[0].m_rotation=m_bodyParts[0].m_rotation*0.5f;
			
		}else if(m_attack==6){
			// Each segment removed so far lowers the column by 16.
			yStart=m_position.m_y+(bb_std_lang.length(m_ANIM_NAMES)-bb_std_lang.length(m_bodyParts))*16;
			for(int i=0;i<=len;i=i+1){
				sinValue=(float)Math.sin(((double)(m_jumpSin)))*((100.0f));
				// Order is reversed here: the last segment rises highest, and each earlier one
				// sits 16 lower, so the head is lowest. A sin value of 1 lifts the column 100
				// units.
				m_bodyParts[len-i].m_position.m_y=yStart-sinValue;
				m_bodyParts[len-i].m_position.m_x=m_position.m_x+(float)Math.sin(((double)((m_bodyParts[len-i].m_position.m_y)*0.1f)))*2.5f;
				m_bodyParts[len-i].m_rotation=90.0f;
				m_bodyParts[i].m_hurtsPlayer=1;
				yStart+=16.0f;
			}
			m_bodyParts[len].m_facing=-1.0f;
		}
		
	}
	
	/**
	 * Switches segment 0 to the head template before setting the animation, because the segment at
	 * index 0 may have been built as a body segment.
	 */
	public final void p_AnimHead(int anim, int rotation, float facing) {
		
		m_bodyParts[0].m_anim.p_SetTemplate("snakebosshead.anim");
		m_bodyParts[0].m_anim.p_SetAnimation2(anim);
		m_bodyParts[0].m_anim.p_Play2(2,1.0f);
		m_bodyParts[0].m_rotation=rotation;
		m_bodyParts[0].m_facing=facing;
		
	}
	
	public final void p_RunPeekIn() {
		// Plays once, when the head first breaks the ground line.
		if(m_soundPlayed==0 && m_bodyParts[0].m_position.m_y<m_startPosition.m_y){
			bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0f,0.0f,1.0f,0);
			m_soundPlayed=1;
		}
		
		// Rises at m_PEEK_SPEED per m_sync unit. From a start of 50 to -100, that is 150 units at
		// 8 each, after which the head locks to aim mode facing left.
		if(m_peekOffset>-m_PEEK_HEIGHT){
			m_peekOffset-=m_PEEK_SPEED*bb_icemonkey.g_eng.m_sync;
		}else{
			m_peekOffset=-m_PEEK_HEIGHT;
			m_attack=4;
			m_particleVisible=false;
			p_AnimHead(1,0,-1.0f);
		}
		
		// The wave phase follows the depth, so the sway moves as the body rises or sinks.
		m_sinOffset=bb_math2.g_Abs2(m_peekOffset*10.0f);
		m_position.m_y=m_startPosition.m_y+m_peekOffset;
		
	}
	
	public final void p_StopPeek(boolean withAnim) {
		if(withAnim){
			p_AnimHead(44,0,-1.0f);
		}
		// Mode 5 sinks the boss back down and spawns smoke where it entered.
		m_attack=5;
		m_particlePos=m_position.m_x;
		m_particleVisible=true;
		bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0f,0.0f,1.0f,0);
		
		m_position.m_y+=bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_velocity.m_y)*bb_icemonkey.g_eng.m_sync;
		
	}
	
	public final void p_RunPeekAim() {
		// Dives once the player is on the side the boss is not facing.
		if( (m_facing==-1.0f && bb_blooLogic.g_BLOO.m_position.m_x>m_position.m_x) || (m_facing==1.0f && bb_blooLogic.g_BLOO.m_position.m_x<m_position.m_x) ){
			p_StopPeek(true);
		}
		
	}
	
	public final void p_StartPeek() {
		m_attack=3;
		m_currentMove=3;
		m_soundPlayed=0;
		// Starts 50 below ground, or 100 below on the very first peek. The first peek is centred
		// on the camera spot, and later peeks land at random within m_sideGrowOffset of it.
		m_peekOffset=50.0f;
		m_explodeIndex=0;
		m_bodyParts[0].m_canBeHit=true;
		
		if(m_isFirstAttack){
			m_isFirstAttack=false;
			m_position.m_x=m_cameraSpot.m_position.m_x;
			m_peekOffset=100.0f;
		}else{
			m_position.m_x=m_cameraSpot.m_position.m_x+bb_random.g_Rnd2(-m_sideGrowOffset,m_sideGrowOffset);
		}
		
		m_particleVisible=true;
		m_particlePos=m_position.m_x;
		
		// Lays out the chain at the new spot right away, instead of waiting for the next update.
		p_UpdateBodyPositions();
		p_TurnTowardsTarget();
		m_bodyParts[0].m_facing=m_facing;
		
	}
	
	public final void p_StartJump() {
		m_attack=2;
		m_currentMove=2;
		m_soundPlayed=0;
		m_particlePos=m_cameraSpot.m_position.m_x+bb_random.g_Rnd2(-m_sideGrowOffset,m_sideGrowOffset);
		// The phase starts at -3π/2 and ends past π/2. In between, the chain comes up at
		// m_particlePos (phase -π/2), peaks at phase 0, and comes down at
		// m_position.m_x+m_jumpWidth.
		m_jumpSin=-4.712389f;
		// Example: with the camera spot at 500, a random offset of 40 and the player at 640, the
		// width is 50, the height factor 2 and m_position.m_x is 590. The chain comes up at 540
		// and lands at 640, where the player stood.
		m_jumpWidth=(bb_blooLogic.g_BLOO.m_position.m_x-m_particlePos)/2.0f;
		m_jumpHeight=100.0f/m_jumpWidth;
		m_position.m_x=bb_blooLogic.g_BLOO.m_position.m_x-m_jumpWidth;
		m_particleVisible=true;
		m_particlePos=m_position.m_x-m_jumpWidth;
		
		p_TurnTowardsTarget();
		p_AnimHead(45,0,m_facing);
		
		m_bodyParts[0].m_canBeHit=true;
		
	}
	
	public final void p_StartSting() {
		m_attack=6;
		m_currentMove=6;
		m_facing=-1.0f;
		m_soundPlayed=0;
		
		m_position.m_x=bb_blooLogic.g_BLOO.m_position.m_x;
		m_position.m_y=m_startPosition.m_y;
		
		// About -0.15π, where the sin value is negative, so the column begins below its rest
		// height. p_RunSting ends it past 1.1π, where the sin value is negative again.
		m_jumpSin=-0.4712389f;
		
		// The head is lowest in this layout and cannot be hit while stinging.
		m_bodyParts[0].m_canBeHit=false;
		m_particleVisible=true;
		m_particlePos=m_position.m_x;
		
		p_AnimHead(45,0,m_facing);
		
	}
	
	public final void p_RemoveFirstLimb() {
		m_bodyParts[0].m_anim.m_callback=null;
		// The remaining segments shift down one index, and the array shrinks by one, so index 0
		// becomes the next segment.
		m_bodyParts[0].p_Destroy();
		m_bodyParts[0]=null;
		
		int len=bb_std_lang.length(m_bodyParts);
		{
			for(int i=1;i<=len-1;i=i+1){
				m_bodyParts[i-1]=m_bodyParts[i];
			}
		}
		
		m_bodyParts=(c_SnakeBossBody[])bb_std_lang.resize(m_bodyParts,len-1,c_SnakeBossBody.class);
		
	}
	
	public final void p_StartInitHead() {
		p_RemoveFirstLimb();
		
		// Each regrowth lowers the peek height by 32 and speeds up the rise, jump and sting, so
		// later rounds are faster: the peek height goes 100, 68, 36.
		m_PEEK_HEIGHT-=4.0f*8.0f;
		m_PEEK_SPEED+=2.0f;
		m_JUMP_SPEED+=0.05f;
		m_STING_SPEED+=0.1f;
		m_attack=7;
		m_peekOffset=0.0f;
		m_stingCount=3;
		m_soundPlayed=0;
		
		// The new head rises on the side of the camera spot away from the player.
		if(bb_blooLogic.g_BLOO.m_position.m_x<m_cameraSpot.m_position.m_x){
			m_position.m_x=m_cameraSpot.m_position.m_x+m_sideGrowOffset;
		}else{
			m_position.m_x=m_cameraSpot.m_position.m_x-m_sideGrowOffset;
		}
		
		m_particleVisible=true;
		m_particlePos=m_position.m_x;
		
		p_TurnTowardsTarget();
		
	}

	@Override
	public final void p_NextAttack() {
		// Usual order: peek until the head is hit, then jump until it is hit, then three stings,
		// then regrow. A peek or jump that ends without a hit repeats itself.
		if(m_currentMove==0){
			p_StartPeek();
		}else if(m_currentMove==3){
			if(m_headWasHit){
				p_StartJump();
			}else{
				p_StartPeek();
			}
		}else if(m_currentMove==2){
			if(m_headWasHit){
				p_StartSting();
			}else{
				p_StartJump();
			}
		}else if(m_currentMove==6){
			m_stingCount-=1;
			if(m_stingCount>0){
				p_StartSting();
			}else{
				p_StartInitHead();
			}
		}
		// Cleared after every choice, so each move needs its own hit to move on.
		m_headWasHit=false;
		
	}
	
	public final void p_RunPeekOut() {
		if(m_peekOffset<0.0f){
			// Sinks 1.5 times faster than it rose. Once the offset reaches 0, the smoke stops and
			// the next move is chosen.
			m_peekOffset+=bb_icemonkey.g_eng.m_sync*m_PEEK_SPEED*1.5f;
			
		}else{
			m_particleVisible=false;
			p_NextAttack();
		}
		
		m_sinOffset=bb_math2.g_Abs2(m_peekOffset*10.0f);
		m_position.m_y=m_startPosition.m_y+m_peekOffset;
		
	}
	
	public final void p_EndJump() {
		
		p_AnimHead(44,0,-1.0f);
		m_applyGravity=false;
		m_velocity.m_x=0.0f;
		m_velocity.m_y=0.0f;
		p_NextAttack();
		
	}
	
	public final void p_RunJump() {
		m_jumpSin+=bb_icemonkey.g_eng.m_sync*m_JUMP_SPEED;
		
		// Passing -π means the chain has reached its lowest point.
		if(m_soundPlayed==0 && m_jumpSin>-3.1415927f){
			m_soundPlayed=1;
			bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0f,0.0f,1.0f,0);
		}
		
		if(m_bodyParts[bb_std_lang.length(m_bodyParts)-1].m_position.m_y<m_startPosition.m_y){
			m_particleVisible=false;
		}
		
		// Near the top of the arc, the smoke moves to the landing point and a second dig sound
		// plays once.
		if(m_jumpSin>-0.3f){
			m_particlePos=m_position.m_x+m_jumpWidth;
			m_particleVisible=true;
			
			if(m_soundPlayed==1){
				m_soundPlayed=2;
				bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0f,0.0f,1.0f,0);
			}
		}
		
		if(m_jumpSin>1.5707964f){
			p_EndJump();
		}
		
	}
	
	public final void p_RunSting() {
		m_jumpSin+=bb_icemonkey.g_eng.m_sync*m_STING_SPEED;
		if(m_soundPlayed==0 && m_jumpSin>0.0f){
			bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0f,0.0f,1.0f,0);
			m_soundPlayed=1;
		}
		
		if(m_jumpSin>3.455752f){
			p_NextAttack();
		}
		
	}
	
	public final void p_RunInitHead() {
		// Same rise as p_RunPeekIn, but it starts from offset 0 and switches to the growing mode
		// instead of aiming.
		if(m_soundPlayed==0 && m_bodyParts[0].m_position.m_y<m_startPosition.m_y){
			bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0f,0.0f,1.0f,0);
			m_soundPlayed=1;
		}
		
		if(m_peekOffset>-m_PEEK_HEIGHT){
			m_peekOffset-=m_PEEK_SPEED*bb_icemonkey.g_eng.m_sync;
		}else{
			m_peekOffset=-m_PEEK_HEIGHT;
			m_attack=8;
			m_headGrowDelay=0.0f;
		}
		
		m_sinOffset=bb_math2.g_Abs2(m_peekOffset*10.0f);
		m_position.m_y=m_startPosition.m_y+m_peekOffset;
		
	}
	
	public final void p_ShortenBodyAndCreateNewHead() {
		p_AnimHead(44,0,m_facing);
		
		// The new head starts at half scale. Two transitions on it follow, both toward 1.0.
		m_bodyParts[0].m_scale.m_x=0.5f;
		m_bodyParts[0].m_scale.m_y=0.5f;
		
		m_bodyParts[0].m_isVisible=true;
		m_bodyParts[0].m_anim.m_callback=m_animCallback;
		m_bodyParts[0].m_canBeHit=true;
		m_bodyParts[0].m_canBeJumpedOn=true;
		m_bodyParts[0].m_hurtsPlayer=2;
		
		m_currentMove=0;
		bb_icemonkey.g_eng.p_TransitionTo(m_bodyParts[0],5,7,1.0f,2.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_bodyParts[0],6,7,1.0f,2.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_PlaySound("plop.sound",-1,1.0f,0.0f,1.0f,0);
		
	}
	
	public final void p_RunInitGrow() {
		m_headGrowDelay+=bb_icemonkey.g_eng.m_sync;
		
		// The head regrows after 3 m_sync units, once only, guarded by m_newHeadDone. After 6
		// units the body dives, and p_NextAttack, now at move 0, starts a peek.
		if(m_headGrowDelay>3.0f && !m_newHeadDone){
			m_newHeadDone=true;
			p_ShortenBodyAndCreateNewHead();
		}
		
		if(m_headGrowDelay>6.0f){
			p_StopPeek(true);
		}
		
	}
	
	public final void p_RunDie() {
		m_particleDelay-=bb_icemonkey.g_eng.m_sync;
		if(m_particleDelay<=0.0f){
			float vx=-(4.0f*2.0f);
			// Even indices fly off to the right and odd ones to the left, at 8 units.
			if((m_explodeIndex%2)==0){
				vx=(4.0f*2.0f);
			}
			
			bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,0.0f,1.0f,0);
			
			// One segment explodes per m_sync unit, counting down from the last index. Index 0 is
			// not exploded here: with 6 segments, indices 5 to 1 go, then a 3-unit pause before
			// p_FinallyDead.
			m_particleDelay=60.0f*(1.0f/60.0f);
			
			m_bodyParts[m_explodeIndex].p_StartRotation(vx,bb_random.g_Rnd2(-20.0f,-18.0f));
			bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",m_bodyParts[m_explodeIndex].m_position.m_x,m_bodyParts[m_explodeIndex].m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
			
			bb_icemonkey.g_eng.m_camera.p_Shake(60.0f*(1.0f/60.0f),60.0f*(1.0f/60.0f));
			
			m_explodeIndex-=1;
			if(m_explodeIndex<=0){
				m_particleDelay=60.0f*(3.0f/60.0f);
				m_attack=11;
			}
			
		}
		
	}
	
	public final void p_DestroyBodyParts() {
		for (int i=bb_std_lang.length(m_bodyParts)-1;i>=0;i=i+-1){
			m_bodyParts[i].p_Destroy();
		}
		
	}

	@Override
	public final void p_FinallyDead() {
		
		super.p_FinallyDead();
		
		// The star appears 32 above the camera spot, moving upward at 24.
		c_Star star=(new c_Star()).m_Star_new((new c_Vector2()).m_Vector_new(m_cameraSpot.m_position.m_x,m_cameraSpot.m_position.m_y-(4.0f*8.0f)),(new c_Vector2()).m_Vector_new(0.0f,-12.0f*2.0f),false);
		star.m_lockCameraToPlayerOnCollect=true;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(star,false);
		
		bb_icemonkey.g_eng.p_PlaySound("star_appear.sound",-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.m_camera.p_Shake(60.0f*(2.0f/60.0f),60.0f*(2.0f/60.0f));
		
		// Explosions spawn at every remaining segment except index 0, before all segments are
		// destroyed.
		for (int i=1;i<=bb_std_lang.length(m_bodyParts)-1;i=i+1){
			bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",m_bodyParts[i].m_position.m_x,m_bodyParts[i].m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
		}
		
		p_DestroyBodyParts();
		p_Destroy();
	}
	
	public final void p_RunDie2() {
		m_particleDelay-=bb_icemonkey.g_eng.m_sync;
		if(m_particleDelay<=0.0f){
			p_FinallyDead();
		}
		
	}

	@Override
	public final void p_Update2() {
		super.p_Update2();
		p_UpdateBodyPositions();
		
		if(m_attack==3){
			p_RunPeekIn();
		}else if(m_attack==4){
			p_RunPeekAim();
		}else if(m_attack==5){
			p_RunPeekOut();
		}else if(m_attack==2){
			p_RunJump();
		}else if(m_attack==6){
			p_RunSting();
		}else if(m_attack==7){
			p_RunInitHead();
		}else if(m_attack==8){
			p_RunInitGrow();
		}else if(m_attack==10){
			p_RunDie();
		}else if(m_attack==11){
			p_RunDie2();
		}
		
		// sand smoke where the snake breaks through the ground
		if(m_particleVisible){
			m_particleDelay-=bb_icemonkey.g_eng.m_sync;
			if(m_particleDelay<=0.0f){
				m_particleDelay=(0.5f);
			
				bb_icemonkey.g_eng.p_SpawnParticle2("sand_smoke.particle",m_particlePos,m_startPosition.m_y,bb_random.g_Rnd2(-4.0f,4.0f),bb_random.g_Rnd2(-12.0f,-10.0f),95,true,1.0f,1.0f);
			}
		}
		
	}

	@Override
	public final boolean p_IsInsideActivationRadius() {
		// The horizontal distance is measured from the boss's nearer edge, half its width in. Both
		// distances are truncated to whole numbers before comparison.
		int dx=(int)(bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_x-m_position.m_x)-(0.5f*m_size.m_x));
		int dy=(int)bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_y-m_position.m_y);
		return(dx<=bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_X && dy<=bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_Y);
	}
	
	public final void p_StartDie() {
		m_attack=10;
		// Zero, so the first segment explodes on the next update.
		m_particleDelay=0.0f;
		m_explodeIndex=bb_std_lang.length(m_bodyParts)-1;
		GameGlobals.g_GAME.m_logic.p_IncEnemyKillCountThisLevel();
		
		bb_icemonkey.g_eng.m_map.m_quicksandActive=false;
		bb_icemonkey.g_eng.p_StopTime(1.5f,null);
		m_particleVisible=false;
		
		// Six explosions spread out from the head at 60° steps, speed 30.
		for (int i=1;i<=6;i=i+1){
			bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",m_bodyParts[0].m_position.m_x,m_bodyParts[0].m_position.m_y,(float)Math.sin(((double)(i*60*bb_std_lang.D2R)))*30.0f,-(float)Math.cos(((double)(i*60*bb_std_lang.D2R)))*30.0f,98,true,1.0f,0.8f);
		}
		
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,0.0f,1.0f,0);
		
		for(int i=0;i<=bb_std_lang.length(m_bodyParts)-1;i=i+1){
			m_bodyParts[i].m_hurtsPlayer=0;
			m_bodyParts[i].m_canBeJumpedOn=false;
		}
		
	}
	
	public final void p_HeadExplode() {
		// Hit points reset for the next head, and m_newHeadDone is cleared so the next growth
		// phase can create a head again.
		m_hitPoints=2;
		m_newHeadDone=false;
		m_bodyParts[0].m_isVisible=false;
		m_bodyParts[0].m_canBeHit=false;
		m_bodyParts[0].m_canBeJumpedOn=false;
		m_bodyParts[0].m_hurtsPlayer=0;
		
		// Losing the head removes a segment, and so does p_StartInitHead after the stings.
		// Starting from ten segments, jump hits at lengths 10 and 8 remove the head, and the one
		// at length 6 starts dying.
		if(bb_std_lang.length(m_bodyParts)<=6){
			p_StartDie();
		}else{
			bb_icemonkey.g_eng.p_SpawnParticle2("snakebosshead_particle.particle",m_bodyParts[0].m_position.m_x,m_bodyParts[0].m_position.m_y,bb_random.g_Rnd2(-10.0f,10.0f),-10.0f,70,true,1.0f,1.0f);
			p_RemoveFirstLimb();
		}
		
		// The heart spawns at the new segment 0, or at the old head when dying.
		c_Heart heart=(new c_Heart()).m_Heart_new((new c_Vector2()).m_Vector_new(m_bodyParts[0].m_position.m_x,m_bodyParts[0].m_position.m_y),(new c_Vector2()).m_Vector_new(0.0f,-8.0f*2.0f),false);
		heart.m_applyQuickSand=false;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(heart,false);
		
	}
	
	public final void p_HeadHit() {
		bb_icemonkey.g_eng.p_PlaySound("bosshit.sound",-1,1.0f,0.0f,1.0f,0);
		m_bodyParts[0].m_anim.p_SetAnimation2(43);
		m_bodyParts[0].m_anim.p_Play2(1,1.0f);
		m_headWasHit=true;
		
		// A hit during a jump explodes the head. During the rise or the aim, the boss dives
		// instead.
		if(m_attack==2){
			p_HeadExplode();
		}
		if(m_attack==3 || m_attack==4){
			p_StopPeek(true);
		}
		
	}
}
