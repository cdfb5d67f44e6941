/*
 * An abstract base for moving map elements. It holds position, size, hit box, hit points and speed
 * values, plus the world gravity constants that are scaled once when the class loads. Subclasses
 * step movement with run(), runGravityUD() and runSpeed(), and switch animations with setState().
 */
package wt.framework.element;

import android.graphics.Bitmap;

import wt.framework.tool.Tools;

public abstract class Role extends Tools implements MapElement{
	protected boolean isTreadAdo;
	protected boolean isHighAdo;
	protected boolean isWin;
	protected int wudiTimer;
	private float moveXSpeed;
	private int jumpNum;
	private float moveSpeed;
	public static final float SPEED_UD = scaleSzieY(5f);
	protected float gravityUD;
	protected float gravityLR;
	public static final float SUPER_JUMP_POWER = -scaleSzieY(35f);
	protected int state;
	protected float jumpPower;
	protected float speed,normalSpeed;
	public float w,h;
	public float x,y;
	public float mx,my;
	
	public int ap;
	public int hp;
	protected float maxHp;
	
	private int mifanNum;
	protected int slowTimer;
	protected int fastRunTimer;
	protected float maxSpeed;
	
	public static final float WORLD_G_UD = scaleSzieY(.7f);
	public static final float WORLD_G_LR = scaleSzieY(1f);

	protected int aniFrame;
	private boolean isDirLeft;
	private int mod;
	private boolean isHaveHufu;
	protected float doubleSpeed;
	public float treadX, treadY;
	public boolean isTread;
	public float hitX;
	public float hitY;
	public float hitW;
	public float hitH;
	protected float adornmentH;
	protected float hitPosLX;
	protected float hitPosRX;
	protected float adornmentHitY;
	public byte type;
	
	public Role() {
		
	}
	/**
	 * w and h come from the bitmap's pixel size.
	 */
	public Role(Bitmap myImg,float hitposLX,float hitposRX) {
		this.w = myImg.getWidth();
		this.h = myImg.getHeight();
	}
	public void init(){
		//指定不一样的
	}
	
	/**
	 * The hit box starts hitPosRX to the right of x and is centred vertically on y; the current
	 * speed is copied into moveSpeed.
	 */
	protected void run() {
		hitX = x + hitPosRX;
		hitY = y - hitH/2f;
		moveSpeed = speed;
	}

	/**
	 * Resetting aniFrame makes each new state start its animation at the first frame.
	 */
	public void setState(int state) {
		aniFrame = 0;
		this.state = state;
	}
	public void setXY(float x,float y){
		this.x = x;
		this.y = y;
	}
	public float moveSpeed() {
		return moveSpeed;
	}

	public float getH() {
		return h;
	}

	public void setMod(int mod) {
		this.mod = mod;
	}
	public float getSpeed() {
		return speed;
	}

	/**
	 * Vertical velocity builds up across calls. Starting from 0, three calls move y by 1, 2 and 3
	 * times WORLD_G_UD.
	 */
	protected void runGravityUD() {
		gravityUD += WORLD_G_UD;
		y += gravityUD;
	}
	protected void flyHit(){};
	/**
	 * Speed rises by WORLD_G_LR per call while it is below maxSpeed, so the last step can pass
	 * maxSpeed by less than one step.
	 */
	protected void runSpeed(){
		if(speed < maxSpeed){
			speed += WORLD_G_LR;
		}
	}
	

	@Override
	public void drawElement() {
	}
	public void setWin() {
		isWin = true;
	}
	protected void setWH(int id) {
		Bitmap tempImg = getMyImage(id);
		this.w = tempImg.getWidth();
		this.h = tempImg.getHeight();
	}
	
	@Override
	public boolean isFly() {
		return false;
	}
	@Override
	public float drawY() {
		return y;
	}
}
