/*
 * Adapts BBGameService to the c_SocialGamingInterface that c_SocialGaming calls. p_Init creates
 * the service, and availability, login, logout, score, achievement and display calls all use it,
 * so they need p_Init first. Availability means Google Play is present and the user is logged in;
 * the lifecycle, update and callback hooks do nothing.
 */
package de.zallelin.blookid2;

class c_SocialGamingGooglePlay implements c_SocialGamingInterface {
    BBGameService m_gameservice = null;

    public final c_SocialGamingGooglePlay m_SocialGamingGooglePlay_new() {
        return this;
    }

    public final int p_Init() {
        this.m_gameservice = new BBGameService();
        return 0;
    }

    public final boolean p_IsAvailable() {
        if (!GooglePlay.IsGooglePlayAvailable()) {
            return false;
        }
        return this.m_gameservice.isLoggedIn();
    }

    public final void p_Suspend() {
    }

    public final void p_Resume() {
    }

    public final int p_State() {
        // Always state 2, the value c_SocialGaming.p_CanBeUsed requires.
        return 2;
    }

    public final void p_Update2() {
    }

    public final void p_SetScore(String leaderboardID, int score) {
        this.m_gameservice.submitHighscore(leaderboardID, score);
    }

    public final boolean p_SetAchievement(String achievementID, float percent) {
        boolean isSet;
        // Only completed achievements are unlocked; partial progress returns false and is not sent
        // to the service.
        if (percent >= 100.0F) {
            this.m_gameservice.unlockAchievement(achievementID);
            isSet = true;
        } else {
            isSet = false;
        }
        return isSet;
    }

    public final void p_ShutDown() {
    }

    public final void p_SetOnAchievementStoredCallback(c_AchievementStoredBase callback) {
    }

    public final void p_SetOnLeaderboardFoundCallback(c_LeaderboardFoundBase callback) {
    }

    public final void p_SetOnGameOverlayActivatedCallback(c_GameOverlayActivatedBase callback) {
    }

    public final void p_LogIn() {
        this.m_gameservice.beginUserSignIn();
    }

    public final void p_LogOut() {
        this.m_gameservice.signOut();
    }

    public final boolean p_IsLoggedIn() {
        return this.m_gameservice.isLoggedIn();
    }

    public final void p_ShowAchievements() {
        this.m_gameservice.showAchievements();
    }

    public final void p_ShowLeaderboard(String leaderboardID) {
        this.m_gameservice.showLeaderBoard(leaderboardID);
    }
}
