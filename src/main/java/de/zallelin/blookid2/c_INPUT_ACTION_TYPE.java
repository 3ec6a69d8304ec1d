/*
 * Abstract class with an empty body and nothing to inherit.
 */
package de.zallelin.blookid2;

abstract class c_INPUT_ACTION_TYPE
{
}
