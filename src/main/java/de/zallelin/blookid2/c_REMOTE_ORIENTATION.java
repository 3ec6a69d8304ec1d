/*
 * Declares an empty abstract class that carries no state or behaviour itself.
 */
package de.zallelin.blookid2;

abstract class c_REMOTE_ORIENTATION{
}
