/*
 * Exception type that carries a message, an optional cause and a short and full type name taken
 * from reflection. m_DiddyException_new fills all of these. p_ToString can follow the cause chain
 * to build a multi-line report.
 */
package de.zallelin.blookid2;

// Diddy Exception.
class c_DiddyException extends ThrowableObject{
	String m_message;
	ThrowableObject m_cause;
	String m_type;
	String m_fullType;
	public c_DiddyException(){
		m_message="";
		m_cause=null;
		m_type="";
		m_fullType="";
	}
	
	// Properties:
	public final String p_Message(){
		return m_message;
	}
	public final void p_Message2( String t_message ){
		m_message = t_message;
	}
	public final ThrowableObject p_Cause(){
		return m_cause;
	}
	public final void p_Cause2( ThrowableObject t_cause ){
		// A cause equal to this exception is stored as null, so the chain cannot point straight
		// back at itself.
		m_cause = (((t_cause)==(this))?null:t_cause);
	}
	public final String p_Type(){
		return m_type;
	}
	public final String p_FullType(){
		return m_fullType;
	}
	public final String p_ToString( boolean t_recurse ){
		String t_rv=m_type+": "+m_message;
		if( t_recurse ){
			// The walk stops after ten causes, so a longer or looping chain still ends.
			int t_counter=10;
			ThrowableObject t_cur=m_cause;
			while(((t_cur)!=null) && t_counter>0){
				if( (bb_std_lang.as(c_DiddyException.class,t_cur))!=null ){
					t_rv=t_rv+("\nCaused by "+bb_std_lang.as(c_DiddyException.class,t_cur).m_type+": "+bb_std_lang.as(c_DiddyException.class,t_cur).m_message);
					t_cur=bb_std_lang.as(c_DiddyException.class,t_cur).m_cause;
				}else{
					// A cause that is not a c_DiddyException ends the walk, because only
					// c_DiddyException exposes m_cause here.
					t_rv=t_rv+"\nCaused by a non-Diddy exception.";
					t_cur=null;
				}
				t_counter-=1;
			}
		}
		return t_rv;
	}
	
	public final c_DiddyException m_DiddyException_new( String t_message,ThrowableObject t_cause ){
		m_message=t_message;
		m_cause=t_cause;
		c_ClassInfo t_ci=bb_reflection.g_GetClass2(this);
		if( ((t_ci)!=null) ){
			m_fullType=t_ci.p_Name();
		}else{
			m_fullType="diddy.exception.DiddyException";
		}
		// Keeps only the part after the last dot, e.g. "diddy.exception.DiddyException" gives
		// "DiddyException". A name with no dot is used whole.
		if( m_fullType.indexOf(".")!=-1 ){
			m_type=bb_std_lang.slice(m_fullType,m_fullType.lastIndexOf(".")+1);
		}else{
			m_type=m_fullType;
		}
		return this;
	}
}
