package com.wt.test;

import javax.microedition.khronos.opengles.GL10;
import wt.framework.GameState;
import wt.framework.element.Effect;
import wt.framework.element.MyButton_textures;

public class STGamePlay extends GameState {
	private float iconWidth,iconHeight;//图片本身的宽度和高度
	private float iconPx,iconPy;//图片本身中心位置
	private float height,width;//显示出来的大小
	private int[][] icons;//icon 集合
	private int row;//列多少
	private int col;//行多少
	public static int state =0;
	public int picCount;//有几种icon
	private int[][] map;//数组中记录哪个位置有什么图形
	private int[][] tishiMap;
	private float cardX;//开始渲染的X坐标
	private float cardY;//开始渲染的Y坐标
	private static int comboNum;//连击数
	
	private static long comboStartTimer;//连击开始时候的时间
	private static long comboUseTimer;//连击所使用的时间（若超过4秒无反应则连击会断裂）
	private static long useTimer;//此关卡使用的游戏时间 （用于计算进度）
	private static long startTimer;//开始游戏时候的 游戏时间 
	private int showTime;//显示时间的进度条长度
	private int showUseGameTime;//用于计算在时间快用完的时候特殊效果出现的时间间隔
	private boolean isPause;//游戏是否暂停中？
	private boolean isLoose;//本次游戏是否失败了？
	private float timeLeft;
	private MyButton_textures button_returnMenu;
	private MyButton_textures button_retry;
	private static float comboY;//连击显示出来的Y坐标
	private static boolean isCombo;//当前是否处于显示连击？
	private float comboScale;//连击提示变大变小的动画用量大小
	private int comboState;//当前连击显示状态？ （由开始的变大效果--->滚动---->逐渐消失）
	private float comboBigComboY;//显示大连的Y坐标
	private float comboAlpha;//大连击出现时候的 Alpha变化
	private int getMoney;//本次游戏获得的金币
	private int getStar;//本次游戏获得的星星
	private STSkill stSkill;
	private float comboW=40.0f;
	private boolean isStarOver;
	private int showMoney;
	private int showCombo;
	private int gameWinState;
	private int maxCombo;
	private int flashCardRow=-1;
	private int flashCardCol=-1;
	private int startIndex;
	private int readyGoState;
	private int readyGoY;
	private float readyGoScale;
	private int readyGoFrame;
	private int giftOpenFrame;
	private boolean isEnterGift;
	private int showCardIndex;
	private float showCardAlpha;
	private int training_falshCardState;
	private boolean isMissCardComplete;
	private int missionCardIndex;
	private float missionBoxW;
	private float missionTime;
	
	private int[] missCardMap;
	private boolean isShowMissionNextMove;
	private int readyFrame;
	
	private boolean isTroubleQiqiu;
	private boolean isTroubleMoveItem;
	private boolean isTroubleLinkline;
	private boolean isTroubleNumble;
	private boolean isTroubleTouchColor;
	private boolean isTroubleMoveCheck;
	
	private int selectCardEffectFrame;
	private int[] selectCardEffectImg;
	
	private int[] cardFrame;//卡片的帧数列表
	private int showCardMod1WaitTimer;
	private float[][] showCardMoveY;
	private float[][] showCardGravity;
	private float[][] showCardscaleF;
	private int showCardMod1Index;
	private boolean[][] isShowCardscaleF;
	private int[] showCardChangeIndex;
	private int wujinMissionIndex;
	private int[] missCardFrame;
	private boolean isShowCombo0;
	private boolean isShowCombo1;
	private boolean isShowCombo2;
	private boolean isALlOver;
	private int[][] cardTianyuanAll;
	private int[][] cardGuosuImg;
	private int[][] cardDongwuImg;
	private int[][] cardShenhaiImg;

