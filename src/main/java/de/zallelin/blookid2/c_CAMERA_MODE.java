/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package de.zallelin.blookid2;

abstract class c_CAMERA_MODE
{
}
