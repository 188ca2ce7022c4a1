/*
 * Runs the game's main menu screen as a tick-driven state machine: the owner calls deal() once per
 * frame to advance state and draw(canvas) to paint it, and passes touches and key presses to
 * touch() and onKeyDown(). On entry the logo drops and bounces, a board rises, and three black
 * panels take turns sliding in from the bottom, left and top edges. Tapping start or help cancels
 * these entrance animations, sends everything off screen, and then runs the shared mask shrink
 * before switching the game state. Shop, pokedex and ranking open as overlays, and deal(), draw()
 * and touch() route to them through the isDo* flags. All shared bitmaps, the paint and the other
 * views come from the DoDealAndUi object passed to the constructor.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.resource.Rank_Res;
import cyjx.game.resource.Shop_Res;
import cyjx.game.resource.Teach_Res;
import cyjx.game.resource.TiaoZhan_Res;
import cyjx.game.sdk.gameSDK;
import cyjx.game.tool.MusicPool;

/**
 * Each animation follows the same pattern: an is* flag, a counter and a frame threshold. The step
 * runs when counter++ >= threshold, so a threshold of 0 moves on every tick and a threshold of 1
 * moves on every second tick. Each start* method sets the flag and clears the counter.
 */
public class Main_View {
	//上下左右黑屏砸下的动画      精灵       时间
//******************************************************************************
	//云朵移动
	float[] cloud_1XY , cloud_2XY;
	/**
	 * These count the ticks skipped between cloud steps. cloudDeal resets each one after its cloud
	 * moves.
	 */
	int cloud_1Time , cloud_2Time;
	
	final float[] cloud_1StartXY = new float[]{-500, 0};
	final float[] cloud_1EndXY = new float[]{550, 0};
	
	final float[] cloud_2StartXY = new float[]{-520, 100};
	final float[] cloud_2EndXY = new float[]{545, 100};
	
	/**
	 * cloudDeal tests counter++ < 4, so a cloud skips four calls and moves on the fifth. Cloud 1
	 * advances 2 px and cloud 2 advances 1 px every five ticks.
	 */
	final int cloud_1TimeFrame = 4;
	final int cloud_2TimeFrame = 4;
	
	final float cloud_1Step = 2;
	final float cloud_2Step = 1;
	
//	背景移动
	float[] frontXY;
	
//	云朵全部一块移动
	int cloudMoveTime;
	boolean isCloudMove;
	
	final int cloudMoveTimeFrame = 0;
	
	final float cloudMoveStep = 1;
	
	
//******************************************************************************************
//	上下左右黑屏砸下的动画  精灵       时间
    
//	左侧黑屏砸下动画
	   float[] mandoraLeft_StartXY = new float[]{-206, 100};
	   /**
	    * The left panel slides along x from -206 (hidden) to 0, with y fixed at 100.
	    */
	   float[] mandordLeft_EndXY = new float[]{0, 100};
	   float[] mandordLeftXY;
	   
	   int mandoraLeftOutTime;
	   int mandoraLeftKeepTime;
	   int mandoraLeftInTime;
	   
	   final int mandoraLeftOutTimeFrame = 0;
	   final float mandoraLeftOutStep = 8;
	   
	   /**
	    * Keep phases test keepTime++ >= 150, so a panel stays fully shown for 151 ticks before it
	    * slides back.
	    */
	   final  int mandoraLeftKeepTimeEnd = 150;
	   
	   final int mandoraLeftInTimeFrame = 0;
	   final float mandoraLeftInStep = 10;
	   
	   boolean isMandoraLeftDraw;
	   boolean isMandoraLeftOut;
	   boolean isMandoraLeftKeep;
	   boolean isMandoraLeftIn;
//	顶部黑屏砸下动画
	   float[] mandoraTop_StartXY = new float[]{160, -166};
	   float[] mandordTop_EndXY = new float[]{160, 0};
	   float[] mandordTopXY;
	   
	   int mandoraTopOutTime;
	   int mandoraTopKeepTime;
	   int mandoraTopInTime;
	   
	   final int mandoraTopOutTimeFrame = 0;
	   final float mandoraTopOutStep = 8;
	   
	   final int mandoraTopKeepTimeEnd = 150;
	   
	   final int mandoraTopInTimeFrame = 0;
	   final float mandoraTopInStep = 10;
	   
	   
	   boolean isMandoraTopDraw;
	   boolean isMandoraTopOut;
	   boolean isMandoraTopKeep;
	   boolean isMandoraTopIn;
//	底部黑屏砸下动画
	   float[] mandoraBotton_StartXY = new float[]{540, 497};
	   /**
	    * The bottom panel moves horizontally, from x=540 leftward to x=200, at y=497.
	    */
	   float[] mandordBotton_EndXY = new float[]{200, 497};
	   float[] mandordBottonXY;
	   
	   int mandoraBottonOutTime;
	   int mandoraBottonKeepTime;
	   int mandoraBottonInTime;
	   
	   final int mandoraBottonOutTimeFrame = 0;
	   final float mandoraBottonOutStep = 12;
	   
	   final int mandoraBottonKeepTimeEnd = 150;
	   
	   final int mandoraBottonInTimeFrame = 0;
	   final float mandoraBottonInStep = 20;
	   
	   
	   boolean isMandoraBottonDraw;
	   boolean isMandoraBottonOut;
	   boolean isMandoraBottonKeep;
	   boolean isMandoraBottonIn;
//	砸下动画的延迟
	   int mandoraShowId;
	   int mandoraShowDelayTime;
	   final int mandoraShowDelayTimeEnd = 150;
	   boolean isMandoraShow;
	   
//   Logo砸下动画
	final float[] logoStartXY = new float[]{71.5f, -336};
	final float[] logoEndXY = new float[]{71.5f, 0};
	/**
	 * The logo bounce uses d = v*t + g*t*t/2, with t counted in logo steps rather than ticks.
	 */
	final float logoGravity = (float) 1.2;
	   float[] logoXY;
	   boolean isLogoFirstMove;
	   boolean isLogoSecondShout;
	   boolean isLogoThreeShout;
	   
	   final int logoFlyTimeFrame = 1;
	   int logoFlyTime;
	   int logoFlyT;
	   /**
	    * These are the negative (upward) starting speeds of the second and third bounces. The
	    * third is half the second, so each bounce is lower.
	    */
	   float  logoSecondShoutV = -10;
	   float logoThreeShoutV = -5;
//	   暂停板从底部往上移动
	 final float[] pauseBoardStartXY = new float[]{0, 960};
	 final float[] pauseBoardEndXY = new float[]{0, 320};
	 final float[] helpScalePointPoint = new float[]{306, 472};
	 final float helpRoateDegreeStep = (float) 0.3;
	 final float helpRoateMaxDegree = 6;
	 final float helpRoateMinDegree = -6;
	 final int helpRoateTimeFrame = 1;
	 float currentHelpRoateDegree;
	   float[] pauseBoardXY;
	   final int pauseBoardTimeFrame = 1;
	   final float pauseBoardStep = 12;
//	   沿着成就和帮助出现的线
	   
	   float[][] helpLineStartXY;
	   float[][] helpLineEndXY;
	   float[][] helpLineXY;
	   float[] helpStartXY;
	   float[] helpEndXY;
	   float[] helpXY;
	   
