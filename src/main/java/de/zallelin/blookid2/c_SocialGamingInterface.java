/*
 * Declares the operations a social gaming service offers the game: init and shutdown, availability
 * and state, a per-frame update, login and logout, achievement progress as a percentage,
 * leaderboard scores and screens, and suspend and resume. It also registers callbacks for
 * leaderboard found, achievement stored and overlay activated.
 */
package de.zallelin.blookid2;

interface c_SocialGamingInterface{
	public abstract int p_Init();
	
	public abstract void p_ShutDown();
	
	public abstract boolean p_IsAvailable();
	
	public abstract void p_Update2();
	
	public abstract int p_State();
	
	public abstract void p_LogIn();
	
	public abstract boolean p_IsLoggedIn();
	
	public abstract void p_LogOut();
	
	public abstract boolean p_SetAchievement(String t_id,float t_percentage);
	
	public abstract void p_SetScore(String t_leaderboard,int t_score);

	public abstract void p_ShowLeaderboard(String t_leaderboard);
	
	public abstract void p_ShowAchievements();
	
	public abstract void p_SetOnLeaderboardFoundCallback(c_LeaderboardFoundBase t_callback);

	public abstract void p_SetOnAchievementStoredCallback(c_AchievementStoredBase t_callback);
	
	public abstract void p_SetOnGameOverlayActivatedCallback(c_GameOverlayActivatedBase t_callback);
	
	public abstract void p_Suspend();
	
	public abstract void p_Resume();
	
}
