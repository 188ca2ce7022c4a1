/*
 * Animates one tomato in a teaching scene and handles dragging it out. setPlace plants it and
 * starts a squash-and-stretch pop-up. That chains into a settle step, growth through sprite rows 0
 * to 8, a ripe hold, aging through rows 8 to 14, and a fall into the jar. Each frame, deal()
 * advances whichever phase flags are set, and draw() applies the matching canvas scales around the
 * planted point tuduXY. An upward drag inside tuduArea pulls the tomato out: getCurrentState picks
 * its image and sound from the live phase, then a ballistic flight carries it to one of three
 * targets. Until setPlace sets tuduState to ALIVE, deal, draw and touch do nothing.
 */
package cyjx.game.element;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;

/**
 *  xsjc的西红柿类
 */
@SuppressLint({"FloatMath", "FloatMath"})
public class XSJCTomato {



	// Codes that getCurrentState assigns to currentState at pull-out; flyToTarget1Deal reads them
	// to decide whether a flight ends early.
	public final static int normalTomato = 1;
	public final static int normalTomatoSmall = 2;
	public final static int normalTomatoBig = 3;
	public final static int normalTomatoOld = 4;
	
	/**Current state就是西红柿的状态问题*/
	int currentState;
	
	public boolean isFullOut;//西红柿是否已经掉落台面
	
	
	/**放西红柿的区域*/
	RectF tuduArea;
	
	
	int myOrder;//对应目标的序号
	
	int index;
	boolean isHaveLimit;
	
	boolean isOutEffect;//是否在抽拉状态
	float downX,downY;//按下时的坐标
	boolean isCanOut;
	float startY;//手指刚按下时候的初始位置
	boolean commonScaleFlag1;//统一的图片缩放问题
	boolean isHaveOut;//西红柿是否已经抽出了
	// Vertical stretch factor for the drag and its spring-back, applied by draw about the tomato's
	// bottom-center; 1 means unstretched.
	float OutNpcHScale;//西红柿出台效果
	boolean isNpcOutEffect;//是否在出台效果中
	boolean isNoOutNpcEffect;//未出台状态
	boolean isNpcEffectBack;//是否在npc回弹效果中
	boolean isNpcOutTkEffect;//是否抽出了npc转换效果
	
	
	boolean isReOutEffect;//是否在还原抽拉状态
	// ALIVE or DEAD; deal, touch and the main part of draw run only while ALIVE.
	public int tuduState;
	
	
	/**当前抽出状态下图片的放大需要*/
	float currenOutScale,currentOutScaleX;
	boolean isScaleSmall;//抽出状态下
	int outEffectTime;
	int tuduRow,tuduLine;
	
	
	/**西红柿生长的空间 start*/
	boolean isTuduGrowBig;//是否在树上长大
	final float tuduW=128;
	final float tuduH=64;
	// Each phase timer is tested with a post-increment against its frame constant, so a value of 1
	// advances one step every second deal call and 2 every third.
	final int tuduGrowTimeFrame=1;
	int tuduGrowTime;
	/**西红柿生长的空间 end*/
	
	
	
	/**西红柿老化的空间 start**/
	final int tuduKeepTimeEnd=150;
	int tuduKeepTime;
	boolean isTuduKeep;//是否在树上老化
	final int tuduDeadTimeFrame=1;
	boolean isTuduDead;
	int tuduDeadTime;
	/**西红柿老化的空间 end**/
	
	
	/**西红柿落入瓦罐 start*/
	boolean isTuduInTuken;
	float tuduInTukenScale;
	final int tuduIntukenTimeFrame=2;
	int tuduIntukenTime;
	final float tuduIntukenMinScale=0.5f;
	final float tuduInTukenStep=2;
	final float tuduInTukenFallDis=35;
	/**西红柿落入瓦罐 end*/
	
	
	/**西红柿从树上落入瓦罐的空间 start**/	
	final int tuduFallInTukenTimeFrame=0;
	final float tuduFallInTukenStep=1;
	final float tuduFallInTukenDis=105;
	final float tuduInTukenScaleStep=0.9f;
	float tuduFallInTukenMinY;
	int tuduFallInTime;
	boolean isTuduFallInTuken;
	/**西红柿从树上落入瓦罐的空间 end**/
	
	
	/**西红柿状态 start**/
	public final static int ALIVE=1;
	public final static int DEAD=2;
	Bitmap currentTudu;
	/**西红柿状态 end**/
	
	
	/**西红柿围绕瓦罐打转的空间 start**/
	float flyPeriodZSpeed,flyPeriodHSpeed;//飞行过程中垂直，水平方向上的速度
	int flyPeriod_1T;//飞行过程中经过的帧数
	
