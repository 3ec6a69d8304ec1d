/*
 * Holds one world's id, name id, texture name and type; the full constructor creates an empty
 * integer-keyed map for its stages, while the second constructor leaves that map null.
 */
package de.zallelin.blookid2;

//BBClass WorldInfo
class c_WorldInfo
{
	public final c_WorldInfo m_WorldInfo_new(int t__uniqueID,String t__nameID,String t__textureName,int t__type)
	{
		m_uniqueID=t__uniqueID;
		m_nameID=t__nameID;
		m_textureName=t__textureName;
		m_type=t__type;
		m_stageInfoList=new c_IntMap13().m_IntMap_new();
		return this;
	}
	public final c_WorldInfo m_WorldInfo_new2()
	{
		return this;
	}
	int m_uniqueID=0;
	String m_nameID="";
	String m_textureName="";
	int m_type=0;
	c_IntMap13 m_stageInfoList=null;
	public c_WorldInfo()
	{
	}
}