	   float[][] chenjiuLineStartXY;
	   float[][] chenjiuLineEndXY;
	   float[][] chenjiuLineXY;
	   float[] chenjiuStartXY;
	   float[] chenjiuEndXY;
	   float[] chenjiuXY;
	   

	   
	   int pauseBoardTime;
	   final float[] achiveScalePointPoint = new float[]{286, 828};
	   boolean isHelpToLeft;
	   boolean isAchiveToLeft = true;
	  final int AchiveRoateTimeFrame = 1;
	  float currentAchiveRoateDegree = 0;
	  final float achiveRoateDegreeStep = (float) 0.3;
	  final float achiveRoateMaxDegree = 6;
	  final float achiveRoateMinDegree = -6;
	  boolean isHelpRoate;
	  boolean isAchiveRoate;
	  int helpRoateTime;
	  int achiveRoateTime;
	  
	  
	  boolean isPauseBoardDeal;
	  
	   float[] voiceXY;
	   boolean isTouchOnHelp;
	   boolean isTouchOnAchive;
	   boolean isTouchVoice;
	   RectF voiceArea;
	   RectF startArea;
	   RectF shopArea;
	   RectF rankArea;
	   RectF moreGameArea;
	   RectF pokedexArea;
	   RectF achiveArea;
	   RectF helpArea;
	   
	   RectF disCountArea;
	   RectF newHandArea;
	   RectF closePackArea;
	   RectF buyPackArea;
	   
	   float[] exitCancerXY;
	   float[] exitSureXY;
	   float[] exitGameCCXY;
	   RectF exitSureArea;
	   RectF exitCancerArea;
	 int exitSureIndex;
	 /**
	  * Each entry records a press that began inside a menu button: 0 start, 1 rank, 2 pokedex, 3
	  * shop. A release only acts on a button whose flag is set.
	  */
	 boolean isTouchPauseBoardButton[];
	 int exitCancerIndex;
	boolean isDoMask;
	 boolean isDoRank;
     /**
      * This is static, so the sound on/off icon state (0 on, 1 off) outlives this view and
      * resumeData never resets it.
      */
     public static int voiceIndex = 0;
     boolean isDoTujian;
     boolean isDoShop;
	 boolean isDoExit;
//	 暂停板上按钮起始坐标
	 final float[][] pauseBoardButtonXY = new float[][]{{63, 379}, {-4, 499}, {58, 615}, {52, 748}};
	 
//	 按钮往左右移动
	 final int moveBothSideTimeFrame = 0;
	 final float bothMoveHStep = 30;
	 final float bothMoveWStep = 30;
	 
	 int moveBothSideTime;
	 
	 boolean isMoveToBothSide;
	 
	 public static final int toLoadView = 1;
	 public static final int toTeachView = 2;
	 public static final int toExitGame = 3;
	 /**
	  * Holds one of toLoadView, toTeachView or toExitGame. The isDoMask branch of deal() reads it
	  * once the mask shrink finishes.
	  */
	 public int goWhere;
	 /**
	  * This is false while an overlay is open or the exit movement runs, so benTouch is skipped.
	  * stopShop, stopTujian and stopRank set it back to true.
	  */
	 boolean isCanTouch;
	 
	 /**
	  * 0 means no pack popup, 1 means the new-hand pack and 2 means the discount pack. packDraw
	  * and the buy payment index both derive from it.
	  */
	 public int packType = 0;
	 /**
	  * 0 means not yet bought, which matches the default DataBase.getInt reads in resumeData. 1
	  * means bought, which hides the pack icon and its tap area.
	  */
	 int isNewHandPack = 0;
	 int isDiscountPack = 0;
	 
//	 礼包界面的文字颜色、价格和数量
	 final int payTitleColor = 0xffaf4e23;
	 final int numberColor = 0xfff50c17;
	 /**
	  * Both arrays are indexed by packType - 1. Only entries 0 and 1 are reachable, because
	  * packType is only ever set to 1 or 2.
	  */
	 String[] price = new String[]{"10元", "1毛", "15元", "15元"};
	 int[] number = new int[]{14, 1, 20, 18};
	 
	 DoDealAndUi ddu;
	 
	 float downX, downY;

	/**
	 * resumeData reads bitmap sizes from ddu.mainViewRes, so those resources must be loaded before
	 * this view is built.
	 */
	public Main_View(DoDealAndUi ddu) {
		super();	
		this.ddu = ddu;
		resumeData();
}
/**
 * 云朵移动处理
 */
	public void cloudDeal(){
//		没达到指定的等待时间则不移动
		if (cloud_1Time++ < cloud_1TimeFrame) {
		}
		else {
			cloud_1XY[0] += cloud_1Step;
			// When a cloud passes its end x it jumps back to its start x off the left edge, so the
			// clouds scroll endlessly. For example, cloud 1 goes from 550 back to -500.
			if (cloud_1XY[0] >= cloud_1EndXY[0]) {
				cloud_1XY[0] = cloud_1StartXY[0];
			}
			cloud_1Time = 0;
		}
		
		if (cloud_2Time++ < cloud_2TimeFrame) {
		}
		else {
			cloud_2XY[0] += cloud_2Step;
			if (cloud_2XY[0] >= cloud_2EndXY[0]) {
				cloud_2XY[0] = cloud_2StartXY[0];
			}
			cloud_2Time = 0;
		}
	}
/**
 * 开始退出显示对话框
 */
	public void startExitShow(){
		// This only hands the exit prompt to gameSDK. It does not set isDoExit, so exitDraw and
		// exitTouch stay inactive through this path.
		gameSDK.exit();
	}
	
	public void stopExitShow(){
		isDoExit = false;
	}
/**
 * 退出游戏
 */
	public void exitGame(){
		// Leaving follows the same path as start and help. The panels and board fly off, then
		// bothMoveSideDeal starts the mask, and deal() finishes the activity once the shrink ends.
		stopExitShow();
		goWhere = toExitGame;
		startBothMoveSide();
		isHelpRoate = false;
		isAchiveRoate = false;
		// The music player is stopped and released, and the field is nulled. Other code checks for
		// null before reusing it, and the voice toggle recreates it through playMusic.
		if (MusicPool.backMusic_1 != null) {
			MusicPool.backMusic_1.stop();
			MusicPool.backMusic_1.release();
			MusicPool.backMusic_1 = null;
		}
		isCanTouch = false;
		
	}
	
	/**
	 * 退出游戏的绘制
	 * @param canvas
	 */
	public void exitDraw(Canvas canvas){
		if (isDoExit) {
//			背景墙
			canvas.drawColor(0x9f000000);
//			框
			canvas.drawBitmap(ddu.mainViewRes.exitGame, exitGameCCXY[0] - ddu.mainViewRes.exitGame.getWidth()/2, 
					exitGameCCXY[1] - ddu.mainViewRes.exitGame.getHeight()/2, ddu.paint);
//			确定
			canvas.drawBitmap(ddu.mainViewRes.sureExit[exitSureIndex], exitSureXY[0], exitSureXY[1], ddu.paint);
//			取消
			canvas.drawBitmap(ddu.mainViewRes.cancerExit[exitCancerIndex], exitCancerXY[0], exitCancerXY[1], ddu.paint);
		}
	}
//	开始成就按钮的摇摆动画
	public void startAchiveRoate(){
		isAchiveRoate = true;
		achiveRoateTime = 0;
		isAchiveToLeft = true;
		// The achievement swing starts at +6 and heads left. Each step of 0.3 comes every second
		// tick, so one full swing of 40 steps takes 80 ticks.
		currentAchiveRoateDegree = achiveRoateMaxDegree;
	}
	
