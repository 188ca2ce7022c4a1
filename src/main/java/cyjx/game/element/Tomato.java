/*
 * Animates and scores one game piece that pops out of a ground seat, grows, waits, withers and
 * sinks back, unless the player drags it upward first. setPlace arms the piece and starts the
 * pop-out. After that the owning view calls deal() each frame to advance whichever timed phase
 * flags are set, draw() to paint the sprite-sheet cell or harvested bitmap under canvas scaling,
 * and touch() to turn a long enough upward drag into a harvest. Phases chain because each *Deal
 * method calls the next start* method when it finishes: pop-out, rebound, grow, keep, dead, sink.
 * A harvest runs fly, fall and bottle entry instead. Scores, combo counts and seat release go
 * through static state on TiaoZhan_View.
 */
package cyjx.game.element;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.data.TujianData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;
import cyjx.game.view.TiaoZhan_View;

/**
 * A piece is built DEAD and does nothing in deal, draw or touch until setPlace makes it ALIVE. It
 * goes back to DEAD after sinking or after entering the bottle, so one instance can be placed
 * again and again.
 */
@SuppressLint("FloatMath")
public class Tomato{
	public static final int ALIVE = 1;
	public static final int DEAD = 2;

	/**
	 * Values 1, 2 and 3 are the tomatoType codes checked by every type switch. Values 16 to 24 are
	 * the small, big and old variants that getCurrentState stores in outNpcType, and
	 * getNpcCountNum uses them as indexes into TiaoZhan_View.npcOutCount.
	 */
	public static final int normalTomato = 1; 
	public static final int normalTomatoSmall = 16;
	public static final int normalTomatoBig = 17;
	public static final int normalTomatoOld = 18;
	public static final int princeTomato = 2; 
	public static final int princeTomatoSmall = 19;
	public static final int princeTomatoBig = 20;
	public static final int princeTomatoOld = 21;
	public static final int spirtTomato = 3; 
	public static final int spirtTomatoSmall = 22;
	public static final int spirtTomatoBig = 23;
	public static final int spirtTomatoOld = 24;
	DoDealAndUi ddu;
	/**
	 * Seat index from setPlace; it is handed to TiaoZhan_View.releasePlace when the piece sinks or
	 * is harvested.
	 */
	public int tomatoSeat;
	/**
	 * Set by makeMyDead and consumed by deal on its next call, so a forced death always starts
	 * inside the frame update.
	 */
	public boolean isFirstForceDead;
	public  int tomatoType; //1，2，3分别为普通，公主，武士 
	public  int tuduState; //1,2 生长或者死亡
	/**
	 * True once the piece is harvested; it switches deal and draw from the in-ground branch to the
	 * fly, fall and bottle branch.
	 */
	public  boolean isFullOut;
	boolean isReOutScaleSmall;
	boolean isOutEffect;
	boolean isReOutEffect;
	boolean isTuduGrowBig;
	boolean isTuduKeep;
	boolean isTuduDead;
	boolean isTuduInTuken;
	boolean isTuduFall;
	boolean isTuduFallInTuken;
	boolean isScaleSmall;
	
	boolean isEnterBottle;
	boolean isEnterBottleFlag;
	
	/**
	 * Harvested bitmap chosen by getCurrentState; setPlace nulls it, and draw paints nothing in
	 * the harvested branch while it is null.
	 */
	Bitmap currentTudu;

	/**
	 * Anchor point at the bottom centre of the sprite; draw places the 128x64 cell at x-64, y-64.
	 * It is allocated by setPlace.
	 */
	float[] tuduXY;
	/**
	 * Touch hit box built once in setPlace around the seat; it does not follow the piece when it
	 * flies.
	 */
	RectF tuduArea;

	/**
	 * Vertical (currenOutScale) and horizontal (currentOutScaleX) factors for the pop-out and
	 * rebound, applied about the anchor.
	 */
	float currenOutScale;
	float currentOutScaleX;
	
	float tuduInTukenScale;
	
	float currentEnterScale;
	
	int outEffectTime;
	int enterBottleTime;
	/**
	 * SMALL, BIG or OLD, captured at harvest by getCurrentState and read by getResultAndData.
	 */
	int currentState;
	int outNpcType;
	
	int index;
	
	/**
	 * isHaveOut blocks every later touch action on this piece until resumeData. isCanOut records
	 * that the down event landed inside tuduArea.
	 */
	boolean isHaveOut;
	boolean isCanOut;
	
	/**
	 * Sprite-sheet cell passed to brushBitmap: tuduLine is the column (0 to 3), tuduRow the row.
	 * Rows 0 to 7 are played while growing and rows 8 to 13 while dying.
	 */
	int tuduRow;
	int tuduLine;
	
	
	int tuduGrowTime;
	int tuduKeepTime;
	int tuduDeadTime;
	int tuduIntukenTime;
	int tuduFallTime;
	int tuduFallInTime;
	int flyToPeriod_1Time;
	
	
	final float tuduW = 128;
	final float tuduH = 64;
	
	/**
	 * A TimeFrame of N makes its phase step once every N+1 deal calls, because the counter is
	 * post-incremented, compared with N and then reset. A frame of 1 steps on every second call; a
	 * frame of 0 steps on every call.
	 */
	final int tuduGrowTimeFrame = 1;//图都生长的时间间隔
	/**
	 * The keep counter is never reset, so the keep phase lasts 151 deal calls before the dead
	 * animation starts.
	 */
	final int tuduKeepTimeEnd = 150;//图都保持的时间间隔
	final int tuduDeadTimeFrame = 1;//图都死亡的时间间隔
	final int tuduDeadForceTimeFrame = 0;//图都强制死亡的时间间隔
	final int tuduFallInTukenTimeFrame = 0;  //图都掉入土坑的时间间隔计算
	final float tuduFallInTukenStep = 1;   //图都掉落土坑的步增量
	final float tuduFallInTukenDis = 105;//图都掉入土坑的距离
	
