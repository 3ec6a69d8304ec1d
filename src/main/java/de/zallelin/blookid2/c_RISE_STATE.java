/*
 * Declares an empty abstract class with no fields, constructors or methods declared.
 */
package de.zallelin.blookid2;

abstract class c_RISE_STATE{
}