	public void achiveRoateDeal(){
		if (isAchiveRoate) {
			if (achiveRoateTime++ >= AchiveRoateTimeFrame) {
				if (isAchiveToLeft) {
					currentAchiveRoateDegree -= achiveRoateDegreeStep;
					// The degree is clamped because adding 0.3 repeatedly in float may not land
					// exactly on -6 or +6. The direction flips at the clamp.
					if (currentAchiveRoateDegree <= achiveRoateMinDegree) {
						currentAchiveRoateDegree = achiveRoateMinDegree;
						isAchiveToLeft = false;
					}
				}
				else {
					currentAchiveRoateDegree += achiveRoateDegreeStep;
					if (currentAchiveRoateDegree >= achiveRoateMaxDegree) {
						currentAchiveRoateDegree = achiveRoateMaxDegree;
						isAchiveToLeft = true;
					}
				}
				achiveRoateTime = 0;
			}
		}
	}
	/**
	 * 开始帮助按钮的摇摆动画
	 */
	public void startHelpRoate(){
		isHelpRoate = true;
		helpRoateTime = 0;
		isHelpToLeft = true;
		// The help swing starts at 0 instead of +6, so its first half-swing to -6 takes 20 steps.
		// After that it runs out of phase with the achievement swing.
		currentHelpRoateDegree = 0;
		
	}
	public void helpRoateDeal(){
		if (isHelpRoate) {
			if (helpRoateTime++ >= helpRoateTimeFrame) {
				if (isHelpToLeft) {
					currentHelpRoateDegree -= helpRoateDegreeStep;
					if (currentHelpRoateDegree <= helpRoateMinDegree) {
						currentHelpRoateDegree = helpRoateMinDegree;
						isHelpToLeft = false;
					}
				}
				else {
					currentHelpRoateDegree += helpRoateDegreeStep;
					if (currentHelpRoateDegree >= helpRoateMaxDegree) {
						currentHelpRoateDegree = helpRoateMaxDegree;
						isHelpToLeft = true;
					}
				}
				helpRoateTime = 0;
			}
		}
	}
	
	public void startBothMoveSide(){
		// This stops the board and logo entrance animations so they cannot pull against the exit
		// movement that starts here.
		isPauseBoardDeal = false;
		isLogoFirstMove = false;
		isLogoSecondShout = false;
		isLogoThreeShout = false;
		isMoveToBothSide = true;
		moveBothSideTime = 0;
	}
	/*
	 * 按钮往左右飞的效果出现
	 */
	public void bothMoveSideDeal(){
		if (isMoveToBothSide) {
			// The threshold is 0, so the logo rises 30 px and the board sinks 30 px on every tick.
			if (moveBothSideTime++ >= moveBothSideTimeFrame) {
				logoXY[1] -= bothMoveHStep;
				// The logo is clamped at exactly minus its height, which is the value the
				// completion test below compares against.
				if (logoXY[1] + ddu.mainViewRes.logo.getHeight()<=0) {			
					logoXY[1] = -ddu.mainViewRes.logo.getHeight();
				}
				
				pauseBoardXY[1] += bothMoveHStep;
				
				helpXY[1] += bothMoveHStep;
				helpLineXY[0][1] += bothMoveHStep;
				helpLineXY[1][1] += bothMoveHStep;
				
				chenjiuLineXY[0][1] += bothMoveHStep;
				chenjiuLineXY[1][1] += bothMoveHStep;
				chenjiuXY[1] += bothMoveHStep;
				// Once the board is back at y=960, the help and achievement positions are reset to
				// their start copies so they line up with the board.
				if (pauseBoardXY[1] >= pauseBoardStartXY[1]) {
					pauseBoardXY[1] = pauseBoardStartXY[1];
					helpXY = helpStartXY.clone();
					helpLineXY = helpLineStartXY.clone();
					chenjiuXY = chenjiuStartXY.clone();
					chenjiuLineXY = chenjiuLineStartXY.clone();
				}
				
				// Whichever panel is drawing clears the other panels' flags, so at most one panel
				// slides off. Its out, keep and in phases are cancelled so the show cycle cannot
				// restart.
				if (isMandoraLeftDraw) {
					isMandoraLeftOut = false;
					isMandoraLeftKeep = false;
					isMandoraLeftIn = false;
					
					isMandoraBottonDraw = false;
					isMandoraBottonOut = false;
					isMandoraBottonKeep = false;
					isMandoraBottonIn = false;
					
					isMandoraTopDraw = false;
					isMandoraTopOut = false;
					isMandoraTopKeep = false;
					isMandoraTopIn = false;
					mandordLeftXY[0] -= bothMoveWStep;
					if (mandordLeftXY[0] + ddu.mainViewRes.mandora[0].getWidth()<=0) {
						mandordLeftXY[0] = -ddu.mainViewRes.mandora[0].getWidth();
						isMandoraLeftDraw = false;
					}
				}
				if (isMandoraTopDraw) {
					
					isMandoraLeftDraw = false;
					isMandoraLeftOut = false;
					isMandoraLeftKeep = false;
					isMandoraLeftIn = false;
					
					isMandoraBottonDraw = false;
					isMandoraBottonOut = false;
					isMandoraBottonKeep = false;
					isMandoraBottonIn = false;
					
					
					isMandoraTopOut = false;
					isMandoraTopKeep = false;
					isMandoraTopIn = false;
					mandordTopXY[1] -= bothMoveHStep;
					if (mandordTopXY[1] + ddu.mainViewRes.mandora[1].getHeight()<=0) {
						mandordTopXY[1] = -ddu.mainViewRes.mandora[1].getHeight();
						isMandoraTopDraw = false;
					}
				}
				
				
				if (isMandoraBottonDraw) {
					isMandoraBottonOut = false;
					isMandoraBottonKeep = false;
					isMandoraBottonIn = false;
					
					isMandoraLeftDraw = false;
					isMandoraLeftOut = false;
					isMandoraLeftKeep = false;
					isMandoraLeftIn = false;
				
					isMandoraTopDraw = false;
					isMandoraTopOut = false;
					isMandoraTopKeep = false;
					isMandoraTopIn = false;
					mandordBottonXY[0] += bothMoveWStep;
					if (mandordBottonXY[0] >= mandoraBotton_StartXY[0]) {
						mandordBottonXY[0] = mandoraBotton_StartXY[0];
						isMandoraBottonDraw = false;
					}
				}
				
				// When the logo is hidden, the board is down and no panel is drawing, the mask
				// shrink starts. deal() then takes the isDoMask branch instead of benDeal, so this
				// method stops being called.
				if (logoXY[1] <= -ddu.mainViewRes.logo.getHeight() && pauseBoardXY[1] >= pauseBoardStartXY[1]
						&& !isMandoraBottonDraw && !isMandoraLeftDraw && !isMandoraTopDraw) {			
					isDoMask = true;
					ddu.maskView.startMaskScaleSmall();
				}
				moveBothSideTime = 0;
				
			}
		}
	}
	public void startPauseBoardOut(){
		isPauseBoardDeal = true;
		pauseBoardTime = 0;
	}
	public void pauseBoardOutDeal(){
	
		if (isPauseBoardDeal) {
			// The board moves 12 px every second tick. Covering 640 px takes 54 steps, and the
			// last step would reach 312, so it is clamped to 320.
			if (pauseBoardTime++ >= pauseBoardTimeFrame) {
				helpLineXY[1][1] -= pauseBoardStep;
				helpLineXY[0][1] -= pauseBoardStep;
				helpXY[1] -= pauseBoardStep;
				
				chenjiuLineXY[1][1] -= pauseBoardStep;
				chenjiuLineXY[0][1] -= pauseBoardStep;
				chenjiuXY[1] -= pauseBoardStep;
				
				pauseBoardXY[1] -= pauseBoardStep;
				if (pauseBoardXY[1] <= pauseBoardEndXY[1]) {
					pauseBoardXY[1] = pauseBoardEndXY[1];
					isPauseBoardDeal = false;
					
					// The help and achievement items are snapped to their end copies as the board
					// lands, then both swings start.
					helpLineXY = helpLineEndXY.clone();
					helpXY = helpEndXY.clone();
					
					chenjiuLineXY = chenjiuLineEndXY.clone();
					chenjiuXY = chenjiuEndXY.clone();
					
					startHelpRoate();
					startAchiveRoate();
				}
				pauseBoardTime = 0;
			}
		}
	}
		
