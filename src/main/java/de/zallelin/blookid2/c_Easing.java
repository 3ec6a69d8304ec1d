/*
 * Contract for easing curves that map a progress ratio to an eased value.
 */
package de.zallelin.blookid2;

interface c_Easing{
	float p_ease( float t__ratio );
}
