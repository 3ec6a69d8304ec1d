/*
 * Empty abstract declaration with no fields, methods or instances.
 */
package de.zallelin.blookid2;

abstract class c_STAGE_SCROLL_STYLE{
}
