/*
 * Static SetFilterEnabled hook whose body does nothing with its flag.
 */
package de.zallelin.blookid2;

class filtering {
    static void SetFilterEnabled(boolean enabled) {
    }
}
