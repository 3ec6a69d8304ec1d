/*
 * One static slot for the engine; helpers read its m_sync.
 */
package de.zallelin.blookid2;

/**
 * Engine module: holds the one running engine.
 */
class bb_icemonkey{
	static c_Engine g_eng;
}