	/**
	 * currentState values; getGrade is called with the same stage minus one.
	 */
	final int SMALL =  1;// 图都大小的标识
	final int BIG =  2;
	final int OLD =  3;

	/**
	 * Upward drag needed to harvest, 64*2/3, about 42.7 px from the down point.
	 */
	final float effectH = 64f*2/3;
	
	//图都进入土坑的相关常量
	final int tuduIntukenTimeFrame = 2; //图都进入土坑的时间间隔计算
	/**
	 * The forced sink steps every 2 calls; the normal sink (frame 2) steps every 3.
	 */
	final int tuduIntukenTimeForceFrame = 1; //图都强制进入土坑的时间间隔计算
	final float tuduIntukenMinScale = 0.5f; //图都最小的缩放比
	/**
	 * Each sink step moves the anchor down 2 and multiplies the horizontal scale by 0.9, floored
	 * at 0.5. The dead phase leaves y at startGoY-7, so reaching startGoY+35 takes 21 steps, and
	 * the scale hits the floor after 7 steps (0.9^7 ≈ 0.48).
	 */
	final float tuduInTukenStep = 2;   //图都进入土坑的步增量
	final float tuduInTukenFallDis = 35;//图都掉入土坑的距离
	final float tuduInTukenScaleStep = 0.9f;//图都进入土坑的缩放步增量

	
	//图都第一阶段飞行的相关参数
	
	final float target1X = 60;
	/**
	 * startFlyPeriod_1 sizes the arc so its apex lands on target1 (60,190).
	 */
	final float target1Y = 190;
	
	/**
	 * The flight ends snapped to target2 (55,230), and the straight fall starts from there.
	 */
	final float target2X = 55;
	final float target2Y = 230;
	
	
	
	/**
	 * Gravity per step squared. Vertical offset after t steps is vt - 1.5t²/2.
	 */
	final float flyTarget1_G = 1.5f;
	float flyPeriodZSpeed;
	float flyPeriodHSpeed;
	float startGoX,startGoY;
	
	float  tTotal;//飞行的总时间
	boolean isFlyPeriod_1;
	final int flyPeriod_1TimeFrame = 1;//飞行时间间隔的计数
	int flyPeriod_1T;//飞行时间间隔的计数
	
	//图都直接掉落地面的相关参数
	final float[] tuduFallXY = new float[]{target2X,target2Y+15};  //图都掉入的位置坐标
	float tuduFallInTukenMinY;							//图都掉入土坑的最小界限
	final float tuduFallStep = 2;  //图都直接掉入的步增量
	int tuduFallTimeFrame = 0;  //图都直接掉入的时间计算
	
	
	//图都放入瓶子的相关参数
	final int enterBottleTimeFrame = 1; //进入瓶子的时间间隔计算
	/**
	 * The bottle shrink multiplies by 0.95 from 1.0 until it reaches 0.4. That takes 18 steps
	 * (0.95^18 ≈ 0.397), one every 2 calls.
	 */
	final float scaleEnterSmallStep = 0.95f; //进入瓶子的缩放比
	final float minEnterScale = 0.4f;
	
	
	//推出特效的相关参数
	final int outEffectTimeFrame = 1;//时间间隔
	/**
	 * Pop-out: the height starts at 1.2 and the width at 0.8. The piece squashes (height ×0.97
	 * down to 0.8 in 14 steps, width ×1.08 up to 1.2), then recovers (height ×1.02 up to 1.0 in 12
	 * steps, width ×0.92 down to 0.85).
	 */
	final float outFromScaleX = 0.8f;//开始的缩放比
	final float outScaleBigStepX = 1.08f; //缩放步增量
	final float outScaleSmallStepX = 0.92f; //缩放步增量
	final float outScaleMaxX = 1.2f; //缩放的最大比例
	
	final float outScaleStep = 1.02f;//缩放步增量
	final float outScaleSmallStep = 0.97f; //缩放步增量
	
	//推出特效的缩放比
	final float outFromScale = 1.2f;
	final float outMinScale = 0.8f;
	
	
	//复原的特效相关参数
	final float reOutFromScale = 1.0f;
	final float reOutMinScale = 1.0f;
	final float reOutScaleSmallStep = 0.98f;
	final float reOutScaleStep = 1.02f;//缩放步增量
	
	final float reOutFromScaleX = 0.85f;//开始的缩放比
	final float reOutScaleBigStepX = 1.08f; //缩放步增量
	final float reOutScaleSmallStepX = 0.92f; //缩放步增量
	final float reOutScaleMaxX = 1.1f; //缩放的最大比例
	
	
	/**
	 * isNpcOutEffect makes draw stretch the piece vertically and pauses the in-ground phases in
	 * deal. The other three flags say which stretch is running: drag, release shrink, or
	 * post-harvest shrink.
	 */
	boolean isNpcOutEffect;
	boolean isNpcOutEffectFlag;
	boolean isNpcEffectBack;
	boolean isNoOutNpcEffect;
	
	int npcBackTime;
	final int npcBackTimeFrame = 1;
	/**
	 * The release shrink multiplies the stretch by 0.96 until it drops below 1. For example, 1.5
	 * needs 10 steps.
	 */
	float npcBackStep = 0.96f;
	
	
	boolean isNpcOutTkEffect;
	int npcOutTKTime;
	final int npcOutTKTimeFrame = 1;
	float npcOutTKStep = 0.96f;
	
	//图都的按压参数
	float downX;
	float downY;
	float startY;
	
