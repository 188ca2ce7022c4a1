package cyjx.game.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import cyjx.game.data.GateData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.AddSecond;
import cyjx.game.element.Clock;
import cyjx.game.element.DuDjs;
import cyjx.game.element.Lianji;
import cyjx.game.element.LianjiBreak;
import cyjx.game.element.SpPlant;
import cyjx.game.element.Tomato;
import cyjx.game.element.Up;
import cyjx.game.tool.Utils;

public class TiaoZhan_View {
	float[][] tuKenOutPlace;// 土坤出场坐标
	float[] timeEndXY;
	float[] timeEndEndXY;
	int timeEndTime;
	Tomato[] tomato;// 番茄宝宝
	SpPlant[] spriteplant;// 精灵仙人掌
	SpPlant[] unicorn;// 独角兽可乐
	SpPlant[] flower;// 向日葵
	SpPlant[] Boom;// 炸弹
	SpPlant[] timeTudu;// 时间土豆
	SpPlant[] spGoldTudu;// 金土豆
	SpPlant[] babyTudu;// 倭瓜土豆
	SpPlant[] SmallPanda;// 熊熊
	SpPlant[] oldWitch;// 老巫婆
	SpPlant[] oldFairy;// 老神仙
	public static int tukenSeatEmpty = 1;// 空位置
	public static int tukenSeatFull = 2;// 满土坤的座位

	public static int currentLevel;// 当前关卡,1为第一关，以此类推
	int[] gateDaojuIndex;// 道具按钮图片的索引
	public static boolean isStartSpGoldTudu;// 是否开始金土豆出场
	public static int spGoldTuduTime;// 金土豆出场间隔计时
	public static boolean[] noCanUseDaoju;// 是否不能使用道具
	public int packType = 0;

	public static int currentScence;// 当前场景（1、2、3）

	public static int comboTaps = 0;

	public static boolean isInGainging = false;
	Up[] upJudge;// combo评价显示
	Up[] cutDown10Sec;

	float currenShakeDegree;// 震屏的当前角度
	int shakeTime;
	boolean isScrreenShake;
	float[] shakeLeftDegree;
	float[] shakeRightDegree;
	int shakeDegreeIndex;
	boolean isToLeft;
	float[][] numConXYCT;
	float[] daojuOwnNumTCX;// 道具数量文字的顶部中心X
	float daojuOwnNumTCY;
	String[] price;
	int[] number;

	public boolean isBoomPause;
	int[] daojuOwnNumS;
	float[] gateDaojuX;
	float daojuUiAlignY;
	DuDjs duDjs;

	// 游戏结束部分
	boolean isGameEnd;
	boolean isGameEndMove;
	boolean isGameEndDealy;
	int gameEndDelayTime;

	AddSecond[] addSecond;
	Lianji[] lianji;
	LianjiBreak[] lianjiBreak;
	Clock[] clock;

	Tomato[] Prince;
	SpPlant[] noble;
	SpPlant[] caption;
	SpPlant[] astronaut;
	Tomato[] spriteGH;
	SpPlant[] corpse;
	SpPlant[] vampire;
	SpPlant[] mummy;
	boolean isOGMSpriteGHShow;
	int OGMSpriteGHShowTime;
	boolean isSpriteGHShow;
	int spriteGHShowChance;
	int spriteGHShowTime;
	boolean isShowCorpse;// 是否出现僵尸
	boolean isGetCorpsePorts;
	boolean isShowVampire;// 是否出现吸血鬼
	boolean isGetVampirePorts;
	DoDealAndUi ddu;

	// combo判断
	public void getJudge() {
		// The checks run from the highest threshold down, so only the best rating is shown. For
		// example, 22 taps gives judge[3] with type 4.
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
		// This flag stays true only while this method runs, so other code can tell when a gain
		// pass is in progress.
		isInGainging = true;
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
			Boom[i].gainMySelf();
		}
		for (int i = 0; i < 2; i++) {
			// A gold potato that is fully out is left alone here, so only one that is not fully
			// out gets gained.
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
		// The combo rating is read only after every NPC has been gained, so comboTaps holds this
		// round's total.
		getJudge();
		isInGainging = false;

	}

