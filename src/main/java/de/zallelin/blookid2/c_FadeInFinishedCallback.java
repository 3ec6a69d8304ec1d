/*
 * Callback whose call ignores its context and tag and runs the global game logic's initialisation.
 */
package de.zallelin.blookid2;

class c_FadeInFinishedCallback implements c_Callback{

	//Constructors
	public final c_FadeInFinishedCallback m_FadeInFinishedCallback_new() {
		return this;
	}

	//Methods
	@Override
	public final void p_call(Object context, int tag) {
		GameGlobals.g_GAME.m_logic.p_Init();
	}
}
