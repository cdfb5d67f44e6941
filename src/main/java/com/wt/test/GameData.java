/*
 * Keeps all player progress in static fields shared by the whole game and persists it as one flat
 * record. saveData writes every field as a 4-byte big-endian int through DataOutputStream into a
 * byte array and hands it to saveFile, which writes it to a private app file named by saveName.
 * load_PlayerData reads that file with loadFile and assigns the fields back in exactly the same
 * order, so any field added or removed must change both methods at the same position. maxLevel
 * changes skill fields and then saves at once.
 */
package com.wt.test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import wt.framework.FrameworkActivity;

public class GameData {
	public static int itemNum_checkNum = 1;// 校验
	public static int itemNum_boomNum = 1;// 炸弹
	public static int itemNum_refreshNum = 1;// 重排
	public static int itemNum_timeNum = 1;// 计时道具
	public static int itemNum_passcardNum = 1;// 跳关

	public static int playerLevel = 0;// 玩家等级
	public static int skill_timeLevel = 0;// 计时技能
	public static int skill_wallet = 0;// 钱包技能
	public static int skill_barbell = 0;// 哑铃技能
	public static int skill_luck = 0;// 幸运草技能
	public static int skill_piggy = 0;// 存钱罐技能
	public static int skill_vip = 0;// vip技能

	public static int myMoney = 0;
	public static int item_airNum = 0; // 小飞机数量

	public static int firstRun = 1;
	public static int selectRole = 0;
	/**
	 * Seven entries, so the record holds seven ints at this point.
	 */
	public static int[] isLogin = new int[7];// 连续登录时间
	public static int loginDay = 0;
	public static int lastLoginDay = -1;// 上次登录时间
	public static int lastLoginTime = 0;

	public static int[] bgNum = new int[5]; // 背景
	static {
		// Background 0 starts as present; the others start at 0 until a save is loaded.
		bgNum[0] = 1;
	}
	public static int[] missionNum = new int[5]; // 关卡
	static {
		// Each of the five mission counters starts at 1, so passMission is false for a new player.
		for (int i = 0; i < missionNum.length; i++) {
			missionNum[i] = 1;
		}
	}
	/**
	 * Four rows of forty ints, so 160 ints in the record; giftOpen and missionPass have the same
	 * shape.
	 */
	public static int[][] starNum = new int[4][40]; // 星星数量
	public static int showExp = 0;
	public static int getExp = 0;

	public static int giftNum_air = 0; // 小太阳
	public static int giftNum_ship = 0; // 大象
	public static int giftNum_car = 0; // 猩猩
	public static int giftNum_duck = 0; // 小兔
	public static int giftNum_bear = 0; // 笔记本
	public static int giftNum_drum = 0; // 跳球机
	public static int giftNum_biscuit = 0; // 小星星
	public static int giftNum_ice = 0; // SUV
	public static int giftnum_cake = 0; // 跑车
	public static int giftNum_ball = 0; // 天体
	public static int giftNum_pp = 0; // 晃晃船
	public static int giftNum_skates = 0;// 独轮车

	// 礼品是否开箱 1开 0没开
	public static int[][] giftOpen = new int[4][40];
	public static int buyGame = 1;
	public static int[] buyLevel = new int[6];
	public static int getFlashCardNum = 0;
	public static int training_skillUP;
	public static int training_flashCard;

	// 0，普通 1，英文 2，唐诗 3，宋词
	public static int[][] missionPass = new int[4][40];
	// 已解锁的背景 1 已解锁，0未解锁
	public static int[] bgUnlock = new int[5];
	static {
		bgUnlock[0] = 1;
	}

	/**
	 * Name of the save file in app storage; if it changes, existing saves are no longer found and
	 * load_PlayerData returns false.
	 */
	private static String saveName = "llkopengl";

	/**
	 * True only when the counter is exactly 40; the index must be 0 to 4 or the array access
	 * throws.
	 */
	public static boolean passMission(int selectModIndex) {
		System.out.println("missionNum[selectModIndex]:"
				+ missionNum[selectModIndex]);
		return missionNum[selectModIndex] == 40;

	}

