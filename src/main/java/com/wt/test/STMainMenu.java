/*
 * Runs the title screen. On a first launch it shows role selection, where the tapped character
 * slides in and then animates; otherwise it shows the main menu with start, more, help, about and
 * sound buttons. The field state drives run(), which advances positions and frame counters, and
 * draw(), which renders from the same fields, while onTouch routes taps by state. After the role
 * is confirmed, firstRunOverColor counts down to 0. The menu then scrolls up by lowering menuY
 * until it reaches −854, and control passes to the main-menu state. The chosen role and the
 * first-run flag live in GameData and are saved on confirmation.
 */
package com.wt.test;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.GameState;
import wt.framework.tool.MyTexturesRegion;

public class STMainMenu extends GameState{
	//state
	public static final byte STATE_FIRSTRUN = 0;
	public static final byte STATE_MAINMENU = 1;
	public static final byte STATE_FIRSTRUN_OVER = 2;
	public static final byte STATE_FIRSTRUN_MOVEUP = 3;
	/**
	 * The flow is FIRSTRUN, then FIRSTRUN_OVER after the confirm tap, then FIRSTRUN_MOVEUP once
	 * the colour reaches 0, then MAINMENU once menuY passes −854; a returning player starts in
	 * MAINMENU through enterMenu.
	 */
	private byte state;
	//bg
	private int []bgImg = {ImageName.IMG_通用背景01,ImageName.IMG_通用背景02};
	
	//firstRun
	private byte firstRunState;
	/**
	 * These mark which role is highlighted on the first-run screen; setSelectRole maps SELECTGG to
	 * role 0 and any other value to role 1.
	 */
	private static final byte FIRSTRUN_SELECTGG = 0;
	private static final byte FIRSTRUN_SELECTMM = 1;
	private int bgFrame;
	private int selectRoleFrame;
	/**
	 * The sliding character's position is used twice: on the first-run screen it slides to x 240
	 * from 0 or 480, and enterMenu resets it for the main-menu entry slide.
	 */
	private float roleX , roleY;
	private byte selectRoleState;
	private static final byte SELECTROLE_RUN = 0;
	private static final byte SELECTROLE_STOP = 1;
	private int[] mainMenuBgImg = {ImageName.IMG_开机01,ImageName.IMG_开机02};
	/**
	 * Menu pieces are drawn at menuY + 854, so 0 places the menu one screen below and −854 places
	 * it in its final position.
	 */
	private float menuY;
	private float logoMoveY;
	private float roleMoveY;
	private boolean isMoveUp;
	/**
	 * This is true while the chosen role slides into the main menu; initOpengles sets it and
	 * runMenu clears it when the role reaches x 240.
	 */
	private boolean isRoleEnter;
	private int mainMenuLogoFrame;
	private boolean isName_萌宠 = false;
	private int[] mainMenuLogoImg_萌宠 = {ImageName.IMG_萌宠连连看0001,ImageName.IMG_萌宠连连看0002};
	private int[] mainMenuLogoImg_old = {ImageName.IMG_LOGO0001,ImageName.IMG_LOGO0002,ImageName.IMG_LOGO0003,ImageName.IMG_LOGO0004,ImageName.IMG_LOGO0005};
	private int mainMenBGFrame;
	private int[] selectMMImg = {ImageName.IMG_MM01,ImageName.IMG_MM02};
	private int[] selectGGImg = {ImageName.IMG_GG01,ImageName.IMG_GG02};
	/**
	 * This value is passed to drawGLcolor during the confirm transition and counts down from 1.0
	 * by 0.05 per frame.
	 */
	private float firstRunOverColor;
	/**
	 * The rotation of the glow behind the highlighted role rises by one on each draw and stays
	 * within 0 to 359.
	 */
	private int flashAngle;
	
	public STMainMenu(){

		// A firstRun value of 1 means no role has been chosen yet; setSelectRole sets it to 0 and
		// saves it.
		if(GameData.firstRun == 1){
			state = STATE_FIRSTRUN;
			selectGGinit();
			firstRunOverColor = 1.0f;
		}else{
			enterMenu();
		}
		music_play(R.raw.start, true);
		initSound();
	}