	int flyToPeriod_1Time;//状态进入flyTotPeriod_1时的计时器
	int nextShowTime;
	final int nextShowTimeFrame=100;
	boolean isFlyPeriod_1;//是否处于飞行状态
	final float flyTarget1_G=1.5f;
	float tTotal;
	final int flyPeriod_1TimeFrame=1;
	/**西红柿围绕瓦罐打转的空间 end**/
	
	
	boolean isNextShowDelay;
	
	//西红柿飞到此高度以上时进行判定
	final float tuduflyPanduanH=470;
	
	
	/***************************chouchu xiaoguo***************************/
	/**抽取效过程中的一些晃动缩放**/
	final int SMALL=1;
	final int BIG=2;
	final int OLD=3;
	// The upward drag distance that pulls the tomato out, 64*2/3, about 42.7 pixels.
	final float effectH=64*2/3f;
	final int outEffectTimeFrame=1;
	
	final float outFromScaleX=0.8f;
	final float outScaleBigStepX=1.08f;
	final float outScaleSmallStepX=0.92f;
	final float outScaleMaxX=1.2f;
	
	final float outScaleStep=1.02f;
	final float outScaleSmallStep=0.97f;
	final float outFromScale=1.2f;
	final float outMinScale=0.8f;
	
	
	final float reOutFromScale=1;
	final float reOutMinScale=1;
	final float reOutScaleSmallStep=0.98f;
	final float reOutScaleStep=1.02f;
	final float reOutFromScaleX=0.85f;
	final float reOutScaleBigStepX=1.08f;
	final float reOutScaleSmallStepX=0.92f;
	final float reOutScaleMaxX=1.1f;
	boolean isReOutScaleSmall;
	
	public boolean isFinish;
	
	/**按下状态西红柿拉伸效果**/
	final int npcBackTimeFrame=1;
	float npcBackStep=0.96f;
	int npcBackTime;
	final int npcOutTKTimeFrame=1;
	float npcOutTKStep=0.96f;
	int npcOutTKTime;
	/***************************chouchu xiaoguo***************************/
	
	
	
	DoDealAndUi ddu;
	
	
	public  XSJCTomato(DoDealAndUi ddu,int order){
		this.ddu=ddu;
		tuduState=DEAD;
		isFinish=false;
		myOrder=order;
		
		// The three target rows are indexed by myOrder, so order must be 0, 1 or 2.
		npcTargetXY=new float[][]{
			{128,237},{272,237},{414,237}
		};
		
		//西红柿的top位置 对应目标的x方向
		npcTargetTopXY=new float[][]{
			{158,170},{272,170},{384,170}
		};
		
		//虚拟出来的几个位置，用于判定西红柿进入那个范围
		npcTargetVirtualXY=new float[][]{{npcTargetTopXY[0][0]-npcTargetXY[0][0],npcTargetXY[0][1]}
		,new float[]{},new float[]{}
		};
		// Each virtual point mirrors the target's x across its head x and keeps the target's y:
		// order 0 gives (188, 237), order 1 stays at (272, 237) and order 2 gives (354, 237).
		npcTargetVirtualXY=new float[3][2];
		for(int i=0;i<npcTargetVirtualXY.length;i++){
			npcTargetVirtualXY[i][0]=npcTargetTopXY[i][0]+(npcTargetTopXY[i][0]-npcTargetXY[i][0]);
			npcTargetVirtualXY[i][1]=npcTargetXY[i][1];
		}
		
	}
	
	
	
	
	/**西红柿抽出后的缩放回弹效果*/
	public void startNpcOutTkEffect(){
		isNpcOutEffect=true;
		isNpcOutTkEffect=true;
		npcOutTKTime=0;
	}
	
