/*
 * Exception type holding a message and a cause, both passed to the base exception's initializer.
 */
package de.zallelin.blookid2;

class c_IllegalArgumentException extends c_DiddyException
{
    public final c_IllegalArgumentException m_IllegalArgumentException_new(String t_message,ThrowableObject t_cause)
    {
        super.m_DiddyException_new(t_message,t_cause);
        return this;
    }
}
