/*
 * Runs one pop-up creature through its life. setPlace puts it in a seat, and each frame deal()
 * advances it one tick and draw() renders it, until SpPlantState returns to DEAD. While still in
 * its seat it stretches up (outEffectDeal, then reOutEffectDeal), holds for a fixed tick count,
 * then sinks and frees its seat. An upward drag in touch(), or a call to gainMySelf(), pulls it
 * out. That updates score, combo, counters, time and sound through TiaoZhan_View's static fields,
 * then sends it along an arc, down and shrinking into the Bottle, or, for the bomb type, up into
 * an explosion. Each phase is a boolean flag plus a tick counter: a start method resets them and
 * the matching deal method advances them, and each phase's end starts the next.
 */
package cyjx.game.element;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.data.TujianData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;
import cyjx.game.view.TiaoZhan_View;

/**
 * 蘑菇类
 */
@SuppressLint("FloatMath")
public class SpPlant {
	
	/**
	 * Type ids run 0 to 15 with no gaps. They are the switch keys in playMusic, getGrade, the
	 * constructor and getLianjiAddGrade, and the direct index into TiaoZhan_View.npcOutCount in
	 * getOutCount.
	 */
	public static final int boomTudu=1;
	public static final int goldTudu=2;
	public static final int timeTudu=0;
	public static final int babytudu=3;
	public static final int smallPanda=4;
	public static final int oldWitch=5;
	public static final int oldFairy=6;
	public static final int spriteplant=7;
	public static final int unicorn=8;
	public static final int flower=9;
	public static final int noble=10;
	public static final int caption=11;
	public static final int astronaut=12;
	public static final int corpse=13;
	public static final int vampire=14;
	public static final int mummy=15;
	
	
	/**
	 * Base points per type, added to TiaoZhan_View.gameGrade on each pull. The bomb type adds
	 * zero, so its combo bonus in getLianjiAddGrade is zero as well.
	 */
	public static final int timeTuduGrade=10;
	public static final int boomTuduGrade=0;
	public static final int goldTuduGrade=10;
	public static final int babytuduGrade=40;
	public static final int smallPandaGrade=80;
	public static final int oldWitchGrade=40;
	public static final int oldFairyGrade=80;
	public static final int spriteplantGrade=20;
	public static final int unicornGrade=40;
	public static final int flowerGrade=80;
	public static final int nobleGrade=20;
	public static final int captionGrade=40;
	public static final int astronautGrade=80;
	public static final int corpseGrade=20;
	public static final int vampireGrade=40;
	public static final int mummyGrade=80;
	
	
	
	
	//------一般状态--------//
	public static final int ALIVE=1;
	/**
	 * A new instance starts DEAD and every ending phase returns it to DEAD; deal, draw and touch
	 * all do nothing unless the state is ALIVE.
	 */
	public static final int DEAD=2;
	
	
	
	
	
	//--------播放名称怪物上升音效----------//
	public void playMusic(int type) {
		// The switch has no default, so an id outside the sixteen types plays no sound.
		switch(type){
		case timeTudu://时间蘑菇
			MusicPool.playMusic(MusicPool.addTimeMusic_ID_1);
			break;
		case boomTudu://炸弹蘑菇
			MusicPool.playMusic(MusicPool.outBoomMusic_ID_1);
			break;
		case goldTudu://金币蘑菇
			MusicPool.playMusic(MusicPool.goldTuduOutMusic_ID_1);
			break;
		case babytudu:
			MusicPool.playMusic(MusicPool.babyTuduOutMusic_ID_1);
			break;
		case smallPanda:
			MusicPool.playMusic(MusicPool.pandaTuduOutMusic_ID_1);
			break;
		case oldWitch:
			MusicPool.playMusic(MusicPool.oldWitchMusic_ID_1);
			break;	
		case oldFairy:
			MusicPool.playMusic(MusicPool.oldFairlyMusic_ID_1);
			break;
		case spriteplant:
			MusicPool.playMusic(MusicPool.spriteTuduOutMusic_ID_1);
			break;
		case unicorn:
			MusicPool.playMusic(MusicPool.unicornTuduOutMusic_ID_1);
			break;	
		case flower:
			MusicPool.playMusic(MusicPool.flowerTuduOutMusic_ID_1);
			break;
		case noble:
			MusicPool.playMusic(MusicPool.nobleTuduOutMusic_ID_1);
			break;
		case caption:
			MusicPool.playMusic(MusicPool.captionTuduMusic_ID_1);
			break;	
		case astronaut:
			MusicPool.playMusic(MusicPool.astronautTuduOutMusic_ID_1);
			break;
		case corpse:
			MusicPool.playMusic(MusicPool.corpseTuduOutMusic_ID_1);
			break;
		case vampire:
			MusicPool.playMusic(MusicPool.vampireTuduOutMusic_ID_1);
			break;
		case mummy:
			MusicPool.playMusic(MusicPool.mummyTuduOutMusic_ID_1);
			break;
		}
	}
	
	//----获取分数----//
	public void getGrade() {
		// Reads the spPlantType field rather than taking a parameter; an unknown type adds
		// nothing.
		switch(spPlantType){
		case timeTudu:
			TiaoZhan_View.gameGrade+=timeTuduGrade;
			break;
		case boomTudu:
			TiaoZhan_View.gameGrade+=boomTuduGrade;
			break;
		case goldTudu:
			TiaoZhan_View.gameGrade+=goldTuduGrade;
			break;
		case babytudu:
			TiaoZhan_View.gameGrade+=babytuduGrade;
			break;
		case smallPanda:
			TiaoZhan_View.gameGrade+=smallPandaGrade;
			break;
		case oldWitch:
			TiaoZhan_View.gameGrade+=oldWitchGrade;
			break;
		case oldFairy:
			TiaoZhan_View.gameGrade+=oldFairyGrade;
			break;
		case spriteplant:
			TiaoZhan_View.gameGrade+=spriteplantGrade;
			break;
		case unicorn:
			TiaoZhan_View.gameGrade+=unicornGrade;
			break;
		case flower:
			TiaoZhan_View.gameGrade+=flowerGrade;
			break;
		case noble:
			TiaoZhan_View.gameGrade+=nobleGrade;
			break;
		case caption:
			TiaoZhan_View.gameGrade+=captionGrade;
			break;
		case astronaut:
			TiaoZhan_View.gameGrade+=astronautGrade;
			break;
		case corpse:
			TiaoZhan_View.gameGrade+=corpseGrade;
			break;
		case vampire:
			TiaoZhan_View.gameGrade+=vampireGrade;
			break;
		case mummy:
			TiaoZhan_View.gameGrade+=mummyGrade;
			break;	
		}
	}

