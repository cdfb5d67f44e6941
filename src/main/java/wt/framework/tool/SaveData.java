/*
 * Holds one keyed value, either an int or a String, chosen by its type byte.
 */
package wt.framework.tool;

/** 存储元数据 */
public class SaveData {
	public static final byte TYPE_INT = 0;
	public static final byte TYPE_STRING = 1;
	public int key;// 主键
	public byte type;// 属性类型
	public int index_int;// int 类型值
	public String index_string;// String类型值

	/**
	 * index must be an Integer for TYPE_INT or a String for TYPE_STRING, or the cast throws; any
	 * other type stores neither.
	 */
	public SaveData(int key, byte type, Object index) {
		super();
		this.key = key;
		this.type = type;
		switch (type) {
		case TYPE_INT:
			this.index_int = (Integer) index;
			break;
		case TYPE_STRING:
			this.index_string = (String) index;
			break;
		default:
			break;
		}
	}
}
