/*
 * Pairs a text code with an image code; the one-argument constructor uses the same number for
 * both, so new(5) gives text 5 and image 5.
 */
package de.zallelin.blookid2;

class c_OuyaTutorialPair {
	int m_textCode = 0;
	int m_imageCode = 0;
	c_OuyaTutorialPair() {
	}
	public final c_OuyaTutorialPair m_OuyaTutorialPair_new(int t__text) {
		this.m_textCode = t__text;
		this.m_imageCode = t__text;
		return this;
	}
	public final c_OuyaTutorialPair m_OuyaTutorialPair_new2(int t__text, int t__image) {
		this.m_textCode = t__text;
		this.m_imageCode = t__image;
		return this;
	}
	public final c_OuyaTutorialPair m_OuyaTutorialPair_new3() {
		return this;
	}
}