	/**
	 * Every effect is loaded up front so it can later be played by resource id, as touchMenu does
	 * with sound_queding.
	 */
	private void initSound() {
		sound_load(R.raw.readygo);
		sound_load(R.raw.sound_1xing);
		sound_load(R.raw.sound_2xing);
		sound_load(R.raw.sound_chongpai);
		sound_load(R.raw.sound_daqi);
		sound_load(R.raw.sound_fangda);
		sound_load(R.raw.sound_geili);
		sound_load(R.raw.sound_god);
		sound_load(R.raw.sound_guileibianselianxian);
		sound_load(R.raw.sound_huandaoju);
		sound_load(R.raw.sound_huodewanju);
		sound_load(R.raw.sound_kailihe);
		sound_load(R.raw.sound_maidaoju_wanju);
		sound_load(R.raw.sound_qiqiubao);
		sound_load(R.raw.sound_queding);
		sound_load(R.raw.sound_sanxing);
		sound_load(R.raw.sound_shengli);
		sound_load(R.raw.sound_shibai);
		sound_load(R.raw.sound_touchnum);
		sound_load(R.raw.sound_wanchengrenwu);
		sound_load(R.raw.sound_xiaochu);
		sound_load(R.raw.sound_xuanzhong);
		sound_load(R.raw.sound_yongshijian);
		sound_load(R.raw.sound_zhadan);
		sound_load(R.raw.sound_zhenbang);
	}
	
	/**
	 * GG starts at the left edge; runSelectGG moves it 36 right and 20 down per frame, so after 7
	 * frames it stops at x 240, y 310.
	 */
	private void selectGGinit(){
		firstRunState = FIRSTRUN_SELECTGG;
		selectRoleState = SELECTROLE_RUN;
		roleX = 0;
		roleY = 170;
	}
	
	/**
	 * MM starts at x 480 and moves 36 left per frame (480 − 7·36 = 228), so it is clamped to 240
	 * after 7 frames.
	 */
	private void selectMMinit(){
		firstRunState = FIRSTRUN_SELECTMM;
		selectRoleState = SELECTROLE_RUN;
		roleX = 480;
		roleY = 170;
	}
	
	/**
	 * In FIRSTRUN_MOVEUP the first-run screen is drawn first and the menu over it; both follow
	 * menuY, so they scroll up together.
	 */
	@Override
	public void draw(GL10 gl) {
		switch (state) {
		case STATE_FIRSTRUN:	
			drawFirstRun();
			break;
		case STATE_MAINMENU:
			drawMenu();
			break;	
		case STATE_FIRSTRUN_OVER:
			drawFirstRunOver();
			break;
		case STATE_FIRSTRUN_MOVEUP:
			drawFirstRunOver();
			drawMenu();
			break;
		}
	}

	/**
	 * Once menuY is −854 the offset menuY + 854 is 0, so every element sits at its bare
	 * coordinate, for example the start button at y 615.
	 */
	private void drawMenu() {
		drawTextures(getMyTextures(mainMenuBgImg[mainMenBGFrame]), 0,menuY+854, 20);
		drawGameName();
		switch (GameData.selectRole) {
		case 0:
			// During the entry slide the role is drawn at roleX, roleY; while scrolling, a sliding
			// role is not drawn at all, and only the idle form appears.
			if(isRoleEnter == false){
				drawTextures(getMyTextures(selectGGImg[selectRoleFrame]), 260,284+menuY+854+roleMoveY,17);
			}else{
				if(state != STATE_FIRSTRUN_MOVEUP){
					drawTextures(getMyTextures(ImageName.IMG_GG03), roleX,roleY,3);
				}
			}
			break;
		case 1:
			if(isRoleEnter == false){
				drawTextures(getMyTextures(selectMMImg[selectRoleFrame]), 260,284+menuY+854+roleMoveY,17);
			}else{
				if(state != STATE_FIRSTRUN_MOVEUP){
					drawTextures(getMyTextures(ImageName.IMG_MM03), roleX,roleY,3);
				}
			}
			break;
		}
		// The signpost carries a second 854 offset, so in the final position it lands at y 854.
		drawTextures(getMyTextures(ImageName.IMG_指路牌), 13,menuY+854+854,36);
		if(isSoundON()){
			drawTextures(getMyTextures(ImageName.IMG_声音), 415,592+menuY+854,3);
		}else{
			drawTextures(getMyTextures(ImageName.IMG_静音), 415,592+menuY+854,3);
		}
		drawTextures(getMyTextures(ImageName.IMG_关于), 415,693+menuY+854,3);
		drawTextures(getMyTextures(ImageName.IMG_帮助), 415,797+menuY+854,3);
		drawTextures(getMyTextures(ImageName.IMG_开始游戏02), 27,615+menuY+854,20);
		drawTextures(getMyTextures(ImageName.IMG_更多01), 63,716+menuY+854,20);
	}

