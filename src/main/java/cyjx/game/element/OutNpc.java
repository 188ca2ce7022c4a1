/*
 * Launches an NPC sprite from a point along a random ballistic arc and stops it once it leaves the
 * screen. startNpcMove picks a speed and angle and splits them into horizontal and vertical parts.
 * Each deal() advances flight time, computes the position from projectile formulas and turns the
 * sprite along its direction of travel, and draw() applies that rotation around the flight point.
 */
package cyjx.game.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.Utils;

public class OutNpc {
	public int myState;
	public static final int DEAD=1;
	public static final int ALIVE=2;
	DoDealAndUi ddu;
	float CTX,CTY;
	
	Bitmap npc;
	//用于npc在屏幕以外动画
	boolean isNpcMove;
	float[] npcXY;
	
	final int npcMoveTimeFrame=0;
	int npcMoveTime;
	final int minSpeed=50;//最小飞行速度
	final int maxSpeed=70;//最大飞行速度
	
	final int minDir=70;//最小飞行方向
	final int maxDir=110;//最大飞行方向(0-180)
	final float FLYG=1.8f;//重力加速度
	boolean isUp;//是否处于上升阶段
	
	final float flyTStep=0.3f;//飞行时间增量
	float flyT;//飞行时间
	float flyWSpeed;//飞行宽度速度
	float flyHSpeed;//飞行高度速度
	float flyX,flyY;//当前飞行位置
	float npcRotateDegree;//npc旋转的角度
	float myDegree;
	float recordDegree;
	boolean isRecordDegree;
	public OutNpc(DoDealAndUi ddu){
		this.ddu=ddu;
		myState=DEAD;
		isNpcMove=false;
	}
	
	public void startNpcMove(){
		isNpcMove=true;
	
		flyT=0;
		npcMoveTime=0;
		
		// The angle is measured from the positive x axis: 90 degrees goes straight up, 70 leans
		// right and 110 leans left.
		float speed=Utils.getRandomIntNumber(minSpeed, maxSpeed);
		float dir=Utils.getRandomIntNumber(minDir, maxDir);
		myDegree=dir;
		double radians=dir*Math.PI/180;
		
		flyWSpeed=(float) (speed*Math.cos(radians));
		flyHSpeed=(float) (speed*Math.sin(radians));
		
		npcRotateDegree=0;
		
		isUp=true;
		 
		isRecordDegree=false;
		
	}
	public void npcMoveDeal(){
		if(isNpcMove&&npcMoveTime++>=npcMoveTimeFrame){
			flyT+=flyTStep;
			
			float WDisStep=flyWSpeed*flyT;//宽度方向位移
			// Projectile height v*t - g*t^2/2 is subtracted from CTY because screen y grows
			// downward. Example: speed 60 at 90 degrees peaks when 60-1.8t=0, so t≈33.3, about 111
			// ticks of 0.3.
			float HDisStep=flyHSpeed*flyT-flyT*flyT*FLYG/2;//高度方向位移
			
			
			
			// This is the current vertical velocity; once it turns negative, 180 is added so the
			// sprite faces its falling direction. Example: launched straight up, the rotation is 0
			// while rising and 180 while falling.
			if(flyHSpeed-flyT*FLYG<0){
				isUp=false;
				
				npcRotateDegree=180+(float) (Math.atan(flyWSpeed/(flyHSpeed-flyT*FLYG))*180/Math.PI);
			}else{
				npcRotateDegree=(float) (Math.atan(flyWSpeed/(flyHSpeed-flyT*FLYG))*180/Math.PI);
			}

			
			flyX=CTX+WDisStep;
			flyY=CTY-HDisStep;//现在位置
			
			// The sprite is kept bottom-centered on the flight point, which is also the rotation
			// pivot in draw().
			npcXY[0]=flyX-npc.getWidth()/2;
			npcXY[1]=flyY-npc.getHeight();
			
			// The flight ends once Utils.pointIsInScreen reports false for the sprite's box.
			if(!Utils.pointIsInScreen(npcXY[0], npcXY[1], npcXY[0]+npc.getWidth(), npcXY[1]+npc.getHeight())){
				isNpcMove=false;
				myState=DEAD;
			}
			
			
			
			npcMoveTime=0;
		}
	}
	
	public void deal(){
		if(myState==ALIVE){
			npcMoveDeal();
		}
	}
	
	public void draw(Canvas canvas){
		if(myState==ALIVE&&npc!=null){
				canvas.save();
				canvas.rotate(npcRotateDegree, flyX, flyY);
				canvas.drawBitmap(npc, npcXY[0], npcXY[1], ddu.paint);//npc
				canvas.restore();
			
			
		}
		
	}
	
	/*
	 * x,y 控制中心xy
	 * */
	public void setInfo(Bitmap npc,float x,float y){
		// x, y is the launch point and stays fixed; every flight position is an offset from it.
		CTX=x;
		CTY=y;
		this.npc=npc;
		npcXY=new float[2];
		npcXY[0]=x-npc.getWidth()/2;
		npcXY[1]=y-npc.getHeight();
		startNpcMove();
		myState=ALIVE;
	}
	
	
}
