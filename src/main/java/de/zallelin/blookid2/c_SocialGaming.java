/*
 * Wraps a social gaming backend behind null-checked calls; the constructor creates the Google Play
 * implementation. Each forwarding method does nothing, or returns false or -1, when no backend is
 * set. Score, achievement, leaderboard and achievement-list calls also need p_CanBeUsed, meaning
 * an available backend in state 2. Achievements accepted at 100 or more are remembered in
 * m_achievements so they are not sent again. p_Init must run before other calls, because the
 * Google Play backend creates its service there.
 */
package de.zallelin.blookid2;

class c_SocialGaming {
    c_SocialGamingInterface m_socialGaming = null;
    /**
     * Last percent the backend accepted for each achievement ID.
     */
    c_StringMap8 m_achievements = new c_StringMap8().m_StringMap_new();

    public final c_SocialGaming m_SocialGaming_new() {
        this.m_socialGaming = new c_SocialGamingGooglePlay().m_SocialGamingGooglePlay_new();
        return this;
    }

    public final int p_Init() {
        // Returns -1 without a backend, otherwise whatever the backend's p_Init returns.
        return this.m_socialGaming == null ? -1 : this.m_socialGaming.p_Init();
    }

    public final boolean p_IsAvailable() {
        if (this.m_socialGaming != null) {
            return this.m_socialGaming.p_IsAvailable();
        }
        return false;
    }

    public final void p_UpdateAsyncEvents() {
        if (this.p_IsAvailable()) {
            this.m_socialGaming.p_Update2();
        }
    }

    public final void p_Suspend() {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_Suspend();
        }
    }

    public final boolean p_CanBeUsed() {
        // The Google Play backend always reports state 2, so for it this check reduces to
        // availability.
        if (this.m_socialGaming != null && this.m_socialGaming.p_IsAvailable() && this.m_socialGaming.p_State() == 2) {
            return true;
        }
        return false;
    }

    public final boolean p_SetAchievement(String achievementID, float percent) {
        boolean isSet = false;
        bb_helper.g_DebugOut("setting achievement " + achievementID + " to " + String.valueOf(percent), bb_std_lang.emptyStringArray);
        // Make sure that achievements already unlocked are not sent again to the stores
        if (this.m_achievements.p_Contains(achievementID) && this.m_achievements.p_Get(achievementID) >= 100.0F) {
            bb_helper.g_DebugOut("achievement " + achievementID + " already set to 100%", bb_std_lang.emptyStringArray);
        } else if (this.p_CanBeUsed() && this.m_socialGaming.p_SetAchievement(achievementID, percent)) {
            this.m_achievements.p_Set4(achievementID, percent);
            isSet = true;
        }
        return isSet;
    }

    public final void p_SetScore(String leaderboardID, int score) {
        bb_helper.g_DebugOut("setting score for " + leaderboardID + " to " + String.valueOf(score), bb_std_lang.emptyStringArray);
        // Scores are dropped without notice when the backend cannot be used.
        if (this.p_CanBeUsed()) {
            this.m_socialGaming.p_SetScore(leaderboardID, score);
        }
    }

    public final void p_Resume() {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_Resume();
        }
    }

    public final boolean p_IsLoggedIn() {
        if (this.m_socialGaming != null) {
            return this.m_socialGaming.p_IsLoggedIn();
        }
        return false;
    }

    public final void p_LogIn() {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_LogIn();
        }
    }

    public final void p_SetOnAchievementStoredCallback(c_AchievementStoredBase callback) {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_SetOnAchievementStoredCallback(callback);
        }
    }

    public final void p_SetOnLeaderboardFoundCallback(c_LeaderboardFoundBase callback) {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_SetOnLeaderboardFoundCallback(callback);
        }
    }

    public final void p_SetOnGameOverlayActivatedCallback(c_GameOverlayActivatedBase callback) {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_SetOnGameOverlayActivatedCallback(callback);
        }
    }

    public final void p_ShowLeaderboard(String leaderboardID) {
        if (this.p_CanBeUsed()) {
            this.m_socialGaming.p_ShowLeaderboard(leaderboardID);
        }
    }

    public final void p_ShowAchievements() {
        if (this.p_CanBeUsed()) {
            this.m_socialGaming.p_ShowAchievements();
        }
    }

    public final void p_LogOut() {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_LogOut();
        }
    }

    public final void p_ShutDown() {
        if (this.m_socialGaming != null) {
            this.m_socialGaming.p_ShutDown();
        }
    }
}