	/**西红柿抽出后的缩放回弹效果处理*/
	public void npcOutTkEffectDeal(){
		System.out.println("OutNpcHScale:"+OutNpcHScale+"jj"+isNpcOutTkEffect);
		// After a pull-out, the stretch left by the drag shrinks by 0.96 every second call until
		// it drops below 1, then clamps to 1 and ends; from 1.5 that takes 10 steps.
		if(isNpcOutTkEffect){
			if(npcOutTKTime++>=npcOutTKTimeFrame){
				OutNpcHScale*=npcOutTKStep;
				if(OutNpcHScale<1){
					OutNpcHScale=1;
					isNpcOutTkEffect=false;
					isNpcOutEffect=false;
				}
				
				npcOutTKTime=0;
			}
			
		}
		
	}
	
	
	public void startNpcBackEffect(){
		isNpcOutEffect=true;
		isNpcEffectBack=true;
		npcBackTime=0;
	}
	
	
	// Runs while a touch ended without a pull-out; it shrinks the stretch back to 1 and then
	// clears isNpcOutEffect, so deal resumes the phase animations.
	public void npcBackEffectDeal(){
		if(isNpcEffectBack){
			if(npcBackTime++>=npcBackTimeFrame){
				OutNpcHScale*=npcBackStep;
				if(OutNpcHScale<1){
					OutNpcHScale=1;
					isNpcEffectBack=false;
					isNpcOutEffect=false;
				}
				
				npcBackTime=0;
			}
		}
		
	}
	
	
	
	// Setting isNpcOutEffect here makes deal pause the growth and aging phases while the finger is
	// down.
	public void startNoOutNpcEffect(){
		isNpcOutEffect=true;
		isNoOutNpcEffect=true;
		OutNpcHScale=1;
	}
	
	/**解除未出台状态，展开出台状态*/
	public void stopNoOutNpcEffect(){
		isNpcOutEffect=false;
		isNoOutNpcEffect=false;
	}
	
	
	/**开始再邹还原状态*/
	public void startReOutEffect(){
		isReOutEffect=true;
		outEffectTime=0;
		currenOutScale=reOutFromScale;
		currentOutScaleX=reOutFromScaleX;
		isReOutScaleSmall=true;
		tuduRow=0;
		tuduLine=0;
	}
	
	/**还原抽出状态*/
	public void reOutEffectDeal(){
		// The second half of the planting bounce; the height stays pinned at 1. The width grows
		// 0.85 to 1.1 by x1.08 in 4 steps, then shrinks by x0.92 in 2 steps (1.012, 0.931 clamped
		// to 1), and growth then begins.
		if(isReOutEffect){
			if(outEffectTime++>=outEffectTimeFrame){
				if(isReOutScaleSmall){
					currenOutScale*=reOutScaleSmallStep;
					if(currenOutScale<=1){
						currenOutScale=1;
					}
					currentOutScaleX*=reOutScaleBigStepX;
					if(currentOutScaleX>=reOutScaleMaxX){
						currentOutScaleX=reOutScaleMaxX;
					}
					if(currenOutScale<=reOutMinScale&&currentOutScaleX>=reOutScaleMaxX){
						isReOutScaleSmall=false;
					}
					
				}else{
					currenOutScale*=reOutScaleStep;
					if(currenOutScale>=reOutFromScale){
						currenOutScale=reOutFromScale;
					}
					currentOutScaleX*=reOutScaleSmallStepX;
					if(currentOutScaleX<=1){
						currentOutScaleX=1;
					}
					if(currenOutScale>=reOutFromScale&&currentOutScaleX<=1){
						isReOutEffect=false;
						startTuduGrow();//出完效果后下一個状态是西红柿生長状态
					}
				}
				outEffectTime=0;
			}
		}
	}
	
	
	
