package cyjx.game.view;
import android.graphics.Canvas;
import android.graphics.RectF;

import cyjx.game.data.DataBase;
import cyjx.game.data.GateData;
import cyjx.game.data.ShopData;
import cyjx.game.data.TujianData;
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

public class TiaoZhan_View {
	DoDealAndUi ddu;
	///in shanhou
	public boolean isInShanhou;
	
	///当前场景
	public static int currentScence;
	public static int smallTudu;
	///上一次拉条的位置
	public static int oldTudu;
	///npc出场的统计
	public static int[] npcOutCount;
	///加速中的标志
	public static boolean isInGainging;
	
	//各种土肯
	///土肯空位置的编号
	public static int tukenSeatEmpty=1;
	float[][][] tukenSite;//[14][2][2]
	float[][] tuKenOutPlace;//[14][2]
	
	float[] daojuOwnNumTCX;//[3]  道具拥有数的特层X
	float daojuOwnNumTCY;    //道具拥有数的特层Y

	float[] pauseButtonXY;	
	int pauseIndex;	
	float[] gameGradeXY;
	float[] gameTimeTCXY;
	RectF pauseButtonArea;
	
	float[][] progressXY; //{3,2};
	float[] proIconStartXY;//主角头像初始位置 
	int proIconIndex;
	float[] gradeIconXY;//{24,75};//得分前面图标
	public Bottle bottle;
	float[][] levNumPos;
	float[] levOwnWid;
	public static int time;
	public static int gameTime;
	public static int gameGrade;
	public static int comboTaps;
	public static int lianjiGrade;
	float[][] numConXYCT;

	int cloud_1Time;
	float[] cloud_1XY;//{370,12};
	int cloud_2Time;
	float[] cloud_2XY;//{-48,50};

	Clock[] clock;
	AddSecond[] addSecond;
	Level[] level;
	
	public NpcDealThread npcDealThread;
	Tomato[] tomato;//14
	Tomato[] spriteGH;//14
	Tomato[] Prince;
	SpPlant[] flower;
	SpPlant[] caption;
	SpPlant[] corpse;
	SpPlant[] spriteplant;
	SpPlant[] noble;
	SpPlant[] astronaut;
	SpPlant[] mummy;
	SpPlant[] unicorn;
	SpPlant[] vampire;
	Start[] clockSatrt;
	Lianji[] lianji;
	LianjiBreak[] lianjiBreak;
	float[] showLevelXY;////{24,145} 关卡提示
	float[] showLevelNumXY;//{78, 148}关卡第几个数
	float[][] showLevelNumPos;//[10][4]
	public static int currentLevel;
	boolean isLevelAniLoop;
	boolean isFirstLoadPassGate;
	boolean isPauseNpcShow;
	Up[] upJudge;
	Up[] cutDown10Sec;
	Up[] gainAll;
	Boom[] boom;
	boolean isBoomShow;
	DuDjs duDjs; //开始动画
	///3 2 1 go 倒计时
	float[][] djsArea;
	float[] djsCenterXY;
	boolean isDjsEffect;
	boolean isDjsEffectFlag;
	
	//暂停
	public static boolean isPause;//游戏中的暂停
	public static boolean isOnlyTimePause;//仅专事件的暂停
	boolean isDaojishi;//倒计时
	public static boolean isDoPauseView;
	
	//显示礼包
	public static boolean isShowOutGoldMe;
	boolean isOGMNormalTuduShow;
	boolean isOGMPrinceTuduShow;
	boolean isOGMSpriteGHShow;
	float[] outGoldMeCTXY;//{270,465};
	boolean isCanOp;
	boolean isTimeWarn;
	public static boolean isPlay;//游戏状态是否开始
	boolean isGameEnd;//游戏是否结束

