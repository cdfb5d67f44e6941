/*
 * Loads, caches and draws a game's images, shapes and text, on an Android Canvas or through OpenGL
 * ES 1.0. Canvas drawing goes through the static canvas and a few shared Paint objects, either
 * straight away or queued: the add methods fill pooled DrawData slots, sort orders them by layer,
 * and drawAll draws them in turn and then empties the queue. Images come from resources (getImage,
 * cached in bitmaps) or from asset files (getMyImage, cached in allImg), and both are scaled by
 * FrameworkActivity.scalex and scaley. The GL methods turn those images into textures kept in
 * allTextures and textureHandles, and place them from the SCREEN_* fields, so setScreen and gl10
 * must be set up before any GL draw. The class also holds sound and music switches, hit tests,
 * angle maths, digit drawing and a per-frame screen-shake offset.
 */
package wt.framework.tool;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLUtils;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.FrameworkActivity;
import wt.framework.GameThread;
import wt.framework.MusicPlayer;
import wt.framework.SoundPools;

public class Tools {
	/**
	 * Always returns true, so stringInitToBitmap always pads text bitmaps to power-of-two sizes
	 * from n_2 and never takes its other branch.
	 */
	public static final boolean isOpenglEs10(){
		return true;
	}
	
	/**
	 * Every Canvas-based draw method draws into this canvas. Nothing in this class assigns it, so
	 * callers must set it before drawing.
	 */
	public static Canvas canvas;
	/**
	 * Every GL method calls through this handle. It must be non-null before any of them run;
	 * removeMyTextures checks for null, but the other GL methods do not.
	 */
	protected static  GL10 gl10;
	
	protected static int textureIndex;
	
	public int[] achiColor = {-14745856, -16748323, -6081042};
	
	/**
	 * The mod values are bit flags tested with &. Bit 2 flips the x axis and bit 1 flips the y
	 * axis, so TRANS_ROT180 (3) sets both bits and gives a 180-degree turn.
	 */
	public static final byte TRANS_NONE			= 0;
	/** 水平翻转 */
	public static final byte TRANS_MIRROR			= 2;
	/** 垂直翻转 */
	public static final byte TRANS_MIRROR_ROT180	= 1;
	/** 顺时针旋转180度 */
	public static final byte TRANS_ROT180			= 3;
	
	
	/**
	 * Anchor bits are combined with |. The draw methods move the point for BOTTOM or VCENTER on
	 * the vertical axis and for RIGHT or HCENTER on the horizontal axis. TOP and LEFT need no
	 * move, so the point stays the top-left corner.
	 */
	public static final byte TOP            = 0x10;
	public static final byte VCENTER        = 0x02;
	public static final byte BOTTOM         = 0x20;
	public static final byte HCENTER        = 0x01;
	public static final byte LEFT           = 4;
	public static final byte RIGHT          = 8;
	/**
	 * CENTER is 0x03. The bitmap and shape methods test it bit by bit, but getDrawX, getDrawY and
	 * the rotating drawTextures overloads compare the whole anchor value against it.
	 */
	public static final byte CENTER         = VCENTER | HCENTER;

    /**
     * getDrawX and getDrawY switch on these exact combined values. Any other anchor, such as TR or
     * BR, gets no adjustment on the GL path.
     */
    public static final byte BC = BOTTOM | HCENTER;
    public static final byte BL = BOTTOM | LEFT;
    public static final byte BR = BOTTOM | RIGHT;
    public static final byte TC = TOP | HCENTER;
    public static final byte TL = TOP | LEFT;
    public static final byte TR = TOP | RIGHT;

	/**
	 * Reference layout size. Game coordinates are given in this space and multiplied by
	 * FrameworkActivity.scalex and scaley when drawn.
	 */
	public static final int SCREEN_SOURSE_W = 480;
	/**游戏原始参考屏幕高*/
	public static final int SCREEN_SOURSE_H = 854;
	/**游戏手机屏幕宽*/
	public static short SCREEN_WIDTH;
	/**游戏手机屏幕高*/
	public static short SCREEN_HEIGHT;
	/**游戏手机屏幕 宽的一半*/
	public static short SCREEN_WIDTH_H;
	/**游戏手机屏幕 高的一半*/
	public static short SCREEN_HEIGHT_H;
	public static final float W = 1.0f*2;
	public static final float H = 1.0f*2;
	public static final float W_H = W/2f;
	public static final float H_H = H/2f;
	
	
	/**
	 * The sizes are stored as shorts and halved with a shift; for example, 1080x1920 gives halves
	 * of 540 and 960. The GL methods divide by these halves to map pixels to the -1..1 range, so
	 * this must be called before them.
	 */
	public static final void setScreen(int w, int h) {
		SCREEN_WIDTH = (short) w;
		SCREEN_HEIGHT = (short) h;
		SCREEN_WIDTH_H = (short) (SCREEN_WIDTH >> 1);
		SCREEN_HEIGHT_H = (short) (SCREEN_HEIGHT >> 1);
	}

	/**
	 * One map holds two kinds of key: boxed Integer resource ids from getImage, and String keys
	 * for flipped regions from drawMyImage. cleanImage and cleanImageAll remove both kinds.
	 */
	private static HashMap<Object, Bitmap> bitmaps = new HashMap<Object, Bitmap>();
	
	/**
	 * Returns one shared scaled bitmap per resource id. A bounds-only decode reads the size, the
	 * target is that size times scalex and scaley (for example 200x100 at 1.5 and 1.2 gives
	 * 300x120), then the full image is decoded and rescaled only if its size differs.
	 */
	public static final Bitmap getImage(int id){
		synchronized (Tools.class) {
			Bitmap b = bitmaps.get(id);
			if(b==null){
				BitmapFactory.Options op = new BitmapFactory.Options();
				op.inJustDecodeBounds = true;
				
				BitmapFactory.decodeResource(FrameworkActivity.frameworkActivity.getResources(), id, op);
				int w = (int)(op.outWidth * FrameworkActivity.scalex);
				int h = (int)(op.outHeight* FrameworkActivity.scaley);

				op.outWidth=w;
				op.outHeight=h;
				Bitmap temp = BitmapFactory.decodeResource(FrameworkActivity.frameworkActivity.getResources(), id);
				// If the decoded size already matches the target, the bitmap is kept as is.
				// Otherwise a scaled copy replaces it, and the unscaled decode is recycled at once
				// to free its pixels.
				if(w==temp.getWidth()&&h==temp.getHeight()){
					b = temp;
				}else{
					b = Bitmap.createScaledBitmap(temp, w, h, true);
					temp.recycle();
					temp = null;
					System.gc();
				}
				// The cached bitmap is shared by every later call with this id. Recycling it
				// should go through cleanImage, so the map entry is removed along with it.
				bitmaps.put(id, b);
			}
			return b;
		}
	}
	
	protected static final Resources getResources(){
		return FrameworkActivity.frameworkActivity.getResources();
	}
	
	/**
	 * Taking an Object key lets this remove either an autoboxed resource id or a String region
	 * key. A missing key is ignored.
	 */
	public static final void cleanImage(Object id){
		synchronized (bitmaps) {
			Bitmap b=bitmaps.remove(id);
			if(b!=null){
				b.recycle();
			}
		}
	}
	
	/**
	 * Recycles the asset bitmap but leaves it in allImg. getMyImage and getMyImage_normal treat a
	 * recycled entry as empty and decode the file again. An id past the array end, or an empty
	 * slot, is ignored.
	 */
	public static final void cleanMyImage(int id) {
		if (allImg != null && id <= allImg.length - 1 && allImg[id] != null) {
			if (!allImg[id].isRecycled()) {
				allImg[id].recycle();
			}
		}
	}

	/**
	 * Each int is autoboxed to Integer when passed to cleanImage(Object), which matches the keys
	 * getImage stored.
	 */
	public static final void cleanImage(int[] bitmaps){
		for(int b:bitmaps){
			cleanImage(b);
		}
	}
	
	public static final void cleanImageAll(){
		synchronized (Tools.class) {
			// The keys are copied to an array first because cleanImage removes entries. Removing
			// them while iterating keySet directly would throw ConcurrentModificationException.
			Object[] keys = bitmaps.keySet().toArray();
			for (int i = 0; i < keys.length; i++) {
				cleanImage(keys[i]);
			}
			bitmaps.clear();
			// Asset bitmaps are recycled but stay in allImg, so getMyImage reloads them on demand.
			if (allImg != null) {
				for (int i = 0; i < allImg.length; i++) {
					if (allImg[i] != null) {
						allImg[i].recycle();
					}
				}
			}
			System.gc();
		}
	}
		
	/**
	 * Shared scratch objects reused by many calls to avoid allocation. Their contents are
	 * overwritten by the next call that uses them.
	 */
	private static RectF temp_RectF = new RectF();
	private static Rect temp_Rect = new Rect();
	
	/**
	 * Draws the source region (x, y, w, h), truncated to ints, with the anchor applied to the
	 * destination. For example, source (32, 0, 16, 16) drawn at (100, 50) clips to
	 * (100,50)-(116,66) and draws the whole image at (68, 50), so only the region shows.
	 */
	public static final void drawImage(Bitmap img, float x, float y, float w, float h, float dx, float dy, int anchor, int mod) {
		int sx = (int)x;
		int sy = (int)y;
		int sh = (int)h;
		int sw = (int)w;
		if ((anchor & BOTTOM) != 0) {
			dy -= sh;
		} else if ((anchor & VCENTER) != 0) {
			dy -= sh >> 1;
		}
		if ((anchor & RIGHT) != 0) {
			dx -= sw;
		} else if ((anchor & HCENTER) != 0) {
			dx -= sw >> 1;
		}
		temp_Rect.set(sx, sy, sx + sw, sy + sh);
		// A mirrored draw builds a new flipped copy of the region, draws it and recycles it, all
		// within each call. The drawMyImage overloads cache this copy instead.
		if (mod != TRANS_NONE) {
			Matrix matrix=new Matrix();
			// A scale of -1 on an axis mirrors it. createBitmap applies the matrix to the cut-out
			// region only.
			matrix.setScale((mod & TRANS_MIRROR) != 0 ? -1 : 1,(mod & TRANS_MIRROR_ROT180) != 0 ? -1 : 1);
			Bitmap b=Bitmap.createBitmap(img, sx, sy, sw, sh ,matrix,false);
			canvas.drawBitmap(b, dx, dy, myP);
			b.recycle();
		} else {
			// save and restore keep the clip rectangle from lasting beyond this draw.
			canvas.save();
			canvas.clipRect(dx, dy, sw + dx, sh + dy);
			canvas.drawBitmap(img, dx - sx, dy - sy, myP);
			canvas.restore();
		}
	}
	
