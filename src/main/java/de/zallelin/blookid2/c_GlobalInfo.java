/*
 * Empty abstract class with no members.
 */
package de.zallelin.blookid2;

abstract class c_GlobalInfo{
}
