/*
 * Declares an empty abstract class; it defines no members at all.
 */
package de.zallelin.blookid2;

abstract class c_RENDER_QUALITY{
}
