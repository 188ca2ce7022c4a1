package cyjx.game.view;
import cyjx.game.data.GateData;
import cyjx.game.element.SpPlant;
import cyjx.game.element.Tomato;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;
import java.util.Timer;
import java.util.TimerTask;

public class TiaoZhan_View {
	public NpcDealThread npcDealThread; 
	public static boolean isPlay;
	public static boolean isPause;
	public static int currentScence;
	public static int currentLevel;
	public static int gameTime;
	
	boolean isGameEnd,isGameEndMove;
	//进度条
	boolean isProgress,firLoadProgress,isProgressFinish;
	public static int progressTimeStep;
	Timer timer;
	int proIconIndex;
	public static boolean isOnlyTimePause;
	boolean isTimeWarn;
	//云
	final float[] cloud_1StartXY;
	final float[] cloud_1EndXY;
	final float[] cloud_2StartXY;
	final float[] cloud_2EndXY;
	float[] cloud_1XY;
	int cloud_1Time;
	float[] cloud_2XY;
	int cloud_2Time;
	//暂停
	public boolean isBoomPause;//由与ui交互产生暂停boolean
	boolean isPauseTimeGo;
	//不同包类型
	public int packType=0;
	//卫星图相关
	SpPlant[] astronaut;
	boolean isShowAstronaut;
	int astronautShowChance;
	int astronautShowTime;
	boolean isGetShowAstronautPort;
	//缠绕木乃伊相关
	SpPlant[] mummy;
	boolean isShowMummy;
	int mummyShowChance;
	int mummyShowTime;
	boolean isGetMummyShowPort;
	//OGM小王子相关
	Tomato[] Prince;
	boolean isOGMPrinceTuduShow;
	int OGMPrinceTuduShowTime;
	//普通图王子相关
	boolean isPrinceShow;
	int princeShowChance;
	int princeShowTime;
	//贵族相关
	SpPlant[] noble;
	boolean isGetNoblePorts;
	boolean isShowNoblePlant;
	//描述相关
	SpPlant[] caption;
	boolean isGetCaptionPorts;
	boolean isShowCaption;
	//图座
	public static int tukenSeatEmpty=1;
	public static int tukenSeatFull=2;
	float[][] tuKenOutPlace;//各插槽出图坐标
	//小图相关
	public static int babyTuduShowNum;
	public static int smallTudu;
	SpPlant[] babyTudu;
	boolean isShowBabyTudu;
	boolean isGetBabyTuduPort;
	//王宫图
	public static int goldTuduShowByComboTaps;
	public static boolean isNormalGoldTudu;
	public static int comboTaps;
	SpPlant[] goldTudu;
	boolean isShowgoldTudu;
	boolean isgetgoldTuduPort;
	//固定时间图
	boolean isShowTimetudu;
	boolean isgetTimetuduPort;
	SpPlant[] timeTudu;
	//木乃伊出图规则
	public void mummyShowRule() {
		if(comboTaps>0&&comboTaps%30!=0){
			isGetMummyShowPort=true;
		}
		if(isGetMummyShowPort&&comboTaps%30==0){
			isShowMummy=true;
			isGetMummyShowPort=false;
		}
		// The request stays raised until a dead mummy is actually placed, so a failed chance roll,
		// a full pool or no free seat just retries on a later cycle.
		if(isShowMummy&&comboTaps>=30){
			// Post-increment means the roll happens on the 26th call after a reset, then the
			// counter goes back to 0 whether or not anything spawned.
			if(mummyShowTime++>=25){
				//算概率
				int chance=Utils.getRandomIntNumber(1,100);
				if(chance<=mummyShowChance){
					//图是否全部挂掉，有空位，产生图
					boolean isHaveDeadaMummy=false;
					for(int i=0;i<14;i++){
						// State 2 marks a pooled mummy that is free to reuse; only such entries
						// are placed again.
						if(mummy[i].SpPlantState==2){
							isHaveDeadaMummy=true;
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
					if(isHaveDeadaMummy&&isHaveEmptySeat){
						//首先核对出图
						int seat=0;
						boolean isFind=false;
						// This loop only ends because an empty seat was found above; it keeps
						// drawing random seats 0 to 13 until it hits one.
						while(!isFind){
							seat=Utils.getRandomIntNumber(0, 13);
							if(tukenSeat[seat]==tukenSeatEmpty){
								isFind=true;
							}
						}
						//首先取出不是活的图
						for(int i=0;i<14;i++){
							if(mummy[i].SpPlantState==2){
								mummy[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
								// Marking the seat full here is what keeps a second spawn off it
								// until releasePlace frees it.
								tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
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
	
	public void OGMPrinceTuduShowRule() {
		if(isOGMPrinceTuduShow){
			// With post-increment the placement is attempted on every third call.
			if(OGMPrinceTuduShowTime++>=2){
				boolean isHaveDeadPrince=false;
				for(int i=0;i<14;i++){
					if(Prince[i].tuduState==2){
						isHaveDeadPrince=true;
						break;
					}
				}
				//只看第一个空位，8号插槽不出图
				boolean isHaveEmptySeat=false;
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
						// Seat 8 is skipped here to match the check above.
						if(tukenSeat[seat]==tukenSeatEmpty&&seat!=8){
							isFind=true;
						}
					}
					for(int i=0;i<14;i++){
						if(Prince[i].tuduState==2){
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
	
	public void startPriceShow() {
		isPrinceShow=true;
		// currentLevel is 1-based; it must be at least 1 to index the chance table.
		princeShowChance=GateData.NormalTuduShowChance[currentLevel-1];
		princeShowTime=0;
	}
	
	public void princeShowRule() {
		if(isPrinceShow){
			if(princeShowTime++>=30){
				//算概率,先粗略算概率
				int chance=Utils.getRandomIntNumber(1,100);
				if(chance<=princeShowChance){
					//图是否全部挂掉，有空位，产生图
					boolean isHaveDeadPrince=false;
					for(int i=0;i<14;i++){
						if(Prince[i].tuduState==2){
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
							if(Prince[i].tuduState==2){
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
	
	public void noblehowRule() {
		// Armed whenever the count is not exactly 5, so a noble is requested once each time
		// comboTaps becomes 5 again, not every call while it stays 5.
		if(comboTaps!=5){
			isGetNoblePorts=true;
		}
		if(isGetNoblePorts&&comboTaps==5){
			isShowNoblePlant=true;
			isGetNoblePorts=false;
		}
		if(isShowNoblePlant){
				boolean isHaveDeadNoble=false;//图是否全部挂掉
				for(int i=0;i<2;i++){
					if(noble[i].SpPlantState==2){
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
						if(noble[i].SpPlantState==2){
							noble[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
							tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
							isShowNoblePlant=false;
							break;
						}
					}
				}
			}
	}
	
	public void captionShowRule() {
		// Same one-shot rule as the noble, triggered at exactly 15 combo taps.
		if(comboTaps!=15){
			isGetCaptionPorts=true;
		}
		if(isGetCaptionPorts&&comboTaps==15){
			isShowCaption=true;
			isGetCaptionPorts=false;
		}
		if(isShowCaption){
				boolean isHaveDeadCaption=false;//图是否全部挂掉
				for(int i=0;i<2;i++){
					if(caption[i].SpPlantState==2){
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
						if(caption[i].SpPlantState==2){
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
		// Arming needs a positive count, so a combo count of 0 never requests an astronaut.
		if(comboTaps>0){
			if(comboTaps%30!=0){
				isGetShowAstronautPort=true;
			}
			if(isGetShowAstronautPort&&comboTaps%30==0){
				isShowAstronaut=true;
				isGetShowAstronautPort=false;
			}
		}

		if(isShowAstronaut&&comboTaps>=30){
			if(astronautShowTime++>=25){
				//算概率
				int chance=Utils.getRandomIntNumber(1,100);
				if(chance<=astronautShowChance){
					//图是否全部挂掉，有空位，产生图
					boolean isHaveDeadastronaut=false;
					for(int i=0;i<14;i++){
						if(astronaut[i].SpPlantState==2){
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
							if(astronaut[i].SpPlantState==2){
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
	 * Frees a seat so the spawn rules can pick it again; seat must be a valid index into
	 * tukenSeat.
	 */
	public static void releasePlace(int seat) {
		tukenSeat[seat]=tukenSeatEmpty;
	}

	/**
	 * Each cloud moves on every fifth call; cloud 1 moves 2 units and cloud 2 moves 1 unit, and
	 * each jumps back to its start x once it reaches its end x.
	 */
	public void cloudDeal() {
		if(cloud_1Time++>=4){
			cloud_1Time=0;
			cloud_1XY[0]+=2;
			if(cloud_1XY[0]>=cloud_1EndXY[0]){
				cloud_1XY[0]=cloud_1StartXY[0];
			}
		}
		if(cloud_2Time++>=4){
			cloud_2Time=0;
			cloud_2XY[0]+=1;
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

	public void startProgress() {
		isProgress=true;	
		firLoadProgress=true;
		isProgressFinish=false;
		progressTimeStep = 0;
	}

	public void progressDeal() {
		if(isProgress){
			if(firLoadProgress){
				firLoadProgress=false;
				// The task runs on the Timer's own thread and changes the shared statics gameTime,
				// isPause and packType from there.
				timer = new Timer();
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// Any pause flag freezes the clock; the step counter only advances while
						// playing and unpaused.
						if(isPlay&&!isPause&&!isBoomPause&&!isPauseTimeGo&&!isOnlyTimePause){
							// Ticks are every 10 ms, so the counter reaches a multiple of 1000
							// once per second, for example 100 ticks make 1000 and take one second
							// off gameTime.
							progressTimeStep += 10;
							if (progressTimeStep%1000 == 0) {//每1秒减一
								gameTime-=1;
								// The warning sound plays once when 10 seconds remain; isTimeWarn
								// blocks a repeat until it is rearmed.
								if (gameTime==10) {//游戏剩余10秒时
									if (isTimeWarn) {
										MusicPool.playMusic(104);//播放倒计时提示音
										isTimeWarn = false;
									}
								}else if(gameTime>10){
									if(MusicPool.timeWarnMuscic_1!=null&&MusicPool.timeWarnMuscic_1.isPlaying()){
										MusicPool.timeWarnMuscic_1.stop();
										MusicPool.timeWarnMuscic_1=null;
										isTimeWarn=true;
									}
								}
							}
							// Every 400 ms the progress icon flips between frames 0 and 1.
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
							// Setting isPause stops further ticks through the guard above, so the
							// time-over state is set once.
							if(gameTime<=0){
								System.out.println("==========GameOve time==========");
								packType=4;
								isPause=true;
							}
						}
					}
				}, 10, 10);
			}
			
			// isProgressFinish is not set in this class; when it is, the timer is cancelled before
			// the end sequence starts so no more ticks run.
			if(isProgressFinish){
				isPlay=false;
				timer.cancel();
				timer = null;
				isProgressFinish=false;
				isProgress=false;
				startGameEnd();
			}
		}
	}
	
	public void startGameEnd() {
		npcDealThread.setIsTvLoop(false);
		isGameEnd=true;
		isGameEndMove=true;
		// Only the background track of the current scene 1, 2 or 3 is stopped; other values leave
		// scene music as is.
		switch(currentScence){
		case 1:
			if(MusicPool.magicalforestMusic_1!=null){
				MusicPool.magicalforestMusic_1.stop();
				MusicPool.magicalforestMusic_1=null;
			}
			break;
		case 2:
			if(MusicPool.kingdomgardenMusic_1!=null){
				MusicPool.kingdomgardenMusic_1.stop();
				MusicPool.kingdomgardenMusic_1=null;
			}
			break;
		case 3:
			if(MusicPool.moonlightcemeteryMusic_1!=null){
				MusicPool.moonlightcemeteryMusic_1.stop();
				MusicPool.moonlightcemeteryMusic_1=null;
			}
			break;
		}
		if(MusicPool.timeWarnMuscic_1!=null){
			MusicPool.timeWarnMuscic_1.stop();
			MusicPool.timeWarnMuscic_1=null;
		}
		if(MusicPool.usePropMusic_1!=null){
			MusicPool.usePropMusic_1.stop();
			MusicPool.usePropMusic_1=null;
		}
		// The end sound plays after the other tracks are stopped and released.
		MusicPool.playMusic(19);
	}
	public void timeTuduShowRule() {
		if(comboTaps>0){
			// One time sprite request is raised on each positive multiple of 10 combo taps.
			if(comboTaps%10!=0){
				isgetTimetuduPort=true;
			}
			if(isgetTimetuduPort&&comboTaps%10==0){
				isShowTimetudu=true;
				isgetTimetuduPort=false;
			}
		}
		if(isShowTimetudu){	
			boolean isHaveDeadtimeTudu=false;
			for(int i=0;i<2;i++){
				if(timeTudu[i].SpPlantState==2){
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
					if(timeTudu[i].SpPlantState==2){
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
		// Gold sprites only spawn while isNormalGoldTudu is set.
		if(isNormalGoldTudu){
			if(comboTaps>0){
				// goldTuduShowByComboTaps must not be 0 here, or the remainder throws
				// ArithmeticException.
				if(comboTaps%goldTuduShowByComboTaps!=0){
					isgetgoldTuduPort=true;
				}
				if(isgetgoldTuduPort&&comboTaps%goldTuduShowByComboTaps==0){
					isShowgoldTudu=true;
					isgetgoldTuduPort=false;
					// After each trigger the threshold grows by a random amount from the range 7
					// to 20, for example 20 becoming somewhere between 27 and 40.
					goldTuduShowByComboTaps+=Utils.getRandomIntNumber(7, 20);
				}
			}
			if(isShowgoldTudu){	
				boolean isHaveDeadgoldTudu=false;
				for(int i=0;i<2;i++){
					if(goldTudu[i].SpPlantState==2){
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
						if(goldTudu[i].SpPlantState==2){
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
		// The baby sprite is requested when smallTudu equals babyTuduShowNum and is armed again
		// once the two differ.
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
				if(babyTudu[i].SpPlantState==2){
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
					if(babyTudu[i].SpPlantState==2){
						babyTudu[i].setPlace(tuKenOutPlace[seat][0], tuKenOutPlace[seat][1], seat);
						// The threshold only moves on, by 15, once a baby sprite is actually
						// placed; for example 15 becomes 30.
						babyTuduShowNum+=15;
						tukenSeat[seat]=tukenSeatFull;//并设置该插槽为满状态
						isShowBabyTudu=false;
						break;
					}
				}
			}
		}
	}


}
