/*
 * Shows a popup image or number that waits a set number of ticks, zooms in from double size,
 * holds, then zooms out while fading. setInfo loads the content and starts the delay. deal() steps
 * the delay, enter, keep and exit stages in that order, with each finishing stage starting the
 * next, and draw() applies the matching scale and alpha. When the exit ends, state returns to DEAD
 * and isAnimFinish turns true, which callers can poll before discarding the object.
 */
package cyjx.game.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;

public class Level {
	 public static final int ALIVE=1;
	 public static final int DEAD=2;
	 public int state;//头顶显示的状态
	 
	 private int drawType;
	 final int drawNortexture=1;
	 final int drawSpTexture=2;
	 
	 public boolean isAnimFinish;//如果入场动画没有结束就不会移除节点……
	 
	 Bitmap norTexture;
	 Bitmap spTexture;
	 float[][] spTexturePos;
	 int num;
	 
	 float[] drawCXY;
	 
	 //入场
	 int enterTime;
	 final int enterTimeFrame=0;
	 float currentEnterScale;
	 final float enterMaxScaleData=2f;
	 /**
	  * Shrinking from 2 by 0.92 per tick drops below 1 on the 9th tick (2*0.92^9≈0.94), and that
	  * value is clamped to 1.
	  */
	 final float enterScaleSmallStep=0.92f;
	 boolean isEnterDeal;
	 boolean isEnterDealFlag;
	 
	 //保持
	 final int keepTimeEnd=120;
	 int keepTime;
	 boolean isKeep;
	 
	 //离场
	 int exitTime;
	 boolean isExit;
	 final int exitTimeFrame=0;
	 float currentExitData;
	 final float exitMaxScale=2.5f;
	 /**
	  * From 1 at 1.08 per tick, the scale passes 2.5 on the 12th tick. Alpha falls 3 per tick, so
	  * it is about 219 when the exit stops.
	  */
	 final float exitScaleBigStep=1.08f;
	 int paintAlpha;
	 final int paintAlphaStep=3;
	 boolean isExitFlag;
	 

	 
	 //延迟入场
	 public static final int delaySpan=6;//延迟间隔，和延迟方向之间的处理
	 int delayFHTime;
	 boolean isDelayFh;
	 int delayFHTimeEnd;
	 
	 DoDealAndUi ddu;
	 public Level(DoDealAndUi ddu){
		 state=DEAD;
		 this.ddu=ddu;
		 resumeData();
	 }
	 
	 public void startDelayFh(int num){
		 isDelayFh=true;
		 delayFHTime=0;
		 delayFHTimeEnd=num;
	 }
	 
	 public void delayToAliveDeal(){
		 // This check is how a DEAD object wakes up; it passes on the (delay+1)th call.
		 if(isDelayFh&&delayFHTime++>=delayFHTimeEnd){
			 startEnterDeal();
			 state=ALIVE;
			 delayFHTime=0;
			 isDelayFh=false;
		 }
	 }
	 
	 //消失
	 public void startExit(){
		 isExit=true;
		 exitTime=0;
		 currentExitData=1;
		 paintAlpha=255;
	 }
	 
	 public void exitDeal(){
		 if(isExit&&exitTime++>=exitTimeFrame){
			 paintAlpha-=paintAlphaStep;
			 if(paintAlpha<0){
				 paintAlpha=0;
			 }
			 
			 
			 currentExitData*=exitScaleBigStep;
			 if(currentExitData>exitMaxScale){
				 currentExitData=exitMaxScale;
				 
				 
				 isExit=false;//标志离场结束了
				 
				 state=DEAD;
				 isAnimFinish=true;
			 }
			 
			 
			 
			 
			 exitTime=0;
		 }
	 }
	 
	
	 public void startKeep(){
		 isKeep=true;
		 keepTime=0;
	 }
	 
	 public void keepDeal(){
		 // The hold lasts 121 calls, since the post-increment check passes only once keepTime has
		 // reached 120.
		 if(isKeep&&keepTime++>=keepTimeEnd){
			 isKeep=false;
			 //开始离场
			 startExit();
		 }
	 }
	 
