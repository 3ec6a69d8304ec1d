/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package de.zallelin.blookid2;

abstract class c_RATING_TYPE{
}
