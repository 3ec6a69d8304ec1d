/*
 * Declares an empty abstract type that cannot itself be instantiated.
 */
package de.zallelin.blookid2;

abstract class c_GAMECENTER_STATE
{
}