	public void startLogoThreeShout(){
		isLogoThreeShout = true;
		logoFlyTime = 0;
		logoFlyT = 0;
	}
	public void logoThreeShoutDeal(){
		if (isLogoThreeShout) {
			if (logoFlyTime++ >= logoFlyTimeFrame) {
				logoFlyT ++;
				// Third bounce: with v=-5 and g=1.2, step 4 gives -20+9.6=-10.4 (the peak). Step 9
				// gives -45+48.6=3.6, which is clamped to 0 and ends the bounce.
				float dis = logoThreeShoutV * logoFlyT + logoGravity * logoFlyT * logoFlyT / 2;
				logoXY[1] = logoEndXY[1] + dis;
				if (logoXY[1] >= logoEndXY[1]) {
					logoXY[1] = logoEndXY[1];
					isLogoThreeShout = false;
				}
				logoFlyTime = 0;
			}
			
		}
	}
	
	public void startLogoSecondShout(){
		isLogoSecondShout = true;
		logoFlyTime = 0;
		logoFlyT = 0;
	}
	public void logoSecondShoutDeal(){
		if (isLogoSecondShout) {
			if (logoFlyTime++ >= logoFlyTimeFrame) {
				logoFlyT ++;
				// Second bounce: with v=-10, step 8 gives -80+38.4=-41.6. Step 17 gives
				// -170+173.4=3.4, which is clamped to 0 and starts the third bounce.
				float dis = logoSecondShoutV * logoFlyT + logoGravity * logoFlyT * logoFlyT / 2;
				logoXY[1] = logoEndXY[1] + dis;
				if (logoXY[1] >= logoEndXY[1]) {
					logoXY[1] = logoEndXY[1];
					isLogoSecondShout = false;
					startLogoThreeShout();
				}
				logoFlyTime = 0;
			}
			
		}
	}
	public void startLogoFirstFall(){
		isLogoFirstMove = true;
		logoFlyTime = 0;
		logoFlyT = 0;
	}
	public void logoFirstMoveDeal(){
		
		if (isLogoFirstMove) {
			if (logoFlyTime++ >= logoFlyTimeFrame) {
				logoFlyT ++;
				// First fall from y=-336 with no starting speed. Step 23 gives 0.6*529=317.4
				// (y=-18.6), and step 24 gives 345.6, which passes 0. The logo is clamped to 0 and
				// the second bounce starts.
				float dis = logoGravity * logoFlyT * logoFlyT / 2;
				logoXY[1] = logoStartXY[1] + dis;
				if (logoXY[1] >= logoEndXY[1]) {
					logoXY[1] = logoEndXY[1];
					isLogoFirstMove = false;
					startLogoSecondShout();
				}
				logoFlyTime = 0;
			}
			
		}
	}
	
	
	
	
	public void startMandoraShowRule(){
		isMandoraShow = true;
		mandoraShowDelayTime = 0;
	}
	/**
	 * 顺时针出现砸档
	 */
	public void mandoraShowRule(){
		if (isMandoraShow) {
			// The wait between panels is 151 ticks, the same counting as the keep phases.
			if (mandoraShowDelayTime++ >= mandoraShowDelayTimeEnd) {
				switch (mandoraShowId) {
				case 1:
					startMandoraTopOut();
					break;
				case 2:
					startMandoraBottonOut();
					break;
				case 3:
					startMandoraLeftOut();
					break;
				}
				isMandoraShow = false;
			}
		}
	}
	public void startMandoraBottonIn(){
		isMandoraBottonDraw = true;
		isMandoraBottonIn = true;
		mandoraBottonInTime = 0;
	}
	public void mandoraBottonInDeal(){
		if (isMandoraBottonIn) {
			if (mandoraBottonInTime++ >= mandoraBottonInTimeFrame) {
				// The panel moves 20 px per tick back to x=540. From 200 that takes 17 ticks.
				mandordBottonXY[0] += mandoraBottonInStep;
				if (mandordBottonXY[0] >= mandoraBotton_StartXY[0]) {
					mandordBottonXY[0] = mandoraBotton_StartXY[0];
					isMandoraBottonIn = false;
					isMandoraBottonDraw = false;
					//开始砸档出现规则计时
					startMandoraShowRule();
				}
				mandoraBottonInTime = 0;
			}
			
		}
	}
	
	public void startMandoraBottonKeep(){
		isMandoraBottonDraw = true;
		isMandoraBottonKeep = true;
		mandoraBottonKeepTime = 0;
	}
	public void mandoraBottonKeepDeal(){
		if (isMandoraBottonKeep) {
			// When the keep time runs out, the in phase starts on the same tick. benDeal calls
			// each panel's in deal after its keep deal, so the panel starts moving immediately.
			if (mandoraBottonKeepTime++ >= mandoraBottonKeepTimeEnd) {
				isMandoraBottonKeep = false;
				startMandoraBottonIn();
			}
		}
	}
	