	/**
	 * Same anchor and clip logic as drawImage, but the image is the asset bitmap from
	 * getMyImage(id). Flipped regions are kept in bitmaps until cleanImage or cleanImageAll
	 * removes them.
	 */
	private static final void drawMyImage(int id, int sx, int sy, int sw, int sh, float dx, float dy, int anchor, int mod) {
		if ((anchor & BOTTOM) != 0) {
			dy -= sh;
		} else if ((anchor & VCENTER) != 0) {
			dy -= sh >> 1;
		}
		if ((anchor & RIGHT) != 0) {
			dx -= sw;
		} else if ((anchor & HCENTER) != 0) {
			dx -= sw >> 1;
		}
		temp_Rect.set(sx, sy, sx + sw, sy + sh);
		if (mod != TRANS_NONE) {
			// The flipped region is cached in bitmaps on first use, under the image id, the region
			// and the mod together.
			String key = id + "," + sx + "," + sy + "," + sw + "," + sh + "," + mod;
			Bitmap b = bitmaps.get(key);
			if (b==null) {
				Matrix matrix = new Matrix();
				matrix.setScale((mod & TRANS_MIRROR) != 0 ? -1 : 1,(mod & TRANS_MIRROR_ROT180) != 0 ? -1 : 1);
				 b = Bitmap.createBitmap(getMyImage(id), sx, sy, sw, sh, matrix, false);
				bitmaps.put(key, b);
			}
			canvas.drawBitmap(b, dx, dy, myP);
		} else {
			canvas.save();
			canvas.clipRect(dx, dy, sw + dx, sh + dy);
			canvas.drawBitmap(getMyImage(id), dx - sx, dy - sy, myP);
			canvas.restore();
		}
	}
	
	/**
	 * Same as the overload above, but draws with ppp set to color. When Canvas draws a bitmap, it
	 * applies the paint's alpha, so color mainly sets the bitmap's opacity.
	 */
	private static final void drawMyImage(int id, int sx, int sy, int sw, int sh, float dx, float dy,int color, int anchor, int mod) {
		if ((anchor & BOTTOM) != 0) {
			dy -= sh;
		} else if ((anchor & VCENTER) != 0) {
			dy -= sh >> 1;
		}
		if ((anchor & RIGHT) != 0) {
			dx -= sw;
		} else if ((anchor & HCENTER) != 0) {
			dx -= sw >> 1;
		}

		ppp.setColor(color);
		temp_Rect.set(sx, sy, sx + sw, sy + sh);
		if (mod != TRANS_NONE) {
			 String key = id + "," + sx + "," + sy + "," + sw + "," + sh + "," + mod;
			 Bitmap b = bitmaps.get(key);
			 if (b==null) {
				 Matrix matrix = new Matrix();
					matrix.setScale((mod & TRANS_MIRROR) != 0 ? -1 : 1,(mod & TRANS_MIRROR_ROT180) != 0 ? -1 : 1);
					b = Bitmap.createBitmap(getMyImage(id), sx, sy, sw, sh,matrix,false);
					bitmaps.put(key, b);
			 }
			canvas.drawBitmap(b, dx, dy, ppp);
		} else {
			canvas.save();
			canvas.clipRect(dx, dy, sw + dx, sh + dy);
			canvas.drawBitmap(getMyImage(id), dx - sx, dy - sy, ppp);
			canvas.restore();
		}
	}

	/**
	 * Anchors against the whole bitmap size. A flipped draw is passed on with anchor 0, because dx
	 * and dy are already shifted here and must not be shifted twice.
	 */
	public static final void drawImage(Bitmap img, float dx, float dy, int anchor, int mod) {
		if ((anchor & BOTTOM) != 0) {
			dy -= img.getHeight();
		} else if ((anchor & VCENTER) != 0) {
			dy -= img.getHeight() >> 1;
		}
		if ((anchor & RIGHT) != 0) {
			dx -= img.getWidth();
		} else if ((anchor & HCENTER) != 0) {
			dx -= img.getWidth() >> 1;
		}

		if (mod == TRANS_NONE) {
			canvas.drawBitmap(img, dx, dy, myP);
		} else {
			drawImage(img, 0, 0, img.getWidth(), img.getHeight(), dx, dy, 0, mod);
		}
	}
	
	/**
	 * Draws the whole asset bitmap for id. Flipped draws go through the caching drawMyImage, again
	 * with anchor 0 because x and y are already anchored.
	 */
	public static final void drawMyImage(int id, float x, float y, int anchor, int mod) {
		Bitmap img = getMyImage(id);
		if ((anchor & BOTTOM) != 0) {
			y -= img.getHeight();
		} else if ((anchor & VCENTER) != 0) {
			y -= img.getHeight() >> 1;
		}
		if ((anchor & RIGHT) != 0) {
			x -= img.getWidth();
		} else if ((anchor & HCENTER) != 0) {
			x -= img.getWidth() >> 1;
		}
		if (mod == TRANS_NONE) {
			// If the bitmap was recycled after it was fetched, getMyImage decodes it again rather
			// than drawing a recycled bitmap.
			canvas.drawBitmap(img.isRecycled()?getMyImage(id):img, x, y, myP);
		} else {
			drawMyImage(id, 0, 0, img.getWidth(), img.getHeight(), x, y, 0, mod);
		}
	}
	
	/**
	 * Draws the asset bitmap with ppp set to color, so the color's alpha sets the opacity. A
	 * flipped draw passes the color on to the caching overload.
	 */
	public static final void drawAMyImage(int id, float dx, float dy,int color, int anchor, int mod) {
		Bitmap img = getMyImage(id);
		ppp.setColor(color);
		if ((anchor & BOTTOM) != 0) {
			dy -= img.getHeight();
		} else if ((anchor & VCENTER) != 0) {
			dy -= img.getHeight() >> 1;
		}
		if ((anchor & RIGHT) != 0) {
			dx -= img.getWidth();
		} else if ((anchor & HCENTER) != 0) {
			dx -= img.getWidth() >> 1;
		}

		if (mod == TRANS_NONE) {
			canvas.drawBitmap(img, dx, dy, ppp);
		} else {
			drawMyImage(id, 0, 0, img.getWidth(), img.getHeight(), dx, dy, color, 0, mod);
		}
	}
	
	
	/*Draw My Drawing Code*/
	private static DrawData[] datas;
	/**
	 * Command kinds stored in DrawData.type and dispatched in drawAll. A slot with any other type
	 * is skipped.
	 */
	private static final byte T_IMAGE_CLIP = 1;
	private static final byte T_RECT = 2;
	private static final byte T_LINE = 3;
	private static final byte T_ARC = 4;
	private static final byte T_STRING = 5;
	private static final byte T_IMAGE = 6;
	private static final byte T_ROUNDRECT = 7;

	static {
		// A fixed pool of 100 reusable slots. The add methods overwrite fields in the next slot
		// instead of allocating, and fields that a given command does not set keep values from
		// older use.
		datas = new DrawData[100];
		for (int i = 0; i < datas.length; i++) {
			datas[i] = new DrawData();
		}
	}

	/**
	 * Number of queued commands, which is also the next free slot. cleanDraw resets it to 0.
	 */
	private static int index = 0;

	/**
	 * Returns the slot at index and then advances it. index has no bound of its own, so at most
	 * datas.length (100) commands fit between resets.
	 */
	private static final DrawData getData() {
		return datas[index++];
	}

	/**
	 * Insertion sort of the queued slots by layer. The strict < comparison keeps commands with
	 * equal layers in the order they were added; for example, layers [2, 0, 1] become [0, 1, 2].
	 * Only the first index slots take part.
	 */
	public static final void sort() {
		for (int i = 1; i < index; i++) {
			if (datas[i].layer < datas[i - 1].layer) {
				DrawData temp = datas[i];
				int j = i - 1;
				do {
					datas[j + 1] = datas[j];
				} while (--j >= 0 && temp.layer < datas[j].layer);
				datas[j + 1] = temp;
			}
		}
	}

	/**
	 * Replays the queue in array order, so sort must run first if layers matter: lower layers are
	 * drawn first and end up underneath. The trailing cleanDraw means each queued command is drawn
	 * once.
	 */
	public final void drawAll() {
		for (int i = 0; i < index; i++) {
			switch (datas[i].type) {
			case T_IMAGE_CLIP:
				// For clipped images, addImage stores the source corner in x2 and y2, and the
				// destination in x1 and y1.
				drawImage(datas[i].img, datas[i].x2, datas[i].y2, datas[i].w, datas[i].h, datas[i].x1,datas[i].y1, datas[i].anchor, datas[i].mod);
				break;
			case T_LINE:
				_drawLine(datas[i].x1, datas[i].y1, datas[i].x2, datas[i].y2, datas[i].color, datas[i].weight);
				break;
			case T_RECT:
				_drawRect(datas[i].x1, datas[i].y1, datas[i].w, datas[i].h, datas[i].weight, datas[i].style, datas[i].color, datas[i].anchor);
				break;
			case T_ARC:
				// Arcs keep their bounds as two corners, so the RectF is rebuilt here. Queued arcs
				// always draw with alpha 255.
				temp_RectF.set(datas[i].x1, datas[i].y1, datas[i].x2, datas[i].y2);
				_drawArc(temp_RectF, datas[i].sangle, datas[i].weepangle, datas[i].color, datas[i].style, datas[i].weight, 255);
				break;
			case T_STRING:
				// For strings, the substring start and end travel in x2 and y2 as floats and are
				// cast back to int here.
				_drawString(datas[i].str, (int)datas[i].x2, (int)datas[i].y2, datas[i].x1,datas[i].y1, datas[i].color, datas[i].anchor, datas[i].style,datas[i].textSize, datas[i].weight);
				break;
			case T_IMAGE:
				drawImage(datas[i].img, datas[i].x1, datas[i].y1, datas[i].anchor, datas[i].mod);
				break;
			case T_ROUNDRECT:
				// For round rects, x2 and y2 carry the corner radii.
				_drawRoundRect(datas[i].x1, datas[i].y1, datas[i].w, datas[i].h, datas[i].x2, datas[i].y2, datas[i].weight, datas[i].style,datas[i].color, datas[i].anchor);
				break;
			}
		}
		cleanDraw();
	}

	/**
	 * Only resets the counter. Old slot contents stay, but they are overwritten before they are
	 * reused.
	 */
	public static final void cleanDraw() {
		index = 0;
	}

	/**
	 * A bitmap that is already recycled is dropped at queue time. The source rectangle is packed
	 * into x2, y2, w and h to match how drawAll reads T_IMAGE_CLIP.
	 */
	public static final void addImage(Bitmap img, int sx, int sy, int sw, int sh, final float dx, final float dy, final int anchor, final int mod, int layer) {
		if (img.isRecycled()) {return;}
		DrawData data = getData();
		data.type = T_IMAGE_CLIP;
		data.img = img;
		data.x2 = sx;
		data.y2 = sy;
		data.w = sw;
		data.h = sh;
		data.x1 = dx;
		data.y1 = dy;
		data.anchor = anchor;
		data.mod = mod;
		data.layer = layer;
	}

	/**
	 * Queues a whole-bitmap draw. x1 and y1 hold the destination, and the anchor is applied when
	 * drawAll runs it.
	 */
	public static final void addImage(Bitmap img, float x, float y, int anchor, int mod, int layer) {
		if (img.isRecycled()) {return;}
		DrawData data = getData();
		data.type = T_IMAGE;
		data.img = img;
		data.x1 = x;
		data.y1 = y;
		data.anchor = anchor;
		data.mod = mod;
		data.layer = layer;
	}

	/**
	 * Default text size and stroke width for the short add and draw overloads. The static block
	 * further down replaces 40f with a fresh Paint's values when the class loads, and the
	 * constructor sets them again.
	 */
	public static float DEF_TEXTSIZE = 40f;
	public static float DEF_STROKEWIDTH = 0;

