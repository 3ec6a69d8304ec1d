/*
 * Callback given only an integer result code when its operation finishes.
 */
package de.zallelin.blookid2;

interface c_IOnOpenStoreComplete 
{
    void p_OnOpenStoreComplete(int t__result);
}
