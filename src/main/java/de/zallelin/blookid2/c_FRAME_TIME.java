/*
 * Empty abstract class with no fields or methods; it declares a type and nothing more.
 */
package de.zallelin.blookid2;

abstract class c_FRAME_TIME{
}
