/*
 * An exception type that only forwards its message and cause to the c_DiddyException constructor.
 */
package de.zallelin.blookid2;

class c_AssertException extends c_DiddyException{
	public final c_AssertException m_AssertException_new(String message, ThrowableObject cause){
		super.m_DiddyException_new(message, cause);
		return this;
	}
	
	c_AssertException(){
	}
}
