/*
 * Shows a loading screen with a random tip between views. startMaskScaleBig opens the mask and
 * arms the task. The next deal() runs doTask on a new thread, which tears down the current view
 * and builds the target's resources, padded to at least MINLOADTIME ms. When that ends the mask
 * shrinks, and draw() calls goTarget once the shrink finishes, switching GAME_STATE and starting
 * the challenge view's NPC thread.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.Color;

import cyjx.game.data.LoadData;
import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.resource.TiaoZhan_Res;
import cyjx.game.tool.Utils;

public class Load_View {
	public static final int MINLOADTIME = 2000;
	public static final int TIAOZHAN_VIEW = 1;
	public static int whatTask;
	DoDealAndUi ddu;
	volatile boolean isDoMask,loadTaskFinish,isFirstLoadTask;
	final int  textColor = Color.BLACK;
	final float textSize = 24f;
	final float textStartX = 162,textStartY = 600,textMaxX = 390;
	String highText;

	
	public Load_View(DoDealAndUi ddu) {
		this.ddu = ddu;
	}
	public void deal(){
		if(isDoMask)
			ddu.maskView.deal();
		if(isFirstLoadTask){
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					long time = System.currentTimeMillis();
					doTask();
					
					// A task that takes 500 ms is followed by 1500 ms of sleep.
					long remaining = MINLOADTIME-(System.currentTimeMillis()-time);
					if(remaining > 0)Utils.SLEEP(remaining);
					loadTaskFinish = true;
					
				}
			}).start();
			// Cleared at once so later frames do not start another loader thread.
			isFirstLoadTask = false;
		}
		
		if(loadTaskFinish){
			ddu.maskView.startMaskScaleSmall();
			isDoMask = true;
			loadTaskFinish = false;
		}
		if(Mask_View.isScaleBigFinish){
			isDoMask = false;
			Mask_View.isScaleBigFinish = false;
		}
		
	}
	
	public void draw(Canvas canvas){
		canvas.drawBitmap(ddu.loadViewRes.loading, 0, 0, ddu.paint);
		if(highText != null)
		Utils.drawMoreTextByBounds(highText, textStartX, textStartY, textSize, canvas, ddu.paint, textColor, textMaxX);
		if(isDoMask)
			ddu.maskView.draw(canvas);
		
		if(Mask_View.isScaleSmallFinish){
			goTarget();
			isDoMask = false;
			Mask_View.isScaleSmallFinish = false;
		}
	}

	public void startMaskScaleBig(int taskType){
		// The index stays within 0..length-1 because getRandomIntNumber includes both ends.
		int index = Utils.getRandomIntNumber(0, LoadData.highGradeTips.length-1);
		highText = LoadData.highGradeTips[index];
		ddu.maskView.startMaskScaleBig();
		isDoMask = true;
		isFirstLoadTask = true;
		loadTaskFinish = false;
		whatTask = taskType;
	}
	
	public void doTask(){
		ddu.destroyView();
		switch (whatTask) {
		case Load_View.TIAOZHAN_VIEW:
			// Draws a scene number from 1 to 3 inclusive.
			TiaoZhan_View.currentScence = Utils.getRandomIntNumber(1, 3);
			ddu.tiaoZhanRes = new TiaoZhan_Res(ddu);
			ddu.tiaoZhanView = new TiaoZhan_View(ddu);
			break;

		default:
			break;
		}
	}
	
	public void goTarget(){
		switch (whatTask) {
		case Load_View.TIAOZHAN_VIEW:
			DoDealAndUi.GAME_STATE = Contracts.GAME_TIAOZHAN;
			ddu.tiaoZhanView.startMaskScaleBig();
			ddu.tiaoZhanView.npcDealThread.setIsTvLoop(true);
			// A Thread can be started only once, so this relies on the new TiaoZhan_View built in
			// doTask.
			ddu.tiaoZhanView.npcDealThread.start();
			break;

		default:
			break;
		} 
	}
	
}