	//-------植株类型---//
	public int spPlantType;
	
	
	//---------是否是金蘑菇----//
	public boolean isSpGold;

	//-------- 土上状态----//
	public int SpPlantState;
	
	//---图片---//
	public Bitmap plantHead;
	
	/**
	 * plantFull is drawn once the plant is pulled out. changePlantFull is only assigned for the
	 * bomb type and replaces plantFull in draw when isChangePlant is true, which gainMySelf sets
	 * for that type.
	 */
	public Bitmap plantFull;
	public Bitmap changePlantFull;
	
	/**
	 * Gives access to the bitmaps in tiaoZhanRes, the view in tiaoZhanView, the shared paint, and
	 * the activity used for saving records.
	 */
	DoDealAndUi ddu;
	
	/**
	 * Only chooses bitmaps by type; position, seat and touch area are set later by setPlace, which
	 * must run before deal, draw or touch can do anything.
	 */
	public SpPlant(DoDealAndUi ddu,int spPlantType){
		this.ddu=ddu;
		isSpGold=false;
		this.spPlantType=spPlantType;
		
		
		switch(spPlantType){
		case timeTudu:
			plantHead=this.ddu.tiaoZhanRes.timeTuduHead;
			plantFull=this.ddu.tiaoZhanRes.timeTuduFull;
			break;
		case boomTudu:
			plantHead=this.ddu.tiaoZhanRes.boomHead;
			plantFull=this.ddu.tiaoZhanRes.boomFull;
			changePlantFull=this.ddu.tiaoZhanRes.bigTudu;
			break;
		case goldTudu:
			plantHead=this.ddu.tiaoZhanRes.goldTuduHead;
			plantFull=this.ddu.tiaoZhanRes.goldTuduFull;
			break;
		case babytudu:
			plantHead=this.ddu.tiaoZhanRes.babyTuduHead;
			plantFull=this.ddu.tiaoZhanRes.babyTuduFull;
			break;
		case smallPanda:
			plantHead=this.ddu.tiaoZhanRes.smallPandaHead;
			plantFull=this.ddu.tiaoZhanRes.smallPandaFull;
			break;
		case oldWitch:
			plantHead=this.ddu.tiaoZhanRes.oldWitchHead;
			plantFull=this.ddu.tiaoZhanRes.oldWitchFull;
			break;
		case oldFairy:
			plantHead=this.ddu.tiaoZhanRes.oldFairyHead;
			plantFull=this.ddu.tiaoZhanRes.oldFairyFull;
			break;
		case spriteplant:
			plantHead=this.ddu.tiaoZhanRes.spriteTuduHead;
			plantFull=this.ddu.tiaoZhanRes.spriteTuduFull;
			break;
		case unicorn:
			plantHead=this.ddu.tiaoZhanRes.unicornHead;
			plantFull=this.ddu.tiaoZhanRes.unicornFull;
			break;
		case flower:
			plantHead=this.ddu.tiaoZhanRes.flowerHead;
			plantFull=this.ddu.tiaoZhanRes.flowerFull;
			break;
		case noble:
			plantHead=this.ddu.tiaoZhanRes.nobleHead;
			plantFull=this.ddu.tiaoZhanRes.nobleFull;
			break;
		case caption:
			plantHead=this.ddu.tiaoZhanRes.captionHead;
			plantFull=this.ddu.tiaoZhanRes.captionFull;
			break;
		case astronaut:
			plantHead=this.ddu.tiaoZhanRes.astronautHead;
			plantFull=this.ddu.tiaoZhanRes.astronautFull;
			break;
		case corpse:
			plantHead=this.ddu.tiaoZhanRes.corpseHead;
			plantFull=this.ddu.tiaoZhanRes.corpseFull;
			break;
		case vampire:
			plantHead=this.ddu.tiaoZhanRes.vampireHead;
			plantFull=this.ddu.tiaoZhanRes.vampireFull;
			break;
		case mummy:
			plantHead=this.ddu.tiaoZhanRes.mummyHead;
			plantFull=this.ddu.tiaoZhanRes.mummyFull;
			break;	
		
		}
		
		
		
		
		
		// Starting DEAD keeps an unplaced instance invisible and inert.
		this.SpPlantState=DEAD;
	}
	
	
	//-----------------出场缩放效果---------------//
	float OutNpcHScale;
	
	/**
	 * isNpcOutEffect is the shared flag that makes draw apply the vertical OutNpcHScale stretch,
	 * and it makes deal run npcBackEffectDeal in place of the in-seat phases. isNpcOutTkEffect
	 * marks the decaying stretch that follows a successful pull.
	 */
	boolean isNpcOutEffect,isNpcOutTkEffect;
	
	/**
	 * Set while a finger is held on the plant; during that time touch's move handler sets
	 * OutNpcHScale directly from the drag distance.
	 */
	boolean isNoOutNpcEffect;
	
	int npcOutTKTime;
	final int npcOutTKTimeFrame=1;
	/**
	 * The scale is multiplied by 0.96 once every second tick. For example, a stretch of 1.5 drops
	 * below 1 after ten multiplications (1.5 x 0.96^10 is about 0.997), which is twenty ticks.
	 */
	float npcOutTKStep=0.96f;
	
	
	
	//------被拖拽开始弹动效果-------//
	public void startNpcOutTkEffect() {
		isNpcOutEffect=true;
		isNpcOutTkEffect=true;
		npcOutTKTime=0;
	}
	
	//----处理被拖拽开始弹动效果---//
	public void npcOutTkEffectDeal() {
		if(isNpcOutTkEffect){
			// Because of the post-increment, the counter reads 0 and then 1, so the step fires on
			// every second call and the counter is then reset.
			if(npcOutTKTime++>=npcOutTKTimeFrame){
				OutNpcHScale*=npcOutTKStep;
				System.out.println("OutNpcHScale:"+OutNpcHScale);
				// Clamping to 1 and clearing both flags ends the draw-time stretch; draw then
				// renders the plant unscaled.
				if(OutNpcHScale<1){
					OutNpcHScale=1;
					isNpcOutTkEffect=false;
					isNpcOutEffect=false;
				}
				npcOutTKTime=0;
			}
			
		}
		
	}
	
	
	/**
	 * 松开玩家手指弹动参数
	 * **/
	boolean isNpcEffectBack;
	int npcBackTime;
	final int npcBackTimeFrame=1;
	float npcBackStep=0.96f;
	
