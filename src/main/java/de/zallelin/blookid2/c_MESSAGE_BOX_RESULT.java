/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package de.zallelin.blookid2;

abstract class c_MESSAGE_BOX_RESULT extends Object{
}
