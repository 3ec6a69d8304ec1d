/*
 * Records the destroyed tile's hash in the map's save point only while no save point has been
 * reached yet.
 */
package de.zallelin.blookid2;

class c_TileDestroyed implements c_TileDestroyedCallback
{
	public c_TileDestroyed(){
	}
	public final c_TileDestroyed m_TileDestroyed_new(){
		return this;
	}
	public final void p_Destroyed(int hash){
		if(!bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED){
			bb_icemonkey.g_eng.m_map.p_AddTileToSavePoint(hash);
		}
	}
}
