/*
 * Base for loadable resources: a name, a permanence flag, and a release hook.
 */
package de.zallelin.blookid2;

abstract class c_Resource {
	
	
	//variables
	boolean m_isPermanent=false;
	String m_name="NOT_SET";
	
    
	//functions
	public final c_Resource m_Resource_new(){
		return this;
	}
	abstract public void p_Release();
}