	/**
	 * Records that the in-ground branch of draw saved the canvas, so a restore follows before that
	 * branch ends.
	 */
	boolean commonScaleFlag1;
	
	/**
	 * Vertical stretch factor, never below 1 once clamped; touch sets it while dragging.
	 */
	float OutNpcHScale;
	
	/**
	 * Started at harvest; deal runs npcOutTkEffectDeal only in the harvested branch.
	 */
	public void startNpcOutTkEffect(){
		isNpcOutEffect = true;
		isNpcOutTkEffect = true;
		npcOutTKTime = 0;
	}
	
	/**
	 * Shrinks the stretch every second call until it falls below 1, then clamps it to 1 and clears
	 * both flags so draw stops scaling.
	 */
	public void npcOutTkEffectDeal(){
		if(isNpcOutTkEffect){
			if(npcOutTKTime++ >= npcOutTKTimeFrame){
				OutNpcHScale *= npcOutTKStep;
				System.out.println("OutNpcHScale:"+OutNpcHScale);
				if(OutNpcHScale < 1){
					OutNpcHScale = 1;
					isNpcOutTkEffect = false;
					isNpcOutEffect = false;
				}
				npcOutTKTime = 0;
			}
		}
	}
	
	/**
	 * Runs after a release without harvest. While it runs, deal calls only npcBackEffectDeal for
	 * an in-ground piece, so grow, keep and dead timers stay paused.
	 */
	public void startNpcBackEffect(){
		isNpcOutEffect = true;
		isNpcEffectBack = true;
		npcBackTime = 0;
	}
	
	public void npcBackEffectDeal(){
		if(isNpcEffectBack){
			if(npcBackTime++ >= npcBackTimeFrame){
				OutNpcHScale *= npcBackStep;
				if(OutNpcHScale < 1){
					OutNpcHScale = 1;
					isNpcEffectBack = false;
					isNpcOutEffect = false;
				}
				npcBackTime = 0;
			}
		}
	}
	
	/**
	 * Resetting the stretch to 1 lets draw scale neutrally until the first move event sets a real
	 * value.
	 */
	public void  startNoOutNpcEffect(){
		isNpcOutEffect  = true;
		isNoOutNpcEffect = true;
		OutNpcHScale = 1;
	}
	
	public void  stopNoOutNpcEffect(){
		isNpcOutEffect = false;
		isNoOutNpcEffect = false;
	}
	
	/**
	 * Resets the sprite cell to row 0, column 0 so that startTuduGrow, called when the rebound
	 * ends, plays from the first frame.
	 */
	public void startReOutEffect(){
		isReOutEffect = true;
		outEffectTime = 0;
		currenOutScale = reOutFromScale;
		currentOutScaleX = reOutFromScaleX;
		isReOutScaleSmall = true;
		tuduRow = 0;
		tuduLine = 0;
	}
	
	/**
	 * Each step clamps both factors, and each half ends only when both have reached their bounds.
	 */
	public void reOutEffectDeal(){
		if(isReOutEffect){
			if(outEffectTime++ >= outEffectTimeFrame){
				if(isReOutScaleSmall){
					currenOutScale *= reOutScaleSmallStep;
					if(currenOutScale <= reOutMinScale){
						currenOutScale = reOutMinScale;
					}
					
					currentOutScaleX *= reOutScaleBigStepX;
					if(currentOutScaleX >= reOutScaleMaxX){
						currentOutScaleX = reOutScaleMaxX;
					}
					
					if(currenOutScale <= reOutMinScale&&currentOutScaleX >= reOutScaleMaxX){
						isReOutScaleSmall = false;
					}
				}
				else{
					currenOutScale *= reOutScaleStep;
					if(currenOutScale >= reOutFromScale){
						currenOutScale =  reOutFromScale;
					}
					
					currentOutScaleX *= reOutScaleSmallStepX;
					if(currentOutScaleX <= 1.0f){
						currentOutScaleX = 1.0f;
					}
					
					if(currenOutScale >= reOutFromScale&&currentOutScaleX <= 1.0f){
						isReOutEffect = false;
						startTuduGrow();
					}
				}
				outEffectTime = 0;
			}
		}
	}
	
	/**
	 * Started by setPlace; when it finishes, outEffectDeal starts the rebound.
	 */
	public void startOutEffect(){
		isOutEffect = true;
		isScaleSmall = true;
		outEffectTime = 0;
		currenOutScale = outFromScale;
		currentOutScaleX = outFromScaleX;
		tuduRow = 0;
		tuduLine = 0;
	}
	
	/**
	 * Indexed by stage (0 small, 1 big, 2 old). Index 1 is also the per-tap combo bonus in
	 * getLianjiAddGrade.
	 */
	public static final int[]   normalTomatoGrade = new int[]{0,3,0};
	public static final int[]   princeTomatoGrade = new int[]{0,3,0};
	public static final int[]   spirtTomatoGrade = new int[]{0,3,0};

	/**
	 * Set by forceMyDead; it routes deal to the forced dead and sink handlers instead of the
	 * normal ones.
	 */
	boolean  isForceDead;
	
	/**
	 * The squash half ends once the height reaches 0.8; the width has already been clamped at 1.2
	 * by step 6.
	 */
	public void outEffectDeal(){
		if(isOutEffect){
			if(outEffectTime++ >= outEffectTimeFrame){
				if(isScaleSmall){
					currenOutScale *= outScaleSmallStep;
					if(currenOutScale <= outMinScale){
						currenOutScale = outMinScale;
						isScaleSmall = false;
					}
					
					currentOutScaleX *= outScaleBigStepX;
					if(currentOutScaleX >= outScaleMaxX){
						currentOutScaleX = outScaleMaxX;
					}
					
					if(currentOutScaleX >= outScaleMaxX&&currenOutScale <= outMinScale){
						isScaleSmall = false;
					}
				}
				else{
					currenOutScale *= outScaleStep;
					if(currenOutScale >= 1.0f){
						currenOutScale =  1.0f;
					}
					
					currentOutScaleX *= outScaleSmallStepX;
					if(currentOutScaleX <= reOutFromScaleX){
						currentOutScaleX = reOutFromScaleX;
					}
					
					if(currenOutScale >= 1.0f&&currentOutScaleX <= reOutFromScaleX){
						isOutEffect = false;
				    	startReOutEffect();
					}
				}
				outEffectTime = 0;
			}
		}
	}
	