	///闪光为100的土肯
	boolean isOutGoldShanhou;//是否处于闪光的状态
	SpPlant[] goldTudu;///普通土肯
	SpPlant[] spGoldTudu;///闪光土肯
	boolean isShowgoldTudu;
	public static int goldTuduShowByComboTaps;//普通的土肯（黄色）达到
	boolean isgetgoldTuduPort;

	
	///闹钟的
    SpPlant[] timeTudu;
    boolean isShowTimetudu;
    float [] timeEndStartXY;
    float [] timeEndXY ;
    float [] timeEndEndXY;
    boolean isgetTimetuduPort;///闹钟的图片已经获得
	
	boolean isGameEndDealy;

	///炸弹
    SpPlant[] Boom;
    boolean isGetBoomTuduShowPort;

    ///boss大熊土肯
    SpPlant[] babyTudu;
    ///静态跟显示几率有关
    boolean isShowBabyTudu;
    boolean isGetBabyTuduPort;
	public static int babyTuduShowNum;

    ///小猫土肯
    SpPlant[] SmallPanda;
    boolean isShowSmallPanda;
    boolean isGetSmallPandaPort;

    ///老巫婆土肯
    SpPlant[] oldWitch;
    boolean isShowOldWitch;
    boolean isGetOldWitchPort;
	public static int oldWitchShowNumS;

    ///老仙女土肯
    SpPlant[] oldFairy;
    boolean isShowoldFairy;
    boolean isGetoldFairyPort;

    ///关卡开始时候的道具
    float[] gateDaojuX;
    float daojuUiAlignY;///道具的Y对齐坐标
    RectF[] gateDaojuArea;
    int[] gateDaojuIndex;//1 是选中 0是没选中
    int[] daojuOwnNumS;
    public static int progressTimeStep;
    int[] haveUseDaoju;//表示个道具被使用过了的
    public static boolean[] noCanUseDaoju;//1,不能再选或再使用了
    boolean firLoadProgress;///第一次加载的时候进度条的绘制还原，防止第一次闪烁
    boolean isProgress;
    int[] daojuNeedTime;
    public static int[] currentUseDaoju;
    
    //震屏
    boolean isScrreenShakeFlag;
    boolean isScrreenShake;
    float[] shakeRightDegree;//{20,15,10,5,0}
    float[] shakeLeftDegree;//{-20,-15,-10,-5,0}

	VapourManager vapourManager;
	
