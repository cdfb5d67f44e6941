/*
 * A plain holder of drawing parameters: coordinates, bitmap, size, colour, paint style, text,
 * anchor, layer and arc angles.
 */
package wt.framework.tool;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * 给OpenGL调度用的数据包
 */
public class DrawData{
	byte type;
	float x1,y1,x2,y2;
	Bitmap img;
	float w,h;
	int color;
	Paint.Style style;
	float weight;
	int anchor;
	float textSize;
	String str;
	int mod;
	int layer;
	float sangle;
	float weepangle;
}