	/**
	 * The bottle is notified at once, before the shrink animation starts.
	 */
	public void startTomatoEnter(){
		isEnterBottle = true;
		enterBottleTime = 0;
		currentEnterScale = 1;
		sendInfoToBottle();
	}
	
	/**
	 * Setting DEAD ends the piece's life: deal, draw and touch ignore it until the next setPlace.
	 */
	public void tomatoEnterDeal(){
		if(isEnterBottle){
			if(enterBottleTime++ >= enterBottleTimeFrame){
				currentEnterScale *= scaleEnterSmallStep;
				if(currentEnterScale <= minEnterScale){
					currentEnterScale = minEnterScale;
					isEnterBottle = false;
					
					tuduState = DEAD;
				}
				enterBottleTime = 0;
			}
		}
	}
	
	public void startTuduFall(){
		isTuduFall = true;
		tuduFallTime = 0;
	}
	
	/**
	 * With a frame of 0 the anchor drops 2 px per call. From y 230 it passes 245 after 8 calls
	 * (246), and then the bottle entry starts.
	 */
	public void tuduFallDeal(){
		if(isTuduFall){
			if(tuduFallTime++ >= tuduFallTimeFrame){
				tuduXY[1] += tuduFallStep;
				if(tuduXY[1] >= tuduFallXY[1]){
					isTuduFall = false;
					startTomatoEnter();
				}
				tuduFallTime = 0;
			}
		}
	}
	
	
	/**
	 * Only stores the type; the piece stays DEAD until setPlace.
	 */
	public Tomato(DoDealAndUi ddu,int type){
		this.ddu = ddu;
		this.tomatoType = type;
		tuduState = DEAD;
	}
	
	/**
	 * tTotal is the time for the piece to rise HDis under gravity, and the launch speed g·tTotal
	 * makes tTotal the apex time. For example, from (300,400): HDis=210, tTotal=√280≈16.73,
	 * vertical speed ≈25.1 and horizontal speed 240/16.73≈14.35 per step, so at step tTotal the
	 * piece is at (60,190).
	 */
	public void startFlyPeriod_1(){
		float WDis = startGoX - target1X;
		float HDis = startGoY - target1Y;
		tTotal = Math.abs((float)Math.sqrt(HDis*2 / flyTarget1_G));
		flyPeriodZSpeed = tTotal * flyTarget1_G;
		flyPeriodHSpeed = WDis / tTotal; 
		isFlyPeriod_1 = true;
		flyToPeriod_1Time = 0;
		flyPeriod_1T = 0;		
	}
	
	/**
	 * x is recomputed from the start point on every step rather than accumulated. The flight ends
	 * when x passes target2X, or when the piece is descending below target2Y after the apex.
	 * Continuing the example above, x≤55 first happens at step 18, and the piece is then snapped
	 * to (55,230).
	 */
	public void flyToTarget1Deal(){
		if(isFlyPeriod_1){
			if(flyToPeriod_1Time++ >= flyPeriod_1TimeFrame){
				flyPeriod_1T ++;
				float hDisStep = flyPeriodZSpeed * flyPeriod_1T - flyTarget1_G * flyPeriod_1T * flyPeriod_1T / 2;
				float wDisStep = flyPeriodHSpeed * flyPeriod_1T;
				tuduXY[0] = startGoX - wDisStep;
				tuduXY[1] = startGoY  - hDisStep;
				if(tuduXY[0]  <=target2X || ((tuduXY[1] >= target2Y)&&(flyPeriod_1T > tTotal))){
					tuduXY[0] = target2X;
					tuduXY[1] = target2Y;
					isFlyPeriod_1 = false;
				    startTuduFall();
				}
				flyToPeriod_1Time = 0;
			}
		}
	}
	
	public void startTuduForceInTuken(){
		isTuduInTuken = true;
		tuduIntukenTime = 0;
		tuduInTukenScale = 1.0f;
	}
	
	/**
	 * Same as tuduIntukenDeal but stepping faster. It ends the life of a force-killed piece and
	 * frees its seat.
	 */
	public void tuduIntukenForceDeal(){
		if(isTuduInTuken){
			if(tuduIntukenTime++ >= tuduIntukenTimeForceFrame){
				tuduInTukenScale *= tuduInTukenScaleStep;
				tuduXY[1] += tuduInTukenStep;
				if(tuduXY[1] >= startGoY + tuduInTukenFallDis){
					tuduXY[1] = startGoY + tuduInTukenFallDis;
					isTuduInTuken = false;
					//释放土坑
					tuduState = DEAD;
					TiaoZhan_View.releasePlace(tomatoSeat);
				}
				if(tuduInTukenScale <= tuduIntukenMinScale){
					tuduInTukenScale = tuduIntukenMinScale;
				}
				tuduIntukenTime = 0;
			}
		}
	}
	
	public void startTuduInTuken(){
		isTuduInTuken = true;
		tuduIntukenTime = 0;
		tuduInTukenScale = 1.0f;
	}
	
