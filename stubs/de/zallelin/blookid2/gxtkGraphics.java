/*
 * Colour, alpha and blend live only in the two Paints, and the transform lives only in the Canvas
 * matrix, so every setter must push its change there before the next draw. All drawing lands in
 * the one ARGB Bitmap made at construction.
 */
package de.zallelin.blookid2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for Monkey's Android render device gxtkGraphics (OpenGL ES): draws with android.graphics.Canvas
 * onto a Bitmap the Activity's view shows, so a frame can be saved as a PNG.
 */
class gxtkGraphics{
	Bitmap bitmap;
	Canvas canvas;
	Paint rectPaint=new Paint();
	Paint imagePaint=new Paint();
	Matrix matrix=new Matrix();
	Matrix local=new Matrix();
	int r=255,g=255,b=255,alpha=255;

	gxtkGraphics(int width,int height){
		bitmap=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
		canvas=new Canvas(bitmap);
		rectPaint.setTextSize(13);
	}

	/** An image from the data files (assets), or null when there is none. */
	gxtkSurface LoadSurface(String path){
		try(InputStream in=BBAndroidGame.AndroidGame().GetActivity().getAssets().open(path)){
			Bitmap t_bitmap=BitmapFactory.decodeStream(in);
			return t_bitmap!=null ? new gxtkSurface(t_bitmap) : null;
		}catch(IOException ex){
			return null;
		}
	}

	/** Fills the whole screen, whatever the matrix. */
	void Cls(float r,float g,float b){
		canvas.drawColor(Color.rgb((int)r,(int)g,(int)b));
	}

	void SetColor(float r,float g,float b){
		this.r=(int)r;
		this.g=(int)g;
		this.b=(int)b;
		SetPaints();
	}

	void SetAlpha(float alpha){
		this.alpha=(int)(alpha*255.0f);
		SetPaints();
	}

	/** 0 alpha blending, 1 additive. */
	void SetBlend(int blend){
		PorterDuffXfermode t_mode=blend==1 ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null;
		rectPaint.setXfermode(t_mode);
		imagePaint.setXfermode(t_mode);
	}

	/** Images are tinted by the colour and faded by the alpha, like textured quads. */
	void SetPaints(){
		rectPaint.setColor(Color.argb(alpha,r,g,b));
		imagePaint.setAlpha(alpha);
		imagePaint.setColorFilter(r==255 && g==255 && b==255 ? null : new LightingColorFilter(Color.rgb(r,g,b),0));
	}

	/** Maps x,y to (x*ix+y*jx+tx, x*iy+y*jy+ty). */
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0.0f,0.0f,1.0f});
		canvas.setMatrix(matrix);
	}

	void DrawRect(float x,float y,float w,float h){
		canvas.drawRect(x,y,x+w,y+h,rectPaint);
	}

	/** Text in the platform's font, size 13, placed by the alignment (0 left/top .. 1 right/bottom). */
	void DrawText(String text,float x,float y,float xalign,float yalign){
		canvas.drawText(text,x-rectPaint.measureText(text)*xalign,y-(rectPaint.descent()-rectPaint.ascent())*yalign-rectPaint.ascent(),rectPaint);
	}

	/** Draws the source rectangle at x,y; a rectangle reaching past the image repeats it. */
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		local.setTranslate(x-srcx,y-srcy);
		surface.shader.setLocalMatrix(local);
		imagePaint.setShader(surface.shader);
		imagePaint.setFilterBitmap(surface.filtered);
		canvas.drawRect(x,y,x+srcw,y+srch,imagePaint);
	}
}