	 public void startEnterDeal(){
		 isEnterDeal=true;
		 enterTime=0;
		 currentEnterScale=enterMaxScaleData;
	 }
	 
	 public void enterDeal(){
		 if(isEnterDeal&&enterTime++>=enterTimeFrame){
			 currentEnterScale*=enterScaleSmallStep;
			if(currentEnterScale<1){
				currentEnterScale=1;
				isEnterDeal=false;//标志入场结束了
				startKeep();//开始保持
			}
			 enterTime=0;
		 }
		 
		
	 }
	 
	 public void deal(){
		 // This call sits outside the ALIVE check so a delayed object can become alive. Within one
		 // call, the end of enter starts keep and the end of keep starts exit, so the later deal
		 // methods act on them at once.
		 delayToAliveDeal();
		if(state==ALIVE){
		 enterDeal();
		 keepDeal();
		 exitDeal();
		}
	 }
	 public void draw(Canvas canvas){
		if(state==ALIVE){
			//缩放
			if(isEnterDeal){
				canvas.save();
				canvas.scale(currentEnterScale, currentEnterScale, drawCXY[0], drawCXY[1]);
				// The Flag fields record which saves actually happened, so the restores below
				// match them one to one.
				isEnterDealFlag=true;
			}
			
			if(isExit){
				canvas.save();
				canvas.scale(currentExitData, currentExitData, drawCXY[0], drawCXY[1]);
				// Alpha is set on the shared paint, so it is put back to 255 after drawing to keep
				// other elements from fading.
				ddu.paint.setAlpha(paintAlpha);
				isExitFlag=true;
			}
			
			switch(drawType){
			case drawNortexture:
				canvas.drawBitmap(norTexture, drawCXY[0]-norTexture.getWidth()/2, drawCXY[1]-norTexture.getHeight()/2, ddu.paint);
				break;
			
			case drawSpTexture:
				// Centers on drawCXY using half of the third and fourth entries in row num of
				// tPos.
				ddu.utils.drawAnyNumberAlignLeft(spTexturePos, spTexture,num, drawCXY[0]-spTexturePos[num][2]/2, drawCXY[1]-spTexturePos[num][3]/2, canvas);
				break;
			}
			
			
			
			
			if(isEnterDealFlag){
				canvas.restore();
				isEnterDealFlag=false;
			}
			
			if(isExitFlag){
				canvas.restore();
				ddu.paint.setAlpha(255);
				isExitFlag=false;
			}
		}
	 }
	 
	 /*
	  * 提供封装好的数据
	  * */
	 public void setInfo(Bitmap texture,float cx,float cy,int delayTime){
		 // Single-bitmap variant: cx, cy is the point the image is centered and scaled around, and
		 // delayTime is the number of ticks before it appears.
		 drawType=drawNortexture;
		 drawCXY=new float[2];
		 drawCXY[0]=cx;
		 drawCXY[1]=cy;
		 norTexture=texture;
		 resumeData();
		 startDelayFh(delayTime);
	 }
	 
	 /**
	  * Number variant: texture, tPos and num are passed to ddu.utils.drawAnyNumberAlignLeft, and
	  * row num of tPos also sets the centering offset.
	  */
	 public void setInfo(Bitmap texture,int num,float[][]tPos,float cx,float cy,int delayTime){
		 drawType=drawSpTexture;
		 drawCXY=new float[2];
		 drawCXY[0]=cx;
		 drawCXY[1]=cy;
		 spTexture=texture;
		 spTexturePos=tPos;
		 this.num=num;
		 
		 resumeData();
		 startDelayFh(delayTime);
	 }
	 
	/**
	 * Clears every stage flag but not state, so the object keeps its current state until the delay
	 * finishes.
	 */
	public void resumeData(){
		isDelayFh=false;
		isEnterDealFlag=false;
		isEnterDeal=false;
		isKeep=false;
		isExitFlag=false;
		isExit=false;
		
		isAnimFinish=false;//入场动画没有结束
	}
	
	
}