	/**
	 * Once the anchor reaches startGoY+35 the piece becomes DEAD and its seat is released for
	 * reuse.
	 */
	public void tuduIntukenDeal(){
		if(isTuduInTuken){
			if(tuduIntukenTime++ >= tuduIntukenTimeFrame){
				tuduInTukenScale *= tuduInTukenScaleStep;
				tuduXY[1] += tuduInTukenStep;
				if(tuduXY[1] >= startGoY + tuduInTukenFallDis){
					tuduXY[1] = startGoY + tuduInTukenFallDis;
					isTuduInTuken = false;
					//释放土坑
					tuduState = DEAD;
					TiaoZhan_View.releasePlace(tomatoSeat);
				}
				if(tuduInTukenScale <= tuduIntukenMinScale){
					tuduInTukenScale = tuduIntukenMinScale;
				}
				tuduIntukenTime = 0;
			}
		}
	}
	
	/**
	 * Row 8 is the first dead row of the sprite sheet.
	 */
	public void startForceTuduDead(){
		isTuduDead = true;
		tuduDeadTime = 0;
		tuduRow = 8;
		tuduLine = 0;
	}
	
	
   /**
    * The animation moves through columns 0 to 3 of rows 8 to 13: 24 steps bring the row to 14, and
    * a 25th step starts the sink. The sink is drawn with the cell left here (row 14, column 1).
    * The frame is 0 here, against 1 in tuduDeadDeal.
    */
   public void tuduForceDeadDeal(){
		
		if(isTuduDead){
			if(tuduDeadTime++ >= tuduDeadForceTimeFrame){
				if(tuduRow <= 13){     //死亡动画从第8行播放到第13行
					if(tuduLine < 3){
						tuduLine ++;
					}
					else{
						tuduRow ++;
						tuduLine = 0;
					}
				}
				else{
					tuduLine ++;
					isTuduDead = false;
					
					// Lifts the anchor 7 px so that the sink travels 42 px to startGoY+35.
					tuduXY[1] -= 7;
					
					startTuduForceInTuken();
				}
				tuduDeadTime = 0;
			}
		}
	}
	public void startTuduDead(){
		isTuduDead = true;
		tuduDeadTime = 0;
		tuduRow = 8;
		tuduLine = 0;
	}
	
	public void tuduDeadDeal(){
		if(isTuduDead){
			if(tuduDeadTime++ >= tuduDeadTimeFrame){
				if(tuduRow <= 13){     //死亡动画从第8行播放到第13行
					if(tuduLine < 3){
						tuduLine ++;
					}
					else{
						tuduRow ++;
						tuduLine = 0;
					}
				}
				else{
					tuduLine ++;
					isTuduDead = false;
					
					tuduXY[1] -= 7;
					
					startTuduInTuken();
				}
				tuduDeadTime = 0;
			}
		}
	}
	
	public void startTuduKeep(){
		isTuduKeep = true;
		tuduKeepTime = 0;
	}
	
	/**
	 * The keep counter is only compared against its end value, so the check adds no per-frame
	 * delay.
	 */
	public void tuduKeepDeal(){
		if(isTuduKeep){
			if(tuduKeepTime++ >= tuduKeepTimeEnd){
				isTuduKeep = false;
				startTuduDead();
			}
		}
	}
	
	public void startTuduGrow(){
		isTuduGrowBig = true;
		tuduGrowTime = 0;
	}
	
	/**
	 * 32 steps cover columns 0 to 3 of rows 0 to 7. On the 33rd step the row is 8, and the keep
	 * phase starts with the cell pinned at row 8, column 0.
	 */
	public void tuduGrowUpDeal(){
		if(isTuduGrowBig){
			if(tuduGrowTime++ >= tuduGrowTimeFrame){
				if(tuduRow <= 7){
					if(tuduLine < 3){
						tuduLine ++;
					}
					else{
						tuduRow ++;
						tuduLine = 0;
					}
				}
				else{
					tuduRow = 8;
					tuduLine = 0;
					isTuduGrowBig = false;
					startTuduKeep();
				}
				tuduGrowTime = 0;
			}
		}
	}

	/**
	 * Only records a request, and only for a live piece still in the ground; deal acts on it
	 * later.
	 */
	public void makeMyDead(){
		if(tuduState == ALIVE&&!isFullOut){
			isFirstForceDead = true;
		}
	}
	
	public void forceMyDead(){
		isForceDead = true;
		// The pop-out ends here, so draw scales for the sink alone.
		isOutEffect = false;
		isReOutEffect = false;
		startForceTuduDead();
	}
	
	
	/**
	 * The in-ground handlers run in phase order, and each one is guarded by its own flag. A phase
	 * started by an earlier handler is therefore checked again in the same call, while every other
	 * handler does nothing.
	 */
	public void deal(){
		if(tuduState == ALIVE){
			if(!isForceDead){
				if(!isFullOut){
					if(!isNpcOutEffect){
						outEffectDeal();
						reOutEffectDeal();
						tuduGrowUpDeal();
						tuduKeepDeal();
						tuduDeadDeal();
						tuduIntukenDeal();
					}
					else{
						npcBackEffectDeal();
					}
				}
				else{
					flyToTarget1Deal();
					tuduFallDeal();
					tomatoEnterDeal();
					npcOutTkEffectDeal();
				}
				// The forced-death request is handled after the normal handlers of this frame have
				// run.
				if(isFirstForceDead){
					forceMyDead();
					isFirstForceDead = false;
				}
			}
			else{
				tuduForceDeadDeal();
				tuduIntukenForceDeal();
			}
		}
	}
	