	public void startOutEffect(){
		isOutEffect=true;
		isScaleSmall=true;
		outEffectTime=0;
		currenOutScale=outFromScale;
		currentOutScaleX=outFromScaleX;
		tuduRow=0;
		tuduLine=0;
	}
	
	
	
	// The pop-up starts tall and thin (height 1.2, width 0.8). Height shrinks by 0.97 toward 0.8
	// (about 14 steps) while width grows by 1.08 to 1.2 (6 steps). Then height returns to 1 as
	// width narrows by 0.92 to 0.85, and that state hands over to reOutEffectDeal.
	public void outEffectDeal(){
		if(isOutEffect){
			if(outEffectTime++>=outEffectTimeFrame){
				if(isScaleSmall){
					currenOutScale*=outScaleSmallStep;
					if(currenOutScale<=outMinScale){
						currenOutScale=outMinScale;
						isScaleSmall=false;
					}
					currentOutScaleX*=outScaleBigStepX;
					if(currentOutScaleX>=outScaleMaxX){
						currentOutScaleX=outScaleMaxX;
					}
					if(currentOutScaleX>=outScaleMaxX&&currenOutScale<=outMinScale){
						isScaleSmall=false;
					}
					
				}else{
					currenOutScale*=outScaleStep;
					if(currenOutScale>=1){
						currenOutScale=1;
					}
					currentOutScaleX*=outScaleSmallStepX;
					if(currentOutScaleX<=reOutFromScaleX){
						currentOutScaleX=reOutFromScaleX;
					}
					if(currenOutScale>=1&&currentOutScaleX<=reOutFromScaleX){
						isOutEffect=false;
						startReOutEffect();
					}
				}
				
				
				outEffectTime=0;
			}
		}
	}
	
	
	
	
	
	//开始抽这个dongzuo啊
	public void startFlyPeriod_1(){
		// Flight is a ballistic arc toward the head of target myOrder (0..2, which indexes the
		// three target rows); startGoX/startGoY must already be set by setPlace. tTotal is the
		// frame count for a climb of HDis under gravity flyTarget1_G, e.g. HDis=300 gives
		// sqrt(400)=20 frames, vertical speed 30 and horizontal speed WDis/20. A start below the
		// target head gives a negative HDis and a NaN square root.
		float WDis=startGoX-npcTargetTopXY[myOrder][0];
		float HDis=startGoY-npcTargetTopXY[myOrder][1];
		
		
		tTotal=(float) Math.abs(Math.sqrt(2*HDis/flyTarget1_G));
		flyPeriodZSpeed=tTotal*flyTarget1_G;//物体这这个方向上的初始速度
		flyPeriodHSpeed=WDis/tTotal;//这个平面上的水平方向的速度
		isFlyPeriod_1=true;
		
		flyToPeriod_1Time=0;
		flyPeriod_1T=0;
	}
	
	
	//抽西红柿的这个动作啊
	public void flyToTarget1Deal(){
		if(isFlyPeriod_1){

			if(flyToPeriod_1Time++>=flyPeriod_1TimeFrame){
				flyPeriod_1T++;
				// Height gained after t steps under constant gravity, so the y path rises and then
				// falls; at t equal to tTotal it has climbed exactly HDis.
				float hDisStep=flyPeriod_1T*flyPeriodZSpeed-flyTarget1_G*flyPeriod_1T*flyPeriod_1T/2;
				float wDisStep=flyPeriodHSpeed*flyPeriod_1T;

				tuduXY[0]=startGoX-wDisStep;
				tuduXY[1]=startGoY-hDisStep;
				// For orders 1 and 2, a small or aged tomato that climbs to y 470 or above stops
				// its flight there. It triggers its director cue and, after the show delay,
				// disappears without reaching the target; a ripe tomato keeps flying.
				if(myOrder!=0){
					if(tuduXY[1]<=tuduflyPanduanH){
						switch(currentState){
							case normalTomato:
								ddu.teachView.startDirector(0);
								isFlyPeriod_1=false;
								startNextShowDelay();
								break;
							case normalTomatoBig:
								ddu.teachView.startDirector(2);
								isFlyPeriod_1=false;
								startNextShowDelay();
								break;
						}
					}
				}
				// The flight runs 9 steps past the peak, e.g. with tTotal 20 it ends at step 30,
				// and then snaps to the target's resting point below the head.
				if(flyPeriod_1T>tTotal+9){//到达目标的情况下
					tuduXY[0]=npcTargetXY[myOrder][0];
					tuduXY[1]=npcTargetXY[myOrder][1];
					isFlyPeriod_1=false;
					isFinish=true;
					if(myOrder==0){
						ddu.teachView.startOwnSpeakTwoPeriod();//第一个西红柿到达目标后的对话
						
					}else{
						ddu.teachView.startDirector(1);
						ddu.teachView.startXsjcNpcShowDelay();
					}
					if(myOrder==2){
						ddu.teachView.startOwnSpeakThreePeriod();
					}
					
					ddu.teachView.startClockStartOut(myOrder);//开始计时
					// isFinish keeps the tomato drawn at its target after it stops being ALIVE.
					tuduState=DEAD;
					
				}
				
				
				flyToPeriod_1Time=0;
			}
			
		}
	}
	
	
	public void startNextShowDelay(){
		isNextShowDelay=true;
		nextShowTime=0;
	}
	
