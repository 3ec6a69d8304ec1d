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
		bb_blooLogic.g_DATA.p_ResetHealth();
		c_Boss boss=find(c_Boss.class);
		c_BlooPlayer b=bb_blooLogic.g_BLOO;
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
			return false;
		}
		c_Star s=find(c_Star.class);
		if(s!=null){ if(f%10==0) place(s.m_position.m_x,s.m_position.m_y); return false; }
		c_Entity ex=bb_icemonkey.g_eng.p_GetRenderLayer("100").p_FindObject("exit");
		if(ex!=null && f%10==0) place(ex.m_position.m_x,ex.m_position.m_y);
		return bb_blooLogic.g_PAUSE_MENU.m_isVisible;
	}
}
