/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package de.zallelin.blookid2;

abstract class c_PROPERTIES {
}
