package de.zallelin.blookid2;

class c_FormatException extends c_DiddyException
{
	/**
	 * Passes its message and cause to c_DiddyException unchanged.
	 */
	public final c_FormatException m_FormatException_new(String t_message, ThrowableObject t_cause)
	{
		super.m_DiddyException_new(t_message, t_cause);
		return this;
	}
}
