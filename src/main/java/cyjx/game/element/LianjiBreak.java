/*
 * Shows a combo-break image that floats up 50 px and fades over 50 calls of deal(), then goes
 * DEAD. setInfo also plays the break sound and sets TiaoZhan_View.goldTuduShowByComboTaps to
 * TiaoZhan_View.goldTuduShowByMinComboTaps.
 */
package cyjx.game.element;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;
import cyjx.game.view.TiaoZhan_View;

public class LianjiBreak {
	DoDealAndUi ddu;
	float[] lianjiBreakXY;
	float[] lianjiBreakEndXY;
	public int myState;
	public static final int DEAD=1;
	public static final int ALIVE=2;
	final float lianjiBreakDis=50;
	boolean isLianjiBreakMove;
	final int lianjiBreakTimeFrame=0;
	
	int currentPaintAlpha;
	
	
	int lianjiBreakMoveTime;
	final float lianjiBreakMoveStep=1f;
	final float paintAlphaStep=5;
	public LianjiBreak(DoDealAndUi ddu){
		this.ddu=ddu;
		resumeData();
	}
	
	public void startLianjiBreakMove(){
		isLianjiBreakMove=true;
		lianjiBreakMoveTime=0;
		currentPaintAlpha=255;
	}
	
	public void lianjiBreakMoveDeal(){
		if(isLianjiBreakMove&&lianjiBreakMoveTime++>=lianjiBreakTimeFrame){
			// Moves 1 px and drops alpha by 5 per call. After 50 calls alpha would be 5 and the
			// position reaches the end, where alpha is forced to 0.
			lianjiBreakXY[1]-=lianjiBreakMoveStep;
			
			// Compound assignment with the float step computes in float and narrows back to int,
			// so exactly 5 is subtracted.
			currentPaintAlpha-=paintAlphaStep;
			
			if(lianjiBreakXY[1]<=lianjiBreakEndXY[1]){
				lianjiBreakXY[1]=lianjiBreakEndXY[1];
				isLianjiBreakMove=false;
				currentPaintAlpha=0;
				myState=DEAD;
			}
			
			
			
			
			lianjiBreakMoveTime=0;
		}
	}
	
	public void deal(){
		if(myState==ALIVE){
			lianjiBreakMoveDeal();
		}
		
	}
	
	public void draw(Canvas canvas){
		if(myState==ALIVE){
			// The paint is shared, so alpha is restored to 255 after this draw.
			ddu.paint.setAlpha(currentPaintAlpha);
			
			canvas.drawBitmap(ddu.storeHouse.lianjiBreakRes.lianjiBreak, lianjiBreakXY[0], lianjiBreakXY[1], ddu.paint);
			
			ddu.paint.setAlpha(255);
		
		}
		
	}
	
	
	public void setInfo(float x, float y){
		// Places the image horizontally centered on x but shifted 10 px further left, with its top
		// 30 px above y.
		float tx=x-ddu.storeHouse.lianjiBreakRes.lianjiBreak.getWidth()/2-10,ty=y-30;
		lianjiBreakXY=new float[2];
		lianjiBreakXY[0]=tx;
		lianjiBreakXY[1]=ty;
		
		
		lianjiBreakEndXY=new float[2];
		lianjiBreakEndXY[0]=tx;
		lianjiBreakEndXY[1]=ty-lianjiBreakDis;
		
		myState=ALIVE;
		startLianjiBreakMove();
		MusicPool.playMusic(MusicPool.lianjiBreakMusic_ID_1);
		TiaoZhan_View.goldTuduShowByComboTaps=TiaoZhan_View.goldTuduShowByMinComboTaps;
	}
	
	/**
	 * Resets only the state and the motion flag; setInfo rebuilds the positions.
	 */
	public void resumeData(){
		myState=DEAD;
		isLianjiBreakMove=false;
		
		
	}
}
