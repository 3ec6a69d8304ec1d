/*
 * Empty package-private class with no members or state.
 */
package de.zallelin.blookid2;

class bb_animationLookup {
}
