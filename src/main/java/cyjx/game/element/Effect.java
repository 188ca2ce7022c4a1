/*
 * Plays a three-stage pop-up animation for one NPC sprite with a rotating halo. After setInfo
 * places the sprite, each deal() call first moves it up to y=520 while its scale grows, then holds
 * it there in a center effect, and finally moves it up to y=200 while it shrinks. At that point
 * the effect goes DEAD and clears Zongjie_View.isDoEffectNpc. Each stage starts the next one when
 * it finishes, and boolean flags select the active stage. draw() reads the shared position, scale
 * and rotation fields to render a dimmed backdrop, a five-copy halo and the sprite.
 */
package cyjx.game.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.view.Zongjie_View;

public class Effect {
	DoDealAndUi ddu;
	public int myState;
	public static final int DEAD=1;
	public static final int ALIVE=2;
	/**
	 * With a frame of 0, the post-increment check in each stage passes on every call, so motion
	 * advances 5 px per deal().
	 */
	final int npcMoveTimeFrame=0;
	final float npcMoveStep=5f;
	int npcMoveTime;
	boolean isFrom1To2;
	boolean isCenterEffect;
	boolean isNpcMoveToEnd;
	boolean isNpcMoveToOne;
	final float effectMinScale=0.5f;
	final float effectMaxScale=1.2f;
	float currentEffectScale;
	/**
	 * Growing from 0.5 by 1.02 per tick reaches the 1.2 cap after about 44 ticks
	 * (0.5*1.02^44≈1.19, then clamped).
	 */
	final float effectScaleBigStep=1.02f;
	final float effectScaleSmallStep=0.99f;
	final int centerEffectTimeEnd=100;
	int centerEffectTime;
	float[] npcStartXY;//邪恶施法点
	float[] npcCenterXY;//可爱效果点
	float[] npcEndXY;//邪恶消失点,必须要是最终坐标
	float[] npcXY;
	
	final int shineLineTimeEnd=50;
	boolean isShineRoate;
	boolean isUseShineRoate;
	final int shineRoateTimeFrame=0;
	int shineRoateTime;
	float shineRoateDegree;
	final float shineRoateDegreeStep=1f;
	//光环纹理
	Bitmap[] UseBitmap;
	boolean isEffectScale;
	public Effect(DoDealAndUi ddu){
		this.ddu=ddu;
		myState=DEAD;
	}
	
	public void startEffectScaleBig(){
		isEffectScale=true;
		currentEffectScale=effectMinScale;
	}
	
 
	public void startShineRoate(){
		isShineRoate=true;
		isUseShineRoate=true;
		shineRoateTime=0;
		shineRoateDegree=0;
	}
	
	public void shineRoateDeal(){
		if(isShineRoate&&shineRoateTime++>=shineRoateTimeFrame){
			
			shineRoateDegree+=shineRoateDegreeStep;
			// Wraps the angle; at 1 degree per tick a full turn takes 360 ticks.
			if(shineRoateDegree>360){
				shineRoateDegree=1;
			}
			
			
			
			
			
			shineRoateTime=0;
		}
	}
	
	
	
	
	public void startNpcMoveToEnd(){
		isNpcMoveToEnd=true;
		npcMoveTime=0;
		isShineRoate=true;
	}
	
	public void npcMoveToEndDeal(){
		if(isNpcMoveToEnd&&npcMoveTime++>=npcMoveTimeFrame){
			currentEffectScale*=effectScaleSmallStep;
			if(currentEffectScale<=effectMinScale){
				currentEffectScale=effectMinScale;
			}
			
			// Only y changes, and setInfo gives the end point the start x, so the snap below
			// leaves x as it was. Example: from 520 to 200 at 5 px takes 64 ticks, while the scale
			// shrinks from 1.2 by 0.99 per tick toward the 0.5 floor.
			npcXY[1]-=npcMoveStep;
			if(npcXY[1]<=npcEndXY[1]){
				npcXY[0]=npcEndXY[0];
				npcXY[1]=npcEndXY[1];
				
				isNpcMoveToEnd=false;
				myState=DEAD;
				// Clears the shared flag so the view knows the effect has ended.
				Zongjie_View.isDoEffectNpc=false;
				isShineRoate=false;
				isUseShineRoate=false;
				isEffectScale=false;
			}
			
			
			
			
			
			npcMoveTime=0;
		}
	}
	
	
	public void startNpcCenterEffect(){
		isCenterEffect=true;
		centerEffectTime=0;
		currentEffectScale=effectMaxScale;
	}
	
	public void npcCenterEffectDeal(){
		if(isCenterEffect){
			
			// After 50 ticks of the hold, the halo stops turning but is still drawn, because
			// isUseShineRoate stays true.
			if(centerEffectTime>=shineLineTimeEnd){
				isShineRoate=false;
			}
			
			// The hold ends on the 101st call, once the post-incremented counter has reached 100.
			// It then hands over to the final climb, which restarts halo rotation.
			if(centerEffectTime++>=centerEffectTimeEnd){
				isCenterEffect=false;
				startNpcMoveToEnd();//开始转变
				
				
				
				
			}
		}
	}
	
	
	public void startNpcFrom1To2(){
		isFrom1To2=true;
		npcMoveTime=0;
		startEffectScaleBig();
		
	}
	
