/*
 * Builds an entity from a type code, a position and a subtype code; each implementation decides
 * which class to create.
 */
package de.zallelin.blookid2;

interface c_EntityFactory{
	c_Entity p_Create(int t__type,c_Vector2 t__position,int t__subtype);
}