	private void drawGameName() {
		if(isName_萌宠){
			drawTextures(getMyTextures(mainMenuLogoImg_萌宠[mainMenuLogoFrame]), 240,24+menuY+854+logoMoveY,17);
		}else{
			drawTextures(getMyTextures(mainMenuLogoImg_old[mainMenuLogoFrame]), 240,24+menuY+854+logoMoveY,17);	
		}
	}

	/**
	 * The layout matches drawFirstRun, but the background follows menuY so it scrolls away with
	 * the menu. drawGLcolor is set after the background, before the title, roles and buttons, and
	 * glClearColor is called once they are drawn.
	 */
	private void drawFirstRunOver() {
		drawTextures(getMyTextures(bgImg[bgFrame]), 0,0+menuY,20);
		drawGLcolor(firstRunOverColor, firstRunOverColor, firstRunOverColor, firstRunOverColor);
		drawTextures(getMyTextures(ImageName.IMG_标题), 240,45,17);
		MyTexturesRegion mtr;
		switch( firstRunState ){
		case FIRSTRUN_SELECTGG:	//selectGG
			drawSelectGG();
			mtr = getMyTextures(ImageName.IMG_旋转光晕);
			// The glow is drawn before the two role icons so the icons appear on top of it.
			drawTextures(mtr, 147, 607, mtr.getWidth_H(), mtr.getHeight_H(), flashAngle,3);
			flashAngle++;
			flashAngle %= 360;
			
			drawTextures(getMyTextures(ImageName.IMG_男01), 147,607,3);
			drawTextures(getMyTextures(ImageName.IMG_女02), 335,607,3);
			break;
		case FIRSTRUN_SELECTMM:	//selectMM
			drawSelectMM();
			//旋转的闪光
			mtr = getMyTextures(ImageName.IMG_旋转光晕);
			drawTextures(mtr, 335, 607, mtr.getWidth_H(), mtr.getHeight_H(), flashAngle,3);
			flashAngle++;
			flashAngle %= 360;
			
			drawTextures(getMyTextures(ImageName.IMG_男02), 147,607,3);
			drawTextures(getMyTextures(ImageName.IMG_女01), 335,607,3);
			break;
		}
		drawTextures(getMyTextures(ImageName.IMG_确定), 240,761,3);
		glClearColor();
	}

