package cyjx.game.view;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.AddSecond;
import cyjx.game.element.Boom;
import cyjx.game.element.Bottle;
import cyjx.game.element.Clock;
import cyjx.game.element.DuDjs;
import cyjx.game.element.Level;
import cyjx.game.element.Lianji;
import cyjx.game.element.LianjiBreak;
import cyjx.game.element.SpPlant;
import cyjx.game.element.Start;
import cyjx.game.element.Tomato;
import cyjx.game.element.Up;
import cyjx.game.element.VapourManager;
import cyjx.game.tool.Utils;
import java.util.Timer;

public class TiaoZhan_View {

	//屏幕的得分x.y
	public static final float addSecondW = -5;
	public static final float addSecondH = 80;
	//连击的UIx,y，高
	public static final float lianjiW = -5;
	public static final float lianjiH = 60;
	public static final float lianjiNumH = 2;
	public static final float lianjiBreakW = 30;
	public static final float lianjiBreakH = 60;
	public static final float clockW = 60;
	public static final float clockH = 60;
	float[]daojuOwnNumTCX;
	float daojuOwnNumTCY;
	float daojuUiAlignY;
	
	//屏幕的pi按钮属性
	RectF pauseButtonArea;
	float[]pauseButtonXY;
	
	//时间逻辑定义
	public static final int timePause = 0;
	public static final int timeWarnNum = 10;
	public static final int spGoldOldDeathTime = 0;
	public static final int spGoldOutDeathTime = 0;
	
	int haveUseDaoju[];
	boolean isGetBoomTuduShowPort = false;
	boolean isGetSmallPandaPort = false;
	boolean isGetOldWitchPort = false;
	boolean isGetShowAstronautPort = false;
	boolean isGetShowFlowerPort = false;
	boolean isGetBabyTuduPort = false;
	boolean isGetMummyShowPort = false;
	boolean isShowBabyTudu = false;
	boolean isShowSmallPanda = false;
	boolean isShowOldWitch = false;
	boolean isShowAstronaut = false;
	boolean isShowFlower = false;
	boolean isShowMummy = false;
	boolean isShowSpirtPlant = false;
	boolean isShowUnicorntPlant = false;
	boolean isShowNoblePlant = false;
	boolean isShowCaption = false;
	boolean isShowCorpse = false;
	boolean isShowVampire = false;
	boolean isGetNoblePorts = false;
	boolean isGetCaptionPorts = false;
	boolean isGetCorpsePorts = false;
	boolean isGetVampirePorts = false;
	boolean isGetPorts = false;
	boolean isGetUnicornPorts = false;
	boolean isPrinceShow = false;
	boolean isGetoldFairyPort = false;
	boolean isShowoldFairy = false;
	public static boolean isStartSpGoldTudu = false;
	boolean isShowgoldTudu = false;
	boolean isgetgoldTuduPort = false;
	boolean isgetTimetuduPort = false;
	public static int spGoldTuduTime = 0;
	boolean isShowTimetudu = false;
	public static boolean isNormalGoldTudu;
	public static int goldTuduShowByComboTaps = 0;
	public static final int goldTuduShowByMaxComboTaps = 20;
	public static final int goldTuduShowByMinComboTaps = 7;
	public static int tukenSeatEmpty = 1;
	public static int tukenSeatFull = 2;
    /**
     * Fourteen tuken seats, each either tukenSeatEmpty or tukenSeatFull; the array is static, so
     * its occupancy is shared by every instance of this view.
     */
    public static int[] tukenSeat = new int[]{
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty,
    	tukenSeatEmpty
    };
	public static int babyTuduShowNum = 0;
	boolean isShowdiamonndTudu = false;
	boolean isgetdiamonndTuduPort = false;
	public static int oldWitchShowNumS = 0;
	public static final int oldWitchFirGoOnTaps = 8;
	public static final int smallTuduFirGoOnTaps = 8;
	public static int smallTudu;
	boolean isPauseButtonOn = false;
	public boolean isBoomPause = false;
	
	//level
	public static int gameGrade = 0;
	public static int currentLevel = 0;
	public static int currentScence = 0;

	final static public int magicalforest = 1;
	final static public int KingdomGarden = 2;
	final static public int moonlightcemetery = 3;
	float[] magicalforestXY, kingdomgardenXY, moonlightcemeteryXY;
    
