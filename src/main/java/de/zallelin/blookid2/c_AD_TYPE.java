/*
 * Declares an empty concrete class that extends Object, with no members.
 */
package de.zallelin.blookid2;

class c_AD_TYPE extends Object {
}