	public void startMandoraBottonOut(){
		mandoraShowId = 3;
		isMandoraBottonDraw = true;
		isMandoraBottonOut = true;
		mandoraBottonOutTime = 0;
	}
	public void mandoraBottonOutDeal(){
		if (isMandoraBottonOut) {
			if (mandoraBottonOutTime++ >= mandoraBottonOutTimeFrame) {
				// The panel moves 12 px per tick from 540 to 200: 28 steps reach 204, and the 29th
				// is clamped to 200. With a threshold of 0 the step runs every tick even though
				// the counter is not reset.
				mandordBottonXY[0] -= mandoraBottonOutStep;
				if (mandordBottonXY[0] <= mandordBotton_EndXY[0]) {
					mandordBottonXY[0] = mandordBotton_EndXY[0];
					isMandoraBottonOut = false;
					startMandoraBottonKeep();
				}
			}
		}
	}
	
	
	public void startMandoraTopIn(){
		isMandoraTopDraw = true;
		isMandoraTopIn = true;
		mandoraTopInTime = 0;
	}
	public void mandoraTopInDeal(){
		if (isMandoraTopIn) {
			if (mandoraTopInTime++ >= mandoraTopInTimeFrame) {
				// The top panel retreats 10 px per tick from y=0 to -166, which takes 17 ticks.
				mandordTopXY[1] -= mandoraTopInStep;
				if (mandordTopXY[1] <= mandoraTop_StartXY[1]) {
					mandordTopXY[1] = mandoraTop_StartXY[1];
					isMandoraTopIn = false;
					isMandoraTopDraw = false;
					//开始砸档出现规则计时
					startMandoraShowRule();
				}
			}
		}
	}
	public void startMandoraTopKeep(){
		isMandoraTopDraw = true;
		isMandoraTopKeep = true;
		mandoraTopKeepTime = 0;
	}
	public void mandoraTopKeepDeal(){
		if (isMandoraTopKeep) {
			if (mandoraTopKeepTime++ >= mandoraTopKeepTimeEnd) {
				isMandoraTopKeep = false;
				startMandoraTopIn();
			}
		}
	}
	public void startMandoraTopOut(){
		mandoraShowId = 2;
		isMandoraTopDraw = true;
		isMandoraTopOut = true;
		mandoraTopOutTime = 0;
	}
	public void mandoraTopOutDeal(){
		if (isMandoraTopOut) {
			if (mandoraTopOutTime++ >= mandoraTopOutTimeFrame) {
				// The top panel drops 8 px per tick from y=-166 to 0, which takes 21 ticks.
				mandordTopXY[1] += mandoraTopOutStep;
				if (mandordTopXY[1] >= mandordTop_EndXY[1]) {
					mandordTopXY[1] = mandordTop_EndXY[1];
					isMandoraTopOut = false;
					startMandoraTopKeep();
				}
				mandoraTopOutTime = 0;
			}
		}
	}
	
	
	
	
	public void startMandoraLeftIn(){
		isMandoraLeftDraw = true;
		isMandoraLeftIn = true;
		mandoraLeftInTime = 0;
	}
	public void mandoraLeftInDeal(){
		if (isMandoraLeftIn) {
			if (mandoraLeftInTime++ >= mandoraLeftInTimeFrame) {
				// The left panel retreats 10 px per tick from x=0 to -206, which takes 21 ticks.
				mandordLeftXY[0] -= mandoraLeftInStep;
				if (mandordLeftXY[0] <= mandoraLeft_StartXY[0]) {
					mandordLeftXY[0] = mandoraLeft_StartXY[0];
					isMandoraLeftIn = false;
					isMandoraLeftDraw = false;
					//开始砸档出现规则计时
					startMandoraShowRule();
				}
			}
		}
	}
	
	public void startMandoraLeftKeep(){
		isMandoraLeftDraw = true;
		isMandoraLeftKeep = true;
		mandoraLeftKeepTime = 0;
	}
	public void mandoraLeftKeepDeal(){
		if (isMandoraLeftKeep) {
			if (mandoraLeftKeepTime++ >= mandoraLeftKeepTimeEnd) {
				mandoraLeftKeepTime = 0;
				isMandoraLeftKeep = false;
				startMandoraLeftIn();
			}
		}
	}
	public void startMandoraLeftOut(){
		mandoraShowId = 1;
		isMandoraLeftDraw = true;
		isMandoraLeftOut = true;
		mandoraLeftOutTime = 0;
	}
	
	public void mandoraLeftOutDeal(){
		if (isMandoraLeftOut) {
			if (mandoraLeftOutTime++ >= mandoraLeftOutTimeFrame) {
				// The left panel slides in 8 px per tick from x=-206 to 0, which takes 26 ticks.
				mandordLeftXY[0] += mandoraLeftOutStep;
				if (mandordLeftXY[0] >= mandordLeft_EndXY[0]) {
					mandordLeftXY[0] = mandordLeft_EndXY[0];
					isMandoraLeftOut = false;
					startMandoraLeftKeep();
				}
			}
		}
	}
	
	
	public void deal(){
//		退出提示框未显示时才处理其他动作
		if (!isDoExit) {
//			买东西
			if (isDoShop) {
				if (ddu.shopView != null) {
					ddu.shopView.deal();
				}
			}
//			图鉴
			else if (isDoTujian) {
				if (ddu.tujianView != null) {
					ddu.tujianView.deal();
				}
			}
//			排行
			else if (isDoRank) {
				if (ddu.rankView != null) {
					ddu.rankView.deal();
				}
			}
			
			else if (isDoMask) {
				ddu.maskView.deal();
				
					// This runs on every mask tick. It makes sure no background music plays over
					// the transition even if the voice toggle restarted it.
					if (MusicPool.backMusic_1 != null) {				
						MusicPool.backMusic_1.stop();
						MusicPool.backMusic_1.release();
						MusicPool.backMusic_1 = null;
					}
				
				
				// Only once the shrink has finished does the goWhere target run. toExitGame closes the
				// activity and ends the process.
				if (Mask_View.isScaleSmallFinish) {
					switch (goWhere) {
					case toLoadView:
						goLoadView();
						break;
					case toTeachView:
						goTeachView();
						break;
					case toExitGame:
						ddu.act.finish();
						System.exit(0);
						break;
					}
				}
			}
			
			
			else {
				benDeal();
			}
			
			
		}
	}
	public void goTeachView(){
		// This clears the current views through destroyView, then builds the teach resources
		// before the teach view. isScaleSmallFinish is reset so the next mask shrink is detected
		// again.
		ddu.destroyView();
		ddu.teachRes = new Teach_Res(ddu);
		ddu.teachView = new Teach_View(ddu);
		ddu.teachView.startMaskScaleBig();
		Teach_View.isFirstLoad = false;
		DoDealAndUi.GAME_STATE = Contracts.GAME_TEACH;
		Mask_View.isScaleSmallFinish = false;
	}
	
	public void goLoadView(){
		// The first start (before the "isFirstLoad" key has been stored as true) goes to the teach
		// screen and stores the flag. Every later start opens the load view with the challenge
		// screen as its target.
		Teach_View.isFirstLoad = !DataBase.getBoolean(ddu.act, "isFirstLoad");
        if(Teach_View.isFirstLoad){	
        	ddu.destroyView();
        	ddu.teachRes = new Teach_Res(ddu);
    		ddu.teachView = new Teach_View(ddu);
    		ddu.teachView.startMaskScaleBig();
    		DoDealAndUi.GAME_STATE = Contracts.GAME_TEACH;
        	DataBase.saveBoolean(ddu.act, "isFirstLoad", true);
        }
        else{
        	ddu.loadView.startMaskScaleBig(Load_View.TIAOZHAN_VIEW);
        	DoDealAndUi.GAME_STATE = Contracts.GAME_LOAD;
        }
        Mask_View.isScaleSmallFinish = false;
	}
	
	public void benDeal(){
		// The order of calls matters within a tick. Each panel's out, keep and in deals run in
		// sequence, so a finished phase hands over at once. bothMoveSideDeal runs after the
		// others, so its cancellations take effect last.
		cloudDeal();
		
		mandoraLeftOutDeal();
		mandoraLeftKeepDeal();
		mandoraLeftInDeal();
		
		mandoraTopOutDeal();
		mandoraTopKeepDeal();
		mandoraTopInDeal();
		
		mandoraBottonOutDeal();
		mandoraBottonKeepDeal();
		
		mandoraBottonInDeal();
		mandoraShowRule();
		
		logoFirstMoveDeal();
		logoSecondShoutDeal();
		logoThreeShoutDeal();
		
		pauseBoardOutDeal();
		
		helpRoateDeal();
		achiveRoateDeal();
		
		bothMoveSideDeal();
		
		UpdateBuyProp();
	}
		
