/*
 * A keyed store built on c_ValueList, plus in-memory state for the level being played. The
 * constructor builds the fixed stage table, loads the saved values into m_list and fills in
 * missing options. The profile getters and setters form keys from a profile number and read or
 * write m_list. The per-level fields are cleared by c_BlooLogic.p_StartLevel and changed during
 * play. The stage table itself is rebuilt on every start rather than read from the saved values.
 */
package de.zallelin.blookid2;

/**
 * The game's data (bb_blooLogic.g_DATA): options and the four profiles, kept as a value list in the
 * saved state, the per-level counters, and the world/stage table.
 * Profile keys: P<profile>_MAXLEVEL_<mode>, P<profile>_DIFFICULTY, P<profile>_RATING_<level>_<star>,
 * P<profile>_SPECIAL_<level>_<star>, P<profile>_TIME_<level> (ms); a level is a stage's uniqueID.
 */
class c_BlooData extends c_ValueList{
	int m_CURRENT_GAME_MODE=0;
	/**
	 * Starts at -1. The current-level star and special helpers build keys from this field and from
	 * m_CURRENT_PLAYING_LEVEL, so both must be set before those helpers are called.
	 */
	int m_CURRENT_PROFILE=-1;
	int m_CURRENT_DIFFICULTY=0;
	c_StageInfo m_CURRENT_PLAYING_LEVEL=null;
	/**
	 * Kept outside the world table, so uniqueID lookups never find it: 999 maps to world 99, which
	 * does not exist.
	 */
	c_StageInfo m_bossRushStageInfo=null;
	c_StageInfo m_finalBossStageInfo=null;
	c_IntMap12 m_worldInfoList=new c_IntMap12().m_IntMap_new();
	/**
	 * m_HEALTH is the live value; m_SAVEPOINT_HEALTH is what p_ResetHealth restores once a save
	 * point has been reached.
	 */
	int m_HEALTH=3;
	int m_MAX_HEALTH=3;
	int m_SAVEPOINT_HEALTH=3;
	float m_LEVEL_TIME=.0f;
	int m_TIME_LIMIT=0;
	int m_SAVEPOINT_TIME=0;
	boolean m_SAVEPOINT_REACHED=false;
	/**
	 * Stays null until a save point is reached; p_StartLevel reads it only when
	 * m_SAVEPOINT_REACHED is set.
	 */
	c_Vector2 m_SAVEPOINT_POSITION=null;
	boolean m_LEVEL_RUNNING=false;
	boolean m_IS_CORRUPTED=false;
	boolean m_BALLOON_COLLECTED=false;
	int m_STARS_COLLECTED_THIS_LEVEL=0;
	int m_TOTAL_STARS_THIS_LEVEL=0;
	int m_TOTAL_ENEMIES_THIS_LEVEL=0;
	int m_ENEMIES_KILLED_THIS_LEVEL=0;
	int m_CURRENT_ACTIVE_BACKGROUND_INDEX=0;
	/**
	 * Indexed 0 to 3. p_StartLevel swaps in a fresh array rather than clearing this one.
	 */
	boolean[] m_specialStarsThisLevel=new boolean[4];
	/**
	 * Builds the table, then loads the saved state. A state that cannot be read counts as corrupted:
	 * the data starts empty and is saved so, and the menu shows MESSAGEBOX_DATA_CORRUPTED. Missing
	 * options get their defaults.
	 */
	public final c_BlooData m_BlooData_new(){
		super.m_ValueList_new();
		p_CreateWorlds();
		try{
			// Only a RuntimeException counts as corruption. The empty list then replaces whatever
			// was read and is saved at once, so the unreadable state is overwritten.
			p_LoadFromState();
		}catch(RuntimeException t_e){
			m_IS_CORRUPTED=true;
			m_list=new c_StringMap4().m_StringMap_new();
			p_Save();
		}
		// MUSIC_ON stands in for all options. When it is present, none of the other defaults is
		// checked; when it is absent, the sound settings, the control layout and the remote
		// orientation are all written.
		if(!m_list.p_Contains("MUSIC_ON")){
			p_Set5("MUSIC_ON",true);
			p_Set5("SOUND_ON",true);
			p_Set4("MUSIC_VOLUME",1.0f);
			p_Set4("SOUND_VOLUME",1.0f);
			p_SetDefaultOnScreenControlsValues();
			p_Set3("CTRL_REMOTE_ORIENTATION",1);
		}
		return this;
	}
	/**
	 * Five story worlds of ten stages (0-7 ordinary, 8 the boss, 9 a special stage opened by the
	 * world's stars), then the hidden finale world whose one stage carries the last cutscene.
	 * uniqueID = world*10 + stage, so the next stage is always uniqueID+1.
	 */
	public final void p_CreateWorlds(){
		// t_w 0 to 4 are the story worlds and 5 is the finale.
		for(int t_w=0;t_w<=5;t_w=t_w+1){
			c_WorldInfo t_world=new c_WorldInfo().m_WorldInfo_new(t_w,"WORLD_"+String.valueOf(t_w+1),"world_selection_"+String.valueOf(t_w+1)+".texture",0);
			m_worldInfoList.p_Add16(t_w,t_world);
			if(t_w==5){
				t_world.m_textureName="world_selection_locked.texture";
				t_world.m_type=2;
				// The finale's stage has uniqueID 50 and type 0, and its next id, 51, has no
				// stage.
				t_world.m_stageInfoList.p_Add17(0,new c_StageInfo().m_StageInfo_new(50,0,"world5.tmx",t_world,"STAGE_1","stage_1.texture",0,0,bb_color.g_WHITE,0,51));
				// The boss rush stage has uniqueID 999 and type 3. It is tied to the finale world
				// but never added to its stage list.
				m_bossRushStageInfo=new c_StageInfo().m_StageInfo_new(999,0,"bossrush.tmx",t_world,"STAGE_1","stage_9.texture",0,3,bb_color.g_WHITE,0,999);
			}else{
				for(int t_s=0;t_s<=9;t_s=t_s+1){
					String t_map="world"+String.valueOf(t_w+1)+".tmx";
					c_Color t_color=bb_color.g_WHITE;
					int t_type=0;
					int t_starsNeeded=0;
					if(t_s==8){
						t_map="boss"+String.valueOf(t_w+1)+".tmx";
						t_color=bb_color.g_LIGHT_RED;
					}else if(t_s==9){
						t_color=bb_color.g_YELLOW;
						t_type=2;
						t_starsNeeded=30;
					}
					// Worked example: t_w 1 with t_s 9 gives uniqueID 19, map world2.tmx, 30 stars
					// needed and next id 20.
					int t_id=t_w*10+t_s;
					t_world.m_stageInfoList.p_Add17(t_s,new c_StageInfo().m_StageInfo_new(t_id,t_s,t_map,t_world,"STAGE_"+String.valueOf(t_s+1),"stage_"+String.valueOf(t_s+1)+".texture",t_starsNeeded,t_type,t_color,0,t_id+1));
				}
			}
		}
		// This must follow the loops, because it looks up the table they filled: uniqueID 48, map
		// boss5.tmx.
		m_finalBossStageInfo=p_GetStageInfo(4,8);
	}
	public final void p_Save(){
		p_SaveToState();
	}
	public final c_StageInfo p_GetStageInfo(int t_world,int t_stageInWorld){
		return m_worldInfoList.p_Get2(t_world).m_stageInfoList.p_Get2(t_stageInWorld);
	}
	/**
	 * An unknown uniqueID gives null.
	 */
	public final c_StageInfo p_GetStageInfo2(int t_uniqueID){
		// Java division truncates toward zero, so -1/10 gives world 0, and only the negative check
		// below rejects it. Examples: 50 maps to world 5 stage 0 and is found; 51 maps to world 5
		// stage 1, which is absent, so null; 999 maps to world 99, so null.
		c_WorldInfo t_world=m_worldInfoList.p_Get2(t_uniqueID/10);
		if(t_uniqueID<0 || t_world==null){
			return null;
		}
		c_StageInfo t_stage=t_world.m_stageInfoList.p_Get2(t_uniqueID%10);
		// Comparing the stored uniqueID rejects any slot whose id is not world*10+slot.
		if(t_stage==null || t_stage.m_uniqueID!=t_uniqueID){
			return null;
		}
		return t_stage;
	}
	public final int p_MaxLevel(int t_profile,int t_mode){
		return p_GetInt("P"+String.valueOf(t_profile)+"_MAXLEVEL_"+String.valueOf(t_mode));
	}
	/**
	 * Special stages (type 2) open by stars, never by progress, so the frontier steps over them; only
	 * past the final boss it stays on the special stage behind it.
	 */
	public final void p_SetMaxLevel(int t_profile,int t_level,int t_mode){
		// Worked example: level 9, a special stage, becomes 10, and 19 becomes 20. Level 49, the
		// special stage behind the final boss (48), stays 49 because the loop only runs below 48.
		while(t_level<m_finalBossStageInfo.m_uniqueID && p_GetStageInfo2(t_level)!=null && p_GetStageInfo2(t_level).m_type==2){
			t_level+=1;
		}
		p_Set3("P"+String.valueOf(t_profile)+"_MAXLEVEL_"+String.valueOf(t_mode),t_level);
	}
	public final int p_MaxWorld(int t_profile,int t_mode){
		// The frontier must be in the table, because p_GetStageInfo2 returns null for ids outside
		// it.
		return p_GetStageInfo2(p_MaxLevel(t_profile,t_mode)).m_worldInfo.m_uniqueID;
	}
	public final boolean p_HasGameData(int t_profile,int t_mode){
		return m_list.p_Contains("P"+String.valueOf(t_profile)+"_MAXLEVEL_"+String.valueOf(t_mode));
	}
	/**
	 * Whether the stage after t_stage can be played: a special stage needs its stars in its world;
	 * no stage after it (boss rush, finale) gives false.
	 */
	public final boolean p_IsNextLevelAccessibleWithStars(int t_profile,c_StageInfo t_stage){
		// Examples: after uniqueID 8 comes 9, which is special and opens once world 0 has 30
		// rating stars. After 49 comes 50, the finale of type 0, which gives true. After 50 comes
		// 51, which gives null and so false.
		c_StageInfo t_next=p_GetStageInfo2(t_stage.m_uniqueID+1);
		if(t_next==null){
			return false;
		}
		return t_next.m_type!=2 || p_GetStarCountForWorld(t_profile,t_next.m_worldInfo.m_uniqueID)>=t_next.m_starsNeeded;
	}
	public final int p_GetIndexOfLastLevel(){
		return m_finalBossStageInfo.m_uniqueID;
	}
	/**
	 * Every rating star (six per stage) of the world's stages.
	 */
	public final int p_GetStarCountForWorld(int t_profile,int t_world){
		// Up to 60 per story world (ten stages with six stars each). The finale's single stage
		// gives at most 6.
		int t_count=0;
		c_IntMap13 t_stages=m_worldInfoList.p_Get2(t_world).m_stageInfoList;
		for(int t_s=0;t_s<=t_stages.p_Count()-1;t_s=t_s+1){
			for(int t_i=0;t_i<=5;t_i=t_i+1){
				if(p_HasRatingStarForLevel(t_profile,t_i,t_stages.p_Get2(t_s))){
					t_count+=1;
				}
			}
		}
		return t_count;
	}
	/**
	 * Story worlds only: the last world in the list is the finale.
	 */
	public final int p_GetTotalStarCount(int t_profile){
		int t_count=0;
		// With six worlds this sums worlds 0 to 4, at most 300 stars.
		for(int t_w=0;t_w<=m_worldInfoList.p_Count()-2;t_w=t_w+1){
			t_count+=p_GetStarCountForWorld(t_profile,t_w);
		}
		return t_count;
	}
	public final int p_GetTotalStageCount(){
		int t_count=0;
		// Five story worlds of ten stages each give 50.
		for(int t_w=0;t_w<=m_worldInfoList.p_Count()-2;t_w=t_w+1){
			t_count+=m_worldInfoList.p_Get2(t_w).m_stageInfoList.p_Count();
		}
		return t_count;
	}
	public final boolean p_HasRatingStarForLevel(int t_profile,int t_i,c_StageInfo t_stage){
		return p_GetBool("P"+String.valueOf(t_profile)+"_RATING_"+String.valueOf(t_stage.m_uniqueID)+"_"+String.valueOf(t_i));
	}
	public final boolean p_HasRatingStarForCurrentLevel(int t_i){
		return p_HasRatingStarForLevel(m_CURRENT_PROFILE,t_i,m_CURRENT_PLAYING_LEVEL);
	}
	public final void p_SetRatingStarForCurrentLevel(int t_i){
		p_Set5("P"+String.valueOf(m_CURRENT_PROFILE)+"_RATING_"+String.valueOf(m_CURRENT_PLAYING_LEVEL.m_uniqueID)+"_"+String.valueOf(t_i),true);
	}
	/**
	 * Special stars 1-3 taken in the running level; cleared when a level starts.
	 */
	public final void p_SetSpecialStarThisLevel(int t_i){
		m_specialStarsThisLevel[t_i]=true;
	}
	public final boolean p_HasSpecialStarThisLevel(int t_i){
		return m_specialStarsThisLevel[t_i];
	}
	/**
	 * Special stars ever taken in the current level by the current profile.
	 */
	public final void p_SetSpecialStarGlobal3(int t_i){
		p_Set5("P"+String.valueOf(m_CURRENT_PROFILE)+"_SPECIAL_"+String.valueOf(m_CURRENT_PLAYING_LEVEL.m_uniqueID)+"_"+String.valueOf(t_i),true);
	}
	public final boolean p_HasSpecialStarGlobal(int t_i){
		return p_GetBool("P"+String.valueOf(m_CURRENT_PROFILE)+"_SPECIAL_"+String.valueOf(m_CURRENT_PLAYING_LEVEL.m_uniqueID)+"_"+String.valueOf(t_i));
	}
	public final int p_GetTimeForLevel(int t_profile,int t_level){
		return p_GetInt("P"+String.valueOf(t_profile)+"_TIME_"+String.valueOf(t_level));
	}
	public final void p_SetTimeForLevel(int t_profile,int t_level,int t_ms){
		p_Set3("P"+String.valueOf(t_profile)+"_TIME_"+String.valueOf(t_level),t_ms);
	}
	public final boolean p_HasTimeForLevel(int t_profile,int t_level){
		return m_list.p_Contains("P"+String.valueOf(t_profile)+"_TIME_"+String.valueOf(t_level));
	}
	/**
	 * A world's time is the sum over its ordinary and boss stages; it exists once each has a time.
	 */
	public final int p_GetTimeForWorld(int t_profile,int t_world){
		int t_ms=0;
		c_IntMap13 t_stages=m_worldInfoList.p_Get2(t_world).m_stageInfoList;
		for(int t_s=0;t_s<=t_stages.p_Count()-1;t_s=t_s+1){
			// Only stages 0 to 8 of a story world have a type below 2, so nine times add up and
			// the special stage never counts.
			if(t_stages.p_Get2(t_s).m_type<2){
				t_ms+=p_GetTimeForLevel(t_profile,t_stages.p_Get2(t_s).m_uniqueID);
			}
		}
		return t_ms;
	}
	public final boolean p_HasTimeForWorld(int t_profile,int t_world){
		c_IntMap13 t_stages=m_worldInfoList.p_Get2(t_world).m_stageInfoList;
		for(int t_s=0;t_s<=t_stages.p_Count()-1;t_s=t_s+1){
			// A missing time on any of the counted stages means the world has no time at all.
			if(t_stages.p_Get2(t_s).m_type<2 && !p_HasTimeForLevel(t_profile,t_stages.p_Get2(t_s).m_uniqueID)){
				return false;
			}
		}
		return true;
	}
	public final int p_GetTotalTime(int t_profile){
		int t_ms=0;
		for(int t_w=0;t_w<=m_worldInfoList.p_Count()-2;t_w=t_w+1){
			t_ms+=p_GetTimeForWorld(t_profile,t_w);
		}
		return t_ms;
	}
	public final boolean p_HasTotalTime(int t_profile){
		for(int t_w=0;t_w<=m_worldInfoList.p_Count()-2;t_w=t_w+1){
			if(!p_HasTimeForWorld(t_profile,t_w)){
				return false;
			}
		}
		return true;
	}
	public final int p_GetDifficulty(int t_profile){
		return p_GetInt("P"+String.valueOf(t_profile)+"_DIFFICULTY");
	}
	public final void p_SetDifficulty(int t_profile,int t_difficulty){
		p_Set3("P"+String.valueOf(t_profile)+"_DIFFICULTY",t_difficulty);
	}
	/**
	 * Drops every key of the slot (the value list has no remove, so the rest is copied over).
	 */
	public final void p_ResetProfile(int t_profile){
		// The trailing underscore keeps profile 1 from matching the keys of profile 10 or higher.
		String t_prefix="P"+String.valueOf(t_profile)+"_";
		c_StringMap4 t_kept=new c_StringMap4().m_StringMap_new();
		c_KeyEnumerator t_keys=m_list.p_Keys().p_ObjectEnumerator();
		while(t_keys.p_HasNext()){
			String t_key=t_keys.p_NextObject();
			if(!t_key.startsWith(t_prefix)){
				t_kept.p_Set8(t_key,m_list.p_Get(t_key));
			}
		}
		// Only m_list changes here; the removal reaches the saved state when p_Save runs.
		m_list=t_kept;
	}
	/**
	 * Back to the health of the last save point reached, or to full health.
	 */
	public final void p_ResetHealth(){
		if(m_SAVEPOINT_REACHED){
			// Save-point health is restored whenever a save point was reached, even when it is
			// below the maximum.
			m_HEALTH=m_SAVEPOINT_HEALTH;
		}else{
			m_HEALTH=m_MAX_HEALTH;
		}
	}
	/**
	 * Left and right at the bottom left, fall and jump at the bottom right (source screen units).
	 */
	public final void p_SetDefaultOnScreenControlsValues(){
		p_Set4("CTRL_LEFT_X",20.0f);
		p_Set4("CTRL_LEFT_Y",140.0f);
		p_Set4("CTRL_RIGHT_X",56.0f);
		p_Set4("CTRL_RIGHT_Y",140.0f);
		p_Set4("CTRL_FALL_X",184.0f);
		p_Set4("CTRL_FALL_Y",140.0f);
		p_Set4("CTRL_JUMP_X",220.0f);
		p_Set4("CTRL_JUMP_Y",140.0f);
	}
	public final void p_SetGameCenterAchievement(int t_index,float t_percent){
		// Index 3 becomes the id achievement_3; p_SetGameCenterScore builds leaderboard_<board>
		// the same way.
		bb_icemonkey.g_eng.m_gamecenter.p_SetAchievement("achievement_"+String.valueOf(t_index),t_percent);
	}
	public final void p_SetGameCenterScore(int t_board,int t_score){
		bb_icemonkey.g_eng.m_gamecenter.p_SetScore("leaderboard_"+String.valueOf(t_board),t_score);
	}
	/**
	 * An empty id asks for the list of all leaderboards.
	 */
	public final void p_ShowGameCenterLeaderboard(){
		bb_icemonkey.g_eng.m_gamecenter.p_ShowLeaderboard("");
	}
	/**
	 * Stored by the purchase and restore callbacks only.
	 */
	public final boolean p_IsPaid(){
		return p_GetBool("IS_PAID");
	}
	/**
	 * The remove-ads purchase unlocks the worlds after the first.
	 */
	public final boolean p_IsFullVersion(){
		// The full version and the ad-free state share the one IS_PAID flag.
		return p_IsPaid();
	}
	public final boolean p_CanShowAds(){
		return !p_IsPaid();
	}
	public final boolean p_GameHasBeenFinishedOnce(){
		return p_GetBool("GAME_HAS_BEEN_FINISHED_ONCE");
	}
	public final boolean p_NightmareEnabled(){
		return p_GameHasBeenFinishedOnce();
	}
	/**
	 * A saved frontier that lies past the table (a save from before the fifth world) moves to the
	 * fifth world's first stage.
	 */
	public final void p_CheckIfWorld5IsUnlockedAfterUpdate(int t_profile){
		// Only mode 0 is checked. For example, a saved frontier of 60 maps to world 6, which is
		// absent, so it becomes 40, the first stage of t_w 4.
		if(p_GetStageInfo2(p_MaxLevel(t_profile,0))==null){
			p_SetMaxLevel(t_profile,p_GetStageInfo(4,0).m_uniqueID,0);
		}
	}
}