	/**
	 * Saves and restores are paired by flags. The outer vertical stretch is saved first and
	 * restored last, so it wraps the pop-out, sink or bottle scaling, which all scale about the
	 * same anchor.
	 */
	public void draw(Canvas can){
		if(tuduState == ALIVE){
			if(isNpcOutEffect){
				can.save();
				can.scale(1, OutNpcHScale, tuduXY[0], tuduXY[1]);
				isNpcOutEffectFlag = true;
			}
			
			if(!isFullOut){
				if(isOutEffect||isReOutEffect){
					can.save();
					can.scale(currentOutScaleX, currenOutScale, tuduXY[0], tuduXY[1]);
					commonScaleFlag1 = true;
				}
				if(isTuduInTuken){
					can.save();
					can.scale(tuduInTukenScale, 1, tuduXY[0], tuduXY[1]);
					commonScaleFlag1 = true;
					
					ddu.utils.brushBitmap(ddu.tiaoZhanRes.tudouleafout, tuduXY[0]-tuduW/2,  tuduXY[1]-tuduH, tuduW, tuduH,
							tuduRow,  tuduLine , can, ddu.paint,startGoY);
				}
				else
				{
					ddu.utils.brushBitmap(ddu.tiaoZhanRes.tudouleafout, tuduXY[0]-tuduW/2,  tuduXY[1]-tuduH, tuduW, tuduH,
							tuduRow,  tuduLine , can, ddu.paint);
					
					// The shine overlay is offset 5 px right and 10 px up from the cell corner. It
					// is drawn only during the keep phase, and only for the three scenes listed.
					float wtx = 5;
					float htY = -10;
					
					if(isTuduKeep){
						switch(TiaoZhan_View.currentScence){
						case TiaoZhan_View.magicalforest:
							can.drawBitmap(ddu.tiaoZhanRes.shine1, tuduXY[0]-tuduW/2+wtx,  tuduXY[1]-tuduH+htY, ddu.paint);
							break;
						case TiaoZhan_View.KingdomGarden:
							can.drawBitmap(ddu.tiaoZhanRes.shine2, tuduXY[0]-tuduW/2+wtx,  tuduXY[1]-tuduH+htY, ddu.paint);
							break;
						case TiaoZhan_View.moonlightcemetery:
							can.drawBitmap(ddu.tiaoZhanRes.shine3, tuduXY[0]-tuduW/2+wtx,  tuduXY[1]-tuduH+htY, ddu.paint);
							break;
						}
					}
				}
				if(commonScaleFlag1){
					can.restore();
					commonScaleFlag1 = false;
				}
			}
			else{
				if(currentTudu != null){
					if(isEnterBottle){
						can.save();
						can.scale(currentEnterScale,currentEnterScale, tuduXY[0], tuduXY[1]);
						isEnterBottleFlag = true;
					}
					// The harvested bitmap is drawn with its bottom centre on the anchor, the same
					// way as the sprite cell.
					can.drawBitmap(currentTudu, tuduXY[0]-currentTudu.getWidth()/2, tuduXY[1]-currentTudu.getHeight(), ddu.paint);
					if(isEnterBottleFlag){
						can.restore();
						isEnterBottleFlag = false;
					}
				}
			}
			
			if(isNpcOutEffectFlag){
				can.restore();
				isNpcOutEffectFlag = false;
			}
			
		}
		
	}
	
	/**
	 * The harvest steps keep a set order: getCurrentState must run first because it sets
	 * currentState, outNpcType and currentTudu. getNpcCountNum needs outNpcType, and
	 * getResultAndData needs currentState and currentTudu.
	 */
	public void touch(MotionEvent event,float activeX,float activeY){
		if(tuduState == ALIVE){
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					downX = activeX;
					downY = activeY;
					if(!isHaveOut&&tuduArea.contains(activeX,activeY)){
						startY = activeY;
						isCanOut = true;
						startNoOutNpcEffect();
					}
					break;
				case MotionEvent.ACTION_UP:
					// A start value of -100 makes startY - activeY negative for on-screen points,
					// so later moves neither harvest nor stretch. UP starts the release shrink on
					// every unharvested piece. A piece at stretch 1 finishes it on its first step,
					// two calls later.
					startY = -100;
					if(!isHaveOut){
						stopNoOutNpcEffect();
						startNpcBackEffect();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if(!isHaveOut&&isCanOut){
						if(startY - activeY  >= effectH){
							stopNoOutNpcEffect();
							startNpcOutTkEffect();
							isHaveOut = true;
							isForceDead = false;
							getCurrentState();
							getNpcCountNum(outNpcType);
							getResultAndData();
							isFullOut = true;
							startFlyPeriod_1();
							TiaoZhan_View.releasePlace(tomatoSeat);
							isCanOut = false;
						}
						else{
							if(isNoOutNpcEffect){
								// The stretch grows with the drag. A finger 20 px above the down
								// point gives (20+64)/64 = 1.3125, and dragging downward is
								// clamped to 1.
								float totalH = startY - activeY + tuduH;
								OutNpcHScale = totalH / tuduH;
								if(OutNpcHScale < 1){
									OutNpcHScale = 1; 
								}
							}
						}
					}
					break;
			}
		}
	}
	
	/**
	 * Harvests without a drag or stretch effect. Clearing every phase flag except isTuduKeep makes
	 * getCurrentState always classify the piece as BIG.
	 */
	public void gainMySelf(){
		if(tuduState == ALIVE){
			isHaveOut = true;
			isForceDead = false;
			isTuduGrowBig = false;
			isOutEffect =false;
			isReOutEffect = false;
			isTuduDead = false;
			isTuduInTuken = false;
			isTuduKeep = true;
			getCurrentState();
			getNpcCountNum(outNpcType);
			getResultAndData();
			isFullOut = true;
			startFlyPeriod_1();
			TiaoZhan_View.releasePlace(tomatoSeat);
			isCanOut = false;
		}
	}
	