	public void nextShowDelayDeal(){
		if(isNextShowDelay){
			// The check fires on the 101st call, after which the tomato is hidden and the next
			// show is requested.
			if(nextShowTime++>=nextShowTimeFrame){
				nextShowTime=0;
				tuduState=DEAD;
				ddu.teachView.startXsjcNpcShowDelay();
				isNextShowDelay=false;
			}
		}
	}
	
	
	/**开始掉入瓦罐动作*/
	public void startTuduInTuken(){
		isTuduInTuken=true;
		tuduIntukenTime=0;
		tuduInTukenScale=1;
	}
	
	
	public void tuduIntukenDeal(){
		if(isTuduInTuken){
			if(tuduIntukenTime++>=tuduIntukenTimeFrame){
				tuduInTukenScale*=tuduInTukenScaleStep;//水平方向逐渐收缩
				
				tuduXY[1]=tuduXY[1]+tuduInTukenStep;
				// The fall stops tuduInTukenFallDis below the planted y. Meanwhile the horizontal
				// squeeze shrinks by 0.9 per step down to 0.5.
				if(tuduXY[1]>=startGoY+tuduInTukenFallDis){
					tuduXY[1]=startGoY+tuduInTukenFallDis;
					isTuduInTuken=false;
					
					ddu.teachView.startXsjcNpcShowDelay();
					tuduState=DEAD;
				}
				
				if(tuduInTukenScale<=tuduIntukenMinScale){
					tuduInTukenScale=tuduIntukenMinScale;
				}
				tuduIntukenTime=0;
			}
		}
		
	}
	
	//西红柿开始老化死去
	public void startTuduDead(){
		isTuduDead=true;
		tuduDeadTime=0;
		tuduRow=8;
		tuduLine=0;
	}
	
	// Aging steps through rows 8 to 13 with 4 columns each. Once the row passes 13, it lifts the
	// tomato 7 pixels and starts the fall into the jar.
	public void tuduDeadDeal(){
		if(isTuduDead){
			if(tuduDeadTime++>=tuduDeadTimeFrame){
				if(tuduRow<=13){
					if(tuduLine<3){
						tuduLine++;
					}else{
						tuduRow++;
						tuduLine=0;
					}
				}else{
					tuduLine++;
					isTuduDead=false;
					tuduXY[1]=tuduXY[1]-7;
					startTuduInTuken();
				}
				
				
				
				tuduDeadTime=0;
			}
		}
	}
	
	
	//番茄长成后保持一段时间
	public void startTuduKeep(){
		isTuduKeep=true;
		tuduKeepTime=0;
		
	}
	