	/**
	 * Used when the finger lifts without completing a pull; it lets the dragged stretch decay back
	 * to 1, because deal runs npcBackEffectDeal while isNpcOutEffect is set and the plant is still
	 * in its seat.
	 */
	public void startNpcBackEffect() {
		isNpcOutEffect=true;
		isNpcEffectBack=true;
		npcBackTime=0;
		
	}
	
	//----处理松开玩家手指弹动效果---//
	public void npcBackEffectDeal() {
		// Same two-tick rhythm and 0.96 factor as the pull bounce. Reaching 1 hands control back
		// to the in-seat phases in deal.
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
	
	//-----开始无出场状态动画-------//
	public void startNoOutNpcEffect() {
		// The scale starts at a neutral 1, so draw's stretch has no visible effect until the first
		// move event sets it.
		isNpcOutEffect=true;
		isNoOutNpcEffect=true;
		OutNpcHScale=1;
	}
	
	//----停止无出场动画状态----//
	public void stopNoOutNpcEffect() {
		// Clears the held-finger stretch; the caller then starts either the pull bounce or the
		// release bounce.
		isNpcOutEffect=false;
		isNoOutNpcEffect=false;
	}
	
	
	
	
	//----------------出场效果------------------//
	float currenOutScale;
	boolean isReOutEffect;
	boolean isOutEffect;
	
	int outEffectTime;
	final int outEffectTimeFrame=1;
	
	/**
	 * Both rise stages multiply the vertical scale once every second tick. From 1, a factor of 1.1
	 * passes 2.0 on the 8th step (1.1^8 is about 2.14), and a factor of 1.08 passes 1.8 on the 8th
	 * step (1.08^8 is about 1.85).
	 */
	final float outScaleStep=1.1f,outMaxScale=2.0f,reOutMaxScale=1.8f,reOutScaleStep=1.08f;
	
	//-----开始重放阶段---//
	public void startReOutEffect() {
		// Second stage of the rise, started by outEffectDeal when the first stage peaks.
		isReOutEffect=true;
		outEffectTime=0;
		currenOutScale=1;
		
	}
	//-----处理重放阶段缩放效果-----//
	public void reOutEffectDeal() {
		if(isReOutEffect){
			if(outEffectTime++>=outEffectTimeFrame){
				currenOutScale*=reOutScaleStep;
				// At the peak the scale snaps back to 1 and the holding phase begins: the rise
				// hands off to startplantKeep.
				if(currenOutScale>=reOutMaxScale){
					isReOutEffect=false;
					currenOutScale=1;
					startplantKeep();
				}
				outEffectTime=0;
			}
		}
	}

	
  
	//-------开始阶段参数设置---//
	public void startOutEffect() {
		isOutEffect=true;
		outEffectTime=0;
		currenOutScale=1;
		
	}
	//-----处理开始阶段缩放效果----//
	public void outEffectDeal() {
		if(isOutEffect){
			if(outEffectTime++>=outEffectTimeFrame){
				currenOutScale*=outScaleStep;
				// Hitting the first peak resets the scale and chains straight into the second
				// stage.
				if(currenOutScale>=outMaxScale){
					isOutEffect=false;
					currenOutScale=1;
					startReOutEffect();
				}
				outEffectTime=0;
			}
		}
	}


	
	//--------------------结束返瓶阶段--------------//
	
	
	/*
	 *开始入瓶效果 
	 *
	 */
	boolean isEnterBottle;
	/**
	 * The plant shrinks both ways by 0.95 every second tick. From 1 it reaches the 0.4 floor on
	 * the 18th step (0.95^17 is about 0.418 and 0.95^18 is about 0.397).
	 */
	int enterBottleTime;
	final int enterBottleTimeFrame=1;
	float currentEnterScale;
	final float scaleEnterSmallStep=0.95f;
	final float minEnterScale=0.4f;
	/**
	 * Started by plantFallDeal when the plant reaches the bottle height.
	 */
	public void startTomatoEnter() {
		isEnterBottle=true;
		enterBottleTime=0;
		currentEnterScale=1;
		
	}

	//---------处理返瓶阶段的数据稳定-----//
	public void tomatoEnterDeal() {
		if(isEnterBottle){
			if(enterBottleTime++>=enterBottleTimeFrame){
				
				currentEnterScale*=scaleEnterSmallStep;
				// Final step of the pulled-out path. It clamps the scale, clears the gold timer
				// for the gold type, and ends the plant. The seat is not released here, because
				// touch or gainMySelf already freed it when the pull happened.
				if(currentEnterScale<=minEnterScale){
					currentEnterScale=minEnterScale;
					isEnterBottle=false;
					if(spPlantType==goldTudu){
						TiaoZhan_View.spGoldTuduTime=0;
					}
					this.SpPlantState=DEAD;
				}
				enterBottleTime=0;
			}
		}
	}
	
	
	
	//----------------下落土堆阶段-----------------//
	
	boolean isplantFall;
	int plantFallTime;
	final float plantFallStep=4;
	/**
	 * The fall stops once y reaches plantFallXY[1], which is 245.
	 */
	final float[] plantFallXY={55,245};
	/**
	 * With a frame of 0 the check 0>=0 passes on every call, so the plant moves down 4 units each
	 * tick.
	 */
	int plantFallTimeFrame=0;
	
	//----开始下落阶段---//
	public void startplantFall() {
		// The Bottle is told at the start of the fall, before the plant arrives at it.
		isplantFall=true;
		plantFallTime=0;
		sendInfoToBottle();
		
	}
	//-----让试管接受信息，准备接收蘑菇---//
	public void sendInfoToBottle() {
		
		// The static Bottle.isGetInfo flag is set first, then receiveInfo is called on the Bottle
		// held by the view.
		Bottle.isGetInfo=true;
		ddu.tiaoZhanView.bottle.receiveInfo();
	}

	//-----处理下落阶段的数据稳定----//
	public void plantFallDeal() {
		if(isplantFall){
			if(plantFallTime++>=plantFallTimeFrame){
				// The fall changes only y; x stays at the target2X value set when the flight
				// ended.
				SpPlantXY[1]+=plantFallStep;
				if(SpPlantXY[1]>=plantFallXY[1]){
					isplantFall=false;
					startTomatoEnter();
				}
				plantFallTime=0;
			}
		}
	}
	
	
	//---------------------飞到目标地点阶段-----------------------//
	float tTotal;
	float flyPeriodHSpeed,flyPeriodZSpeed;
	boolean isFlyPeriod_1;
	int flyToPeriod_1Time;
	float startGoX,startGoY;
	
	
	//------设置飞行数据---//
	final float target1X=60,target1Y=190,target2X=55,target2Y=230;
	/**
	 * target1 is the top of the flight arc and target2 is the point where the fall begins. Gravity
	 * is in units per flight step squared.
	 */
	final float flyTarget1_G=1.5f;
	int flyPeriod_1T;
	final int flyPeriod_1TimeFrame=1;
	
	//------开始飞行阶段--//
	public void startFlyPeriod_1() {
		// The arc assumes startGoY lies below target1Y on screen (a larger y), so HDis is positive
		// and the square root is real.
		float WDis=startGoX-target1X;//起始点到目标点水平距离
		float HDis=startGoY-target1Y;//起始点到目标点垂直距离,返回正数
		// tTotal is the number of steps until vertical speed reaches zero. With a starting speed
		// of g*T, the rise after T steps is g*T*T - g*T*T/2 = g*T*T/2 = HDis, so the top of the
		// arc lands exactly on (target1X, target1Y).
		tTotal=(float) Math.abs(Math.sqrt((2*HDis)/flyTarget1_G));//下落到停留位置一共需要的时间
		flyPeriodZSpeed=flyTarget1_G*tTotal;//起始垂直速度
		flyPeriodHSpeed=WDis/tTotal;//水平速度一直不变
		isFlyPeriod_1=true;
		flyToPeriod_1Time=0;
		flyPeriod_1T=0;
	
	}
	
	
	//----处理飞行第一阶段的稳定数据----//
	public void flyToTarget1Deal() {
		if(isFlyPeriod_1){
			// One flight step every second tick.
			if(flyToPeriod_1Time++>=flyPeriod_1TimeFrame){
				flyPeriod_1T++;
				// Position is computed in closed form from the step count rather than added up
				// step by step, so rounding does not build up over the flight.
				float hDisStep=flyPeriod_1T*flyPeriodZSpeed-(flyTarget1_G*flyPeriod_1T*flyPeriod_1T/2);												//垂直上移的距离
				float  wDisStep=flyPeriodHSpeed*flyPeriod_1T;
				SpPlantXY[0]=startGoX-wDisStep;						//当前x轴坐标
				SpPlantXY[1]=startGoY-hDisStep;						//当前y轴坐标
				
				// Example: from (300,500), HDis=310 gives tTotal of about 20.33 and a horizontal
				// speed of about 11.8. At step 20 the plant is near (63.9,190.1). At step 21 x is
				// about 52.1, which is at or below 55, so it snaps to (55,230) and starts the
				// fall.
				if((SpPlantXY[0]<=target2X)||(SpPlantXY[1]>=target2Y&&flyPeriod_1T>tTotal)){  //终止条件
					SpPlantXY[0]=target2X;
					SpPlantXY[1]=target2Y;
					isFlyPeriod_1=false;
					startplantFall();
				}
				flyToPeriod_1Time=0;
			}
		}
	}
	
	
	//---------炸弹蘑菇-----//
	
	float boomUpY;
	int boomTime;
	final int boomlyPeriod_1TimeFrame=15; 
	
	boolean isBoomUp;
	final int boomTimeFrame=1;
	/**
	 * touch sets boomUpY to 35 above the current y, and the plant rises 1 unit every second tick,
	 * so the rise lasts 35 steps (70 ticks) before it explodes.
	 */
	final float boomUpStep=1,boomUpDis=35;
	/**
	 * 开始
	 */
	@SuppressLint("FloatMath")
	public void startBoomUp() {
		isBoomUp=true;
		boomTime=0;
		
	}
	
	/**
	 * Bomb path after a pull without the item: the plant rises to boomUpY, then ends itself and
	 * triggers the view's explosion and shake, plus a time cut whose popup appears 150 units above
	 * the final point.
	 */
	public void boomFlyToTarget1Deal() {
		if(isBoomUp){
			if(boomTime++>=boomTimeFrame){
				SpPlantXY[1]-=boomUpStep;
				if(SpPlantXY[1]<=boomUpY){
					isBoomUp=false;
					SpPlantState=DEAD;
					// The state is set to DEAD before the view effects are started; the effects
					// take the final coordinates.
					ddu.tiaoZhanView.startBoomEffect(SpPlantXY[0],SpPlantXY[1]);
					ddu.tiaoZhanView.startShake();
					cutDown10Second(SpPlantXY[0],SpPlantXY[1]-150);
				}
				boomTime=0;
			}
		}
		
	}
	
	
	
	
	
	
	
	//-------------保持随瘤阶段-----------//
	boolean isPlantKeep;
	int plantKeepTime;
	/**
	 * The counter is checked on every tick, with no frame skip. It reads 0 through 150, so the
	 * hold lasts 151 calls to deal before the sink begins.
	 */
	final int plantKeepTimeEnd=150;
	/**
	 * 设置开始持续时间参数
	 */
	public void startplantKeep() {
		isPlantKeep=true;
		plantKeepTime=0;
		// For a gold-flagged plant the view's gold display runs only while the plant is held in
		// its seat; startplantTuken and a pull both stop it.
		if(isSpGold){
			TiaoZhan_View.startOutGoldMeShow();
		}
		
	}
	
	//---处理持续阶段的数据稳定----//
	public void plantKeepDeal() {
		if(isPlantKeep){
			if(plantKeepTime++>=plantKeepTimeEnd){
				isPlantKeep=false;
				// A normal timeout hands off to the slower sink.
				startplantTuken();
				
			}
		}
	}


	
	
	//----------死亡土堆之进阶段-----------//
	float plantTukenScale;
	boolean isplantTuken;
	int plantTukenTime;
	/**
	 * The normal sink steps every third tick and the forced sink every second tick. Each step
	 * moves the plant down 2 and narrows it by 0.9, with a floor of 0.5 (reached on the 7th step,
	 * since 0.9^7 is about 0.478). Both end at startGoY+35 after 18 steps: 54 ticks for the normal
	 * sink, 36 for the forced one.
	 */
	final int plantTukenTimeFrame=2;
	final int forcePlantTukenTimeFrame=1;
	final float plantTukenMinScale=0.5f;
	final float plantTukenStep=2;
	final float plantInTukenFallDis=35;
	final float plantTukenScaleStep=0.9f;
	
	/**
	 * Same setup as startplantForceTuken; which pace applies depends only on whether deal calls
	 * forcePlantTukenDeal (while isForceDead) or plantTukenDeal.
	 */
	public void startplantTuken() {
		isplantTuken=true;
		plantTukenTime=0;
		plantTukenScale=1;
		if(isSpGold){
			TiaoZhan_View.stopOutGoldMeShow();
		}
		
	}
	
	
	public void startplantForceTuken() {
		isplantTuken=true;
		plantTukenTime=0;
		plantTukenScale=1;
		if(isSpGold){
			TiaoZhan_View.stopOutGoldMeShow();
		}
		
		
	}
	
	
	
	//-----处理强制被打回阶段 的数据稳定-----//
	public void forcePlantTukenDeal() {
		if(isplantTuken){
			if(plantTukenTime++>=forcePlantTukenTimeFrame){
				
				plantTukenScale*=plantTukenScaleStep;
				
				SpPlantXY[1]+=plantTukenStep;
				// The end is measured from the seat position saved in setPlace. Reaching it ends
				// the plant and frees its seat through releasePlace, so the view can place another
				// plant there.
				if(SpPlantXY[1]>=startGoY+plantInTukenFallDis){
					SpPlantXY[1]=startGoY+plantInTukenFallDis;
					isplantTuken=false;
					if(spPlantType==goldTudu){
						TiaoZhan_View.spGoldTuduTime=0;
					}
					this.SpPlantState=DEAD;
					TiaoZhan_View.releasePlace(SpPlantSeat);
				}
				// The width clamp is applied after the end check, so it still holds on the final
				// frame.
				if(plantTukenScale<=plantTukenMinScale){
					plantTukenScale=plantTukenMinScale;
				}
				plantTukenTime=0;
			}
		}
	
	}
	
	
	//----处理被打回阶段 的数据稳定-----//
	public void plantTukenDeal() {
		if(isplantTuken){
			if(plantTukenTime++>=plantTukenTimeFrame){
				plantTukenScale*=plantTukenScaleStep;
				SpPlantXY[1]+=plantTukenStep;
				// Same end condition and cleanup as the forced sink; only the step rate differs.
				if(SpPlantXY[1]>=startGoY+plantInTukenFallDis){
					SpPlantXY[1]=startGoY+plantInTukenFallDis;
					isplantTuken=false;
					if(spPlantType==goldTudu){
					TiaoZhan_View.spGoldTuduTime=0;
					}
					
					this.SpPlantState=DEAD;
					TiaoZhan_View.releasePlace(SpPlantSeat);
				}
				if(plantTukenScale<=plantTukenMinScale){
					plantTukenScale=plantTukenMinScale;
				}
				plantTukenTime=0;
			}
		}
	}
	
	
	
	//--------持续土堆阶段------//
	boolean isplantDead;
	int plantDeadTime;
	final int plantDeadTimeFrame=1;

	
	//----总---//
	
	boolean isForceDead;
	boolean isFirstForceDead;
	/**
	 * Only a live plant that is still in its seat can be marked. The request is held in
	 * isFirstForceDead until the next deal, so that tick's normal phase work runs before the
	 * forced sink takes over.
	 */
	public void makeMyDead() {
		
		if(this.isFullOut==false&&SpPlantState==ALIVE){
			isFirstForceDead=true;
		}
		
		
	}

	/**
	 * Sets isForceDead, which makes deal skip all other phases from now on.
	 */
	public void startPlantForceDead() {
		
		isForceDead=true;
		// The rise ends here, so draw scales for the sink alone.
		isOutEffect=false;
		isReOutEffect=false;
		this.startplantForceTuken();
		
	}
	
	
	
	
	/**
	 * 数据处理
	 */
	public void deal() {
		if(SpPlantState==ALIVE){
			// Once a forced death starts, only the faster sink runs and every other phase is
			// skipped, until a pull or a gain takes the plant out.
			if(isForceDead){
				this.forcePlantTukenDeal();
			}else{
			
				// While the finger stretch flag is set, the rise, hold and sink timers are paused
				// and only the release bounce runs. Each of the four phase methods checks its own
				// flag, so only the current phase advances; when one hands off, the next phase can
				// count its first tick in the same call.
				if(!isFullOut){
			    //----进入开始阶段---//
					if(!isNpcOutEffect){
						outEffectDeal();				
						reOutEffectDeal();							
						plantKeepDeal();					
					    plantTukenDeal();
					}else{
						npcBackEffectDeal();
					}
						
					
				}else{
					//----飞出阶段------//
					if(isNormalNpc){
						// These run in order, and each phase's end method starts the next, so only
						// one of them is active at a time.
						flyToTarget1Deal();
						plantFallDeal();
						tomatoEnterDeal();
					}else{
						// The bomb's rise-and-explode path, chosen in touch when no item protects
						// it.
						boomFlyToTarget1Deal();
					}
					
					// The pull bounce decays alongside either pulled-out path.
					npcOutTkEffectDeal();
					
				
				}
				
				//----被定死------//
				if(isFirstForceDead){
					// The one-shot flag turns into a forced sink here and is then cleared, so the
					// sink starts only once.
					startPlantForceDead();
					isFirstForceDead=false;
				}		
			}
		}
	}
	
	boolean isChangePlant;

	
	
	
	/**
	 * 绘图
	*/
	public void draw(Canvas canvas) {
		if(this.SpPlantState==ALIVE){
			
			// The stretch is applied outermost and undone by the restore at the end of draw,
			// through isNpcOutEffectFlag, which keeps the saves and restores paired.
			if(isNpcOutEffect){
				canvas.save();
				canvas.scale(1,OutNpcHScale,SpPlantXY[0],SpPlantXY[1]);
				isNpcOutEffectFlag=true;
			}
			
			
			
			if(!isFullOut){//-------不在场内阶段------//
				// The scale is anchored at SpPlantXY, which is the bottom center of the bitmap, so
				// the head grows upward from its base.
				if(isOutEffect||isReOutEffect){
					canvas.save();
					canvas.scale(1,currenOutScale, SpPlantXY[0], SpPlantXY[1]);
					commonScaleFlag1=true;
				}

				
				// During the sink the head is narrowed around its base. It is also clipped at the
				// seat line (startGoY), so the part that has moved below that line is hidden.
				if(isplantTuken){
					canvas.save();
					canvas.scale(plantTukenScale,1,SpPlantXY[0],SpPlantXY[1]);	
					commonScaleFlag1=true;
					//----进行剪切------//
					isplantTukenEffect=true;
					
					// The clip spans the head's width, from the top of the head down to startGoY.
					float minX=SpPlantXY[0]-plantHead.getWidth()/2;
					float minY=SpPlantXY[1]-plantHead.getHeight();
					float maxX=SpPlantXY[0]+plantHead.getWidth()/2;
					float maxY=startGoY;	
					canvas.clipRect(minX,minY,maxX,maxY,Region.Op.REPLACE);
				}
				// Bitmaps are placed so that SpPlantXY is their bottom center.
				canvas.drawBitmap(plantHead, SpPlantXY[0]-plantHead.getWidth()/2, SpPlantXY[1]-plantHead.getHeight(), ddu.paint);
				
				if(commonScaleFlag1){
					canvas.restore();
					//----恢复剪切-----//
					if(isplantTukenEffect){
						// After the restore, the clip is set again to a fixed rectangle starting
						// at the origin, and the flag is cleared for the next frame.
						canvas.clipRect(0,0,540,960,Region.Op.REPLACE);
						isplantTukenEffect=false;
					}
					commonScaleFlag1=false;
					
				}
				
			}else{//-------进入场内阶段--------//
				
				// Shrinks on both axes around the base point while entering the bottle.
				if(isEnterBottle){
					canvas.save();
					canvas.scale(currentEnterScale, currentEnterScale, SpPlantXY[0], SpPlantXY[1]);
				}
				// isChangePlant swaps in the alternate bitmap; only gainMySelf sets it, and only
				// for the bomb type.
				if(!isChangePlant){
				canvas.drawBitmap(plantFull, SpPlantXY[0]-plantFull.getWidth()/2, SpPlantXY[1]-plantFull.getHeight(), ddu.paint);
				}else{
					canvas.drawBitmap(changePlantFull, SpPlantXY[0]-changePlantFull.getWidth()/2, SpPlantXY[1]-changePlantFull.getHeight(), ddu.paint);	
				}
				
				if(isEnterBottle){
					canvas.restore();
				}	
						
			}
			
			if(isNpcOutEffectFlag){
				canvas.restore();
				isNpcOutEffectFlag=false;
			}
			
		
		}
		
	}
	
	
	
	//--------------------共用缩放参数标志---//
	boolean commonScaleFlag1;
	boolean isplantTukenEffect;
	
	boolean isNpcOutEffectFlag;

	
	
	/**
	 * Seat index given by setPlace and handed back to TiaoZhan_View.releasePlace when the plant
	 * leaves its seat.
	 */
	public int SpPlantSeat;
	
	
	/**
	 * startY is the y of a press that landed on the plant. isCanOut records that the press started
	 * inside plantArea, and isHaveOut blocks a second pull once one has succeeded.
	 */
	float downX,downY,startY;
	boolean isCanOut,isHaveOut;
	/**
	 * isFullOut switches deal and draw from the in-seat branch to the pulled-out branch.
	 * isNormalNpc chooses the arc-and-bottle path over the bomb rise.
	 */
	public boolean isFullOut;
	public boolean isNormalNpc;
	
	
	//----------------处理监听---------------//
	public void touch(MotionEvent event, float gpX, float gpY) {
		if(SpPlantState==ALIVE){
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				downX=gpX;
				downY=gpY;
				if(!isHaveOut){
					// A pull can only begin with a press inside plantArea: 128 wide and 64 high,
					// sitting above the base point.
					if(plantArea.contains(gpX, gpY)){
						startY=gpY;
						isCanOut=true;
						
						startNoOutNpcEffect();
						
					}
				}
				
				break;
			case MotionEvent.ACTION_MOVE:		
				if(!isHaveOut){
					if(isCanOut){
						// An upward drag of at least 45 from the press point counts as a pull.
						if((startY-gpY)>=45){
							//----开始出场缩放弹性效果---//
							stopNoOutNpcEffect();
							startNpcOutTkEffect();
							isHaveOut=true;
							// Clearing isForceDead stops any pending forced sink, so the
							// pulled-out phases run instead.
							isForceDead=false;
							TiaoZhan_View.smallTudu=0;
							TiaoZhan_View.oldTudu=0;
							TiaoZhan_View.babyTuduShowNum=TiaoZhan_View.smallTuduFirGoOnTaps;
							TiaoZhan_View.oldWitchShowNumS=TiaoZhan_View.oldWitchFirGoOnTaps;
							isFullOut=true;
							isNormalNpc=true;
							// The flight starts from the seat position saved in setPlace.
							startFlyPeriod_1();
						
							if(spPlantType==boomTudu){//----如果是炸弹蘑菇----//
							
								// With the item active, the bomb still flies normally (isNormalNpc
								// stays true): time is cut immediately and the combo grows.
								// Without it, the best combo is saved, the combo resets, and the
								// plant switches to the rise-and-explode path while the view
								// pauses.
								if(TiaoZhan_View.currentUseDaoju[1]==1){//---使用了赦免--//
									cutDown10Second(SpPlantXY[0], SpPlantXY[1]-150);//---炸弹减十秒--//
									TiaoZhan_View.comboTaps++;
								}else{
									//----------看是否最高连击记录------//
									int bestCombo=DataBase.getInt(ddu.act, TujianData.personRecord[1]);
									// The record is compared and saved before the combo is zeroed,
									// so the streak that just ended is the one kept.
									if(TiaoZhan_View.comboTaps>bestCombo){//----保存最高连击记录------//
										DataBase.saveInt(ddu.act, TujianData.personRecord[1], TiaoZhan_View.comboTaps);
									}
									TiaoZhan_View.comboTaps=0;
									//----爆炸-----//
									isNormalNpc=false;
									boomUpY=SpPlantXY[1]-boomUpDis;
									ddu.tiaoZhanView.startBoomPause();
									startBoomUp();									
								}								
							}else{//----非炸弹蘑菇----//
								//---连击数加一-//
								TiaoZhan_View.comboTaps++;
							}
							// The combo count is already updated at this point, so the judge, the
							// bonus and the popup all see the new value.
							startUpJudge();//----开始判断动画----//
							getGrade();
							getLianjiAddGrade();
							getOutCount(spPlantType);
							playMusic(spPlantType);
							// The combo popup is placed at the top of plantArea, offset by half
							// the head width.
							startLianjiEffect(plantArea.left+plantHead.getWidth()/2,plantArea.top,TiaoZhan_View.comboTaps);
							// Does nothing unless the plant is the time type.
							startAddSecond(plantArea.left-TiaoZhan_View.addSecondW,plantArea.top-TiaoZhan_View.addSecondH,plantArea.left+TiaoZhan_View.clockW,plantArea.top-TiaoZhan_View.clockH);//------提示加三秒------//
							// The gold type makes the view collect the other plants.
							if(spPlantType==goldTudu){//----获得所有------//--
								ddu.tiaoZhanView.gainAllNpc();
							}
							if(isSpGold){
								TiaoZhan_View.stopOutGoldMeShow();
								ddu.tiaoZhanView.startOnGainAll(270,175);
								MusicPool.playMusic(MusicPool.outGoldDaojuMusic_ID_1);//-----获得所有音效------//
								System.out.println("isPlayIng");
							}
							// The seat is freed as soon as the pull happens, while this instance
							// stays ALIVE until its flight or explosion ends.
							TiaoZhan_View.releasePlace(SpPlantSeat);
							isCanOut=false;
							
							
						}else{//-----还没有达到阶段上限-------//
							//----弹性特效------//
							if(isNoOutNpcEffect){
								// Example: a drag of 32 with a head 64 high gives (32+64)/64 =
								// 1.5. A downward drag gives a value below 1, which is clamped to
								// 1.
								float smallPercent=(startY-gpY)+plantHead.getHeight();
								OutNpcHScale=smallPercent/plantHead.getHeight();
								if(OutNpcHScale<1){
									OutNpcHScale=1;
								}
							}		
						}

					}	
						
				}		
				break;
				
			case MotionEvent.ACTION_UP:
				
				// For any gpY at or above zero, startY-gpY is at most -100, so a later move cannot
				// reach the 45 threshold until a new press on the plant sets startY again.
				startY=-100;
				if(!isHaveOut){
					stopNoOutNpcEffect();
					// Without a completed pull, the held stretch springs back.
					startNpcBackEffect();
				}
				break;
			}
		}
	}
	
