/*
 * Tracks horizontal paging by touch. onTouch drags the offset sx and, on release, starts a snap;
 * run, called once per frame, moves sx by speed until it settles on a page boundary and stops.
 * Pages are moveDistance wide, and sx is 0 at the first page and -moveIndexLen * moveDistance at
 * the last.
 */
package wt.framework.tool;

import android.view.MotionEvent;

public class SlidingOperation {
	public static final byte MST_STOP = 0;
	public static final byte MST_SLOWMOVE = 1;
	public static final byte MST_MOVE = 2;
	public static final byte MST_FASTMOVE = 3;
	public static final byte MST_BACK = 4;
	float touchDownX;
	byte moveState;
	float lastx;
	int moveIndex;// 当前所在多张图向前索引（相对当前显示图）
	public int moveIndexLen;// 滚动方向长度
	float moveDistance;
	float speed;
	public float sx;// 水平滚动
	public float sy;// 垂直滚动

	/**
	 * Stores the last page index, so a count of 5 gives 4.
	 */
	public void setMoveIndexLen(int len) {
		this.moveIndexLen = len - 1;
	}

	public void setMoveState(byte state) {
		moveState = state;
	}

	public static SlidingOperation getSo() {
		return new SlidingOperation();
	}

	public void run() {
		switch (moveState) {
		case MST_MOVE: {// 移动
			// Only the part of the drag past whole pages decides the direction. With moveDistance
			// 300, a drag of 120 to the left is at least 100 (a third of a page), so sx moves on
			// to lastx - 300 and moveIndex rises.
			float tempx = Math.abs(sx - lastx);
			if (tempx > moveDistance) {
				tempx = tempx % moveDistance;
			}
			if (tempx < moveDistance / 3.0) {// 弹回
				float temp = (int) (Math.abs(sx - lastx) / moveDistance);
				temp = temp * moveDistance;
				if (sx - lastx > 0) {
					sx = sx - speed;
					if (sx < lastx + temp) {
						sx = lastx + temp;
						setMoveState(MST_STOP);
					}
				} else if (sx - lastx < 0) {
					sx = sx + speed;
					if (sx > lastx - temp) {
						sx = lastx - temp;
						setMoveState(MST_STOP);
					}
				}
			} else if (tempx >= moveDistance / 3.0f) {
				float temp = (int) (Math.abs(sx - lastx) / moveDistance);
				temp = (temp + 1) * moveDistance;
				if (sx - lastx > 0) {
					sx = sx + speed;
					if (sx > lastx + temp) {
						sx = lastx + temp;
						if (moveIndex > 0)
							moveIndex--;
						setMoveState(MST_STOP);
					}
				} else if (sx - lastx < 0) {
					sx = sx - speed;
					if (sx < lastx - temp) {
						sx = lastx - temp;
						if (moveIndex < moveIndexLen)
							moveIndex++;
						setMoveState(MST_STOP);
					}
				}
			}
			runSpeed();
		}
			break;
		case MST_BACK:
			if (sx > 0) {
				sx = sx - speed;
				if (sx < 0) {
					sx = 0;
					setMoveState(MST_STOP);
				}
			}
			if (sx < -moveIndexLen * moveDistance) {
				sx = sx + speed;
				if (sx > -moveIndexLen * moveDistance) {
					sx = -moveIndexLen * moveDistance;
					setMoveState(MST_STOP);
				}
			}
			runSpeed();
			break;
		}

	}

	public void setMoveDistance(float moveDistance) {
		this.moveDistance = moveDistance;
	}

	public void setSpeed(float distance) {
		// speed starts as a tenth of the distance, and runSpeed then lowers it by 1 per frame
		// while it is above 10.
		speed = distance / 10;
	}

	public void runSpeed() {
		if (speed > 10)
			speed = speed - 1;
	}

	public void onTouch(int action, float x, float y) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// touchDownX 0 means no touch is in progress; lastx is captured only when a new touch
			// starts while the view is stopped.
			if (touchDownX == 0 && moveState == MST_STOP) {
				lastx = sx;
			}
			touchDownX = x - sx;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchDownX != 0) {
				sx=x - touchDownX;
			}
			break;
		case MotionEvent.ACTION_UP:
			float tempx = Math.abs(sx - lastx);
			if (tempx > moveDistance) {
				tempx = tempx % moveDistance;
			}
			if (tempx != 0 && touchDownX != 0) {
				// Inside the page range the snap uses MST_MOVE; past either end, MST_BACK pulls sx
				// back to the nearest end.
				if (sx < 0 && sx > -moveDistance * moveIndexLen) {// 正常运动
					setMoveState(MST_MOVE);
					setSpeed(moveDistance);
				} else {// 不正常运动・返回
					setMoveState(MST_BACK);
					setSpeed(Math.abs(sx - lastx));
				}
			}
			touchDownX = 0;
			break;
		}
	}
	public int getIndex(){
		 // Rounds -sx / moveDistance, with an exact half rounding down; with moveDistance 300, sx
		 // -450 gives 1 and -460 gives 2.
		 int index=(int)(-sx / moveDistance);
		 if ((-sx / moveDistance)-index>0.5) {
			 index++;
		}
		 return index;
	}
	
	public void setIndex(int index) {
		sx= -index*moveDistance;
	}
	
	public boolean isStop(){
		return moveState==MST_STOP;
	}
}