	public final static void addRect(float x, float y, float w, float h, float weight, Paint.Style style, int color, int anchor,int layer) {
		DrawData data = getData();
		data.type = T_RECT;
		data.x1 = x;
		data.y1 = y;
		data.w = w;
		data.h = h;
		data.weight = weight;
		data.style = style;
		data.color = color;
		data.anchor = anchor;
		data.layer = layer;
	}

	/**
	 * Queues an outline rectangle with the default stroke width.
	 */
	public final static void addRect(float x, float y, float w, float h, int color, int anchor, int layer) {
		addRect(x, y, w, h, DEF_STROKEWIDTH, Paint.Style.STROKE, color, anchor, layer);
	}

	/**
	 * The bounds are truncated to int before they are stored; for example, a left of 10.7 is kept
	 * as 10.
	 */
	public static final void addArc(RectF rectf, float sangle, float weepangle, int color, Paint.Style style, float weight,int layer) {
		DrawData data = getData();
		data.type = T_ARC;
		data.x1 = (int) rectf.left;
		data.y1 = (int) rectf.top;
		data.x2 = (int) rectf.right;
		data.y2 = (int) rectf.bottom;
		data.color = color;
		data.style = style;
		data.weight = weight;
		data.sangle = sangle;
		data.weepangle = weepangle;
		data.layer = layer;
	}
	
	/**
	 * Here x and y are the top-left corner of the bounds. The drawArc(x, y, w, h) method further
	 * down treats x and y as the centre instead.
	 */
	public final static void addArc(float x, float y, float w, float h, float sangle, float weepangle, int color,int layer) {
		temp_RectF.set(x, y, x + w, y + h);
		addArc(temp_RectF, sangle, weepangle, color, Paint.Style.STROKE,DEF_STROKEWIDTH, layer);
	}

	public static final void addLine(float sx, float sy, float dx, float dy, int color, float weight, int layer) {
		DrawData data = getData();
		data.type = T_LINE;
		data.color = color;
		data.weight = weight;
		data.x1 = sx;
		data.y1 = sy;
		data.x2 = dx;
		data.y2 = dy;
		data.layer = layer;
	}

	public static final void addLine(float sx, float sy, float dx, float dy, int color, int layer) {
		addLine(sx, sy, dx, dy, color, DEF_STROKEWIDTH, layer);
	}

	/**
	 * Fills a T_STRING slot, with start and end stored in x2 and y2.
	 */
	public static final void addString(String str, int start, int end, float dx,float dy, int color, int anchor, Paint.Style style,float textSize, float weight, int layer) {
		DrawData data = getData();
		data.type = T_STRING;
		data.str = str;
		data.x1 = dx;
		data.y1 = dy;
		data.x2 = start;
		data.y2 = end;
		data.style = style;
		data.anchor = anchor;
		data.textSize = textSize;
		data.color = color;
		data.weight = weight;
		data.layer = layer;
	}

	/**
	 * Defaults to LEFT|TOP, fill style, DEF_TEXTSIZE and DEF_STROKEWIDTH. The whole string is
	 * drawn.
	 */
	public static final void addString(String str, float dx, float dy, int color,int layer) {
		addString(str, 0, str.length(), dx, dy, color, LEFT | TOP, Paint.Style.FILL, DEF_TEXTSIZE, DEF_STROKEWIDTH,layer);
	}

	public static final void addString(String str, float dx, float dy, int color,int anchor, int layer) {
		addString(str, 0, str.length(), dx, dy, color, anchor, Paint.Style.FILL,DEF_TEXTSIZE, DEF_STROKEWIDTH, layer);
	}

	public static final void addSubString(String str, int start, int end,float dx, float dy, int color,int layer) {
		addString(str, start, end, dx, dy, color, LEFT | TOP, Paint.Style.FILL,DEF_TEXTSIZE, DEF_STROKEWIDTH, layer);
	}

	public static final void addSubString(String str, int start, int end,float dx, float dy, int color, int anchor, int layer) {
		addString(str, start, end, dx, dy, color, anchor, Paint.Style.FILL,DEF_TEXTSIZE, DEF_STROKEWIDTH, layer);
	}

	/**
	 * Like addArc(x, y, w, h), with x and y as the top-left corner, but filled, which makes a
	 * solid wedge.
	 */
	public static final void addfillArc(float x, float y, float w, float h, float sangle, float weepangle, int color,int layer) {
		temp_RectF.set(x, y, x + w, y + h);
		addArc(temp_RectF, sangle, weepangle, color, Paint.Style.FILL,DEF_STROKEWIDTH, layer);
	}
	
	public static final void addfillArc(RectF rectf, float sangle, float weepangle, int color,int layer) {
		addArc(rectf, sangle, weepangle, color, Paint.Style.FILL,DEF_STROKEWIDTH, layer);
	}
	
	/**
	 * Queues a filled rectangle with the default stroke width.
	 */
	public final static void addfillRect(float x, float y, float w, float h,int color, int anchor, int layer) {
		addRect(x, y, w, h, DEF_STROKEWIDTH, Paint.Style.FILL, color, anchor,layer);
	}

	/* Draw My Drawing Code End*/
	
	public static Paint pp;
	
	/**
	 * pp is assigned only here, so _drawString and every method built on it need a Tools instance
	 * created first. The constructor also replaces the datas pool with empty slots and random with
	 * a new generator, but it leaves index as it is.
	 */
	public Tools(){
		pp = new Paint();
		DEF_TEXTSIZE = pp.getTextSize();
		DEF_STROKEWIDTH = pp.getStrokeWidth();
		datas = new DrawData[100];
		for (int i = 0; i < datas.length; i++) {
			datas[i] = new DrawData();
		}
		random = new Random();
	}
	
	/**绘制字符串*/
	public final void drawString(String str, float dx, float dy, int color, int anchor) {
		// Always uses text size 40, not DEF_TEXTSIZE.
		_drawString(str, 0, str.length(), dx, dy, color, anchor, Paint.Style.FILL,40f, DEF_STROKEWIDTH);
	}

	/**
	 * Static form with an explicit text size. It still depends on pp, which a Tools instance
	 * creates.
	 */
	public static final void drawString(String str, float dx, float dy,int color,float size, int anchor) {
		_drawString(str, 0, str.length(), dx, dy, color, anchor, Paint.Style.FILL,size, DEF_STROKEWIDTH);
	}
	
	/**绘制字符串*/
	public final void drawSubString(String str, int start, int end, float dx,float dy, int color, int anchor) {
		// Draws the characters from start (inclusive) to end (exclusive) at DEF_TEXTSIZE.
		_drawString(str, start, end, dx, dy, color, anchor, Paint.Style.FILL,DEF_TEXTSIZE, DEF_STROKEWIDTH);
	}

	
	/**
	 * 绘制字符串
	 * @param str 字符串
	 * @param start 
	 * @param end
	 * @param dx 坐标X
	 * @param dy 坐标Y
	 * @param color 颜色
	 * @param anchor 锚点
	 * @param style 风格
	 * @param textSize 字符串大小
	 * @param weight 画笔宽度
	 */
	public static final void _drawString(String str, int start, int end,float dx, float dy, int color, int anchor, Paint.Style style,float textSize, float weight) {
		// pp is shared by all text drawing, so every property is set on each call rather than
		// relying on what was set before.
		pp.setColor(color);
		pp.setStyle(style);
		pp.setTextSize(textSize);
		pp.setStrokeWidth(weight);
		// setFlags replaces all flags, leaving anti-aliasing as the only one set.
		pp.setFlags(Paint.ANTI_ALIAS_FLAG);
		pp.getTextBounds(str, start, end, temp_Rect);
		// Canvas.drawText treats dy as the baseline. For TOP, or anchor 0, the bounds height is
		// added so dy becomes the top edge; for example, bounds 20x28 drawn at TOP|LEFT (10, 10)
		// put the baseline at 38. VCENTER adds half the height, and BOTTOM leaves dy as the
		// baseline.
		if (anchor == 0) {
			dy += temp_Rect.height();
		} else {
			if ((anchor & TOP) != 0) {
				dy += temp_Rect.height();
			} else if ((anchor & VCENTER) != 0) {
				dy += temp_Rect.height() >> 1;
			}
			// The horizontal shift uses the measured bounds width: the full width for RIGHT, half
			// for HCENTER, and none for LEFT or anchor 0.
			if ((anchor & RIGHT) != 0) {
				dx -= temp_Rect.width();
			} else if ((anchor & HCENTER) != 0) {
				dx -= temp_Rect.width() >> 1;
			}
		}
		canvas.drawText(str, start, end, dx, dy, pp);
	}

	
	/**
	 * Draws an outline rectangle with the default stroke width.
	 */
	public static final void drawRect(float x, float y, float w, float h,int color, int anchor) {
		_drawRect(x, y, w, h, DEF_STROKEWIDTH, Paint.Style.STROKE, color, anchor);
	}
	
	
	/**
	 * 画填充矩形
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @param w 宽
	 * @param h 高
	 * @param color 颜色
	 * @param anchor 锚点
	 */
	public static final void fillRect(float x, float y, float w, float h,int color, int anchor) {
		// Draws a filled rectangle with the default stroke width.
		_drawRect(x, y, w, h, DEF_STROKEWIDTH, Paint.Style.FILL, color, anchor);
	}

	/**
	 * Shared by _drawRect and _drawRoundRect. Color, style and width are set on each call.
	 */
	public static Paint rectP = new Paint();

	/**画矩形*/
	public static final void _drawRect(float x, float y, float w, float h,float weight, Paint.Style style, int color, int anchor) {
		// The anchor shifts use float halves; for example, h = 15 moves y by 7.5, while the bitmap
		// methods shift by 7.
		rectP.setColor(color);
		rectP.setStyle(style);
		rectP.setStrokeWidth(weight);

		if ((anchor & BOTTOM) != 0) {
			y -= h;
		} else if ((anchor & VCENTER) != 0) {
			y -= h / 2;
		}
		if ((anchor & RIGHT) != 0) {
			x -= w;
		} else if ((anchor & HCENTER) != 0) {
			x -= w / 2;
		}

		canvas.drawRect(x, y, x + w, y + h, rectP);
	}

	/**
	 * Draws a line with the default stroke width.
	 */
	public static final void drawLine(float sx, float sy, float dx, float dy,
			int color) {
		_drawLine(sx, sy, dx, dy, color, DEF_STROKEWIDTH);
	}

	/**
	 * p serves lines and arcs, myP serves plain bitmap draws, and ppp serves alpha-tinted bitmap
	 * draws.
	 */
	public static Paint p = new Paint();
	public static Paint myP = new Paint();
	public static Paint ppp = new Paint();
	static {
		// Static initializers run in the order they appear, so this replaces the 40f set earlier
		// with the platform Paint defaults.
		DEF_TEXTSIZE = p.getTextSize();
		DEF_STROKEWIDTH = p.getStrokeWidth();
	}

	
	/**
	 * 画线
	 * @param sx 初始坐标X
	 * @param sy 初始坐标Y
	 * @param dx 最终坐标X
	 * @param dy 最终坐标Y
	 * @param color 颜色
	 * @param weight 线宽
	 */
	public static final void _drawLine(float sx, float sy, float dx, float dy,
			int color, float weight) {
		// setColor also resets the alpha that an earlier _drawArc may have left on p.
		// Canvas.drawLine ignores the paint's style, so a FILL style left over from an arc does
		// not matter here.
		p.setColor(color);
		p.setStrokeWidth(weight);
		canvas.drawLine(sx, sy, dx, dy, p);
	}

