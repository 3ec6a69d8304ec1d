package de.zallelin.blookid2;

/**
 * A display mode of the device; the Android screen has none to choose from.
 */
class c_DisplayMode{
}