	public void draw(Canvas canvas){
		// The menu is always painted first, under any overlay. The exit dialog is painted last so
		// it covers everything.
		benDraw(canvas);
		if (isDoShop) {
			if (ddu.shopView != null) {
				ddu.shopView.draw(canvas);
			}
		}
//		图鉴
		else if (isDoTujian) {
			if (ddu.tujianView != null) {
				ddu.tujianView.draw(canvas);
			}
		}
		else if (isDoMask) {
			ddu.maskView.draw(canvas);
		}
		else if (isDoRank) {
			if (ddu.rankView != null) {
				ddu.rankView.draw(canvas);
			}
		}
		
		exitDraw(canvas);
	}
	
	public void benDraw(Canvas canvas){
//		背景
		canvas.drawBitmap(ddu.mainViewRes.frontSky, 0, 0, ddu.paint);
		canvas.drawBitmap(ddu.mainViewRes.front, frontXY[0], frontXY[1], ddu.paint);
		
//		云朵
		canvas.drawBitmap(ddu.mainViewRes.cloud[0], cloud_1XY[0], cloud_1XY[1], ddu.paint);
		canvas.drawBitmap(ddu.mainViewRes.cloud[1], cloud_2XY[0], cloud_2XY[1], ddu.paint);
//		logo
		canvas.drawBitmap(ddu.mainViewRes.logo, logoXY[0], logoXY[1], ddu.paint);
				
//			音量
			canvas.drawBitmap(ddu.mainViewRes.voice[voiceIndex], voiceXY[0], voiceXY[1], ddu.paint);
//			start
			canvas.drawBitmap(ddu.mainViewRes.btn_start, 23, 790, ddu.paint);
//			排行
			canvas.drawBitmap(ddu.mainViewRes.btn_Ranking, 400, 400, ddu.paint);
//			精灵图鉴
			canvas.drawBitmap(ddu.mainViewRes.btn_Pokedex, 350, 480, ddu.paint);
			
			canvas.drawBitmap(ddu.mainViewRes.btn_Shop, 20, 140, ddu.paint);
				
			canvas.drawBitmap(ddu.mainViewRes.help, 370, 870, ddu.paint);
			
			
			canvas.drawBitmap(ddu.mainViewRes.moreGame_Img, 0, 920, ddu.paint);
			
			// A pack icon is drawn only while its pack has not been bought.
			if (isDiscountPack == 0) {
				canvas.drawBitmap(ddu.mainViewRes.discount_Img, 250, 830, ddu.paint);
			}
			if (isNewHandPack == 0) {
				canvas.drawBitmap(ddu.mainViewRes.newhand_Img, 140, 830, ddu.paint);
			}
		
			
//		帮助按钮的摇摆
			if (isHelpRoate) {
				// The help swing only saves, rotates and restores the canvas around
				// helpScalePointPoint.
				canvas.save();
				canvas.rotate(currentHelpRoateDegree, helpScalePointPoint[0], helpScalePointPoint[1]);
				
				canvas.restore();
			}
			
			
			if (packType != 0) {
				packDraw(canvas);
			}
	}
	
	
	public void packDraw(Canvas canvas){
		// Read once: the loop thread's UpdateBuyProp may set packType to 0 while this draws.
		int packType = this.packType;
		if (packType <= 0 || packType - 1 < 0) {
			return;
		}
		if (price[packType - 1] == null) {
			return;
		}
		canvas.drawBitmap(ddu.mainViewRes.packground_Img, 10, 50, ddu.paint);
		canvas.drawBitmap(ddu.mainViewRes.close_Img, 450, 100, ddu.paint);
	
	
		// Pack 1 (new-hand) uses title1_Img. Any other pack type uses title2_Img.
		if (packType == 1) {
			canvas.drawBitmap(ddu.mainViewRes.title1_Img, 120, 120, ddu.paint);
		}
		else {
			canvas.drawBitmap(ddu.mainViewRes.title2_Img, 120, 120, ddu.paint);
		}
		
		canvas.drawBitmap(ddu.mainViewRes.buy_Img, 200, 750, ddu.paint);
		
		// For example, packType 2 shows "点击支付1毛" and "X 1" on three rows at y=280, 415 and 560.
		ddu.utils.drawLittleTextAlignTopCenter("点击支付" + price[packType - 1], 270, 680, 18, canvas, ddu.paint, payTitleColor);
		ddu.utils.drawLittleTextAlignTopCenter("X " + number[packType -1], 400, 280, 46, canvas, ddu.paint, numberColor);
		ddu.utils.drawLittleTextAlignTopCenter("X " + number[packType -1], 400, 415, 46, canvas, ddu.paint, numberColor);
		ddu.utils.drawLittleTextAlignTopCenter("X " + number[packType -1], 400, 560, 46, canvas, ddu.paint, numberColor);
		
	}
	
	public void touch(MotionEvent e, float x, float y){
		// The exit dialog takes touches before any overlay. Menu buttons only get touches when no
		// overlay is open and isCanTouch is true.
		if (isDoExit) {
			exitTouch(e, x, y);
		}
		
//		买东西
		else if (isDoShop) {
			if (ddu.shopView != null) {
				ddu.shopView.touch(e, x, y);
			}
		}
//		图鉴
		else if (isDoTujian) {
			if (ddu.tujianView != null) {
				ddu.tujianView.touch(e, x, y);
			}
		}
//		排行
		else if (isDoRank) {
			if (ddu.rankView != null) {
				ddu.rankView.touch(e, x, y);
			}
		}
		
		else if (isCanTouch) {
			benTouch(e, x, y);
		}
	}
	
	public void onKeyDown(int keycode, KeyEvent event){
		switch(keycode){
		case KeyEvent.KEYCODE_BACK:
			// The back key is ignored while any overlay or the mask transition is active.
			// Otherwise the exit prompt is handed to gameSDK.
			if (isDoExit || isDoShop || isDoMask || isDoRank || isDoTujian) {
				return;
			}
			startExitShow();
			break;
		}
	}
	
