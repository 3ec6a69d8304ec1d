/*
 * Applies one wrap mode to both the S and T axes of whichever texture is bound to GL_TEXTURE_2D.
 */
package de.zallelin.blookid2;

import android.opengl.GLES11;

class textureWrapping {
	static void SetTextureWrapping(int _value)
	{
        GLES11.glTexParameteri(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_WRAP_S, _value);
        GLES11.glTexParameteri(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_WRAP_T, _value);
	}

}