	/**
	 * The highlighted role is drawn moving or idle, then both role icons, whose images swap
	 * between the two cases, with a rotating glow under the highlighted side.
	 */
	private void drawFirstRun() {
		drawTextures(getMyTextures(bgImg[bgFrame]), 0,0,20);
		
		drawTextures(getMyTextures(ImageName.IMG_标题), 240,45,17);
		MyTexturesRegion mtr;
		switch( firstRunState ){
		case FIRSTRUN_SELECTGG:	//selectGG
			drawSelectGG();
			//旋转的闪光
			mtr = getMyTextures(ImageName.IMG_旋转光晕);
			drawTextures(mtr, 147, 607, mtr.getWidth_H(), mtr.getHeight_H(), flashAngle,3);
			flashAngle++;
			flashAngle %= 360;
			
			drawTextures(getMyTextures(ImageName.IMG_男01), 147,607,3);
			drawTextures(getMyTextures(ImageName.IMG_女02), 335,607,3);
			break;
		case FIRSTRUN_SELECTMM:	//selectMM
			drawSelectMM();
			//旋转的闪光
			mtr = getMyTextures(ImageName.IMG_旋转光晕);
			drawTextures(mtr, 335, 607, mtr.getWidth_H(), mtr.getHeight_H(), flashAngle,3);
			flashAngle++;
			flashAngle %= 360;
			
			drawTextures(getMyTextures(ImageName.IMG_男02), 147,607,3);
			drawTextures(getMyTextures(ImageName.IMG_女01), 335,607,3);
			break;
		}
		drawTextures(getMyTextures(ImageName.IMG_确定), 240,761,3);
	}

	/**
	 * A fixed image is shown while the role slides, and the two-frame animation indexed by
	 * selectRoleFrame once it stops.
	 */
	private void drawSelectMM() {
		switch( selectRoleState ){
		case SELECTROLE_STOP:
			drawSelectMMStop();
			break;
		case SELECTROLE_RUN:
			drawTextures(getMyTextures(ImageName.IMG_MM03), roleX,roleY,3);
			break;
		}
	}

	private void drawSelectMMStop() {
		drawTextures(getMyTextures(selectMMImg[selectRoleFrame]), roleX,roleY,3);
	}

	private void drawSelectGG() {
		switch( selectRoleState ){
		case SELECTROLE_STOP:
			drawSelectGGStop();
			break;
		case SELECTROLE_RUN:
			drawTextures(getMyTextures(ImageName.IMG_GG03), roleX,roleY,3);
			break;
		}
	}
	
	private void drawSelectGGStop() {
		drawTextures(getMyTextures(selectGGImg[selectRoleFrame]), roleX,roleY,3);
	}

	/**
	 * Only the two interactive states accept input; taps during FIRSTRUN_OVER and FIRSTRUN_MOVEUP
	 * are ignored.
	 */
	@Override
	public void onTouch(int type, float x, float y, long downTime, long eventTime, int pointCount, int touchIndex) {
		switch(state){
		case STATE_FIRSTRUN:
			touchFirstRun(type,x,y);
			break;
		case STATE_MAINMENU:
			touchMenu(type,x,y);
			break;
		}
	}
	
