package cyjx.game.view;
import android.graphics.Canvas;

import cyjx.game.data.DataBase;
import cyjx.game.data.GateData;
import cyjx.game.data.TujianData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.DuDjs;
import cyjx.game.element.SpPlant;
import cyjx.game.element.Tomato;
import cyjx.game.element.VapourManager;
import cyjx.game.resource.Zongjie_Res;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;
import java.util.Timer;
import java.util.TimerTask;

public class TiaoZhan_View {
	DoDealAndUi ddu;

	// 本类逻辑中常用的一些公用量
	public static int lianjiGrade;
	public static int currentLevel;
	
	// 土肯位，空位，满位
	public static int tukenSeatEmpty = 1;
	public static int tukenSeatFull = 2;
	
	public static int smallTudu;
	public static int oldTudu;
	public static int comboTaps;
	
	// 14个位置::每个位置有2个层::每个层的坐标(xy的顺序排列)
	float[][][] tukenSite;
	// 各类Npc出现的数量
	public static int[] npcOutCount; 
	
	public static int oldWitchShowNumS;
	
	public NpcDealThread npcDealThread;
	
	VapourManager vapourManager; // 小水珠
	
	Timer timer;
	
	DuDjs duDjs;
	
	// 每个土肯出现的位置
	float[][] tuKenOutPlace; 

	boolean FirstDaojishi; // 刚开始，倒计时第一次
	int djsIndex; // 倒计时图片编号
	Timer djsManager; // 倒计时计时器
	boolean isDaojishiFinish; // 是否倒计时完毕
	boolean isDaojishi; // 是否在倒计时
	public static boolean isPause;  // 是否暂停,true时刻画暂停界面，false时不刻画
	public static boolean isPlay;  // 带内时刻画
	int pauseIndex; // 暂停界面的标识
	
	boolean isCanOp; // 总控制，是否可操作
	
	// 倒计时中心点
	float[] djsCenterXY;
	int djsDrawIndex;
	
	/** 倒计时图片资源区域:4个图*/
	float[][] djsArea;

	boolean isDjsEffect, isDjsScaleSmall;
	float currentDjsScale;
	int djsScaleTime;
	boolean isDjsEffectFlag;
	int timeShowTime; // 普通土公生成时间
	int tomatoShowChance; // 普通土公出现的概率
	boolean isTomatoShow; // 是否开启了普通土公刷新机制；
	
	boolean isShowFlower, isGetShowFlowerPort;
	int flowerShowTime;
	int flowerShowChance;

	boolean isShowoldFairy, isGetoldFairyPort;
	boolean isShowSpirtPlant, isGetPorts;
	boolean isShowUnicorntPlant, isGetUnicornPorts;

	boolean isShowOldWitch, isGetOldWitchPort;
	boolean isShowSmallPanda, isGetSmallPandaPort;

	SpPlant[] spriteplant; // 小树精
	SpPlant[] unicorn; // 仙女
	SpPlant[] flower; // 普通土肯花
	SpPlant[] oldWitch; // 苏妲己
	SpPlant[] oldFairy; // 装糊涂嫦娥
	SpPlant[] SmallPanda;// 熊猫星人
	
	Tomato[] tomato;
	
	public boolean isInShanhou; // 是否在闪后
	
	boolean isOutGoldShanhou; 		 // 是否获得金币土肯闪后
	
	boolean isOGMNormalTuduShow; 	// 本关是否限定出现普土公
	int OGMNormalTuduShowTime; 		// 普土公出现的时间
	
	boolean isPauseNpcShow;
	boolean isPauseTimeGo;
	
