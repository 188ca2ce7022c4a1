/*
 * Runs one timed challenge round, in one of three scenes, where characters pop out of 14 holes;
 * deal advances the logic, draw renders the frame, and touch and onKeyDown take input. resumeData
 * builds every pool, layout value and timer flag, but only the character arrays of the current
 * scene. Each scene-specific and shared spawn rule claims a hole through the static tukenSeat
 * array. A one-second countdown timer starts play, and a 10 ms progress timer then drains
 * gameTime. Reaching a level's score threshold runs a clear-out thread, then the level banner
 * thread, then enterNextLevel; leaving the round goes through the mask, and draw routes by toWhere
 * once the shrink finishes.
 */
package cyjx.game.view;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import cyjx.game.data.DataBase;
import cyjx.game.data.GateData;
import cyjx.game.data.ShopData;
import cyjx.game.data.TujianData;
import cyjx.game.door.Contracts;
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
import cyjx.game.resource.Zongjie_Res;
import cyjx.game.sdk.gameSDK;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;
import java.util.Timer;
import java.util.TimerTask;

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
	/**
	 * Top-centre x of each item's stock-count text, set in resumeData to the middle of the
	 * matching button; daojuOwnNumTCY is the shared text top and daojuUiAlignY the shared top edge
	 * of all three item buttons.
	 */
	float[]daojuOwnNumTCX;
	float daojuOwnNumTCY;
	float daojuUiAlignY;
	
	//屏幕的pi按钮属性
	RectF pauseButtonArea;
	/**
	 * Top-left of the pause button; resumeData builds pauseButtonArea from it and the button
	 * bitmap, and touch tests that area on both press and release.
	 */
	float[]pauseButtonXY;
	
	//时间逻辑定义
	public static final int timePause = 0;
	public static final int timeWarnNum = 10;
	public static final int spGoldOldDeathTime = 0;
	public static final int spGoldOutDeathTime = 0;
	
	/**
	 * Per-item count of uses this round; isDaojuNoUpper allows an item to be pressed only while
	 * its count is below DaojuUseUpper, so each item can be used at most three times per round.
	 */
	int haveUseDaoju[];
	/**
	 * Each isGet...Port flag arms a trigger while its watched counter is off the trigger value,
	 * and each isShow... flag is a pending spawn request that stays set until a dead pool entry
	 * and an empty seat are both found; the ...ShowRule methods below read and write these pairs.
	 */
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
	boolean isShowUnicornPlant = false;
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
	/**
	 * Static switch for spGoldTuduShowRule, set by startSpGoldTudu once the gold-item clear-out
	 * has finished and cleared by stopSpGoldTudu in resumeData.
	 */
	public static boolean isStartSpGoldTudu = false;
	boolean isShowgoldTudu = false;
	boolean isgetgoldTuduPort = false;
	boolean isgetTimetuduPort = false;
	/**
	 * Tick counter for spGoldTuduShowRule; startSpGoldTudu seeds it with 30 instead of 0, so the
	 * first gold spawn check comes sooner than the later ones.
	 */
	public static int spGoldTuduTime = 0;
	boolean isShowTimetudu = false;
	/**
	 * Enables goldTuduShowRule; resumeData turns it on through startNormalTuduOut.
	 */
	public static boolean isNormalGoldTudu;
	/**
	 * Current combo divisor for goldTuduShowRule: starts at goldTuduShowByMinComboTaps and grows
	 * by a random amount between the min and max constants each time the rule fires.
	 */
	public static int goldTuduShowByComboTaps = 0;
	public static final int goldTuduShowByMaxComboTaps = 20;
	public static final int goldTuduShowByMinComboTaps = 7;
	/**
	 * Seat state values stored in tukenSeat; every spawn check compares seats against
	 * tukenSeatEmpty, so the two values must stay distinct.
	 */
	public static int tukenSeatEmpty = 1;
	public static int tukenSeatFull = 2;
    /**
     * Occupancy of the 14 holes, indexed the same way as tukenSite and tuKenOutPlace; a spawn rule
     * marks a seat full when it places a character there, and releasePlace or releaseTuken make it
     * empty again. Being static, it is shared by every instance of this class.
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
	/**
	 * The smallTudu value at which babyTuduShowRule next fires; resumeData starts it at
	 * smallTuduFirGoOnTaps (8) and each spawn adds babyTuduNextGoOnTaps, giving triggers at 8, 23,
	 * 38 and so on.
	 */
	public static int babyTuduShowNum = 0;
	boolean isShowdiamondTudu = false;
	boolean isgetdiamondTuduPort = false;
	/**
	 * The oldTudu value at which oldWitchShowRule next fires; it starts at 8 and grows by 15 with
	 * each spawn, the same scheme the baby rule uses with smallTudu.
	 */
	public static int oldWitchShowNumS = 0;
	public static final int oldWitchFirGoOnTaps = 8;
	public static final int smallTuduFirGoOnTaps = 8;
	/**
	 * Static counter compared by babyTuduShowRule and SmallPandaShowRule; resumeData sets it to 0,
	 * and nothing else in this class changes it.
	 */
	public static int smallTudu;
	/**
	 * Remembers that the current press began inside the pause button, so the release handler in
	 * touch knows whether to act on the pause toggle.
	 */
	boolean isPauseButtonOn = false;
	/**
	 * While true, deal runs only the bomb branch (bomb effects, shake, minus-ten-seconds popups),
	 * every item button is drawn greyed and touch handles only the pause button; shakeDeal clears
	 * it when the shake ends.
	 */
	public boolean isBoomPause = false;
	
	//level
	public static int gameGrade = 0;
	/**
	 * Level number, 1-based during play and capped at 30 by passGateDo; startLevel_1Deal sets it
	 * to 0 only so that passGateDo raises it to 1. GateData tables are indexed with currentLevel -
	 * 1.
	 */
	public static int currentLevel = 0;
	/**
	 * Scene id, matching magicalforest, KingdomGarden and moonlightcemetery; resumeData creates
	 * only that scene's character arrays, so every switch on this value assumes it has not changed
	 * since the last resumeData.
	 */
	public static int currentScence = 0;

	final static public int magicalforest = 1;
	final static public int KingdomGarden = 2;
	final static public int moonlightcemetery = 3;
	float[] magicalforestXY, kingdomgardenXY, moonlightcemeteryXY;
    
	//关卡和连击的联系
	final static public int anyLianji = 1;
    /**
     * With currentUseDaoju, these constants are the values the code stores in its item and routing
     * fields.
     */
    final static public int effectLianjiNum = 3;
    public static int lianjiGrade;
    //选关的跳转逻辑
    final static public int toMainView = 1;
    /**
     * toWhere takes one of these three values; draw reads it when the shrinking mask finishes to
     * pick the main view, a restart or the summary view.
     */
    final static public int toRestart = 2;
    final static public int toZongjieView = 3;
    public static int toWhere;
    /**
     * Static pause flag; set by the pause button, the back key, an open gift pack and the timeout,
     * and cleared by backGame, closing a pack, a finished purchase update or the end of a later
     * countdown.
     */
    public static boolean isPause = false;
 
    /**
     * Tick counter checked against shakeTimeFrame in shakeDeal.
     */
    int shakeTime;
    /** 关卡流程提示的开始X位移 */
    float[] showLevelXY;
    /**
     * Screen position of the small level number shown after the showLevel label; showLevelNumPos
     * holds the source cells of its digit sheet.
     */
    float showLevelNumXY[];
    float[][] showLevelNumPos;
    float[][] levNumPos;
    float[] levOwnWid;
    /**
     * Number of entries of level in use for the current banner: five letters plus one or two
     * digits, never more than the seven Level objects created.
     */
    int currentLevelLen;
    public boolean isTouch;
    public float mx;
    public float my;
    public MotionEvent e;

    /**
     * isLevelAniLoop keeps the banner thread running; isProgress marks that progressDeal owns a
     * running timer; isProgressFinish asks progressDeal to stop that timer and start the end of
     * the round.
     */
    boolean isLevelAniLoop, isProgress, isProgressFinish;
    /**
     * isOnlyTimePause stops only the progress timer, set while the first item runs; isInGaining is
     * true while gainAllNpc is collecting every character.
     */
    public static boolean isOnlyTimePause, isInGaining;
    public boolean isInShanhou;
    /**
     * Which frame of the player icon is current; the progress timer flips it between 0 and 1 every
     * 400 ms of play.
     */
    int proIconIndex;
    float[] proIconStartXY;
    float[][] progressXY;
    int timeShowTime = 0;

    /**
     * Static flag for active play; false during the countdown and after the round ends, and both
     * the progress timer and most of deal do nothing without it.
     */
    public static boolean isPlay = false;
    boolean isDaojishi = false,isDaojishiFinish = false;
    /**
     * Milliseconds of play elapsed in the current level, advanced by 10 per progress timer tick;
     * enterNextLevel and a timeout purchase reset it, and the progress bar is drawn from it.
     */
    public static int progressTimeStep;
    /**
     * Value passed to startDuDjs for each of the three items, in item order.
     */
    int daojuNeedTime[];
    /**
     * Stock of each item, loaded from DataBase in resumeData and after a purchase; touch lowers it
     * and saves it back when an item is used.
     */
    int daojuOwnNumS[];
    /**
     * Frame of the pause button and the action its release will take: 1 opens the pause view, 0
     * closes it.
     */
    int pauseIndex;
    /**
     * When true, the scene and shared spawn rules are skipped; the clear-out threads set it so
     * that no new character appears while the holes empty.
     */
    boolean isPauseNpcShow;
    /**
     * When true, the progress timer stops counting; set by gatePassBeforeDo and cleared by
     * enterNextLevel.
     */
    boolean isPauseTimeGo;
    /**
     * Master input switch for touch and onKeyDown; gatePassBeforeDo clears it and the banner
     * thread sets it back once the banner has finished.
     */
    boolean isCanOp;
    boolean isToLeft;
    /**
     * Press state of each item button: touch sets an entry to 1 on press when the item may be
     * used, and clears it on release.
     */
    int gateDaojuIndex[];
    boolean firLoadProgress;
    /**
     * Tick counter for the pause between the time-end picture settling and the move to the summary
     * view.
     */
    int gameEndDelayTime;//关卡结束时候显示的延时
    boolean isGameEndMove = false,
    		isGameEndDelay = false,isDoMask = false;
    /**
     * isDoPauseView is true while the pause view is open; isShowOutGoldMe makes outGoldMeDraw show
     * its picture.
     */
    public static boolean isDoPauseView = false, isShowOutGoldMe;
    float[] outGoldMeCTXY;
    /**
     * Current zoom of the countdown digit, shrunk by djsEffectDeal from 14 towards 1.
     */
    float currentDjsScale;
    final float scaleMinData = 0.70f;
    final float scaleMaxData = 14f;
    final float scaleSmallData = 0.85f;
    final float scaleBigData = 1.05f;
    final int djsScaleTimeStep = 1;
    int djsScaleTime;
    boolean isDjsScaleSmall;
    boolean isDjsEffect, isDjsEffectFlag;
    /**
     * Source cells {left, top, width, height} of the four countdown pictures in djsStart; djsDraw
     * centres the chosen cell on djsCenterXY.
     */
    float[][] djsArea;
    float[] djsCenterXY;
    /**
     * djsIndex counts the countdown seconds from -1 upwards on the timer thread; djsDrawIndex is
     * the cell of djsArea it maps to in djsDraw.
     */
    int djsDrawIndex;
    int djsIndex;
    /**
     * One-second countdown timer created by djsDeal and cancelled by it once the countdown passes
     * "go".
     */
    Timer djsManager;
    /**
     * The 10 ms progress timer; draw cancels and drops it when the round is left, and djsDeal
     * treats a null timer as the first countdown of the round.
     */
    Timer timer;
    boolean isTomatoShow = false;
    boolean isSpriteGHShow = false;
    int cloud_1Time = 0;
    int cloud_2Time = 0;
    /**
     * Current top-left of the two drifting clouds, moved by cloudDeal and wrapped from the end x
     * back to the start x.
     */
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
    /**
     * Static per-item active flag, set to 1 by startDuDjs; while entry 2 is 1, the spawn rules
     * switch to the gold-item variants and a black overlay is drawn.
     */
    public static int currentUseDaoju[];
    /**
     * Static per-item lock; setDaojuUse locks every item but the one just used, and resumeDaojuUse
     * unlocks them all.
     */
    public static boolean[] noCanUseDaoju;
    
    /**
     * Keeps the gold-item clear-out thread polling; that thread clears it once every character is
     * dead.
     */
    boolean isOutGoldShanhou;
    /**
     * Lets the ten-second warning sound play once; the progress timer clears it on playing and
     * sets it again if gameTime rises back above 10.
     */
    boolean isTimeWarn;
    
		boolean FirstDaojishi;
	    	
    final float shakeDegreeStep = 5;
    /**
     * Rotation in degrees applied around the screen centre while the screen shakes.
     */
    float currentShakeDegree;
    /**
     * Lets deal start the level clear-out only once per level; enterNextLevel sets it again.
     */
    boolean isFirstLoadPassGate;
    
    
    /**
     * Tick counter for the time-end picture's movement in gameEnddeal.
     */
    int timeEndTime;
    DoDealAndUi ddu;
    
    //==========游戏UI updata==========
    final int gameGradeColor = Color.BLACK;
    final int gameGradeSize = 40;
    /**
     * Ten {left, top, width, height} cells of the gate_Grade number sheet, the same layout as
     * levNumPos, which startLevelAni indexes by digit value.
     */
    float gameGradeRectF[][] = {
    		{1,0,29,32},{42,0,21,32},{80,0,29,32},{120,0,29,32},{160,0,31,32},
    		{1,44,29,32},{41,44,30,32},{85,44,27,32},{121,44,32,32},{161,44,30,32}
    };
    float[] gameGradeXY;
    float[] gradeIconXY;
    float[][] numConXYCT;
    
    /**
     * Same values as the pivot (382, 52) that the scene draw methods pass to canvas.scale for the
     * progress bar.
     */
    final float progressScaleX = 382f;
    final float progressScaleY = 52f;
    final int gameTimeColor = Color.BLACK;
    float gameTimeSize = 30;
   
    /**
     * Same value as the 280 pixels over which the scene draw methods move the player icon as the
     * level time runs.
     */
    final float proIconRelatyW = 280f;
    boolean isOGMPrinceTuduShow,isOGMSpriteGHShow,isOGMNormalTuduShow;
    final int OGMNormalTuduShowTimeFrame = 2;
    final int OGMSpriteGHShowTimeFrame = 2;
    final int OGMPrinceTuduShowTimeFrame = 2;
    int OGMNormalTuduShowTime,OGMSpriteGHShowTime,OGMPrinceTuduShowTime;
    final int outGoldShanhouTime = 10;
    
    /**
     * Static tally of 25 characters that came out, reset in resumeData and copied into the summary
     * view by goZongjieView.
     */
    public static int[] npcOutCount;
    
    //组件的实例化
    public Bottle bottle;
    /**
     * Worker created at the end of resumeData; any earlier one is told to stop its loop before
     * being replaced.
     */
    public NpcDealThread npcDealThread;
    VapourManager vapourManager;
    DuDjs duDjs;
    Level[] level;
    Lianji[] lianji;
    LianjiBreak[] lianjiBreak;
    AddSecond[] addSecond;
    Clock[] clock;
    Start[] clockStart;
    Up[] upJudge;
    Up[] cutDown10Sec;
    Up[] gainAll;
    Boom[] boom;
    SpPlant[] boomTudu;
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
    /**
     * Where a character is placed when it takes each of the 14 seats; the spawn rules pass the
     * seat's pair to setPlace.
     */
    float[][] tuKenOutPlace;
    /**
     * For each of the 14 holes, the positions of its back layer [0] and front layer [1], drawn by
     * tukenDraw_1 and tukenDraw_2 around the character.
     */
    float[][][] tukenSite;
    
    /**
     * Per-roll spawn chances for the scene characters; the normal characters take theirs from
     * GateData for the current level, while flower, astronaut and mummy start at 20.
     */
    int tomatoShowChance;
    int flowerShowChance, flowerShowTime;
    int princeShowChance, princeShowTime;
    int astronautShowChance, astronautShowTime;
    int spriteGHShowChance, spriteGHShowTime;
    int mummyShowChance, mummyShowTime;

    //==========礼包=============
    public int packType = 0;
    /**
     * These two colours are not read in this class; packDraw uses literal colours.
     */
    final int payTitleColor = -5288413;
    final int numberColor = -717801;
    /**
     * Price text and item count for each gift pack, indexed by packType - 1 in packDraw.
     */
    String[] price = {"10\u5143", "1\u6bdb", "15\u5143", "15\u5143"};
    int[] number = {14, 1, 20, 18};
    /**
     * Hit boxes for the pack's close and buy buttons and for the lucky-pack icon; the close box
     * overlaps the lucky-pack box, which is why touch returns right after handling an open pack.
     */
    RectF closePackArea = new RectF(450, 100, 550, 200);
    RectF buyPackArea = new RectF(200, 750, 400, 850);
    RectF luckyPackArea = new RectF(420, 100, 540, 230);

    /**
     * Pool sizes and timing constants for the effect and character pools; most loops below use the
     * same numbers as literals, so a size change must be made in both places.
     */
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
    /**
     * Highest number of times one item can be used in a round, checked by isDaojuNoUpper.
     */
    final int DaojuUseUpper = 3;
    final int timeTuduNum = 2;
    final int timeTuduShowByComboTaps = 10;
    final int diamondTuduNum = 2;
    final int diamondTuduShowByComboTaps = 50;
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
    final int spriteShowByComboTaps = 5;
    final int unicornNum = 2;
    final int unicornShowByComboTaps = 15;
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
    /**
     * Not read in this class; the level array is created with a literal size of 7.
     */
    final int levelLen = 7;

    /**
     * Text position for a game-time display; it is set in resumeData but not read elsewhere in
     * this class.
     */
    float gameTimeTCXY[];
    /**
     * time is the current level's full length in seconds from GateData and gameTime the seconds
     * left; both are static and are reset by enterNextLevel and by a timeout purchase.
     */
    public static int time,gameTime;
    final float timeEndStep = 4;
    /**
     * Current, start and end positions of the time-end picture; resumeData puts start and end at
     * the same centred spot.
     */
    float timeEndEndXY[],timeEndStartXY[],timeEndXY[];
    final int timeEndTimeFrame = 2;
    final int gameEndDelayTimeEnd = 100;
    
    /**
     * Hit boxes of the three item buttons, built in resumeData from gateDaojuX and the button
     * bitmap sizes.
     */
    RectF gateDaojuArea[];
    float[] gateDaojuX;
    
    
    //shaikiness
    boolean isScreenShake = false,isScreenShakeFlag = false;
    /**
     * With a frame of 0, the post-increment test in shakeDeal passes on every call, so the shake
     * moves each tick.
     */
    final int shakeTimeFrame = 0;
    /**
     * Index into shakeLeftDegree and shakeRightDegree; each full left and right swing advances it
     * by one, and reaching 4 ends the shake.
     */
    int shakeDegreeIndex;
    float shakeLeftDegree[];
    float shakeRightDegree[];
    
    //===========连击值============
    boolean isGameEnd = false;
    /**
     * Static counter compared by oldWitchShowRule and oldFairyShowRule; resumeData resets it.
     */
    public static int oldTudu = 0;
	  boolean isBoomShow;
	    int boomShowTime;
	    int boomShowChance;
	    /**
	     * Not read in this class.
	     */
	    final static public int callSpan = 10;
	    final static public int outGold = 2;
	    /**
	     * Sleep in milliseconds between steps of the level banner thread.
	     */
	    int levelSleepSpan = 10;//关卡开始提示显示的时间10

    /**
     * resumeData reads bitmaps from ddu.tiaoZhanRes and builds pools around ddu, so the resources
     * must already be loaded on ddu before this constructor runs.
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
     * The outer count is drawn between clockStartMinNum and clockStartMaxNum; each pass takes the
     * first idle slot of the six, so when fewer slots are idle the remaining passes find none and
     * start nothing.
     */
    public void startClockStartOut(){
    	int startCount = Utils.getRandomIntNumber(clockStartMinNum,clockStartMaxNum);
    	for (int i = 0; i < startCount; i++) {
    		for (int j = 0; j < clockStartNum; j++) {
    			if (clockStart[j].STARTSTATE == Start.DEAD) {
    				clockStart[j].resumeData(clockStartX,clockStartY,3);
    				break;
    			}
    		}
		}
    }
    
    /**
     * There is no break, so every idle slot is started with the same picture at the same point,
     * not just one.
     */
    public void startOnGainAll(float gainX,float gainY){
    	for (int i = 0; i < gainAll.length; i++) {
			if (gainAll[i].myState==Up.DEAD) {
				gainAll[i].setInfo(ddu.tiaoZhanRes.gainAll,gainX,gainY,10);
			}
		}
    }
    
    //==========道具=============
    public void startDuDjs(int fromTime,int whereToShow){
    	// Marks the item as active before duDjs starts; a whereToShow outside 0 to 2 marks nothing
    	// but still starts duDjs.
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
     * Starts the first idle slot of the three; if all three are busy, the effect is dropped.
     */
    public void startBoomEffect(float x,float y){
    	for (int i = 0; i < boom.length; i++) {
			if (boom[i].myState==Boom.DEAD) {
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
     * Centres the picture horizontally on outGoldMeCTXY[0] (270) and puts its top at
     * outGoldMeCTXY[1].
     */
    public void outGoldMeDraw(Canvas canvas){
    	if (isShowOutGoldMe) {
    		canvas.drawBitmap(ddu.tiaoZhanRes.goldOutMe, outGoldMeCTXY[0]-ddu.tiaoZhanRes.goldOutMe.getWidth()/2,
    				outGoldMeCTXY[1],ddu.paint);
		}
    }
    
    //==========boom tudu=============
    public void startBoomTuduShow(){
    	// Resets the roll chance to 10 and the tick counter, so each fresh start waits a full
    	// period before its first roll.
    	isBoomShow = true;
        boomShowChance=10;
        boomShowTime = 0;
    }
    
    /**
     * Spawns bomb characters once the combo has reached firBoomTuduShowNum (15): every 41 ticks it
     * rolls, and a pass places the first dead bomb in a random empty seat. The chance tiers only
     * raise boomShowChance; at a combo of 20 or below it keeps whatever it last had, which is 10
     * straight after a fresh start.
     */
    public void boomTuduShowRule() {
        int i;
        // Falling below 15 turns the rule off, so climbing back to 15 later calls
        // startBoomTuduShow again and resets the chance to 10.
        if (comboTaps >= firBoomTuduShowNum) {
            if (!isBoomShow)
                startBoomTuduShow();

        } else {
            isBoomShow = false;
        }
        // Tiers by combo: 20 from 21, 30 from 31, 40 from 51, 50 up to 100 and 60 above 100; the
        // branches are tested in order, so the value 75 shared by two ranges goes to the first
        // that matches it.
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
            // Post-increment compares the old value, so with boomShowTimeFram at 40 the roll
            // happens on the 41st call after each reset to 0.
            if (boomShowTime++ >= boomShowTimeFram) {
                int chance = Utils.getRandomIntNumber(1, 100);
                // The roll is drawn between 1 and 100 and passes when it is at most
                // boomShowChance, so a higher tier passes more rolls.
                if (chance <= boomShowChance) {
                    boolean isHaveDeadBoom = false;
                    for(i=0;i<boomTuduNum;i++)
                        if (boomTudu[i].SpPlantState == SpPlant.DEAD) {
                            isHaveDeadBoom = true;
                            break;
                        }
                    boolean isHaveEmptySeat = false;
                    // Both checks must succeed first: the random seat loop below only ends once it
                    // hits an empty seat.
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
                            seat = Utils.getRandomIntNumber(0, 13);
                            if (tukenSeat[seat] == tukenSeatEmpty) {
                                 isFind = true;
                            }
                        }
                        // Takes the first dead bomb of the pool and marks its seat full, so no
                        // other rule can pick that seat until it is released.
                        for (i = 0; i < boomTuduNum; i++)
                            if (boomTudu[i].SpPlantState == SpPlant.DEAD) {
                                boomTudu[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
                                tukenSeat[seat] = tukenSeatFull;
                                break;
                            }
                    }
                }
                boomShowTime = 0;
            }
        }
    }
    //==========goldtudu out=============
    public static void startNormalTuduOut(){
    	// Static switches for goldTuduShowRule, callable without an instance.
    	isNormalGoldTudu = true;
    }
    
    public static void stopNormalTuduOut(){
    	isNormalGoldTudu = false;
    }
    
    /**
     * Starting the counter at 30 against spGoldTudutimeFrame (50) makes the first spawn check come
     * 21 ticks later; after it resets to 0, checks come every 51 ticks.
     */
    public static void startSpGoldTudu(){
    	isStartSpGoldTudu = true;
    	spGoldTuduTime = 30;
    }
    
    public static void stopSpGoldTudu(){
    	isStartSpGoldTudu = false;
    }
    
    
	/**
	 * Current combo count; static and read by every combo-based spawn rule and by getJudge, and
	 * reset to 0 in resumeData.
	 */
	public static int comboTaps = 0;

	// combo判断
	public void getJudge() {
		// Picks the highest tier the combo reaches, checked from 30 down to 5; below 5 no rating
		// picture is shown.
		if (comboTaps >= 30) {
			startShowUpJudge(ddu.tiaoZhanRes.judge[4], 5);
		} else if (comboTaps >= 20) {
			startShowUpJudge(ddu.tiaoZhanRes.judge[3], 4);
		} else if (comboTaps >= 15) {
			startShowUpJudge(ddu.tiaoZhanRes.judge[2], 3);
		} else if (comboTaps >= 10) {
			startShowUpJudge(ddu.tiaoZhanRes.judge[1], 2);
		} else if (comboTaps >= 5) {
			startShowUpJudge(ddu.tiaoZhanRes.judge[0], 1);
		}
	}

	// 整理所有的显示对象
	public void gainAllNpc() {
		// Marks the collection phase for the duration of the calls below, and clears it at the
		// end.
		isInGaining = true;
		// Only the current scene's arrays exist, so this switch must match the scene that
		// resumeData initialised.
		switch (currentScence) {
		case 1:
			for (int i = 0; i < 14; i++) {
				tomato[i].gainMySelf();
			}
			for (int i = 0; i < 2; i++) {
				spriteplant[i].gainMySelf();
			}
			for (int i = 0; i < 2; i++) {
				unicorn[i].gainMySelf();
			}
			for (int i = 0; i < 14; i++) {
				flower[i].gainMySelf();
			}
			break;
		case 2:
			for (int i = 0; i < 14; i++) {
				Prince[i].gainMySelf();
			}
			for (int i = 0; i < 2; i++) {
				noble[i].gainMySelf();
			}
			for (int i = 0; i < 2; i++) {
				caption[i].gainMySelf();
			}
			for (int i = 0; i < 14; i++) {
				astronaut[i].gainMySelf();
			}
			break;
		case 3:
			for (int i = 0; i < 14; i++) {
				spriteGH[i].gainMySelf();
			}
			for (int i = 0; i < 2; i++) {
				corpse[i].gainMySelf();
			}
			for (int i = 0; i < 2; i++) {
				vampire[i].gainMySelf();
			}
			for (int i = 0; i < 14; i++) {
				mummy[i].gainMySelf();
			}
			break;

		default:
			break;
		}

		for (int i = 0; i < 2; i++) {
			timeTudu[i].gainMySelf();
		}
		for (int i = 0; i < 14; i++) {
			boomTudu[i].gainMySelf();
		}
		for (int i = 0; i < 2; i++) {
			// Entries already fully out are skipped; only those still in a hole are asked to
			// collect themselves.
			if (!spGoldTudu[i].isFullOut) {
				spGoldTudu[i].gainMySelf();
			}
		}
		for (int i = 0; i < 2; i++) {
			babyTudu[i].gainMySelf();
		}
		for (int i = 0; i < 2; i++) {
			SmallPanda[i].gainMySelf();
		}
		for (int i = 0; i < 2; i++) {
			oldWitch[i].gainMySelf();
		}
		for (int i = 0; i < 2; i++) {
			oldFairy[i].gainMySelf();
		}
		// Shows a rating picture for the combo that is current once the collection calls have run.
		getJudge();
		isInGaining = false;

	}

	public void startOneClock(float x, float y) {
		// Only the first idle clock (myState 1) is started.
		for (int i = 0; i < 2; i++) {
			if (clock[i].myState == Clock.DEAD) {
				clock[i].setInfo(x, y);
				break;
			}
		}
	}

	/**
	 * Same first-idle pattern as startOneClock: at most one of the two slots starts, and none if
	 * both are busy.
	 */
	public void startOneAddSecond(float x, float y) {
		for (int i = 0; i < 2; i++) {
			if (addSecond[i].myState == AddSecond.DEAD) {
				addSecond[i].setInfo(x, y);
				break;
			}
		}
	}

	public void startOneLianjiBreak(float x, float y) {
		for (int i = 0; i < 2; i++) {
			if (lianjiBreak[i].myState == LianjiBreak.DEAD) {
				lianjiBreak[i].setInfo(x, y);
				break;
			}
		}
	}

	/**
	 * Pool of 20 combo popups; the first idle one shows num at the given point, and if all 20 are
	 * busy the popup is dropped.
	 */
	public void startOneLianji(float x, float y, int num) {
		for (int i = 0; i < 20; i++) {
			if (lianji[i].myState == Lianji.DEAD) {
				lianji[i].setInfo(x, y, num);
				break;
			}
		}
	}

	// 金土豆出场规则
	public void spGoldTuduShowRule() {
		// Places the special gold character only in seat 8, and only entry 0 of the pool is
		// placed; the dead check accepts either entry, so if only entry 1 is dead nothing appears
		// this round of checks.
		if (isStartSpGoldTudu) {

			if (spGoldTuduTime++ >= spGoldTudutimeFrame) {
				// 判断有没有拍死土坤以及有没有空的位置可以生土坤
				boolean isHaveEmptySeat = false;
				// Seat 8 is the only seat this rule uses; the gold-item variants of the other
				// rules never take it, so it stays free for this character.
				if (tukenSeat[8] == tukenSeatEmpty) {
					isHaveEmptySeat = true;
				}
				boolean isHaveDeadgoldTudu = false;
				for (int i = 0; i < 2; i++) {
					if (spGoldTudu[i].SpPlantState == SpPlant.DEAD) {
						isHaveDeadgoldTudu = true;
						break;
					}

				}

				if (isHaveDeadgoldTudu && isHaveEmptySeat) {
					if (spGoldTudu[0].SpPlantState == SpPlant.DEAD) {
						spGoldTudu[0].setPlace(tuKenOutPlace[8][0],
								tuKenOutPlace[8][1], 8);// 金土豆固定在8号位置
						tukenSeat[8] = tukenSeatFull;

					}

				}
				// The counter resets whether or not anything spawned, so the next check is another
				// 51 ticks away.
				spGoldTuduTime = 0;
			}
		}
	}

	// 开始震屏
	public void startShake() {
		// Starts a swing to the left from 0 degrees; the caller is expected to have set
		// isBoomPause, since the end of the shake clears it.
		isScreenShake = true;
		shakeDegreeIndex = 0;
		shakeTime = 0;
		isToLeft = true;
		this.currentShakeDegree = 0;

	}

	/**
	 * Swings the screen 5 degrees per tick between the bounds of shakeLeftDegree and
	 * shakeRightDegree: 0 to -20, up to 20, down to -15, up to 15, and so on down to 5, then left
	 * to 0, where the shake stops and the bomb pause is lifted.
	 */
	public void shakeDeal() {
		if (isScreenShake) {
			if (shakeTime++ >= shakeTimeFrame) {
				if (isToLeft) {
					currentShakeDegree -= shakeDegreeStep;
					if (currentShakeDegree <= shakeLeftDegree[shakeDegreeIndex]) {
						currentShakeDegree = shakeLeftDegree[shakeDegreeIndex];
						// Index 4 is reached only after the fourth right swing; its left bound is
						// 0, so this is the last swing back to level.
						if (shakeDegreeIndex == 4) {
							isScreenShake = false;
							ddu.tiaoZhanView.stopBoomPause();// 震屏结束，解除炸弹暂停
						} else {
							isToLeft = false;
						}
					}
				} else {
					currentShakeDegree += shakeDegreeStep;
					if (currentShakeDegree >= shakeRightDegree[shakeDegreeIndex]) {
						currentShakeDegree = shakeRightDegree[shakeDegreeIndex];
						// A completed right swing moves to the next, smaller pair of bounds.
						shakeDegreeIndex++;
						isToLeft = true;
					}
				}
			}

		}

	}

	// 道具栏绘制
	public void daojuUiDraw(Canvas canvas) {
		// During a bomb pause all three buttons are drawn greyed, whatever the item state.
		if (!isBoomPause) {
			// The three cases differ only in the bitmap set; gateDaojuIndex picks the pressed or
			// normal frame of the normal picture.
			for (int i = 0; i < gateDaojuX.length; i++) {
				switch (i) {
				case 0:
					if (noCanUseDaoju[i]) {
						canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[i],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					} else if ((isHaveDaoju(i) && isDaojuNoUpper(i))
							|| (!isNoUseIngDaoju())) {
						// A locked item is always grey; otherwise the normal picture shows when
						// the item can be used, or while any item is active, so the running item
						// keeps its normal look even with its stock at zero.
						canvas.drawBitmap(
								ddu.tiaoZhanRes.timePauseButton[gateDaojuIndex[i]],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					} else {
						canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[i],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					}

					break;
				case 1:
					if (noCanUseDaoju[i]) {
						canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[i],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					} else if ((isHaveDaoju(i) && isDaojuNoUpper(i))
							|| (!isNoUseIngDaoju())) {
						canvas.drawBitmap(
								ddu.tiaoZhanRes.AnyLianjiButton[gateDaojuIndex[i]],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					} else {
						canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[i],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					}

					break;
				case 2:
					if (noCanUseDaoju[i]) {
						canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[i],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					} else if ((isHaveDaoju(i) && isDaojuNoUpper(i))
							|| (!isNoUseIngDaoju())) {
						canvas.drawBitmap(
								ddu.tiaoZhanRes.outGoldButton[gateDaojuIndex[i]],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					} else {
						canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[i],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					}
					break;
				}
			}
		} else {
			canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[0], gateDaojuX[0],
					daojuUiAlignY, ddu.paint);
			canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[1], gateDaojuX[1],
					daojuUiAlignY, ddu.paint);
			canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[2], gateDaojuX[2],
					daojuUiAlignY, ddu.paint);
		}
		// The item countdown is drawn over the buttons in both branches.
		duDjs.draw(canvas);

		// 数量槽以及道具数量
		for (int i = 0; i < numConXYCT.length; i++) {
			// Each count slot is centred horizontally on its numConXYCT point.
			canvas.drawBitmap(ddu.tiaoZhanRes.numCon, numConXYCT[i][0]
					- (ddu.tiaoZhanRes.numCon.getWidth() / 2),
					numConXYCT[i][1], ddu.paint);
		}
		for (int i = 0; i < daojuOwnNumS.length; i++) {
			ddu.utils.drawLittleTextAlignTopCenter(
					String.valueOf(daojuOwnNumS[i]), daojuOwnNumTCX[i],
					daojuOwnNumTCY, daojuOwnNumSize, canvas, ddu.paint, daojuOwnNumColor);
		}
		// 幸运礼包

		canvas.drawBitmap(ddu.tiaoZhanRes.luckyPack, 420, 100, ddu.paint);
		// Any non-zero packType opens the pack overlay; the lucky-pack icon is drawn before it, so
		// the overlay covers it.
		if (packType != 0) {
			packDraw(canvas);
		}
	}

	// 礼包界面
	public void packDraw(Canvas canvas) {
		// Only packType 2 and above draw anything, since packType - 1 must be positive; touch sets
		// 3 for the lucky pack and the progress timer sets 4 on timeout, which read price[2] and
		// price[3].
		if (packType > 0) {
			if (packType - 1 > 0) {
				if (price[packType - 1] != null) {
					canvas.drawBitmap(ddu.mainViewRes.packground_Img, 10, 50,
							ddu.paint);
					canvas.drawBitmap(ddu.mainViewRes.close_Img, 450, 100,
							ddu.paint);// 关闭按钮
					// Pack 3 has its own title; every other drawn type uses title4_Img.
					if (packType == 3) {
						canvas.drawBitmap(ddu.tiaoZhanRes.title3_Img, 120, 120,
								ddu.paint);
					} else {
						canvas.drawBitmap(ddu.tiaoZhanRes.title4_Img, 120, 120,
								ddu.paint);
					}
					canvas.drawBitmap(ddu.mainViewRes.buy_Img, 200, 750,
							ddu.paint);
					// Price line under the buy button, built from the pack's price entry; the
					// three lines after it show the same item count beside each of the three item
					// pictures.
					ddu.utils
							.drawLittleTextAlignTopCenter("点击支付"
									+ price[packType - 1], 270, 680, 18, canvas,
									ddu.paint, 0xffaf4e23);// 支付的显示

					ddu.utils.drawLittleTextAlignTopCenter(
							"X " + number[packType - 1], 400, 280, 46, canvas,
							ddu.paint, 0xfff50c17);
					ddu.utils.drawLittleTextAlignTopCenter(
							"X " + number[packType - 1], 400, 415, 46, canvas,
							ddu.paint, 0xfff50c17);
					ddu.utils.drawLittleTextAlignTopCenter(
							"X " + number[packType - 1], 400, 560, 46, canvas,
							ddu.paint, 0xfff50c17);
				}

			}

		}
	}

	// 开始显示减10秒
	public void startCutDown10Sec(float cutX, float cutY) {
		// No break, so every idle slot of the two starts the same minus-ten-seconds popup.
		for (int i = 0; i < cutDown10Sec.length; i++) {
			if (cutDown10Sec[i].myState == Up.DEAD) {
				cutDown10Sec[i].setInfo(ddu.tiaoZhanRes.cutDown10Sec, cutX,
						cutY, 10);
			}
		}

	}

	// 显示道具使用提示
	public void startDaojuUseShow(int type) {
		// Every idle rating slot of the five starts the item's banner, with 10 as the type, the
		// value also passed for the minus-ten-seconds popup.
		for (int i = 0; i < 5; i++) {
			if (upJudge[i].myState == Up.DEAD) {
				upJudge[i].setInfo(ddu.tiaoZhanRes.daojuUseShow[type], upJudgeCTX,
						upJudgeCTY, 10);
			}
		}

	}

	public void startShowUpJudge(Bitmap img, int type) {
		// Every idle slot of the five is started, not only the first; type carries the rating tier
		// 1 to 5 from getJudge.
		for (int i = 0; i < 5; i++) {
			if (upJudge[i].myState == Up.DEAD) {
				upJudge[i].setInfo(img, upJudgeCTX, upJudgeCTY, type);
			}
		}

	}

	public void gameEnddeal() {
		if (isGameEnd) {
			// The time-end picture rises 4 pixels every third tick until it reaches its end y;
			// because resumeData makes start and end equal, the first step already reaches the end
			// and clamps.
			if (isGameEndMove) {
				if (timeEndTime++ >= timeEndTimeFrame) {
					timeEndXY[1] -= timeEndStep;
					if (timeEndXY[1] <= timeEndEndXY[1]) {
						timeEndXY[1] = timeEndEndXY[1];
						isGameEndMove = false;
						isGameEndDelay = true;
						gameEndDelayTime = 0;
					}
					timeEndTime = 0;
				}
			}

			// After about 101 ticks of delay, the mask starts shrinking towards the summary view.
			if (isGameEndDelay) {
				if (gameEndDelayTime++ >= gameEndDelayTimeEnd) {
					gameEndDelayTime = 0;
					isGameEndDelay = false;
					startMaskScaleSmall(toZongjieView);
				}
			}

		}

	}

	public void startOGMSpriteGHShowRule() {
		isOGMSpriteGHShow = true;
		OGMSpriteGHShowTime = 0;
	}

	/**
	 * Gold-item variant of the dark-scene spawn: every third tick, with no chance roll, the first
	 * dead entry is placed in a random empty seat other than 8, which stays reserved for the
	 * special gold character.
	 */
	public void OGMSpriteGHShowRule() {
		if (isOGMSpriteGHShow) {
			if (OGMSpriteGHShowTime++ >= OGMSpriteGHShowTimeFrame) {
				// 判断有没有拍死土坤以及有没有空的位置可以生土坤
				boolean isHaveDeadSpriteGH = false;
				for (int i = 0; i < 14; i++) {
					if (spriteGH[i].tuduState == Tomato.DEAD) {
						isHaveDeadSpriteGH = true;
						break;
					}

				}
				// 8号位置留给金土豆，不计入空位
				boolean isHaveEmptySeat = false;
				// Seat 8 does not count, since the seat loop below rejects it; the loop can end
				// only if some other seat is empty.
				for (int i = 0; i < tukenSeat.length; i++) {
					if (tukenSeat[i] == tukenSeatEmpty) {
						if (i != 8) {
							isHaveEmptySeat = true;
							break;
						}
					}
				}

				if (isHaveDeadSpriteGH && isHaveEmptySeat) {
					// 从空座位中随机挑选一个位置放附流程宝宝
					int seat = 0;
					boolean isFind = false;
					while (!isFind) {
						seat = Utils.getRandomIntNumber(0, 13);
						if (tukenSeat[seat] == tukenSeatEmpty) {
							if (seat != 8) {
								isFind = true;
							}
						}

					}
					// 选中座位中，找一个死的宝宝出来
					for (int i = 0; i < 14; i++) {
						if (spriteGH[i].tuduState == Tomato.DEAD) {
							spriteGH[i].setPlace(tuKenOutPlace[seat][0],
									tuKenOutPlace[seat][1], seat);
							tukenSeat[seat] = tukenSeatFull;// 标记座位已占用
							break;
						}
					}

				}
				OGMSpriteGHShowTime = 0;
			}
		}
	}

	/**
	 * Reads the chance for the current level; resumeData sets currentLevel to 1 before the scene
	 * init that calls this, so the index is 0 there.
	 */
	public void startSpriteGHShow() {
		isSpriteGHShow = true;
		spriteGHShowChance = GateData.NormalTuduShowChance[currentLevel - 1];
		spriteGHShowTime = 0;
	}

	/**
	 * Normal dark-scene spawn: every 31 ticks a roll against spriteGHShowChance, then the first
	 * dead entry is placed in any random empty seat, seat 8 included.
	 */
	public void spriteGHShowRule() {
		if (isSpriteGHShow) {
			if (spriteGHShowTime++ >= spriteGHShowTimeFrame) {
				int chance = Utils.getRandomIntNumber(1, 100);
				if (chance <= spriteGHShowChance) {
					// 判断有没有拍死土坤以及有没有空的位置可以生土坤
					boolean isHaveDeadSpriteGH = false;
					for (int i = 0; i < 14; i++) {
						if (spriteGH[i].tuduState == Tomato.DEAD) {
							isHaveDeadSpriteGH = true;
							break;
						}

					}
					boolean isHaveEmptySeat = false;
					for (int i = 0; i < tukenSeat.length; i++) {
						if (tukenSeat[i] == tukenSeatEmpty) {
							isHaveEmptySeat = true;
							break;
						}
					}

					if (isHaveDeadSpriteGH && isHaveEmptySeat) {
						// 从空座位中随机挑选一个位置放附流程宝宝
						int seat = 0;
						boolean isFind = false;
						while (!isFind) {
							seat = Utils.getRandomIntNumber(0, 13);
							if (tukenSeat[seat] == tukenSeatEmpty) {
								isFind = true;
							}

						}
						// 选中座位中，找一个死的宝宝出来
						for (int i = 0; i < 14; i++) {
							if (spriteGH[i].tuduState == Tomato.DEAD) {
								spriteGH[i].setPlace(tuKenOutPlace[seat][0],
										tuKenOutPlace[seat][1], seat);
								tukenSeat[seat] = tukenSeatFull;// 标记座位已占用
								break;
							}
						}

					}
				}

				spriteGHShowTime = 0;
			}

		}

	}

	// corpse
	public void corpseShowRule() {
		// Fires once each time the combo arrives at exactly 5: any other value arms the trigger,
		// and the matching tick turns the arm into a pending request.
		if (comboTaps != corpseShowByComboTaps) {
			isGetCorpsePorts = true;
		}
		if (isGetCorpsePorts) {
			if (comboTaps == corpseShowByComboTaps) {
				isShowCorpse = true;
				isGetCorpsePorts = false;
			}
		}
		// A pending request is retried every call until both a dead entry and an empty seat exist;
		// it is cleared only after a successful placement.
		if (isShowCorpse) {
			// 判断有没有拍死土坤以及有没有空的位置可以生土坤
			boolean isHaveDeadCorpse = false;
			for (int i = 0; i < 2; i++) {
				if (corpse[i].SpPlantState == SpPlant.DEAD) {
					isHaveDeadCorpse = true;
					break;
				}

			}
			boolean isHaveEmptySeat = false;
			for (int i = 0; i < tukenSeat.length; i++) {
				if (tukenSeat[i] == tukenSeatEmpty) {
					isHaveEmptySeat = true;
					break;
				}
			}
			if (isHaveDeadCorpse && isHaveEmptySeat) {
				// 从空座位中随机挑选一个位置放附流程宝宝
				int seat = 0;
				boolean isFind = false;
				while (!isFind) {
					seat = Utils.getRandomIntNumber(0, 13);
					if (tukenSeat[seat] == tukenSeatEmpty) {
						isFind = true;
					}

				}
				// 选中座位中，找一个死的宝宝出来
				for (int i = 0; i < 2; i++) {
					if (corpse[i].SpPlantState == SpPlant.DEAD) {
						corpse[i].setPlace(tuKenOutPlace[seat][0],
								tuKenOutPlace[seat][1], seat);
						tukenSeat[seat] = tukenSeatFull;// 标记座位已占用
						break;
					}
				}
				isShowCorpse = false;
			}

		}

	}

	// vampire
	public void vampireShowRule() {
		// Same one-shot trigger as corpseShowRule, at a combo of exactly 15.
		if (comboTaps != vampireShowByComboTaps) {
			isGetVampirePorts = true;
		}
		if (isGetVampirePorts) {
			if (comboTaps == vampireShowByComboTaps) {
				isShowVampire = true;
				isGetVampirePorts = false;
			}
		}
		if (isShowVampire) {
			// 判断有没有拍死土坤以及有没有空的位置可以生土坤
			boolean isHaveDeadVampire = false;
			for (int i = 0; i < 2; i++) {
				if (vampire[i].SpPlantState == SpPlant.DEAD) {
					isHaveDeadVampire = true;
					break;
				}

			}
			boolean isHaveEmptySeat = false;
			for (int i = 0; i < tukenSeat.length; i++) {
				if (tukenSeat[i] == tukenSeatEmpty) {
					isHaveEmptySeat = true;
					break;
				}
			}
			if (isHaveDeadVampire && isHaveEmptySeat) {
				// 从空座位中随机挑选一个位置放附流程宝宝
				int seat = 0;
				boolean isFind = false;
				while (!isFind) {
					seat = Utils.getRandomIntNumber(0, 13);
					if (tukenSeat[seat] == tukenSeatEmpty) {
						isFind = true;
					}

				}
				// 选中座位中，找一个死的宝宝出来
				for (int i = 0; i < 2; i++) {
					if (vampire[i].SpPlantState == SpPlant.DEAD) {
						vampire[i].setPlace(tuKenOutPlace[seat][0],
								tuKenOutPlace[seat][1], seat);
						tukenSeat[seat] = tukenSeatFull;// 标记座位已占用
						break;
					}
				}
				isShowVampire = false;
			}

		}

	}

	//木乃伊出图规则
	public void mummyShowRule() {
		// Arms on every combo that is not a multiple of 30 and fires on the next multiple, so a
		// request comes at 30, 60, 90 and so on; a combo of 0 never fires it.
		if(comboTaps>0&&comboTaps%mummyShowByComboTaps!=0){
			isGetMummyShowPort=true;
		}
		if(isGetMummyShowPort&&comboTaps%mummyShowByComboTaps==0){
			isShowMummy=true;
			isGetMummyShowPort=false;
		}
		// A pending request spawns only through the 26-tick roll below, and only while the combo
		// is at least 30; resumeData leaves it pending from the start.
		if(isShowMummy&&comboTaps>=mummyShowByComboTaps){
			if(mummyShowTime++>=mummyShowTimeFrame){
				//算概率
				int chance=Utils.getRandomIntNumber(1,100);
				if(chance<=mummyShowChance){
					//图是否全部挂掉，有空位，产生图
					boolean isHaveDeadMummy=false;
					for(int i=0;i<14;i++){
						if(mummy[i].SpPlantState==SpPlant.DEAD){
							isHaveDeadMummy=true;
							break;
						}
					}
					boolean isHaveEmptySeat=false;
					for(int i=0;i<tukenSeat.length;i++){
						if(tukenSeat[i]==tukenSeatEmpty){
							isHaveEmptySeat=true;
							break;
						}
					}
					if(isHaveDeadMummy&&isHaveEmptySeat){
						//首先核对出图
						int seat=0;
						boolean isFind=false;
						while(!isFind){
							seat=Utils.getRandomIntNumber(0, 13);
							if(tukenSeat[seat]==tukenSeatEmpty){
								isFind=true;
							}
						}
						//首先取出不是活的图
						for(int i=0;i<14;i++){
							if(mummy[i].SpPlantState==SpPlant.DEAD){
								mummy[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
								tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
								// The request is cleared only when a mummy is actually placed, so
								// a failed roll or a full board keeps it pending.
								isShowMummy=false;
								break;
							}
						}
					}
				}
				mummyShowTime=0;
			}
		}
	}
	
	public void startOGMPrinceTuduShowRule() {
		isOGMPrinceTuduShow=true;
		OGMPrinceTuduShowTime=0;
	}
	
	/**
	 * Gold-item variant of the garden spawn: every third tick, with no roll, the first dead entry
	 * is placed in a random empty seat other than 8.
	 */
	public void OGMPrinceTuduShowRule() {
		if(isOGMPrinceTuduShow){
			if(OGMPrinceTuduShowTime++>=OGMPrinceTuduShowTimeFrame){
				boolean isHaveDeadPrince=false;
				for(int i=0;i<14;i++){
					if(Prince[i].tuduState==Tomato.DEAD){
						isHaveDeadPrince=true;
						break;
					}
				}
				//只看第一个空位，8号插槽不出图
				boolean isHaveEmptySeat=false;
				// Only the first empty seat is inspected; if it is seat 8 the check fails and
				// nothing spawns this time, even when a later seat is empty.
				for(int i=0;i<tukenSeat.length;i++){
					if(tukenSeat[i]==tukenSeatEmpty){
						if(i!=8){
							isHaveEmptySeat=true;
						}
						break;
					}
				}
				
				if(isHaveDeadPrince&&isHaveEmptySeat){
					//首先核对出图
					int seat=0;
					boolean isFind=false;
					while(!isFind){
						seat=Utils.getRandomIntNumber(0, 13);
						// This loop ends because the check above found an empty seat other than 8.
						if(tukenSeat[seat]==tukenSeatEmpty&&seat!=8){
							isFind=true;
						}
					}
					for(int i=0;i<14;i++){
						if(Prince[i].tuduState==Tomato.DEAD){
							Prince[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
							tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
							break;
						}
					}
				}
				OGMPrinceTuduShowTime=0;
			}
		}
	}
	
	public void startPrinceShow() {
		isPrinceShow=true;
		princeShowChance=GateData.NormalTuduShowChance[currentLevel-1];
		princeShowTime=0;
	}
	
	/**
	 * Normal garden spawn: every 31 ticks a roll against princeShowChance, then placement in any
	 * random empty seat.
	 */
	public void princeShowRule() {
		if(isPrinceShow){
			if(princeShowTime++>=princeShowTimeFrame){
				//算概率,先粗略算概率
				int chance=Utils.getRandomIntNumber(1,100);
				if(chance<=princeShowChance){
					//图是否全部挂掉，有空位，产生图
					boolean isHaveDeadPrince=false;
					for(int i=0;i<14;i++){
						if(Prince[i].tuduState==Tomato.DEAD){
							isHaveDeadPrince=true;
							break;
						}
					}
					boolean isHaveEmptySeat=false;
					for(int i=0;i<tukenSeat.length;i++){
						if(tukenSeat[i]==tukenSeatEmpty){
							isHaveEmptySeat=true;
							break;
						}
					}
					if(isHaveDeadPrince&&isHaveEmptySeat){
						//首先核对出图
						int seat=0;
						boolean isFind=false;
						while(!isFind){
							seat=Utils.getRandomIntNumber(0, 13);
							if(tukenSeat[seat]==tukenSeatEmpty){
								isFind=true;
							}
						}
						for(int i=0;i<14;i++){
							if(Prince[i].tuduState==Tomato.DEAD){
								Prince[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
								tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
								break;
							}
						}
					}
				}
				princeShowTime=0;
			}
		}
	}
	
	public void nobleShowRule() {
		// One-shot trigger at a combo of exactly 5, as in corpseShowRule; the request stays
		// pending until a placement succeeds.
		if(comboTaps!=nobleShowByComboTaps){
			isGetNoblePorts=true;
		}
		if(isGetNoblePorts&&comboTaps==nobleShowByComboTaps){
			isShowNoblePlant=true;
			isGetNoblePorts=false;
		}
		if(isShowNoblePlant){
				boolean isHaveDeadNoble=false;//图是否全部挂掉
				for(int i=0;i<2;i++){
					if(noble[i].SpPlantState==SpPlant.DEAD){
						isHaveDeadNoble=true;
						break;
					}
				}
				boolean isHaveEmptySeat=false;//是否有空位
				for(int i=0;i<tukenSeat.length;i++){
					if(tukenSeat[i]==tukenSeatEmpty){
						isHaveEmptySeat=true;
						break;
					}
				}
				if(isHaveDeadNoble&&isHaveEmptySeat){
					int seat=0;
					boolean isFind=false;
					while(!isFind){
						seat=Utils.getRandomIntNumber(0, 13);
						if(tukenSeat[seat]==tukenSeatEmpty){
							isFind=true;
						}
					}
					for(int i=0;i<2;i++){
						if(noble[i].SpPlantState==SpPlant.DEAD){
							noble[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
							tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
							isShowNoblePlant=false;
							break;
						}
					}
				}
			}
	}
	
	/**
	 * One-shot trigger at a combo of exactly 15, with the same pending-request handling as
	 * nobleShowRule.
	 */
	public void captionShowRule() {
		if(comboTaps!=captionShowByComboTaps){
			isGetCaptionPorts=true;
		}
		if(isGetCaptionPorts&&comboTaps==captionShowByComboTaps){
			isShowCaption=true;
			isGetCaptionPorts=false;
		}
		if(isShowCaption){
				boolean isHaveDeadCaption=false;//图是否全部挂掉
				for(int i=0;i<2;i++){
					if(caption[i].SpPlantState==SpPlant.DEAD){
						isHaveDeadCaption=true;
						break;
					}
				}
				boolean isHaveEmptySeat=false;//是否有空位
				for(int i=0;i<tukenSeat.length;i++){
					if(tukenSeat[i]==tukenSeatEmpty){
						isHaveEmptySeat=true;
						break;
					}
				}
				if(isHaveDeadCaption&&isHaveEmptySeat){
					int seat=0;
					boolean isFind=false;
					while(!isFind){
						seat=Utils.getRandomIntNumber(0, 13);
						if(tukenSeat[seat]==tukenSeatEmpty){
							isFind=true;
						}
					}
					for(int i=0;i<2;i++){
						if(caption[i].SpPlantState==SpPlant.DEAD){
							caption[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
							tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
							isShowCaption=false;
							break;
						}
					}
				}
			}
	}
	
	public void astronautShowRule() {
		// Fires at each multiple of 30 after a non-multiple has armed it; as with the mummy rule,
		// spawning then waits for a 26-tick roll while the combo is at least 30.
		if(comboTaps>0){
			if(comboTaps%astronautShowByComboTaps!=0){
				isGetShowAstronautPort=true;
			}
			if(isGetShowAstronautPort&&comboTaps%astronautShowByComboTaps==0){
				isShowAstronaut=true;
				isGetShowAstronautPort=false;
			}
		}

		if(isShowAstronaut&&comboTaps>=astronautShowByComboTaps){
			if(astronautShowTime++>=astronautShowTimeFrame){
				//算概率
				int chance=Utils.getRandomIntNumber(1,100);
				if(chance<=astronautShowChance){
					//图是否全部挂掉，有空位，产生图
					boolean isHaveDeadastronaut=false;
					for(int i=0;i<14;i++){
						if(astronaut[i].SpPlantState==SpPlant.DEAD){
							isHaveDeadastronaut=true;
							break;
						}
					}
					boolean isHaveEmptySeat=false;
					for(int i=0;i<tukenSeat.length;i++){
						if(tukenSeat[i]==tukenSeatEmpty){
							isHaveEmptySeat=true;
							break;
						}
					}
					if(isHaveDeadastronaut&&isHaveEmptySeat){
						//首先核对出图
						int seat=0;
						boolean isFind=false;
						while(!isFind){
							seat=Utils.getRandomIntNumber(0, 13);
							if(tukenSeat[seat]==tukenSeatEmpty){
								isFind=true;
							}
						}
						//首先取出不是活的图
						for(int i=0;i<14;i++){
							if(astronaut[i].SpPlantState==SpPlant.DEAD){
								astronaut[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
								tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
								isShowAstronaut=false;
								break;
							}
						}
					}
				}
				astronautShowTime=0;
			}
		}
	}
	
	/**
	 * Frees one seat so any spawn rule can pick it again; static so callers need no instance.
	 */
	public static void releasePlace(int seat) {
		tukenSeat[seat]=tukenSeatEmpty;
	}

	public void cloudDeal() {
		// Each cloud moves every fifth tick, cloud 1 by 2 pixels and cloud 2 by 1; on reaching its
		// end x it jumps back to its start x off the left side of the screen.
		if(cloud_1Time++>=cloud_1TimeFrame){
			cloud_1Time=0;
			cloud_1XY[0]+=cloud_1Step;
			if(cloud_1XY[0]>=cloud_1EndXY[0]){
				cloud_1XY[0]=cloud_1StartXY[0];
			}
		}
		if(cloud_2Time++>=cloud_2TimeFrame){
			cloud_2Time=0;
			cloud_2XY[0]+=cloud_2Step;
			if(cloud_2XY[0]>=cloud_2EndXY[0]){
				cloud_2XY[0]=cloud_2StartXY[0];
			}
		}
	}

	public static void startOnlyTimePause() {
		isOnlyTimePause=true;
	}
	
	public static void stopOnlyTimePause() {
		isOnlyTimePause=false;
	}

	/**
	 * Only sets flags; progressDeal creates the timer on its next call because firLoadProgress is
	 * true.
	 */
	public void startProgress() {
		isProgress=true;	
		firLoadProgress=true;
		isProgressFinish=false;
		progressTimeStep = 0;
	}

	/**
	 * Owns the 10 ms progress timer: creates it once per round, and when closing the timeout pack
	 * sets isProgressFinish, cancels it and starts the end of the round.
	 */
	public void progressDeal() {
		if(isProgress){
			if(firLoadProgress){
				firLoadProgress=false;
				timer = new Timer();
				// The task runs on the Timer thread, not in deal, so the static fields it changes
				// can change between any two lines of deal or draw.
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// Time advances only during play and while no pause of any kind is active,
						// whether general, bomb, level clear-out or time item.
						if(isPlay&&!isPause&&!isBoomPause&&!isPauseTimeGo&&!isOnlyTimePause){
							progressTimeStep += 10;
							// Every 100 ticks of 10 ms one second is removed; since the step
							// starts at 0 and grows by 10, the test hits each multiple of 1000
							// exactly once.
							if (progressTimeStep%1000 == 0) {//每1秒减一
								gameTime-=1;
								if (gameTime==10) {//游戏剩余10秒时
									// The flag lets the warning sound start only once per arrival
									// at ten seconds.
									if (isTimeWarn) {
										MusicPool.playMusic(MusicPool.timeWarnMusic_ID_1);//播放倒计时提示音
										isTimeWarn = false;
									}
								}else if(gameTime>10){
									if(MusicPool.timeWarnMuscic_1!=null&&MusicPool.timeWarnMuscic_1.isPlaying()){
										MusicPool.timeWarnMuscic_1.stop();
										MusicPool.timeWarnMuscic_1.release();
										MusicPool.timeWarnMuscic_1=null;
										isTimeWarn=true;
									}
								}
							}
							// Flips the player icon frame every 400 ms of play.
							if(progressTimeStep%400==0){
								switch (proIconIndex) {
								case 0:
									proIconIndex=1;
									break;
								case 1:
									proIconIndex=0;
									break;
								}
							}
							// On timeout the timeout pack opens and play pauses; because isPause
							// is now set, this block cannot run again until the pack is closed or
							// bought.
							if(gameTime<=0){
								System.out.println("==========GameOve time==========");
								packType=4;
								isPause=true;
							}
						}
					}
				}, 10, 10);
			}
			
			if(isProgressFinish){
				isPlay=false;
				// The timer is cancelled and dropped here, so a later round's startProgress builds
				// a new one.
				timer.cancel();
				timer = null;
				isProgressFinish=false;
				isProgress=false;
				startGameEnd();
			}
		}
	}
	
	public void startGameEnd() {
		// Stops the character worker's loop before the end animation starts.
		npcDealThread.setIsTvLoop(false);
		isGameEnd=true;
		isGameEndMove=true;
		// Releases the scene music, then the warning and item sounds, and sets each to null so
		// later null checks skip them; the timeout sound plays last.
		switch(currentScence){
		case 1:
			if(MusicPool.magicalforestMusic_1!=null){
				MusicPool.magicalforestMusic_1.stop();
				MusicPool.magicalforestMusic_1.release();
				MusicPool.magicalforestMusic_1=null;
			}
			break;
		case 2:
			if(MusicPool.kingdomgardenMusic_1!=null){
				MusicPool.kingdomgardenMusic_1.stop();
				MusicPool.kingdomgardenMusic_1.release();
				MusicPool.kingdomgardenMusic_1=null;
			}
			break;
		case 3:
			if(MusicPool.moonlightcemeteryMusic_1!=null){
				MusicPool.moonlightcemeteryMusic_1.stop();
				MusicPool.moonlightcemeteryMusic_1.release();
				MusicPool.moonlightcemeteryMusic_1=null;
			}
			break;
		}
		if(MusicPool.timeWarnMuscic_1!=null){
			MusicPool.timeWarnMuscic_1.stop();
			MusicPool.timeWarnMuscic_1.release();
			MusicPool.timeWarnMuscic_1=null;
		}
		if(MusicPool.usePropMusic_1!=null){
			MusicPool.usePropMusic_1.stop();
			MusicPool.usePropMusic_1.release();
			MusicPool.usePropMusic_1=null;
		}
		MusicPool.playMusic(MusicPool.timeOutMusic_ID_1);
	}
	public void timeTuduShowRule() {
		// Fires at each multiple of timeTuduShowByComboTaps (10) after a non-multiple arms it, for
		// example at 10, 20 and 30; a combo of 0 is ignored.
		if(comboTaps>0){
			if(comboTaps%timeTuduShowByComboTaps!=0){
				isgetTimetuduPort=true;
			}
			if(isgetTimetuduPort&&comboTaps%timeTuduShowByComboTaps==0){
				isShowTimetudu=true;
				isgetTimetuduPort=false;
			}
		}
		// The time character has no timer or roll: a pending request spawns as soon as a dead
		// entry and an empty seat exist.
		if(isShowTimetudu){	
			boolean isHaveDeadtimeTudu=false;
			for(int i=0;i<2;i++){
				if(timeTudu[i].SpPlantState==SpPlant.DEAD){
					isHaveDeadtimeTudu=true;
					break;
				}
			}
			boolean isHaveEmptySeat=false;
			for(int i=0;i<tukenSeat.length;i++){
				if(tukenSeat[i]==tukenSeatEmpty){
					isHaveEmptySeat=true;
					break;
				}
			}
			if(isHaveDeadtimeTudu&&isHaveEmptySeat){
				//首先核对出图
				int seat=0;
				boolean isFind=false;
				while(!isFind){
					seat=Utils.getRandomIntNumber(0, 13);
					if(tukenSeat[seat]==tukenSeatEmpty){
						isFind=true;
					}
				}
				for(int i=0;i<2;i++){
					if(timeTudu[i].SpPlantState==SpPlant.DEAD){
						timeTudu[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
						tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
						isShowTimetudu=false;
						break;
					}
				}
			}
		}
	}
	
	public void goldTuduShowRule() {
		// Only runs while normal gold spawns are on; resumeData turns them on.
		if(isNormalGoldTudu){
			if(comboTaps>0){
				// The divisor changes on each trigger. With it at 7, combo 7 fires and the divisor
				// grows by 7 to 20, say to 19; combo 8 then re-arms, and the next request comes at
				// combo 19.
				if(comboTaps%goldTuduShowByComboTaps!=0){
					isgetgoldTuduPort=true;
				}
				if(isgetgoldTuduPort&&comboTaps%goldTuduShowByComboTaps==0){
					isShowgoldTudu=true;
					isgetgoldTuduPort=false;
					goldTuduShowByComboTaps+=Utils.getRandomIntNumber(goldTuduShowByMinComboTaps, goldTuduShowByMaxComboTaps);
				}
			}
			// Placement takes the first dead entry and a random empty seat, with no roll.
			if(isShowgoldTudu){	
				boolean isHaveDeadgoldTudu=false;
				for(int i=0;i<2;i++){
					if(goldTudu[i].SpPlantState==SpPlant.DEAD){
						isHaveDeadgoldTudu=true;
						break;
					}
				}
				boolean isHaveEmptySeat=false;
				for(int i=0;i<tukenSeat.length;i++){
					if(tukenSeat[i]==tukenSeatEmpty){
						isHaveEmptySeat=true;
						break;
					}
				}
				if(isHaveDeadgoldTudu&&isHaveEmptySeat){
					int seat=0;
					boolean isFind=false;
					while(!isFind){
						seat=Utils.getRandomIntNumber(0, 13);
						if(tukenSeat[seat]==tukenSeatEmpty){
							isFind=true;
						}
					}
					
					for(int i=0;i<goldTudu.length;i++){
						if(goldTudu[i].SpPlantState==SpPlant.DEAD){
							goldTudu[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
							tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
							isShowgoldTudu=false;
							break;
						}
					}
				}
			}
		}
	}
	
	public void babyTuduShowRule() {
		// Arms while smallTudu differs from the target and fires when it equals it; the target
		// rises by 15 after each spawn, so a spawn at 8 moves the next trigger to 23.
		if(smallTudu!=babyTuduShowNum){
			isGetBabyTuduPort=true;
		}
		if(isGetBabyTuduPort&&smallTudu==babyTuduShowNum){
				isShowBabyTudu=true;
				isGetBabyTuduPort=false;
		}
		if(isShowBabyTudu){	
			boolean isHaveDeadbabyTudu=false;//图是否全部挂掉
			for(int i=0;i<2;i++){
				if(babyTudu[i].SpPlantState==SpPlant.DEAD){
					isHaveDeadbabyTudu=true;
					break;
				}
			}
			boolean isHaveEmptySeat=false;//是否有空位
			for(int i=0;i<tukenSeat.length;i++){
				if(tukenSeat[i]==tukenSeatEmpty){
					isHaveEmptySeat=true;
					break;
				}
			}
			if(isHaveDeadbabyTudu&&isHaveEmptySeat){
				int seat=0;
				boolean isFind=false;
				while(!isFind){
					seat=Utils.getRandomIntNumber(0, 13);
					if(tukenSeat[seat]==tukenSeatEmpty){
						isFind=true;
					}
				}
				
				for(int i=0;i<babyTudu.length;i++){
					if(babyTudu[i].SpPlantState==SpPlant.DEAD){
						babyTudu[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
						// The target moves only on a real placement, so a request that waits keeps
						// its target unchanged.
						babyTuduShowNum+=babyTuduNextGoOnTaps;
						tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
						isShowBabyTudu=false;
						break;
					}
				}
			}
		}
	}

	/**
	 * @info:小熊猫的出现规则
	 * */
	public void SmallPandaShowRule() {
		// The target is the constant SmallPandaGoOnTaps (15), so this fires each time smallTudu
		// arrives at 15 and never at any other value.
		if(smallTudu != SmallPandaGoOnTaps){
			isGetSmallPandaPort = true;
		}
		if (isGetSmallPandaPort && smallTudu == SmallPandaGoOnTaps) {
			// 获得了条件，开始出现
			isShowSmallPanda = true;
			isGetSmallPandaPort = false;
		}
		if (isShowSmallPanda) {
			boolean isHaveDeadSmallPanda = false;
			for (int i = 0; i < 2; i++) {
				if (SmallPanda[i].SpPlantState == SpPlant.DEAD) {
					isHaveDeadSmallPanda = true;
					break;
				}
			}
			boolean isHaveEmptySeat = false;
			for (int i = 0; i < tukenSeat.length; i++) {
				if (tukenSeat[i] == tukenSeatEmpty) {
					isHaveEmptySeat = true;
					break;
				}
			}
			if (isHaveDeadSmallPanda && isHaveEmptySeat) { // 有死物且有空位
				int seat = 0;
				boolean isFind = false;
				while (isFind == false) {
					seat = Utils.getRandomIntNumber(0, 13);
					if (tukenSeat[seat] == tukenSeatEmpty) {
						isFind = true;
					}
				}
				for (int i = 0; i < SmallPanda.length; i++) {
					if (SmallPanda[i].SpPlantState == SpPlant.DEAD) { // 出来熊猫
						SmallPanda[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
						tukenSeat[seat] = tukenSeatFull;
						isShowSmallPanda = false;
						break;
					}
				}
			}
		}
	}

	/**
	 * @info:妲己的出现规则
	 * */
	public void oldWitchShowRule() {
		// Same moving-target scheme as babyTuduShowRule but on oldTudu: triggers at 8, then 23, 38
		// and so on after each placement.
		if (oldTudu != oldWitchShowNumS) {
			isGetOldWitchPort = true;
		}
		if (isGetOldWitchPort && oldTudu == oldWitchShowNumS) {
			// 获得了条件，开始出现
			isShowOldWitch = true;
			isGetOldWitchPort = false;
		}
		if (isShowOldWitch) {
			boolean isHaveDeadOldWitch = false;
			for (int i = 0; i < 2; i++) {
				if (oldWitch[i].SpPlantState == SpPlant.DEAD) {
					isHaveDeadOldWitch = true;
					break;
				}
			}
			boolean isHaveEmptySeat = false;
			for (int i = 0; i < tukenSeat.length; i++) {
				if (tukenSeat[i] == tukenSeatEmpty) {
					isHaveEmptySeat = true;
					break;
				}
			}
			if (isHaveDeadOldWitch && isHaveEmptySeat) { // 有死物且有空位
				int seat = 0;
				boolean isFind = false;
				while (isFind == false) {
					seat = Utils.getRandomIntNumber(0, 13);
					if (tukenSeat[seat] == tukenSeatEmpty) {
						isFind = true;
					}
				}
				for (int i = 0; i < oldWitch.length; i++) {
					if (oldWitch[i].SpPlantState == SpPlant.DEAD) { // 出来妲己
						oldWitch[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
						oldWitchShowNumS += oldWitchNextGoOnTapS;
						tukenSeat[seat] = tukenSeatFull;
						isShowOldWitch = false;
						break;
					}
				}
			}
		}
	}

	/**
	 * @info:嫦娥的出现规则
	 * */
	public void oldFairyShowRule() {
		// Fixed target of 15 on oldTudu, firing each time the counter arrives at that value.
		if (oldTudu != oldFairyGoOnTaps) {
			isGetoldFairyPort = true;
		}
		if (isGetoldFairyPort && oldTudu == oldFairyGoOnTaps) {
			// 获得了条件，开始出现
			isShowoldFairy = true;
			isGetoldFairyPort = false;
		}
		if (isShowoldFairy) {
			boolean isHaveDeadOldFairy = false;
			for (int i = 0; i < 2; i++) {
				if (oldFairy[i].SpPlantState == SpPlant.DEAD) {
					isHaveDeadOldFairy = true;
					break;
				}
			}
			boolean isHaveEmptySeat = false;
			for (int i = 0; i < tukenSeat.length; i++) {
				if (tukenSeat[i] == tukenSeatEmpty) {
					isHaveEmptySeat = true;
					break;
				}
			}
			if (isHaveDeadOldFairy && isHaveEmptySeat) { // 有死物且有空位
				int seat = 0;
				boolean isFind = false;
				while (isFind == false) {
					seat = Utils.getRandomIntNumber(0, 13);
					if (tukenSeat[seat] == tukenSeatEmpty) {
						isFind = true;
					}
				}
				for (int i = 0; i < oldFairy.length; i++) {
					if (oldFairy[i].SpPlantState == SpPlant.DEAD) { // 出来嫦娥
						oldFairy[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
						tukenSeat[seat] = tukenSeatFull;
						isShowoldFairy = false;
						break;
					}
				}
			}
		}
	}

	/**
	 * @info:开启本关限定的普土公出现
	 * */
	public void startOGMNormalTuduShowRule() {
		isOGMNormalTuduShow = true;
		OGMNormalTuduShowTime = 0;
	}

	/**
	 * @info:普通土公的规则
	 * */
	public void OGMNormalTuduShowRule() {
		// Gold-item variant of the forest spawn: every third tick, with no roll, the first dead
		// entry goes to a random empty seat other than 8.
		if (isOGMNormalTuduShow == true) {
			if (OGMNormalTuduShowTime++ >= OGMNormalTuduShowTimeFrame) {
				boolean isHaveDeadTomato = false;
				for (int i = 0; i < 14; i++) {
					if (tomato[i].tuduState == Tomato.DEAD) {
						isHaveDeadTomato = true;
						break;
					}
				}
				boolean isHaveEmptySeat = false;
				for (int i = 0; i < tukenSeat.length; i++) {
					if (tukenSeat[i] == tukenSeatEmpty) {
						// Seat 8 is passed over rather than ending the search, so any other empty
						// seat lets the spawn go ahead.
						if(i == 8){ // 表示中间
							continue;
						}
						isHaveEmptySeat = true;
						break;
					}
				}
				if (isHaveDeadTomato && isHaveEmptySeat) { // 有死物且有空位
					int seat = 0;
					boolean isFind = false;
					while (isFind == false) {
						seat = Utils.getRandomIntNumber(0, 13);
						if (tukenSeat[seat] == tukenSeatEmpty && seat != 8) { // 不能是中间
							isFind = true;
						}
					}
					for (int i = 0; i < 14; i++) {
						if (tomato[i].tuduState == Tomato.DEAD) { // 出来普土公
							tomato[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
							tukenSeat[seat] = tukenSeatFull;
							break;
						}
					}
				}
				OGMNormalTuduShowTime = 0;
			}
		}
	}
	
	/**
	 * @info:开启普土公的出现
	 * */
	public void startNormalTuduShow() {
		// The chance comes from GateData for the current level; enterNextLevel refreshes it at
		// each level.
		isTomatoShow = true;
		tomatoShowChance = GateData.NormalTuduShowChance[currentLevel - 1];
		timeShowTime = 0;
	}
	
	/**
	 * @info:普土公的刷新时间，逻辑
	 * */
	public void normalTuduShowRule() {
		if (isTomatoShow == true) {
			// Every 31 ticks a roll against tomatoShowChance; on a pass, the first dead entry goes
			// to any random empty seat.
			if (timeShowTime++ >= timeShowTimeFrame) {
				int chance = Utils.getRandomIntNumber(1, 100);
				if (chance <= tomatoShowChance) {
					// 开始出现
					boolean isHaveDeadTomato = false;
					for (int i = 0; i < 14; i++) {
						if (tomato[i].tuduState == Tomato.DEAD) {
							isHaveDeadTomato = true;
							break;
						}
					}
					boolean isHaveEmptySeat = false;
					for (int i = 0; i < tukenSeat.length; i++) {
						if (tukenSeat[i] == tukenSeatEmpty) {
							isHaveEmptySeat = true;
							break;
						}
					}
					if (isHaveDeadTomato && isHaveEmptySeat) { // 有死物且有空位
						int seat = 0;
						boolean isFind = false;
						while (isFind == false) {
							seat = Utils.getRandomIntNumber(0, 13);
							if (tukenSeat[seat] == tukenSeatEmpty) {
								isFind = true;
							}
						}
						for (int i = 0; i < 14; i++) {
							if (tomato[i].tuduState == Tomato.DEAD) { // 出来普土公
								tomato[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
								tukenSeat[seat] = tukenSeatFull;
								break;
							}
						}
					}
				}
				timeShowTime = 0;
			}
		}
	}
	
	/**
	 * @info:小树精的出现规则
	 * */
	public void spriteShowRule() {
		// One-shot trigger at a combo of exactly 5, kept pending until a dead entry and an empty
		// seat are both available.
		if (comboTaps != spriteShowByComboTaps) {
			isGetPorts = true;
		}
		if (isGetPorts && comboTaps == spriteShowByComboTaps) {
			// 获得了条件，开始出现
			isShowSpirtPlant = true;
			isGetPorts = false;
		}
		
		if(isShowSpirtPlant){
			boolean isHaveDeadSpirt = false;
			for(int i = 0; i < 2; i++){
				if(spriteplant[i].SpPlantState == SpPlant.DEAD){
					isHaveDeadSpirt = true;
					break;
				}
			}
			boolean isHaveEmptySeat = false;
			for(int i = 0; i < tukenSeat.length; i++){
				if(tukenSeat[i] == tukenSeatEmpty){
					isHaveEmptySeat = true;
					break;
				}
			}
			if(isHaveDeadSpirt && isHaveEmptySeat){		// 有死物且有空位
				int seat = 0;
				boolean isFind = false;
				while(isFind == false){
					seat = Utils.getRandomIntNumber(0, 13);
					if(tukenSeat[seat] == tukenSeatEmpty){
						isFind = true;
					}
				}
				for(int i = 0; i < 2; i++){
					if(spriteplant[i].SpPlantState == SpPlant.DEAD){ // 出精灵树
						spriteplant[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
						tukenSeat[seat] = tukenSeatFull;
						isShowSpirtPlant = false;
						break;
					}
				}
			}
		}
	}

	/**
	 * @info:仙女的规则
	 * */
	public void unicornShowRule() {
		// One-shot trigger at a combo of exactly 15, with the same pending handling as
		// spriteShowRule.
		if (comboTaps != unicornShowByComboTaps) {
			isGetUnicornPorts = true;
		}
		if (isGetUnicornPorts && comboTaps == unicornShowByComboTaps) {
			// 获得了条件，开始出现
			isShowUnicornPlant = true;
			isGetUnicornPorts = false;
		}
		
		if(isShowUnicornPlant){
			boolean isHaveDeadUnicorn = false;
			for(int i = 0; i < 2; i++){
				if(unicorn[i].SpPlantState == SpPlant.DEAD){
					isHaveDeadUnicorn = true;
					break;
				}
			}
			boolean isHaveEmptySeat = false;
			for(int i = 0; i < tukenSeat.length; i++){
				if(tukenSeat[i] == tukenSeatEmpty){
					isHaveEmptySeat = true;
					break;
				}
			}
			if(isHaveDeadUnicorn && isHaveEmptySeat){		// 有死物且有空位
				int seat = 0;
				boolean isFind = false;
				while(isFind == false){
					seat = Utils.getRandomIntNumber(0, 13);
					if(tukenSeat[seat] == tukenSeatEmpty){
						isFind = true;
					}
				}
				for(int i = 0; i < 2; i++){
					if(unicorn[i].SpPlantState == SpPlant.DEAD){ // 仙女出现
						unicorn[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
						tukenSeat[seat] = tukenSeatFull;
						isShowUnicornPlant = false;
						break;
					}
				}
			}
		}
	}

	/**
	 * @info:普土公花的出现规则
	 * */
	public void flowerShowRule() {
		// Fires at each multiple of 30 after a non-multiple arms it; initMagicalforest leaves a
		// request pending from the start.
		if (comboTaps > 0) {
			if (comboTaps % flowerShowByComboTaps != 0) {
				isGetShowFlowerPort = true;
			}
			if (isGetShowFlowerPort && comboTaps % flowerShowByComboTaps == 0) {
				isGetShowFlowerPort = false;
				isShowFlower = true;
			}
		}
		// A pending request spawns only through the 26-tick roll, and only while the combo is at
		// least 30.
		if(isShowFlower && comboTaps >= flowerShowByComboTaps){
			if(flowerShowTime++ >= flowerShowTimeFrame){
				int chance = Utils.getRandomIntNumber(1, 100);
				if(chance <= flowerShowChance){
					// 开始出现
					boolean isHaveDeadFlower = false;
					for(int i = 0; i < 14; i++){
						if(flower[i].SpPlantState == SpPlant.DEAD){
							isHaveDeadFlower = true;
							break;
						}
					}
					boolean isHaveEmptySeat = false;
					for(int i = 0; i < tukenSeat.length; i++){
						if(tukenSeat[i] == tukenSeatEmpty){
							isHaveEmptySeat = true;
							break;
						}
					}
					if(isHaveDeadFlower && isHaveEmptySeat){		// 有死物且有空位
						int seat = 0;
						boolean isFind = false;
						while(isFind == false){
							seat = Utils.getRandomIntNumber(0, 13);
							if(tukenSeat[seat] == tukenSeatEmpty){
								isFind = true;
							}
						}
						for(int i = 0; i < 14; i++){
							if(flower[i].SpPlantState == SpPlant.DEAD){ // 土肯花出现
								flower[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
								tukenSeat[seat] = tukenSeatFull;
								isShowFlower = false;
								break;
							}
						}
					}
				}
				flowerShowTime = 0;
			}
		}
		
	}

	/**
	 * @info:土肯第一层的绘制工作
	 * @param from:开始土肯编号
	 * @param to:结束土肯编号
	 * @param type:绘制类型
	 * */
	public void tukenDraw_1(Canvas canvas, int from, int to, int type) {
		// Draws the back layer of holes from through to inclusive; type 1 uses the small hole
		// picture and type 2 the big one, and other types draw nothing.
		switch (type) {
		case 1:
			// 绘制小土肯
			for (int i = from; i <= to; i++) {
				canvas.drawBitmap(ddu.tiaoZhanRes.newSmalltuken[0],
						tukenSite[i][0][0], tukenSite[i][0][1], ddu.paint);
			}
			break;
		case 2:
			// 绘制大土肯
			for (int i = from; i <= to; i++) {
				canvas.drawBitmap(ddu.tiaoZhanRes.newBigTuken[0],
						tukenSite[i][0][0], tukenSite[i][0][1], ddu.paint);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * @info:土肯第二层的绘制工作
	 * @param from:开始土肯编号
	 * @param to:结束土肯编号
	 * @param type:绘制类型
	 * */
	public void tukenDraw_2(Canvas canvas, int from, int to, int type) {
		// Draws the front layer with the same range and type rules, so it covers the lower part of
		// a character drawn between the two layers.
		switch (type) {
		case 1:
			// 绘制小土肯
			for (int i = from; i <= to; i++) {
				canvas.drawBitmap(ddu.tiaoZhanRes.newSmalltuken[1],
						tukenSite[i][1][0], tukenSite[i][1][1], ddu.paint);
			}
			break;
		case 2:
			// 绘制大土肯
			for (int i = from; i <= to; i++) {
				canvas.drawBitmap(ddu.tiaoZhanRes.newBigTuken[1],
						tukenSite[i][1][0], tukenSite[i][1][1], ddu.paint);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * @info:倒计时开始效果
	 * */
	public void startDjsEffect() {
		// Restarts the zoom at 14, the same value as scaleMaxData; djsEffectDeal shrinks it back
		// to 1.
		isDjsEffect = true;
		isDjsScaleSmall = true;
		currentDjsScale = 14f;
		djsScaleTime = 0;
	}
	
	/**
	 * @info:重开游戏工作
	 * */
	public void restartGame() {
		// Tears down the current view and hands control to the load view's growing mask.
		ddu.destroyView();
		ddu.loadView.startMaskScaleBig(1);
		DoDealAndUi.GAME_STATE = Contracts.GAME_LOAD;
	}
	
	/**
	 * @info:出现总结view
	 * */
	public void goZongjieView(){
		// The arrays are cloned, so the summary view keeps its own copies and later changes to
		// npcOutCount do not reach them.
		Zongjie_View.outNpcNumCount = npcOutCount.clone();
		Zongjie_View.outNpcNumNoChange = npcOutCount.clone();
		Zongjie_View.lianjiGrade = lianjiGrade;
		ddu.destroyView();
		ddu.zongjie_Res = new Zongjie_Res(ddu);
		ddu.zongjieView = new Zongjie_View(ddu);
		
		// 历史记录获取工作
		int historyMaxComboTaps = DataBase.getInt(ddu.act, TujianData.personRecord[1]);
		// Saves the combo as the personal record only when it beats the stored value.
		if(comboTaps > historyMaxComboTaps){
			DataBase.saveInt(ddu.act, TujianData.personRecord[1], comboTaps);
		}
		
		
		DoDealAndUi.GAME_STATE = Contracts.GAME_ZONJI;
		ddu.zongjieView.startMyMaskScaleBig();
	}
	
	/**
	 * @info:重生一定的水珠数量
	 * */
	public void startReLiveSomeVapour(float CTX, float CTY) {
		// Forwards to the vapour manager with the centre point given.
		vapourManager.reLiveSomeVapour(CTX, CTY);
	}

	/**
	 * @info:开始倒计时
	 * */
	public void startDjs() {
		
		// Stops play for the countdown; djsIndex starts at -1 so the timer's first increment gives
		// 0, the first picture.
		isPlay = false;
		pauseIndex = 0;
		isDaojishi = true;
		FirstDaojishi = true;
		isDaojishiFinish = false;
		djsIndex = -1;
	}

	/**
	 * @info:倒计时绘制
	 * */
	public void djsDraw(Canvas canvas) {
		if (isDaojishi) {
			// Dims the whole screen under the countdown picture.
			canvas.drawColor(0x7f000000);
			// 缩放
			if (isDjsEffect) {
				// The save is paired with the restore below through isDjsEffectFlag, so the canvas
				// is restored only if it was scaled.
				canvas.save();
				canvas.scale(currentDjsScale, currentDjsScale, djsCenterXY[0], djsCenterXY[1]);
				isDjsEffectFlag = true;
			}
			
			// 获取真实绘制编号
			if(Utils.isBetween(djsIndex, 0, 3)){
				// Maps countdown steps to sheet cells: step 0 uses cell 2, step 1 cell 1, step 2
				// cell 0, step 3 cell 3. Outside 0 to 3 the last mapping is kept, so index -1
				// before the first tick draws cell 0, the field's default.
				switch (djsIndex) {
				case 0:
					djsDrawIndex = 2;
					break;
				case 1:
					djsDrawIndex = 1;
					break;
				case 2:
					djsDrawIndex = 0;
					break;
				case 3:
					djsDrawIndex = 3;
					break;
				default:
					break;
				}
			}
			
			// Centres the chosen cell on djsCenterXY by taking half its width and height from the
			// centre point.
			Utils.drawBitmapDecideArea(ddu.tiaoZhanRes.djsStart, canvas, ddu.paint,
					djsCenterXY[0] - djsArea[djsDrawIndex][2] / 2f, 
					djsCenterXY[1] - djsArea[djsDrawIndex][3] / 2f,
					djsArea[djsDrawIndex][0], djsArea[djsDrawIndex][1],
					djsArea[djsDrawIndex][2], djsArea[djsDrawIndex][3]);
			
			
			
			// 恢复画布
			if(isDjsEffectFlag){
				canvas.restore();
				isDjsEffectFlag = false;
			}
		}
	}

	/**
	 * @info:倒计时的工作：1234
	 * */
	public void djsDeal() {
		if (isDaojishi) {
			// The timer is created only on the first call after startDjs; it fires at once and
			// then every second.
			if(FirstDaojishi){
				djsManager = new Timer();
				djsManager.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// Runs on the timer thread: steps 0 to 3 play their sounds, each step
						// restarts the zoom, and step 4 marks the countdown finished for djsDeal
						// to pick up.
						djsIndex++;
						switch(djsIndex){
						case 0:
							// 播放三音乐
							MusicPool.playMusic(MusicPool.start01Music_ID_1);
							break;
						case 1:
							// 播放二音乐
							MusicPool.playMusic(MusicPool.start02Music_ID_2);
							break;
						case 2:
							// 播放一音乐
							MusicPool.playMusic(MusicPool.start03Music_ID_3);
							break;
						case 3:
							// 播放go音乐
							MusicPool.playMusic(MusicPool.start04Music_ID_4);
							break;
						default:
							break;
						}
						startDjsEffect();
						if (djsIndex > 3) { // 表示倒计时完毕
							isDaojishiFinish = true;
						}
					}
				}, 0, 1000);
				FirstDaojishi = false;
			}
			// Cancelling and ending happen here on the deal side; djsIndex is put back to 3 so the
			// last picture drawn is the "go" cell.
			if (isDaojishiFinish) { // 倒计时完毕
				djsManager.cancel();
				djsManager = null;
				// The first countdown of a round starts the progress timer and the level 1
				// clear-out.
				djsIndex = 3;
				isDaojishiFinish = false;
				isDaojishi = false;
				isPlay = true;		// 刻画游戏本身
				// The first countdown starts the progress timer and level 1 with its banner; later
				// countdowns, such as after a pause, only lift isPause.
				if(timer == null){
					startProgress();
					startLevel_1Deal();
				}else{
					// 解除限制，进度开始
					isPause = false;
				}
				
			}
		}
	}
	
	
	/**
	 * @info:关卡1前处理工作
	 * */
	public void startLevel_1Deal(){
		// Setting 0 lets passGateDo raise the level to 1, so the first level runs through the same
		// banner and enterNextLevel path as every later one.
		currentLevel = 0;
		gatePassBeforeDo();
	}
	
	/**
	 * @info:返回游戏
	 * */
	public void backGame() {
		// Puts the pause button back to its normal frame and resumes play without a countdown.
		pauseIndex = 0;
		isPlay = true;
		isPause = false;
	}
	
	
	/**
	 * @info:倒计时的缩放效果的工作处理
	 * */
	public void djsEffectDeal(){
		if(isDjsEffect){
			// The counter is compared before it increments and reset on a match, so the zoom
			// shrinks on every second call. From 14, times 0.85 per step, it first reaches 1 or
			// below on the 17th step, about 34 calls.
			if(djsScaleTime++ == 1){
				currentDjsScale *= 0.85f;
				if(currentDjsScale <= 1f){
					currentDjsScale = 1f;
					isDjsScaleSmall = false;
					isDjsEffect = false;
				}
				djsScaleTime = 0;
			}
		}
	}
	
	/**
	 * @info:是否允许Npc出现总控制
	 * */
	public void contralNpcShowRule(boolean isStopNpcShow){
		// true stops the spawn rules; false lets them run again.
		isPauseNpcShow = isStopNpcShow;
	}
	
	/**
	 * @info:暂停时间运行的总控制
	 * @param isTimeGo:是否允许运行
	 * */
	public void contralPauseTimeGo(boolean isTimeGo){
		// true stops the progress timer; false lets it count again.
		isPauseTimeGo = isTimeGo;
	}
	
	/**
	 * @info:闪后金币处理工作
	 * */
	public void outGoldBeforeDo(){
		// Stops new spawns and speeds up the character worker, then polls every 10 ms on a
		// separate thread until every character is dead.
		isOutGoldShanhou = true;
		contralNpcShowRule(true);
		npcDealThread.controlFastDeal(true); // 全局暂停
		
		new Thread(){
			public void run() {
				while(isOutGoldShanhou){
					// Once the board is empty, normal speed and spawning return, the special gold
					// character starts and the item countdown resumes.
					if(isAllNpcDead()){
						// 闪后完毕，开始出现金币
						npcDealThread.controlFastDeal(false);
						contralNpcShowRule(false);
						isOutGoldShanhou = false;
						startSpGoldTudu();
						duDjs.contralPauseTimeGo(false);
					}
					Utils.SLEEP(10);
				}
				
			};
		}.start();
		
	}
	
	/**
	 * @info:一个关卡通过后要作的处理（闪后等机制）
	 * */
	public void gatePassBeforeDo(){
		// Freezes spawning, the level clock and the item countdown, speeds up the character worker
		// and disables input while the board empties.
		isInShanhou = true;
		contralNpcShowRule(true);
		contralPauseTimeGo(true);		// 暂停倒计时
		duDjs.contralPauseTimeGo(true); // 暂停日夜时间
		
		npcDealThread.controlFastDeal(true); // 全局暂停
		isCanOp = false;		// 设置不可操作
		
		// The polling thread runs alone; passGateDo is called from this thread, not from deal.
		new Thread(){
			public void run() {
				while(isInShanhou){
					if(isAllNpcDead()){
						// 闪后完毕，开始通关
						npcDealThread.controlFastDeal(false);
						isInShanhou = false;
						passGateDo();
					}
					Utils.SLEEP(10);
				}
				
			};
		}.start();
	}

	// 判断当前游戏场景的所有会被敌兵是否全死了
	public boolean isAllNpcDead() {
		// Returns false as soon as any live character is found in the scene pools or the shared
		// pools; only entry 0 of the special gold pool is checked, the only entry
		// spGoldTuduShowRule places.
		switch (currentScence) {
		case 1:
			for (int i = 0; i < 14; i++) {// 魔法森林
				if (tomato[i].tuduState == Tomato.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (spriteplant[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (unicorn[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (flower[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			break;
		case 2:
			for (int i = 0; i < 14; i++) {// 王国花园
				if (Prince[i].tuduState == Tomato.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (noble[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (caption[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (astronaut[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			break;
		case 3:
			for (int i = 0; i < 14; i++) {// 月光墓地
				if (spriteGH[i].tuduState == Tomato.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (corpse[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 2; i++) {
				if (vampire[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (mummy[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			break;
		}
		if (spGoldTudu[0].SpPlantState == SpPlant.ALIVE) {
			return false;
		} else {
			for (int i = 0; i < 2; i++) {
				if (timeTudu[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < 14; i++) {
				if (boomTudu[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < goldTudu.length; i++) {
				if (goldTudu[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}

			for (int i = 0; i < babyTudu.length; i++) {
				if (babyTudu[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}

			for (int i = 0; i < SmallPanda.length; i++) {
				if (SmallPanda[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}

			for (int i = 0; i < oldWitch.length; i++) {
				if (oldWitch[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
			for (int i = 0; i < oldFairy.length; i++) {
				if (oldFairy[i].SpPlantState == SpPlant.ALIVE) {
					return false;
				}
			}
		}
		return true;
	}

	// 强制所有敌兵全死了
	public void forceAllNpcDead() {
		// Kills every live character of the current scene and of the shared pools by calling
		// makeMyDead on it; only entry 0 of the special gold pool is touched.
		switch (currentScence) {
		case 1:
			for (int i = 0; i < 14; i++) {// 魔法森林
				if (tomato[i].tuduState == Tomato.ALIVE) {
					tomato[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (spriteplant[i].SpPlantState == SpPlant.ALIVE) {
					spriteplant[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (unicorn[i].SpPlantState == SpPlant.ALIVE) {
					unicorn[i].makeMyDead();
				}
			}
			for (int i = 0; i < 14; i++) {
				if (flower[i].SpPlantState == SpPlant.ALIVE) {
					flower[i].makeMyDead();
				}
			}
			break;
		case 2:
			for (int i = 0; i < 14; i++) {// 王国花园
				if (Prince[i].tuduState == Tomato.ALIVE) {
					Prince[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (noble[i].SpPlantState == SpPlant.ALIVE) {
					noble[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (caption[i].SpPlantState == SpPlant.ALIVE) {
					caption[i].makeMyDead();
				}
			}
			for (int i = 0; i < 14; i++) {
				if (astronaut[i].SpPlantState == SpPlant.ALIVE) {
					astronaut[i].makeMyDead();
				}
			}
			break;
		case 3:
			for (int i = 0; i < 14; i++) {// 月光墓地
				if (spriteGH[i].tuduState == Tomato.ALIVE) {
					spriteGH[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (corpse[i].SpPlantState == SpPlant.ALIVE) {
					corpse[i].makeMyDead();
				}
			}
			for (int i = 0; i < 2; i++) {
				if (vampire[i].SpPlantState == SpPlant.ALIVE) {
					vampire[i].makeMyDead();
				}
			}
			for (int i = 0; i < 14; i++) {
				if (mummy[i].SpPlantState == SpPlant.ALIVE) {
					mummy[i].makeMyDead();
				}
			}
			break;
		}
		if (spGoldTudu[0].SpPlantState == SpPlant.ALIVE) {
			spGoldTudu[0].makeMyDead();
		}
		for (int i = 0; i < 2; i++) {
			if (timeTudu[i].SpPlantState == SpPlant.ALIVE) {
				timeTudu[i].makeMyDead();
			}
		}
		for (int i = 0; i < 14; i++) {
			if (boomTudu[i].SpPlantState == SpPlant.ALIVE) {
				boomTudu[i].makeMyDead();
			}
		}
		for (int i = 0; i < goldTudu.length; i++) {
			if (goldTudu[i].SpPlantState == SpPlant.ALIVE) {
				goldTudu[i].makeMyDead();
			}
		}
		for (int i = 0; i < babyTudu.length; i++) {
			if (babyTudu[i].SpPlantState == SpPlant.ALIVE) {
				babyTudu[i].makeMyDead();
			}
		}
		for (int i = 0; i < SmallPanda.length; i++) {
			if (SmallPanda[i].SpPlantState == SpPlant.ALIVE) {
				SmallPanda[i].makeMyDead();
			}
		}

		for (int i = 0; i < oldWitch.length; i++) {
			if (oldWitch[i].SpPlantState == SpPlant.ALIVE) {
				oldWitch[i].makeMyDead();
			}
		}

		for (int i = 0; i < oldFairy.length; i++) {
			if (oldFairy[i].SpPlantState == SpPlant.ALIVE) {
				oldFairy[i].makeMyDead();
			}
		}
	}

	// //////////////////闯关面板创建
	// 绘制出关面板
	public void levelDraw(Canvas canvas) {
		// Draws only the entries the current banner uses; the thread in levelAni advances them.
		for (int i = 0; i < currentLevelLen; i++) {
			level[i].draw(canvas);
		}
	}

	// 判断是否过关了
	public boolean isPassGate() {
		// Level 30 or more, and level 0, never count as cleared; otherwise the score must reach
		// the threshold stored for this level.
		if (currentLevel >= 30) {
			return false;
		} else if (currentLevel - 1 < 0) {
			return false;
		}
		if (gameGrade >= GateData.gateGradeNode[currentLevel - 1]) {
			return true;
		} else {
			return false;
		}
	}

	// 过了当前关后的处理
	public void passGateDo() {
		// The level stops at 30, and the banner is shown again even when it does not rise.
		if (!(currentLevel >= 30)) {
			currentLevel++;
		}
		startLevelAni();
	}

	// 开始闯关面板动画
	public void startLevelAni() {
		// Splits the level into decimal digits; with the level capped at 30 there are at most two,
		// which fits the seven Level objects (five letters plus two digits).
		String temp = String.valueOf(currentLevel);
		int[] levelnum = new int[temp.length()];
		for (int i = 0; i < levelnum.length; i++) {
			levelnum[i] = Integer.valueOf(String.valueOf(temp.charAt(i)));
		}

		// Total banner width, the sum of the five letter widths (222) plus each digit's width from
		// column 2 of levNumPos; level 12, for example, adds 46 and 68 for 336.
		int levelWidLen = 0;

		for (int i = 0; i < levOwnWid.length; i++) {
			levelWidLen += levOwnWid[i];
		}

		for (int i = 0; i < levelnum.length; i++) {
			levelWidLen += levNumPos[levelnum[i]][2];
		}
		// Integer arithmetic centres the banner on the 540-pixel width, shifted by the width of
		// the first letter picture.
		float positionX = ((540 - levelWidLen + ddu.tiaoZhanRes.lev[0].getWidth()) / 2);
		float positionY = 480.0F;

		float tempX = positionX;
		float tempY = positionY;
		int delay = 0;
		// Letters use pictures 0, 1, 2, 1, 0 in turn; each letter after the first moves right by
		// the previous letter's width and starts 6 steps later than it.
		for (int i = 0; i < 5; i++) {
			if (i != 0) {
				tempX += levOwnWid[i - 1];
				delay += 6;
			}
			if (i < 3) {
				level[i].setInfo(ddu.tiaoZhanRes.lev[i], tempX, tempY, delay);
			} else {
				switch (i) {
				case 3:
					level[i].setInfo(ddu.tiaoZhanRes.lev[1], tempX, tempY,
							delay);
					break;
				case 4:
					level[i].setInfo(ddu.tiaoZhanRes.lev[0], tempX, tempY,
							delay);
					break;
				}
			}
		}
		// Each digit moves right by its own width before it is placed and starts 6 steps after the
		// previous part.
		for (int i = 0; i < levelnum.length; i++) {
			delay += 6;
			tempX += levNumPos[levelnum[i]][2];
			level[i + 5]
					.setInfo(ddu.tiaoZhanRes.levNum, levelnum[i],
							levNumPos, tempX, tempY, delay);
		}
		currentLevelLen = 5 + levelnum.length;
		isLevelAniLoop = true;
		// The banner animates on its own thread, which ends the clear-out by calling
		// enterNextLevel.
		new levelAni().start();
	}

	/**
	 * Reopens spawning and both clocks, re-arms the clear-out check, adds the previous level's
	 * used time to the play-time total, and loads the new level's time and spawn chances.
	 */
	public void enterNextLevel() {
		// 土豆以及闪电开始新的出现
		contralNpcShowRule(false);
		contralPauseTimeGo(false);
		duDjs.contralPauseTimeGo(false);
		isFirstLoadPassGate = true;
		if (currentLevel > 1) {
			// Time used in the level just finished is its full length minus the seconds left; a
			// 60-second level ended with 12 left adds 48.
			int usetime = GateData.gateOwnTime[currentLevel - 2] - gameTime;
			TujianData.playGameTime += usetime;////游戏累计时间
		}
		// ++通过下一关需要的时间
		time = GateData.gateOwnTime[currentLevel-1];
		gameTime = time;
		// Zeroing the step empties the progress bar and realigns the one-second boundaries of the
		// progress timer.
		progressTimeStep = 0;

		tomatoShowChance = GateData.NormalTuduShowChance[currentLevel-1];
		princeShowChance = GateData.NormalTuduShowChance[currentLevel-1];
		spriteGHShowChance = GateData.NormalTuduShowChance[currentLevel-1];

	}

	public void gamePause(boolean isPaused) {
		isPause = isPaused;
	}

	// 开启游戏逻辑
	public void deal() {
		// The end sequence and a pending purchase update run every tick, even during a bomb pause.
		gameEnddeal();
		UpdateBuyProp();
		if (!isBoomPause) {
			// The growing mask runs first; when it reports finished, the countdown starts and the
			// report is cleared so it fires only once.
			if (isDoMask) {
				ddu.maskView.deal();
			}
			if (Mask_View.isScaleBigFinish) {
				startDjs();
				isDoMask=false;
				Mask_View.isScaleBigFinish = false;
			}
			// -------------------------------------------
			if (isDoPauseView && isPlay) {
				// The pause view only runs during play; it stays open while isPause stops the game
				// logic below.
				ddu.pauseView.deal();
			}
			// Countdown, zoom and progress handling run whether or not play is active, since they
			// are what starts play.
			djsDeal();
			djsEffectDeal();
			progressDeal();// 时间进度条处理

			// The scene spawn rules return at once unless play is active, unpaused and spawning is
			// allowed.
			switch (currentScence) {
			case 1:
				magicalforestDeal();
				break;
			case 2:
				kingdomGardenDeal();
				break;
			case 3:
				moonlightcemeteryDeal();
				break;
			}
			// 1、游戏在运行中
			if (isPlay && !isPause) {// 游戏在运行中
				// Everything below runs only during unpaused play: shared spawn rules, effects,
				// the item countdown and the clear-out check for the level.
				bottle.deal();
				cloudDeal();
				publicNpcDeal();
				vapourManager.deal();
				for (int i = 0; i < 20; i++) {
					lianji[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					lianjiBreak[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					addSecond[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					clock[i].deal();
				}
				for (int i = 0; i < 6; i++) {
					clockStart[i].deal();
				}
				for (int i = 0; i < 5; i++) {
					upJudge[i].deal();
				}
				for (int i = 0; i < 2; i++) {
					cutDown10Sec[i].deal();
				}
				for (int i = 0; i < 3; i++) {
					gainAll[i].deal();
				}
				for (int i = 0; i < boom.length; i++) {
					boom[i].deal();
				}

				duDjs.deal();

				// Starts the clear-out the first time the threshold is reached; the flag stops it
				// from repeating until enterNextLevel.
				if (isPassGate() && isFirstLoadPassGate) {
					gatePassBeforeDo();
					isFirstLoadPassGate = false;
				}

			}
		} else {
			// 炸弹炸到效果
			if (isDoPauseView && isPlay) {
				// In a bomb pause, only the pause view, the bomb characters already out, the
				// effects, the shake and the minus-ten-seconds popups move.
				ddu.pauseView.deal();
			}
			// The mask advances once a tick: here, or below while playing.
			if (isDoMask && (!isPlay || isPause)) {
				ddu.maskView.deal();
			}
			if (isPlay && !isPause) {
				// Only bomb characters that are fully out keep moving, so the bomb that caused the
				// pause can finish.
				for (int i = 0; i < 14; i++) {
					if (boomTudu[i].isFullOut) {
						boomTudu[i].deal();
					}
				}
				for (int i = 0; i < boom.length; i++) {
					boom[i].deal();
				}
				shakeDeal();
				for (int i = 0; i < 2; i++) {
					cutDown10Sec[i].deal();
				}
				if (isDoMask) {
					ddu.maskView.deal();
				}
			}
		}
	}

	public void publicNpcDeal() {
		// While item 2 is active the special gold rule replaces every other shared rule; otherwise
		// all seven shared rules run, each of which may take a seat.
		if (!isPauseNpcShow) {
			if (currentUseDaoju[2] == 1) {
				spGoldTuduShowRule();///金土豆会导致其他一般的npc不出现
			} else {
				timeTuduShowRule();
				boomTuduShowRule();
				goldTuduShowRule();
				babyTuduShowRule();
				SmallPandaShowRule();
				oldWitchShowRule();
				oldFairyShowRule();
			}
		}
	}

	/**
	 * Runs the shared pools' own update; deal does not call it.
	 */
	public void publicNpcNpcDeal() {
		for (int i = 0; i < 2; i++) {
			timeTudu[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			boomTudu[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			goldTudu[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			spGoldTudu[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			babyTudu[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			SmallPanda[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			oldWitch[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			oldFairy[i].deal();
		}
	}

	public void magicalforestDeal() {
		// Scene spawn rules need unpaused play with spawning allowed; item 2 swaps the four normal
		// rules for the gold-item variant.
		if (!isPlay || isPause || isPauseNpcShow) {
			return;
		}
		if (currentUseDaoju[2] == 1) {
			OGMNormalTuduShowRule();
		} else {
			normalTuduShowRule();
			spriteShowRule();
			unicornShowRule();
			flowerShowRule();
		}
	}

	/**
	 * Runs the forest characters' own update during unpaused play; deal does not call it.
	 */
	public void magicalforestNpcDeal() {
		if (!isPlay || isPause) {
			return;
		}
		for (int i = 0; i < 14; i++) {
			tomato[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			spriteplant[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			unicorn[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			flower[i].deal();
		}
	}

	/**
	 * Same structure as magicalforestDeal for the garden scene.
	 */
	public void kingdomGardenDeal() {
		if (!isPlay || isPause || isPauseNpcShow) {
			return;
		}
		if (currentUseDaoju[2] == 1) {
			OGMPrinceTuduShowRule();
		} else {
			princeShowRule();
			nobleShowRule();
			captionShowRule();
			astronautShowRule();
		}
	}

	/**
	 * Garden counterpart of magicalforestNpcDeal.
	 */
	public void kingdomGardenNpcDeal() {
		if (!isPlay || isPause) {
			return;
		}
		for (int i = 0; i < 14; i++) {
			Prince[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			noble[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			caption[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			astronaut[i].deal();
		}
	}

	/**
	 * Same structure as magicalforestDeal for the dark scene.
	 */
	public void moonlightcemeteryDeal() {
		if (!isPlay || isPause || isPauseNpcShow) {
			return;
		}
		if (currentUseDaoju[2] == 1) {
			OGMSpriteGHShowRule();
		} else {
			spriteGHShowRule();
			corpseShowRule();
			vampireShowRule();
			mummyShowRule();
		}
	}

	/**
	 * Dark-scene counterpart of magicalforestNpcDeal.
	 */
	public void moonlightcemeteryNpcDeal() {
		if (!isPlay || isPause) {
			return;
		}
		for (int i = 0; i < 14; i++) {
			spriteGH[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			corpse[i].deal();
		}
		for (int i = 0; i < 2; i++) {
			vampire[i].deal();
		}
		for (int i = 0; i < 14; i++) {
			mummy[i].deal();
		}
	}

	// //绘制
	public void draw(Canvas canvas) {
		// Rotates the whole frame around (270, 480), the centre of the 540 by 960 layout used in
		// resumeData; the flag makes the restore at the end match this save.
		if (isScreenShake) {
			canvas.save();
			canvas.rotate(currentShakeDegree, 270.0F, 480.0F);
			isScreenShakeFlag = true;
		}
		switch (currentScence) {
		case 1:
			magicalforestDraw(canvas);
			break;
		case 2:
			drawKingdomGarden(canvas);
			break;
		case 3:
		drawMoonlightcemetery(canvas);
			break;
		}
		// The level banner is drawn over the scene but under the pause view.
		levelDraw(canvas);
		
		if (isPlay && isDoPauseView) {
			if (isDoPauseView) {
				ddu.pauseView.draw(canvas);
			}
		}
		// Runs once when the shrinking mask has finished: it resets the item countdown, routes by
		// toWhere and clears the finish report so the route is not taken again.
		if (Mask_View.isScaleSmallFinish) {
			// The timers are cancelled and dropped before leaving the game so that they stop
			// firing into a view that is being replaced.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			duDjs.resumeData();
			// Every exit stops and releases the current scene music and the time-warning and item
			// sounds and sets them to null, so they are not left playing.
			switch (toWhere) {
			case toMainView:
				ddu.destroyView();
				ddu.mainView = new Main_View(ddu);
				DoDealAndUi.GAME_STATE = Contracts.GAME_MAIN;
				// //////音效///////////
				switch (currentScence) {
				case 1:
					if (MusicPool.magicalforestMusic_1!=null) {
						MusicPool.magicalforestMusic_1.stop();
						MusicPool.magicalforestMusic_1.release();
						MusicPool.magicalforestMusic_1 = null;
					}
					break;
				case 2:
					if (MusicPool.kingdomgardenMusic_1!=null) {
						MusicPool.kingdomgardenMusic_1.stop();
						MusicPool.kingdomgardenMusic_1.release();
						MusicPool.kingdomgardenMusic_1 = null;
					}
					break;
				case 3:
					if (MusicPool.moonlightcemeteryMusic_1!=null) {
						MusicPool.moonlightcemeteryMusic_1.stop();
						MusicPool.moonlightcemeteryMusic_1.release();
						MusicPool.moonlightcemeteryMusic_1 = null;
					}
					break;
				}
				if (MusicPool.timeWarnMuscic_1!=null) {
					MusicPool.timeWarnMuscic_1.stop();
					MusicPool.timeWarnMuscic_1.release();
					MusicPool.timeWarnMuscic_1 = null;
				}
				if (MusicPool.usePropMusic_1!=null) {
					MusicPool.usePropMusic_1.stop();
					MusicPool.usePropMusic_1.release();
					MusicPool.usePropMusic_1 = null;
				}
				// Only the return to the main view starts the background music; the restart path
				// leaves the new load view to handle sound.
				MusicPool.playMusic(MusicPool.backMusic_ID_1);
				break;
			case toRestart:
				// restartGame runs before the music is released; the scene music fields are still
				// released below.
				restartGame();

				// //////音效///////////
				switch (currentScence) {
				case 1:
					if (MusicPool.magicalforestMusic_1!=null) {
						MusicPool.magicalforestMusic_1.stop();
						MusicPool.magicalforestMusic_1.release();
						MusicPool.magicalforestMusic_1 = null;
					}
					break;
				case 2:
					if (MusicPool.kingdomgardenMusic_1!=null) {
						MusicPool.kingdomgardenMusic_1.stop();
						MusicPool.kingdomgardenMusic_1.release();
						MusicPool.kingdomgardenMusic_1 = null;
					}
					break;
				case 3:
					if (MusicPool.moonlightcemeteryMusic_1!=null) {
						MusicPool.moonlightcemeteryMusic_1.stop();
						MusicPool.moonlightcemeteryMusic_1.release();
						MusicPool.moonlightcemeteryMusic_1 = null;
					}
					break;
				}
				if (MusicPool.timeWarnMuscic_1!=null) {
					MusicPool.timeWarnMuscic_1.stop();
					MusicPool.timeWarnMuscic_1.release();
					MusicPool.timeWarnMuscic_1 = null;
				}
				if (MusicPool.usePropMusic_1!=null) {
					MusicPool.usePropMusic_1.stop();
					MusicPool.usePropMusic_1.release();
					MusicPool.usePropMusic_1 = null;
				}
				break;
			case toZongjieView:
				goZongjieView();
				break;
			}

			// Clearing isDoMask stops the mask from being drawn or advanced on the next frame.
			isDoMask = false;
			Mask_View.isScaleSmallFinish = false;
		}
		if (isScreenShakeFlag) {
			canvas.restore();
			isScreenShakeFlag = false;
		}
	}

	public void drawGameEnd(Canvas canvas) {
		// Dims the screen and shows the time-end picture at its current position.
		canvas.drawColor(0x7f000000);
		canvas.drawBitmap(ddu.tiaoZhanRes.timeEnd, timeEndXY[0], timeEndXY[1],
				ddu.paint);
	}

    public void magicalforestDraw(Canvas canvas) {
        // Layers from back to front: sky, clouds, scene, bottle, HUD, progress bar, holes with
        // characters row by row, characters fully out, item bar, effects, then overlays, the mask
        // and the countdown on top.
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforestSky, 0, 1, ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforestCloud[0], cloud_1XY[0], cloud_1XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforestCloud[1], cloud_2XY[0], cloud_2XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.magicalforest, magicalforestXY[0], magicalforestXY[1], ddu.paint);

        bottle.draw(canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.pauseButton[pauseIndex], pauseButtonXY[0], pauseButtonXY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.showLevel, showLevelXY[0], showLevelXY[1], ddu.paint);
        // Before the first level is reached (level 0 during startLevel_1Deal) the label shows 1.
        if (currentLevel < 1) {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, 1, showLevelNumXY[0],
                    showLevelNumXY[1], canvas);
        } else {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, currentLevel,
                    showLevelNumXY[0], showLevelNumXY[1], canvas);
        }
        canvas.drawBitmap(ddu.tiaoZhanRes.grade_icon, gradeIconXY[0], gradeIconXY[1], ddu.paint);
        ddu.utils.drawAnyNumberAlignLeft(gameGradeRectF, ddu.tiaoZhanRes.gate_Grade, gameGrade, gameGradeXY[0],
                gameGradeXY[1], canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.progress[0], progressXY[0][0], progressXY[0][1], ddu.paint);
        canvas.save();
        // Scales the bar's fill horizontally about (382, 52) by the share of time left; with 60
        // seconds and 15000 ms gone, the factor is 45000 / 60000 = 0.75.
        canvas.scale((time * 1000 - progressTimeStep) * 1.0f / (time * 1000), 1, 382, 52);
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[1], progressXY[1][0], progressXY[1][1], ddu.paint);
        canvas.restore();
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[2], progressXY[2][0], progressXY[2][1], ddu.paint);

        // The icon moves 280 pixels across as the level time runs, and its vertical offset uses
        // the height of the current frame.
        canvas.drawBitmap(ddu.tiaoZhanRes.proIcon[0],
                proIconStartXY[0] + 280 * (progressTimeStep * 1.0f / (time * 1000)),
                proIconStartXY[1] - ddu.tiaoZhanRes.proIcon[proIconIndex].getHeight(), ddu.paint);
        // 土坑和Npc=====================
        drawTukenAndNpcLevel(canvas, 0, 2, 1);
        // Holes are drawn by rows from the top of the screen downwards, small holes for seats 0 to
        // 6 and big ones for seats 7 to 13, so lower rows overlap upper ones.
        drawTukenAndNpcLevel(canvas, 3, 6, 1);
        drawTukenAndNpcLevel(canvas, 7, 9, 2);
        drawTukenAndNpcLevel(canvas, 10, 13, 2);
        // 采完后的Npc=====================
        drawNpcFull(canvas);
        // The dimming layer drawn during a bomb pause covers the board but not the item bar and
        // effects drawn after it.
        if (isBoomPause)
            canvas.drawColor(0x9f000000);
        // 道具显示
        daojuUiDraw(canvas);
        // 公用的已采收的NPC
        drawPublicNpcFull(canvas);
        bottle.drawStart(canvas);
        for (int i = 0; i < 20; i++) {
            lianji[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            lianjiBreak[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            addSecond[i].draw(canvas);
        }
        for (int i = 0; i < 6; i++) {
            clockStart[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            clock[i].draw(canvas);
        }
        for (int i = 0; i < 5; i++) {
            upJudge[i].draw(canvas);
        }
        for (int i = 0; i < boom.length; i++) {
            boom[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            cutDown10Sec[i].draw(canvas);
        }
        for (int i = 0; i < 3; i++) {
            gainAll[i].draw(canvas);
        }

        outGoldMeDraw(canvas);
        // While item 2 is active a full-screen shadow covers everything drawn so far except the
        // end picture, the mask and the countdown.
        if (currentUseDaoju[2] == 1) {
            canvas.drawBitmap(ddu.tiaoZhanRes.blackShadow, 0, 0, ddu.paint);
        }
        if (isGameEnd) {
            drawGameEnd(canvas);
        }
        if (isDoMask) {
            ddu.maskView.draw(canvas);
        }
        // The countdown is drawn last, over the mask and the rest of the frame.
        djsDraw(canvas);
    }

    /**
     * Same layer order and HUD as magicalforestDraw, with the garden pictures.
     */
    public void drawKingdomGarden(Canvas canvas) {
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGardenSky, 0, 0, ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGardenCloud[0], cloud_1XY[0], cloud_1XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGardenCloud[1], cloud_2XY[0], cloud_2XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.KingdomGarden, kingdomgardenXY[0], kingdomgardenXY[1], ddu.paint);

        bottle.draw(canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.pauseButton[pauseIndex], pauseButtonXY[0], pauseButtonXY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.showLevel, showLevelXY[0], showLevelXY[1], ddu.paint);
        if (currentLevel < 1) {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, 1, showLevelNumXY[0],
                    showLevelNumXY[1], canvas);
        } else {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, currentLevel,
                    showLevelNumXY[0], showLevelNumXY[1], canvas);
        }
        canvas.drawBitmap(ddu.tiaoZhanRes.grade_icon, gradeIconXY[0], gradeIconXY[1], ddu.paint);
        ddu.utils.drawAnyNumberAlignLeft(gameGradeRectF, ddu.tiaoZhanRes.gate_Grade, gameGrade, gameGradeXY[0],
                gameGradeXY[1], canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.progress[0], progressXY[0][0], progressXY[0][1], ddu.paint);
        canvas.save();
        canvas.scale((time * 1000 - progressTimeStep) * 1.0f / (time * 1000), 1, 382, 52);
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[1], progressXY[1][0], progressXY[1][1], ddu.paint);
        canvas.restore();
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[2], progressXY[2][0], progressXY[2][1], ddu.paint);

        canvas.drawBitmap(ddu.tiaoZhanRes.proIcon[0],
                proIconStartXY[0] + 280 * (progressTimeStep * 1.0f / (time * 1000)),
                proIconStartXY[1] - ddu.tiaoZhanRes.proIcon[proIconIndex].getHeight(), ddu.paint);
        // 土坑和Npc=====================
        drawTukenAndNpcLevel(canvas, 0, 2, 1);
        drawTukenAndNpcLevel(canvas, 3, 6, 1);
        drawTukenAndNpcLevel(canvas, 7, 9, 2);
        drawTukenAndNpcLevel(canvas, 10, 13, 2);
        // 采完后的Npc=====================
        drawNpcFull(canvas);
        if (isBoomPause)
            canvas.drawColor(0x9f000000);
        // 道具显示
        daojuUiDraw(canvas);
        // 公用的已采收的NPC
        drawPublicNpcFull(canvas);
        bottle.drawStart(canvas);
        for (int i = 0; i < 20; i++) {
            lianji[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            lianjiBreak[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            addSecond[i].draw(canvas);
        }
        for (int i = 0; i < 6; i++) {
            clockStart[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            clock[i].draw(canvas);
        }
        for (int i = 0; i < 5; i++) {
            upJudge[i].draw(canvas);
        }
        for (int i = 0; i < boom.length; i++) {
            boom[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            cutDown10Sec[i].draw(canvas);
        }
        for (int i = 0; i < 3; i++) {
            gainAll[i].draw(canvas);
        }

        outGoldMeDraw(canvas);
        if (currentUseDaoju[2] == 1) {
            canvas.drawBitmap(ddu.tiaoZhanRes.blackShadow, 0, 0, ddu.paint);
        }
        if (isGameEnd) {
            drawGameEnd(canvas);
        }
        if (isDoMask) {
            ddu.maskView.draw(canvas);
        }
        djsDraw(canvas);
    }

    /**
     * Same layer order as the other scenes, except that the item bar is drawn before the bomb
     * dimming layer, so the dimming covers it here.
     */
    public void drawMoonlightcemetery(Canvas canvas) {
        canvas.drawBitmap(ddu.tiaoZhanRes.moonlightcemeterySky, 0, 0, ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.mlcCloud[0], cloud_1XY[0], cloud_1XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.mlcCloud[1], cloud_2XY[0], cloud_2XY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.moonlightcemetery, moonlightcemeteryXY[0], moonlightcemeteryXY[1], ddu.paint);

        bottle.draw(canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.pauseButton[pauseIndex], pauseButtonXY[0], pauseButtonXY[1], ddu.paint);
        canvas.drawBitmap(ddu.tiaoZhanRes.showLevel, showLevelXY[0], showLevelXY[1], ddu.paint);
        if (currentLevel < 1) {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, 1, showLevelNumXY[0],
                    showLevelNumXY[1], canvas);
        } else {
            ddu.utils.drawAnyNumberAlignLeft(showLevelNumPos, ddu.tiaoZhanRes.showLevelNum, currentLevel,
                    showLevelNumXY[0], showLevelNumXY[1], canvas);
        }
        canvas.drawBitmap(ddu.tiaoZhanRes.grade_icon, gradeIconXY[0], gradeIconXY[1], ddu.paint);
        ddu.utils.drawAnyNumberAlignLeft(gameGradeRectF, ddu.tiaoZhanRes.gate_Grade, gameGrade, gameGradeXY[0],
                gameGradeXY[1], canvas);

        canvas.drawBitmap(ddu.tiaoZhanRes.progress[0], progressXY[0][0], progressXY[0][1], ddu.paint);
        canvas.save();
        canvas.scale((time * 1000 - progressTimeStep) * 1.0f / (time * 1000), 1, 382, 52);
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[1], progressXY[1][0], progressXY[1][1], ddu.paint);
        canvas.restore();
        canvas.drawBitmap(ddu.tiaoZhanRes.progress[2], progressXY[2][0], progressXY[2][1], ddu.paint);

        canvas.drawBitmap(ddu.tiaoZhanRes.proIcon[0],
                proIconStartXY[0] + 280 * (progressTimeStep * 1.0f / (time * 1000)),
                proIconStartXY[1] - ddu.tiaoZhanRes.proIcon[proIconIndex].getHeight(), ddu.paint);
        // 土坑和Npc=====================
        drawTukenAndNpcLevel(canvas, 0, 2, 1);
        drawTukenAndNpcLevel(canvas, 3, 6, 1);
        drawTukenAndNpcLevel(canvas, 7, 9, 2);
        drawTukenAndNpcLevel(canvas, 10, 13, 2);
        // 采完后的Npc=====================
        drawNpcFull(canvas);
        daojuUiDraw(canvas);
        if (isBoomPause)
            canvas.drawColor(0x9f000000);
        // 公用的已采收的NPC
        drawPublicNpcFull(canvas);
        bottle.drawStart(canvas);
        for (int i = 0; i < 20; i++) {
            lianji[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            lianjiBreak[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            addSecond[i].draw(canvas);
        }
        for (int i = 0; i < 6; i++) {
            clockStart[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            clock[i].draw(canvas);
        }
        for (int i = 0; i < 5; i++) {
            upJudge[i].draw(canvas);
        }
        for (int i = 0; i < boom.length; i++) {
            boom[i].draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            cutDown10Sec[i].draw(canvas);
        }
        for (int i = 0; i < 3; i++) {
            gainAll[i].draw(canvas);
        }

        outGoldMeDraw(canvas);
        if (currentUseDaoju[2] == 1) {
            canvas.drawBitmap(ddu.tiaoZhanRes.blackShadow, 0, 0, ddu.paint);
        }
        if (isGameEnd) {
            drawGameEnd(canvas);
        }
        if (isDoMask) {
            ddu.maskView.draw(canvas);
        }
        djsDraw(canvas);
    }

    /**
     * 画土坑和其中的NPC
     */
    public void drawTukenAndNpcLevel(Canvas canvas, int cStart, int cEnd, int type) {
        // Between the back and front layer of each hole, the scene characters and then the shared
        // characters still inside that range of seats are drawn, so the front layer hides their
        // lower part.
        tukenDraw_1(canvas, cStart, cEnd, type);
        drawNpcHead(canvas, cStart, cEnd);
        drawPublicNpcHead(canvas, cStart, cEnd);
        tukenDraw_2(canvas, cStart, cEnd, type);
    }

    /**
     * 公用的NPC
     */
    public void drawPublicNpcHead(Canvas canvas, int cStart, int cEnd) {
        // Draws only shared characters still in a hole whose seat lies in the given range; fully
        // out ones are drawn later by drawPublicNpcFull.
        for (int i = 0; i < 2; i++) {
            if (!timeTudu[i].isFullOut) {
                if (Utils.isBetween(timeTudu[i].SpPlantSeat, cStart, cEnd)) {
                    timeTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 14; i++) {
            if (!boomTudu[i].isFullOut) {
                if (Utils.isBetween(boomTudu[i].SpPlantSeat, cStart, cEnd)) {
                    boomTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!goldTudu[i].isFullOut) {
                if (Utils.isBetween(goldTudu[i].SpPlantSeat, cStart, cEnd)) {
                    goldTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!spGoldTudu[i].isFullOut) {
                if (Utils.isBetween(spGoldTudu[i].SpPlantSeat, cStart, cEnd)) {
                    spGoldTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!babyTudu[i].isFullOut) {
                if (Utils.isBetween(babyTudu[i].SpPlantSeat, cStart, cEnd)) {
                    babyTudu[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!SmallPanda[i].isFullOut) {
                if (Utils.isBetween(SmallPanda[i].SpPlantSeat, cStart, cEnd)) {
                    SmallPanda[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!oldWitch[i].isFullOut) {
                if (Utils.isBetween(oldWitch[i].SpPlantSeat, cStart, cEnd)) {
                    oldWitch[i].draw(canvas);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (!oldFairy[i].isFullOut) {
                if (Utils.isBetween(oldFairy[i].SpPlantSeat, cStart, cEnd)) {
                    oldFairy[i].draw(canvas);
                }
            }
        }

    }

    public void drawNpcHead(Canvas canvas, int cStart, int cEnd) {
        // Scene counterpart of drawPublicNpcHead; the Tomato pools report their seat through
        // tomatoSeat and the SpPlant pools through SpPlantSeat.
        int i = 0;
        switch (currentScence) {
            case 1:
                for (i = 0; i < 14; i++) {
                    if (!tomato[i].isFullOut) {
                        if (Utils.isBetween(tomato[i].tomatoSeat, cStart, cEnd)) {
                            tomato[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!spriteplant[i].isFullOut) {
                        if (Utils.isBetween(spriteplant[i].SpPlantSeat, cStart, cEnd)) {
                            spriteplant[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!unicorn[i].isFullOut) {
                        if (Utils.isBetween(unicorn[i].SpPlantSeat, cStart, cEnd)) {
                            unicorn[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 14; i++) {
                    if (!flower[i].isFullOut) {
                        if (Utils.isBetween(flower[i].SpPlantSeat, cStart, cEnd)) {
                            flower[i].draw(canvas);
                        }
                    }
                }
                break;
            case 2:
                for (i = 0; i < 14; i++) {
                    if (!Prince[i].isFullOut) {
                        if (Utils.isBetween(Prince[i].tomatoSeat, cStart, cEnd)) {
                            Prince[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!noble[i].isFullOut) {
                        if (Utils.isBetween(noble[i].SpPlantSeat, cStart, cEnd)) {
                            noble[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!caption[i].isFullOut) {
                        if (Utils.isBetween(caption[i].SpPlantSeat, cStart, cEnd)) {
                            caption[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 14; i++) {
                    if (!astronaut[i].isFullOut) {
                        if (Utils.isBetween(astronaut[i].SpPlantSeat, cStart, cEnd)) {
                            astronaut[i].draw(canvas);
                        }
                    }
                }
                break;
            case 3:
                for (i = 0; i < 14; i++) {
                    if (!spriteGH[i].isFullOut) {
                        if (Utils.isBetween(spriteGH[i].tomatoSeat, cStart, cEnd)) {
                            spriteGH[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!corpse[i].isFullOut) {
                        if (Utils.isBetween(corpse[i].SpPlantSeat, cStart, cEnd)) {
                            corpse[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 2; i++) {
                    if (!vampire[i].isFullOut) {
                        if (Utils.isBetween(vampire[i].SpPlantSeat, cStart, cEnd)) {
                            vampire[i].draw(canvas);
                        }
                    }
                }
                for (i = 0; i < 14; i++) {
                    if (!mummy[i].isFullOut) {
                        if (Utils.isBetween(mummy[i].SpPlantSeat, cStart, cEnd)) {
                            mummy[i].draw(canvas);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 画公用的已采走的NPC
     */
    public void drawPublicNpcFull(Canvas canvas) {
        // Fully out shared characters are drawn above every hole so they are not clipped by a
        // front layer.
        for (int i = 0; i < 2; i++) {
            if (timeTudu[i].isFullOut) {
                timeTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 14; i++) {
            if (boomTudu[i].isFullOut) {
                boomTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (goldTudu[i].isFullOut) {
                goldTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (spGoldTudu[i].isFullOut) {
                spGoldTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (babyTudu[i].isFullOut) {
                babyTudu[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (SmallPanda[i].isFullOut) {
                SmallPanda[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (oldWitch[i].isFullOut) {
                oldWitch[i].draw(canvas);
            }
        }
        for (int i = 0; i < 2; i++) {
            if (oldFairy[i].isFullOut) {
                oldFairy[i].draw(canvas);
            }
        }
    }

	public void drawNpcFull(Canvas canvas) {//画出已经完全出来的土肯
		// Fully out scene characters are drawn above the holes; the vapour effect is drawn over
		// them.
		switch (currentScence) {
		case 1:
			for(int i=0;i<14;i++){
				if(tomato[i].isFullOut)tomato[i].draw(canvas);}
			for(int i=0;i<2;i++){
				if(spriteplant[i].isFullOut)
				spriteplant[i].draw(canvas);}
			for(int i=0;i<2;i++){
				if(unicorn[i].isFullOut)
				unicorn[i].draw(canvas);}
			for(int i=0;i<14;i++){
				if(flower[i].isFullOut)flower[i].draw(canvas);}
			break;
		case 2:
			for(int i=0;i<14;i++){
				if(Prince[i].isFullOut)Prince[i].draw(canvas);}
			for(int i=0;i<2;i++){
				if(noble[i].isFullOut)
				noble[i].draw(canvas);}
			for(int i=0;i<2;i++){
				if(caption[i].isFullOut)
				caption[i].draw(canvas);}
			for(int i=0;i<14;i++){
				if(astronaut[i].isFullOut)
				astronaut[i].draw(canvas);}			
			break;
		case 3:			
			for(int i=0;i<14;i++){
				if(spriteGH[i].isFullOut)spriteGH[i].draw(canvas);}
			for(int i=0;i<2;i++){
				if(corpse[i].isFullOut)corpse[i].draw(canvas);}
			for(int i=0;i<2;i++){
				if(vampire[i].isFullOut)vampire[i].draw(canvas);}
			for(int i=0;i<14;i++){
				if(mummy[i].isFullOut)
				mummy[i].draw(canvas);}	
			break;
		}
		///狼烟效果
		vapourManager.draw(canvas);
	}
	
	public void  releaseTuken(){
		// A new array is assigned rather than clearing the old one in place, so any other holder
		// of the old array reference still sees the previous seat states.
		int[] release={tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty
				,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty
				,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty};//初始为空位置编号
		// releaseTuken refills all 14 seats with the current tukenSeatEmpty value, so every hole
		// reads as empty; the length must stay equal to the 14 entries of tukenSite and
		// tuKenOutPlace.
		tukenSeat=release;
	}
	
	public void resumeData(){
		// Rebuilds every piece of round state: layout, counters, pools, timers' flags and a new
		// character worker. It reads bitmaps from ddu.tiaoZhanRes and must run before any deal,
		// draw or touch.
		showLevelXY=new float[2];//{24,145} 关卡提示
		showLevelXY[0]=24;
		showLevelXY[1]=145;
		
		showLevelNumXY=new float[2];//{78, 148}关卡第几个数
		showLevelNumXY[0]=78;
		showLevelNumXY[1]=148;
			
		// Ten {left, top, width, height} digit cells of the showLevelNum sheet, used by the HUD's
		// level number.
		showLevelNumPos=new float[][]{
				{2,2,29,31},{35,2,20,31},{62,2,28,31},{93,2,29,31},{126,2,30,31},
				{2,45,28,31},{34,45,28,31},{67,45,27,31},{97,45,31,31},{131,45,28,31}};	
		
		isOutGoldShanhou=false;//是否处于闪光的状态
		
        // Clears the pauses that a previous clear-out could have left set.
        contralPauseTimeGo(false);
        contralNpcShowRule(false);
        
        isFirstLoadPassGate=true;
        isInShanhou=false;
        isPauseNpcShow=false;
        isCanOp=true;
		//第几关的图片
        isLevelAniLoop=false;
		// Seven banner slots: five letters plus up to two digits of the level number.
		level=new Level[7];
		for(int i=0;i<level.length;i++){
			level[i]=new Level(ddu);
		}
		// Banner digit cells indexed by digit value; column 2 is the width startLevelAni adds up.
		levNumPos=new float[][]{
				{6,5,67,77},{75,5,46,77},{123,5,68,77},{192,5,68,77},{262,5,69,77},
				{6,92,63,77},{73,92,64,77},{140,92,62,77},{202,92,70,77},{273,92,63,77}};
		// Widths of the five banner letters, summed in startLevelAni for centring.
		levOwnWid=new float[5];
		levOwnWid[0]=40;
		levOwnWid[1]=43;
		levOwnWid[2]=50;
		levOwnWid[3]=49;
		levOwnWid[4]=40;
		
		//过关时候出现的小金芒的显示
		 isOGMNormalTuduShow=false;
		 isOGMPrinceTuduShow=false;
		 isOGMSpriteGHShow=false;
		 isShowOutGoldMe=false;
		outGoldMeCTXY=new float[2];
		outGoldMeCTXY[0]=270;
		outGoldMeCTXY[1]=465;
		
		TujianData.playGameTime=0;
		//初始化变量信息
		comboTaps=0;
		gameGrade=0;
		lianjiGrade=0;
		smallTudu=0;
		oldTudu=0;
    	// Level 1 is set before the scene init below, which reads GateData at index currentLevel -
    	// 1.
    	currentLevel=1;
		time=GateData.gateOwnTime[currentLevel-1];
		gameTime=time;
		// Java already zeroes a new int array, so the loop below changes nothing; it only makes
		// the reset explicit.
		npcOutCount=new int[25];//25个npc的出场统计
		for(int i=0;i<npcOutCount.length;i++){
			npcOutCount[i]=0;
			}
		// All 14 seats start empty before any pool exists.
		releaseTuken();				
	
		isDoPauseView=false;					
		isPlay=false;
		isPause=false;
		isGameEnd=false;
		isInGaining=false;
		isProgress=false;
		firLoadProgress=false;
		// Arms the ten-second warning for the new round.
		isTimeWarn=true;	
		progressTimeStep=0;
		isOnlyTimePause=false;
		isScreenShakeFlag=false;
		isScreenShake=false;
		// Swing bounds for shakeDeal, shrinking by 5 degrees per swing down to 0.
		shakeRightDegree=new float[]{20,15,10,5,0};
		shakeLeftDegree=new float[]{-20,-15,-10,-5,0};	
		bottle=new Bottle(ddu);
		lianji=new Lianji[20];
		for(int i=0;i<lianji.length;i++){
			lianji[i]=new Lianji(ddu);
		}
		lianjiBreak=new LianjiBreak[2];
		for(int i=0;i<lianjiBreak.length;i++){
			lianjiBreak[i]=new LianjiBreak(ddu);
		}
		
		addSecond=new AddSecond[2];
		for(int i=0;i<addSecond.length;i++){
			addSecond[i]=new AddSecond(ddu);
		}
		vapourManager=new VapourManager(ddu);			
		clock=new Clock[2];
		for(int i=0;i<clock.length;i++){
			clock[i]=new Clock(ddu,ddu.tiaoZhanRes.clock);
		}
		clockStart=new Start[6];
		for(int i=0;i<clockStart.length;i++){
			clockStart[i]=new Start(ddu);
		}		
		upJudge=new Up[5];
		for(int i=0;i<upJudge.length;i++){
			upJudge[i]=new Up(ddu);
		}
		cutDown10Sec=new Up[2];		
		for(int i=0;i<cutDown10Sec.length;i++){
			cutDown10Sec[i]=new Up(ddu);
		}
		gainAll=new Up[3];		
		for(int i=0;i<gainAll.length;i++){
			gainAll[i]=new Up(ddu);
			gainAll[i].isNoUp=true;
		}	
		
		boom=new Boom[3];
		for(int i=0;i<boom.length;i++){
			boom[i]=new Boom(ddu);
		}	
		duDjs=new DuDjs(ddu);
		
		// A fresh pause view is created for each round on the shared ddu.
		ddu.pauseView=new Pause_View(ddu);
		
		//开始云的设置
		cloud_1XY=new float[2];
		// Cloud 1 starts partway across the screen and cloud 2 just off the left edge, so both are
		// not in step.
		cloud_1XY[0]=370;
		cloud_1XY[1]=12;
		cloud_1Time=0;
		
		cloud_2XY=new float[2];
		cloud_2XY[0]=-48;
		cloud_2XY[1]=50;
		cloud_2Time=0;
		
		//游戏开始倒计时3 2 1go的信息
		float[][] djsZB={{0,0,55,83},
				         {73,0,80,84},
				         {159,0,79,84},
		                 {11,140,227,102}};
		// Four countdown cells in sheet order; djsDraw maps countdown steps 0 to 3 onto cells 2,
		// 1, 0 and 3.
		djsArea=djsZB;
		
		djsCenterXY=new float[2];//{270,480}
		djsCenterXY[0]=270;
		djsCenterXY[1]=480;
		
		isDjsEffect=false;
		isDjsEffectFlag=false;// 3 2 1 go 的显示效果
		
		isDaojishi=false;//倒计时的计时中

		// One entry per seat, in the same order as tuKenOutPlace: three holes in the top row,
		// four, three, then four in the bottom row.
		float[][][] temp={ {{113,378},{93,387}}, {{233,378},{213,387}},  {{349,378},{329,387}},
		   		{{55,488},{35,497}},{{172,488},{152,497}},{{287,488},{267,497}},{{402,488},{382,497}}, 
		   		{{94,613},{70,623}},{{225,613},{201,623}},{{358,613},{334,623}},{{26,740},{2,750}},
		   		{{159,740},{135,750}},{{293,740},{269,750}},{{419,740},{395,750}}};
		tukenSite=temp;
		float[][] outplace={{154,411},{274,411},{390,411}, {96,521},{213,521},{328,521},{443,521},
				{138,650},{269,650},{402,650}, {70,777},{203,777},{337,777},{463,777}};
		tuKenOutPlace=outplace;
		
	
		pauseButtonXY=new float[2];
		pauseButtonXY[0]=469;
		pauseButtonXY[1]=21;
		// The hit box takes its width from pause frame 0 and its height from pause frame 1.
		pauseButtonArea=new RectF(pauseButtonXY[0],pauseButtonXY[1],
				pauseButtonXY[0]+ddu.tiaoZhanRes.pauseButton[0].getWidth(),
				pauseButtonXY[1]+ddu.tiaoZhanRes.pauseButton[1].getHeight());
		pauseIndex=0;		
		progressXY=new float[3][2];
		progressXY[0][0]=81; progressXY[0][1]=6;
		progressXY[1][0]=91; progressXY[1][1]=47;
		progressXY[2][0]=81; progressXY[2][1]=6;	
		proIconIndex=0;
		proIconStartXY=new float[2];//主角头像初始位置 
		proIconStartXY[0]=82;
		proIconStartXY[1]=70;
		
		gradeIconXY=new float[2];//{24,75};//得分前面图标
		gradeIconXY[0]=24;
		gradeIconXY[1]=75;

		gameGradeXY=new float[2];//得分的X Y{75,90}
		gameGradeXY[0]=75;
		gameGradeXY[1]=90;
		
		gameTimeTCXY=new float[2];
		gameTimeTCXY[0]=406;
		gameTimeTCXY[1]=42;
		
		float[] endXY=new float[2];
		// Centres the time-end picture on the 540 by 960 layout; the start position copies it, so
		// the picture appears already in place.
		endXY[0]=(540-ddu.tiaoZhanRes.timeEnd.getWidth())/2;
		endXY[1]=(960-ddu.tiaoZhanRes.timeEnd.getHeight())/2;
		
		timeEndEndXY=endXY;
		timeEndStartXY=new float[2];// 游戏最后10秒显示的时间GO
		timeEndStartXY[0]=timeEndEndXY[0];
		timeEndStartXY[1]=timeEndEndXY[1];
		// A copy, so moving the picture in gameEnddeal leaves the start position unchanged.
		timeEndXY= timeEndStartXY.clone();
		
		isGameEndDelay=false;
		
		// Only the current scene's arrays and spawn state are created; the other scenes' arrays
		// are not created here.
		switch(currentScence){
		case 1:
			initMagicalforest();
			break;
		case 2:
			initKingdomGarden();
			break;
		case 3:
			initMoonlightcemetery();
			break;		
		}
		

		//闹钟
		isShowTimetudu=false;
		isgetTimetuduPort=false;
	    timeTudu=new SpPlant[2];
		for(int i=0;i<2;i++){
			timeTudu[i]=new SpPlant(ddu,0);
		}
		//炸弹土肯
	    isGetBoomTuduShowPort=false;
		isBoomShow=false;
	    
		boomTudu=new SpPlant[14];
		for(int i=0;i<14;i++){
			boomTudu[i]=new SpPlant(ddu,1);
		}
		
		//黄色土肯
		isShowgoldTudu=false;
		isgetgoldTuduPort=false;
		// The gold divisor starts at its minimum, 7, each round.
		goldTuduShowByComboTaps=goldTuduShowByMinComboTaps;
	    goldTudu=new SpPlant[2];
		for(int i=0;i<2;i++){
			goldTudu[i]=new SpPlant(ddu,2);
		}
		// Normal gold spawns are on from the start, while the special gold one stays off until the
		// gold item's clear-out ends.
		startNormalTuduOut();
		
		///闪光土肯
		stopSpGoldTudu();
		// Same SpPlant type as the normal gold pool, marked with isSpGold.
		spGoldTudu=new SpPlant[2];
		for(int i=0;i<2;i++){
			spGoldTudu[i]=new SpPlant(ddu,2);
			spGoldTudu[i].isSpGold=true;
		}		
		
		//巡逻boss 大熊
		isShowBabyTudu=false;
		isGetBabyTuduPort=false;
		// First baby trigger at smallTudu 8.
		babyTuduShowNum=smallTuduFirGoOnTaps;
	    babyTudu=new SpPlant[2];
		for(int i=0;i<2;i++){
			babyTudu[i]=new SpPlant(ddu,3);
		}
		
		//掠夺者 小熊猫
		isShowSmallPanda=false;
		isGetSmallPandaPort=false;
	    SmallPanda=new SpPlant[2];
		for(int i=0;i<2;i++){
			SmallPanda[i]=new SpPlant(ddu,4);
		}		
		
		//老巫婆
		isShowOldWitch=false;
		isGetOldWitchPort=false;
		// First witch trigger at oldTudu 8.
		oldWitchShowNumS=oldWitchFirGoOnTaps;
	    oldWitch=new SpPlant[2];
		for(int i=0;i<2;i++){
			oldWitch[i]=new SpPlant(ddu,5);
		}	
		
		//老仙女
		isShowoldFairy=false;
		isGetoldFairyPort=false;
	    oldFairy=new SpPlant[2];
		for(int i=0;i<2;i++){
			oldFairy[i]=new SpPlant(ddu,6);
		}
				
		// Centres of the three count slots under the item buttons.
		numConXYCT=new float[][]{{115,912},{270,912},{430,912}};
		daojuUiAlignY=810;
		gateDaojuX=new float[3];
		// Item 0 ends at x 180, item 1 is centred on the 540 width and item 2 starts at 360.
		gateDaojuX[0]=180-ddu.tiaoZhanRes.timePauseButton[0].getWidth();
		gateDaojuX[1]=(540-ddu.tiaoZhanRes.AnyLianjiButton[0].getWidth())/2;
		gateDaojuX[2]=360;
		
		gateDaojuArea=new RectF[3];
		gateDaojuArea[0]=new RectF(gateDaojuX[0],daojuUiAlignY,
				gateDaojuX[0]+ddu.tiaoZhanRes.timePauseButton[0].getWidth(),
				daojuUiAlignY+ddu.tiaoZhanRes.timePauseButton[0].getHeight());
		gateDaojuArea[1]=new RectF(gateDaojuX[1],daojuUiAlignY,
				gateDaojuX[1]+ddu.tiaoZhanRes.AnyLianjiButton[0].getWidth(),
				daojuUiAlignY+ddu.tiaoZhanRes.AnyLianjiButton[0].getHeight());
		gateDaojuArea[2]=new RectF(gateDaojuX[2],daojuUiAlignY,
				gateDaojuX[2]+ddu.tiaoZhanRes.outGoldButton[0].getWidth(),
				daojuUiAlignY+ddu.tiaoZhanRes.outGoldButton[0].getHeight());
		
		gateDaojuIndex=new int[3];
		daojuOwnNumTCY=920;
		daojuOwnNumTCX=new float[3];
		daojuOwnNumTCX[0]=gateDaojuX[0]+ddu.tiaoZhanRes.timePauseButton[0].getWidth()/2;
		daojuOwnNumTCX[1]=gateDaojuX[1]+ddu.tiaoZhanRes.AnyLianjiButton[0].getWidth()/2;
		daojuOwnNumTCX[2]=gateDaojuX[2]+ddu.tiaoZhanRes.outGoldButton[0].getWidth()/2;
		
		daojuOwnNumS=new int[3];
		for(int i=0;i<daojuOwnNumS.length;i++){
			// Stock counts come from persistent storage, so items bought or used earlier carry
			// over.
			daojuOwnNumS[i]= DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[i]);
		}
		
		noCanUseDaoju=new boolean[3];
		haveUseDaoju=new int[3];
		currentUseDaoju=new int[3];
		// Values handed to startDuDjs for the three items.
		daojuNeedTime=new int[]{10,10,5};
		
		// The previous worker, if any, is told to stop its loop before a new one is created with
		// this view.
		if(npcDealThread!=null){
			npcDealThread.setIsTvLoop(false);
			npcDealThread=null;
		}
		npcDealThread=new NpcDealThread(this);
	}

	public void initMagicalforest() {
		// Creates the forest pools and starts the normal tomato spawn timer; the flower request is
		// left pending so it can spawn once the combo reaches 30.
		magicalforestXY = new float[] { 0, 0 };

		// 番茄相关变量 动画控制
		isTomatoShow = false;
		tomato = new Tomato[14];
		for (int i = 0; i < tomato.length; i++) {
			tomato[i] = new Tomato(ddu, 1);
		}

		// 精灵相关初始化
		isShowSpirtPlant = false;
		isGetPorts = false;
		spriteplant = new SpPlant[2];
		for (int i = 0; i < spriteplant.length; i++) {
			spriteplant[i] = new SpPlant(ddu, 7);
		}

		// 独角兽相关初始化
		isGetUnicornPorts = false;
		isShowUnicornPlant = false;
		unicorn = new SpPlant[2];
		for (int i = 0; i < unicorn.length; i++) {
			unicorn[i] = new SpPlant(ddu, 8);
		}
		// 花降落控制
		flowerShowTime = 0;
		// Flowers have a fixed chance of 20 per roll, not a per-level chance.
		flowerShowChance = 20;
		flower = new SpPlant[14];
		for (int i = 0; i < flower.length; i++) {
			flower[i] = new SpPlant(ddu, 9);
		}
		isShowFlower = true;

		startNormalTuduShow();
	}

	/**
	 * Garden counterpart of initMagicalforest: prince, noble, caption and astronaut pools,
	 * astronaut request pending, prince spawning started.
	 */
	public void initKingdomGarden() {
		kingdomgardenXY = new float[] { 0, 0 };
		// 番茄王子相关初始化
		isPrinceShow = false;
		Prince = new Tomato[14];

		for (int i = 0; i < Prince.length; i++) {
			Prince[i] = new Tomato(ddu, 2);
		}

		// 贵族草食花相关
		isGetNoblePorts = false;
		isShowNoblePlant = false;
		noble = new SpPlant[2];
		for (int i = 0; i < noble.length; i++) {
			noble[i] = new SpPlant(ddu, 10);
		}

		// 魔力袋相关
		isGetCaptionPorts = false;
		isShowCaption = false;
		caption = new SpPlant[2];
		for (int i = 0; i < caption.length; i++) {
			caption[i] = new SpPlant(ddu, 11);
		}

		// 宇航降落控制
		astronautShowTime = 0;
		astronautShowChance = 20;
		astronaut = new SpPlant[14];
		for (int i = 0; i < astronaut.length; i++) {
			astronaut[i] = new SpPlant(ddu, 12);
		}
		isShowAstronaut = true;

		startPrinceShow();
	}

	/**
	 * Dark-scene counterpart: spriteGH, corpse, vampire and mummy pools, mummy request pending,
	 * spriteGH spawning started.
	 */
	public void initMoonlightcemetery() {
		moonlightcemeteryXY = new float[] { 0, 0 };

		// 暗物质番茄相关初始化
		isSpriteGHShow = false;
		spriteGH = new Tomato[14];

		for (int i = 0; i < 14; i++) {
			spriteGH[i] = new Tomato(ddu, 3);
		}
		// 僵尸相关
		isGetCorpsePorts = false;
		isShowCorpse = false;
		corpse = new SpPlant[2];
		for (int i = 0; i < corpse.length; i++) {
			corpse[i] = new SpPlant(ddu, 13);
		}

		// 吸血鬼相关
		isGetVampirePorts = false;
		isShowVampire = false;
		vampire = new SpPlant[2];
		for (int i = 0; i < vampire.length; i++) {
			vampire[i] = new SpPlant(ddu, 14);
		}

		// 木乃伊降落控制
		mummyShowTime = 0;
		mummyShowChance = 20;
		mummy = new SpPlant[14];
		for (int i = 0; i < mummy.length; i++) {
			mummy[i] = new SpPlant(ddu, 15);
		}
		isShowMummy = true;
		startSpriteGHShow();
	}

	// / 遮罩效果(放大)
	public void startMaskScaleBig() {
		// Makes deal and the scene draw methods advance and draw the mask while it grows.
		isDoMask = true;
		ddu.maskView.startMaskScaleBig();
	}

	// 遮罩效果(缩小),结束后前往 where
	public void startMaskScaleSmall(int where) {
		// Records the route for draw and stops play, which also freezes the progress timer and the
		// gameplay part of deal.
		pauseIndex = 0;
		TiaoZhan_View.toWhere = where;
		isDoMask = true;
		ddu.maskView.startMaskScaleSmall();
		isPlay = false;
	}

	/**
	 * True while at least one of the item is in stock.
	 */
	public boolean isHaveDaoju(int daojuType) {
		return daojuOwnNumS[daojuType] > 0;
	}

	/**
	 * True while the item has been used fewer than three times this round.
	 */
	public boolean isDaojuNoUpper(int daojuType) {
		return haveUseDaoju[daojuType] < DaojuUseUpper;
	}

	/**
	 * True when neither of the two other items is active.
	 */
	public boolean isNoUseIngOtherDaoju(int daojuType) {
		switch (daojuType) {
		case 0:
			if (currentUseDaoju[1] == 1) {
				return false;
			}
			if (currentUseDaoju[2] == 1) {
				return false;
			}
			break;
		case 1:
			if (currentUseDaoju[0] == 1) {
				return false;
			}
			if (currentUseDaoju[2] == 1) {
				return false;
			}
			break;
		case 2:
			if (currentUseDaoju[0] == 1) {
				return false;
			}
			if (currentUseDaoju[1] == 1) {
				return false;
			}
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * True when no item is active.
	 */
	public boolean isNoUseIngDaoju() {
		if (currentUseDaoju[0] == 1) {
			return false;
		} else if (currentUseDaoju[1] == 1) {
			return false;
		} else if (currentUseDaoju[2] == 1) {
			return false;
		}
		return true;
	}

	/**
	 * Input is ignored entirely while isCanOp is false, such as during a clear-out and banner.
	 */
	public void touch(MotionEvent e, float x, float y) {

		if (isCanOp) {
			int i;
			if (!isBoomPause) {
				if (isPlay) {
					// 暂停按钮与道具点击
					switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// With no time left the pause button and items stop reacting to presses,
						// though the pack overlay still takes releases.
						if (gameTime > 0) {
							if (!isDoPauseView) {
								// The press toggles the frame right away; the release then
								// confirms the action or toggles it back.
								if (pauseButtonArea.contains(x, y)) {
									isPauseButtonOn = true;
									if (pauseIndex == 0) {
										pauseIndex = 1;
										MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
									} else {
										pauseIndex = 0;
									}
								}
								// Only the first button hit is checked; it is marked pressed only
								// if the item is in stock, under its limit and no item is already
								// active.
								for (int i1 = 0; i1 < gateDaojuArea.length; i1++) {
									if (gateDaojuArea[i1].contains(x, y)) {
										// 当前道具拥有、未达使用上限、没有在使用其它道具下
										if (isHaveDaoju(i1) && isDaojuNoUpper(i1)) {
											if (isNoUseIngDaoju()) {
												gateDaojuIndex[i1] = 1;
												MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
											}
										}
										break;
									}
								}
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						// 点击购买礼包
						if (packType != 0) {
							if (closePackArea.contains(x, y)) {
								// Closing the timeout pack ends the round through progressDeal;
								// closing any other pack just resumes play.
								if (packType == 4) {
									isProgressFinish = true;
								} else {
									isPause = false;
								}
								packType = 0;
							}
							if (buyPackArea.contains(x, y)) {
								// The payment id is packType plus 5; UpdateBuyProp applies the
								// result once gameSDK sets its flag.
								gameSDK.pay(packType + 5);
							}
							return;
						}
						// Opens pack 3 and pauses the game until it is closed.
						if (luckyPackArea.contains(x, y)) {

							packType = 3;
							isPause = true;
						}
						// Only the first pressed button counts; releasing outside it cancels the
						// use, since the press flag is cleared either way.
						for (i = 0; i < gateDaojuIndex.length; i++) {
							if (gateDaojuIndex[i] == 1) {
								if (gateDaojuArea[i].contains(x, y)) {
									switch (i) {
									// 计时器
									case 0:
										// Item 0 starts its countdown and freezes only the level
										// clock.
										startDuDjs(daojuNeedTime[0], 0);
										startOnlyTimePause();
										break;
									// 瞌睡药水
									case 1:
										startDuDjs(daojuNeedTime[1], 1);
										break;
									// 金币雨
									case 2:
										startDuDjs(daojuNeedTime[2], 2);
										// Item 2 pauses the item countdown until its clear-out
										// ends, clears the board, then turns on the scene's
										// gold-item spawn variant.
										duDjs.contralPauseTimeGo(true);

										outGoldBeforeDo();
										switch (currentScence) {
										case 1:
											startOGMNormalTuduShowRule();
											break;
										case 2:
											startOGMPrinceTuduShowRule();
											break;
										case 3:
											startOGMSpriteGHShowRule();
											break;
										default:
											break;
										}
										break;
									default:
										break;
									}
									// After any use, the scene music is paused for the item sound,
									// the other items are locked, a banner is shown, and one item
									// is taken from the saved stock.
									playDaojuMusic();
									setDaojuUse(i);

									startDaojuUseShow(i);
									daojuOwnNumS[i]--;
									DataBase.saveInt(ddu.act,
											ShopData.daojuOwnNumS[i],
											daojuOwnNumS[i]);
									// Counts towards the three-use limit checked by
									// isDaojuNoUpper.
									haveUseDaoju[i]++;
								}
								gateDaojuIndex[i] = 0;
								break;
							}
						}

						if (isPauseButtonOn) {
							// A release on the button carries out the frame the press chose: 0
							// closes the pause view, 1 pauses and opens it.
							if (pauseButtonArea.contains(x, y)) {
								switch (pauseIndex) {
								case 0:
									stopPauseView();
									break;
								case 1:
									isPause = true;
									startPauseView();
									// Pauses the scene music when no item is active, otherwise the
									// item sound, then any warning sound.
									if (isNoUseIngDaoju()) {
										switch (currentScence) {								
										case 1:
											if (MusicPool.magicalforestMusic_1 != null) {
												MusicPool.magicalforestMusic_1.pause();
											}
											break;
										case 2:
											if (MusicPool.kingdomgardenMusic_1 != null) {
												MusicPool.kingdomgardenMusic_1.pause();
											}
											break;
										case 3:
											if (MusicPool.moonlightcemeteryMusic_1 != null) {
												MusicPool.moonlightcemeteryMusic_1.pause();
											}
											break;		
										}
									} else {
										if (MusicPool.usePropMusic_1 != null) {
											MusicPool.usePropMusic_1.pause();
										}
									}
									if (MusicPool.timeWarnMuscic_1 != null) {
										MusicPool.timeWarnMuscic_1.pause();
									}
									break;
								}
							} else {
								// Released outside the button: the press toggle is undone.
								switch (pauseIndex) {
								case 0:
									pauseIndex = 1;
									break;
								case 1:
									pauseIndex = 0;
									break;
								}
							}
							isPauseButtonOn = false;
						}
					}

					// 公共植物
					publicNpctouch(e, x, y);

					// Character touches get every event during play after the button handling, so
					// a tap can hit a character in the same pass.
					switch (currentScence) {
					case 1:
						magicalforestTouch(e, x, y);
						break;
					case 2:
						KingdomGardenTouch(e, x, y);
						break;
					case 3:
						moonlightcemeteryTouch(e, x, y);
						break;
					}

				}
				// The pause view receives touches during play while it is open, whatever the other
				// handling did.
				if (isPlay) {
					if (isDoPauseView) {
						ddu.pauseView.touch(e, x, y);
					}
				}
			} else {
				// During a bomb pause only the pause view and the pause button react; here the
				// scene music is paused on pause even if an item is active.
				if (isPlay) {
					if (isDoPauseView) {
						ddu.pauseView.touch(e, x, y);
					}
				}
				if (isPlay) {
					switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (gameTime > 0) {
							if (!isDoPauseView) {
								if (pauseButtonArea.contains(x, y)) {
									isPauseButtonOn = true;
									if (pauseIndex == 0) {
										pauseIndex = 1;
										MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
									} else {
										pauseIndex = 0;
									}
								}
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						if (isPauseButtonOn) {
							if (pauseButtonArea.contains(x, y)) {
								switch (pauseIndex) {
								case 0:
									stopPauseView();
									break;
								case 1:
									isPause = true;
									startPauseView();
									switch (currentScence) {
									case 1:
										if (MusicPool.magicalforestMusic_1 != null) {
											MusicPool.magicalforestMusic_1.pause();
										}
										break;
									case 2:
										if (MusicPool.kingdomgardenMusic_1 != null) {
											MusicPool.kingdomgardenMusic_1.pause();
										}
										break;
									case 3:
										if (MusicPool.moonlightcemeteryMusic_1 != null) {
											MusicPool.moonlightcemeteryMusic_1.pause();
										}
										break;
									}
									if (MusicPool.timeWarnMuscic_1 != null) {
										MusicPool.timeWarnMuscic_1.pause();
									}
									break;
								}
							} else {
								switch (pauseIndex) {
								case 0:
									pauseIndex = 1;
									break;
								case 1:
									pauseIndex = 0;
									break;

								}
							}
							isPauseButtonOn = false;
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Pauses the current scene's music and plays the item sound over it; stopDaojuMusic restores
	 * the scene music.
	 */
	public void playDaojuMusic() {
		switch (currentScence) {
		case 1:
			if (MusicPool.magicalforestMusic_1 != null) {
				MusicPool.magicalforestMusic_1.pause();
			}
			break;
		case 2:
			if (MusicPool.kingdomgardenMusic_1 != null) {
				MusicPool.kingdomgardenMusic_1.pause();
			}
			break;
		case 3:
			if (MusicPool.moonlightcemeteryMusic_1 != null) {
				MusicPool.moonlightcemeteryMusic_1.pause();
			}
			break;
		}
		MusicPool.playMusic(MusicPool.usePropMusic_ID_1);
	}

	/**
	 * Releases the item sound and sets it to null, then resumes the paused scene music.
	 */
	public void stopDaojuMusic() {
		if (MusicPool.usePropMusic_1 != null) {
			MusicPool.usePropMusic_1.stop();
			MusicPool.usePropMusic_1.release();
			MusicPool.usePropMusic_1 = null;
		}
		switch (currentScence) {
		case 1:
			if (MusicPool.magicalforestMusic_1 != null) {
				MusicPool.magicalforestMusic_1.start();
			}
			break;
		case 2:
			if (MusicPool.kingdomgardenMusic_1 != null) {
				MusicPool.kingdomgardenMusic_1.start();
			}
			break;
		case 3:
			if (MusicPool.moonlightcemeteryMusic_1 != null) {
				MusicPool.moonlightcemeteryMusic_1.start();
			}
			break;
		}
	}

	/**
	 * Unlocks all three items; noCanUseDaoju must have been created by resumeData first.
	 */
	public static void resumeDaojuUse() {
		for (int i = 0; i < noCanUseDaoju.length; i++) {
			noCanUseDaoju[i] = false;
		}
	}

	/**
	 * Locks every item, then unlocks the one just used, so only it keeps its normal picture.
	 */
	public void setDaojuUse(int type) {
		for (int i = 0; i < noCanUseDaoju.length; i++) {
			noCanUseDaoju[i] = true;
		}

		noCanUseDaoju[type] = false;
	}

	/**
	 * Marks the pause view open before starting its opening animation, so deal and draw begin
	 * running it.
	 */
	public void startPauseView() {
		isDoPauseView = true;
		ddu.pauseView.startPauseOn();
	}

	/**
	 * Only starts the closing animation; isDoPauseView is not cleared in this method.
	 */
	public void stopPauseView() {
		ddu.pauseView.startPauseDown();
	}

	/**
	 * Every forest character receives every event and decides itself whether it was hit.
	 */
	public void magicalforestTouch(MotionEvent e, float x, float y) {
		for (int i = 0; i < tomato.length; i++) {
			tomato[i].touch(e, x, y);
		}
		for (int i = 0; i < spriteplant.length; i++) {
			spriteplant[i].touch(e, x, y);
		}
		for (int i = 0; i < unicorn.length; i++) {
			unicorn[i].touch(e, x, y);
		}
		for (int i = 0; i < flower.length; i++) {
			flower[i].touch(e, x, y);
		}
	}

	/**
	 * Garden counterpart of magicalforestTouch.
	 */
	public void KingdomGardenTouch(MotionEvent e, float x, float y) {
		for (int i = 0; i < Prince.length; i++) {
			Prince[i].touch(e, x, y);
		}
		for (int i = 0; i < noble.length; i++) {
			noble[i].touch(e, x, y);
		}

		for (int i = 0; i < caption.length; i++) {
			caption[i].touch(e, x, y);
		}

		for (int i = 0; i < astronaut.length; i++) {
			astronaut[i].touch(e, x, y);
		}
	}

	/**
	 * Dark-scene counterpart of magicalforestTouch.
	 */
	public void moonlightcemeteryTouch(MotionEvent e, float x, float y) {
		for (int i = 0; i < spriteGH.length; i++) {
			spriteGH[i].touch(e, x, y);
		}

		for (int i = 0; i < corpse.length; i++) {
			corpse[i].touch(e, x, y);
		}

		for (int i = 0; i < vampire.length; i++) {
			vampire[i].touch(e, x, y);
		}

		for (int i = 0; i < mummy.length; i++) {
			mummy[i].touch(e, x, y);
		}

	}

	public void publicNpctouch(MotionEvent e, float x, float y) {
		// Fixed bounds: the public pools are assumed to hold 2 entries each, except boomTudu, which
		// holds 14.
		for (int i = 0; i < 2; i++) {
			timeTudu[i].touch(e, x, y);
		}
		for (int i = 0; i < 14; i++) {
			boomTudu[i].touch(e, x, y);
		}
		for (int i = 0; i < 2; i++) {
			goldTudu[i].touch(e, x, y);
		}
		for (int i = 0; i < 2; i++) {
			spGoldTudu[i].touch(e, x, y);
		}
		for (int i = 0; i < 2; i++) {
			babyTudu[i].touch(e, x, y);
		}
		for (int i = 0; i < 2; i++) {
			SmallPanda[i].touch(e, x, y);
		}

		for (int i = 0; i < 2; i++) {
			oldWitch[i].touch(e, x, y);
		}

		for (int i = 0; i < 2; i++) {
			oldFairy[i].touch(e, x, y);
		}
	}

	public void onKeyDown(int keycode, KeyEvent event) {
		// The back key opens the pause view during play when time is left, muting sound as the
		// pause button does; if the view is already open, it asks the view to close instead.
		if (isCanOp) {
			switch (keycode) {
			case KeyEvent.KEYCODE_BACK:
				if (isPlay) {
					if (gameTime > 0) {
						if (!isDoPauseView) {
							// Back acts only when the pause button is in its normal frame, so it
							// does not act over a press still in progress.
							if (pauseIndex == 0) {
								pauseIndex = 1;
								MusicPool.playMusic(MusicPool.buttonMusic_ID_1);

								isPause = true;
								startPauseView();
								if (isNoUseIngDaoju()) {
									switch (currentScence) {									
									case 1:
										if (MusicPool.magicalforestMusic_1 != null) {
											MusicPool.magicalforestMusic_1.pause();
										}
										break;
									case 2:
										if (MusicPool.kingdomgardenMusic_1 != null) {
											MusicPool.kingdomgardenMusic_1.pause();
										}
										break;
									case 3:
										if (MusicPool.moonlightcemeteryMusic_1 != null) {
											MusicPool.moonlightcemeteryMusic_1.pause();
										}
										break;
									}
								} else {
									if (MusicPool.usePropMusic_1 != null) {
										MusicPool.usePropMusic_1.pause();
									}
								}
								if (MusicPool.timeWarnMuscic_1 != null) {
									MusicPool.timeWarnMuscic_1.pause();
								}
							}
						} else {
							if (gameTime > 0) {
								if (isDoPauseView) {
									ddu.pauseView.stopPauseView();
								}
							}
						}
					}
				}
				break;

			default:
				break;
			}
		}
	}

	public void UpdateBuyProp() {
		// Runs once per flag set: on a timeout pack the level clock is refilled to the full level
		// time, then play resumes, stock is reloaded from storage, the pack closes and the flag is
		// cleared.
		if (gameSDK.isUpdateProp_tiaozhan) {
			if (packType == 4) {
				time = GateData.gateOwnTime[currentLevel - 1];
				gameTime = time;
				progressTimeStep = 0;
			}
			isPause = false;
			for (int i = 0; i < 3; i++) {
				daojuOwnNumS[i] = DataBase.getInt(ddu.act,
						ShopData.daojuOwnNumS[i]);
			}
			packType = 0;
			gameSDK.isUpdateProp_tiaozhan = false;
			return;
		}
	}

	/**
	 * Banner thread: advances every banner part about every 10 ms until none is alive, then
	 * enables input and enters the level.
	 */
	class levelAni extends Thread {

		@Override
		public void run() {
			while (isLevelAniLoop) {
				// Level objects are advanced from this thread while draw reads them from the
				// drawing side.
				for (int i = 0; i < currentLevelLen; i++) {
					level[i].deal();
				}
				boolean isLevelAniFin = true;
				// The banner is finished only when no part is still alive.
				for (int i = 0; i < currentLevelLen; i++) {
					if (level[i].state == Level.ALIVE) {
						isLevelAniFin = false;
					}
				}

				if (isLevelAniFin) {
					isLevelAniLoop = false;
					isCanOp = true;
					System.out.println("---------------" + currentLevel);
					// Scene music starts only when entering level 1; later levels keep the music
					// already playing.
					if (currentLevel == 1) {
						switch (currentScence) {
						case 1:
							MusicPool.playMusic(MusicPool.magicalforestMusic_ID_1);
							break;
						case 2:
							MusicPool.playMusic(MusicPool.kingdomgardenMusic_ID_1);
							break;
						case 3:
							MusicPool.playMusic(MusicPool.moonlightcemeteryMusic_ID_1);
							break;
						}
					}
					// Entering the level from this thread reopens spawning and the clocks and
					// loads the new level's time.
					enterNextLevel();
				}
				Utils.SLEEP(levelSleepSpan);
			}
		}
	}

}
