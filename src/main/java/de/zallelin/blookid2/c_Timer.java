/*
 * Measures frame time and frames per second from the app's millisecond clock and produces a
 * movement delta. p_UpdateFPS records each frame's duration and publishes the frame count once
 * more than a second has passed.
 */
package de.zallelin.blookid2;

class c_Timer
{
	int m_lastFpsUpdate = 0;
	int m_lastFrameTime = 0;
	float m_delta = 0;
	int m_frameTime = 0;
	float m_targetFps = 60;
    int m_fpsCount = 0;
	int m_fps = 0;
	public final c_Timer m_Timer_new(float _targetFps)
	{
		bb_app.g_SetUpdateRate((int)_targetFps);
		m_lastFpsUpdate = bb_app.g_Millisecs();
		m_lastFrameTime = m_lastFpsUpdate;
		return this;
	}
	public final c_Timer m_Timer_new2()
	{
		return this;
	}
	public final void p_Update(boolean fixedstep)
	{
		if (fixedstep)
		{
			m_delta = 1.0f;
		}
		else
		{
			m_delta = m_frameTime / (1000.0f / m_targetFps);
			m_delta = bb_math2.g_Min2(m_delta, 3.0f);
			m_delta = 1.0f;
		}
	}
	public final void p_UpdateFPS()
	{
		int now = bb_app.g_Millisecs();
		++m_fpsCount;
		m_frameTime = now - m_lastFrameTime;
		m_lastFrameTime = now;
		// The body runs at most once per call, because it moves m_lastFpsUpdate up to now.
		while (now - m_lastFpsUpdate > 1000)
		{
			m_lastFpsUpdate = now;
			m_fps = m_fpsCount;
			m_fpsCount = 0;
		}
	}
}
