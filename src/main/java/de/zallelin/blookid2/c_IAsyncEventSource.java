/*
 * Declares a single method for polling and updating asynchronous events.
 */
package de.zallelin.blookid2;

interface c_IAsyncEventSource 
{
    void p_UpdateAsyncEvents();
}
