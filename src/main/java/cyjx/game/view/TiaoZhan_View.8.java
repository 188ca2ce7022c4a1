package cyjx.game.view;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.data.GateData;
import cyjx.game.data.ShopData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.Boom;
import cyjx.game.element.DuDjs;
import cyjx.game.element.Level;
import cyjx.game.element.SpPlant;
import cyjx.game.element.Tomato;
import cyjx.game.sdk.gameSDK;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;

/**
 * Per-level challenge screen: holds the three scenes' sprite pools, the item (daoju) slots and the
 * pause/pack UI state, and routes touch and back-key input to them. Many flags are static so other
 * screens can read and reset them.
 */
public class TiaoZhan_View {

	Level[] level;
	DoDealAndUi ddu;

	int levelSleepSpan;
	int currentLevelLen;
	// / 是否可以操作
	boolean isCanOp;
	public static int currentScence;
	// 魔法森林
	Tomato[] tomato;
	SpPlant[] spriteplant;
	SpPlant[] unicorn;
	SpPlant[] flower;
	boolean isShowSpirtPlant;
	boolean isGetPorts;
	boolean isTomatoShow;
	boolean isShowUnicorntPlant;
	boolean isGetUnicornPorts;

	// 花降落控制
	int flowerShowTime;
	int flowerShowChance;
	boolean isShowFlower;

	// 王国花园
	Tomato[] Prince;
	SpPlant[] noble;
	SpPlant[] caption;
	SpPlant[] astronaut;
	boolean isPrinceShow;
	boolean isGetNoblePorts;
	boolean isShowNoblePlant;
	boolean isGetCaptionPorts;
	boolean isShowCaption;

	// 宇航降落控制
	int astronautShowTime;
	int astronautShowChance;
	boolean isShowAstronaut;

	// 月光墓地
	Tomato[] spriteGH;
	SpPlant[] corpse;
	SpPlant[] vampire;
	SpPlant[] mummy;

	boolean isSpriteGHShow;
	boolean isGetCorpsePorts;
	boolean isShowCorpse;
	boolean isGetVampirePorts;
	boolean isShowVampire;

	// 木乃伊降落控制
	int mummyShowTime;
	int mummyShowChance;
	boolean isShowMummy;

	// 公共植物
	SpPlant[] goldTudu;
	SpPlant[] spGoldTudu;
	SpPlant[] babyTudu;
	SpPlant[] SmallPanda;
	SpPlant[] oldFairy;
	SpPlant[] oldWitch;
	SpPlant[] timeTudu;

	SpPlant[] Boom;
	float[] magicalforestXY;
	float[] kingdomgardenXY;
	float[] moonlightcemeteryXY;

	// 能用的道具们
	int[] daojuOwnNumS;
	RectF[] gateDaojuArea;
	int[] gateDaojuIndex;
	int[] daojuNeedTime;
	public static boolean[] noCanUseDaoju;
	public static int time;
	public static int gameTime;
	public static int progressTimeStep;
	// 游戏是否进行中
	public static boolean isPlay;
	int[] haveUseDaoju;
	public static int[] currentUseDaoju;
	public static boolean isDoPauseView;
	boolean isPauseButtonOn;
	public static boolean isPause;
	public static int currentLevel;
	public static int toWhere;

	int pauseIndex;

	DuDjs duDjs;

	public int packType = 0;

	RectF pauseButtonArea;

	RectF closePackArea;
	RectF buyPackArea;
	RectF luckyPackArea;

	boolean isLevelAniLoop;
	boolean isProgressFinish;

	boolean isDoMask;
	public boolean isBoomPause;
	public void initMagicalforest() {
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
		isShowUnicorntPlant = false;
		unicorn = new SpPlant[2];
		for (int i = 0; i < unicorn.length; i++) {
			unicorn[i] = new SpPlant(ddu, 8);
		}
		// 花降落控制
		flowerShowTime = 0;
		// The flower drop chance starts at 20. The astronaut and mummy drops in the other scenes
		// use the same starting value.
		flowerShowChance = 20;
		flower = new SpPlant[14];
		for (int i = 0; i < flower.length; i++) {
			flower[i] = new SpPlant(ddu, 9);
		}
		isShowFlower = true;

		startNormalTuduShow();
	}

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