	public static void saveData() {
		System.out.println("存档");
		// Only the starting capacity: the record is 545 ints, that is 2180 bytes, so the buffer
		// grows past 2048 as the writes go on.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024 * 2);
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			// 1,个数据
			dos.writeInt(itemNum_checkNum);
			dos.writeInt(itemNum_boomNum);
			dos.writeInt(itemNum_refreshNum);
			dos.writeInt(itemNum_timeNum);
			dos.writeInt(itemNum_passcardNum);
			// 2,等级
			dos.writeInt(playerLevel);
			dos.writeInt(skill_timeLevel);
			dos.writeInt(skill_wallet);
			dos.writeInt(skill_barbell);
			dos.writeInt(skill_luck);
			dos.writeInt(skill_piggy);
			dos.writeInt(skill_vip);

			dos.writeInt(myMoney);
			dos.writeInt(item_airNum);
			dos.writeInt(firstRun);
			dos.writeInt(selectRole);

			for (int i = 0; i < isLogin.length; i++) {
				dos.writeInt(isLogin[i]);
			}
			dos.writeInt(loginDay);
			dos.writeInt(lastLoginDay);
			dos.writeInt(lastLoginTime);
			// 背景
			for (int i = 0; i < bgNum.length; i++) {
				dos.writeInt(bgNum[i]);
			}
			// 关卡
			for (int i = 0; i < missionNum.length; i++) {
				dos.writeInt(missionNum[i]);
			}
			for (int i = 0; i < starNum.length; i++) {
				for (int j = 0; j < starNum[i].length; j++) {
					dos.writeInt(starNum[i][j]);
				}
			}
			dos.writeInt(showExp);
			dos.writeInt(getExp);

			dos.writeInt(giftNum_air);
			dos.writeInt(giftNum_ship);
			dos.writeInt(giftNum_car);
			dos.writeInt(giftNum_duck);
			dos.writeInt(giftNum_bear);
			dos.writeInt(giftNum_drum);
			dos.writeInt(giftNum_biscuit);
			dos.writeInt(giftNum_ice);
			dos.writeInt(giftnum_cake);
			dos.writeInt(giftNum_ball);
			dos.writeInt(giftNum_pp);
			dos.writeInt(giftNum_skates);

			for (int i = 0; i < giftOpen.length; i++) {
				for (int j = 0; j < giftOpen[i].length; j++) {
					dos.writeInt(giftOpen[i][j]);
				}
			}
			dos.writeInt(buyGame);
			for (int i = 0; i < buyLevel.length; i++) {
				dos.writeInt(buyLevel[i]);
			}

			dos.writeInt(getFlashCardNum);
			dos.writeInt(training_skillUP);
			dos.writeInt(training_flashCard);

			for (int i = 0; i < missionPass.length; i++) {
				for (int j = 0; j < missionPass[i].length; j++) {
					dos.writeInt(missionPass[i][j]);
				}
			}

			for (int i = 0; i < bgUnlock.length; i++) {
				dos.writeInt(bgUnlock[i]);
			}

			// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
			// record afterwards.
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("存档name:" + saveName);
		saveFile(saveName, baos.toByteArray());

	}

