/*
 * Empty non-abstract class with no fields or methods of its own.
 */
package de.zallelin.blookid2;

class c_PLATFORM {
}