	private int maoFrame;
	private int[] maoImg;
	private boolean isTraining;
	private int[][] iconData;
	private int wujinSelect;
	private boolean isAddShowUse;
	private int showUseTimer;
	private boolean isTimeOverMusic;
	private int missionCard[][];
	
	
	//计算游戏胜利结果
	private void calcGameWin(){
		MyEffect.removeAllEffect();
		isALlOver = false;
		// Fraction of time left: 300 used of 600 gives 0.5.
		timeLeft = 1.0f-(float)useTimer/missionTime;//剩余的时间
		isStarOver =false;
		// Stars depend on the share of time used. With missionTime 600, 299 gives 3 stars, 449
		// gives 2, and 450 or more gives 1.
		if(useTimer<missionTime/2){
			getStar=3;
		}else if(useTimer<missionTime*0.75f){
			getStar=2;
		}else {
			getStar=1;
		}
		//已通关过的关卡只获得五分之一的金钱和经验
		if(GameData.missionNum[STSelectMod.selectModIndex] -1 > STSelectMod.selectMissionIndex){
			// Integer division raises the multiplier every 4 missions. With maxCombo 10, mission 5
			// and no wallet skill: (20+20)*(5/4+1) = 80 coins, or 16 on a replay.
			getMoney = (int)((maxCombo*2+20)*(STSelectMod.selectMissionIndex/4+1)*getMoneySkill())/5; 
			GameData.myMoney +=getMoney;
			GameData.getExp+=(maxCombo+60)*getExpSkill() / 5.0f;//获得经验
		}else{
			getMoney = (int)((maxCombo*2+20)*(STSelectMod.selectMissionIndex/4+1)*getMoneySkill()); 
			GameData.myMoney +=getMoney;
			GameData.getExp+=(maxCombo+60)*getExpSkill();//获得经验
		}
		// Below 40 unlocked levels, clearing the last unlocked one unlocks the next. From 40 on,
		// the mode's matching background is unlocked instead.
		if(GameData.missionNum[STSelectMod.selectModIndex] < 40){
			if(STSelectMod.selectMissionIndex+1 > GameData.missionNum[STSelectMod.selectModIndex]-1){
				GameData.missionNum[STSelectMod.selectModIndex]++;
			}
		}else {
			switch (STSelectMod.selectModIndex) {
			case 0:
				GameData.bgNum[1]=1;
				break;
			case 1:
				GameData.bgNum[2]=1;
				break;
			case 2:
				GameData.bgNum[3]=1;
				break;
			case 3:
				GameData.bgNum[4]=1;
				break;
			}
			GameData.saveData();
		}
	}
	
	//获取经验技能
	private float getExpSkill(){
		// Each barbell level adds 4%: level 3 gives 1.12.
		return GameData.skill_barbell!=0?(1.0f+GameData.skill_barbell*4/100.0f):1.0f;
	}
	//获取猫币技能
	private float getMoneySkill(){
		// Each wallet level adds 2%: level 5 gives 1.10.
		return GameData.skill_wallet!=0?(1.0f+GameData.skill_wallet*2/100.0f):1.0f;
	}
	private void runTime() {
		if(!isPause){//如果没有暂停
		// Time is counted in tenths of a second, so 600 means 60 s.
		useTimer = (System.currentTimeMillis()-startTimer)/100;
			if(useTimer>missionTime){
				isLoose = true;
				state = 2;
				calcGameLoss();
				music_pause();
				sound_play(R.raw.sound_shibai);
			}			
			isTimeOverMusic=false;
			// In the last 100 tenths (10 s), a warning effect is added every 61 frames.
			if(useTimer>missionTime-100){
				showUseTimer = 0;
				showUseGameTime++;
				if(showUseGameTime>60){//0~60之间浮动
					showUseGameTime = 0;
					releseOtherShow();
					MyEffect.addEffect( (byte)22, 277, 773);
				}
			}
		}
	}
//计算游戏输掉结果
	private void calcGameLoss() {
		MyEffect.removeAllEffect();
		button_returnMenu.setButtonXY(147, 536);
		button_retry.setButtonXY(333, 536);
		System.out.println("getMoneySkill():"+getMoneySkill());
		// Here the mission tier scales only the combo part, before the flat 20 is added. With
		// maxCombo 10 and mission 5: (40+20)/10 = 6 coins.
		getMoney = (int)((maxCombo*2*(STSelectMod.selectMissionIndex/4+1)+20)*getMoneySkill())/10; 
		System.out.println("getExpSkill():"+getExpSkill());
		// Loss experience is a twentieth of the full win amount.
		GameData.getExp+=(maxCombo+60)*getExpSkill()/2.0f/10.0f;//获得经验
		GameData.myMoney+=getMoney;
	}
	private void runCombo() {
		//当前是否正在出现连击
		if(comboNum>1&&isCombo){
			if(comboY<comboW){
				comboY+=scaleSzieX(5.0f);
			}else{
				comboY = comboW;
				isCombo = false;
			}
		}
		if(!isPause){
		if(comboNum>0){
			// The chain breaks once more than 40 tenths (4 s) have passed since comboStartTimer.
			comboUseTimer = ((System.currentTimeMillis()-comboStartTimer))/100;
			if(comboUseTimer>40){
				lossCombo();
			}
		}
		}else{
			startTimer=startTimer+System.currentTimeMillis();
		}
		switch (comboState) {
		case 0:
			// Scale steps through 0.25, 0.5, and so on up to 1.25, so the pop lasts five frames
			// before settling at 1.
			comboScale += 0.25;
			if(comboScale>1.2){
				comboState = 1;
				comboScale = 1;
			}
			break;
		case 1:
			comboBigComboY +=scaleSzieX(5);
			// Fades by 0.1 per frame, about ten frames in all. At zero, all three combo banners
			// are hidden.
			comboAlpha-=0.1f;
			if(comboAlpha<0){
				comboAlpha = 0.0f;
				isShowCombo0=false;
				isShowCombo1=false;
				isShowCombo2=false;
			}
			break;
		} 
	}
	public static void lossCombo() {
		comboNum =0;
		isCombo=false;
		comboY=0;
	}
	private void runPause() {
		// The cat frame advances every 4 frames and wraps.
		if(gameFrame%4==0){
			maoFrame++;
			maoFrame%=maoImg.length;
		}
	}
	
