/*
 * Loads a texture atlas in the constructor. It reads a GBK text description from a raw resource,
 * uploads the image named on its second line as one GL texture through gl10, and records the
 * handle in the shared textureHandles table. It then maps each region name to a MyTexturesRegion
 * holding its position, size and texture coordinates. Because gl10 is called directly,
 * construction needs a current GL context.
 */
package wt.framework.tool;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.FrameworkActivity;

public class MyTexturesPack extends Tools{

	private HashMap<String, MyTexturesRegion> packMap = new HashMap<String,MyTexturesRegion>();
	private int packW;
	private int packH;
	/**
	 * The first region-start line only creates a region, because there is no earlier region to
	 * store yet.
	 */
	private boolean isFirstLineOne = true;
	/**
	 * Set by getPackImg. When true, the bitmap was resized, so region coordinates are scaled by
	 * the same factors.
	 */
	private boolean isBitmapChange;
	
	public MyTexturesPack(int id) {
		loadPack(id);
	}

	public MyTexturesRegion getTexturesRegion(String str){
		return packMap.get(str);
	}
	
	private void loadPack(int packTxt){
		InputStream inputStream = getResources().openRawResource(packTxt);
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(inputStream, "gbk");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Log.d("读取图片数据文件错误:", "找不到文件:"+packTxt);
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		String line;
		int i=0;
		MyTexturesRegion lastPackImg = null;
		int lastHandle=-1;
		try {
			while ((line = reader.readLine()) != null) {
				if(i == 1){
					// getPackImg also sets packW, packH and isBitmapChange, which the regions read
					// later.
					int handle = getPackImg(line);
					lastHandle = handle;
					// When the shared table is full it grows to textureIndex+10 slots, so with 20
					// slots and index 20 it becomes 30. The new slots are free (-1).
					if(textureIndex>=textureHandles.length){
						int[] tempHandles = new int[textureIndex+10];
						java.util.Arrays.fill(tempHandles, -1);
						System.arraycopy(textureHandles, 0, tempHandles, 0, textureHandles.length);
						textureHandles = null;
						textureHandles = tempHandles;
					}
					// The handle is recorded, and the index advanced, only when that slot is free.
					if(textureHandles[textureIndex]==-1){
						textureHandles[textureIndex]=handle;
						textureIndex ++;
					}
				}
				if (i>4){
					if((i-5)%7==0){
						if(isFirstLineOne){
							isFirstLineOne = false;
							lastPackImg = new MyTexturesRegion(line,lastHandle,isBitmapChange);
						}else{
							// A region is finished when the next name line arrives: its texture
							// points are computed from the pack size and it is stored by name, so
							// a repeated name replaces the earlier entry.
							lastPackImg.setTexturePoints(packW,packH);
							packMap.put(lastPackImg.getName(),lastPackImg);
							lastPackImg = new MyTexturesRegion(line,lastHandle,isBitmapChange);
							isFirstLineOne = false;
						}
					}
					int f;
					// "xy: 10, 20" gives x from the text between "xy:" and the first comma, and y
					// from the rest. With scalex 1.5 on a resized bitmap, x becomes 15.
					if((f=line.indexOf("xy"))!=-1){
						int f1 = line.indexOf(",");
						float x = Integer.parseInt(line.substring(f+"xy:".length(),f1).trim());
						x *= isBitmapChange?FrameworkActivity.scalex:1;
						lastPackImg.setX(x);
						float y = Integer.parseInt(line.substring(f1+1,line.length()).trim());
						y *= isBitmapChange?FrameworkActivity.scaley:1;
						lastPackImg.setY(y);
					}
					if((f=line.indexOf("size"))!=-1){
						int  f1 = line.indexOf(",");
						float  w = Integer.parseInt(line.substring(f+"size:".length(),f1 ).trim());
						w *= isBitmapChange?FrameworkActivity.scalex:1;
						lastPackImg.setWidth(w);
						float  h = Integer.parseInt(line.substring(f1+1,line.length()).trim());
						h *= isBitmapChange?FrameworkActivity.scaley:1;
						lastPackImg.setHeight(h);
					}
				}
				i++;
			}
			// The last region has no following name line, so it is stored here after the loop.
			lastPackImg.setTexturePoints(packW,packH);
			packMap.put(lastPackImg.getName(),lastPackImg);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 获取图片并把它设为纹理
	 */
	private int getPackImg(String imgPath){
		// Drops the last four characters, so "hero.png" becomes "hero" and readFile opens
		// "img/hero.dat".
		String tempPaht = imgPath.substring(0,imgPath.length()-4);
		byte[] tempB = readFile(tempPaht);
		Bitmap mImgBitmap = BitmapFactory.decodeByteArray(tempB, 0, tempB.length);

		// On OpenGL ES 1.0 the bitmap keeps its size. Otherwise it is scaled by scalex/scaley with
		// each side at least 1 px, so 100x50 at 0.5 becomes 50x25.
		if(isOpenglEs10()){
			isBitmapChange = false;
		}else{
			isBitmapChange = true;
			int w,h;
			w = (int) (mImgBitmap.getWidth() * FrameworkActivity.scalex);
			h = (int) (mImgBitmap.getHeight() * FrameworkActivity.scaley);
			if(w!=mImgBitmap.getWidth()||h!=mImgBitmap.getHeight()){
				if(w<1)
					w=1;
				if(h<1)
					h=1;
				mImgBitmap = Bitmap.createScaledBitmap(mImgBitmap, w, h, true);
			}
		}
		int textures[] = new int[1];
	    gl10.glGenTextures(1, textures, 0);
	    int textureId = textures[0];
	    gl10.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mImgBitmap, 0);
	    gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
	    gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
	    gl10.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	    // packW/packH record the uploaded size used for texture coordinates. texImage2D has copied
	    // the pixels to GL, so the bitmap can be recycled.
	    packW = mImgBitmap.getWidth();
		packH = mImgBitmap.getHeight();
		mImgBitmap.recycle();
		return textureId;
	}
	
	/**
	 * If the file starts with the bytes of HARD_JPG, that prefix is stripped. Otherwise the data
	 * is wrapped between HARD_PNG and TAIL_PNG.
	 */
	private byte[] readFile(String imgName){
		String binfile = "img/"+imgName+".dat"; 
		byte[] data = null;
		AssetManager am = this.getResources().getAssets();
		try {
			InputStream is = am.open(binfile);
			data = new byte[is.available()];
			is.read(data);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		byte[] tempImg;
		boolean isJpg = true;
		for(int i = 0;i<HARD_JPG.length;i++){
			if(HARD_JPG[i]!=data[i]){
				isJpg = false;
				break;
			}
		}
		int len = data.length;
		if(isJpg){
			//通过比较文件头是否等于jpg标准头来确定是否是jpg格式
			tempImg = new byte[len-HARD_JPG.length];
			System.arraycopy(data, HARD_JPG.length, tempImg, 0, tempImg.length);
		}else{
			// For 100 data bytes, the result is HARD_PNG.length + 100 + TAIL_PNG.length bytes
			// long.
			tempImg = new byte[HARD_PNG.length+len+TAIL_PNG.length];
			System.arraycopy(HARD_PNG, 0, tempImg, 0, HARD_PNG.length);
			System.arraycopy(data, 0, tempImg, HARD_PNG.length, len);
			System.arraycopy(TAIL_PNG, 0, tempImg, HARD_PNG.length+len, TAIL_PNG.length);
		}
		return tempImg;
	}
	
}