	/**
	 * Back calls wt_exit, and true is returned for every key code, so every key press counts as
	 * handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			wt_exit();
			break;
		}
		return true;
	}
	
	/**
	 * Each button is a circle in design coordinates, scaled by scaleSzieX and scaleSzieY, and the
	 * first circle containing the touch wins. For example, a touch within scaled 60 of (101, 633)
	 * starts the game. Only ACTION_DOWN reacts.
	 */
	private void touchMenu(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if(Math.hypot(x-scaleSzieX(101), y-scaleSzieY(633)) < scaleSzieX(60)){
				touchStartDown();
				sound_play(R.raw.sound_queding);
			}else if(Math.hypot(x-scaleSzieX(105), y-scaleSzieY(740)) < scaleSzieX(50)){
				MyActivity.myActivity.openHttp();
			}else if(Math.hypot(x-scaleSzieX(418), y-scaleSzieY(797)) < scaleSzieX(50)){
				setGameState(STHelp.class);
			}else if(Math.hypot(x-scaleSzieX(415), y-scaleSzieY(592+menuY+854)) < scaleSzieX(50)){
				openSound(!isSoundON());
			}else if(Math.hypot(x-scaleSzieX(418), y-scaleSzieY(695)) < scaleSzieX(50)){
				setGameState(STAbout.class);
			}
			break;
		}
	
	}
	
	/**
	 * This formatter yields the local day of the month, 1 to 31, which is compared with
	 * GameData.lastLoginDay.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat("dd");
	private void touchStartDown() {
		Date curDate = new Date(System.currentTimeMillis());
		int thisDay = Integer.parseInt(formatter.format(curDate));
		boolean isNextDay = false;
		// 以天为单位比较本次与上次登录
		int nowTime = (int) (System.currentTimeMillis()/(1000*3600*24));
		System.out.println("nowTime:"+nowTime);
		int useTime = nowTime - GameData.lastLoginTime;
		System.out.println("useTime:"+useTime);
		if(useTime == 1 || GameData.lastLoginTime == 0){
			isNextDay = true;
		}
		// STLogin opens when the day of the month differs from that of the last claim. Every
		// other path goes straight to STSelectMod.
		if(thisDay != GameData.lastLoginDay){
			// For example, lastLoginTime 100 with nowTime 103 gives useTime 3, so loginDay is
			// reset to 0 and saved before STLogin opens; with nowTime 101 it is kept.
			if(isNextDay){
			}else{
				GameData.loginDay = 0;
				GameData.saveData();
			}
			setGameState(STLogin.class);
			return;
		}
		setGameState(STSelectMod.class);
	}

	/**
	 * Tapping the role that is already highlighted does nothing, so its slide does not restart;
	 * the confirm circle at (240, 761) stores the role and starts the transition.
	 */
	private void touchFirstRun(int type, float x, float y) {
		switch( type ){
		case MotionEvent.ACTION_DOWN:
			if(Math.hypot( x - scaleSzieX(147) , y - scaleSzieY(607) ) < scaleSzieX(35)){
				if(firstRunState != FIRSTRUN_SELECTGG){
					selectGGinit();
				}
			}else if(Math.hypot( x - scaleSzieX(335) , y - scaleSzieY(607) ) < scaleSzieX(35)){
				if(firstRunState != FIRSTRUN_SELECTMM){
					firstRunState = FIRSTRUN_SELECTMM;
					selectMMinit();
				}
			}else if(Math.hypot( x - scaleSzieX(240) , y - scaleSzieY(761) ) < scaleSzieX(35)){
				state = STATE_FIRSTRUN_OVER;
				setSelectRole();
			}
			break;
		}
	}
	
	/**
	 * Because firstRun is cleared and saved, later constructions go straight to enterMenu.
	 */
	private void setSelectRole() {
		switch( firstRunState ){
		case FIRSTRUN_SELECTGG:	//selectGG
			GameData.selectRole = 0;
			break;
		default:	//selectMM
			GameData.selectRole = 1;
			break;
		}
		
		GameData.firstRun=0;
		GameData.saveData();
	}

	/**
	 * This starts the main-menu entry slide; runMenu moves the role from where enterMenu put it
	 * until x reaches 240.
	 */
	@Override
	protected void initOpengles() {
		isRoleEnter = true;
	}

	/**
	 * runBg cycles the background every 4th frame in the first-run states only; in the main menu,
	 * runMenu cycles its own background.
	 */
	@Override
	protected void run() {
		
		switch( state ){
		case STATE_FIRSTRUN:	//首次运行
			runBg();
			runFirstRun();
			break;
		case STATE_MAINMENU:
			runMenu();
			break;
		case STATE_FIRSTRUN_OVER:
			runBg();
			runFirstrunOver();
			break;
		case STATE_FIRSTRUN_MOVEUP:
			runBg();
			runFirstRunMoveUp();
			break;
		}
	}

	/**
	 * Each frame lowers menuY by scaleSzieY(20); once it drops below −854, enterMenu snaps it to
	 * exactly −854.
	 */
	private void runFirstRunMoveUp() {
		menuY -= scaleSzieY(20);
		if(menuY < - 870 + 16){
			enterMenu();
		}
	}
	
	/**
	 * Role 0 starts at the left edge and role 1 at the right, both at y 350; runMenu moves the
	 * role 36 across and 20 down per frame, reaching x 240, y 490 after 7 frames.
	 */
	private void enterMenu() {
		menuY = -870 + 16;
		state = STATE_MAINMENU;
		switch (GameData.selectRole) {
		case 0:
			roleX = 0;
			roleY = 350;
			break;
		case 1:
			roleX = 480;
			roleY = 350;
			break;
		}
	}

	/**
	 * Background and role frames advance on every 6th gameFrame and logo frames on every 4th, each
	 * wrapping at its array length or 2.
	 */
	private void runMenu() {
		if(gameFrame % 6 == 0){
			mainMenBGFrame++;
			mainMenBGFrame %= mainMenuBgImg.length;
			selectRoleFrame++;
			selectRoleFrame %= 2;
		}
		if(gameFrame % 4 == 0){
			mainMenuLogoFrame++;
			if(isName_萌宠){
				mainMenuLogoFrame %= mainMenuLogoImg_萌宠.length;
			}else{
				mainMenuLogoFrame %= mainMenuLogoImg_old.length;
			}
		}
		
		if(isRoleEnter){
			switch (GameData.selectRole) {
			case 0:
				roleX += 36F;
				roleY += 20f;
				if(roleX >= 240){
					roleX = 240;
					isRoleEnter = false;
				}
				break;
			case 1:
				roleX -= 36f;
				roleY += 20f;
				if(roleX <= 240){
					roleX = 240;
					isRoleEnter = false;
				}
				break;
			}
		}else{
			runGGMMMove();
		}
	}
	
	/**
	 * The logo and role bob in opposite directions at 0.5 per frame; logoMoveY swings between 0.5
	 * and −20.5, taking 42 steps each way for an 84-frame cycle.
	 */
	private void runGGMMMove(){
		if(isMoveUp){
			logoMoveY -= 0.5;
			roleMoveY += 0.5;
			if(logoMoveY < -20f){
				isMoveUp = false;
			}
		}else{
			logoMoveY += 0.5;
			roleMoveY -= 0.5;
			if(logoMoveY > 0){
				isMoveUp = true;
			}
		}
	}
	
	/**
	 * Starting from 1.0 in steps of 0.05, the value drops below 0 after about 20 to 21 frames
	 * depending on float rounding. It is then clamped, and the scroll starts from menuY 0.
	 */
	private void runFirstrunOver() {
		firstRunOverColor -= 0.05;
		if(firstRunOverColor < 0){
			firstRunOverColor = 0;
			state = STATE_FIRSTRUN_MOVEUP;
			menuY = 0;
		}
		
		
	}
	
	/**
	 * Roles animate only while firstRun is still 1, which setSelectRole clears.
	 */
	private void runFirstRun() {
		if(GameData.firstRun == 1){	//首次运行
			switch( firstRunState ){
			case FIRSTRUN_SELECTGG:	//selectGG
				runSelectGG();
				break;
			case FIRSTRUN_SELECTMM:	//selectMM
				runSelectMM();
				break;
			}			
		}
	}
	
	private void runSelectMM() {
		switch( selectRoleState ){
		case SELECTROLE_RUN:
			roleX -= 36F;
			roleY += 20f;
			if(roleX <= 240){
				roleX = 240;
				selectRoleState = SELECTROLE_STOP;
			}
			break;
		case SELECTROLE_STOP:
			// Once the role stops, its image toggles every 6th frame; both role arrays hold two
			// images.
			if(gameFrame % 6 == 0){
				selectRoleFrame ++;
				selectRoleFrame %= selectGGImg.length;
			}
			break;
		}
	}

	private void runSelectGG() {
		switch( selectRoleState ){
		case SELECTROLE_RUN:
			roleX += 36F;
			roleY += 20f;
			if(roleX >= 240){
				roleX = 240;
				selectRoleState = SELECTROLE_STOP;
			}
			break;
		case SELECTROLE_STOP:
			if(gameFrame % 6 == 0){
				selectRoleFrame ++;
				selectRoleFrame %= selectGGImg.length;
			}
			break;
		}
	}

	private void runBg() {
		if(gameFrame % 4 == 0){
			bgFrame++;
			bgFrame %= bgImg.length;
		}
	}

}