	//让番茄进入老化，并且在一定的时间后得加死去
	public void tuduKeepDeal(){
		if(isTuduKeep){
			// The first tomato never ages, so it stays ripe until it is pulled out; the others age
			// after about 150 calls.
			if(tuduKeepTime++>=tuduKeepTimeEnd&&myOrder!=0){
				isTuduKeep=false;
				startTuduDead();
			}
		}
	}
	
	
	//生长番茄比较小的时候
	public void startTuduGrow(){
		isTuduGrowBig=true;
		tuduGrowTime=0;
	}
	
	/**番茄越长越大**/
	public void tuduGrowUpDeal(){
		// Growth walks rows 0 to 7 with 4 columns each, 32 cells. When the row reaches 8 it ends
		// on cell (8, 0), the first aging cell, and starts the ripe hold.
		if(isTuduGrowBig){
			if(tuduGrowTime++>=tuduGrowTimeFrame){
				if(tuduRow<=7){
					if(tuduLine<3){
						tuduLine++;
					}else{
						tuduRow++;
						tuduLine=0;
					}
				}else{
					tuduRow=8;
					tuduLine=0;
					isTuduGrowBig=false;
					startTuduKeep();
					if(myOrder==0){
						ddu.teachView.startHandDeal();//显示引导手指
					}
				}
				tuduGrowTime=0;
			}
		}
		
	}
	
	
	