	/**
	 * Only NPCs whose isFullOut is set are drawn, in a fixed order per scene: 14-slot arrays, then
	 * 2-slot arrays, then 14-slot arrays, so later groups cover earlier ones. The smoke layer is
	 * drawn last for every scene.
	 */
	public void drawNpcFull(Canvas canvas) {//画出已经完全出来的土肯
		switch (currentScence) {
		case 1:
			// These loops index fixed counts of 14 or 2, so each scene's arrays must hold at least
			// that many items before drawing.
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
	
	public void  relaseTuken(){
		int[] relase={tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty
				,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty
				,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty,tukenSeatEmpty};//初始为空位置编号
		// relaseTuken refills all 14 seats with the current tukenSeatEmpty value, so every hole
		// reads as empty; the length must stay equal to the 14 entries of tukenSite and
		// tuKenOutPlace.
		tukenSeat=relase;
	}
	
	public void resumeData(){
		showLevelXY=new float[2];//{24,145} 关卡提示
		showLevelXY[0]=24;
		showLevelXY[1]=145;
		
		showLevelNumXY=new float[2];//{78, 148}关卡第几个数
		showLevelNumXY[0]=78;
		showLevelNumXY[1]=148;
			
		// Ten rectangles, one per digit 0 to 9, each given as x, y, width, height.
		showLevelNumPos=new float[][]{
				{2,2,29,31},{35,2,20,31},{62,2,28,31},{93,2,29,31},{126,2,30,31},
				{2,45,28,31},{34,45,28,31},{67,45,27,31},{97,45,31,31},{131,45,28,31}};	
		
		isOutGoldShanhou=false;//是否处于闪光的状态
		
        // Pause-time and NPC-show rules are reset before the new level state is built.
        contralPauseTimeGo(false);
        contralNpcShowRule(false);
        
        isFirstLoadPassGate=true;
        isInShanhou=false;
        isPauseNpcShow=false;
        isCanOp=true;
		//第几关的图片
        isLevelAniLoop=false;
		level=new Level[7];
		for(int i=0;i<level.length;i++){
			level[i]=new Level(ddu);
		}
		// Same layout for the larger level digits: ten x, y, width, height rectangles in two rows
		// of five.
		levNumPos=new float[][]{
				{6,5,67,77},{75,5,46,77},{123,5,68,77},{192,5,68,77},{262,5,69,77},
				{6,92,63,77},{73,92,64,77},{140,92,62,77},{202,92,70,77},{273,92,63,77}};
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
    	currentLevel=1;
		// The time budget comes from the current level's entry, indexed currentLevel-1, so
		// currentLevel must be at least 1 here; it is set to 1 just above.
		time=GateData.gateOwnTime[currentLevel-1];
		// gameTime starts equal to time, so both counters begin from the same level budget.
		gameTime=time;
		npcOutCount=new int[25];//25个npc的出场统计
		// All 25 NPC output counters restart at zero for each new run.
		for(int i=0;i<npcOutCount.length;i++){
			npcOutCount[i]=0;
			}
		relaseTuken();				
	
		isDoPauseView=false;					
		isPlay=false;
		isPause=false;
		isGameEnd=false;
		isInGainging=false;
		isProgress=false;
		firLoadProgress=false;
		isTimeWarn=true;	
		progressTimeStep=0;
		isOnlyTimePause=false;
		isScrreenShakeFlag=false;
		isScrreenShake=false;
		// Shake angles step down to 0 in five frames on each side, so the screen always ends
		// level.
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
		clockSatrt=new Start[6];
		for(int i=0;i<clockSatrt.length;i++){
			clockSatrt[i]=new Start(ddu);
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
			// gainAll markers are flagged isNoUp at creation, unlike upJudge and cutDown10Sec.
			gainAll[i].isNoUp=true;
		}	
		
		boom=new Boom[3];
		for(int i=0;i<boom.length;i++){
			boom[i]=new Boom(ddu);
		}	
		duDjs=new DuDjs(ddu);
		
		ddu.pauseView=new Pause_View(ddu);
		
		//开始云的设置
		cloud_1XY=new float[2];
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
		djsArea=djsZB;
		
		djsCenterXY=new float[2];//{270,480}
		djsCenterXY[0]=270;
		djsCenterXY[1]=480;
		
		isDjsEffect=false;
		isDjsEffectFlag=false;// 3 2 1 go 的显示效果
		
		isDaojishi=false;//倒计时的计时中

		// Each of the 14 holes stores two x,y points, one per drawing state; the second point
		// always sits 20 to 24 pixels left of and 9 to 10 pixels below the first.
		float[][][] temp={ {{113,378},{93,387}}, {{233,378},{213,387}},  {{349,378},{329,387}},
		   		{{55,488},{35,497}},{{172,488},{152,497}},{{287,488},{267,497}},{{402,488},{382,497}}, 
		   		{{94,613},{70,623}},{{225,613},{201,623}},{{358,613},{334,623}},{{26,740},{2,750}},
		   		{{159,740},{135,750}},{{293,740},{269,750}},{{419,740},{395,750}}};
		tukenSite=temp;
		// Order matches tukenSite: rows of 3, 4, 3 and 4 holes from top to bottom, 14 in total,
		// the same count the draw loops use.
		float[][] outplace={{154,411},{274,411},{390,411}, {96,521},{213,521},{328,521},{443,521},
				{138,650},{269,650},{402,650}, {70,777},{203,777},{337,777},{463,777}};
		tuKenOutPlace=outplace;
		
	
		pauseButtonXY=new float[2];
		pauseButtonXY[0]=469;
		pauseButtonXY[1]=21;
		// The pause hit area is built from the width of the first pause picture and the height of
		// the second one.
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
		
		float[] asd=new float[2];
		// The time-end picture is centred on a 540x960 layout; for example, a 200-pixel-wide
		// picture gets x = (540-200)/2 = 170.
		asd[0]=(540-ddu.tiaoZhanRes.timeEnd.getWidth())/2;
		asd[1]=(960-ddu.tiaoZhanRes.timeEnd.getHeight())/2;
		
		timeEndEndXY=asd;
		timeEndStartXY=new float[2];// 游戏最后10秒显示的时间GO
		// The start position equals the end position, so the picture starts at screen centre.
		timeEndStartXY[0]=timeEndEndXY[0];
		timeEndStartXY[1]=timeEndEndXY[1];
		// timeEndXY is a separate copy of the start position, so moving it never shifts
		// timeEndStartXY or timeEndEndXY, which share no array with it.
		timeEndXY= timeEndStartXY.clone();
		
		isGameEndDealy=false;
		
		// Scene-specific NPC arrays are built here, after the shared state, and drawNpcFull only
		// draws scenes 1 to 3; any other currentScence builds no NPCs.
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
	    
		Boom=new SpPlant[14];
		for(int i=0;i<14;i++){
			Boom[i]=new SpPlant(ddu,1);
		}
		
		//黄色土肯
		isShowgoldTudu=false;
		isgetgoldTuduPort=false;
		goldTuduShowByComboTaps=7;
	    goldTudu=new SpPlant[2];
		for(int i=0;i<2;i++){
			goldTudu[i]=new SpPlant(ddu,2);
		}
		// Normal NPC output starts only after the gold NPCs exist, since the combo rule counts
		// toward them.
		startNormalTuduOut();
		
		///闪光土肯
		stopSpGoldTudu();
		spGoldTudu=new SpPlant[2];
		for(int i=0;i<2;i++){
			spGoldTudu[i]=new SpPlant(ddu,2);
			spGoldTudu[i].isSpGold=true;
		}		
		
		//巡逻boss 大熊
		isShowBabyTudu=false;
		isGetBabyTuduPort=false;
		babyTuduShowNum=8;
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
		oldWitchShowNumS=8;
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
				
		numConXYCT=new float[][]{{115,912},{270,912},{430,912}};
		daojuUiAlignY=810;
		gateDaojuX=new float[3];
		// Item buttons share one baseline y of 810; the first ends at x 180, the second is centred
		// on the 540-wide screen, and the third starts at 360.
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
		// The owned-count text for each item is centred under its button: the button x plus half
		// its width.
		daojuOwnNumTCX[0]=gateDaojuX[0]+ddu.tiaoZhanRes.timePauseButton[0].getWidth()/2;
		daojuOwnNumTCX[1]=gateDaojuX[1]+ddu.tiaoZhanRes.AnyLianjiButton[0].getWidth()/2;
		daojuOwnNumTCX[2]=gateDaojuX[2]+ddu.tiaoZhanRes.outGoldButton[0].getWidth()/2;
		
		daojuOwnNumS=new int[3];
		for(int i=0;i<daojuOwnNumS.length;i++){
			// Owned counts are read from stored data under the ShopData keys, in the same 0 to 2
			// order as the buttons.
			daojuOwnNumS[i]= DataBase.getInt(ddu.act, ShopData.daojuOwnNumS[i]);
		}
		
		noCanUseDaoju=new boolean[3];
		haveUseDaoju=new int[3];
		currentUseDaoju=new int[3];
		// These are the needed times for the three items, in the same order as the buttons.
		daojuNeedTime=new int[]{10,10,5};
		
		// Any previous NpcDealThread is told to stop looping and dropped before a new one is made,
		// so a resumed or restarted level never runs two NPC threads against this view.
		if(npcDealThread!=null){
			npcDealThread.setIsTvLoop(false);
			npcDealThread=null;
		}
		npcDealThread=new NpcDealThread(this);
	}
	
}
