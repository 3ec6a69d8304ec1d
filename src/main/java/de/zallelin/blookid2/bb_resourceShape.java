/*
 * Declares an empty package-private class with no fields or methods.
 */
package de.zallelin.blookid2;

class bb_resourceShape {
}
