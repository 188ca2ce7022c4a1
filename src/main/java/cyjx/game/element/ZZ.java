/*
 * Animates one image that rises 80 canvas units from its start point while fading out, then stays
 * hidden for a pause and repeats. setInfo must be called first: it fixes the start and end points,
 * marks the object ALIVE and arms a first wait of 50 or 200 frames. Each frame, deal advances the
 * rise, the hidden pause and the first wait. draw paints with the current alpha on the shared
 * paint of ddu. Nothing advances or draws while DEAD.
 */
package cyjx.game.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;

public class ZZ {
	public final int DEAD = 1;
	public final int ALIVE = 2;
	DoDealAndUi ddu;
	
	boolean isZZMove;
	boolean isZZMoveShowDelay;
	boolean isTime;
	
	Bitmap ZImg;
	float[] ZImgXY;
	float[] ZImgStartXY;
	float[] ZImgEndXY;
		
	final float MoveDis = 80.0f;
	
	public int myState;
	
	final int ZZMoveTimeFrame = 2;
	final float ZZMOVEStep = 1.0f;
	int ZZMoveTime;
	
	final int ZZMoveDelayShowTimeEnd = 100;
	int ZZMoveDelayShowTime;
	
	final int ZZPaintAlphaStep = 3;
	int currentZZPaintAlpha;
	
	final int firTimeEnd = 50;
	final int secondTimeEnd = 200;
	int time;
	int timeEnd;
	
	public ZZ(DoDealAndUi ddu) {
		this.ddu = ddu;
		isZZMove = false;
		isZZMoveShowDelay = false;
		isTime = false;
		myState = DEAD;
	}
	
	public void startZZMoveDelay() {
		isZZMoveShowDelay = true;
		ZZMoveDelayShowTime = 0;
	}
	
	public void ZZMoveShowDelay() {
		if(isZZMoveShowDelay) {
			// The test runs before the increment on counts 0 to 100, so the image stays hidden for
			// 101 calls.
			if(ZZMoveDelayShowTime++ >= ZZMoveDelayShowTimeEnd) {
				isZZMoveShowDelay = false;
				startZZMove();				
			}
		}
	}
	
	public void startZZMove() {
		isZZMove = true;
		ZZMoveTime = 0;
		// The position is cloned so that moving ZImgXY leaves ZImgStartXY intact for the next
		// restart.
		ZImgXY = ZImgStartXY.clone();
		
		currentZZPaintAlpha = 255;		
	}
	
	public void ZZMoveDeal() {
		if(isZZMove) {
			// The counter is tested before it is incremented, so a step happens on every third
			// call, after which it is reset to 0.
			if(ZZMoveTime++ >= this.ZZMoveTimeFrame) {
				// The rise takes 80 steps of 1.0. Alpha drops by 3 per step, giving 255 - 80*3 =
				// 15 at the last step, and it is then forced to 0.
				ZImgXY[1] -= ZZMOVEStep;
				currentZZPaintAlpha -= ZZPaintAlphaStep;
				if(ZImgXY[1] <= ZImgEndXY[1]) {
					ZImgXY[1] = ZImgEndXY[1];
					isZZMove = false;
					
					currentZZPaintAlpha = 0;
					startZZMoveDelay();
				}
				ZZMoveTime = 0;
			}
		}
	}
	
	public void deal() {
		if(myState == ALIVE) {
			ZZMoveDeal();
			ZZMoveShowDelay();
			ZZShowDelayDeal();
		}
	}
	
	public void draw(Canvas canvas) {
		if(myState == ALIVE) {
			// Drawing is skipped during the hidden pause, and before the first rise while ZImgXY
			// is still null.
			if(ZImg != null && ZImgXY != null && !isZZMoveShowDelay) {
				ddu.paint.setAlpha(currentZZPaintAlpha);
				canvas.drawBitmap(ZImg, ZImgXY[0], ZImgXY[1], ddu.paint);
				ddu.paint.setAlpha(255);
			}
		}
	}
	
	/*
	  * Waits timeEnd frames before the first rise starts.
	  * */
	
	public void ZZShowDelayDeal() {
		if (isTime) {
			// With timeEnd 50 and time reset to 0 by setInfo, the first rise starts on the 51st
			// call.
			if(time++ >= timeEnd) {
				startZZMove();
				isTime = false;
			}
		}
	}
	
	public void startZZShowDelay(int value) {
		switch (value) {
		case 1:
			timeEnd = firTimeEnd;
			break;

		case 2:
			timeEnd = secondTimeEnd;
			break;

		default:
			break;
		}
		// isTime is set for any value; values other than 1 or 2 keep whatever timeEnd held before.
		isTime = true;
	}
	
	public void setInfo(Bitmap img, float x, float y, int fandelay) {
		this.ZImg = img;
		this.ZImgStartXY = new float[2];
		this.ZImgStartXY[0] = x;
		this.ZImgStartXY[1] = y;
		this.ZImgEndXY = new float[2];
		this.ZImgEndXY[0] = x;
		this.ZImgEndXY[1] = y - MoveDis;
		
		myState = this.ALIVE;
		time = 0;
		startZZShowDelay(fandelay);
	}
}
