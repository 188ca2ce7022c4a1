/*
 * One-shot explosion at a point. setInfo stores the center, plays the boom sound, marks it ALIVE
 * and starts the frame sequence; deal advances frames, and draw paints the current frame of
 * boomRes.boom centered on boomXY until the last frame ends and it becomes DEAD.
 */
package cyjx.game.element;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;

public class Boom {

	DoDealAndUi ddu ;
	boolean isBoom ;
	int boomTime ;
	final int boomTimeFrame = 6 ;
	float[] boomXY ;
	int boomIndex ;
	
	public static final int DEAD = 1 ;
	public static final int ALIVE = 2 ;
	public  int myState ;	
	
	public Boom(DoDealAndUi ddu) {
		this.ddu = ddu;
		myState = DEAD ;
		resumeData();
	}
	
	public void startBoomDeal(){
		isBoom = true ;
		boomTime = 0 ;
		boomIndex = 0 ;
	}
	
	public void boomDeal(){
		if(!isBoom)return ;
		// boomTime counts 0 through 6 before this passes, so each frame stays for seven deal
		// calls.
		if(boomTime++>=boomTimeFrame){
			boomIndex ++ ;
			// There are eight frames, indices 0 to 7; stepping past 7 clamps back and finishes the
			// effect.
			if(boomIndex>=8){
				boomIndex = 7 ;
				isBoom = false;
				myState = DEAD ;
			}
			
			boomTime = 0 ;
		}
	}
	
	public void boomDraw(Canvas canvas){
		if(!isBoom || !Utils.isBetween(boomIndex, 0, 7))return ;
		canvas.drawBitmap(ddu.storeHouse.boomRes.boom[boomIndex], 
				boomXY[0] - ddu.storeHouse.boomRes.boom[boomIndex].getWidth()/2,
				boomXY[1] - ddu.storeHouse.boomRes.boom[boomIndex].getHeight()/2,
				ddu.paint ) ;
	}
	
	public void deal(){
		if(myState != ALIVE)return ;
		boomDeal();
	}
	
	public void draw(Canvas canvas){
		if(myState != ALIVE)return ;
		boomDraw(canvas);
	}
	
	
	public void setInfo(float x,float y){
		boomXY = new float[2];
		boomXY[0] = x ;
		boomXY[1] = y  ;
		
		// Clears isBoom before startBoomDeal sets it again, so the sound and sequence restart even
		// if a previous boom was still running.
		resumeData();
		myState = ALIVE ;
		
		 
		MusicPool.playMusic(MusicPool.boomMusic_ID_1);
		startBoomDeal();
	}
	
	public void resumeData(){
		isBoom = false ;
		
	}
	
}
