/*
 * Exception type that passes its message and cause straight to the base exception constructor and
 * adds nothing else.
 */
package de.zallelin.blookid2;

//Extends DiddyException
//${TRANSCODE_BEGIN}

class c_UnsupportedOperationException extends c_DiddyException{
	public final c_UnsupportedOperationException m_UnsupportedOperationException_new(String t_val,ThrowableObject t_cause){
		super.m_DiddyException_new(t_val,t_cause);
		return this;
	}
}
//${TRANSCODE_END}
