/*
 * Runs the pause overlay, a branch that swings in with three choices on it. startPauseOn resets
 * the state and starts the branch turning from 90 degrees to 0. Each frame, deal advances the
 * swing and the two ZZ elements, and draw paints them. touch records which of three button areas
 * was pressed and then released. A committed choice, or stopPauseView, sets the static pauseIndex
 * and swings the branch back toward 90. There tiaoZhanDeal acts on the choice and clears
 * TiaoZhan_View's pause flags. draw and touch read isPauseButton, which only startPauseOn
 * allocates, so startPauseOn must run first.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.ZZ;
import cyjx.game.tool.MusicPool;

public class Pause_View {
	public static int pauseIndex;
	public static boolean chooseFinish;
	DoDealAndUi ddu;
	
	ZZ[] zzTexture;
	final int ZZNum=2;
	final float LTX=120;
	final float LTY=600;
	
	float[] pauseBranchXY;
	float[] pauseWawaXY;
	float[] pauseBranchRotateXY;
	float[][] pauseButtonXY;
	RectF[] pauseButtonArea;
	RectF[] pause3Area;
	
	//树枝旋转动画使用的变量
	final float pauseStep=5f;
	/**
	 * True while the branch swings in from 90 toward 0 degrees.
	 */
	boolean ispauseBranchDegree;
	float pauseBranchDegree;
	
	/**
	 * True while the branch swings back out toward 90 degrees after a choice.
	 */
	boolean isPreparFinishPause;
	
	/**
	 * Sentinel outside 0..2, so tiaoZhanDeal matches no case if nothing was chosen.
	 */
	final int NONE_CHOOSE=-100;
	boolean[] isPauseButton;  //此变量与点击事件相关，每个按钮按下投入效果图
	
	final float ts=85f;
	
	/**
	 * Cleared once a choice is committed, so touches are ignored during the swing out.
	 */
	boolean isCanTouch;
	
	public Pause_View(DoDealAndUi ddu){
		this.ddu=ddu;
		resumeData();
	}
	
	public void startPauseOn(){
		isPauseButton=new boolean[3];
		pauseIndex=NONE_CHOOSE;
		chooseFinish=false;
		ispauseBranchDegree=true;
		pauseBranchDegree=90;
		isPreparFinishPause=false;
		isCanTouch=true;
		zzTexture[0].setInfo(ddu.pauseViewRes.ZZ[0], LTX, LTY, 1);
		zzTexture[1].setInfo(ddu.pauseViewRes.ZZ[1], LTX, LTY, 2);
	}
	
	public void startPauseDown(){
		ispauseBranchDegree=false;
		pauseBranchDegree=0;
		isPreparFinishPause=true;
	}
	
	public void deal(){
		// At 5 degrees per call the swing in takes 18 calls from 90 to 0; it is clamped so it
		// never goes negative.
		if(ispauseBranchDegree){
			pauseBranchDegree=pauseBranchDegree-pauseStep;
			if(pauseBranchDegree<0){
				pauseBranchDegree=0;
				ispauseBranchDegree=false;
			}
		}
		// From 0, 18 calls reach exactly 90, which is not above 90; the 19th gives 95, clamps and
		// runs the chosen action.
		if(isPreparFinishPause){
			pauseBranchDegree=pauseBranchDegree+pauseStep;
			if(pauseBranchDegree>90){
				pauseBranchDegree=90;
				tiaoZhanDeal();
			}
		}
		for(int i=0;i<ZZNum;i++){
			zzTexture[i].deal();
		}
	}
	
	//暂停面板收起后按所选按钮执行对应操作
		public void tiaoZhanDeal(){
			// Case 0 resumes play: it restarts the current scene's music, or the prop music if a
			// prop is in use, plus the time-warning sound. Cases 1 and 2 shrink the mask toward a
			// restart or the main view.
			switch(pauseIndex){
			case 0:
				ddu.tiaoZhanView.backGame();
				if(ddu.tiaoZhanView.isNoUseIngDaoju()){    //没有使用道具的情况下
					 /*************音乐 音效*****************/
					switch(TiaoZhan_View.currentScence){
					case TiaoZhan_View.magicalforest:
						if(MusicPool.magicalforestMusic_1!=null)
							MusicPool.magicalforestMusic_1.start();
						break;
					case TiaoZhan_View.KingdomGarden:
						if(MusicPool.kingdomgardenMusic_1!=null)
							MusicPool.kingdomgardenMusic_1.start();
						break;
					case TiaoZhan_View.moonlightcemetery:
						if(MusicPool.moonlightcemeteryMusic_1!=null)
							MusicPool.moonlightcemeteryMusic_1.start();
						break;
					}
				}
				else{     //使用了道具的情况下
					if(MusicPool.usePropMusic_1!=null)
						MusicPool.usePropMusic_1.start();
				}
				 if(MusicPool.timeWarnMuscic_1!=null)
					 MusicPool.timeWarnMuscic_1.start();
				/*************************************/
				break;
			case 1:
				ddu.tiaoZhanView.startMaskScaleSmall(TiaoZhan_View.toRestart);
				break;
			case 2:
				ddu.tiaoZhanView.startMaskScaleSmall(TiaoZhan_View.toMainView);
				break;
			}
			// Pause flags are cleared whatever the index, including the sentinel.
			TiaoZhan_View.isPause=false;
			TiaoZhan_View.isDoPauseView=false;
		}
	
	public void draw(Canvas g){
		// Half-transparent black dims the game behind the panel.
		g.drawColor(0x7f000000);
		// Rotation about the pivot applies only while animating; save and restore keep it off the
		// later drawings.
		if(ispauseBranchDegree || isPreparFinishPause){
			g.save();
			g.rotate(pauseBranchDegree,pauseBranchRotateXY[0],pauseBranchRotateXY[1]);
		}
		g.drawBitmap(
				ddu.pauseViewRes.
				pauseBranch,
				pauseBranchXY[0],
				pauseBranchXY[1],
				ddu.paint);
		if(ispauseBranchDegree || isPreparFinishPause){
			g.restore();
		}
		g.drawBitmap(
				ddu.pauseViewRes.
				pauseWawa,
				pauseWawaXY[0],
				pauseWawaXY[1],
				ddu.paint);
		// Only the first pressed button gets its highlight image.
		for(int i=0;i<isPauseButton.length;i++){
			if(isPauseButton[i]){
				g.drawBitmap(
						ddu.pauseViewRes.
						pauseButtonEffect[i],
						pauseButtonXY[i][0],
						pauseButtonXY[i][1],
						ddu.paint);
				break;
			}
		}
		for(int i=0;i<ZZNum;i++){
			zzTexture[i].draw(g);
		}
	}
	
	public void touch(MotionEvent e,float x,float y){
		if(isCanTouch)
		switch(e.getAction()){
		case MotionEvent.ACTION_DOWN:
			// Marks the first area containing the press and plays the button sound.
			for(int i=0;i<pauseButtonArea.length;i++){
				if(pauseButtonArea[i].contains(x,y)){
					isPauseButton[i]=true;
					MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		// A choice commits only if the finger is released inside the same area it pressed; the
		// pressed flag is cleared either way.
		case MotionEvent.ACTION_UP:
			for(int i=0;i<isPauseButton.length;i++){
				if(isPauseButton[i]){
					if(pauseButtonArea[i].contains(x,y)){
						pauseIndex=i;
						startPauseDown();
						isCanTouch=false;
					}
					isPauseButton[i]=false;
					break;
				}
			}
		}
	}
	
	/**
	 * Forces choice 0 (resume) and plays the same swing out as pressing the first button.
	 */
	public void stopPauseView(){
		pauseIndex=0;
		startPauseDown();
		isCanTouch=false;
	}
	
	public void resumeData(){
		zzTexture=new ZZ[ZZNum];
		for(int i=0;i<ZZNum;i++){
			zzTexture[i]=new ZZ(ddu);
		}
		pauseWawaXY=new float[2];
		// Layout is on a 540x960 canvas: the wawa is centred horizontally with its bottom ts (85)
		// above the bottom edge.
		pauseWawaXY[0]=
				(540-ddu.pauseViewRes.pauseWawa.getWidth())/2;
		pauseWawaXY[1]=960-
				ddu.pauseViewRes.
				pauseWawa.getHeight()-ts;
		pauseBranchRotateXY=new float[2];
		pauseBranchRotateXY[0]=270;
		pauseBranchRotateXY[1]=625;
		pauseBranchXY=new float[2];
		// The branch is centred on pivot x 270. Its bottom lies at 710-85 = 625, the pivot y, so
		// it turns about its bottom centre.
		pauseBranchXY[0]=
				pauseBranchRotateXY[0]-
				ddu.pauseViewRes.
				pauseBranch
				.getWidth()/2;
		pauseBranchXY[1]=710-
				ddu.pauseViewRes.
				pauseBranch.
				getHeight()-ts;
		float hT=-10;
		float wT=-8;
		// Highlight positions are shifted by wT -8 and hT -10, so the first highlight draws at
		// (100, 108).
		float[][] tempXY={
				{
					108+wT,
					118+hT
				},
				{
					175+wT,
					240+hT
				},
				{
					157+wT,
					385+hT
				}
			};
		pauseButtonXY=tempXY;
		pauseButtonArea=new RectF[3];
		// Fixed touch rectangles for the three buttons, in the same order as the highlights and
		// pauseIndex values.
		pauseButtonArea[0]=new RectF(139, 156, 352, 255);
		pauseButtonArea[1]=new RectF(203, 283, 405, 384);
		pauseButtonArea[2]=new RectF(186, 422, 389, 510);
	}
	
}
