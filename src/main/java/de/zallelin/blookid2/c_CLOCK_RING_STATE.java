/*
 * Empty abstract class; it has no members and no instances.
 */
package de.zallelin.blookid2;

abstract class c_CLOCK_RING_STATE
{
}
