/*
 * Declares an empty abstract class that cannot be instantiated directly.
 */
package de.zallelin.blookid2;

abstract class c_ACTION extends Object {
}
