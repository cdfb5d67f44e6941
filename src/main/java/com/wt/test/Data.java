package com.wt.test;

/**
 * Board layouts of missions 0-29 for the four scenes: iconMap_bg0..3[mission] is an int[12][10]
 * where 1 marks a card. Cards fill whole rows of 8 inside the border (rows 1-10, columns 1-8), so
 * each layout holds an even count; the boards grow with the mission, from 2 rows (16 cards) to 10
 * rows, a scene later in the game starting a little larger. Missions from 30 on fill the whole
 * interior (STGamePlay.initMofangMod).
 */
public class Data {
	public static final int[][][] iconMap_bg0 = layouts(0);
	public static final int[][][] iconMap_bg1 = layouts(1);
	public static final int[][][] iconMap_bg2 = layouts(2);
	public static final int[][][] iconMap_bg3 = layouts(3);

	private static int[][][] layouts(int scene) {
		int[][][] maps = new int[30][12][10];
		for (int mission = 0; mission < 30; mission++) {
			int rows = Math.min(10, 2 + (mission + 3 * scene) / 4);
			int top = 1 + (10 - rows) / 2;
			for (int i = top; i < top + rows; i++) {
				for (int j = 1; j <= 8; j++) {
					maps[mission][i][j] = 1;
				}
			}
		}
		return maps;
	}
}
