package de.zallelin.blookid2;

/** Stands in for Monkey's Google Play games glue BBGameService: never signed in, so every call does nothing. */
class BBGameService{
	boolean isLoggedIn(){
		return false;
	}

	void beginUserSignIn(){
	}

	void signOut(){
	}

	void submitHighscore(String leaderboardID,int score){
	}

	void unlockAchievement(String achievementID){
	}

	void showAchievements(){
	}

	void showLeaderBoard(String leaderboardID){
	}
}
