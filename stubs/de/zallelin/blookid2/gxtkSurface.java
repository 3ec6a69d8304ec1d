/*
 * Wraps a Bitmap in a repeating shader that DrawSurface2 repositions for each draw.
 */
package de.zallelin.blookid2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

/** Stands in for Monkey's Android surface gxtkSurface (a GL texture): an image's Bitmap for the Canvas renderer. */
class gxtkSurface{
	Bitmap bitmap;
	/** Repeats the bitmap like the engine's GL_REPEAT texture wrapping. */
	BitmapShader shader;
	boolean filtered;

	gxtkSurface(Bitmap bitmap){
		this.bitmap=bitmap;
		shader=new BitmapShader(bitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
	}

	void SetFiltered(boolean filtered){
		this.filtered=filtered;
	}
}
