package de.zallelin.blookid2;

import java.util.ArrayList;

/** Scratch (boss helper, to be deleted). */
class Scratch{
	static ArrayList<c_Entity> all(){
		ArrayList<c_Entity> r=new ArrayList<>();
		for(String l:new String[]{"100","70","98"}){
			c_Enumerator2 e=bb_icemonkey.g_eng.p_GetRenderLayer(l).m_entities.p_ObjectEnumerator();
			while(e.p_HasNext()) r.add(e.p_NextObject());
		}
		return r;
	}
	static <T> T find(Class<T> c){
		for(c_Entity t:all()) if(c.isInstance(t)) return c.cast(t);
		return null;
	}
	static String boss(){
		c_Boss b=find(c_Boss.class);
		String extra=" pm "+bb_blooLogic.g_PAUSE_MENU.m_isVisible+"/"+bb_blooLogic.g_PAUSE_MENU.m_state+" star "+(find(c_Star.class)!=null);
		if(b==null) return "noboss state "+bb_icemonkey.g_eng.m_currentGameStateIndex+extra;
		return b.getClass().getSimpleName()+" at "+b.m_position.m_x+","+b.m_position.m_y+" act "+b.m_isActive+" vis "+b.m_isVisible+" attack "+b.m_attack+" last "+b.m_lastAttack+" hp "+b.m_hitPoints+" action "+b.m_action+extra;
	}
	static void place(float x,float y){
		c_BlooPlayer b=bb_blooLogic.g_BLOO;
		b.m_position.m_x=x; b.m_position.m_y=y; b.m_lastPosition.m_x=x; b.m_lastPosition.m_y=y;
		b.m_velocity.m_x=0; b.m_velocity.m_y=0;
	}
	static void stomp(c_Actor e){
		c_BlooPlayer b=bb_blooLogic.g_BLOO;
		c_CollisionHandler h=bb_icemonkey.g_eng.m_collisionHandler;
		h.p_CalcMovementArea2(e,2,0);
		float top=e.m_movementArea.m_y;
		place(e.m_position.m_x,e.m_position.m_y);
		h.p_CalcMovementArea2(b,2,0);
		float bottomOff=b.m_movementArea.m_y+b.m_movementArea.m_h-b.m_position.m_y;
		place(e.m_position.m_x,top+2-bottomOff);
		b.m_lastPosition.m_y=b.m_position.m_y-4;
		b.m_velocity.m_y=6; b.m_onGround=false;
	}
	static int phase=0;
	/** One bot step; returns true once the level is ended. */
	static boolean step(int f){
		if(!(find(c_Boss.class) instanceof c_WolfmanBoss)) bb_blooLogic.g_DATA.p_ResetHealth();
		c_Boss boss=null;
		for(c_Entity t:all()) if(t instanceof c_Boss && (boss==null || t.m_position.m_x<boss.m_position.m_x)) boss=(c_Boss)t;
		c_BlooPlayer b=bb_blooLogic.g_BLOO;
		c_Star s0=find(c_Star.class);
		if(s0!=null && s0.m_collectDelay<=0){ if(f%10==0) place(s0.m_position.m_x,s0.m_position.m_y); return false; }
		if(boss!=null){
			if(!boss.m_isActive && f%30==0) place(boss.m_position.m_x-100,b.m_position.m_y);
			if(boss instanceof c_TreeBoss){
				if(boss.m_attack==2||boss.m_attack==3) ((c_TreeBoss)boss).p_StartPrepareSpit();
				for(c_Entity e:all()) if(e instanceof c_Apple){
					c_Apple a=(c_Apple)e;
					if(false)System.out.println("f"+f+" apple "+a.m_state+" "+a.m_position.m_x+","+a.m_position.m_y+" v "+a.m_velocity.m_x+","+a.m_velocity.m_y+" on "+a.m_isOnScreen+" act "+a.m_isActive+" bloo "+b.m_position.m_x+","+b.m_position.m_y+" ground "+b.m_onGround);
					if(a.m_state==0) stomp(a);
					else if(a.m_state==2) place(a.m_position.m_x-10,a.m_position.m_y);
				}
			}
			if(boss instanceof c_SnakeBoss){
				c_SnakeBoss sb=(c_SnakeBoss)boss;
				c_SnakeBossBody h=sb.m_bodyParts[0];
				if(f%20==0) System.out.println("f"+f+" snake attack "+sb.m_attack+" move "+sb.m_currentMove+" parts "+sb.m_bodyParts.length+" head "+h.m_position.m_x+","+h.m_position.m_y+" hit "+h.m_canBeHit+" vis "+h.m_isVisible+" anim "+h.m_anim.m_current.m_name);
				if(h.m_canBeHit && (sb.m_attack==4||sb.m_attack==2) && f%3==0) stomp(h);
			}
			if(boss instanceof c_WolfmanBoss){
				if(f%20==0) System.out.println("f"+f+" wolf "+boss.m_attack+" last "+boss.m_lastAttack+" action "+boss.m_action+" frame "+boss.m_anim.m_frame+" fin "+boss.m_anim.m_finished+" pos "+boss.m_position.m_x+","+boss.m_position.m_y+" v "+boss.m_velocity.m_x+","+boss.m_velocity.m_y+" jump "+boss.m_canBeJumpedOn);
				if(boss.m_attack==2 && phase==0){ phase=1; c_BlooPlayer p=bb_blooLogic.g_BLOO; place(boss.m_position.m_x+4,boss.m_position.m_y-30); p.m_velocity.m_y=3; p.m_onGround=false; System.out.println("f"+f+" provoke uppercut"); }
				if(boss.m_attack==1||boss.m_attack==10) System.out.println("f"+f+" UPPERCUT attack "+boss.m_attack+" action "+boss.m_action+" fist "+((c_WolfmanBoss)boss).m_fist.m_isVisible+" hp(bloo) "+bb_blooLogic.g_DATA.m_HEALTH);
				if(boss.m_attack==6 && boss.m_canBeJumpedOn && ((c_WolfmanBoss)boss).m_hurtCounter<=0) stomp(boss);
			}
			if(boss instanceof c_FishBoss){
				if(f%30==0) System.out.println("f"+f+" fish "+boss.m_attack+" last "+boss.m_lastAttack+" cnt "+((c_FishBoss)boss).m_attackCount+" pos "+boss.m_position.m_x+","+boss.m_position.m_y+" v "+boss.m_velocity.m_x+","+boss.m_velocity.m_y+" rot "+boss.m_rotation+" jump "+boss.m_canBeJumpedOn+" liquid "+boss.m_inLiquid+" vis "+boss.m_isVisible);
				if(boss.m_canBeJumpedOn && f%3==0) stomp(boss);
				else if(boss.m_isActive && f%10==0 && !boss.m_canBeJumpedOn) place(((c_FishBoss)boss).m_activationSpot.m_position.m_x-21*16-24,120);
				c_Entity ez=bb_icemonkey.g_eng.p_GetRenderLayer("100").p_FindObject("eiszapfen");
				if(ez!=null && f%10==0) System.out.println("f"+f+" ez "+ez.getClass().getSimpleName()+" "+ez.m_position.m_x+","+ez.m_position.m_y);
			}
			if(boss instanceof c_GreenKnightBoss){
				c_GreenKnightBoss g=(c_GreenKnightBoss)boss;
				if(g.m_attack==13){ float dx=g.m_position.m_x-g.m_sword.m_position.m_x, dy=g.m_position.m_y+16-g.m_sword.m_position.m_y; float l=(float)Math.sqrt(dx*dx+dy*dy); place(g.m_position.m_x+dx/l*24,g.m_position.m_y+16+dy/l*24);}
				if(f%50==0) System.out.println("f"+f+" gk "+g.m_attack+" last "+g.m_lastAttack+" cnt "+g.m_attackCount+" action "+g.m_action+" pos "+g.m_position.m_x+","+g.m_position.m_y+" v "+g.m_velocity.m_x+","+g.m_velocity.m_y+" sword "+g.m_sword.m_position.m_x+","+g.m_sword.m_position.m_y+" sstate "+g.m_swordState+" srot "+g.m_sword.m_rotation);
			}
			return false;
		}
		c_Star s=find(c_Star.class);
		if(s!=null){ if(f%10==0) place(s.m_position.m_x,s.m_position.m_y); return false; }
		c_Entity ex=bb_icemonkey.g_eng.p_GetRenderLayer("100").p_FindObject("exit");
		if(ex!=null && f%10==0) place(ex.m_position.m_x,ex.m_position.m_y);
		return bb_blooLogic.g_PAUSE_MENU.m_isVisible;
	}
}