	// Once pulled out, only the flight and stretch recovery run; before that, either the phase
	// chain or the spring-back runs. The phase steps are independent flag checks, so several could
	// advance in one call.
	public void deal(){
		if(tuduState==ALIVE){
			if(!isFullOut){
				if(!isNpcOutEffect){
					outEffectDeal();
					reOutEffectDeal();
					tuduGrowUpDeal();
					tuduKeepDeal();
					tuduDeadDeal();
					tuduIntukenDeal();
				}else{
					npcBackEffectDeal();
				}
			}else{
				flyToTarget1Deal();
				npcOutTkEffectDeal();
				
			}
			
			nextShowDelayDeal();
		}
		
	}
	
	
	
	
	// Each canvas.save is paired with a restore through commonScaleFlag1 and isNpcOutEffectFlag,
	// so the stretch wraps the phase scaling in an outer save.
	public void draw(Canvas canvas){

		
		if(tuduState==ALIVE){
			if(isNpcOutEffect){
				canvas.save();
				// Scaling about tuduXY, the bottom-center of the sprite, stretches the tomato
				// upward from its base.
				canvas.scale(1, OutNpcHScale, tuduXY[0], tuduXY[1]);
				isNpcOutEffectFlag=true;
			}
			
			// While still planted, the sprite cell (tuduRow, tuduLine) is drawn from the
			// tomatoLeaf sheet in a 128 by 64 box resting on tuduXY. Once out, the single image
			// chosen by getCurrentState is drawn instead.
			if(!isFullOut){
				if(isOutEffect||isReOutEffect){
					canvas.save();
					canvas.scale(currentOutScaleX,currenOutScale,tuduXY[0],tuduXY[1]);
					commonScaleFlag1=true;
				}
				
				if(isTuduInTuken){//从树上掉西红柿入瓦罐
					
					
					
					canvas.save();
					canvas.scale(tuduInTukenScale,1, tuduXY[0],tuduXY[1]);
					commonScaleFlag1=true;
					ddu.utils.brushBitmap(ddu.teachRes.tomatoLeaf,
							tuduXY[0]-tuduW/2, tuduXY[1]-tuduH,tuduW, tuduH,
							tuduRow, tuduLine, canvas, ddu.paint,startGoY);
				}else{
					ddu.utils.brushBitmap(ddu.teachRes.tomatoLeaf,
							tuduXY[0]-tuduW/2, tuduXY[1]-tuduH,tuduW, tuduH,
							tuduRow, tuduLine, canvas, ddu.paint);
					float wtx=5;
					float htY=-10;
					// The shine overlay marks a ripe tomato during the hold phase.
					if(isTuduKeep){
						canvas.drawBitmap(ddu.teachRes.shine, tuduXY[0]-tuduW/2+wtx, tuduXY[1]-tuduH+htY, ddu.paint);
					}
				}
				
				
				
				if(commonScaleFlag1){
					canvas.restore();
					commonScaleFlag1=false;
				}
			}else{
				if(currentTudu!=null){
					canvas.drawBitmap(currentTudu, tuduXY[0]-currentTudu.getWidth()/2, tuduXY[1]-currentTudu.getHeight(), ddu.paint);
				}
			}
			if(isNpcOutEffectFlag){
				canvas.restore();
				isNpcOutEffectFlag=false;
			}
		}
		// Draws the delivered tomato at its target, shifted 10 pixels right and down, even after
		// tuduState becomes DEAD.
		if(isFinish){
			canvas.drawBitmap(currentTudu, tuduXY[0]-currentTudu.getWidth()/2+10, tuduXY[1]-currentTudu.getHeight()+10, ddu.paint);
		}
		
		
		
	}
	
	
	// A press inside tuduArea arms the pull. Moving up by effectH or more pulls the tomato out; a
	// shorter move stretches it. Releasing without a pull lets it spring back.
	public void touch(MotionEvent e,float x,float y){
		if(tuduState==ALIVE){
			switch(e.getAction()){
				case MotionEvent.ACTION_DOWN:
					downX=x;
					downY=y;
					
					// The first tomato can be grabbed only during its ripe hold; the others can be
					// grabbed in any live phase.
					if(myOrder==0){
						if(isTuduKeep&&!isHaveOut){
							if(tuduArea.contains(x, y)){//判断是否碰到里头了
								startY=y;
								isCanOut=true;
								startNoOutNpcEffect();
							}
						}
					}else{
						if(!isHaveOut){
							if(tuduArea.contains(x, y)){//判断是否碰到里头了
								startY=y;
								isCanOut=true;
								startNoOutNpcEffect();
							}
						}
					}
					
					break;
				case MotionEvent.ACTION_UP:
					if(!isHaveOut){
						// Setting startY far above the screen makes any later move yield a
						// negative drag distance.
						startY=-100;
						stopNoOutNpcEffect();
						startNpcBackEffect();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if(myOrder==0){
						if(isTuduKeep&&!isHaveOut&&isCanOut){
							// The order of these calls matters: getCurrentState must read the
							// phase flags before isFullOut freezes them, and startFlyPeriod_1 uses
							// the startGoX and startGoY stored by setPlace.
							if(startY-y>=effectH){
								stopNoOutNpcEffect();
								startNpcOutTkEffect();
								isHaveOut=true;
								getCurrentState();
								isFullOut=true;
								startFlyPeriod_1();
								ddu.teachView.stopHandMoveDeal();
								isCanOut=false;
							}else{
								if(isNoOutNpcEffect){
									// Stretch equals (drag + 64) / 64, so a 32-pixel upward drag
									// gives 1.5; a downward drag clamps to 1.
									float totalH=startY-y+tuduH;
									OutNpcHScale=totalH/tuduH;
									if(OutNpcHScale<1){
										OutNpcHScale=1;
									}
								}
								
							}
						}
					}else{
						if(!isHaveOut&&isCanOut){
							if(startY-y>=effectH){
								stopNoOutNpcEffect();
								startNpcOutTkEffect();
								isHaveOut=true;
								getCurrentState();
								isFullOut=true;
								startFlyPeriod_1();
								isCanOut=false;
							}else{
								if(isNoOutNpcEffect){
									float totalH=startY-y+tuduH;
									OutNpcHScale=totalH/tuduH;
									if(OutNpcHScale<1){
										OutNpcHScale=1;
									}
								}
								
							}
						}
					}
					break;
			}
		}
	}
	
	
	//发送信息到小酒壶
	public void sendInfoToBottle(){
		// Sets the static flag on Bottle before asking the challenge view's bottle to receive it.
		Bottle.isGetInfo=true;
		ddu.tiaoZhanView.bottle.receiveInfo();//酒壶开始酿酒
	}
	
	
	
	// Maps the phase at pull-out to an image index and sound. Pop-up, settle or growth gives state
	// normalTomato, image 0 and one of three sounds. Ripe hold gives normalTomatoSmall, image 1
	// and one of four. Aging or falling gives normalTomatoBig, image 2. Earlier branches win if
	// several flags are set.
	public void getCurrentState(){
		int r;
		if(isTuduGrowBig||isOutEffect||isReOutEffect){//刚出土的那个小西红柿
			currentState=normalTomato;
			currentTudu=ddu.teachRes.tomatoState[0];
			r=Utils.getRandomIntNumber(1, 3);
			switch(r){
			case 1:
				MusicPool.playMusic(MusicPool.mfsmalltuduMusic_ID_1);
				break;
			case 2:
				MusicPool.playMusic(MusicPool.kfsmalltuduMusic_ID_1);
				break;
			case 3:
				MusicPool.playMusic(MusicPool.mcsmalltuduMusic_ID_1);
				break;
			}
			
		}else
			if(isTuduKeep){
			currentState=normalTomatoSmall;
			currentTudu=ddu.teachRes.tomatoState[1];
			r=Utils.getRandomIntNumber(1, 4);
			switch(r){
			case 1:
				MusicPool.playMusic(MusicPool.mfbigtuduMusic_ID_1);
				break;
			case 2:
				MusicPool.playMusic(MusicPool.mfbigtuduMusic_ID_2);
				break;
			case 3:
				MusicPool.playMusic(MusicPool.mfbigtuduMusic_ID_3);
				break;
			case 4:
				MusicPool.playMusic(MusicPool.mfbigtuduMusic_ID_4);
				break;
			}
		}else if(isTuduDead||isTuduInTuken){//老化的西红柿
			currentState=normalTomatoBig;
			currentTudu=ddu.teachRes.tomatoState[2];
			MusicPool.playMusic(MusicPool.oldtuduMusic_ID_1);
		}
		
		
	}
	
	
	
	float startGoX,startGoY;//初始位置
	
	// Plants the tomato with its bottom-center at (x, y) and restarts the whole phase chain from
	// the pop-up.
	public void setPlace(float x,float y){
		
		tuduXY=new float[2];
		tuduXY[0]=x;
		tuduXY[1]=y;
		startGoX=x;startGoY=y;
		tuduFallInTukenMinY=tuduFallInTukenDis+y;
		// The touch area is the 128 by 64 box the sprite occupies, from x-64 to x+64 and from y-64
		// down to y.
		tuduArea=new RectF(x-tuduW/2,y-tuduH,x+tuduW/2,y);
		
		currentTudu=null;
		
		resumeData();
		tuduState=ALIVE;
		isFullOut=false;
		startOutEffect();
	}
	
	
	// Clears the phase and touch flags so a replanted tomato starts fresh; sprite cell and scales
	// are reset by the effect starters instead.
	public void resumeData(){
		isOutEffect=false;
		isReOutEffect=false;
		isTuduGrowBig=false;
		isTuduKeep=false;
		isTuduDead=false;
		isTuduInTuken=false;
		isFlyPeriod_1=false;
		isNextShowDelay=false;
		isHaveOut=false;
		isCanOut=false;
		isNpcOutEffectFlag=false;
		commonScaleFlag1=false;
		isNpcOutEffect=false;
		isNoOutNpcEffect=false;
		isNpcEffectBack=false;
		isNpcOutTkEffect=false;
		
		if(myOrder==0){
			System.out.println("MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMm");
		}
		
		
	}
	
	
	
	
	
	
	float[][] npcTargetXY;//三个具体目标的位置
	
	
	float[][] npcTargetTopXY;//西红柿到达的目标的头部
	
	float[][] npcTargetVirtualXY;//三个具体目标top的虚拟位置
	
	
	
	float[] tuduXY;
	
	
	boolean isNpcOutEffectFlag;
	
}