	protected static boolean load_PlayerData() {
		System.out.println("读档...:" + saveName);
		boolean save_Data = false;
		byte[] buff = loadFile(saveName);
		System.out.println("buff:" + buff);
		// loadFile gives null when the file is absent or reading fails, so the fields keep their
		// defaults and false is returned.
		if (buff == null) {
			save_Data = false;
		} else {
			ByteArrayInputStream bais = new ByteArrayInputStream(buff);
			DataInputStream dis = new DataInputStream(bais);
			try {

				// Each read mirrors the matching write in saveData; a shifted order would put
				// values into the wrong fields without any error.
				itemNum_checkNum = dis.readInt();
				itemNum_boomNum = dis.readInt();
				itemNum_refreshNum = dis.readInt();
				itemNum_timeNum = dis.readInt();
				itemNum_passcardNum = dis.readInt();

				playerLevel = dis.readInt();
				skill_timeLevel = dis.readInt();
				skill_wallet = dis.readInt();
				skill_barbell = dis.readInt();
				skill_luck = dis.readInt();
				skill_piggy = dis.readInt();
				skill_vip = dis.readInt();

				myMoney = dis.readInt();
				item_airNum = dis.readInt();
				firstRun = dis.readInt();
				selectRole = dis.readInt();

				for (int i = 0; i < isLogin.length; i++) {
					isLogin[i] = dis.readInt();
				}
				loginDay = dis.readInt();
				lastLoginDay = dis.readInt();
				lastLoginTime = dis.readInt();
				// 背景
				for (int i = 0; i < bgNum.length; i++) {
					bgNum[i] = dis.readInt();
				}
				// 关卡
				for (int i = 0; i < missionNum.length; i++) {
					missionNum[i] = dis.readInt();
				} 
				for (int i = 0; i < starNum.length; i++) {
					for (int j = 0; j < starNum[i].length; j++) {
						starNum[i][j] = dis.readInt();
					}
				}
				showExp = dis.readInt();
				getExp = dis.readInt();

				giftNum_air = dis.readInt();
				giftNum_ship = dis.readInt();
				giftNum_car = dis.readInt();
				giftNum_duck = dis.readInt();
				giftNum_bear = dis.readInt();
				giftNum_drum = dis.readInt();
				giftNum_biscuit = dis.readInt();
				giftNum_ice = dis.readInt();
				giftnum_cake = dis.readInt();
				giftNum_ball = dis.readInt();
				giftNum_pp = dis.readInt();
				giftNum_skates = dis.readInt();

				for (int i = 0; i < giftOpen.length; i++) {
					for (int j = 0; j < giftOpen[i].length; j++) {
						giftOpen[i][j] = dis.readInt();
					}
				}
				buyGame = dis.readInt();
				for (int i = 0; i < buyLevel.length; i++) {
					buyLevel[i] = dis.readInt();
				}
				getFlashCardNum = dis.readInt();
				training_skillUP = dis.readInt();
				training_flashCard = dis.readInt();

				for (int i = 0; i < missionPass.length; i++) {
					for (int j = 0; j < missionPass[i].length; j++) {
						missionPass[i][j] = dis.readInt();
					}
				}

				for (int i = 0; i < bgUnlock.length; i++) {
					bgUnlock[i] = dis.readInt();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			save_Data = true;
		}

		return save_Data;
	}

	/**
	 * Returns false if opening or writing throws, otherwise true; MODE_PRIVATE replaces any
	 * earlier content of the file, and an error while closing is ignored.
	 */
	private static boolean saveFile(String name, byte[] buff) {
		FileOutputStream fos = null;
		try {
			fos = FrameworkActivity.frameworkActivity.openFileOutput(name,
					FrameworkActivity.frameworkActivity.MODE_PRIVATE);
			fos.write(buff);
			fos.flush();
		} catch (Exception e) {
			return false;
		} finally {
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
				}
				fos = null;
			}
		}
		return true;
	}

	private static byte[] loadFile(String name) {
		byte[] buff = null;
		InputStream in = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			in = FrameworkActivity.frameworkActivity.openFileInput(name);
			if (null != in) {
				// The chunk size is at least 5120 bytes, or available() if that is larger; for a
				// 2180-byte save the loop usually copies it in one read, then gets -1 and stops.
				byte[] data = new byte[Math.max(1024 * 5, in.available())];
				int count = -1;
				while ((count = in.read(data)) != -1)
					bos.write(data, 0, count);
				bos.flush();
				buff = bos.toByteArray();
			}
		} catch (Exception e) {
			// Any failure gives null, so load_PlayerData treats an unreadable file like a missing
			// one.
			return null;
		} finally {
			try {
				bos.close();
				if (null != in) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		return buff;

	}

	/**
	 * Index 0 to 5 selects wallet, barbell, piggy, luck, vip or time skill; any other index makes
	 * the buyLevel access throw before the switch runs.
	 */
	public static void maxLevel(int i) {
		System.out.println("i:" + i);
		// Marks that skill's upgrade as bought; the flag is saved with the rest of the record.
		buyLevel[i] = 1;
		switch (i) {
		case 0:
			skill_wallet = 50;
			break;
		case 1:
			skill_barbell = 50;
			break;
		case 2:
			skill_piggy = 50;
			break;
		case 3:
			skill_luck = 50;
			break;
		case 4:
			skill_vip = 50;

			break;
		case 5:
			skill_timeLevel = 50;
			break;

		default:
			break;
		}
		// Saves the full record straight away, so the bought level survives a restart without
		// another save call.
		saveData();
	}
}
