/*
 * Shows two logos in turn, each for 31 run ticks, then switches to STMainMenu. draw picks the
 * image from the same state field that run advances.
 */
package com.wt.test;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.GameState;

public class STLogo extends GameState {

	
	public final static int STATE_LOGO0 = 0;
	public final static int STATE_LOGO1 = 1;
	private int state;
	@Override
	protected void initOpengles() {

	}


	private int logoTimer;
	@Override
	protected void run() {
		switch(this.state)
		{
		case STATE_LOGO0:
			logoTimer++;
			// The timer is tested after incrementing, so it passes 30 on the 31st tick and is
			// reset for the next phase.
			if(logoTimer > 30)
			{
				logoTimer = 0;
				state = STATE_LOGO1;
			}
			break;
		case STATE_LOGO1:
			logoTimer++;
			if(logoTimer > 30)
			{
				logoTimer = 0;
				setGameState(STMainMenu.class);
			}
			break;
		}
	}

	@Override
	public void draw(GL10 gl) {
		switch(this.state)
		{
		case STATE_LOGO0:
			//第一个logo
			drawTextures(ImageName.IMG_DX_LOGO, 240, 320, 3);
			break;
		case STATE_LOGO1:
			//第二个logo
			drawTextures(ImageName.IMG_LOGO_CH,240, 320, 3);
			break;
		}
		
	}

}
