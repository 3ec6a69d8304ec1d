/*
 * Abstract base that maps any object to its c_ClassInfo entry.
 */
package de.zallelin.blookid2;

abstract class c__GetClass extends Object {
    public final c__GetClass m__GetClass_new() {
        return this;
    }

    public abstract c_ClassInfo p_GetClass(Object obj);
}
