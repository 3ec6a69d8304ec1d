/*
 * Empty abstract class with no members, state or behavior.
 */
package de.zallelin.blookid2;

abstract class c_LEADERBOARD_TYPE{
}
