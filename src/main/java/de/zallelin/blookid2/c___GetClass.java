/*
 * Resolves an object's c_ClassInfo by trying casts in a fixed order and returning the matching
 * slot of bb_reflection.g__classes, from index 13 down to 1. An object that matches none of the
 * tests gets slot 0, and null gets g__unknownClass.
 */
package de.zallelin.blookid2;

class c___GetClass extends c__GetClass {
    public final c___GetClass m___GetClass_new() {
        super.m__GetClass_new();
        return this;
    }

    @Override
    public final c_ClassInfo p_GetClass(Object obj) {
        // The first successful test wins, so the order decides which slot an object that matches
        // several types receives. For example, a c_IntObject that matches no earlier test returns
        // slot 11. A null obj fails the final non-null test and gets g__unknownClass.
        return bb_std_lang.as(c_StringObject.class, obj) != null ? bb_reflection.g__classes[13]
                : bb_std_lang.as(c_FloatObject.class, obj) != null ? bb_reflection.g__classes[12]
                : bb_std_lang.as(c_IntObject.class, obj) != null ? bb_reflection.g__classes[11]
                        : bb_std_lang.as(c_BoolObject.class, obj) != null ? bb_reflection.g__classes[10]
                                : bb_std_lang.as(c_FormatException.class, obj) != null ? bb_reflection.g__classes[9]
                                        : bb_std_lang.as(c_UnsupportedOperationException.class, obj) != null
                                                ? bb_reflection.g__classes[8]
                                                : bb_std_lang.as(c_XMLParseException.class, obj) != null
                                                        ? bb_reflection.g__classes[7]
                                                        : bb_std_lang.as(c_IllegalArgumentException.class, obj) != null
                                                                ? bb_reflection.g__classes[6]
                                                                : bb_std_lang.as(c_IndexOutOfBoundsException.class, obj) != null
                                                                        ? bb_reflection.g__classes[5]
                                                                        : bb_std_lang.as(c_ConcurrentModificationException.class, obj) != null
                                                                                ? bb_reflection.g__classes[4]
                                                                                : bb_std_lang.as(c_AssertException.class, obj) != null
                                                                                        ? bb_reflection.g__classes[3]
                                                                                        : bb_std_lang.as(c_DiddyException.class, obj) != null
                                                                                                ? bb_reflection.g__classes[2]
                                                                                                : bb_std_lang.as(ThrowableObject.class, obj) != null
                                                                                                        ? bb_reflection.g__classes[1]
                                                                                                        : obj != null
                                                                                                                ? bb_reflection.g__classes[0]
                                                                                                                : bb_reflection.g__unknownClass;
    }
}
