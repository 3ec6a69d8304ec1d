/*
 * Abstract class that declares no members and cannot be instantiated.
 */
package de.zallelin.blookid2;

abstract class c_CHANNEL_STATE
{
}
