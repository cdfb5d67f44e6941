/*
 * Holds one textured quad for OpenGL drawing: a GL texture id, a content width and height in
 * pixels, and two direct float buffers holding four texture coordinates and four vertex positions.
 * The Bitmap constructor uploads the image through bitmapToTextures and fills both buffers. The
 * name-and-id constructor leaves the buffers null until setTexturePoints(int, int) runs with the
 * pack size, after x, y, width and height have been set. setClipRegion rewrites the existing
 * buffers in place, and getMyVertices recomputes positions for a placement and rotation only after
 * setOrigin marks them dirty. In both buffers, vertex positions 0 to 3 run bottom-left,
 * bottom-right, top-left, top-right.
 */
package wt.framework.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.badlogic.gdx.math.MathUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class MyTexturesRegion extends Tools {
	public int texturesId;
	private String name;
	/**
	 * Half of the drawn width and height; setClipRegion sets these from its arguments without
	 * changing width and height.
	 */
	private float width_h;
	private float height_h;
	private float width;
	private float height;
	/**
	 * Size of the whole uploaded texture in pixels, used as the divisor that turns pixel positions
	 * into 0..1 texture coordinates.
	 */
	private float packImgW;
	private float packImgH;
	/**
	 * Pixel offset of this region inside the texture; the Bitmap path and setClipRegion reset it
	 * to 0.
	 */
	private float x;
	private float y;
	private FloatBuffer vertices;
	private FloatBuffer texture;
	/**
	 * True until getMyVertices rebuilds the vertex buffer, and only setOrigin sets it again, so a
	 * call with just a new position or angle returns the cached buffer.
	 */
	private boolean dirty = true;
	private float originX, originY;
	private boolean isBitmapChange=false;

	private static final int X1 = 0;
	private static final int Y1 = 1;
	private static final int X2 = 2;
	private static final int Y2 = 3;
	private static final int X3 = 4;
	private static final int Y3 = 5;
	private static final int X4 = 6;
	private static final int Y4 = 7;
	/**
	 * Scratch corner array shared by all instances and overwritten on each rebuild; the constants
	 * X1..Y4 name its slots.
	 */
	private static final float[] verticesPoints = new float[8];
	private static final Paint shapePaint = new Paint();

	public MyTexturesRegion(String name,int id, boolean isBitmapChange)
	{		
		this.name=name;
		this.texturesId=id;
		this.isBitmapChange=isBitmapChange;
	}
	
	public MyTexturesRegion(Bitmap bitmap)
	{		
		// The bitmap is recycled inside this call, so the caller must not draw it afterwards.
		setTexturePoints(bitmap);		
	}
	
	// 纹理ID 位图
	private void setTexturePoints(Bitmap bitmap) {
		int strW = 0;
		int strH = 0;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		if (isOpenglEs10()) {

			// Picks the first entry of n_2 strictly greater than each side. If none is
			// greater, that side stays 0 and Bitmap.createBitmap throws.
			for (int i = 0; i < n_2.length; i++) {
				if (strW == 0&& bitmap.getWidth() < n_2[i]) {
					strW = n_2[i];
				}
				if (strH == 0&& bitmap.getHeight() < n_2[i]) {
					strH = n_2[i];
				}
			}
			// The source is drawn at the top-left of the larger bitmap, so packImgW and packImgH
			// hold the padded size and the texture coordinates below stop at width/packImgW, short
			// of 1.
			Bitmap bmp = Bitmap.createBitmap(strW, strH,
					Bitmap.Config.ARGB_8888);
			Canvas myCanvas = new Canvas(bmp);
			shapePaint.reset();
			myCanvas.setBitmap(bmp);
			myCanvas.drawBitmap(bitmap, 0, 0, shapePaint);
			packImgW = bmp.getWidth();
			packImgH = bmp.getHeight();
			this.texturesId = bitmapToTextures(bmp);
			bmp.recycle();
			bitmap.recycle();
		} else {
			packImgW = bitmap.getWidth();
			packImgH = bitmap.getHeight();
			this.texturesId = bitmapToTextures(bitmap);
			bitmap.recycle();
		}
		x = 0;
		y = 0;
		width_h = width / 2;
		height_h = height / 2;
		// GL pointer calls read direct buffers in native byte order; 8 floats of 4 bytes hold the
		// four (s, t) pairs.
		ByteBuffer temp = ByteBuffer.allocateDirect(8 * 4);
		temp.order(ByteOrder.nativeOrder());
		texture = temp.asFloatBuffer();
		// t is flipped so that vertex 0 samples the bottom row y + height and a top-down image
		// appears upright. For example, width 100 in a 128-wide texture gives s from 0 to 0.78125.
		texture.put(new float[] {
		// 纹理
				x / packImgW, (y / packImgH) + 1f * (height / packImgH),// 0

				x / packImgW + 1f * (width / packImgW),
				(y / packImgH) + 1f * (height / packImgH),// 1

				x / packImgW, y / packImgH,// 2

				x / packImgW + 1f * (width / packImgW), y / packImgH// 3
		});
		ByteBuffer temp2 = ByteBuffer.allocateDirect(8 * 4);
		temp2.order(ByteOrder.nativeOrder());
		vertices = temp2.asFloatBuffer();

		// Half-extents are width/SCREEN_WIDTH because clip space is 2 units across. With width 100
		// and SCREEN_WIDTH 800, x spans -0.125 to 0.125, which is 0.25 of 2 units, the same share
		// as 100 of 800.
		vertices.put(new float[] {
				// 顶点
				-1f * (width / SCREEN_WIDTH), -1f * (height / SCREEN_HEIGHT), // 0
																				// 0,0
				1f * (width / SCREEN_WIDTH), -1f * (height / SCREEN_HEIGHT), // 1
																				// 宽,0
				-1f * (width / SCREEN_WIDTH), 1f * (height / SCREEN_HEIGHT), // 2
																				// 0,高

				1f * (width / SCREEN_WIDTH), 1f * (height / SCREEN_HEIGHT) // 3
																			// 宽,
																			// 高
		});
		((Buffer) texture).position(0);
		((Buffer) vertices).position(0);
	}

	/**
	 * Selects a pixel rectangle of the texture by writing into the existing buffers, which must
	 * already exist; the quad is centred and sized to the rectangle, while the width and height
	 * fields keep their old values.
	 */
	public void setClipRegion(float x,float y,float width,float height)
	{
		this.x=0;
		this.y=0;
		width_h=width/2;
		height_h=height/2;
		
		texture.put(new float[] {
				// 纹理
				(x / packImgW), (y / packImgH) + (height / packImgH) * 1f,// 0
				(x / packImgW) + (width / packImgW) * 1f,
				(y / packImgH) + (height / packImgH) * 1f,// 1

				x / packImgW, y / packImgH,// 2

				(x / packImgW) + (width / packImgW) * 1f, y / packImgH// 3
		});

		vertices.put(new float[] {
				// 顶点
				-1f * (width / SCREEN_WIDTH), -1f * (height / SCREEN_HEIGHT), // 0
																				// 0,0
				1f * (width / SCREEN_WIDTH), -1f * (height / SCREEN_HEIGHT), // 1
																				// 宽,0
				-1f * (width / SCREEN_WIDTH), 1f * (height / SCREEN_HEIGHT), // 2
																				// 0,高

				1f * (width / SCREEN_WIDTH), 1f * (height / SCREEN_HEIGHT) // 3
																			// 宽,
																			// 高
		});
		((Buffer) texture).position(0);
		((Buffer) vertices).position(0);
		
		
	}
	
	/**
	 * Rebuilds both buffers from the x, y, width and height set through the setters, treating the
	 * region as one piece of a packW by packH texture.
	 */
	public void setTexturePoints(int packW, int packH) {
		width_h = width / 2;
		height_h = height / 2;
		packImgW = packW;
		packImgH = packH;
		ByteBuffer temp = ByteBuffer.allocateDirect(8 * 4);
		temp.order(ByteOrder.nativeOrder());
		texture = temp.asFloatBuffer();
		texture.put(new float[] {
				// 纹理
				(x / packImgW), (y / packImgH) + (height / packImgH) * 1f,// 0
				(x / packImgW) + (width / packImgW) * 1f,
				(y / packImgH) + (height / packImgH) * 1f,// 1

				x / packImgW, y / packImgH,// 2

				(x / packImgW) + (width / packImgW) * 1f, y / packImgH// 3
		});
		ByteBuffer temp2 = ByteBuffer.allocateDirect(8 * 4);
		temp2.order(ByteOrder.nativeOrder());
		vertices = temp2.asFloatBuffer();
		// When isBitmapChange is true the pixel size is used unscaled; otherwise it passes through
		// scaleSzieX and scaleSzieY first.
		if(isBitmapChange){
			vertices.put(new float[] {
					// 顶点
					-1f * (width / SCREEN_WIDTH), -1f * (height / SCREEN_HEIGHT), // 0
																					// 0,0
					1f * (width / SCREEN_WIDTH),
					-1f * (height / SCREEN_HEIGHT), // 1 宽,0
					-1f * (width / SCREEN_WIDTH),
					1f * (height / SCREEN_HEIGHT), // 2 0,高

					1f * (width / SCREEN_WIDTH), 1f * (height / SCREEN_HEIGHT) // 3
																				// 宽,
																				// 高
			});
		}else{
			vertices.put(new float[] {
					// 顶点
					-1f * scaleSzieX(width) / SCREEN_WIDTH,
					-1f * scaleSzieY(height) / SCREEN_HEIGHT, // 0 0,0
					1f * scaleSzieX(width) / SCREEN_WIDTH,
					-1f * scaleSzieY(height) / SCREEN_HEIGHT, // 1 宽,0
					-1f * scaleSzieX(width) / SCREEN_WIDTH,
					1f * scaleSzieY(height) / SCREEN_HEIGHT, // 2 0,高
					1f * scaleSzieX(width) / SCREEN_WIDTH,
					1f * scaleSzieY(height) / SCREEN_HEIGHT // 3 宽, 高
			});
		}
		((Buffer) texture).position(0);
		((Buffer) vertices).position(0);
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	public float getWidth_H() {
		return width_h;
	}

	public float getHeight_H() {
		return height_h;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setWidth_h(float width_h) {
		this.width_h = width_h;
	}

	public void setHeight_h(float height_h) {
		this.height_h = height_h;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTexturesId(int texturesId) {
		this.texturesId = texturesId;
	}

	public void setTexture(FloatBuffer texture) {
		this.texture = texture;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public String getName() {
		return name;
	}

	public float getPackImgW() {
		return packImgW;
	}

	public float getPackImgH() {
		return packImgH;
	}

	public int getTexturesId() {
		return texturesId;
	}

	public FloatBuffer getVertices() {
		return vertices;
	}

	public FloatBuffer getTexture() {
		return texture;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
		dirty = true;
	}

	/**
	 * Places a width by height rectangle with its unrotated lower-left corner at (x, y), turned by
	 * angle degrees about (x + originX, y + originY).
	 */
	public FloatBuffer getMyVertices(float x, float y, int angle) {
		if (dirty) {
			dirty = false;
			float[] vertices = verticesPoints;
			float localOriginX = 0 - originX ;
			float localOriginY = 0 - originY ;
			final float localX1 = localOriginX;
			final float localY1 = localOriginY;
			final float localX2 = localX1 + width;
			final float localY2 = localY1 + height;
			// Adding originX back makes the local corners relative to the pivot, so x1 equals x
			// when the angle is 0.
			float worldOriginX = x - localOriginX;
			float worldOriginY = y - localOriginY;

			if (angle != 0) {
				float cos = MathUtils.cosDeg(angle);
				float sin = MathUtils.sinDeg(angle);
				final float localX1Cos = localX1 * cos;
				final float localX1Sin = localX1 * sin;
				final float localY1Cos = localY1 * cos;
				final float localY1Sin = localY1 * sin;
				final float localX2Cos = localX2 * cos;
				final float localX2Sin = localX2 * sin;
				final float localY2Cos = localY2 * cos;
				final float localY2Sin = localY2 * sin;

				float x1 = localX1Cos - localY1Sin + worldOriginX;
				float y1 = localY1Cos + localX1Sin + worldOriginY;
				vertices[X1] = x1;
				vertices[Y1] = y1;

				float x2 = localX1Cos - localY2Sin + worldOriginX;
				float y2 = localY2Cos + localX1Sin + worldOriginY;
				vertices[X2] = x2;
				vertices[Y2] = y2;

				float x3 = localX2Cos - localY2Sin + worldOriginX;
				float y3 = localY2Cos + localX2Sin + worldOriginY;
				vertices[X3] = x3;
				vertices[Y3] = y3;

				// The fourth corner follows from the other three because the rotated rectangle
				// stays a parallelogram.
				vertices[X4] = x3 - x2 + x1;
				vertices[Y4] = y3 - (y2 - y1);
			} else {
				float x1 = localX1 + worldOriginX;
				float y1 = localY1 + worldOriginY;
				float x2 = localX2 + worldOriginX;
				float y2 = localY2 + worldOriginY;

				vertices[X1] = x1;
				vertices[Y1] = y1;

				vertices[X2] = x1;
				vertices[Y2] = y2;

				vertices[X3] = x2;
				vertices[Y3] = y2;

				vertices[X4] = x2;
				vertices[Y4] = y1;
			}
			// 顶点
			this.vertices.put(new float[] {
					2 * ((vertices[X1]) / SCREEN_WIDTH),
					2 * ((vertices[Y1]) / SCREEN_HEIGHT), // 0 0,0
					2 * ((vertices[X4]) / SCREEN_WIDTH),
					2 * ((vertices[Y4]) / SCREEN_HEIGHT), // 1 宽,0
					2 * ((vertices[X2]) / SCREEN_WIDTH),
					2 * ((vertices[Y2]) / SCREEN_HEIGHT), // 2 0,高
					2 * ((vertices[X3]) / SCREEN_WIDTH),
					2 * ((vertices[Y3]) / SCREEN_HEIGHT) // 3 宽, 高
			});
			((Buffer) this.vertices).position(0);
		}
		return vertices;
	}
}