	//-----计算出场成功次数------//
	public void getOutCount(int type) {
		// Indexed directly by the type id.
		TiaoZhan_View.npcOutCount[type]++;
	}

	//----------------获得连击加分---------------//
	public void getLianjiAddGrade() {
		
		// From the third consecutive pull, the bonus is (combo-1) times the type's base points.
		// For example, a combo of 4 on a type worth 80 adds 240 to both lianjiGrade and gameGrade,
		// on top of the 80 from getGrade.
		if(TiaoZhan_View.comboTaps>=3){
			int addScore=0;
			switch(spPlantType){
			case timeTudu:
				addScore=(TiaoZhan_View.comboTaps-1)*timeTuduGrade;
				break;
			case boomTudu:
				addScore=(TiaoZhan_View.comboTaps-1)*boomTuduGrade;
				break;
			case goldTudu:
				addScore=(TiaoZhan_View.comboTaps-1)*goldTuduGrade;
				break;
			case babytudu:
				addScore=(TiaoZhan_View.comboTaps-1)*babytuduGrade;
				break;
			case smallPanda:
				addScore=(TiaoZhan_View.comboTaps-1)*smallPandaGrade;
				break;
			case oldWitch:
				addScore=(TiaoZhan_View.comboTaps-1)*oldWitchGrade;
				break;
			case oldFairy:
				addScore=(TiaoZhan_View.comboTaps-1)*oldFairyGrade;
				break;
			case spriteplant:
				addScore=(TiaoZhan_View.comboTaps-1)*spriteplantGrade;
				break;
			case unicorn:
				addScore=(TiaoZhan_View.comboTaps-1)*unicornGrade;
				break;
			case flower:
				addScore=(TiaoZhan_View.comboTaps-1)*flowerGrade;
				break;
			case noble:
				addScore=(TiaoZhan_View.comboTaps-1)*nobleGrade;
				break;
			case caption:
				addScore=(TiaoZhan_View.comboTaps-1)*captionGrade;
				break;
			case astronaut:
				addScore=(TiaoZhan_View.comboTaps-1)*astronautGrade;
				break;
			case corpse:
				addScore=(TiaoZhan_View.comboTaps-1)*corpseGrade;
				break;
			case vampire:
				addScore=(TiaoZhan_View.comboTaps-1)*vampireGrade;
				break;
			case mummy:
				addScore=(TiaoZhan_View.comboTaps-1)*mummyGrade;
				break;
			}
			TiaoZhan_View.lianjiGrade+=addScore;
			TiaoZhan_View.gameGrade+=addScore;
			
			
		}
	}



