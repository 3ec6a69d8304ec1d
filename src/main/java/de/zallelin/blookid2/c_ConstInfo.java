/*
 * Declares an empty class with no members of its own.
 */
package de.zallelin.blookid2;

class c_ConstInfo {
}