	/**
	 * 绘制扇形
	 * 
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @param w 宽
	 * @param sangle 
	 * @param weepangle
	 * @param color
	 */
	public static final void drawArc(float x, float y, float w, float h, float sangle,float weepangle, int color) {
		// Here x and y are the centre. For example, centre (100, 100) with w 40 and h 20 gives
		// bounds (80, 90, 120, 110).
		temp_RectF.set(x - w / 2, y - h / 2, w / 2 + x, h / 2 + y);
		_drawArc(temp_RectF, sangle, weepangle, color, Paint.Style.STROKE,DEF_STROKEWIDTH, 255);
	}
	
	/**画扇形*/
	public static final void drawArc(RectF rectf, float sangle,float weepangle, int color) {
		// Draws an outline wedge inside the given bounds, fully opaque.
		_drawArc(rectf, sangle, weepangle, color, Paint.Style.STROKE,DEF_STROKEWIDTH, 255);
	}

	/**
	 * Centre-based like drawArc, but filled with the given alpha. fillArc_center below does
	 * exactly the same.
	 */
	public static final void fillArc(float x, float y, float w, float h,float sangle, float weepangle, int color, int Alpha) {
		temp_RectF.set(x - w / 2, y - h / 2, w / 2 + x, h / 2 + y);
		_drawArc(temp_RectF, sangle, weepangle, color, Paint.Style.FILL,DEF_STROKEWIDTH, Alpha);
	}

	public static final void fillArc_center(float x, float y, float w, float h,float sangle, float weepangle, int color, int Alpha) {
		temp_RectF.set(x - w / 2, y - h / 2, w / 2 + x, h / 2 + y);
		_drawArc(temp_RectF, sangle, weepangle, color, Paint.Style.FILL,DEF_STROKEWIDTH, Alpha);
	}
	
	/**
	 * Fills a wedge inside the given bounds, fully opaque.
	 */
	public static final void fillArc(RectF rectf,float sangle, final float weepangle, int color) {
		_drawArc(rectf, sangle, weepangle, color, Paint.Style.FILL,DEF_STROKEWIDTH, 255);
	}

	/**画扇形*/
	public static final void _drawArc(RectF rectf, float sangle,final float weepangle, int color, Paint.Style style,
			float weight, int alpha) {
		// setAlpha runs after setColor, so the alpha argument replaces the color's own alpha.
		// useCenter is true, so the arc is closed to the centre as a wedge. Angles are in degrees,
		// with 0 at three o'clock, increasing clockwise.
		p.setColor(color);
		p.setStyle(style);
		p.setStrokeWidth(weight);
		p.setAlpha(alpha);
		p.setAntiAlias(true);
		canvas.drawArc(rectf, sangle, weepangle, true, p);
	}
	
	
	public static int[] aColor = {0, 0, 0, 0x10000000, 0x30000000, 0x50000000, 0x70000000, 0x80000000, 0x90000000, 0x90000000, 0xaa000000, 0xba000000, 0xca000000, 0xdc000000, 0xea000000, 0xff000000 };
	
	/** 游戏用随机数 */
	private static Random random = new Random();
	/**
	 * Both overloads share one Random. nextInt(i) needs i > 0 and returns a value from 0 to i - 1.
	 */
	public static final int nextInt() {
		return random.nextInt();
	}
	
	public static final int nextInt(int i) {
		return random.nextInt(i);
	}

	/**
	 * The int-id overloads load through getImage, so resource bitmaps are decoded and scaled once
	 * and reused from then on.
	 */
	public static final void drawImage(int imgid, float dx, float dy, int anchor, int mod) {
		drawImage(getImage(imgid), dx, dy, anchor, mod);
	}

	public static final void addImage(int imgid, float x, float y, int anchor, int mod, int layer) {
		addImage(getImage(imgid), x, y, anchor, mod, layer);
	}

	public static final void drawImage(int imgid, float sx, float sy, float sw, float sh, float dx, float dy, int anchor, int mod) {
		drawImage(getImage(imgid), sx, sy, sw, sh, dx, dy, anchor, mod);
	}

	public static final void addImage(int imgid, int sx, int sy, int sw, int sh, float dx,float dy, int anchor, int mod, int layer) {
		addImage(getImage(imgid), sx, sy, sw, sh, dx, dy, anchor, mod, layer);
	}

	/**
	 * The radii are carried in x2 and y2, which drawAll passes to _drawRoundRect as rx and ry.
	 */
	public static final void addRoundRect(float x, float y, float w, float h, float rx, float ry, float weight, Paint.Style style, int color, int anchor, int layer) {
		DrawData data = getData();
		data.type = T_ROUNDRECT;
		data.color = color;
		data.anchor = anchor;
		data.style = style;
		data.weight = weight;
		
		data.x1 = x;
		data.y1 = y;
		data.w = w;
		data.h = h;
		data.x2 = rx;
		data.y2 = ry;
		
		data.layer = layer;

	}

	/**
	 * Queues an outline rounded rectangle with the default stroke width.
	 */
	public static final void addRoundRect(float x, float y, float w, float h,float rx, float ry, int color, int anchor, int layer) {
		addRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Paint.Style.STROKE, color, anchor, layer);
	}

	/**
	 * Queues a filled rounded rectangle with the default stroke width.
	 */
	public static final void addfillRoundRect(float x, float y, float w, float h, float rx, float ry, int color, int anchor, int layer) {
		addRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Paint.Style.FILL, color, anchor, layer);
	}

	public static final void _drawRoundRect(float x, float y, float w, float h, float rx, float ry, float weight, Paint.Style style, int color, int anchor) {
		// Uses the same float anchor maths as _drawRect, then fills temp_RectF, so the rectangle
		// is only valid until the next call that uses the scratch object.
		rectP.setColor(color);
		rectP.setStyle(style);
		rectP.setStrokeWidth(weight);

		if ((anchor & BOTTOM) != 0) {
			y -= h;
		} else if ((anchor & VCENTER) != 0) {
			y -= h / 2;
		}
		if ((anchor & RIGHT) != 0) {
			x -= w;
		} else if ((anchor & HCENTER) != 0) {
			x -= w / 2;
		}
		temp_RectF.set(x, y, x + w, y + h);
		canvas.drawRoundRect(temp_RectF, rx, ry, rectP);
	}
	
	public static final void drawRoundRect(float x, float y, float w, float h,float rx,float ry, int color, int anchor) {
		_drawRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Paint.Style.STROKE, color, anchor);
	}

	public static final void fillRoundRect(float x, float y, float w, float h, float rx,float ry, int color, int anchor) {
		_drawRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Paint.Style.FILL, color, anchor);
	}
	
	/**
	 * Created once by sound_init. sound_load, sound_unload, sound_unloadAll and sound_play all use
	 * it without a null check, so sound_init must run first.
	 */
	private static SoundPools soundPools;
	
	public static final void sound_init(Context context){
		if(soundPools==null){
			soundPools = new SoundPools(context);
		}
	}
	
	public static final void sound_load(int resId){
		soundPools.LoadRes(resId);
	}
	
	public static final void sound_unload(int resId){
		soundPools.unload(resId);
	}
	
	public static final void sound_unloadAll(){
		soundPools.removeAllSound();
		System.gc();
	}
	
	/**
	 * When false, sound_play ignores its requests.
	 */
	public static boolean sound_open = true;
	public static final void sound_play(int resId){
		if(sound_open){
			soundPools.Play(resId);
		}
	}
	
	public static final void sound_open(boolean isopen){
		if(sound_open!=isopen){
			sound_open=isopen;
		}
	}

	private static MusicPlayer music;
	
	/**
	 * Only the first call creates the player; later calls keep the existing one. Every music_*
	 * method below uses it without a null check.
	 */
	public static final void music_init(Context context){
		if(music==null){
			music =  new MusicPlayer(context);
		}
	}
	
	public static boolean music_open = true;
	/**
	 * The last track passed to music_play, with its loop flag. It stays -1 until the first
	 * music_play call.
	 */
	private static int playid=-1;
	private static boolean playloop=false;
	
	/**
	 * The id and loop flag are remembered even while music is switched off, so that turning music
	 * on later can start this track.
	 */
	public static final void music_play(int resId,boolean loop){
		playid=resId;
		playloop=loop;
		if(music_open){
			music.Play(resId,loop);
		}
	}
	
	public static final void music_setOnCompletionListener(MediaPlayer.OnCompletionListener listener){
		music.setAlllistener(listener);
	}
	
	public static final void music_pause(){
		music.Pause();
	}
	
	/**
	 * Resuming does nothing while music is switched off.
	 */
	public static final void music_resume(){
		if(music_open){
			music.Resume();
		}
	}
	
	/**
	 * Acts only on a real change. Switching on calls Play with the remembered track and loop flag,
	 * not Resume; switching off pauses.
	 */
	public static final void music_open(boolean isopen){
		if(music_open!=isopen){
			music_open = isopen;
			if(music_open){
				music.Play(playid,playloop);
			}else{
				music.Pause();
			}
		}
	}
	/** 判断是否撞到矩形 */
	public static boolean _isHitRect(final float dx, final float dy,
			final float x, final float y, final float x2, final float y2) {
		// The bounds are inclusive, so a point lying exactly on an edge, such as dx == x2, counts
		// as a hit.
		if (dx < x)
			return false;
		if (dy < y)
			return false;
		if (dx > x2)
			return false;
		if (dy > y2)
			return false;
		return true;
	}

	/**
	 * Converts width and height to right and bottom edges, then runs the same inclusive point
	 * test.
	 */
	public static boolean isHitRect(final float dx, final float dy, final float x, final float y, final float w, final float h) {
		return _isHitRect(dx, dy, x, y, x + w, y + h);
	}

	/** 判断是否两个矩形相撞 */
	public static boolean isHit(final float x0, final float y0, final float w0, final float h0, float x1, float y1, float w1, float h1) {
		// The comparisons are strict, so rectangles that only touch, such as x0 + w0 == x1, do not
		// count as overlapping, unlike the inclusive point test above.
		return x0 + w0 > x1 && x0 < x1 + w1 && y0 + h0 > y1 && y0 < y1 + h1;
	}
	
	/**
	 * True when the two points are closer than w, so w acts as a radius.
	 */
	public static boolean isHitArc(float x0,float y0,float x1,float y1,float w){
		return Math.hypot(x0-x1, y0-y1)<w;
	}

	/** 获取向量的角度 */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		// atan2(|dx|, |dy|) gives 0 to 90 degrees from the y axis, and the branches below extend
		// it to 0 to 360. Traced from (0,0): toward (0,10) gives 0, toward (10,0) gives 90, toward
		// (0,-10) gives 180, toward (-10,0) gives 270, and toward (10,-10) gives 180 - 45 = 135.
		double reduceAngle = Math.atan2(Math.abs(x1 - x2), Math.abs(y1 - y2));
		// 确定象限
		reduceAngle = (float) (reduceAngle * 180 / Math.PI); // 弧度转角度
		if (y1 >= y2) // 3,4象限
			if (x1 >= x2) // 3象限 180- 270度
				reduceAngle += 180;
			else
				// 4象限 90 - 180 度
				reduceAngle = 180 - reduceAngle;
		else if (x1 <= x2)// 1象限
			;
		else
			// 2象限 270 - 360 度
			reduceAngle = 360 - reduceAngle;
		return (float) reduceAngle;
	}

	/**
	 * Same result as the float overload, taking two PointF objects.
	 */
	public static float getAngle(PointF p1, PointF p2) {
		return getAngle(p1.x, p1.y, p2.x, p2.y);
	}
	
	/**
	 * 按屏幕缩放比例换算横向尺寸
	 * 
	 * @return float
	 */
	public static float scaleSzieX(final float size) {
		// Converts a reference-space length to screen pixels; for example, 10 with scalex 2.25
		// gives 22.5.
		return size * FrameworkActivity.scalex;
	}
	
	/**
	 * 按屏幕缩放比例换算纵向尺寸
	 * 
	 * @return float
	 */
	public static float scaleSzieY(final float size) {
		return size * FrameworkActivity.scaley;
	}
	
	/**
	 * Built on first use as a folder under external storage. Only the File object is created here;
	 * nothing on disk is made.
	 */
	private static File rootpath;
	
	/** 保存路径 */
	public static File getRootPath(){
		if(rootpath==null){
			rootpath = Environment.getExternalStorageDirectory();
			rootpath = new File(rootpath, "jyyx");
		}
		return rootpath;
	}
	
	//震动

	public static void vibrate(final long milliseconds) {
		// Requires FrameworkActivity.vibrator to be set; the duration is in milliseconds.
		FrameworkActivity.vibrator.vibrate(milliseconds);
	}