	//关卡和连击的联系
	final static public int anyLianji = 1;
    final static public int effectLianjiNum = 3;
    public static int lianjiGrade;
    //选关的跳转逻辑
    final static public int toMainView = 1;
    final static public int toRestart = 2;
    final static public int toZongjieView = 3;
    public static int toWhere;
    public static boolean isPause = false;
 
    int shakeTime;
    /** 关卡流程提示的开始X位移 */
    float[] showLevelXY;
    float showLevelNumXY[];
    float[][] showLevelNumPos;
    float[][] levNumPos;
    float[] levOwnWid;
    int currentLevelLen;
    public boolean isTouch;
    public float mx;
    public float my;
    public MotionEvent e;

    boolean isLevelAniLoop, isProgress, isProgressFinish;
    public static boolean isOnlyTimePause, isInGainging;
    public boolean isInShanhou;
    int proIconIndex;
    float[] proIconStartXY;
    float[][] progressXY;
    int timeShowTime = 0;

    public static boolean isPlay = false;
    boolean isDaojishi = false,isDaojishiFinish = false;
    public static int progressTimeStep;
    int daojuNeedTime[];
    int daojuOwnNumS[];
    int pauseIndex;
    boolean isPauseNpcShow;
    boolean isPauseTimeGo;
    boolean isCanOp;
    boolean isToLeft;
    int gateDaojuIndex[];
    boolean firLoadProgress;
    int gameEndDelayTime;//关卡结束时候显示的延时
    boolean isGameEndMove = false,
    		isGameEndDealy = false,isDoMask = false;
    public static boolean isDoPauseView = false, isShowOutGoldMe;
    float[] outGoldMeCTXY;
    float currentDjsScale;
    final float scaleMinData = 0.70f;
    final float scaleMaxData = 14f;
    final float scaleSmallData = 0.85f;
    final float scaleBigData = 1.05f;
    final int djsScaleTimeStep = 1;
    int djsScaleTime;
    boolean isDjsScaleSmall;
    boolean isDjsEffect, isDjsEffectFlag;
    float[][] djsArea;
    float[] djsCenterXY;
    int djsDrawIndex;
    int djsIndex;
    Timer djsManager;
    Timer timer;
    boolean isTomatoShow = false;
    boolean isSpriteGHShow = false;
    int cloud_1Time = 0;
    int cloud_2Time = 0;
    float[] cloud_1XY,cloud_2XY;
    final float[] cloud_1StartXY = {-258, 12};
    final float[] cloud_1EndXY = {550, 12};
    final float[] cloud_2StartXY = {-376, 50};
    final float[] cloud_2EndXY = {545, 50};
    final int cloud_1TimeFrame = 4;
    final float cloud_1Step = 2;
    final int cloud_2TimeFrame = 4;
    final float cloud_2Step = 1;
    final int testNum = 1;
    public static int currentUseDaoju[];
    public static boolean[] noCanUseDaoju;
    
    boolean isOutGoldShanhou;
    boolean isTimeWarn;
    
		boolean FirstDaojishi;
	    	
    final float shakeDegreeStep = 5;
    float currenShakeDegree;
    boolean isFirstLoadPassGate;
    
    
    int timeEndTime;
    DoDealAndUi ddu;
    
    //==========游戏UI updata==========
    final int gameGradeColor = Color.BLACK;
    final int gameGradeSize = 40;
    float gameGradeRectF[][] = {
    		{1,0,29,32},{42,0,21,32},{80,0,29,32},{120,0,29,32},{160,0,31,32},
    		{1,44,29,32},{41,44,30,32},{85,44,27,32},{121,44,32,32},{161,44,30,32}
    };
    float[] gameGradeXY;
    float[] gradeIconXY;
    float[][] numConXYCT;
    
    final float progressScaleX = 382f;
    final float progressScaleY = 52f;
    final int gameTimeColor = Color.BLACK;
    float gameTimeSize = 30;
   
