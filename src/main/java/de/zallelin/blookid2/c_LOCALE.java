/*
 * Declares an empty abstract class with no fields or methods.
 */
package de.zallelin.blookid2;

abstract class c_LOCALE{
}