//	打开指网址
	public void openHttp_WWW(String s) {
		// Parses the string as a Uri and asks the system for an activity that can view it, started
		// from FrameworkActivity.frameworkActivity.
		Uri uri = Uri.parse(s);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		FrameworkActivity.frameworkActivity.startActivity(it);
	}
	
	/**
	 * scaleW and scaleH are scale factors, not pixel sizes; 0.5 halves each side. A new bitmap is
	 * returned and img is left as it was.
	 */
	public static Bitmap zoomBitmap(Bitmap img, double scaleW, double scaleH) {
		Matrix m = new Matrix();
		m.setScale((float) scaleW, (float) scaleH);
		Bitmap tempImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);

		return tempImg;
	}
	
	/**一个数字是几位数*/
	public static int getIntLen(int num){
		// Counts decimal digits by dividing by 10 until 0. For example, 4096 gives 4 and -123
		// gives 3, because Java division truncates toward zero; 0 gives 0.
		int sum=0;
		while(num!=0){
			num = num/10;
			sum++;
		}
		return sum;
	}
	
	/**
	 * 画数字
	 * 
	 * @param ImageID
	 *            图片ID
	 * @param num
	 *            要画的数字
	 * @param x
	 *            数字左上角X坐标
	 * @param y
	 *            数字左上角Y坐标
	 * 
	 */
	public static void draw_NumImage(int ImageID, int num, float x, float y, int anchor) {
		// The image is a strip of ten equal glyphs for digits 0 to 9, each one tenth of the width.
		// For num 305 and a 200-pixel strip, glyphs are 20 wide, and the digits 3, 0 and 5 come
		// from source x 60, 0 and 100, placed 20 apart.
		int tempWeiShu = 1;
		int tempBeiShu = 1;
		int tempX = 0;

		Bitmap numImg = Tools.getImage(ImageID);
		int imgW = numImg.getWidth() / 10;
		int ImgH = numImg.getHeight();
		int tempNum = num;

		/** 求评数字几位数 */
		while (tempNum / 10 > 0) {
			tempWeiShu++;
			tempNum = tempNum / 10;
		}

		for (int i = tempWeiShu; i > 0; i--) {
			tempBeiShu = 1;
			for (int j = 0; j < i - 1; j++) {
				tempBeiShu = tempBeiShu * 10;
			}
			Tools.drawImage(numImg, (num > 0 ? num / tempBeiShu : 0) * imgW, 0,imgW, ImgH, tempX + x, y, anchor, TRANS_NONE);
			tempX = tempX + imgW;
			num = num % tempBeiShu;
		}
	}

	/**
	 * 画数字
	 * 
	 * @param num
	 *            要画的数字
	 * @param x
	 *            数字左上角X坐标
	 * @param y
	 *            数字左上角Y坐标
	 * 
	 */
	public void draw_numToImg(int[] imageId, int num, float x, float y) {
		// Like draw_NumImage, but each digit has its own asset image in imageId[0..9]. x advances
		// by each glyph's scaled width, so digits of different widths still line up.
		int tempWeiShu = 1;
		int tempBeiShu = 1;
		int tempX = 0;
		int tempNum = num;

		/** 求评数字几位数 */
		while (tempNum / 10 > 0) {
			tempWeiShu++;
			tempNum = tempNum / 10;
		}

		for (int i = tempWeiShu; i > 0; i--) {
			tempBeiShu = 1;
			for (int j = 0; j < i - 1; j++) {
				tempBeiShu = tempBeiShu * 10;
			}
			Tools.drawMyImage(imageId[num > 0 ? num / tempBeiShu : 0], tempX + x, y, LEFT | TOP, TRANS_NONE);
			int tempW = getMyImage(imageId[num > 0 ? num / tempBeiShu : 0]).getWidth();
			tempX = tempX + tempW;
			num = num % tempBeiShu;
		}
	}
	
	/**
	 * 画数字
	 * 
	 * @param num
	 *            要画的数字
	 * @param x
	 *            数字左上角X坐标
	 * @param y
	 *            数字左上角Y坐标
	 * 
	 */
	public static void draw_numToTextures(MyTexturesRegion[] digitRegions, int num, float x, float y) {
		// Draws each digit from digitRegions[0..9]. The region width is divided by scalex because
		// drawTextures multiplies x by scalex; for example, a 45-pixel glyph at scalex 1.5
		// advances x by 30 reference units.
		int tempWeiShu = 1;
		int tempBeiShu = 1;
		int tempX = 0;
		int tempNum = num;

		/** 求评数字几位数 */
		while (tempNum / 10 > 0) {
			tempWeiShu++;
			tempNum = tempNum / 10;
		}

		for (int i = tempWeiShu; i > 0; i--) {
			tempBeiShu = 1;
			for (int j = 0; j < i - 1; j++) {
				tempBeiShu = tempBeiShu * 10;
			}
			Tools.drawTextures(digitRegions[num > 0 ? num / tempBeiShu : 0], tempX + x, y, LEFT | TOP);
			int tempW = (int) (digitRegions[num > 0 ? num / tempBeiShu : 0].getWidth() / FrameworkActivity.scalex);
			tempX = tempX + tempW;
			num = num % tempBeiShu;
		}
	}
	
	/**
	 * 画数字
	 * 
	 * @param num 要画的数字
	 */
	public static void draw_numToTextures(int[] id, int num, float x, float y) {
		// Same as the region overload, but the regions come from getMyTextures for each id, so
		// each digit's texture is built on first use.
		int tempWeiShu = 1;
		int tempBeiShu = 1;
		int tempX = 0;
		int tempNum = num;

		/** 求评数字几位数 */
		while (tempNum / 10 > 0) {
			tempWeiShu++;
			tempNum = tempNum / 10;
		}

		for (int i = tempWeiShu; i > 0; i--) {
			tempBeiShu = 1;
			for (int j = 0; j < i - 1; j++) {
				tempBeiShu = tempBeiShu * 10;
			}
			Tools.drawTextures(id[num > 0 ? num / tempBeiShu : 0], tempX + x, y,LEFT | TOP);
			int tempW = (int) (getMyTextures(id[num > 0 ? num / tempBeiShu : 0]).getWidth() / FrameworkActivity.scalex);
			tempX = tempX + tempW;
			num = num % tempBeiShu;
		}
	}
	
	/**
	 * @param x
	 *            坐标1的X
	 * @param y
	 *            坐标1的Y
	 * @param tx
	 *            坐标2的X
	 * @param ty
	 *            坐标2的Y
	 * @return int 目标点坐标2与源坐标点1 的夹角(1点为源点是一个点做参照点进行旋转的点)
	 */
	public static final int calcAngle(float x, float y, float tx, float ty) {
		// Here 0 points toward smaller y, which is up on screen, and angles grow clockwise: (0,0)
		// to (10,-10) gives 45, to (10,0) gives 90, to (0,10) gives 180, and to (-10,0) gives 270.
		// getAngle puts 0 toward larger y instead.
		int angle = 0;

		float dx = Math.abs(x - tx);
		float dy = Math.abs(y - ty);
		// Float division by zero gives Infinity, and atan of that is 90, so a purely horizontal
		// target works. If both deltas are 0, the result is NaN, which casts to 0.
		int tempAngle = (int) (Math.atan(dx / dy) * 180 / Math.PI);
		// 求角
		if (x > tx) {
			if (y > ty) {
				if (360 - tempAngle > 270) {
					angle = 360 - tempAngle;
				} else {
					angle = 270;
				}
			} else if (270 - tempAngle > 180) {
				angle = 180 + tempAngle;
			} else {
				angle = 270;
			}
		} else if (x < tx) {
			if (y > ty) {
				if (tempAngle < 90) {
					angle = tempAngle;
				} else {
					angle = 90;
				}
			} else {
				angle = 180 - tempAngle;
			}
		} else if (x == tx) {

			if (y < ty) {
				angle = 180;
			} else {
				angle = 0;
			}

		}
		return angle;
	}
	
	/**
	 * 由大至小排序排序
	 * @param sort
	 * @return
	 */
	public static int[] getSort(int[] sort){
		// Sorts in place from largest to smallest by swapping out-of-order pairs; for example, [3,
		// 9, 1] becomes [9, 3, 1]. The returned array is the same object as the argument.
		int temp = 0;

		for (int i = 0; i < sort.length; i++) {
			for (int j = i + 1; j < sort.length; j++) {
				if (sort[i] < sort[j]) {
					temp = sort[i];
					sort[i] = sort[j];
					sort[j] = temp;
				}
			}
		}
		return sort;
	}
	
	/**
	 * 洗牌随机排序算法
	 * @param arr 源数组
	 * @return 一个随机序列
	 */
	public static int[] getRandomSort(int[] arr) {
	    // Each step picks a random index among the first len - i entries, copies that value out,
	    // and moves the last unpicked entry into its place. The result is a new shuffled array,
	    // and arr is overwritten along the way.
	    int len = arr.length;
	    int[] result = new int[len];
	    for (int i = 0;i < len;++i){
	        int pick = nextInt(len-i);
	        result[i] = arr[pick];
	        arr[pick] = arr[len - 1-i];
	    }
	    return result;
	} 
	
	/**
	 * Draws at the top-left corner with no extra scaling beyond what the bitmap already has.
	 */
	public static void drawFullScreeImg(Bitmap img){
		drawImage(img, 0, 0, LEFT | TOP, TRANS_NONE);
	}
	
	/**
	 * Draws GameThread.fps as whole frames at a scaled size in the top-left corner. It goes
	 * through pp, so it needs a Tools instance.
	 */
	public static void drawFps(){
		drawString("FPS:"+(int)GameThread.fps, scaleSzieX(10), scaleSzieY(10), Color.WHITE, scaleSzieX(35), LEFT | TOP);
	}
	/**
	 * Shared by all three shake modes: shockX and shockY are the current offsets, and the two
	 * flags hold the direction each axis is moving.
	 */
	private static boolean isShockMoveRight;
	private static boolean isShockMoveDown;
	private static float shockX,shockY;
	
	private static int ShockSmall_LR_Timer;
	private static int ShockSmall_lrud_timer;
	private static int Shock_lrud_timer;
	private static float Shock_lrud_power;
	
	/**
	 * Starts a 6-call horizontal shake, advanced by runShock.
	 */
	public static void setShock_small_lr(){
		ShockSmall_LR_Timer = 6;
	}
	
	/**
	 * Call once per frame. Each running timer counts down and steps the offsets. Starting from 0
	 * with step s, x moves -s, then -2s (past -s, so it turns), then -s, 0, s, 2s (turns again),
	 * so the swing reaches about 2s each way. When a timer reaches 0, the offsets are first reset
	 * to 0.
	 */
	public static void runShock(){
		if(ShockSmall_LR_Timer>0){
			ShockSmall_LR_Timer--;
			if(ShockSmall_LR_Timer==0){
				shockX = 0;
				shockY = 0;
			}
			if(!isShockMoveRight){
				shockX = shockX-scaleSzieX(2);
				if(shockX<-scaleSzieX(2)){
					isShockMoveRight=true;
				}
			}else{
				shockX = shockX+scaleSzieX(2);
				if(shockX>scaleSzieX(2)){
					isShockMoveRight=false;
				}
			}
		}
		// The same left-right swing, plus an up-down swing that uses its own direction flag, for
		// as long as ShockSmall_lrud_timer runs.
		if(ShockSmall_lrud_timer>0){
			ShockSmall_lrud_timer--;
			if(ShockSmall_lrud_timer==0){
				shockX = 0;
				shockY = 0;
			}
			if(!isShockMoveRight){
				shockX = shockX-scaleSzieX(2);
				if(shockX<-scaleSzieX(2)){
					isShockMoveRight=true;
				}
			}else{
				shockX = shockX+scaleSzieX(2);
				if(shockX>scaleSzieX(2)){
					isShockMoveRight=false;
				}
			}
			
			if(!isShockMoveDown){
				shockY = shockY-scaleSzieY(2);
				if(shockY<-scaleSzieY(2)){
					isShockMoveDown=true;
				}
			}else{
				shockY = shockY+scaleSzieY(2);
				if(shockY>scaleSzieY(2)){
					isShockMoveDown=false;
				}
			}
		}
		// Like the small two-axis shake, but the step is Shock_lrud_power in reference units,
		// scaled per axis.
		if(Shock_lrud_timer>0){
			Shock_lrud_timer--;
			if(Shock_lrud_timer==0){
				shockX = 0;
				shockY = 0;
			}
			if(!isShockMoveRight){
				shockX = shockX-scaleSzieX(Shock_lrud_power);
				if(shockX<-scaleSzieX(Shock_lrud_power)){
					isShockMoveRight=true;
				}
			}else{
				shockX = shockX+scaleSzieX(Shock_lrud_power);
				if(shockX>scaleSzieX(Shock_lrud_power)){
					isShockMoveRight=false;
				}
			}
			
			if(!isShockMoveDown){
				shockY = shockY-scaleSzieY(Shock_lrud_power);
				if(shockY<-scaleSzieY(Shock_lrud_power)){
					isShockMoveDown=true;
				}
			}else{
				shockY = shockY+scaleSzieY(Shock_lrud_power);
				if(shockY>scaleSzieY(Shock_lrud_power)){
					isShockMoveDown=false;
				}
			}
		}
	}
	/**
	 * Starts a 6-call shake on both axes with a step of 2 reference units.
	 */
	public static void setShock_small_lrud(){
		ShockSmall_lrud_timer = 6;
	}
	/**
	 * time counts runShock calls; power becomes the per-call step in reference units.
	 */
	public static void setShock(int time,int power){
		Shock_lrud_timer = time;
		Shock_lrud_power = power;
	}
	/*OpenGL ES code*/
	 //定义顶点和纹理坐标	
	public static FloatBuffer vertices;
	/**
	 * The shared quad arrays used by most texture draws: 2D vertex and texture coordinates, plus 6
	 * indices drawn as a triangle strip. This class never assigns them, so they must be filled
	 * before any GL draw.
	 */
	public static FloatBuffer texture;
	public static ShortBuffer indices;
	/**
	 * readFile uses these byte sequences. Data that begins with HARD_JPG has that prefix removed;
	 * any other data is wrapped between HARD_PNG and TAIL_PNG before decoding.
	 */
	protected static final byte[] HARD_PNG = { (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A ,0x00, 0x00 ,0x00 ,0x0D ,0x49 ,0x48
		,0x44 ,0x52};
	protected static final byte[] TAIL_PNG = { (byte) 0x00, 0x00, 0x00, 0x00,
		(byte) 0x49, (byte) 0x45, (byte) 0x4E, (byte) 0x44, (byte) 0xAE,
		(byte) 0x42, (byte) 0x60, (byte) 0x82 };
	protected static final byte[] HARD_JPG = { 0x01, 0x09, 0x08, 0x05,0x00, 0x09, 0x01, 0x06  };
	protected static final byte[] TAIL_JPG = { (byte) 0xFF, (byte) 0xD9};
	private static int byteImg_len = 1024;
	private static byte[] byteImg = new byte[byteImg_len];
	/**
	 * Asset bitmaps, indexed by file id and grown on demand. allTextures caches one texture region
	 * per id, and myStringMap caches one text texture per string.
	 */
	private static Bitmap[] allImg = new Bitmap[10];
	private static MyTexturesRegion[] allTextures = new MyTexturesRegion[10];
	private static HashMap<String, MyString> myStringMap = new HashMap<String, MyString>();
	
	/**
	 * Sets the current GL color; glClearColor below resets it to opaque white. The name
	 * glClearColor is misleading: that method does not call the GL clear-color function.
	 */
	public static final void drawGLcolor(float red, float green, float blue, float alpha){
		gl10.glColor4f(red, green, blue, alpha);
	}
	
	public static final void glClearColor(){
		gl10.glColor4f(1, 1, 1, 1);
	}
	
	private static void drawTexture(int id,float x,float y){
		// GL's y axis runs bottom-up, so the image's top-down y is turned into a bottom edge. For
		// example, with a screen height of 1708, scaley 2, y 100 and image height 50, drawY = 1708
		// - 200 - 100 = 1408. The viewport is set to the image's rectangle, so the shared quad
		// fills exactly that area.
		float drawY = SCREEN_HEIGHT-scaleSzieY(y)-getMyImage_normal(id).getHeight()*FrameworkActivity.scaley;
		float drawX = x*FrameworkActivity.scalex;
		float drawW = getMyImage_normal(id).getWidth()*FrameworkActivity.scalex;
		float drawH = getMyImage_normal(id).getHeight()*FrameworkActivity.scaley;
		
		gl10.glLoadIdentity();
		gl10.glViewport((int)drawX, (int)drawY, (int) drawW, (int) drawH);
		drawTextureByMyBitmapId(id);
		gl10.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT,indices);
	}
	