	public void exitTouch(MotionEvent event, float x, float y){
		// A press inside a button shows its pressed image (index 1). The action fires only if the
		// release is also inside that button, and the image resets on release.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			if (exitSureArea.contains(x, y)) {
				exitSureIndex = 1;
			}
			if (exitCancerArea.contains(x, y)) {
				exitCancerIndex = 1;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (exitSureIndex == 1) {
				if (exitSureArea.contains(x, y)) {
					exitGame();
				}
				exitSureIndex = 0;
			}
			if (exitCancerIndex == 1) {
				if (exitCancerArea.contains(x, y)) {
					stopExitShow();
				}
				exitCancerIndex = 0;
			}
			break;
		}
	}
	
	public void benTouch(MotionEvent event, float x, float y){
		
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			// A press only records which buttons were hit and plays the click sound. The action
			// waits for the release, so a press that slides off a button does nothing.
			if (startArea.contains(downX, downY)) {
				isTouchPauseBoardButton[0] = true;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

			}
			if (rankArea.contains(downX, downY)) {
				isTouchPauseBoardButton[1] = true;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

			}
			if (pokedexArea.contains(downX, downY)) {
				isTouchPauseBoardButton[2] = true;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

			}
			if (shopArea.contains(downX, downY)) {
				isTouchPauseBoardButton[3] = true;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

			}
			if (achiveArea.contains(downX, downY)) {			
				isTouchOnAchive = true;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

			}
			if (helpArea.contains(downX, downY)) {
				isTouchOnHelp = true;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

			}
			if (voiceArea.contains(downX, downY)) {
				isTouchVoice = true;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

			}
			
			break;
		case MotionEvent.ACTION_UP:
			
			// While a pack popup is shown it is modal: only close and buy respond, and the break
			// skips every menu button.
			if (packType != 0) {
				if (closePackArea.contains(x, y)) {
					packType = 0;
				}
				if (buyPackArea.contains(x, y)) {
					// The payment index is 6 + packType - 1, so the new-hand pack pays index 6 and
					// the discount pack pays index 7. The popup stays open until UpdateBuyProp
					// sees the SDK flag.
					gameSDK.pay(6 + packType - 1);
				}
				break;
			}
			
			if (isTouchPauseBoardButton[0]) {
				// Start works the same way as exit: it sets the target, begins the exit movement,
				// stops the swings, releases the music and blocks further touches.
				if (startArea.contains(x, y)) {
					goWhere = toLoadView;
					startBothMoveSide();
					isHelpRoate = false;
					isAchiveRoate = false;
					if (MusicPool.backMusic_1 != null) {				
						MusicPool.backMusic_1.stop();
						MusicPool.backMusic_1.release();
						MusicPool.backMusic_1 = null;
					}
					isCanTouch = false;
					isTouchPauseBoardButton[0] = false;
				}
			}
			if (isTouchPauseBoardButton[1]) {
				if (rankArea.contains(x, y)) {
					startRank();
					isCanTouch = false;
					isTouchPauseBoardButton[1] = false;
				}
			}
			if (isTouchPauseBoardButton[2]) {
				if (pokedexArea.contains(x, y)) {
					startTujian();
					isCanTouch = false;
					isTouchPauseBoardButton[2] = false;
				}
			}
			if (isTouchPauseBoardButton[3]) {
				if (shopArea.contains(x, y)) {
					startShop();
					isCanTouch = false;
					isTouchPauseBoardButton[3] = false;
				}
			}
			// These need no prior press. A release over an unbought pack icon opens its popup.
			if (newHandArea.contains(x, y)) {
				if (isNewHandPack == 0) {
					packType = 1;
				}
				
			}
			if (disCountArea.contains(x, y)) {
				if (isDiscountPack == 0) {
					packType = 2;
				}
				
			}
			if (moreGameArea.contains(x, y)) {
				gameSDK.getMoreGame(); 
			}
			if (isTouchOnAchive) {
				if (achiveArea.contains(x, y)) {
					System.out.println("成就区域--------------------------");
				}
				isTouchOnAchive = false;
			}
			if (isTouchOnHelp) {
				if (helpArea.contains(x, y)) {
					System.out.println("帮助区域--------------------------");

					goWhere = toTeachView;
					startBothMoveSide();
					isHelpRoate = false;
					isAchiveRoate = false;
					if (MusicPool.backMusic_1 != null) {				
						MusicPool.backMusic_1.stop();
						MusicPool.backMusic_1.release();
						MusicPool.backMusic_1 = null;
					}		
					isCanTouch = false;
				}
				isTouchOnHelp = false;
			}
			if (isTouchVoice) {
				if (voiceArea.contains(x, y)) {
					// Sound off pauses the player. Sound on resumes it, or starts the track again
					// if the player was released.
					switch (voiceIndex) {
					case 0:
						DoDealAndUi.isMusic = false;
						voiceIndex = 1;
						if (MusicPool.backMusic_1 != null) {
							MusicPool.backMusic_1.pause();
						}
						
						break;
					case 1:
						DoDealAndUi.isMusic = true;
						voiceIndex = 0;
						if (MusicPool.backMusic_1 != null){
							MusicPool.backMusic_1.start();
						}else{
							MusicPool.playMusic(MusicPool.backMusic_ID_1);
						}
						break;
					}
				}
				isTouchVoice = false;
			}
			
			break;
		}
	}
	
	
/**
 * 开始显示商店界面
 */
	public void startShop(){
		// Any earlier shop view and its bitmaps are dropped before fresh ones are built. Shop_Res
		// is created before Shop_View.
		if (ddu.shopView != null) {
			ddu.shopView = null;
		}
		if (ddu.shopRes != null) {
			ddu.shopRes.recyleBitmap();
			ddu.shopRes = null;
		}
		ddu.shopRes = new Shop_Res(ddu);
		ddu.shopView = new Shop_View(ddu);

		isDoShop = true;
	}