	public void npcFrom1To2Deal(){
		if(isFrom1To2&&npcMoveTime++>=npcMoveTimeFrame){
			npcXY[1]-=npcMoveStep;
			currentEffectScale*=effectScaleBigStep;
			
			if(currentEffectScale>=effectMaxScale){
				currentEffectScale=effectMaxScale;
			}
			
			// If the start y is already at or above 520 + 5, the first step snaps straight to the
			// center point.
			if(npcXY[1]<=npcCenterXY[1]){
				npcXY[0]=npcCenterXY[0];
				npcXY[1]=npcCenterXY[1];
				
				
				isFrom1To2=false;
				startNpcCenterEffect();//开始可爱效果
				
				
			}
			
			
			
			
			npcMoveTime=0;
		}
	}
	
	/**
	 * Order matters: when a stage ends here it starts the next one, and that stage's deal runs
	 * later in the same call, so no frame is lost between stages.
	 */
	public void deal(){
		if(myState==ALIVE){
			npcFrom1To2Deal();
			npcCenterEffectDeal();
			npcMoveToEndDeal();
			shineRoateDeal();
		}
	}
	
	public void draw(Canvas canvas){
		if(myState==ALIVE){
		 
			
			// A translucent black wash dims everything already drawn beneath the effect.
			canvas.drawColor(0x9f000000);
			
			float shineDrawX=npcXY[0]-UseBitmap[0].getWidth()/2;
			float shineDrawY=npcXY[1]-UseBitmap[1].getHeight()/2;
			
			float shineRoateX=npcXY[0];
			float shineRoateY=npcXY[1]-UseBitmap[1].getHeight()/2;
			
		// Each conditional save is paired with a restore under the same flag below. The flags only
		// change in deal(), so the pairing holds within one draw.
		if(isEffectScale){
			canvas.save();
			canvas.scale(currentEffectScale,currentEffectScale,shineRoateX,shineRoateY);
			System.out.println("MMMMMMMMMMMMMM"+currentEffectScale);
		}
			if(isUseShineRoate){//光环
				canvas.save();
				canvas.rotate(shineRoateDegree, shineRoateX, shineRoateY);
			}
				canvas.save();
				// Five copies rotated 72 degrees apart (5*72=360) form a full ring around a pivot
				// at the sprite's center.
				canvas.drawBitmap(UseBitmap[0], shineDrawX, shineDrawY, ddu.paint);
				canvas.rotate(72,shineRoateX, shineRoateY);
				canvas.drawBitmap(UseBitmap[0], shineDrawX, shineDrawY, ddu.paint);
				canvas.rotate(72,shineRoateX, shineRoateY);
				canvas.drawBitmap(UseBitmap[0], shineDrawX, shineDrawY, ddu.paint);
				canvas.rotate(72,shineRoateX, shineRoateY);
				canvas.drawBitmap(UseBitmap[0], shineDrawX, shineDrawY, ddu.paint);
				canvas.rotate(72,shineRoateX, shineRoateY);
				canvas.drawBitmap(UseBitmap[0], shineDrawX, shineDrawY, ddu.paint);
				canvas.restore();
				
			if(isUseShineRoate){
				canvas.restore();
			}
			
				
			// The sprite is drawn bottom-centered on npcXY, inside the scale transform but outside
			// the halo rotation.
			canvas.drawBitmap(UseBitmap[1],  npcXY[0]-UseBitmap[1].getWidth()/2,  npcXY[1]-UseBitmap[1].getHeight(),ddu.paint);//邪恶
			
			if(isEffectScale){
				canvas.restore();
			}
			
		}
}
	
	/**
	 * ctx, cty is the start point; the target heights 520 and 200 are fixed screen y values.
	 * img[0] is the halo texture and img[1] the sprite. resumeData clears the stage flags before
	 * the two starters set them, so a reused Effect restarts from a known state.
	 */
	public void setInfo(Bitmap[] img,float ctx,float cty){
		UseBitmap=img;
		npcStartXY=new float[]{ctx,cty};
		npcCenterXY=new float[]{npcStartXY[0],520};
		npcEndXY=new float[]{npcStartXY[0],200};
		myState=ALIVE;
		npcXY=new float[]{ctx,cty};
		resumeData();
		startNpcFrom1To2();
		startShineRoate();
	}
	
	public void resumeData(){
		isFrom1To2=false;
		isCenterEffect=false;
		isNpcMoveToEnd=false;
		isShineRoate=false;
		isUseShineRoate=false;
		isEffectScale=false;
		
	}
	
}
