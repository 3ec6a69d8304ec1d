/*
 * Unchecked exception that always carries the message "Uncaught Monkey Exception".
 */
package de.zallelin.blookid2;

class ThrowableObject extends java.lang.RuntimeException {
	ThrowableObject() {
		super("Uncaught Monkey Exception");
	}
}
