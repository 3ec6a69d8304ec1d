/*
 * An empty class that declares no fields or methods of its own.
 */
package de.zallelin.blookid2;

class c_BBGameEvent{
}
