/*
 * An exception for XML parse failures that passes its message and cause unchanged to the base
 * exception.
 */
package de.zallelin.blookid2;

//BBClass XMLParseException extends DiddyException
class c_XMLParseException extends c_DiddyException
{
	public final c_XMLParseException m_XMLParseException_new(String t_message,ThrowableObject t_cause)
	{
		super.m_DiddyException_new(t_message,t_cause);
		return this;
	}
	public c_XMLParseException()
	{
	}
}