//	画背景图片
	private static void drawTextures(int id,float x,float y){
			// Uses the resource bitmap from getImage and uploads it with bitmapToTextures, which
			// makes a new texture name on every call. The bitmap is already scaled, so its size is
			// used as is.
			Bitmap bitmap = getImage(id);
			int texturesId = bitmapToTextures(bitmap);
			float drawY = SCREEN_HEIGHT-scaleSzieY(y)-bitmap.getHeight();
			float drawX = x*FrameworkActivity.scalex;
			
			gl10.glLoadIdentity();
			// Maps the image centre to the -1..1 range, using (pixel - half screen) / half screen.
			// For example, on a 1080-wide screen, a 200-wide image at left 0 gives (0 - 540 + 100)
			// / 540, about -0.81.
			gl10.glTranslatef((drawX-SCREEN_WIDTH_H+bitmap.getWidth()/2)/SCREEN_WIDTH_H, (drawY-SCREEN_HEIGHT_H+bitmap.getHeight()/2)/SCREEN_HEIGHT_H, 0);
			drawTextures(texturesId);
	}
	
	/**
	 * opengl画图片
	 * @param id 图片ID
	 * @param x 绘制X
	 * @param y 绘制Y
	 * @param angle 绘制旋转角
	 * @param direction 旋转轴方向
	 */
	private static void drawTexture(int id,float x,float y,int angle,int[] direction){
		// Like the viewport version above, but the quad is rotated by angle around the axis in
		// direction[0..2] before drawing.
		float drawY = SCREEN_HEIGHT-scaleSzieY(y)-getMyImage_normal(id).getHeight()*FrameworkActivity.scaley;
		float drawX = x*FrameworkActivity.scalex;
		float drawW = getMyImage_normal(id).getWidth()*FrameworkActivity.scalex;
		float drawH = getMyImage_normal(id).getHeight()*FrameworkActivity.scaley;
		
		gl10.glLoadIdentity();
		gl10.glViewport((int)drawX, (int)drawY, (int) drawW, (int) drawH);
		gl10.glRotatef(angle, direction[0], direction[1], direction[2]);
		drawTextureByMyBitmapId(id);
	}
	
	/**
	 * 绘制字符串
	 * @param str 字符串
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @param size 绘制文字大小
	 */
	public static void drawTexturesString(String str, float x, float y, int size, int color) {
		// The texture is cached by text alone: the first call renders str at the given size and
		// color, and later calls with the same text reuse that texture whatever size or color they
		// pass. An entry whose stored string is empty is rendered again.
		if (str == null || str.equals("")) {
			return;
		} else {
			int texturesId = 0;
			if (myStringMap.get(str) == null) {
				texturesId = stringInitToBitmap(str, size, color);
			} else {
				if (myStringMap.get(str).string.equals("")) {
					texturesId = stringInitToBitmap(str, size, color);
				} else 
					texturesId = myStringMap.get(str).textureId;
			}
			MyString myString = myStringMap.get(str);
			float drawX = scaleSzieX(x);
			// The quad comes from the string's own size, so the translation centres it on its
			// width_h and height_h, with y flipped to GL's bottom-up axis.
			float drawY = SCREEN_HEIGHT - scaleSzieY(y) - myString.height();
			gl10.glLoadIdentity();
			gl10.glTranslatef((drawX - SCREEN_WIDTH_H + myString.width_h()) / SCREEN_WIDTH_H,(drawY - SCREEN_HEIGHT_H + myString.height_h()) / SCREEN_HEIGHT_H, 0);
			gl10.glEnable(GL10.GL_TEXTURE_2D);
			gl10.glBindTexture(GL10.GL_TEXTURE_2D, texturesId);
			gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl10.glVertexPointer(2, GL10.GL_FLOAT, 0, myString.getVertices());
			gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Tools.texture);
			gl10.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT,Tools.indices);
		}
	}
	 
	/**
	 * Draws the shared quad with the texture for id, which loadTexture uploads again if it was
	 * removed.
	 */
	private static void drawTextureByMyBitmapId(int id) {
		gl10.glEnable(gl10.GL_TEXTURE_2D);
		gl10.glBindTexture(gl10.GL_TEXTURE_2D, loadTexture(id));
		gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl10.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture);
		gl10.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT,indices);
	}

	/**
	 * Renders text into a new bitmap and uploads it as a texture. The size is the smallest n_2
	 * entry strictly larger than the text bounds; for example, bounds of 100x30 give 128x32, and a
	 * width of exactly 128 gives 256. If the text is 2048 pixels or more, strW stays 0, and
	 * Bitmap.createBitmap rejects a zero width.
	 */
	private static int stringInitToBitmap(String str, int size, int color) {
		Paint p = new Paint();
		Typeface font = Typeface.create("宋体", Typeface.NORMAL); 
		p.setColor(color);
		p.setTypeface(font);
		p.setTextSize(scaleSzieX(size));
		p.setAntiAlias(true);
		Rect rect = new Rect();
		p.getTextBounds(str, 0, str.length(), rect);
		int strW = 0;
		int strH = 0;
		if(Tools.isOpenglEs10()){
			for(int i=0;i<n_2.length;i++){
				if(strW==0&&rect.width()<n_2[i])strW=n_2[i];
				if(strH==0&&rect.height()<n_2[i])strH=n_2[i];
			}
		}else{
			strW = rect.width()+(int)scaleSzieX(2);
			strH = rect.height()+(int)scaleSzieY(3);
		}
        Bitmap bmp = Bitmap.createBitmap( strW, strH, Bitmap.Config.ARGB_8888 );
        Canvas canvasTemp = new Canvas( bmp );
        // Color.alpha(0xffffffff) is 255, which as a color int has zero alpha, so under the
        // default blend mode this fill leaves the new bitmap transparent.
        canvasTemp.drawColor(Color.alpha(0xffffffff));
        // The baseline sits at the bounds height, so the top of the text lands near the top edge
        // of the bitmap.
        canvasTemp.drawText( str, 0, rect.height(), p );
        int textureId = bitmapToTextures(bmp);
        MyString myString = new MyString();
        myString.setText(str);
        myString.setTextureID(textureId);
        myString.setWH(bmp.getWidth(),bmp.getHeight());
        // The entry is stored under str, so drawTexturesString reads it back from myStringMap
        // right after this call returns.
        myStringMap.put(str, myString);
        bmp.recycle();
        return textureId;
	}
	
	/**
	 * opengl缩放画图片
	 * @param id 图片ID
	 * @param x 绘制X
	 * @param y 绘制Y
	 * @param scaleF 缩放比例
	 */
	private static void drawTextureById(int id,float x,float y,float scaleF){
		// The viewport is enlarged by scaleF, and glScalef also scales the quad inside it.
		float drawY = SCREEN_HEIGHT-scaleSzieY(y)-getMyImage_normal(id).getHeight()*FrameworkActivity.scaley;
		float drawX = x*FrameworkActivity.scalex;
		float drawW = getMyImage_normal(id).getWidth()*FrameworkActivity.scalex*scaleF;
		float drawH = getMyImage_normal(id).getHeight()*FrameworkActivity.scaley*scaleF;
		
		gl10.glLoadIdentity();
		gl10.glViewport((int)drawX, (int)drawY, (int) drawW, (int) drawH);
		gl10.glScalef(scaleF, scaleF,scaleF); //缩放大小
		drawTextureByMyBitmapId(id);
	}
	
	/**
	 * Power-of-two sizes, from 4 to 2048, used when padding text bitmaps for OpenGL ES 1.0
	 * textures.
	 */
	public static int[] n_2={4,8,16,32,64,128,256,512,1024,2048};
	
	/**
	 * A value of -1 in textureHandles marks a texture removed by removeMyTextures, which triggers a
	 * fresh upload. Any other value is used directly as a texture name.
	 */
	private static int loadTexture(int id){
		if(textureHandles[id]==-1){
			return  myBitmapIdToTextures(id);
		}else{
			return textureHandles[id];
		}
	}
	
	/**
	 * Uploads bmp to a new texture with nearest-pixel filtering for both shrinking and enlarging,
	 * unbinds it, and recycles bmp. The caller's bitmap cannot be drawn after this call.
	 */
	public static int bitmapToTextures(Bitmap bmp) {
		int[] textures = new int[1];
		gl10.glGenTextures(1, textures, 0);
		int textureId = textures[0];
		
		gl10.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		// 设置缩小过滤为使用纹理中坐标最接近的一个像素的颜色作为需要绘制的像素颜色  
		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST); 

		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST); 
		gl10.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		bmp.recycle();
		return textureId;
	}
	
	/**
	 * The generated texture name is written straight into textureHandles[id]. The source bitmap is
	 * then recycled, so the next getMyImage_normal call decodes the asset again.
	 */
	private static int myBitmapIdToTextures(int id) {
		// getMyImage_normal decodes the file again if the earlier bitmap for this id was recycled.
		Bitmap temp = getMyImage_normal(id);
		gl10.glGenTextures(1, textureHandles,id);
		gl10.glBindTexture(GL10.GL_TEXTURE_2D, textureHandles[id]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, temp, 0);
		// 设置缩小过滤为使用纹理中坐标最接近的一个像素的颜色作为需要绘制的像素颜色  
		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST); 

		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST); 
		gl10.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		temp.recycle();
		return textureHandles[id];
	}
	
	/**
	 * The GL texture name for each image id. -1 means removed, and slots never filled hold 0,
	 * which loadTexture returns as is. getMyTextures grows this array alongside allTextures.
	 */
	protected static int[] textureHandles = new int[10];
	
	/**
	 * Binds a texture and draws the shared quad with no blending set here, so the result depends
	 * on the blend state left by earlier calls.
	 */
	private static void drawTextures(int texturesId) {
		gl10.glEnable(gl10.GL_TEXTURE_2D);
		gl10.glBindTexture(gl10.GL_TEXTURE_2D, texturesId);
		gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl10.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture);
		
		gl10.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT,indices);
	}

	/**
	 * Moves the region's quad to the position from getDrawX and getDrawY, then draws it with the
	 * region's own texture and vertex buffers, with blending on.
	 */
	public static void drawTextures(MyTexturesRegion texturesRegion, float x, float y, int anchor) {

		gl10.glLoadIdentity();
		gl10.glTranslatef(getDrawX(texturesRegion, x, anchor), getDrawY(texturesRegion, y, anchor), 0);
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getVertices());
	}
	
	/**
	 * myTexturesRegion is built from the first id passed, through getImage, and that same region
	 * is returned for every later id.
	 */
	public static void drawTextures_test(int id,float x, float y, int anchor) {
		MyTexturesRegion texturesRegion=getMyTextures_test(id);
		gl10.glLoadIdentity();
		gl10.glTranslatef(getDrawX(texturesRegion, x, anchor), getDrawY(texturesRegion, y, anchor), 0);
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getVertices());
	}
	
	/**
	 * Fetches, or builds on first use, the cached region for an asset id, then draws it like the
	 * region overload.
	 */
	public static void drawTextures(int id, float x, float y, int anchor) {
		MyTexturesRegion texturesRegion=getMyTextures(id);
		gl10.glLoadIdentity();
		gl10.glTranslatef(getDrawX(texturesRegion, x, anchor), getDrawY(texturesRegion, y, anchor), 0);
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getVertices());
	}
	
	/**
	 * setClipRegion is called on the region cached in allTextures[id], the same object every other
	 * draw of this id uses.
	 */
	public static void drawClipTextures(int id,float sx,float sy,float sw,float sh, float x, float y, int anchor) {
		MyTexturesRegion texturesRegion=getMyTextures(id);
		texturesRegion.setClipRegion(sx, sy, sw, sh);
		gl10.glLoadIdentity();
		gl10.glTranslatef(getDrawX(texturesRegion, x, anchor), getDrawY(texturesRegion, y, anchor), 0);
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getVertices());
	}
	
	
	
	/**
	 * glScalef runs after the translation, so the quad is scaled about its own placed centre.
	 */
	public static void drawTextures(int id, float x, float y, float scaleF, int anchor) {
		MyTexturesRegion texturesRegion=getMyTextures(id);
		gl10.glLoadIdentity();
		gl10.glTranslatef(getDrawX(texturesRegion, x, anchor), getDrawY(texturesRegion, y, anchor), 0);
		gl10.glScalef(scaleF, scaleF,scaleF); //缩放大小
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getVertices());

	}
	
	/**
	 * Same as the id overload with scaling, but takes the region directly.
	 */
	public static void drawTextures(MyTexturesRegion texturesRegion,float x, float y, float scaleF, int anchor) {
		gl10.glLoadIdentity();
		gl10.glTranslatef(getDrawX(texturesRegion, x, anchor), getDrawY(texturesRegion, y, anchor), 0);
		gl10.glScalef(scaleF, scaleF,scaleF); //缩放大小
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getVertices());

	}
	
	/**
	 * No glTranslatef here: the position goes into the vertices built by getMyVertices, relative
	 * to the screen centre. Only an anchor of exactly CENTER changes it; any other value keeps x
	 * and y as the top-left corner.
	 */
	public static void drawTextures(MyTexturesRegion texturesRegion, float x, float y, float originX, float originY, int angle, int anchor) {
		float tempX = x*FrameworkActivity.scalex-SCREEN_WIDTH_H;
		float tempY = SCREEN_HEIGHT_H-scaleSzieY(y)-texturesRegion.getHeight();
		switch (anchor) {
		case CENTER://居中
			tempX = (tempX-texturesRegion.getWidth_H()) ;
			tempY = tempY+texturesRegion.getHeight_H();
			break;
		}
		gl10.glLoadIdentity();
		texturesRegion.setOrigin(originX, originY);
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getMyVertices(tempX, tempY, angle));
	}
	
	/**
	 * Same as the region overload with rotation, using the cached region for id.
	 */
	public static void drawTextures(int id, float x, float y, float originX, float originY, int angle, int anchor) {
		MyTexturesRegion texturesRegion=getMyTextures(id);
		float tempX = x*FrameworkActivity.scalex-SCREEN_WIDTH_H;
		float tempY = SCREEN_HEIGHT_H-scaleSzieY(y)-texturesRegion.getHeight();
		switch (anchor) {
		case CENTER://居中
			tempX = (tempX-texturesRegion.getWidth_H()) ;
			tempY = tempY+texturesRegion.getHeight_H();
			break;
		}
		gl10.glLoadIdentity();
		texturesRegion.setOrigin(originX, originY);
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getMyVertices(tempX, tempY, angle));
	}
	
	/**
	 * Rotates about the set origin and scales everything with glScalef, including the position in
	 * the vertices, because no translation comes first. No anchor is applied.
	 */
	public static void drawTextures(MyTexturesRegion texturesRegion, float x, float y, float originX, float originY, int angle, float scaleF) {
		float tempX = x*FrameworkActivity.scalex-SCREEN_WIDTH_H;
		float tempY = SCREEN_HEIGHT_H-scaleSzieY(y)-texturesRegion.getHeight();
		
		gl10.glLoadIdentity();
		texturesRegion.setOrigin(originX, originY);
		gl10.glScalef(scaleF, scaleF,scaleF); //缩放大小
		drawTexture(texturesRegion.getTexturesId(), texturesRegion.getTexture(), texturesRegion.getMyVertices(tempX, tempY, angle));
	}
	
	/**
	 * GL_ONE with GL_ONE_MINUS_SRC_ALPHA adds the source color as is and scales what is underneath
	 * by the source's transparency, which suits premultiplied alpha.
	 */
	private static void drawTexture(int texturesId,FloatBuffer pointerTexture,FloatBuffer PointerVertices){
		gl10.glEnable(GL10.GL_BLEND);//打开混合模式 
		gl10.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); 
		
		gl10.glEnable(gl10.GL_TEXTURE_2D);
		/*********选择纹理*********/
		gl10.glBindTexture(gl10.GL_TEXTURE_2D, texturesId);
		/*****启用顶点数组*******/
		gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		/*****************绘制多边型************/
		//指定纹理坐标数组的取值方式
		gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0,pointerTexture);
		//指定顶点坐标数组的取值方式
		gl10.glVertexPointer(2, GL10.GL_FLOAT, 0, PointerVertices);
		//通过顶点索引逐个绘制三角形，从而把图片画出来 
		gl10.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT,indices);
	}
	
	/**
	 * Returns the region's centre x in the -1..1 range. For example, with a half screen of 540,
	 * scalex 2.25, x 100 and a region 200 wide: TL gives (225 - 540 + 100) / 540, about -0.40, and
	 * TC first subtracts 100, giving about -0.58. A null region returns 0, the screen centre.
	 */
	private static float getDrawX(MyTexturesRegion texturesRegion,float x,int anchor){
		if(texturesRegion==null)
			return 0f;
		float tempX = x*FrameworkActivity.scalex;
		switch (anchor) {
		case BC:
			tempX = (tempX-texturesRegion.getWidth_H()) ;
			break;
		case TC:
			tempX = tempX-texturesRegion.getWidth_H();
			break;
		case BL:
			tempX = tempX;
			break;
		case CENTER://居中
			tempX = (tempX-texturesRegion.getWidth_H()) ;
			break;
		}
		return (tempX-SCREEN_WIDTH_H+texturesRegion.getWidth_H())/SCREEN_WIDTH_H;
	}
	
	/**
	 * The base value is the region's bottom edge in GL's bottom-up axis, with y as the top edge.
	 * BC and BL add the full height so y becomes the bottom edge; CENTER adds half. The result is
	 * the centre, mapped to the -1..1 range.
	 */
	private static float getDrawY(MyTexturesRegion texturesRegion,float y,int anchor){
		if(texturesRegion==null)
			return 0f;
		float tempY = SCREEN_HEIGHT-scaleSzieY(y)-texturesRegion.getHeight();
		switch (anchor) {
		case BC:
			tempY = tempY+texturesRegion.getHeight();
			break;
		case TC:
			tempY = tempY;
			break;
		case BL:
			tempY = tempY + texturesRegion.getHeight();
			break;
		case CENTER://居中
			tempY = tempY+texturesRegion.getHeight_H();
			break;
		}
		return (tempY-SCREEN_HEIGHT_H+texturesRegion.getHeight_H())/SCREEN_HEIGHT_H;
	}
	
	/**
	 * Looks a named region up in the given pack.
	 */
	public static MyTexturesRegion getTexturesRegion(MyTexturesPack myTexturesPack,String texturesRegionName){
		return myTexturesPack.getTexturesRegion(texturesRegionName);
	}
	
	/**
	 * Loads img/<id>.dat through readFile and scales it like getImage. An id past the end grows
	 * allImg to id + 10; for example, id 15 with length 10 gives length 25. A null or recycled
	 * slot is decoded again.
	 */
	public static Bitmap getMyImage(int id) {
		synchronized (Tools.class) {
			if (allImg == null) {
				allImg = new Bitmap[10];
			}
			if (id >= allImg.length) {
				Bitmap[] tempImg = new Bitmap[id + 10];
				System.arraycopy(allImg, 0, tempImg, 0, allImg.length);
				allImg = null;
				allImg = tempImg;
			}

			if (allImg[id] == null||allImg[id].isRecycled()) {
				byte[] tempB = readFile(id);
				Bitmap temp = BitmapFactory.decodeByteArray(tempB, 0, tempB.length);
				int w = (int) (temp.getWidth() * FrameworkActivity.scalex);
				int h = (int) (temp.getHeight() * FrameworkActivity.scaley);

				if (w == temp.getWidth() && h == temp.getHeight()) {
					allImg[id] = temp;
				} else {
					allImg[id] = Bitmap.createScaledBitmap(temp, w, h, true);
					temp.recycle();
					temp = null;
					System.gc();
				}
			}
			return allImg[id];
		}
	}
	
	/**
	 * Same as getMyImage, but clamps the scaled size to at least 1x1; for example, a 1-pixel image
	 * at scale 0.5 would truncate to 0, which createScaledBitmap rejects.
	 */
	public static Bitmap getMyImage_normal(int id) {
		synchronized (Tools.class) {
			if (allImg == null) {
				allImg = new Bitmap[10];
			}
			if (id >= allImg.length) {
				Bitmap[] tempImg = new Bitmap[id + 10];
				System.arraycopy(allImg, 0, tempImg, 0, allImg.length);
				allImg = null;
				allImg = tempImg;
			}

			if (allImg[id] == null||allImg[id].isRecycled()) {
				byte[] tempB = readFile(id);
				Bitmap temp = BitmapFactory.decodeByteArray(tempB, 0, tempB.length);
				int w = (int) (temp.getWidth() * FrameworkActivity.scalex);
				int h = (int) (temp.getHeight() * FrameworkActivity.scaley);

				if (w == temp.getWidth() && h == temp.getHeight()) {
					allImg[id] = temp;
				} else {
					if (w < 1)
						w = 1;
					if (h < 1)
						h = 1;
					allImg[id] = Bitmap.createScaledBitmap(temp, w, h, true);
					temp.recycle();
					temp = null;
					System.gc();
				}
			}
			return allImg[id];
		}
	}
	
	/**
	 * Reads the whole asset into memory. If it cannot be opened, the exception is printed and data
	 * stays null, so the header check below throws NullPointerException.
	 */
	public static byte[] readFile(int id) {
		String binfile = "img/" + id+ ".dat";
		byte[] data = null;
		byte[] tempImg;
		AssetManager am = getResources().getAssets();
		try {
			InputStream stream = am.open(binfile);
			data = new byte[stream.available()];
			stream.read(data);
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Compares the first bytes with HARD_JPG. On a full match, that prefix is dropped;
		// otherwise the data is wrapped between HARD_PNG and TAIL_PNG, and the result goes to
		// BitmapFactory.
		boolean isJpg = true;
		for (int i = 0; i < HARD_JPG.length; i++) {
			if (HARD_JPG[i] != data[i]) {
				isJpg = false;
				break;
			}
		}
		if (isJpg) {
			tempImg = new byte[data.length - HARD_JPG.length ];
			System.arraycopy(data, HARD_JPG.length, tempImg, 0, tempImg.length);

		} else {
			int len = data.length;
			tempImg = new byte[HARD_PNG.length + len + TAIL_PNG.length];
			System.arraycopy(HARD_PNG, 0, tempImg, 0, HARD_PNG.length);
			System.arraycopy(data, 0, tempImg, HARD_PNG.length, len);
			System.arraycopy(TAIL_PNG, 0, tempImg, HARD_PNG.length + len,
					TAIL_PNG.length);
		}
		return tempImg;
	}
	
	/**
	 * Deletes the GL texture named in textureHandles[id], but leaves that value and the
	 * allTextures entry unchanged.
	 */
	public static void removeTexture(int id){
		gl10.glDeleteTextures(1, textureHandles,id);
	}
	
	/**
	 * Deletes the texture named in each slot and prints its name. The arrays themselves are left
	 * unchanged.
	 */
	public static void removeAllTexture(){
		for(int i=0;i<textureHandles.length;i++){
			gl10.glDeleteTextures(1, textureHandles,i);
			System.out.println("textureHandles:"+textureHandles[i]);
		}
	}
	
	/**
	 * Grows allTextures and textureHandles to id + 10 when id is past the end. Both arrays must cover
	 * id before it is used as an index.
	 */
	public static MyTexturesRegion getMyTextures(int id) {
		synchronized (Tools.class) {
			if (allTextures == null) {
				allTextures = new MyTexturesRegion[10];
			}
			if (id >= allTextures.length) {
				MyTexturesRegion[] tempImg = new MyTexturesRegion[id + 10];
				System.arraycopy(allTextures, 0, tempImg, 0, allTextures.length);
				allTextures = null;
				allTextures = tempImg;
			}
			
			// textureHandles is grown on its own here, so that writing textureHandles[id] below
			// stays in range.
			if(id >= textureHandles.length){
				int[] tempInt=new int[id + 10];
				System.arraycopy(textureHandles, 0, tempInt, 0, textureHandles.length);
				textureHandles=null;
				textureHandles=tempInt;
			}
			
			MyTexturesRegion myTexturesRegion = null;
			// On first use, the region is built from the scaled asset bitmap, and its texture name
			// is copied into textureHandles.
			if (allTextures[id] == null) {
				myTexturesRegion = new MyTexturesRegion(Tools.getMyImage(id));
				allTextures[id] = myTexturesRegion;
				textureHandles[id]=allTextures[id].texturesId;
				// After the region is built, the decoded bitmap is recycled. The region and
				// textureHandles[id] keep the texture; the Bitmap in allImg does not survive.
				cleanMyImage(id);
			}else{
				myTexturesRegion = allTextures[id];
			}
			return myTexturesRegion;
		}
	}
	
	 /**
	  * Cache used by getMyTextures_test alone, separate from allTextures.
	  */
	 private static MyTexturesRegion myTexturesRegion;
	
	public static MyTexturesRegion getMyTextures_test(int id){
			if (myTexturesRegion == null) {
				myTexturesRegion = new MyTexturesRegion(Tools.getImage(id));
			}
			return myTexturesRegion;
	}
	
	/**
	 * After deleting, the cleared cache entry makes getMyTextures build a new region, and the -1
	 * handle makes loadTexture upload again. Nothing happens while gl10 or either array is null.
	 */
	public static void removeMyTextures(int id){
		if(gl10!=null&&textureHandles!=null&&allTextures!=null){
			gl10.glDeleteTextures(1, textureHandles,id);
			allTextures[id]=null;
			textureHandles[id]=-1;
		}
	}
	
	/**
	 * Removes every cached region texture, then replaces the text cache, so drawTexturesString
	 * renders each string again on next use.
	 */
	public static void removeAllTextures(){
		for(int i=0;i<textureHandles.length;i++){
			removeMyTextures(i);
		}
		myStringMap=null;
		myStringMap = new HashMap<String, MyString>();
	}
	
}