	private void nextMission() {
		System.out.println("STSelectMod.selectMissionIndex:"+STSelectMod.selectMissionIndex);
		// Missions are indexed 0-39; after the last one, play returns to mission selection.
		if(STSelectMod.selectMissionIndex<39){
			STSelectMod.selectMissionIndex++;
			initGame();
		}else{
			setGameState(STSelectMod.class);
		}
	}
	
	private void runSelectCardEffect() {
		if(gameFrame%2==0){
			selectCardEffectFrame ++;
			selectCardEffectFrame %=selectCardEffectImg.length;
		}
	}
	private void runCard() {
		// Card frames advance every 6 frames; each wraps at its own loop length.
		if(gameFrame%6==0){
			for(int i=0;i<picCount;i++){
				cardFrame[i] ++;
				cardFrame[i] %=icons[i].length;
			}
		}
	}
	private void initGame() {
		wujinMissionIndex=0;
		isAddShowUse = true;
		initTraining();
		showUseTimer=0;
		releseOtherShow();
		music_resume();
		isPause = false;
		comboNum = 0;
		Effect.removeAllEffect();
		initMissionTime();
		initReadyGo();
		initFlashCard();
		initZhadan();
		initGamewin();
		showTime=100;
		comboUseTimer = 40;
		showCardIndex=0;
		showCardAlpha=0;
		isEnterMission();
		System.out.println("missIndex:"+STSelectMod.selectMissionIndex);
		readyFrame=0;
		initTrouble();
		for (int i = 0; i < missCardFrame.length; i++) {
			missCardFrame[i]=0;
		}
		iconWidth = 60;
		iconHeight = 54;
		width = iconWidth;
		height = iconHeight;
		iconPx = iconWidth/2;
		iconPy = iconHeight/2;
		// Reset here because each map builder adds a two-cell border to row and col.
		row = 8;
		col = 10;
		cardX = 0;
		cardY = 60;
		// isEnterMission has already run with the previous index. Endless mode then picks a random
		// index below 30 and one of the two builders, and overrides the time with 1200 tenths (120
		// s).
		if(isWujin()){//如果是无尽模式
			STSelectMod.selectMissionIndex = nextInt(30);
			wujinSelect = nextInt(2);
			missionTime = 20*60;
			if(wujinSelect==0){
				initMigonMod();
			}else {
				initMofangMod();
			}
		}else {
			// Missions 0-29 use fixed layouts from Data; later missions fill the whole interior.
			if(STSelectMod.selectMissionIndex<30){
				initMigonMod();
			}else {
				initMofangMod();
			}			
		}
		// Must follow the map builder, whose map it is sized from.
		initShowMission();
		System.out.println("inti 结束???");
	}
	private void isEnterMission() {
		if(STSelectMod.selectModIndex==4){
			state = 4;
			isMissCardComplete = true;
			missionCardIndex =3;
		}else {
			// Levels not yet passed get the intro animation (state 3); passed levels go straight
			// to state 4.
			if(GameData.missionPass[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex]==0){//没有通关的话，会有动画出现，通关的话，没有动画，直接开始
				isShowMissionNextMove = false;
				state = 3;
				missionBoxW = -600;
				isMissCardComplete = false;
				missionCardIndex =0;
			}else {
				state = 4;
				isMissCardComplete = true;
				missionCardIndex =3;
			}
		}
	}
	private void initTraining() {//初始化新教程
		isTraining = false;
		training_falshCardState=0;
	}
	private boolean isWujin() {
		return STSelectMod.selectModIndex==4;
	}
	private void initShowMission() {
		// Sized from map, so this must run after a map builder has built it.
		showCardMoveY = new float[map.length][map[0].length];
		showCardGravity = new float[map.length][map[0].length];
		showCardscaleF = new float[map.length][map[0].length];
		isShowCardscaleF=new boolean[map.length][map[0].length];
		showCardChangeIndex = new int[map.length*map[0].length];
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {
				showCardMoveY[i][j] = -50;
				showCardGravity[i][j] = 10;
				showCardscaleF[i][j]=0;
				isShowCardscaleF[i][j]=false;
			}
		}
		for (int i = 0; i < showCardChangeIndex.length; i++) {
			showCardChangeIndex[i]=i;
		}
		//随机打乱卡片出现的顺序
		int temp[] = new int[showCardChangeIndex.length];
		for (int i = 0; i < temp.length; i++) {
			int mI = nextInt(temp.length-i);
			temp[i]=showCardChangeIndex[mI];
			// Picks from the entries not yet taken, then moves the last untaken entry into the
			// hole. temp ends as a permutation of 0..n-1 with no repeats.
			showCardChangeIndex[mI]= showCardChangeIndex[temp.length-1-i];
		}
		showCardChangeIndex = null;
		showCardChangeIndex=temp;
		showCardMod1Index = 0;
		showCardMod1WaitTimer = 0;
	}
	private void initMofangMod() {
		// Mission 30 gives 25 kinds and mission 39 gives 30.
		picCount = (STSelectMod.selectMissionIndex+1)/2+10;
		if(picCount>30){
			picCount=30;
		}
		randomIcons();
		loadIcons();
		setRandomMission();
	}
	private void randomIcons() {
		int itemCardNum =0;//添加了多少道具卡了。
		int itemGoldNum =0;//添加了多少金币卡
		int tempNum = 0;//总共有多少组卡片
		int temp=0;
		// Adds a one-cell border that stays -1. initGame resets row and col before each build, so
		// they do not keep growing.
		row+=2;
		col+=2;
		map = new int[row][col];
		tishiMap = new int[row][col];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				map[i][j] = -1;
			}
		}
		for(int i=1;i<row-1;i++){
			// The interior is filled in horizontal pairs, so its width (10) must be even. The
			// first two pairs get 0 and the next gets 1. temp then runs from 3 to picCount-1 and
			// wraps to 2, so 2 appears only after the first wrap.
			for(int j=1;j<col-1;j+=2){
				tempNum++;
				if(itemCardNum<2){ System.out.println("添加问号卡");itemCardNum++;map[i][j+1]=map[i][j]=0;temp++;}
				else if(itemGoldNum<1){System.out.println("添加金币卡");itemGoldNum++;map[i][j+1]=map[i][j]=1;
				temp++;}
				else{map[i][j+1]=map[i][j]=temp++;if(temp>=picCount)temp=2;}
			}
		}
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {
				System.out.print(map[i][j]+" | ");
			}
		System.out.println();
		}
		System.out.println("****************************************");
		int tmpX, tmpY, tmpV;
		// Swaps each interior cell with a random interior cell. The border stays -1, and every
		// value keeps an even count.
		for (int y = 1; y < col-1; y++) {
			for (int x = 1; x < row-1; x++) {
				tmpV = map[x][y];
				tmpX = nextInt(row-2)+1;
				tmpY = nextInt(col-2)+1;
				map[x][y] = map[tmpX][tmpY];
				map[tmpX][tmpY] = tmpV;
			}
		}
	}
	private void initGamewin() {
		startIndex=0;
		showCombo=0;
		showMoney=0;
		gameWinState=0;
	}
	private void initZhadan() {
		giftOpenFrame=0;
		isEnterGift=false;
	}
	private void initFlashCard() {
		flashCardRow=-1;
		flashCardCol=-1;
	}
	private void initReadyGo() {
		readyGoState=0;
		readyGoY=50;
		readyGoScale=0.0f;
		readyGoFrame=0;
	}
	private void initMissionTime(){
		// 600 tenths is 60 s, and each time-skill level adds 0.6 s: level 5 gives 630 (63 s).
		missionTime=600+otherTime();
		startTimer = System.currentTimeMillis();
		//获得有游戏开始到现在一共多长时间
		useTimer = (System.currentTimeMillis()-startTimer)/100;
	}
	private int otherTime() {			
		return GameData.skill_timeLevel==0?0:(GameData.skill_timeLevel*6);
	}
	private void initMigonMod() {
		int iconNum=0;
		int selectIconIndex;
		if(!isWujin()){
			selectIconIndex = STSelectMod.selectModIndex;
		}else {
			selectIconIndex = nextInt(4);
		}
		switch (selectIconIndex) {
		case 0:
			iconData = Data.iconMap_bg0[STSelectMod.selectMissionIndex];
			break;
		case 1:
			iconData = Data.iconMap_bg1[STSelectMod.selectMissionIndex];
			break;
		case 2:
			iconData = Data.iconMap_bg2[STSelectMod.selectMissionIndex];
			break;
		case 3:
			iconData = Data.iconMap_bg3[STSelectMod.selectMissionIndex];
			break;
		}
		for (int i = 0; i < iconData.length; i++) {
			for (int j = 0; j < iconData[i].length; j++) {
				if(iconData[i][j] == 1){
					iconNum++;
				}
			}
		}
		System.out.println("本关有："+iconNum+"张卡片.");//有多少张卡片
		// Mission 0 gives 5 kinds; the count is capped at 30.
		picCount = STSelectMod.selectMissionIndex+5;
		if(picCount>30){
			picCount=30;
		}
		System.out.println("除去2对问号外选择:"+picCount+"种。");
		randomMigongIcons();
		loadIcons();
		setRandomMission();
	}
	private void setRandomMission() {//选择图片当做要消除的任务。
		// Rejection sampling needs at least three distinct non-empty values on the map; otherwise
		// one of these loops never ends.
		missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];//选择三张，不能选择空位或者相同的图片
		while (missCardMap[0]==-1) {
			missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[0] = icons[missCardMap[0]];
		
		missCardMap[1] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[1]==missCardMap[0]||missCardMap[1]==-1) {
			missCardMap[1] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[1] = icons[missCardMap[1]];
		
		missCardMap[2] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[2]==missCardMap[0]||missCardMap[2]==missCardMap[1]||missCardMap[2]==-1) {
			missCardMap[2] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[2] = icons[missCardMap[2]];
		
	}
	/**
	 * 加载图片资源
	 */
	private void loadIcons() {
		
		cardFrame = new int[picCount];
		icons = new int[picCount][];
		int data[][]=selectCardType();
		for (int i = 0; i < picCount; i++) {
			// Each icon shows its first image for 2-9 frames, then its second for 2-9. Loop
			// lengths therefore range from 4 to 18, and cards drift out of step.
			int state0Frame = nextInt(8)+2;
			int state1Frame = nextInt(8)+2;
			icons[i] = new int[state0Frame+state1Frame];
			for (int j = 0; j < state0Frame; j++) {
				icons[i][j] = data[i][0];
			}
			for (int j = state0Frame; j < state0Frame+state1Frame; j++) {
				icons[i][j] = data[i][1];
			}
		}
		
	}
	private int[][] selectCardType() {
		int data[][]=null;
		int selectTypeIndex;
		if(!isWujin()){
			selectTypeIndex = STSelectMod.selectModIndex;
		}else {
			// In endless mode this draw is separate from the one in initMigonMod, so layout and
			// card art can come from different sets.
			selectTypeIndex = nextInt(4);
		}
		switch (selectTypeIndex) {
		case 0:
			data=cardDongwuImg;
			break;
		case 1:
			data=cardGuosuImg;
			break;
		case 2:
			data=cardTianyuanAll;
			break;
		case 3:
			data=cardShenhaiImg;
			break;
		}
		return data;
	}
	private void randomMigongIcons() {
		int itemCardNum =0;//添加了多少道具卡了。
		int itemGoldNum =0;//添加了多少金币卡
		int tempNum = 0;
		//总共有多少组卡片
		int temp=0;
		row+=2;
		col+=2;
		map = new int[row][col];
		tishiMap = new int[row][col];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				map[i][j] = -1;
			}
		}
		int mapTemp[][] = getArr_j_i(iconData);//行列转置
		for(int i=1;i<row-1;i++){
			for(int j=1;j<col-1;j++){
				// Skips cells already filled as the partner of an earlier card, so each pass fills
				// exactly two cells.
				if(mapTemp[i][j]==1&&map[i][j]==-1){
					tempNum++;//有多少组卡片
					if(itemCardNum<2){ System.out.println("添加问号卡");itemCardNum++;map[i][j]=0;temp++;}
					else if(itemGoldNum<1){System.out.println("添加金币卡");
					itemGoldNum++;
					map[i][j]=1;temp++;}
					else{
						map[i][j]=temp++;
						if(temp>=picCount)
						temp=2;}
					//随机找一个空位放入配对的卡片
					int tempI = nextInt(9);
					int tempJ = nextInt(12);
					// The pair goes to a random marked cell that is still empty. The layout needs
					// an even number of marked cells, or the last card finds no free partner and
					// this loop never ends.
					while((tempI==i&&tempJ==j)||mapTemp[tempI][tempJ]==0||map[tempI][tempJ]!=-1){
						tempI = nextInt(9);
						tempJ = nextInt(12);
					}
					System.out.println("temp:"+temp);
					map[tempI][tempJ]=map[i][j];
					}
				}
			}
		System.out.println("一共有:"+tempNum+"组卡片。");
		}
	private int [][] getArr_j_i(int[][] arr){
		// An r-by-c array becomes c-by-r; arr must be rectangular and non-empty.
		int temp[][] = new int[arr[0].length][arr.length];
		for (int i = 0; i < temp.length; i++) {
			for (int j = 0; j < temp[i].length; j++) {
				temp[i][j] = arr[j][i];
			}
		}
		return temp;
	}
	
	
	private void initTrouble() {
		isTroubleMoveItem=false;
		isTroubleLinkline =false;
		isTroubleTouchColor =false;
		isTroubleNumble =false;
		isTroubleMoveCheck =false;
		isTroubleQiqiu =false;
	}
	@Override
	public void draw(GL10 gl) {
		// Effects are drawn after the state, so they appear over every screen.
		synchronized (this) {
			drawFrame++;
			switch (state) {
			case 0:
				drawPlay();
				break;
			case 3:
				drawShowMission();
				break;
			case 1:
				drawGameWin();
				break;
			case 2:
				drawGameLoss();
				break;
			case 4:
				drawShowMission();
				break;
			case 5:
				drawShowCard();
				break;
			case 6:
				drawZhadan();
				break;
			case 7:
				drawLevelUp();
				break;	
			case 8:
				drawShop(gl);
				break;						
			case 9:
				drawSkillUp(gl);
				break;			
			}
			Effect.draw();
		}
	}
	private void drawSkillUp(GL10 gl) {
		if(isTraining){
			// Greys the skill screen behind the tutorial, then restores the colour before the
			// tutorial is drawn.
			drawGLcolor(0.6f,0.6f, 0.6f, 1.0f);
			stSkill.draw(gl);
			glClearColor();
			drawTraining();
		}else{
			stSkill.draw(gl);
		}
	}
	

}
