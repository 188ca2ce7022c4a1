/*
 * Runs the splash screen. On construction it centres the company image, starts the mask growing
 * open and loads game data on a background thread. deal() starts the mask shrinking once loading
 * ends. When Mask_View reports the shrink finished, it switches to the main game state and frees
 * the splash resources. isDoMask decides whether the mask is advanced and drawn.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.Color;

import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;

public class Init_View {
	DoDealAndUi ddu;
	float[] companyInfoXY;
	volatile boolean isDoMask,isLoadDataFinish;

	public Init_View(DoDealAndUi ddu) {
		this.ddu = ddu;
		resumeData();
	}

	public void resumeData() {
		companyInfoXY = new float[2];
		// Centres the image in the 540x960 layout. getWidth is an int, so a 301-wide image gives
		// (540-301)/2 = 119.
		companyInfoXY[0] = (540-ddu.initRes.companyInfo.getWidth())/2;
		companyInfoXY[1] = (960-ddu.initRes.companyInfo.getHeight())/2;
		
		isLoadDataFinish = false;
		isDoMask = false;
		startDoMaskScaleBig();
	}

	public void startDoMaskScaleBig() {
		ddu.maskView.startMaskScaleBig();
		isDoMask = true;
		startLoadData();
	}

	public void startDoMaskScaleSmall() {
		ddu.maskView.startMaskScaleSmall();
		isDoMask = true;
	}
	
	public void startLoadData(){
		isLoadDataFinish = false;
			new Thread(new Runnable() {
				@Override
				public void run() {
					long time = System.currentTimeMillis();
					
					ddu.initData();
					
					// keep the splash screen up for at least one second
					long remaining = 1000-(System.currentTimeMillis()-time);
					if(remaining > 0)Utils.SLEEP(remaining);
					// The flag is volatile so the frame loop sees it set from this background
					// thread.
					isLoadDataFinish = true;
				}
			}).start();
			
		
	}
	
	public void onlyLoadData(){
		isLoadDataFinish = false;
			ddu.initData();
			isLoadDataFinish = true;
	}

	public void destoryMyData() {
		if(ddu.initView != null){
			// Clearing initView first makes a repeat call do nothing.
			ddu.initView = null;
			ddu.initRes.recyleBitmap();
			ddu.initRes = null;
		}
	}

	public void deal() {
		// This is checked before the mask advances, so the switch happens on the frame after the
		// shrink ends.
		if(Mask_View.isScaleSmallFinish){
			goMainView();
			Mask_View.isScaleSmallFinish = false;
			isDoMask = false;
		}
		if(isDoMask && ddu.maskView != null){
			ddu.maskView.deal();
		}
		if(isLoadDataFinish){
			startDoMaskScaleSmall();
			isLoadDataFinish = false;
		}
	}

	public void draw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(ddu.initRes.companyInfo, companyInfoXY[0], companyInfoXY[1], ddu.paint);
		
		if(Mask_View.isScaleBigFinish){
			isDoMask = false;
			Mask_View.isScaleBigFinish = false;
		}
		
		
		if(isDoMask){
			ddu.maskView.draw(canvas);
		}
	}

	public void goMainView() {
		DoDealAndUi.GAME_STATE = Contracts.GAME_MAIN;
		MusicPool.playMusic(MusicPool.backMusic_ID_1);
		destoryMyData();
	}
}