	public void startOneClock(float x, float y) {
		// There is no break here, so every idle clock (myState 1) is started at the same point.
		for (int i = 0; i < 2; i++) {
			if (clock[i].myState == 1) {
				clock[i].setInfo(x, y);
			}
		}
	}

	public void startOneAddSecond(float x, float y) {
		// Only the first idle entry (myState 1) is started. If none is idle, the request is
		// dropped.
		for (int i = 0; i < 2; i++) {
			if (addSecond[i].myState == 1) {
				addSecond[i].setInfo(x, y);
				break;
			}
		}
	}

	public void stratOneLianjiBreak(float x, float y) {
		for (int i = 0; i < 2; i++) {
			if (lianjiBreak[i].myState == 1) {
				lianjiBreak[i].setInfo(x, y);
				break;
			}
		}
	}

	public void startOneLianji(float x, float y, int num) {
		for (int i = 0; i < 20; i++) {
			if (lianji[i].myState == 1) {
				lianji[i].setInfo(x, y, num);
				break;
			}
		}
	}

	// 金土豆出场规则
	public void spGoldTuduShowRule() {
		if (isStartSpGoldTudu) {

			// The counter is tested before it goes up, so the check runs on every 51st call and
			// then resets to 0.
			if (spGoldTuduTime++ >= 50) {
				// 判断有没有拍死土坤以及有没有空的位置可以生土坤
				boolean isHaveEmptySeat = false;
				// The gold potato may only appear in seat 8, so only that seat is checked.
				if (tukenSeat[8] == tukenSeatEmpty) {
					isHaveEmptySeat = true;
				}
				boolean isHaveDeadgoldTudu = false;
				for (int i = 0; i < 2; i++) {
					if (spGoldTudu[i].SpPlantState == 2) {
						isHaveDeadgoldTudu = true;
						break;
					}

				}

				if (isHaveDeadgoldTudu && isHaveEmptySeat) {
					// Only slot 0 is placed. If only slot 1 is dead, the seat stays empty until
					// slot 0 dies.
					if (spGoldTudu[0].SpPlantState == 2) {
						spGoldTudu[0].setPlace(tuKenOutPlace[8][0],
								tuKenOutPlace[8][1], 8);// 金土豆固定在8号位置
						tukenSeat[8] = tukenSeatFull;

					}

				}
				spGoldTuduTime = 0;
			}
		}
	}

	// 开始震屏
	public void startShake() {
		isScrreenShake = true;
		shakeDegreeIndex = 0;
		shakeTime = 0;
		isToLeft = true;
		this.currenShakeDegree = 0;

	}

	public void shakeDeal() {
		if (isScrreenShake) {
			// shakeTime starts at 0, so this test always passes and the shake moves on every call.
			if (shakeTime++ >= 0) {
				if (isToLeft) {
					// The shake moves 5 degrees per call toward the left limit and then the right
					// limit, then moves to the next index. It stops at the left limit of index 4,
					// so both limit arrays need at least 5 entries.
					currenShakeDegree -= 5;
					if (currenShakeDegree <= shakeLeftDegree[shakeDegreeIndex]) {
						currenShakeDegree = shakeLeftDegree[shakeDegreeIndex];
						if (shakeDegreeIndex == 4) {
							isScrreenShake = false;
							// Boom pause is released only when the shake finishes.
							ddu.tiaoZhanView.stopBoomPause();// 震屏结束，解除炸弹暂停
						} else {
							isToLeft = false;
						}
					}
				} else {
					currenShakeDegree += 5;
					if (currenShakeDegree >= shakeRightDegree[shakeDegreeIndex]) {
						currenShakeDegree = shakeRightDegree[shakeDegreeIndex];
						shakeDegreeIndex++;
						isToLeft = true;
					}
				}
			}

		}

	}

