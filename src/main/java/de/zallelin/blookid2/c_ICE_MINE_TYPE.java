/*
 * Empty abstract class that declares no members, state or behavior.
 */
package de.zallelin.blookid2;

abstract class c_ICE_MINE_TYPE
{
}
