/*
 * Animates a screen transition. A randomly picked mask bitmap, scaled about the point 270,480,
 * grows from 0.05 to 18 or shrinks back, and everything around it is painted black. Each deal()
 * call multiplies the scale by 1.06 or 0.94. At the limit it sets the static isScaleBigFinish or
 * isScaleSmallFinish, which the calling views read and clear themselves. When neither animation
 * runs, draw() fills the screen black.
 */
package cyjx.game.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Mask_View {
	DoDealAndUi ddu;

	/**
	 * These are static so views can poll them, and they stay true until a view clears them or a
	 * new animation starts.
	 */
	public static boolean isScaleBigFinish,isScaleSmallFinish;
	Bitmap currentMask;
	float currentMaskXY[],currentMaskScale,maxScaleData;
	
	final float minScaleData = 0.05f;
	
	boolean isMaskScaleBig,isMaskScaleSmall;
	int maskScaleTime;
	
	/**
	 * With 0 the post-increment check always passes, so the scale changes on every deal() call.
	 */
	final int  maskScaleTimeFrame = 0;
	final float maskScaleBigStep = 1.06f,maskScaleSmallStep = 0.94f;
	
	public Mask_View(DoDealAndUi ddu) {
		this.ddu = ddu;
		resumeData();
	}
	
	public void startMaskScaleSmall(){
		isScaleBigFinish = false;
		isScaleSmallFinish = false;
		isMaskScaleBig = false;
		isMaskScaleSmall = true;
		maskScaleTime = 0;
		currentMaskScale = maxScaleData;
		// Picks one of the mask bitmaps at indexes 0 to 5.
		int num = Utils.getRandomIntNumber(0, 5);
		currentMask = ddu.maskViewRes.mask[num];
	}
	
	public void maskScaleSmallDeal(){
		if(!isMaskScaleSmall)return;
		if((maskScaleTime++) >= maskScaleTimeFrame){
			this.currentMaskScale *= maskScaleSmallStep;
			if(this.currentMaskScale <= minScaleData){
				this.currentMaskScale = minScaleData;
				isMaskScaleSmall = false;
				isScaleSmallFinish = true;
			}
			maskScaleTime = 0; 
		}
	}
	
	public void startMaskScaleBig(){
		
		isScaleSmallFinish = false;
		isScaleBigFinish = false;
		isMaskScaleBig = true;
		maskScaleTime = 0;
		currentMaskScale = minScaleData;
		int num = Utils.getRandomIntNumber(0, 5);
		currentMask = ddu.maskViewRes.mask[num];
	}
	
	public void maskScaleBigDeal(){
		if(!isMaskScaleBig)return;
		if((maskScaleTime++) >= maskScaleTimeFrame){
			// Going from 0.05 to 18 at 1.06 per call takes about a hundred calls, and shrinking at
			// 0.94 takes about 96.
			this.currentMaskScale *= maskScaleBigStep;
			if(this.currentMaskScale>=maxScaleData){
				this.currentMaskScale = maxScaleData;
				isMaskScaleBig = false;
				isScaleBigFinish = true;
			}
			maskScaleTime = 0;
		}
	}
	
	public void deal() {
		maskScaleBigDeal();
		maskScaleSmallDeal();
	}
	

	public void draw(Canvas canvas) {
		if(!isMaskScaleBig && !isMaskScaleSmall){
			canvas.drawColor(Color.BLACK);
			return;
		}
		canvas.save();
		canvas.scale(currentMaskScale, currentMaskScale,270,480);
		
		// black out everything around the mask bitmap
		ddu.paint.setColor(Color.BLACK);
		// The bounds are padded by 10000 so the black still covers the screen at scale 0.05, where
		// 10000 shrinks to 500.
		float wBound = 10000,hBound = 10000;
		canvas.drawRect(-wBound, -hBound,
				currentMaskXY[0], DoDealAndUi.SCREEN_H+hBound,ddu. paint);
		canvas.drawRect(
				currentMaskXY[0] + currentMask.getWidth(),
				-hBound,
				DoDealAndUi.SCREEN_W+wBound,
				DoDealAndUi.SCREEN_H+hBound,
				ddu. paint);
		canvas.drawRect(-wBound, -hBound, DoDealAndUi.SCREEN_W+wBound,
				currentMaskXY[1], ddu.paint);
		// The lower band starts 10 design units above the mask's bottom edge, so it overlaps the
		// bitmap.
		canvas.drawRect(-wBound, currentMaskXY[1] + currentMask.getHeight()
				- Utils.getRelativeHPoint960(10), DoDealAndUi.SCREEN_W+wBound,
				DoDealAndUi.SCREEN_H+hBound, ddu.paint);
		
		
		// Resets the shared paint, which other drawing code also uses, leaving only antialiasing
		// on.
		ddu.paint.reset();
		ddu. paint.setAntiAlias(true);
		canvas.drawBitmap(currentMask, currentMaskXY[0], currentMaskXY[1], ddu.paint);
		
		canvas.restore();
		
	}

	public void resumeData() {
		currentMaskXY = new float[2];
		currentMaskXY[0] = 190;
		currentMaskXY[1] = 400;
		
		float hscale = 10.125f;
		float wScale = 18f;
		// Takes the larger of the two fixed factors, which is 18.
		maxScaleData = hscale >= wScale ? hscale:wScale;
		isMaskScaleBig = false;
		isMaskScaleSmall = false;
	}


	
	
	
}