	// 道具栏绘制
	public void daojuUiDraw(Canvas canvas) {
		// During boom pause all three item buttons are drawn as unusable, whatever is in stock.
		if (!isBoomPause) {
			for (int i = 0; i < gateDaojuX.length; i++) {
				switch (i) {
				case 0:
					if (noCanUseDaoju[i]) {
						canvas.drawBitmap(ddu.tiaoZhanRes.noDaojuUse[i],
								gateDaojuX[i], daojuUiAlignY, ddu.paint);
					} else if ((isHaveDaoju(i) && isDaojuNoUpper(i))
							|| (!isNoUseIngDaoju())) {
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
		duDjs.draw(canvas);

		// 数量槽以及道具数量
		for (int i = 0; i < numConXYCT.length; i++) {
			canvas.drawBitmap(ddu.tiaoZhanRes.numCon, numConXYCT[i][0]
					- (ddu.tiaoZhanRes.numCon.getWidth() / 2),
					numConXYCT[i][1], ddu.paint);
		}
		for (int i = 0; i < daojuOwnNumS.length; i++) {
			ddu.utils.drawLittleTextAlignTopCenter(
					String.valueOf(daojuOwnNumS[i]), daojuOwnNumTCX[i],
					daojuOwnNumTCY, 30, canvas, ddu.paint, Color.BLACK);
		}
		// 幸运礼包

		canvas.drawBitmap(ddu.tiaoZhanRes.luckyPack, 420, 100, ddu.paint);
		if (packType != 0) {
			packDraw(canvas);
		}
	}

	// 礼包界面
	public void packDraw(Canvas canvas) {
		if (packType > 0) {
			// packType 1 draws nothing. A dialog is drawn only for packType 2 or more, and only if
			// that type has a price.
			if (packType - 1 > 0) {
				// price and number are indexed by packType - 1, so both arrays must be longer than
				// the largest packType.
				if (price[packType - 1] != null) {
					canvas.drawBitmap(ddu.mainViewRes.packground_Img, 10, 50,
							ddu.paint);
					canvas.drawBitmap(ddu.mainViewRes.close_Img, 450, 100,
							ddu.paint);// 关闭按钮
					if (packType == 3) {
						canvas.drawBitmap(ddu.tiaoZhanRes.title3_Img, 120, 120,
								ddu.paint);
					} else {
						canvas.drawBitmap(ddu.tiaoZhanRes.title4_Img, 120, 120,
								ddu.paint);
					}
					canvas.drawBitmap(ddu.mainViewRes.buy_Img, 200, 750,
							ddu.paint);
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
		for (int i = 0; i < cutDown10Sec.length; i++) {
			// Every entry in state 2 is started, not only the first one.
			if (cutDown10Sec[i].myState == 2) {
				cutDown10Sec[i].setInfo(ddu.tiaoZhanRes.cutDown10Sec, cutX,
						cutY, 10);
			}
		}

	}

	// 显示道具使用提示
	public void startDaojuUseShow(int type) {
		for (int i = 0; i < 5; i++) {
			// Every upJudge entry in state 2 gets the same image at (270, 210). The last argument
			// is 10 for item prompts and 1 to 5 for combo ratings.
			if (upJudge[i].myState == 2) {
				upJudge[i].setInfo(ddu.tiaoZhanRes.daojuUseShow[type], 270,
						210, 10);
			}
		}

	}

	public void startShowUpJudge(Bitmap img, int type) {
		for (int i = 0; i < 5; i++) {
			if (upJudge[i].myState == 2) {
				upJudge[i].setInfo(img, 270, 210, type);
			}
		}

	}

	public void gameEnddeal() {
		if (isGameEnd) {
			if (isGameEndMove) {
				// The counter is tested before it goes up, so the banner moves up 4 pixels every
				// third call until it reaches its end Y.
				if (timeEndTime++ >= 2) {
					timeEndXY[1] -= 4;
					if (timeEndXY[1] <= timeEndEndXY[1]) {
						timeEndXY[1] = timeEndEndXY[1];
						isGameEndMove = false;
						isGameEndDealy = true;
						gameEndDelayTime = 0;
					}
					timeEndTime = 0;
				}
			}

			if (isGameEndDealy) {
				// The banner stays still for 101 calls before the mask starts to shrink.
				if (gameEndDelayTime++ >= 100) {
					gameEndDelayTime = 0;
					isGameEndDealy = false;
					startMaskScaleSmall(3);
				}
			}

		}

	}

	public void startOGMSpriteGHShowRule() {
		isOGMSpriteGHShow = true;
		OGMSpriteGHShowTime = 0;
	}

	public void OGMSpriteGHShowRule() {
		if (isOGMSpriteGHShow) {
			// The check runs on every third call.
			if (OGMSpriteGHShowTime++ >= 2) {
				// 判断有没有拍死土坤以及有没有空的位置可以生土坤
				boolean isHaveDeadSpriteGH = false;
				for (int i = 0; i < 14; i++) {
					if (spriteGH[i].tuduState == 2) {
						isHaveDeadSpriteGH = true;
						break;
					}

				}
				// 8号位置留给金土豆，不计入空位
				boolean isHaveEmptySeat = false;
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
					// This loop ends only because a free seat other than 8 was found above. The
					// random pick covers seats 0 to 13.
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
						if (spriteGH[i].tuduState == 2) {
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

	public void startSpriteGHShow() {
		isSpriteGHShow = true;
		// currentLevel starts at 1, so level 1 reads index 0 of the chance table.
		spriteGHShowChance = GateData.NormalTuduShowChance[currentLevel - 1];
		spriteGHShowTime = 0;
	}

	public void spriteGHShowRule() {
		if (isSpriteGHShow) {
			// The check runs every 31st call. The spawn then happens with a chance of
			// spriteGHShowChance percent, because the roll is between 1 and 100.
			if (spriteGHShowTime++ >= 30) {
				int chance = Utils.getRandomIntNumber(1, 100);
				if (chance <= spriteGHShowChance) {
					// 判断有没有拍死土坤以及有没有空的位置可以生土坤
					boolean isHaveDeadSpriteGH = false;
					for (int i = 0; i < 14; i++) {
						if (spriteGH[i].tuduState == 2) {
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
						// Unlike the OGM rule, seat 8 may be picked here. The loop ends because at
						// least one free seat exists.
						while (!isFind) {
							seat = Utils.getRandomIntNumber(0, 13);
							if (tukenSeat[seat] == tukenSeatEmpty) {
								isFind = true;
							}

						}
						// 选中座位中，找一个死的宝宝出来
						for (int i = 0; i < 14; i++) {
							if (spriteGH[i].tuduState == 2) {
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
		// The trigger is edge based. It fires once when comboTaps becomes exactly 5, and must
		// leave 5 before it can fire again.
		if (comboTaps != 5) {
			isGetCorpsePorts = true;
		}
		if (isGetCorpsePorts) {
			if (comboTaps == 5) {
				isShowCorpse = true;
				isGetCorpsePorts = false;
			}
		}
		// If no corpse is dead or no seat is free, isShowCorpse stays true and the spawn is tried
		// again on the next call.
		if (isShowCorpse) {
			// 判断有没有拍死土坤以及有没有空的位置可以生土坤
			boolean isHaveDeadCorpse = false;
			for (int i = 0; i < 2; i++) {
				if (corpse[i].SpPlantState == 2) {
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
					if (corpse[i].SpPlantState == 2) {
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
		// The trigger is edge based. It fires once when comboTaps becomes exactly 15, and must
		// leave 15 before it can fire again.
		if (comboTaps != 15) {
			isGetVampirePorts = true;
		}
		if (isGetVampirePorts) {
			if (comboTaps == 15) {
				isShowVampire = true;
				isGetVampirePorts = false;
			}
		}
		// If no vampire is dead or no seat is free, isShowVampire stays true and the spawn is
		// tried again on later calls.
		if (isShowVampire) {
			// 判断有没有拍死土坤以及有没有空的位置可以生土坤
			boolean isHaveDeadVampire = false;
			for (int i = 0; i < 2; i++) {
				if (vampire[i].SpPlantState == 2) {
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
					if (vampire[i].SpPlantState == 2) {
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
}