    final float proIconRelatyW = 280f;
    boolean isOGMPrinceTuduShow,isOGMSpriteGHShow,isOGMNormalTuduShow;
    final int OGMNormalTuduShowTimeFrame = 2;
    final int OGMSpriteGHShowTimeFrame = 2;
    final int OGMPrinceTuduShowTimeFrame = 2;
    int OGMNormalTuduShowTime,OGMSpriteGHShowTime,OGMPrinceTuduShowTime;
    final int outGoldShanhouTime = 10;
    
    public static int[] npcOutCount;
    
    //组件的实例化
    public Bottle bottle;
    public NpcDealThread npcDealThread;
    VapourManager vapourManager;
    DuDjs duDjs;
    Level[] level;
    Lianji[] lianji;
    LianjiBreak[] lianjiBreak;
    AddSecond[] addSecond;
    Clock[] clock;
    Start[] clockSatrt;
    Up[] upJudge;
    Up[] cutDown10Sec;
    Up[] gainAll;
    Boom[] boom;
    SpPlant[] Boom;
    SpPlant[] timeTudu;
    SpPlant[] goldTudu;
    SpPlant[] spGoldTudu;
    SpPlant[] babyTudu;
    SpPlant[] SmallPanda;
    SpPlant[] oldWitch;
    SpPlant[] oldFairy;
    Tomato[] tomato;
    SpPlant[] spriteplant;
    SpPlant[] unicorn;
    SpPlant[] flower;
    Tomato[] Prince;
    SpPlant[] noble;
    SpPlant[] caption;
    SpPlant[] astronaut;
    Tomato[] spriteGH;
    SpPlant[] corpse;
    SpPlant[] vampire;
    SpPlant[] mummy;
    float[][] tuKenOutPlace;
    float[][][] tukenSite;
    
    int tomatoShowChance;
    int flowerShowChance, flowerShowTime;
    int princeShowChance, princeShowTime;
    int astronautShowChance, astronautShowTime;
    int spriteGHShowChance, spriteGHShowTime;
    int mummyShowChance, mummyShowTime;

    //==========礼包=============
    public int packType = 0;
    final int payTitleColor = -5288413;
    final int numberColor = -717801;
    /**
     * Each price string lines up by index with the entry in number.
     */
    String[] price = {"10\u5143", "1\u6bdb", "15\u5143", "15\u5143"};
    int[] number = {14, 1, 20, 18};
    RectF closePackArea = new RectF(450, 100, 550, 200);
    RectF buyPackArea = new RectF(200, 750, 400, 850);
    RectF luckyPackArea = new RectF(420, 100, 540, 230);

    final int lianjiNum = 20;
    final int lianjiBreakNum = 2;
    final int addSecondNum = 2;
    final int clockNum = 2;
    final int clockStartNum = 6;
    final float clockStartX = 405;
    final float clockStartY = 55;
    final int clockStartMinNum = 3;
    final int clockStartMaxNum = 6;
    final int upJudgeNum = 5;
    final float upJudgeCTX = 270;
    final float upJudgeCTY = 210;
    final int cutDown10SecNum = 2;
    final int gainAllNum = 3;
    final int boomNum = 3;
    final float daojuOwnNumSize = 30;
    final int daojuOwnNumColor = Color.BLACK;
    final int DaojuNULL = 0;
    final int DaojuUseUpper = 3;
    final int timeTuduNum = 2;
    final int timeTuduShowByComboTaps = 10;
    final int diamonndTuduNum = 2;
    final int diamonndTuduShowByComboTaps = 50;
    final int boomTuduNum = 14;
    final int boomShowTimeFram = 40;
    final int firBoomTuduShowNum = 15;
    final int goldTuduNum = 2;
    final int spGoldTuduNum = 2;
    final int spGoldTudutimeFrame = 50;
    final int babytuduNum = 2;
    final int babyTuduNextGoOnTaps = 15;
    final int SmallPandaNum = 2;
    final int SmallPandaGoOnTaps = 15;
    final int oldWitchNum = 2;
    final int oldWitchNextGoOnTapS = 15;
    final int oldFairyNum = 2;
    final int oldFairyGoOnTaps = 15;
    final int tomatoNum = 14;
    final int timeShowTimeFrame = 30;
    final int spriteplantNum = 2;
    final int spirteShowByComboTaps = 5;
    final int unicornNum = 2;
    final int nuicornShowByComboTaps = 15;
    final int flowerNum = 14;
    final int flowerShowByComboTaps = 30;
    final int flowerShowTimeFrame = 25;
    final int princeNum = 14;
    final int princeShowTimeFrame = 30;
    final int nobleNum = 2;
    final int nobleShowByComboTaps = 5;
    final int captionNum = 2;
    final int captionShowByComboTaps = 15;
    final int astronautNum = 14;
    final int astronautShowByComboTaps = 30;
    final int astronautShowTimeFrame = 25;
    final int spriteGHNum = 14;
    final int spriteGHShowTimeFrame = 30;
    final int corpseNum = 2;
    final int corpseShowByComboTaps = 5;
    final int vampireNum = 2;
    final int vampireShowByComboTaps = 15;
    final int mummyNum = 14;
    final int mummyShowByComboTaps = 30;
    final int mummyShowTimeFrame = 25;
    final int levelLen = 7;

