/*
 * Memberless abstract class; it cannot be created with new.
 */
package de.zallelin.blookid2;

abstract class c_SOCIAL_GAMING_INIT_RESULT{
}
