/*
 * Collision handler between an actor and a platform. It reports a hit whenever the platform can
 * transport the actor, but only lands the actor when the actor's bottom edge crosses the
 * platform's top edge while moving down or level.
 */
package de.zallelin.blookid2;

class c_PlatformCollisionCallback implements c_CollisionCallback{
	public final c_PlatformCollisionCallback m_PlatformCollisionCallback_new(){
		return this;
	}
	public final boolean p_OnCollide(c_Actor objectA,c_Actor objectB){
		boolean r=false;
		if(bb_std_lang.as(c_Platform2.class,objectB).m_canTransport && bb_std_lang.as(c_Platform2.class,objectB).p_CanTransportEntityType(objectA)){
			r=true;
			if(objectB==objectA.m_onPlatform){
				//already standing on this platform
			}else{
				//collide with me? (only when falling down)
				bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(objectA,2,0.0f);
				c_Rect2 myLastFrame=bb_icemonkey.g_eng.m_collisionHandler.m_lastFrame;
				c_Rect2 myCurrentFrame=bb_icemonkey.g_eng.m_collisionHandler.m_currentFrame;
				// The actor's bottom edge is compared with the platform's top edge in both frames.
				// A landing needs the bottom at or above the top last frame and at or below it
				// now.
				float myLastY=myLastFrame.m_y+myLastFrame.m_h;
				float myNewY=myCurrentFrame.m_y+myCurrentFrame.m_h;
				bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(objectB,2,0.0f);
				c_Rect2 lastFrame=bb_icemonkey.g_eng.m_collisionHandler.m_lastFrame;
				c_Rect2 currentFrame=bb_icemonkey.g_eng.m_collisionHandler.m_currentFrame;
				float lastY=lastFrame.m_y;
				float currentY=currentFrame.m_y;
				// For example, a bottom moving from 99 to 103 across a top at 100 lands, provided
				// vertical velocity is not negative.
				if(objectA.m_velocity.m_y>=0.0f && myLastY<=lastY && myNewY>=currentY){
					//collide with landing on top only
					objectA.p_LandedOnPlatform(bb_std_lang.as(c_Platform2.class,objectB));
				}
			}
		}
		return r;
	}
}