	//---------显示连击评价动画----------//
	public void startUpJudge() {
		// Nothing is shown while the view is gaining everything. Combos 5, 10, 15, 20 and 30 show
		// judge images 0 to 4; 25 has no case and shows nothing. Above 30, every multiple of 5
		// repeats the top image.
		if(!TiaoZhan_View.isInGaining){
			if(TiaoZhan_View.comboTaps<=30){
				switch(TiaoZhan_View.comboTaps){
				case 5:
					ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[0], 1);
					break;
				case 10:
					ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[1], 2);
					break;
				case 15:
					ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[2], 3);
					break;
				case 20:
					ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[3], 4);
					break;
				case 30:
					ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[4], 5);
					break;
				}	
			}else{
				if(TiaoZhan_View.comboTaps%5==0){
					ddu.tiaoZhanView.startShowUpJudge(ddu.tiaoZhanRes.judge[4], 5);
				}
			}
		}

	}

	//----------------处理登天梯中蘑菇行为---------------//
	public void gainMySelf() {
		// Follows the same pull steps as touch, but with no bomb branch: the combo always grows,
		// and a bomb only switches to its alternate bitmap and flies like the others. The combo is
		// incremented before the judge and the bonus read it.
		if(SpPlantState==ALIVE){
			isHaveOut=true;
			isForceDead=false;
			TiaoZhan_View.smallTudu=0;
			TiaoZhan_View.oldTudu=0;
			TiaoZhan_View.babyTuduShowNum=TiaoZhan_View.smallTuduFirGoOnTaps;
			TiaoZhan_View.oldWitchShowNumS=TiaoZhan_View.oldWitchFirGoOnTaps;
			isFullOut=true;
			isNormalNpc=true;
			startFlyPeriod_1();
			getGrade();
			//----连击数加一---//
			TiaoZhan_View.comboTaps++;
			//----开始判断----//
			startUpJudge();
			//----连击加分----//
			getLianjiAddGrade();
			//---------计数相关-------//
			getOutCount(spPlantType);
			
			//-----音效播放------//
			playMusic(spPlantType);
			startLianjiEffect(plantArea.left+plantHead.getWidth()/2,plantArea.top,TiaoZhan_View.comboTaps);
			startAddSecond(plantArea.left-TiaoZhan_View.addSecondW,plantArea.top-TiaoZhan_View.addSecondH,plantArea.left+TiaoZhan_View.clockW,plantArea.top-TiaoZhan_View.clockH);	//------提示加三秒------//
			
			if(spPlantType==goldTudu){//----获得所有------//
				ddu.tiaoZhanView.gainAllNpc();
			}
			
			if(spPlantType==boomTudu){
				isChangePlant=true;
			}
			TiaoZhan_View.releasePlace(SpPlantSeat);
			isCanOut=false;
			
			
		}
	
		
	 }

	//---------------切减游戏时间--------------//
	public void cutDown10Second(float cutX,float cutY) {
		// Only the bomb type cuts time, and the cut is limited to the time left. For example, with
		// gameTime at 6, gameTime becomes 0, progressTimeStep grows by 6000 and playGameTime drops
		// by 6. progressTimeStep always moves 1000 per second, opposite to gameTime.
		if(spPlantType==boomTudu){
			if(TiaoZhan_View.gameTime>=10){
				TiaoZhan_View.gameTime-=10;
				TiaoZhan_View.progressTimeStep+=10000;
				ddu.tiaoZhanView.startCutDown10Sec(cutX,cutY);
				TujianData.playGameTime-=10;
			}else{
				int canCutDownTime=TiaoZhan_View.gameTime;
				TiaoZhan_View.gameTime=0;
				TiaoZhan_View.progressTimeStep+=canCutDownTime*1000;
				ddu.tiaoZhanView.startCutDown10Sec(cutX,cutY);
				TujianData.playGameTime-=canCutDownTime;	
			}
		}
	}
	
	
	//---------------添加游戏时间--------------//
	public void startAddSecond(float poX,float poY,float addX,float addY) {
		// The popups always appear, but the time added is capped at TiaoZhan_View.time minus
		// gameTime. For example, with a limit of 60 and 59 used, only 1 second is added and
		// progressTimeStep drops by 1000.
		if(spPlantType==timeTudu){//-----时间蘑菇----//
			ddu.tiaoZhanView.startOneAddSecond(poX,poY);//----出现加三秒---/
			ddu.tiaoZhanView.startOneClock(addX,addY);//-----出现时钟变化---//
			if(TiaoZhan_View.time-TiaoZhan_View.gameTime>=3){
				TiaoZhan_View.gameTime+=3;
				TiaoZhan_View.progressTimeStep-=3000;
				TujianData.playGameTime+=3;
			}else{
				int canAddTime=TiaoZhan_View.time-TiaoZhan_View.gameTime;
				TiaoZhan_View.gameTime+=canAddTime;
				TiaoZhan_View.progressTimeStep-=canAddTime*1000;
				TujianData.playGameTime+=canAddTime;
			}
		}
	}
	
	//----------------------处理连击效果相关------------//
	public void startLianjiEffect(float lianjiX,float lianjiY,int lianjiNum) {
		// The threshold is read from the view on each call.
		if(lianjiNum>=TiaoZhan_View.effectLianjiNum){//-----当连击次数小于三次时不显示-----//
			ddu.tiaoZhanView.startOneLianji(lianjiX,lianjiY,lianjiNum);
		}
	}
	
	
	
	
	
	
	
	
	
	
	//-----可变化放置平台-----//
	public void setPlace(float SpPlantX,float SpPlantY,int spPlantSeat) {
		// A fresh position array is made on each placement. startGoX and startGoY keep the seat
		// position, which serves as the sink's clip line and end point and as the flight's start.
		SpPlantXY=new float[2];
		SpPlantXY[0]=SpPlantX;
		SpPlantXY[1]=SpPlantY;
		
		startGoX=SpPlantX;
		startGoY=SpPlantY;
		
		//-----设置落入土中的纵向坐标-----//
		plantFallInTukenMinY=SpPlantY+plantFallInTukenDis;
		plantArea=new RectF(SpPlantX-64, SpPlantY-64, SpPlantX+64, SpPlantY);//-----设置触摸判断区域-----//
		// Stale flags from this instance's previous use are cleared before the plant becomes ALIVE
		// and the rise starts.
		resumeData();		
		this.SpPlantState=ALIVE;
		this.isFullOut=false;
		// The seat is stored before the rise starts, so any later sink or pull can release it.
		this.SpPlantSeat=spPlantSeat;
		//----开始出场效果---//
		startOutEffect();
		//----复活云气阶段---//
		ddu.tiaoZhanView.startReLiveSomeVapour(SpPlantX,SpPlantY);
		MusicPool.playMusic(MusicPool.spShowMusic_ID_1);//------播放土堆出现音效-----//
	}
	
	
	
	
	//----------------------每次使用对象还原状态-----------------//
	
	float[] SpPlantXY;
	RectF plantArea;
	float plantFallInTukenMinY;//-----落捅后土堆的最小纵坐标-----//
	/**
	 * Clears every phase, touch and draw flag. It does not touch the scale values, which each
	 * start method sets itself, nor isSpGold, isFullOut or isNormalNpc; setPlace sets isFullOut
	 * after calling this.
	 */
	public void resumeData() {
		
		isForceDead=false;
		isFirstForceDead=false;
		isOutEffect=false;
		isReOutEffect=false;
		isPlantKeep=false;
		isplantDead=false;
		isplantTukenEffect=false;
		isplantTuken=false;
		isFlyPeriod_1=false;
		isplantFall=false;
		isEnterBottle=false;
		isHaveOut=false;
		isCanOut=false;
		isBoomUp=false;
		
		isChangePlant=false;
		commonScaleFlag1=false;
		isNpcOutEffectFlag=false;
		isNpcOutEffect=false;
		isNoOutNpcEffect=false;
		isNpcEffectBack=false;
		isNpcOutTkEffect=false;
	}

	final float effectH=45;
	final int plantFallInTukenTimeFrame=0;
	final float plantFallInTukenDis=105;//-----即把土堆全部埋入土里------//
	final float plantFallInTukenStep=1;
	int plantFallInTime;
	boolean isplantFallInTuken;
	
	
	
	
}