		startPriceShow();
	}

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
		isDoMask = true;
		ddu.maskView.startMaskScaleBig();
	}

	// 遮罩效果(缩小),结束后前往 where
	public void startMaskScaleSmall(int where) {
		pauseIndex = 0;
		TiaoZhan_View.toWhere = where;
		isDoMask = true;
		ddu.maskView.startMaskScaleSmall();
		isPlay = false;
		int toWhere = TiaoZhan_View.toWhere;
	}

	/**
	 * daojuType indexes daojuOwnNumS directly. Only 0..2 are used by the callers shown.
	 */
	public boolean isHaveDaoju(int daojuType) {
		return daojuOwnNumS[daojuType] > 0;
	}

	public boolean isDaojuNoUpper(int daojuType) {
		return haveUseDaoju[daojuType] < 3;
	}

	/**
	 * Types 0, 1 and 2 are mutually exclusive: true only if neither of the other two is active.
	 * Any other type always returns true.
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
	 * All input is ignored until isCanOp is set. While isBoomPause is true only the pause button
	 * and the pause view respond; items, packs and sprites get no events.
	 */
	public void touch(MotionEvent e, float x, float y) {

		if (isCanOp) {
			int i;
			if (!isBoomPause) {
				if (isPlay) {
					// 暂停按钮与道具点击
					switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// The pause button and item slots only arm on ACTION_DOWN while time
						// remains. ACTION_UP then completes the action, so a tap must start and
						// end inside the same area.
						if (gameTime > 0) {
							if (!isDoPauseView) {
								if (pauseButtonArea.contains(x, y)) {
									isPauseButtonOn = true;
									// pauseIndex is toggled on press and toggled back on release
									// if the finger leaves the button. A press-and-slide-off
									// therefore leaves the pause state as it was.
									if (pauseIndex == 0) {
										pauseIndex = 1;
										MusicPool.playMusic(1);
									} else {
										pauseIndex = 0;
									}
								}
								for (int i1 = 0; i1 < gateDaojuArea.length; i1++) {
									if (gateDaojuArea[i1].contains(x, y)) {
										// 当前道具拥有、未达使用上限、没有在使用其它道具下
										if (isHaveDaoju(i1) && isDaojuNoUpper(i1)) {
											if (isNoUseIngDaoju()) {
												gateDaojuIndex[i1] = 1;
												MusicPool.playMusic(1);
											}
										}
										// Only the first slot hit is considered, even if areas
										// overlap.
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
								if (packType == 4) {
									isProgressFinish = true;
								} else {
									isPause = false;
								}
								packType = 0;
							}
							if (buyPackArea.contains(x, y)) {
								gameSDK.pay(packType + 5);
							}
							return;
						}
						if (luckyPackArea.contains(x, y)) {

							packType = 3;
							isPause = true;
						}
						// An armed slot fires only if the release is still inside it. Its arm flag
						// is cleared either way.
						for (i = 0; i < gateDaojuIndex.length; i++) {
							if (gateDaojuIndex[i] == 1) {
								if (gateDaojuArea[i].contains(x, y)) {
									switch (i) {
									// 计时器
									case 0:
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
										// Gold rain pauses the countdown for its duration and
										// swaps the scene's spawn rule to the gold-spawn variant
										// matching currentScence.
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
									playDaojuMusic();
									// Order matters here. setDaojuUse locks the other item types
									// before the count is decremented and saved, and the saved key
									// is ShopData.daojuOwnNumS[i].
									setDaojuUse(i);

									startDaojuUseShow(i);
									daojuOwnNumS[i]--;
									DataBase.saveInt(ddu.act,
											ShopData.daojuOwnNumS[i],
											daojuOwnNumS[i]);
									haveUseDaoju[i]++;
								}
								gateDaojuIndex[i] = 0;
								break;
							}
						}

						if (isPauseButtonOn) {
							if (pauseButtonArea.contains(x, y)) {
								switch (pauseIndex) {
								case 0:
									stopPauseView();
									break;
								case 1:
									isPause = true;
									startPauseView();
									// If an item is active, its own track is playing instead of
									// the scene music, so that track is the one paused.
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
				// The pause view receives events after the play-area handling above, so a tap that
				// opens the pause on this event does not also reach the pause view this time,
				// because isDoPauseView is only set during this call.
				if (isPlay) {
					if (isDoPauseView) {
						ddu.pauseView.touch(e, x, y);
					}
				}
			} else {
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
										MusicPool.playMusic(1);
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
		MusicPool.playMusic(106);
	}

	/**
	 * Stops and drops the item track, then resumes the current scene's background track that
	 * playDaojuMusic paused.
	 */
	public void stopDaojuMuaic() {
		if (MusicPool.usePropMusic_1 != null) {
			MusicPool.usePropMusic_1.stop();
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

	public static void resumeDaojuUse() {
		for (int i = 0; i < noCanUseDaoju.length; i++) {
			noCanUseDaoju[i] = false;
		}
	}

	/**
	 * Marks every item unusable except type. resumeDaojuUse clears all marks again.
	 */
	public void setDaojuUse(int type) {
		for (int i = 0; i < noCanUseDaoju.length; i++) {
			noCanUseDaoju[i] = true;
		}

		noCanUseDaoju[type] = false;
	}

	public void startPauseView() {
		isDoPauseView = true;
		ddu.pauseView.startPauseOn();
	}

	public void stopPauseView() {
		ddu.pauseView.startPauseDown();
	}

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
		// Fixed bounds: the public pools are assumed to hold 2 entries each, except Boom, which
		// holds 14.
		for (int i = 0; i < 2; i++) {
			timeTudu[i].touch(e, x, y);
		}
		for (int i = 0; i < 14; i++) {
			Boom[i].touch(e, x, y);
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

	/**
	 * Back key opens the pause view during play with time left, pausing whichever track is active.
	 * If the pause view is already open, it closes it instead.
	 */
	public void onKeyDown(int keycode, KeyEvent event) {
		if (isCanOp) {
			switch (keycode) {
			case KeyEvent.KEYCODE_BACK:
				if (isPlay) {
					if (gameTime > 0) {
						if (!isDoPauseView) {
							// If pauseIndex is already 1 (button held down), back does nothing.
							if (pauseIndex == 0) {
								pauseIndex = 1;
								MusicPool.playMusic(1);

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

	/**
	 * Applies a completed purchase once, guarded by the SDK flag, which is cleared here. Pack type
	 * 4 restores the level's full time from GateData (currentLevel is 1-based) and restarts the
	 * progress step. Item counts are reloaded from storage for all 3 types.
	 */
	public void UpdateBuyProp() {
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
	 * Intro animation loop: ticks the first currentLevelLen Level objects every levelSleepSpan
	 * until none reports state 1, then enables input and enters the next level. isLevelAniLoop
	 * must be true before start() or the loop ends at once.
	 */
	class levelAni extends Thread {

		@Override
		public void run() {
			while (isLevelAniLoop) {
				for (int i = 0; i < currentLevelLen; i++) {
					level[i].deal();
				}
				boolean isLevelAniFin = true;
				for (int i = 0; i < currentLevelLen; i++) {
					if (level[i].state == 1) {
						isLevelAniFin = false;
					}
				}

				// Input stays locked (isCanOp false) until this point, so touch and back key do
				// nothing while the intro is still animating.
				if (isLevelAniFin) {
					isLevelAniLoop = false;
					isCanOp = true;
					System.out.println("---------------" + currentLevel);
					// Scene music starts only on level 1. Later levels rely on the track already
					// playing from level 1.
					if (currentLevel == 1) {
						switch (currentScence) {
						case 1:
							MusicPool.playMusic(101);
							break;
						case 2:
							MusicPool.playMusic(102);
							break;
						case 3:
							MusicPool.playMusic(103);
							break;
						}
					}
					enterNextLevel();
				}
				Utils.SLEEP(levelSleepSpan);
			}
		}
	}
}
