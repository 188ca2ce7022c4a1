/*
 * A clock icon that flies along a parabola from its spawn point to the fixed target (405, 84),
 * then turns DEAD and calls ddu.tiaoZhanView.startClockStartOut. clockXY is treated as the bottom
 * center of the drawn bitmap.
 */
package cyjx.game.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;

public class Clock {

	DoDealAndUi ddu ;
	
	final float targetX = 405f, targetY = 84f ;
	public static final int DEAD = 1 ;
	public static final int ALIVE = 2 ;
	public  int myState ;
	boolean isFly ;
	float drawCX ;
	float drawBY ;
	float[] clockXY ;
	float flyT ;
	int flyTime ;
	float flyHV ;
	float flyWV ;
	final float flyTargetG = 1.5f ;
	final int flyTimeFrame = 1 ;
	final float flyTStep = 0.5f ;
	float tTotal ;
	Bitmap clock ;
	
	public Clock(DoDealAndUi ddu,Bitmap clock) {
		this.ddu = ddu ;
		this.clock = clock  ;
		resumeData();
	}
	
	public void startFly (){
		float WDis = drawCX - targetX ;
		float HDis = drawBY - targetY ;
		
		// A vertical launch speed of g*tTotal makes the rise g*t^2/2 equal HDis exactly at tTotal,
		// the top of the arc. For a start of (205, 384): HDis is 300, tTotal 20, flyHV 30, flyWV
		// -200/20 = -10, so x = 205 + 10t reaches 405 at t = 20, after 40 steps of 0.5 (80 deal
		// calls).
		tTotal = (float) Math.abs(Math.sqrt ( 2*HDis/flyTargetG ));
		
		flyHV =  tTotal*flyTargetG ;
		flyWV = WDis/tTotal ;
		isFly = true ;
		flyTime = 0 ;
		flyT = 0 ;
		
	}
	
	public void flyDeal(){
		if( !isFly)return ;
		if( flyTime++>=flyTimeFrame){
			flyT += flyTStep ;
			float HDISStep = flyHV*flyT - flyTargetG*flyT*flyT/2 ;
			float WDisStep = flyWV*flyT ;
			clockXY[0] = drawCX - WDisStep ;
			clockXY[1] = drawBY - HDISStep ;
			
			if( flyT >= tTotal ){
				clockXY[0] = targetX ;
				clockXY[1] = targetY ;
				isFly = false ;
				myState = DEAD ;
				
				ddu.tiaoZhanView.startClockStartOut(); 
			}
			
			flyTime = 0 ;
		}
	}
	
	
	public void deal(){
		if( myState != ALIVE )return ;
		flyDeal();
	}
	
	public void draw(Canvas canvas){
		if( myState != ALIVE )return ;
		
		canvas.drawBitmap(
				clock, 
				clockXY[0] - clock.getWidth()/2,
				clockXY[1] - clock.getHeight(), 
				ddu.paint);
		
		
	}
	
	public void setInfo(float x,float y){
		
		// Moving an x equal to targetX keeps WDis nonzero.
		if( x== targetX ) x-=5f ;
		drawCX = x ;
		drawBY = y;
		
		clockXY = new float[2];
		clockXY[0] = x ;
		clockXY[1] = y ;
		startFly();
		
		myState = ALIVE ;
		
		
		
	}
	
	public void resumeData(){
		myState = DEAD ;
		isFly = false ;

		
	}
	
	
}