    float gameTimeTCXY[];
    public static int time,gameTime;
    final float timeEndStep = 4;
    float timeEndEndXY[],timeEndStartXY[],timeEndXY[];
    final int timeEndTimeFrame = 2;
    final int gameEndDelayTimeEnd = 100;
    
    RectF gateDaojuArea[];
    float[] gateDaojuX;
    
    
    //shaikiness
    boolean isScrreenShake = false,isScrreenShakeFlag = false;
    final int shakeTimeFrame = 0;
    int shakeDegreeIndex;
    float shakeLeftDegree[];
    float shakeRightDegree[];
    
    //===========连击值============
    boolean isGameEnd = false;
    public static int comboTaps;
    public static int oldTudu = 0;
	  boolean isBoomShow;
	    int boomShowTime;
	    int boomShowChance;
	    final static public int callSpan = 10;
	    final static public int outGold = 2;
	    int levelSleepSpan = 10;//关卡开始提示显示的时间10

    /**
     * All runtime state is set up by resumeData, which the constructor calls right after storing
     * ddu, since that setup may rely on it.
     */
    public TiaoZhan_View(DoDealAndUi ddu){
    	this.ddu = ddu;
    	resumeData();
    }
    
    public void startBoomPause(){
    	isBoomPause = true;
    }
    
    public void stopBoomPause(){
    	isBoomPause = false;
    }
    

    /**
     * Starts a random number (3 to 6) of clock start effects; each pass takes the first one in
     * state 2, so if fewer are free, later passes simply find none.
     */
    public void startClockStartOut(){
    	int CCStart = Utils.getRandomIntNumber(clockStartMinNum,clockStartMaxNum);
    	for (int i = 0; i < CCStart; i++) {
    		for (int j = 0; j < clockStartNum; j++) {
    			if (clockSatrt[j].STARTSTATE == 2) {
    				clockSatrt[j].resumeData(clockStartX,clockStartY,3);
    				break;
    			}
    		}
		}
    }
    
    /**
     * Every gainAll effect in state 2 is started at the same point, not just the first free one.
     */
    public void startOnGainAll(float gainX,float gainY){
    	for (int i = 0; i < gainAll.length; i++) {
			if (gainAll[i].myState==2) {
				gainAll[i].setInfo(ddu.tiaoZhanRes.gainAll,gainX,gainY,10);
			}
		}
    }
    
    //==========道具=============
    public void startDuDjs(int fromTime,int whereToShow){
    	switch (whereToShow) {
		case 0:
			currentUseDaoju[0] = 1;
			break;
		case 1:
			currentUseDaoju[1] = 1;
			break;
			
		case 2:
			currentUseDaoju[2] = 1;
			break;
		}
    	duDjs.setInfo(fromTime, whereToShow);
    }
    
    /**
     * Only the first boom effect in state 1 is started; if none is in that state the call does
     * nothing.
     */
    public void startBoomEffect(float x,float y){
    	for (int i = 0; i < boom.length; i++) {
			if (boom[i].myState==1) {
				boom[i].setInfo(x,y);
				break;
			}
		}
    }
    
    public static void startOutGoldMeShow(){
    	isShowOutGoldMe = true;
    }
    
    public static void stopOutGoldMeShow(){
    	isShowOutGoldMe = false;
    }
    
