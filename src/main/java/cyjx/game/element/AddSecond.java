/*
 * Floating sprite that rises from a given point. setInfo places it and marks it ALIVE, each deal
 * call advances the climb, and draw paints the addSecond bitmap at drawXY until it reaches its end
 * height and turns DEAD; resumeData resets it for reuse.
 */
package cyjx.game.element;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;

public class AddSecond {

	DoDealAndUi ddu ;
	public static final int DEAD = 1 ;
	public static final int ALIVE = 2 ;
	public  int myState ;
	
	boolean isMove ;
	int moveTime ;
	final float moveDis = 100f ;
	final int moveTimeFrame = 1 ;
	final float moveStep = 4f ;
	
	float drawXY[] ;
	float moveEndXY[] ;
	
	public AddSecond(DoDealAndUi ddu){
			
		this.ddu = ddu ;
		resumeData();
	}
	
	//启动移动的数据方法
	public void startMove(){
		isMove = true ;
		moveTime = 0 ;
	}
	
	public void moveDeal(){
		if(!isMove)return ;
		
		// The post-increment lets this pass only on every second call (0 fails, 1 passes and
		// resets), so the sprite climbs 4 px per two deal calls: 100 px takes 25 steps, or 50
		// calls.
		if(moveTime++>=moveTimeFrame){
			drawXY[1]-=moveStep ;
			if(drawXY[1]<=moveEndXY[1]){
				drawXY[1] = moveEndXY[1] ; 
				isMove = false;
				myState = DEAD ;
			}
			
			moveTime = 0 ;
		}
		
		
	}
	
	public void deal(){
		if(myState != ALIVE){
			return ;
		}	
		
		moveDeal();
	}
	
	public void draw(Canvas canvas){
		if(myState != ALIVE){
			return ;
		}
		
		canvas.drawBitmap(
				ddu.storeHouse.addSecondRes.addSecond, 
				drawXY[0],
				drawXY[1], 
				ddu.paint);
	}
	
	public void setInfo(float x,float y){
		drawXY = new float[2];
		drawXY[0] = x ;
		drawXY[1] = y ;
		
		moveEndXY = new float[2];
		moveEndXY[0] = x ;
		moveEndXY[1] = y-moveDis ;
		
		myState = ALIVE ;
		
		startMove();
		
	}
	
	public void resumeData(){
		myState = DEAD ;
		isMove = false;
		
	}
	
}