	public void sendInfoToBottle(){
		// Bottle.isGetInfo is set before receiveInfo is called on the view's bottle.
		Bottle.isGetInfo = true;
		ddu.tiaoZhanView.bottle.receiveInfo();
	}
	
	/**
	 * BIG always extends the combo. SMALL and OLD extend it only while
	 * TiaoZhan_View.currentUseDaoju[1] is 1. Otherwise the combo breaks: a break effect is shown
	 * if it had reached 3, it is stored as the new best under personRecord[1] if it beats the
	 * saved value, and it is reset to 0.
	 */
	public void getResultAndData(){
		switch(currentState){
		case SMALL: //小番茄
			if(TiaoZhan_View.currentUseDaoju[1] == 1){
				TiaoZhan_View.comboTaps++;//连击数增加
				getLianjiAddGrade();//连击分数增加
				startLianjiEffect(tuduArea.left+currentTudu.getWidth()/2,tuduArea.top,TiaoZhan_View.comboTaps);
				startUpJudge();
			}
			else{
				if(TiaoZhan_View.comboTaps >= 3){
					startLianjiBreak(tuduArea.left+currentTudu.getWidth()/2, tuduArea.top);
				}
				int comboNum = DataBase.getInt(ddu.act, TujianData.personRecord[1]);
				if(TiaoZhan_View.comboTaps > comboNum){
					DataBase.saveInt(ddu.act, TujianData.personRecord[1], TiaoZhan_View.comboTaps);
				}
				TiaoZhan_View.comboTaps = 0;
			}
			TiaoZhan_View.smallTudu++;
			TiaoZhan_View.oldTudu = 0;
			TiaoZhan_View.oldWitchShowNumS = TiaoZhan_View.oldWitchFirGoOnTaps;
			getGrade(0);
			break;
		case BIG: //大番茄
			TiaoZhan_View.comboTaps++;
			startUpJudge();
			getLianjiAddGrade();//连击分数增加
			startLianjiEffect(tuduArea.left+currentTudu.getWidth()/2,tuduArea.top,TiaoZhan_View.comboTaps);
			TiaoZhan_View.smallTudu = 0;
			TiaoZhan_View.oldTudu = 0;
			TiaoZhan_View.babyTuduShowNum = TiaoZhan_View.smallTuduFirGoOnTaps;
			TiaoZhan_View.oldWitchShowNumS = TiaoZhan_View.oldWitchFirGoOnTaps;
			getGrade(1);
			break;
		case OLD: //老番茄
			if(TiaoZhan_View.currentUseDaoju[1] == 1){
				TiaoZhan_View.comboTaps++;//连击数增加
				startUpJudge();
				getLianjiAddGrade();//连击分数增加
				startLianjiEffect(tuduArea.left+currentTudu.getWidth()/2,tuduArea.top,TiaoZhan_View.comboTaps);
			}
			else{
				if(TiaoZhan_View.comboTaps >= 3){
					startLianjiBreak(tuduArea.left+currentTudu.getWidth()/2, tuduArea.top);
				}
				int comboNum = DataBase.getInt(ddu.act, TujianData.personRecord[1]);
				if(TiaoZhan_View.comboTaps > comboNum){
					DataBase.saveInt(ddu.act, TujianData.personRecord[1], TiaoZhan_View.comboTaps);
				}
				TiaoZhan_View.comboTaps = 0;
			}
			TiaoZhan_View.oldTudu++;
			TiaoZhan_View.smallTudu = 0;
			TiaoZhan_View.babyTuduShowNum = TiaoZhan_View.smallTuduFirGoOnTaps;
			getGrade(2);
			break;
		}
	}
	
	/**
	 * The bonus starts at combo 3 and is grade[1]*(combo-1). For combo 5 that is 3*4=12, added to
	 * both lianjiGrade and gameGrade.
	 */
	public void getLianjiAddGrade(){
		if(TiaoZhan_View.comboTaps >= 3){
			int lianjigrade = 0;
			switch(tomatoType){
				case normalTomato:
					lianjigrade = normalTomatoGrade[1]*(TiaoZhan_View.comboTaps-1);
					break;
				case princeTomato:
					lianjigrade = princeTomatoGrade[1]*(TiaoZhan_View.comboTaps-1);
					break;
				case spirtTomato:
					lianjigrade = spirtTomatoGrade[1]*(TiaoZhan_View.comboTaps-1);
					break;
			}
			TiaoZhan_View.lianjiGrade += lianjigrade;
			TiaoZhan_View.gameGrade += lianjigrade;
		}
	}
	
