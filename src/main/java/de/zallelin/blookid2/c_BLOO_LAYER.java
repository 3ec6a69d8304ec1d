package de.zallelin.blookid2;

/**
 * An abstract class with no members, so it can never be instantiated directly.
 */
abstract class c_BLOO_LAYER{
}