    /**
     * The image is centred horizontally on outGoldMeCTXY, while the y value is used as its top
     * edge.
     */
    public void outGoldMeDraw(Canvas canvas){
    	if (isShowOutGoldMe) {
    		canvas.drawBitmap(ddu.tiaoZhanRes.goldOutMe, outGoldMeCTXY[0]-ddu.tiaoZhanRes.goldOutMe.getWidth()/2,
    				outGoldMeCTXY[1],ddu.paint);
		}
    }
    
    //==========boom tudu=============
    public void startBoomTuduShow(){
    	isBoomShow = true;
        boomShowChance=10;
        boomShowTime = 0;
    }
    
    /**
     * Called repeatedly during play to decide whether a Boom tudu is spawned into a free tuken
     * seat.
     */
    public void boomlTuduShowRule() {
        int i;
        // Boom tudu only appear once the combo reaches firBoomTuduShowNum (15); dropping below it
        // turns them off, and they restart with a fresh chance and timer the next time the
        // threshold is crossed.
        if (comboTaps >= firBoomTuduShowNum) {
            if (!isBoomShow)
                startBoomTuduShow();

        } else {
            isBoomShow = false;
        }
        // The chance rises in steps with the combo: 21 to 30 gives 20, 31 to 50 gives 30, 51 to 75
        // gives 40, 75 to 100 gives 50, above 100 gives 60. From 15 to 20 the value set by
        // startBoomTuduShow (10) is kept, and a combo of 75 matches the 51 to 75 branch first.
        if (Utils.isBetween(comboTaps, 21, 30)) 
        	boomShowChance =20;
        
        else if (Utils.isBetween(comboTaps, 31, 50))
        	boomShowChance =30;
        
        else if (Utils.isBetween(comboTaps,51,75))
        	boomShowChance = 40;
        
        else if(Utils.isBetween(comboTaps,75,100))
        	boomShowChance =50;
        else if(comboTaps>100)
            boomShowChance = 60;

        if (isBoomShow) {
            // Post-increment means the roll happens on the call where the counter reaches 40, i.e.
            // the 41st call after a reset.
            if (boomShowTime++ >= boomShowTimeFram) {
                int chance = Utils.getRandomIntNumber(1, 100);
                if (chance <= boomShowChance) {
                    boolean isHaveDeadBoom = false;
                    for(i=0;i<boomTuduNum;i++)
                        if (Boom[i].SpPlantState == 2) {
                            isHaveDeadBoom = true;
                            break;
                        }
                    boolean isHaveEmptySeat = false;
                    for (i = 0; i < tukenSeat.length; i++)
                        if (tukenSeat[i] == tukenSeatEmpty) {
                            isHaveEmptySeat = true;
                            break;
                        }
                    if (isHaveDeadBoom && isHaveEmptySeat) {
                    	int seat=0;
                        boolean isFind = false;
                        // pick random seats until an empty one is found
                        while (!isFind) {
                            // Seat indices 0 to 13 match the fourteen entries of tukenSeat, so the
                            // random pick stays in range as long as the array keeps that length.
                            seat = Utils.getRandomIntNumber(0, 13);
                            if (tukenSeat[seat] == tukenSeatEmpty) {
                                 isFind = true;
                            }
                        }
                        // Reuses the first dead Boom found; marking the seat full right after
                        // placing it stops a later spawn from landing on the same spot.
                        for (i = 0; i < boomTuduNum; i++)
                            if (Boom[i].SpPlantState == 2) {
                                Boom[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
                                tukenSeat[seat] = tukenSeatFull;
                                break;
                            }
                    }
                }
                // The timer resets whether or not the chance roll succeeded, so a spawn is
                // attempted at most once every boomShowTimeFram (40) calls.
                boomShowTime = 0;
            }
        }
    }
    //==========goldtudu out=============
    public static void startNormalTuduOut(){
    	isNormalGoldTudu = true;
    }
    
    public static void stopNormalTuduOut(){
    	isNormalGoldTudu = false;
    }
    
    /**
     * Starting the special gold tudu always resets its timer to 30, even if one is already
     * running.
     */
    public static void startSpGoldTudu(){
    	isStartSpGoldTudu = true;
    	spGoldTuduTime = 30;
    }
    
    public static void stopSpGoldTudu(){
    	isStartSpGoldTudu = false;
    }
    
    
}