	/**
	 * Shows a judge at combos 5, 10, 15, 20 and 30, then the last judge at every multiple of 5
	 * above 30. Nothing is shown while isInGaining is set.
	 */
	public void startUpJudge(){
		if(!TiaoZhan_View.isInGaining){
			if(TiaoZhan_View.comboTaps <= 30){
				switch(TiaoZhan_View.comboTaps){
					case 5:
						ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[0],1);
						break;
					case 10:
						ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[1],2);
						break;
					case 15:
						ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[2],3);
						break;
					case 20:
						ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[3],4);
						break;
					case 30:
						ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[4],5);
						break;
				}
			}
			else{
				// Above 30, every fifth combo (35, 40, ...) repeats the judge[4] display.
				if(TiaoZhan_View.comboTaps % 5 == 0){
					ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[4],5);
				}
			}
		}
	}
	
	public void startLianjiBreak(float x ,float y){
		ddu.tiaoZhanView.startOneLianjiBreak(x, y);
	}
	
	/**
	 * Below TiaoZhan_View.effectLianjiNum no combo effect is started.
	 */
	public void startLianjiEffect(float x ,float y, int num){
		if(num >= TiaoZhan_View.effectLianjiNum){
			ddu.tiaoZhanView.startOneLianji(x,y,num);
		}
	}
	
	/**
	 * npcType is one of the 16 to 24 variant codes set by getCurrentState.
	 */
	public void getNpcCountNum(int npcType){
		TiaoZhan_View.npcOutCount[npcType]++;
	}
	
	/**
	 * stage 0, 1 and 2 are stages small, big and old. With {0,3,0}, only a big tomato gives
	 * base points.
	 */
	public void getGrade(int stage){
		switch(tomatoType){
		case normalTomato:
			TiaoZhan_View.gameGrade += normalTomatoGrade[stage];
			break;
		case princeTomato:
			TiaoZhan_View.gameGrade += princeTomatoGrade[stage];
			break;
		case spirtTomato:
			TiaoZhan_View.gameGrade += spirtTomatoGrade[stage];
			break;
		}
	}
	
	/**
	 * The phase running at harvest decides the stage: grow, pop-out or rebound gives SMALL; keep
	 * gives BIG; dead or sink gives OLD. If no phase flag is set, the earlier state and bitmap are
	 * kept. The SMALL sound is one of three picked at random regardless of type, BIG picks one of
	 * four sounds for its own type, and OLD plays a single sound.
	 */
	public void getCurrentState(){
		if(isTuduGrowBig||isOutEffect||isReOutEffect){
			currentState = SMALL;
			switch(tomatoType){
			case normalTomato:
				currentTudu = ddu.tiaoZhanRes.smallTudu;
				outNpcType = normalTomatoSmall;
				break;
			case princeTomato:
				currentTudu = ddu.tiaoZhanRes.smallPrinceFull;
				outNpcType = princeTomatoSmall;
				break;
			case spirtTomato:
				currentTudu = ddu.tiaoZhanRes.smallSpirtFull;
				outNpcType = spirtTomatoSmall;
				break;
			}
			int type = Utils.getRandomIntNumber(1, 3);
			switch(type){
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
		}
		else{
			if(isTuduKeep){
				currentState = BIG;
				int type = Utils.getRandomIntNumber(1, 4);
				switch(tomatoType){
				case normalTomato:
					currentTudu = ddu.tiaoZhanRes.bigTudu;
					outNpcType = normalTomatoBig;
					switch(type){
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
					break;
				case princeTomato:
					currentTudu = ddu.tiaoZhanRes.princeFull;
					outNpcType = princeTomatoBig;
					switch(type){
						case 1:
							MusicPool.playMusic(MusicPool.kfbigtuduMusic_ID_1);
							break;
						case 2:
							MusicPool.playMusic(MusicPool.kfbigtuduMusic_ID_2);
							break;
						case 3:
							MusicPool.playMusic(MusicPool.kfbigtuduMusic_ID_3);
							break;
						case 4:
							MusicPool.playMusic(MusicPool.kfbigtuduMusic_ID_4);
							break;
					}
					break;
				case spirtTomato:
					currentTudu = ddu.tiaoZhanRes.spirtFull;
					outNpcType = spirtTomatoBig;
					switch(type){
						case 1:
							MusicPool.playMusic(MusicPool.mcbigtuduMusic_ID_1);
							break;
						case 2:
							MusicPool.playMusic(MusicPool.mcbigtuduMusic_ID_2);
							break;
						case 3:
							MusicPool.playMusic(MusicPool.mcbigtuduMusic_ID_3);
							break;
						case 4:
							MusicPool.playMusic(MusicPool.mcbigtuduMusic_ID_4);
							break;
					}
					break;
				}
			}
			else{
				if(isTuduDead||isTuduInTuken){
					currentState = OLD;
					switch(tomatoType){
					case normalTomato:
						currentTudu = ddu.tiaoZhanRes.oldTudu;
						outNpcType = normalTomatoOld;
						break;
					case princeTomato:
						currentTudu = ddu.tiaoZhanRes.kingFull;
						outNpcType = princeTomatoOld;
						break;
					case spirtTomato:
						currentTudu = ddu.tiaoZhanRes.oldSpirtFull;
						outNpcType = spirtTomatoOld;
						break;
					}
					MusicPool.playMusic(MusicPool.oldtuduMusic_ID_1);	
				}
			}
		}
	}

	/**
	 * resumeData must run before tuduState becomes ALIVE and before startOutEffect, because it
	 * clears isOutEffect along with the other phase flags.
	 */
	public void setPlace(float x,float y,int site){
		tuduXY =  new float[2];
		tuduXY[0] = x;
		tuduXY[1] = y;
		
		this.startGoX = x;
		this.startGoY = y;
		
		this.tuduFallInTukenMinY = y+tuduFallInTukenDis;
		
		tuduArea = new RectF(x-tuduW/2,y-tuduH,x+tuduW/2,y);
		currentTudu = null;
		resumeData();
		tuduState = ALIVE;
		isFullOut = false;
		tomatoSeat = site;
		startOutEffect();
	}
	
	/**
	 * Clears only flags. Timers, scales and sprite cells are reset by the start method of each
	 * phase when it begins.
	 */
	public void resumeData(){
		isForceDead = false;
		isFirstForceDead = false;
		isOutEffect = false;
		isReOutEffect = false;
		isTuduGrowBig = false;
		isTuduKeep = false;
		isTuduDead = false;
		isTuduInTuken = false;
		isFlyPeriod_1 = false;
		isTuduFall = false;
		
		isEnterBottle = false;
		isEnterBottleFlag = false;

		isHaveOut = false;
		isCanOut = false;
		
		commonScaleFlag1 = false;
		
		isNpcOutEffect = false;
		isNpcOutEffectFlag = false;
		isNoOutNpcEffect = false;
		isNpcEffectBack = false;
		isNpcOutTkEffect = false;
		
	}
}
