/*
 * Shows a rising, fading combo counter. setInfo centers the label plus the number on x. Each
 * deal() then moves it up and lowers its alpha until it has risen 50 px and goes DEAD. draw()
 * renders both the label region and the number from the same sheet using the lianArea table.
 */
package cyjx.game.element;

import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class Lianji {
	DoDealAndUi ddu;
	float drawX;//这个是要和连接在一起的
	float drawY;
	int num;
	public int myState;
	public static final int DEAD=1;
	public static final int ALIVE=2;
	float[] endXY;
	final float endDis=50;
	boolean isMove;
	final int moveTimeFrame=0;
	int moveTime;
	final float moveStep=2;
	final int paintAlphaStep=10;
	int currentPaintAlpha;
	
	boolean isLianjiMove;
	public Lianji(DoDealAndUi ddu){
		this.ddu=ddu;
		resumeData();
	}
	
	public void startLianjiMove(){
		isMove=true;
		moveTime=0;
		currentPaintAlpha=255;
	}
	
	public void lianjiMoveDeal(){
		// This uses > rather than >=, so with frame 0 it steps on every second call. The 50 px
		// take 25 steps of 2 px, and alpha reaches 255-250=5 just as the last step forces it to 0.
		if(isMove&&moveTime++>moveTimeFrame){
			
			drawY-=moveStep;
			
			currentPaintAlpha-=paintAlphaStep;
			
			
			if(drawY<=endXY[1]){
				drawY=endXY[1];
				isMove=false;
				currentPaintAlpha=0;
				myState=DEAD;
			}
			
			
			
			
			moveTime=0;
		}
	}
	
	public void deal(){
		if(myState==ALIVE){
			lianjiMoveDeal();
		}
		
	}
	
	public void draw(Canvas canvas){
		if(myState==ALIVE){
			ddu.paint.setAlpha(currentPaintAlpha);
			
			Utils.drawBitmapDecideArea(ddu.storeHouse.lianjiRes.lianji, canvas, ddu.paint, drawX, drawY,
					 lianArea[10][0], lianArea[10][1],lianArea[10][2],
					 lianArea[10][3]);
			
			// The number starts right after the label width, 2 px lower.
			ddu.utils.drawAnyNumberAlignLeft(lianArea, ddu.storeHouse.lianjiRes.lianji, num,
				drawX+lianArea[10][2], drawY+2, canvas);
			
			ddu.paint.setAlpha(255);
		
		}
		
	}
	
	public void setInfo(float x, float y, int num){
		int len=String.valueOf(num).length();
		// Centers the combined width, which is row 10's third entry plus 25 per digit. Example:
		// num=12 gives len 2, so drawX = x - (141+50)/2 = x - 95.5.
		this.drawX=x-(lianArea[10][2]+len*25)/2;
		this.drawY=y;		
		this.num=num;
		endXY=new float[2];
		endXY[0]=drawX;
		endXY[1]=drawY-endDis;
		myState=ALIVE;
		
		startLianjiMove();
		
	}
	/*
	 0 1 2 3 4 5 6 7 8 9 连击
	*/
	float[][] lianArea;
	public void resumeData(){
		myState=DEAD;
		isMove=false;
		// The table is rebuilt on each reset; row 10 is read directly for the label and for width.
		lianArea=new float[][]{
			{136,45,23,35},
			{186,45,16,35},
			{82,45,25,35},
			{161,45,23,35},
			{0,45,26,35},
			{171,3,26,35},
			{27,45,26,35},//6
			{55,45,25,35},
			{143,3,26,35},
			{109,45,24,35},
			{0,0,141,40}
		};
		
	}
}
