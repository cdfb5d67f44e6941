/*
 * Keeps a raw resource id and builds a fresh MyTexturesPack from it on each getMyPack call.
 */
package wt.framework.tool;

public class MyLoadPack {

	private int id;
	private boolean isCanRemove;


	public MyLoadPack(int id){
		this.id = id;
	}
	public MyTexturesPack getMyPack(){
		return new MyTexturesPack(id);
	}
}
