/*
 * Describes a text texture: its string, GL texture id, pixel size and half size, and a direct
 * float buffer of quad vertices. setWH fills the sizes and builds the vertices, so getVertices
 * returns null until setWH has been called.
 */
package wt.framework.tool;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class MyString extends Tools{
	private float width_h;
	private float height_h;
	private FloatBuffer vertices;
	public int textureId;
	public String string;
	private float height;
	private float width;

	public MyString() {
		
	}
	public String string(){
		return string;
	}
	public int textureId(){
		return textureId;
	}
	public float width(){
		return width;
	}
	public float width_h(){
		return width_h;
	}
	public float height(){
		return height;
	}
	public float height_h(){
		return height_h;
	}
	public void setText(String string) {
		this.string = string;
	}

	public void setTextureID(int textureID) {
		this.textureId = textureID;
	}

	public void setWH(int width, int height) {
		this.width = width;
		this.height = height;
		// This is integer division, so a width of 5 gives a width_h of 2.0.
		this.width_h = width/2;
		this.height_h = height/2;
		
		setVerticesPoints();
	}
	private void setVerticesPoints() {
		// 32 bytes hold 8 floats, which are four x,y corners in the order (-,-), (+,-), (-,+),
		// (+,+). Native byte order suits GL reads. Example: width 240 with SCREEN_WIDTH 480 gives
		// x values of ±0.5.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(32);
		byteBuffer.order(ByteOrder.nativeOrder());
		vertices = byteBuffer.asFloatBuffer();
		vertices.put(new float[] { width/SCREEN_WIDTH*-1, height/SCREEN_HEIGHT*-1, 
								   width/SCREEN_WIDTH* 1, height/SCREEN_HEIGHT*-1, 
								   width/SCREEN_WIDTH*-1, height/SCREEN_HEIGHT* 1, 
								   width/SCREEN_WIDTH* 1, height/SCREEN_HEIGHT* 1 });
		// Rewinding lets the reader start at the first float.
		vertices.position(0);
	}

	public Buffer getVertices() {
		return vertices;
	}

}