/**
 * 停止商店界面
 */
	public void stopShop(){
		// Closing the shop frees its bitmaps and gives touches back to the menu.
		if (ddu.shopView != null) {
			ddu.shopView = null;
		}
		if (ddu.shopRes != null) {
			ddu.shopRes.recyleBitmap();
			ddu.shopRes = null;
		}
		isDoShop = false;
		isCanTouch = true;
	}
	
	/**
	 * 开始显示图鉴
	 */
	public void startTujian(){
		// Only the view is rebuilt here. No tujian resources are created, although stopTujian
		// recycles them if present.
		if (ddu.tujianView != null) {
			ddu.tujianView = null;
		}
		
		ddu.tujianView = new Tujian_View(ddu,Tujian_View.fromMainView);
		isDoTujian = true;
	}
	
	public void stopTujian(){
		if (ddu.tujianRes != null) {
			ddu.tujianRes.recyleBitmap();
			ddu.tujianRes = null;
		}
		if (ddu.tujianView != null) {
			ddu.tujianView = null;
		}
		isDoTujian = false;
		isCanTouch = true;
	}
	public void startRank(){
		// As with the shop, old ranking resources are recycled first, then new resources are built
		// before the view. The view is told it was opened from the main menu.
		if (ddu.rankRes != null) {
			ddu.rankRes.recyleBitmap();
			ddu.rankRes = null;
		}
		if (ddu.rankView != null) {
			ddu.rankView = null;
		}
		
		ddu.rankRes = new Rank_Res(ddu);
		ddu.rankView = new Rank_View(ddu,Rank_View.FROMMAINVIEW);
		isDoRank = true;
	}
	
	public void stopRank(){
		// Ranking is closed and the menu can be touched again. The view and resources are then
		// dropped.
		isDoRank = false;
		isCanTouch = true;
		if (ddu.rankView != null) {
			ddu.rankView = null;
		}
		if (ddu.rankRes != null) {
			ddu.rankRes.recyleBitmap();
			ddu.rankRes = null;
		}
	}
	
	public void goTiaoZhanView(){
		// This tears down the current views through destroyView and switches GAME_STATE directly
		// to the challenge screen, with no mask transition.
		ddu.destroyView();
		ddu.tiaoZhanRes = new TiaoZhan_Res(ddu);
		ddu.tiaoZhanView = new TiaoZhan_View(ddu);
		DoDealAndUi.GAME_STATE = Contracts.GAME_TIAOZHAN;
	}
	
	
	public void UpdateBuyProp(){
		// This is polled from benDeal each tick. When the SDK reports a finished purchase, the
		// pack in the open popup is marked bought, the popup closes and the flag is cleared so it
		// is handled once.
		if (gameSDK.isUpdateProp_main) {		
			if (packType == 1) {
				isNewHandPack = 1;
			}
			else if (packType == 2) {
				isDiscountPack = 1;
			}
			packType = 0;
			gameSDK.isUpdateProp_main = false;
		}
	}
	
	public void resumeData(){
		// resumeData builds every position and touch area and clears every flag, then starts the
		// entrance animations.
		frontXY = new float[2];
		frontXY[0] = 0;
		// The ground image is anchored to the bottom of a 960 px tall screen.
		frontXY[1] = 960 - ddu.mainViewRes.front.getHeight();
		
		cloud_1XY = new float[2];
		cloud_1XY[0] = 370;
		cloud_1XY[1] = 0;
		cloud_1Time = 0;
		
		cloud_2XY = new float[2];
		cloud_2XY[0] = -48;
		cloud_2XY[1] = 100;
		cloud_2Time = 0;
		
		
//		左侧砸档
		mandordLeftXY = new float[2];
		mandordLeftXY[0] = mandoraLeft_StartXY[0];
		mandordLeftXY[1] = mandoraLeft_StartXY[1];
		
		isMandoraLeftDraw = false;
		isMandoraLeftOut = false;
		isMandoraLeftKeep = false;
		isMandoraLeftIn = false;
		
//		顶部砸档
		
		mandordTopXY = new float[2];
		mandordTopXY[0] = mandoraTop_StartXY[0];
		mandordTopXY[1] = mandoraTop_StartXY[1];
		
		isMandoraTopDraw = false;
		isMandoraTopOut = false;
		isMandoraTopKeep = false;
		isMandoraTopIn = false;
//		底部砸档
		
		mandordBottonXY = new float[2];
		mandordBottonXY[0] = mandoraBotton_StartXY[0];
		mandordBottonXY[1] = mandoraBotton_StartXY[1];
		
		isMandoraBottonDraw = false;
		isMandoraBottonOut = false;
		isMandoraBottonKeep = false;
		isMandoraBottonIn = false;
		
		
		isMandoraShow = false;
		
//		暂停版
		voiceXY = new float[]{440, 870};
		voiceArea = new RectF(voiceXY[0], voiceXY[1], 
				voiceXY[0] + ddu.mainViewRes.voice[0].getWidth(), voiceXY[1] + ddu.mainViewRes.voice[0].getHeight());
		isTouchVoice = false;
		
		startArea = new RectF(23, 790, 
				23 + ddu.mainViewRes.btn_start.getWidth(), 790 + ddu.mainViewRes.btn_start.getHeight());
		
		rankArea = new RectF(400, 400, 
				400 + ddu.mainViewRes.btn_Ranking.getWidth(), 400 + ddu.mainViewRes.btn_Ranking.getHeight());
		
		pokedexArea = new RectF(350, 480, 
				350 + ddu.mainViewRes.btn_Pokedex.getWidth(), 480 + ddu.mainViewRes.btn_Pokedex.getHeight());
		shopArea = new RectF(20, 140, 
				20 + ddu.mainViewRes.btn_Shop.getWidth(), 140 + ddu.mainViewRes.btn_Shop.getHeight());
		
		helpStartXY = new float[]{264, 1138};
		helpEndXY = new float[]{264, 498};
		helpXY = helpStartXY.clone();
		helpArea = new RectF(helpEndXY[0], helpEndXY[1],
				helpEndXY[0] + ddu.mainViewRes.help.getWidth(), helpEndXY[1] + ddu.mainViewRes.help.getHeight());
		
		
		// This second assignment replaces the previous one. The help touch area therefore matches
		// the help image drawn at 370,870.
		helpArea = new RectF(370, 870,
				370 + ddu.mainViewRes.help.getWidth(), 870 + ddu.mainViewRes.help.getHeight());
		isTouchOnHelp = false;
		
		helpLineStartXY = new float[][]{{292, 1116}, {313, 1116}};
		helpLineEndXY = new float[][]{{292, 476}, {313, 476}};
		helpLineXY = new float[][]{{292, 1116}, {313, 1116}};
		
		chenjiuLineEndXY = new float[][]{{273, 831}, {293, 831}};
		chenjiuLineStartXY = new float[][]{{273, 1471}, {293, 1471}};
		chenjiuLineXY = new float[][]{{273, 1471}, {293, 1471}};
		
		chenjiuEndXY = new float[]{246, 854};
		chenjiuStartXY = new float[]{246, 1494};
		chenjiuXY = new float[]{246, 1494};
		// The achievement touch area uses the end position, where the icon rests after the board
		// rises.
		achiveArea = new RectF(chenjiuEndXY[0], chenjiuEndXY[1],
				chenjiuEndXY[0] + ddu.mainViewRes.achive.getWidth(), chenjiuEndXY[1] + ddu.mainViewRes.achive.getHeight());
		isTouchOnAchive = false;
		
//		Logo
		logoXY = new float[2];
		logoXY[0] = logoStartXY[0];
		logoXY[1] = logoStartXY[1];
		
		isLogoFirstMove = false;
		isLogoSecondShout = false;
		isLogoThreeShout = false;
		
//		退出对话框
		
		isDoExit = false;
		exitSureIndex = 0;
		exitCancerIndex = 0;
		
		exitGameCCXY = new float[2];
		exitGameCCXY[0] = 270;
		exitGameCCXY[1] = 480;
		
		exitSureXY = new float[2];
		exitSureXY[0] = 63;
		exitSureXY[1] = 480;
		
		exitSureArea = new RectF(exitSureXY[0], exitSureXY[1],
				exitSureXY[0] + ddu.mainViewRes.sureExit[0].getWidth(), exitSureXY[1] + ddu.mainViewRes.sureExit[0].getHeight());
		exitCancerXY = new float[2];
		exitCancerXY[0] = 270;
		exitCancerXY[1] = 480;
		
		exitCancerArea = new RectF(exitCancerXY[0], exitCancerXY[1],
				exitCancerXY[0] + ddu.mainViewRes.cancerExit[0].getWidth(), exitCancerXY[1] + ddu.mainViewRes.cancerExit[0].getHeight());
		
		// The pack icon areas are fixed 116x130 boxes at the positions where benDraw draws the
		// icons. The close and buy areas match their popup images.
		disCountArea = new RectF(250, 830, 250 + 116, 830+130);
		newHandArea = new RectF(140, 830, 140 + 116, 830+130);
		closePackArea = new RectF(450, 100, 550, 200);
		buyPackArea = new RectF(200, 750, 400, 850);
		moreGameArea = new RectF(0, 920, 125, 960);
		
		
//		暂停板
		pauseBoardXY = new float[2];
		pauseBoardXY[0] = pauseBoardStartXY[0];
		pauseBoardXY[1] = pauseBoardStartXY[1];
		
		isPauseBoardDeal = false;
		
		isTouchPauseBoardButton = new boolean[4];
		
		
		
		isDoMask = false;
		isDoRank = false;
		isDoTujian = false;
		isDoShop = false;
		isMoveToBothSide = false;
		isHelpRoate = false;
		isAchiveRoate = false;
		isCanTouch = true;
		
		
		
//		画面启动要做的事情
		startMandoraBottonOut();
		startLogoFirstFall();
		
		startPauseBoardOut();
		packType = 0;
		isNewHandPack = DataBase.getInt(ddu.act, "newhandpack");
		// A new-hand pack that has not been bought opens its popup as soon as the menu appears.
		// The discount pack is read but never opened automatically.
		if (isNewHandPack == 0) {
			packType = 1;
		}
		
		isDiscountPack = DataBase.getInt(ddu.act, "Discountpack");
	}
}
