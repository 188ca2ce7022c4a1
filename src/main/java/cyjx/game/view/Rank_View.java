/*
 * Shows a scrollable leaderboard read from DataBase. resumeData loads rankNum entries of grade,
 * name and date, lays each row 106 px below the one before, and starts the enter animation. draw
 * paints the panel, the clipped rows and text, and the shadow. It then steps the scale-and-alpha
 * animation, during which touch is ignored. deal applies moveDis, a scroll distance that a Timer
 * samples after the first ACTION_MOVE. A tap both pressed and released outside rankBackArea starts
 * the exit animation. When that ends, stopRank runs on the main or summary view picked by
 * whichView.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.data.RankData;
import cyjx.game.door.DoDealAndUi;

import java.util.Timer;
import java.util.TimerTask;

public class Rank_View {

	public static final int FROMMAINVIEW  = 1;
	public static final int FROMZONJIEVIEW = 2;
	DoDealAndUi ddu;
	public int whichView;
	
	/*gainRankNum==0表示没有数据
	 *gainRankNum!=0表示有数据
	 */
	int gainRankNum;

	/**
	 * Scrolling is enabled only when there are at least 6 entries.
	 */
	final int canMoveNum=6;
	
	int[] gainGrade;
	final float gainGradeLeftTopX=150;
	final float gainGradeLeftTopY=245;
	float[][] gainGradeXY;
	final float gainGradeSize=25;
	final int gainGradeColor=0xfffffffd;
	
	String[] gainName;
	final float gainNameLeftTopX=150;
	final float gainNameLeftTopY=275;
	float[][] gainNameXY;
	final float gainNameSize=30;
	final int gainNameColor=0xfffbe3a5;
	
	String[] gainDate;
	final float gainDateRightTopX=465;
	final float gainDateRightTopY=245;
	float[][] gainDateXY;
	final float gainDateSize=25;
	final int gainDateColor=0xfffbe3a3;
	
	//排行榜相关图片坐标
	final float rankItemLeftTopX=45;
	final float rankItemLeftTopY=230;
	final float rankItemH=106;
	final int rankItemNum=10;
	RectF rankItemShowArea;
	float[][] rankItemXY;
	/**
	 * Original slot positions, kept unchanged as the scroll limits while rankItemXY moves.
	 */
	float[][] rankItemStartXY;
	
	RectF rankBackArea;
	float[] rankBackXY;
	
	float downX,downY;
	
	public Rank_View(DoDealAndUi ddu,int whichView){
		this.ddu=ddu;
		this.whichView=whichView;
		resumeData();
	}
	
	/*排行榜渐现和渐消效果*/
	final int moveDelay=10;
	final float rankMinScaleData=0.9f;
	final float exitMinScaleData=0.8f;
	final float rankMaxScaleData=1.1f;
	final float rankScaleBigStep=1.035f;
	final float rankScaleSmallStep=0.98f;
	final float exitScaleSmallStep=0.98f;
	boolean isRankScaleEffect;
	boolean isScaleBig;
	float currentRankScale;
	/**
	 * At 0 the frame check in rankScaleBigEffect passes on every call, so the animation advances
	 * once per draw.
	 */
	final int rankScaleTimeFrame=0;
	int rankScaleTime;
	float[] rankShawXY;
	int paintAlphaStep=22;
	int paintAlphaStep2=43;
	int currentPaintAlpha;
	
	boolean isEnter;
	
	/*排行榜渐现和渐消效果开始*/
	public void startRankScale(boolean isEn){
		// Both directions start at scale 0.9. Entering starts transparent and grows toward 1.1
		// before settling; exiting starts opaque and only shrinks.
		currentRankScale=rankMinScaleData;
		isRankScaleEffect=true;
		isScaleBig=true;
		rankScaleTime=0;
		isEnter=isEn;
		if(isEnter){
			currentPaintAlpha=0;
			isScaleBig=true;
		}
		else{
			isScaleBig=false;
			currentPaintAlpha=255;
		}
	}
	
	/**
	 * Entering takes 6 growth steps (0.9*1.035^6 ≈ 1.106, clamped to 1.1), then 5 shrink steps to
	 * 1 (1.1*0.98^5 ≈ 0.994). Alpha climbs by 22 per step, reaching 242.
	 */
	public void rankScaleBigEffect(){
		if(isRankScaleEffect){
			if(rankScaleTime++>=rankScaleTimeFrame){
				if(isScaleBig){
					if(currentPaintAlpha+paintAlphaStep<255)
						currentPaintAlpha+=paintAlphaStep;
					else currentPaintAlpha=255;
					System.out.println("mmmmmmmmmmm"+currentPaintAlpha);
					currentRankScale=currentRankScale*rankScaleBigStep;
					if(currentRankScale>=rankMaxScaleData){
						currentRankScale=rankMaxScaleData;
						isScaleBig=false;
					}
				}
				else{
					System.out.println("-------"+currentRankScale);
					if(isEnter){
						if(currentPaintAlpha+paintAlphaStep<255)
							currentPaintAlpha+=paintAlphaStep;
						else currentPaintAlpha=255;
						System.out.println("mmmmmmmmmmm"+currentPaintAlpha);
						currentRankScale=currentRankScale*rankScaleSmallStep;
						if(currentRankScale<=1){
							currentRankScale=1;
							isRankScaleEffect=false;
						}
					}
					else{
						// Exiting: 0.9*0.98^6 ≈ 0.797 hits the 0.8 floor on the 6th step, and
						// alpha 255 minus 43 per step reaches 0 on that same step.
						if(currentPaintAlpha-paintAlphaStep2>0)
							currentPaintAlpha-=paintAlphaStep2;
						else currentPaintAlpha=0;
						System.out.println("VVVVVVVVVVVVVVv"+currentPaintAlpha);
						currentRankScale=currentRankScale*exitScaleSmallStep;
						if(currentRankScale<=exitMinScaleData){
							currentRankScale=exitMinScaleData;
							isRankScaleEffect=false;
							stopShowRank();
						}
					}
				}
				rankScaleTime=0;
			}
		}
	}
	
	boolean isUnTouchRankBack;
	
	boolean isCanMove;  //是否可以滚动排行榜元素
	boolean isFirstMove;
	float moveStartY;
	volatile float moveX,moveY;
	Timer moveTimer;
	float moveDis;
	
	public void deal(){
		// Only scrolls while a drag that began inside the row area is active.
		if(isCanMove)
		moveSomeElement(moveDis);
	}
	
	public void moveSomeElement(float dis){
		// All-or-nothing bound: rows move only if the first stays at or above its start slot and
		// the last stays at or below slot 4 (y 654). A step that would overshoot is dropped, not
		// clamped. It reads index gainRankNum-1, which touch guarantees by enabling drags only
		// with 6 or more entries.
		if(rankItemXY[0][1]+dis <= rankItemStartXY[0][1] && 
				rankItemXY[gainRankNum-1][1]+dis>=rankItemStartXY[4][1]){
			for(int i=0;i<gainRankNum;i++)
				rankItemXY[i][1]+=dis;
			
			for(int i=0;i<gainRankNum;i++)
				gainGradeXY[i][1]+=dis;
			
			for(int i=0;i<gainRankNum;i++)
				gainNameXY[i][1]+=dis;
			
			for(int i=0;i<gainRankNum;i++)
				gainDateXY[i][1]+=dis;
		}
	}
	
	
	public void draw(Canvas g){
		g.drawColor(0x9f000000);
		if(isRankScaleEffect){
			ddu.paint.setAlpha(currentPaintAlpha);
			g.save();
			// Scales about (270, 480), the centre of the 540x960 canvas.
			g.scale(currentRankScale,currentRankScale,270,480);
		}
		g.drawBitmap(
				ddu.rankRes.rankBack,
				rankBackXY[0],
				rankBackXY[1],
				ddu.paint);
		// REPLACE limits the rows and text to the visible list area, so scrolled-off rows are cut
		// off.
		g.clipRect(rankItemShowArea, Region.Op.REPLACE);
		for(int i=0;i<gainRankNum;i++)
			g.drawBitmap(
					ddu.rankRes.
					rankItemS[i],
					rankItemXY[i][0]+15,
					rankItemXY[i][1], 
					ddu.paint);
		ddu.paint.setFakeBoldText(true);
		for(int i=0;i<gainRankNum;i++)
			ddu.utils.
			drawLittleTextAlignTopLeft(
					String.valueOf(
							gainGrade[i]),
							gainGradeXY[i][0], 
							gainGradeXY[i][1], 
							gainGradeSize, 
							g, 
							ddu.paint, 
							gainGradeColor);
		ddu.paint.setFakeBoldText(true);
		for(int i=0;i<gainRankNum;i++)
			ddu.utils.
			drawLittleTextAlignTopLeft(
					String.valueOf(
							gainName[i]), 
							gainNameXY[i][0],
							gainNameXY[i][1],
							gainNameSize,
							g, 
							ddu.paint,
							gainNameColor);
		ddu.paint.setFakeBoldText(false);
		for(int i=0;i<gainRankNum;i++)
			ddu.utils.
			drawLittleTextAlignTopRight(
					String.valueOf(
							gainDate[i]), 
							gainDateXY[i][0], 
							gainDateXY[i][1], 
							gainDateSize, 
							g, 
							ddu.paint,
							gainDateColor);
		// Clip is reset to the full screen before the shadow is drawn.
		g.clipRect(0, 0,540,960,Region.Op.REPLACE);
		g.drawBitmap(
				ddu.rankRes.
				rankShaw,
				rankShawXY[0],
				rankShawXY[1],
				ddu.paint);
		if(isRankScaleEffect){
			g.restore();
			ddu.paint.setAlpha(255);
		}
		// Stepped after drawing, so each frame shows the previous step's scale and alpha.
		rankScaleBigEffect();
	}
	
	public void touch(final MotionEvent e,float x,float y){
		if(!isRankScaleEffect)
		switch(e.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX=x;
			downY=y;
			// Remembers that the tap began outside the panel, as a candidate for closing.
			if(!rankBackArea.contains(downX,downY))
				isUnTouchRankBack=true;
			
			if(
			gainRankNum>=canMoveNum &&
			!isCanMove){
				// A drag starts only from inside the visible row area.
				if(rankItemShowArea.contains(downX,downY)){
					isCanMove=true;
					isFirstMove=true;
					moveStartY=downY;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// The timer reads the latest move from here: the event itself is reused once handled.
			moveX=x;
			moveY=y;
			//首次移动时启动定时器，持续计算滚动距离
			if(isCanMove && isFirstMove){
				moveTimer=new Timer();
				moveTimer.schedule(new TimerTask(){
					@Override
					public void run(){
						float xx=moveX;
						float yy=moveY;
						if(rankItemShowArea.contains(xx,yy)){
							moveDis=yy-moveStartY;
							moveStartY=yy;
						}
					}
				}, 0, moveDelay);
				isFirstMove=false;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Exit only when both the press and the release fall outside rankBackArea.
			if(isUnTouchRankBack){
				if(!rankBackArea.contains(x,y)){
					startRankScale(false);
				}
				isUnTouchRankBack=false;
			}
			// Falls through: a cancelled drag ends the scroll as a release does.
		case MotionEvent.ACTION_CANCEL:
			// Stops the sampling timer and zeroes moveDis so deal stops scrolling.
			if(isCanMove){
				if(moveTimer!=null){
					moveTimer.cancel();
					moveTimer=null;
				}
				isCanMove=false;
				moveDis=0;
			}
			break;
		}
	}
	
	/*各种动作执行结束时的方法*/
	public void stopShowRank(){
		// Hands control back to the view that opened the leaderboard.
		switch(whichView){
		case FROMMAINVIEW:
			ddu.mainView.stopRank();
			break;
		case FROMZONJIEVIEW:
			ddu.zongjieView.stopRank();
			break;
		
		}
	}
	
	/*View重新进入时重新加载数据*/
	public void resumeData(){
		/*获得数据*/
		gainRankNum=DataBase.getInt(ddu.act,"rankNum");
		gainGrade=new int[gainRankNum];
			for(int i=0;i<gainRankNum;i++)
				gainGrade[i]=
				DataBase.getInt(ddu.act,RankData.rankItemSConS[i][0]);
			gainGradeXY=new float[gainRankNum][2];
			// Each row sits 106 px below the previous one, so the third grade draws at y 245+212 =
			// 457. Names follow the same spacing from 275, and right-aligned dates from x 465.
			for(int i=0;i<gainRankNum;i++){
				if(i==0){
					gainGradeXY[i][0]=gainGradeLeftTopX;
					gainGradeXY[i][1]=gainGradeLeftTopY;
				}
				else{
					gainGradeXY[i][0]=gainGradeXY[i-1][0];
					gainGradeXY[i][1]=gainGradeXY[i-1][1]+rankItemH;
				}
			}
		gainName=new String[gainRankNum];
			for(int i=0;i<gainRankNum;i++){
				gainName[i]=
						DataBase.getString(ddu.act,RankData.rankItemSConS[i][1]);
			}
			gainNameXY=new float[gainRankNum][2];
			for(int i=0;i<gainRankNum;i++){
				if(i==0){
					gainNameXY[i][0]=gainNameLeftTopX;
					gainNameXY[i][1]=gainNameLeftTopY;
				}
				else{
					gainNameXY[i][0]=gainNameXY[i-1][0];
					gainNameXY[i][1]=gainNameXY[i-1][1]+rankItemH;
				}
			}
		gainDate=new String[gainRankNum];
			for(int i=0;i<gainRankNum;i++){
				gainDate[i]=
						DataBase.getString(ddu.act,RankData.rankItemSConS[i][2]);
			}
			gainDateXY=new float[gainRankNum][2];
			for(int i=0;i<gainRankNum;i++){
				if(i==0){
					gainDateXY[i][0]=gainDateRightTopX;
					gainDateXY[i][1]=gainDateRightTopY;
				}
				else{
					gainDateXY[i][0]=gainDateXY[i-1][0];
					gainDateXY[i][1]=gainDateXY[i-1][1]+rankItemH;
				}
			}
		/*排行榜背景*/
		rankBackXY=new float[2];
		rankBackXY[0]=25;
		rankBackXY[1]=111;
		rankBackArea=new RectF(25, 145, 515, 840);
		isUnTouchRankBack=false;
		/*初始化阴影图片*/  
		rankShawXY=new float[2];
		rankShawXY[0]=22;
		rankShawXY[1]=660;
		/*初始化排行榜数据相关*/
		float[][] temp1=new float[rankItemNum][2];
		// Slot i sits at y 230+106*i. Slot 9 lies at 1184, beyond the visible area's bottom at
		// 800, and comes into view only by scrolling.
		for(int i=0;i<rankItemNum;i++){
			if(i==0){
				temp1[i][0]=rankItemLeftTopX;
				temp1[i][1]=rankItemLeftTopY;
			}
			else{
				temp1[i][0]=temp1[i-1][0];
				temp1[i][1]=temp1[i-1][1]+rankItemH;
			}
		}
		rankItemShowArea=new RectF(45, 232, 495, 800);
		// A separate copy, so scrolling never alters the start slots used as limits.
		float[][] temp2=new float[rankItemNum][2];
		for(int i=0;i<rankItemNum;i++){
			temp2[i][0]=temp1[i][0];
			temp2[i][1]=temp1[i][1];
		}
		rankItemStartXY=temp1;
		rankItemXY=temp2;
		isCanMove=false;
		isFirstMove=false;
		moveDis=0;
		/*排行榜渐现效果*/
		isRankScaleEffect=false;
		// Every reload replays the enter animation.
		startRankScale(true);
}
	
}