	/**
	 * @info:小熊猫的出现规则
	 * */
	public void SmallPandaShowRule() {
		// Edge trigger: the port re-arms whenever the count is not 15, so the panda is queued once
		// per arrival at exactly 15, not every frame the count stays there.
		if(smallTudu != 15){
			isGetSmallPandaPort = true;
		}
		if (isGetSmallPandaPort && smallTudu == 15) {
			// 获得了条件，开始出现
			isShowSmallPanda = true;
			isGetSmallPandaPort = false;
		}
		if (isShowSmallPanda) {
			boolean isHaveDeadSmallPanda = false;
			for (int i = 0; i < 2; i++) {
				if (SmallPanda[i].SpPlantState == 2) {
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
			// Both a free panda (state 2) and an empty seat are needed; otherwise isShowSmallPanda
			// stays true and the spawn is retried on the next call.
			if (isHaveDeadSmallPanda && isHaveEmptySeat) { // 有死物且有空位
				int seat = 0;
				boolean isFind = false;
				while (isFind == false) {
					// Picks a random seat until an empty one is hit; the loop ends only because an
					// empty seat was confirmed just above. Seats 0..13 must match the 14 rows of
					// tuKenOutPlace and tukenSeat.
					seat = Utils.getRandomIntNumber(0, 13);
					if (tukenSeat[seat] == tukenSeatEmpty) {
						isFind = true;
					}
				}
				for (int i = 0; i < SmallPanda.length; i++) {
					if (SmallPanda[i].SpPlantState == 2) { // 出来熊猫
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
		if (oldTudu != oldWitchShowNumS) {
			isGetOldWitchPort = true;
		}
		// The witch threshold is compared with oldTudu, which is a separate counter from smallTudu
		// and comboTaps.
		if (isGetOldWitchPort && oldTudu == oldWitchShowNumS) {
			// 获得了条件，开始出现
			isShowOldWitch = true;
			isGetOldWitchPort = false;
		}
		if (isShowOldWitch) {
			boolean isHaveDeadOldWitch = false;
			for (int i = 0; i < 2; i++) {
				if (oldWitch[i].SpPlantState == 2) {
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
					if (oldWitch[i].SpPlantState == 2) { // 出来妲己
						oldWitch[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
						// Raising the threshold by 15 moves the next trigger further on, e.g. 15
						// then 30 then 45, so the witch comes back at each further multiple.
						oldWitchShowNumS += 15;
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
		if (oldTudu != 15) {
			isGetoldFairyPort = true;
		}
		if (isGetoldFairyPort && oldTudu == 15) {
			// 获得了条件，开始出现
			isShowoldFairy = true;
			isGetoldFairyPort = false;
		}
		if (isShowoldFairy) {
			boolean isHaveDeadOldFairy = false;
			for (int i = 0; i < 2; i++) {
				if (oldFairy[i].SpPlantState == 2) {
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
					if (oldFairy[i].SpPlantState == 2) { // 出来嫦娥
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
	public void OGMNormalTusuShowRule() {
		if (isOGMNormalTuduShow == true) {
			// Post-increment: the body runs on the third call after a reset (counter values
			// 0,1,2), and the counter is reset after each attempt, whether or not anything
			// spawned.
			if (OGMNormalTuduShowTime++ >= 2) {
				boolean isHaveDeadTomato = false;
				for (int i = 0; i < 14; i++) {
					if (tomato[i].tuduState == 2) {
						isHaveDeadTomato = true;
						break;
					}
				}
				boolean isHaveEmptySeat = false;
				for (int i = 0; i < tukenSeat.length; i++) {
					if (tukenSeat[i] == tukenSeatEmpty) {
						// Seat 8 is the middle seat and is skipped, so an empty middle seat alone
						// does not count as room for this spawn.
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
						// The middle-seat exclusion must match the scan above; if only seat 8 were
						// free and both checks did not agree, this loop would never end.
						if (tukenSeat[seat] == tukenSeatEmpty && seat != 8) { // 不能是中间
							isFind = true;
						}
					}
					for (int i = 0; i < 14; i++) {
						if (tomato[i].tuduState == 2) { // 出来普土公
							tomato[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
							tukenSeat[seat] = tukenSeatFull;
							break;
						}
					}
				}
				// The counter resets even when no tomato or seat was free, so a failed attempt
				// waits a full period again.
				OGMNormalTuduShowTime = 0;
			}
		}
	}
	
	/**
	 * @info:开启普土公的出现
	 * */
	public void startNormalTuduShow() {
		isTomatoShow = true;
		// currentLevel is 1-based here; a value of 0, as set by startLevel_1Deal, would index -1
		// and throw.
		tomatoShowChance = GateData.NormalTuduShowChance[currentLevel - 1];
		timeShowTime = 0;
	}
	
	/**
	 * @info:普土公的刷新时间，逻辑
	 * */
	public void nomalTuduShowRule() {
		if (isTomatoShow == true) {
			// An attempt happens every 31st call; the chance roll of 1..100 against
			// tomatoShowChance gives a percentage, e.g. 40 means the roll must be 40 or below.
			if (timeShowTime++ >= 30) {
				int chance = Utils.getRandomIntNumber(1, 100);
				if (chance <= tomatoShowChance) {
					// 开始出现
					boolean isHaveDeadTomato = false;
					for (int i = 0; i < 14; i++) {
						if (tomato[i].tuduState == 2) {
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
							if (tomato[i].tuduState == 2) { // 出来普土公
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
		if (comboTaps != 5) {
			isGetPorts = true;
		}
		if (isGetPorts && comboTaps == 5) {
			// 获得了条件，开始出现
			isShowSpirtPlant = true;
			isGetPorts = false;
		}
		
		if(isShowSpirtPlant){
			boolean isHaveDeadSpirt = false;
			for(int i = 0; i < 2; i++){
				if(spriteplant[i].SpPlantState == 2){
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
					if(spriteplant[i].SpPlantState == 2){ // 出精灵树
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
		if (comboTaps != 15) {
			isGetUnicornPorts = true;
		}
		if (isGetUnicornPorts && comboTaps == 15) {
			// 获得了条件，开始出现
			isShowUnicorntPlant = true;
			isGetUnicornPorts = false;
		}
		
		if(isShowUnicorntPlant){
			boolean isHaveDeadUnicornt = false;
			for(int i = 0; i < 2; i++){
				if(unicorn[i].SpPlantState == 2){
					isHaveDeadUnicornt = true;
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
			if(isHaveDeadUnicornt && isHaveEmptySeat){		// 有死物且有空位
				int seat = 0;
				boolean isFind = false;
				while(isFind == false){
					seat = Utils.getRandomIntNumber(0, 13);
					if(tukenSeat[seat] == tukenSeatEmpty){
						isFind = true;
					}
				}
				for(int i = 0; i < 2; i++){
					if(unicorn[i].SpPlantState == 2){ // 仙女出现
						unicorn[i].setPlace(tuKenOutPlace[seat][0],tuKenOutPlace[seat][1], seat);
						tukenSeat[seat] = tukenSeatFull;
						isShowUnicorntPlant = false;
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
		// comboTaps of 0 is excluded because 0 % 30 == 0 would otherwise queue a flower before any
		// combo.
		if (comboTaps > 0) {
			if (comboTaps % 30 != 0) {
				isGetShowFlowerPort = true;
			}
			if (isGetShowFlowerPort && comboTaps % 30 == 0) {
				isGetShowFlowerPort = false;
				isShowFlower = true;
			}
		}
		// Once queued, the flower is attempted every 26th call with a flowerShowChance percent
		// roll, and it stays queued until one actually spawns.
		if(isShowFlower && comboTaps >= 30){
			if(flowerShowTime++ >= 25){
				int chance = Utils.getRandomIntNumber(1, 100);
				if(chance <= flowerShowChance){
					// 开始出现
					boolean isHaveDeadFlower = false;
					for(int i = 0; i < 14; i++){
						if(flower[i].SpPlantState == 2){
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
							if(flower[i].SpPlantState == 2){ // 土肯花出现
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
		isDjsEffect = true;
		isDjsScaleSmall = true;
		// The digit starts at 14x size and shrinks in djsEffectDeal, reaching 1x after about 17
		// steps of 0.85.
		currentDjsScale = 14f;
		djsScaleTime = 0;
	}
	
	/**
	 * @info:重开游戏工作
	 * */
	public void restartGame() {
		ddu.destoryView();
		ddu.loadView.startMaskScaleBig(1);
		DoDealAndUi.GAME_STATE = 8;
	}
	
	/**
	 * @info:出现总结view
	 * */
	public void goZongjieView(){
		// Copies are handed over, so the summary view can count down one copy while the other
		// stays unchanged.
		Zongjie_View.outNpcNumCount = npcOutCount.clone();
		Zongjie_View.outNpcNumNoChange = npcOutCount.clone();
		Zongjie_View.lianjiGrade = lianjiGrade;
		ddu.destoryView();
		ddu.zongjie_Res = new Zongjie_Res(ddu);
		ddu.zongjieView = new Zongjie_View(ddu);
		
		// 历史记录获取工作
		int historyMaxComboTaps = DataBase.getInt(ddu.act, TujianData.personRecord[1]);
		// Only a new best combo is written, so the stored record never goes down.
		if(comboTaps > historyMaxComboTaps){
			DataBase.saveInt(ddu.act, TujianData.personRecord[1], comboTaps);
		}
		
		
		DoDealAndUi.GAME_STATE = 6;
		ddu.zongjieView.startMyMaskScaleBig();
	}
	
	/**
	 * @info:重生一定的水珠数量
	 * */
	public void startReLiveSomeVapour(float CTX, float CTY) {
		vapourManager.reLiveSomeVapour(CTX, CTY);
	}

	/**
	 * @info:开始倒计时
	 * */
	public void startDjs() {
		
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
			// Half-transparent black dims the game behind the countdown.
			canvas.drawColor(0x7f000000);
			// 缩放
			if (isDjsEffect) {
				// The save is paired with restore below through isDjsEffectFlag, so the restore
				// happens even if isDjsEffect is cleared by another thread during the draw.
				canvas.save();
				canvas.scale(currentDjsScale, currentDjsScale, djsCenterXY[0], djsCenterXY[1]);
				isDjsEffectFlag = true;
			}
			
			// 获取真实绘制编号
			if(Utils.isBetween(djsIndex, 0, 3)){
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
			if(FirstDaojishi){
				djsManager = new Timer();
				// The timer ticks at once and then every second on its own thread; it advances
				// djsIndex, plays the matching sound and restarts the zoom, and marks the
				// countdown finished on the fifth tick.
				djsManager.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						djsIndex++;
						switch(djsIndex){
						case 0:
							// 播放三音乐
							MusicPool.playMusic(15);
							break;
						case 1:
							// 播放二音乐
							MusicPool.playMusic(16);
							break;
						case 2:
							// 播放一音乐
							MusicPool.playMusic(17);
							break;
						case 3:
							// 播放go音乐
							MusicPool.playMusic(18);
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
			// The finish is handled here, on the caller's thread, instead of in the task; djsIndex
			// is clamped back to 3 so the draw stays on the last image.
			if (isDaojishiFinish) { // 倒计时完毕
				djsManager.cancel();
				djsManager = null;
				djsIndex = 3;
				isDaojishiFinish = false;
				isDaojishi = false;
				isPlay = true;		// 刻画游戏本身
				// The first countdown starts the progress timer; later countdowns, such as after a
				// pause, only lift isPause.
				if(timer == null){
					startProgress();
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
		currentLevel = 0;
		gatePassBeforeDo();
	}
	
	/**
	 * @info:返回游戏
	 * */
	public void backGame() {
		pauseIndex = 0;
		isPlay = true;
		isPause = false;
	}
	
	
	/**
	 * @info:倒计时的缩放效果的工作处理
	 * */
	public void djsEffectDeal(){
		if(isDjsEffect){
			// Post-increment: the scale shrinks on every second call, since the counter resets
			// each time it reaches 1.
			if(djsScaleTime++ == 1){
				currentDjsScale *= 0.85f;
				// Clamped at 1 so the digit ends at its natural size, and the effect stops.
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
	public void contralNpcShowRule(boolean isPause){
		isPauseNpcShow = isPause;
	}
	
	/**
	 * @info:暂停时间运行的总控制
	 * @param isTimeGo:是否允许运行
	 * */
	public void contralPauseTimeGo(boolean isTimeGo){
		isPauseTimeGo = isTimeGo;
	}
	
	/**
	 * @info:闪后金币处理工作
	 * */
	public void outGoldBeforeDo(){
		isOutGoldShanhou = true;
		contralNpcShowRule(true);
		npcDealThread.contralFaseDeal(true); // 全局暂停
		
		// The polling thread waits until every NPC has left before resuming NPC handling and
		// spawning the gold tudu; it exits when isOutGoldShanhou is cleared.
		new Thread(){
			public void run() {
				while(isOutGoldShanhou){
					if(isAllNpcDead()){
						// 闪后完毕，开始出现金币
						npcDealThread.contralFaseDeal(false);
						contralNpcShowRule(false);
						isOutGoldShanhou = false;
						startSpGoldTudu();
						// Passing false resumes the day-night time paused by gatePassBeforeDo.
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
		// Order matters: NPC spawning, the countdown and day-night time are all paused, and input
		// is blocked, before the thread starts waiting for the board to clear.
		isInShanhou = true;
		contralNpcShowRule(true);
		contralPauseTimeGo(true);		// 暂停倒计时
		duDjs.contralPauseTimeGo(true); // 暂停日夜时间
		
		npcDealThread.contralFaseDeal(true); // 全局暂停
		isCanOp = false;		// 设置不可操作
		
		new Thread(){
			public void run() {
				// Polls every 10 ms; passGateDo runs once, because isInShanhou is cleared just
				// before it.
				while(isInShanhou){
					if(isAllNpcDead()){
						// 闪后完毕，开始通关
						npcDealThread.contralFaseDeal(false);
						isInShanhou = false;
						passGateDo();
					}
					Utils.SLEEP(10);
				}
				
			};
		}.start();
	}
}
