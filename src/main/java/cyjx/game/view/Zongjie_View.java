/*
 * Runs the end-of-round summary screen. A die sits on a bottle, and swiping up on it throws the
 * die and starts pouring the caught creatures out one at a time; each poured creature is counted
 * into four counters and a total grade. When the static per-type counts in outNpcNumCount run out,
 * or the player presses skip, the title is chosen, the rank table and play records are saved, and
 * the four result buttons appear once isFotainFinish is set. Each frame the caller runs deal() to
 * advance every timer and draw() to render, while touch() and onKeyDown() route input. The rank,
 * diary and mask views take over deal, draw and touch while their flags are set, and Mask_View's
 * static flags drive the final screen switch.
 */
package cyjx.game.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.data.GateData;
import cyjx.game.data.RankData;
import cyjx.game.data.TujianData;
import cyjx.game.data.zongjieData;
import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.Effect;
import cyjx.game.element.OutNpc;
import cyjx.game.element.Start;
import cyjx.game.resource.Rank_Res;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Zongjie_View {
	DoDealAndUi ddu;
	/** 灌入到瓶子中的妖精 */
	OutNpc[] outNpc;
	/**
	 * Size of the pool of poured-creature sprites; a new creature is poured only when one of these
	 * is DEAD, so at most 20 show at once.
	 */
	final int outNpcNum = 20;
	/** 星星 */
	Start[] start;
	/**
	 * Size of the star pool revived by reLiveStart.
	 */
	final int startNum = 30;
	/** 星星灌入几率 */
	final int startOutChance = 30;
	/** 是否可以点击 */
	boolean isCanTouch;
	/** 通过的地图灰色粒子 */
	Effect effectNpc;
	/** 是否进行特效 */
	public static boolean isDoEffectNpc;
	/** 按下时的Y轴的值 */
	float downY;
	/** 按下时的X轴的值 */
	float downX;
	/** 称号 */
	float[] chenhaoXY;
	/** 称号行字X轴中心点，Y轴的位置 */
	float[] chenhaoNameTCXY;
	/** 排名按钮 */
	float[] rankButtonXY;
	/** 排名按钮中心点 */
	public float[] rankCenterXY;
	/** 排名按钮状态 */
	int rankButtonIndex;
	/** 排名按钮区域 */
	RectF rankButtonArea;
	/** 标题界面按钮 */
	float[] mainViewButtonXY;
	/**
	 * Image index for the title-screen button: 1 while pressed inside its area, back to 0 on
	 * release.
	 */
	int mainViewButtonIndex;
	RectF mainViewButtonArea;
	float[] retryButtonXY;
	/** 回到按钮的中心点 */
	public float[] menUCenterXY;
	/** 重试按钮的中心点 */
	public float[] retryCenterXY;
	/** 日记按钮的中心点 */
	public float[] diaryCenterXY;
	/** 重试按钮 */
	int retryButtonIndex;
	/**
	 * Hit area built from the retry image's top-left and size; a press that is released inside it
	 * chooses the restart path.
	 */
	RectF retryButtonArea;
	/** 日记按钮 */
	float[] diaryButtonXY;
	int diaryButtonIndex;
	RectF diaryButtonArea;
	/** 跳过按钮坐标 */
	float[] jumpButtonXY;
	int jumpButtonIndex;
	RectF jumpButtonArea;
	/** 标识字和名字字体大小 */
	final float chenhaoNameSize = 40f;
	/** 称号字体颜色 */
	final int chenHaoColor = Color.BLACK;
	/** 妖精时间延迟 */
	boolean isDelay;
	/**
	 * Frame counter for startDelay; delaydeal needs 101 calls, counting 0 through 100, before it
	 * sets isFotainFinish.
	 */
	int delayTime;
	final int delayTimeEnd = 100;
	/** 是否结束灌入 */
	boolean isFotainFinish;
	/** 瓶子的所有现实顶点坐标, 其中0为瓶口坐标点, 1为骰子坐标点 ,2为瓶子坐标点*/
	float[][] bottleXY;
	/** 瓶子效果框 */
	boolean isBottleEffect;
	/** 是否可以瓶子特效*/
	boolean isCanBottleEffect;
	/** 瓶子效果时间 */
	int bottleEffectTime;
	/**
	 * With a frame gap of 1, bottleEffectTime++ >= 1 passes on every second call, so the bottle
	 * changes scale every other frame.
	 */
	final int bottleEffectTimeFrame = 1;
	/** 瓶子跳动时的缩放比例 */
	float currentBottleWScale;
	/**
	 * Paired with currentBottleWScale: the first phase squeezes the width and stretches the
	 * height, and the second phase returns both to 1.
	 */
	float currentBottleHScale;
	/**
	 * Clamps for the squash phase: width 1 × 0.98 per step needs 6 steps to reach 0.9, and height
	 * × 1.02 needs 5 steps to reach 1.1, so the phase ends on step 6.
	 */
	final float bottleMinWScale = 0.9f;
	final float bottleMaxHScale = 1.1f;
	/** 是否瓶子缩小时期 */
	boolean isBottleFirPerid;
	/** 瓶子缩放集合值 */
	final float bottleWScaleSmallStep = 0.98f;
	/**
	 * Height factor used during the squash phase, alongside bottleWScaleSmallStep.
	 */
	final float bottleHScaleBigStep = 1.02f;
	/** 瓶子慢慢放开集合值 */
	final float bottleWScaleBigStep = 1.04f;
	final float bottleHScaleSmallStep = 0.96f;
	/** NPC出瓶时的中心点 */
	float BottleCTX;
	/**
	 * Start point handed to every poured creature, revived star and thrown-creature effect.
	 */
	float BottleCTY;
	boolean isBottleOutNpcVoice;
	/** 手指效果框手指坐标 */
	float[] handXY;
	/** 手指初始坐标 */
	final float[] handStartXY = { 270f, 667 };
	/** 手指结束坐标 */
	final float[] handEndXY = { 270, 567 };
	/** 手指上下滚动 */
	final int handMoveTimeFrame = 1;
	/** 手指移动步长 */
	final float handMoveStep = 3f;
	/** 手指透明度 */
	int currentHandAlpha;
	/**
	 * The hand fades 255 → 0 in steps of 5, so the fade takes 51 steps, while 667 → 567 in steps
	 * of 3 takes 34 steps.
	 */
	final int startHandAlpha = 255;
	final int endHandAlpha = 0;
	final int handAlphaChangeStep = 5;
	/** 骰子缩放 */
	boolean isSaiziEffect;
	/** 骰子底部中心点 */
	float saiziCBX;
	/**
	 * Bottom-centre of the die image, used as the pivot of its vertical pulse and as the launch
	 * point of its throw.
	 */
	float saiziCBY;
	float currentSaiziScale;
	/**
	 * The pulse grows by × 1.02 for 21 steps until it clamps at 1.5, then shrinks by × 0.90 from
	 * 1.5 for 4 steps until it clamps at 1.
	 */
	final float saiziScaleBigStep = 1.02f;
	final float saiziScaleSmallStep = 0.90f;
	final float saiziScaleMaxData = 1.5f;
	/** 是否手指效果延迟 */
	boolean isHandMoveDelay;
	/**
	 * Counts the pause between hand swipes; handMoveDelayDeal restarts the hand after 101 calls.
	 */
	int handMoveDelayTime;
	final int handMoveDelayTimeEnd = 100;
	/** 是否手指效果框移动 */
	boolean isHandMove;
	/**
	 * Frame counter for handMoveDeal; with handMoveTimeFrame = 1 the hand advances every other
	 * call.
	 */
	int handMoveTime;
	/** 骰子可以触碰的区域 */
	RectF saiziEffectArea;
	/** 骰子飞出效果 */
	boolean isSaiziOut;
	/** 骰子飞行时间，骰子飞行速度 */
	int saiziTime;
	/**
	 * Horizontal and vertical launch speeds from startSaiziOut, and the flight time that
	 * saiziFlyDeal advances by 1 per frame.
	 */
	float saiziFlyVW;
	float saiziFlyVH;
	float saiziFlyT;
	/** 骰子飞行时最小角度和最大角度 */
	final float minDegree = 70f;
	/**
	 * The throw angle is picked between 70 and 85 degrees from horizontal, so the die flies mostly
	 * upward and a little to the right.
	 */
	final float maxDegree = 85f;
	/** 骰子飞行时最小速度和最大速度 */
	final float minSpeed = 30f;
	final float maxSpeed = 50f;
	/** 骰子飞行速度相差时间 */
	final float saiziFlyTStep = 1f;
	/**
	 * With 0, the check saiziTime++ >= 0 always passes, so the flight advances on every call.
	 */
	final int saiziTimeFrame = 0;
	/** 骰子飞行重力加速度 */
	final float saiziFlyG = 1.5f;
	/** 骰子进入屏幕标志 */
	boolean isSaiziInScreen;
	/** 是否出骰子 */
	boolean isSaiziHaveOut;
	/** NPC出现几率 */
	boolean isNpcOut;
	/**
	 * npcOutTime counts frames between pour attempts; a try happens once npcOutTime reaches
	 * npcOutTimeFrame, which is every 11 calls at first and every 3 at the minimum.
	 */
	int npcOutTime;
	/**
	 * Only its initializer and startBottleEffect set this, and each bottle tap lowers it by 1
	 * until it reaches npcOutTimeMinFrame.
	 */
	int npcOutTimeFrame = 10;
	final int npcOutTimeMinFrame = 2;
	/**
	 * Percent chance that a due pour attempt goes ahead: a roll of 1–95 on a 1–100 draw.
	 */
	int npcOutChance = 95;
	/** 骰子区域按下时的Y坐标 */
	float startY;
	/** 按钮特效 */
	boolean isButtonEffect;
	/** 按钮基础特效 */
	boolean isDoButtonEffect;
	/** 按钮基础特效缩放比例 */
	float currentButtonScaleData;
	/** 按钮透明度 */
	int currentButtonAlpha;
	/** 按钮缩放时间 */
	int buttonEffectTime;
	/** 按钮缩放时间框 */
	final int buttonEffectTimeFrame = 0;
	/**
	 * The buttons shrink by × 0.93 per frame down to 0.01, which takes 64 steps, while alpha drops
	 * by 5 to 0 in 51 steps, so the exit animation ends after 64 frames.
	 */
	float buttonScaleSmallStep;
	float buttonScaleSmalltMinData = 0.01f;
	/** 按钮特效完成 */
	boolean isButtonEffectFinish;
	final int buttonAlphaStep = 5;
	/** 向上滑动骰子触发抛出的距离 */
	final float effectLen = 80f;
	/** 图鉴界面 */
	boolean isDoTujianView;
	/** 排行界面 */
	boolean isDoRankView;
	/** 蒙板 */
	boolean isDoMask;
	/** masK要去的界面 */
	int toWhere;
	/** 直接跳到此界面返回主界面 */
	public static final int toMainView = 1;
	/** 直接跳到此界面重新开始 */
	public static final int toReStartGame = 2;
	/** 称号图标索引 */
	int chenhaoNameIndex;
	String chenhaoName;

	/**
	 * ddu.zongjie_Res must already be loaded, because resumeData reads its bitmap sizes to build
	 * the hit areas and centre points.
	 */
	public Zongjie_View(DoDealAndUi ddu) {
		this.ddu = ddu;
		resumeData();
	}

	/**还原数据*/
	public void resumeData(){
		/** 计数和总分清零 */
		smallTuduNum = 0;
		// The four counters and the total start at zero for each summary; pouring and skipping
		// only ever add to them.
		bigTuduNum = 0;
		oldTuduNum = 0;
		spTuduNum = 0;
		totalGrade = 0;
		/** 图鉴 */
		isDoTujianView = false;
		/** 排名 */
		isDoRankView = false;
		/** 蒙板 */
		isDoMask = false;
		isNpcOut = false;
		isFotainFinish = false;
		isCanTouch = true;
		/** 灌入瓶中的妖精 */
		outNpc = new OutNpc[outNpcNum];
		// All shells are created up front and reused; outNpcShowRule pours only into a shell whose
		// state is DEAD.
		for (int i = 0; i < outNpcNum; i++) {
			outNpc[i] = new OutNpc(ddu);
		}
		isBottleOutNpcVoice=true;
		/** 抛出去的妖精 */
		effectNpc = new Effect(ddu);
		/** 直接不进行妖精抛出去 */
		isDoEffectNpc = false;
		start = new Start[startNum];
		for (int i = 0; i < startNum; i++) {
			start[i] = new Start(ddu);
		}
		/** 排名按钮 */
		rankButtonXY = new float[] { 11, 718 };
		rankButtonIndex = 0;
		// Hit areas come from the top-left corner plus the size of the first image of each button,
		// so a press is tested against the drawn rectangle.
		rankButtonArea = new RectF(rankButtonXY[0], rankButtonXY[1],
				rankButtonXY[0] + ddu.zongjie_Res.rankButton[0].getWidth(),
				rankButtonXY[1] + ddu.zongjie_Res.rankButton[0].getHeight());
		/** 标题界面按钮 */
		mainViewButtonXY = new float[] { 82, 585 };
		mainViewButtonIndex = 0;
		mainViewButtonArea = new RectF(mainViewButtonXY[0],
				mainViewButtonXY[1], mainViewButtonXY[0]
						+ ddu.zongjie_Res.mainViewButton[0].getWidth(),
				mainViewButtonXY[1]
						+ ddu.zongjie_Res.mainViewButton[1].getHeight());
		/** 重试按钮 */
		retryButtonXY = new float[] { 337, 585 };
		retryButtonIndex = 0;
		retryButtonArea = new RectF(retryButtonXY[0], retryButtonXY[1],
				retryButtonXY[0] + ddu.zongjie_Res.retryButton[0].getWidth(),
				retryButtonXY[1] + ddu.zongjie_Res.retryButton[1].getHeight());
		/** 日记 */
		diaryButtonXY = new float[] { 408, 718 };
		diaryButtonIndex = 0;
		diaryButtonArea = new RectF(diaryButtonXY[0], diaryButtonXY[1],
				diaryButtonXY[0] + ddu.zongjie_Res.diaryButton[0].getWidth(),
				diaryButtonXY[1] + ddu.zongjie_Res.diaryButton[0].getHeight());
		/** 跳过按钮 */
		jumpButtonXY = new float[] { 408, 718 };
		// The skip button shares the diary button's position; draw shows skip only before
		// isFotainFinish and diary only after, so they never overlap on screen.
		jumpButtonArea = new RectF(jumpButtonXY[0], jumpButtonXY[1],
				jumpButtonXY[0] + ddu.zongjie_Res.jumpButton[0].getWidth(),
				jumpButtonXY[1] + ddu.zongjie_Res.jumpButton[0].getHeight());
		jumpButtonIndex = 0;
		/** 称号 */
		chenhaoXY = new float[] { 225, 447 };
		chenhaoNameTCXY = new float[] { 270, 490 };
		/** 瓶子坐标 */
		float[][] tempbottle = { { 212, 703 }, { 208, 658 },
				{ 103, 708 } };
		// Row 0 is the bottle mouth, row 1 the die and row 2 the bottle body. A new array is built
		// here because saiziFlyDeal moves row 1 while the die flies.
		bottleXY = tempbottle;
		/** 瓶子的初始中心点坐标 */
		BottleCTX = 268;
		BottleCTY = 772;
		/** 手指 */
		isHandMove = false;
		// A copy, because handMoveDeal changes handXY and handStartXY must stay the same for every
		// restart.
		handXY = handStartXY.clone();
		/** 手指延迟 */
		isHandMoveDelay = false;
		/** 骰子效果 */
		isSaiziEffect = false;
		// The die's bottom-centre comes from its resting top-left plus half its width and its full
		// height.
		saiziCBX = bottleXY[1][0]
				+ ddu.zongjie_Res.bottle[1].getWidth() / 2;
		saiziCBY = bottleXY[1][1]
				+ ddu.zongjie_Res.bottle[1].getHeight();
		// A fixed 120 × 105 touch box at the die's resting top-left; noFoutainTouch records a
		// swipe only when the press lands inside it.
		saiziEffectArea = new RectF(bottleXY[1][0], bottleXY[1][1],
				bottleXY[1][0] + 120f, bottleXY[1][1] + 105f);
		/** 骰子出去效果 */
		isSaiziOut = false;
		/** 骰子进入屏幕标志 */
		isSaiziInScreen = true;
		/** 是否出骰子 */
		isSaiziHaveOut = false;
		isDelay = false;
		isBottleEffect = false;
		isCanBottleEffect = false;
		// The skip flag starts clear so that the per-frame directJump does nothing until skip is
		// pressed.
		isFirDirectJump = false;
		/** 按钮开场特效 */
		isButtonEffect = false;
		isDoButtonEffect = false;

		// Button centres are the pivots for the shrink-and-fade exit in draw, so each button
		// shrinks toward its own middle.
		rankCenterXY = new float[2];
		rankCenterXY[0] = rankButtonXY[0]
				+ ddu.zongjie_Res.rankButton[0].getWidth() / 2;
		rankCenterXY[1] = rankButtonXY[1]
				+ ddu.zongjie_Res.rankButton[0].getHeight() / 2;
		menUCenterXY = new float[2];
		menUCenterXY[0] = mainViewButtonXY[0]
				+ ddu.zongjie_Res.mainViewButton[0].getWidth() / 2;
		menUCenterXY[1] = mainViewButtonXY[1]
				+ ddu.zongjie_Res.mainViewButton[0].getHeight() / 2;
		retryCenterXY = new float[2];
		retryCenterXY[0] = retryButtonXY[0]
				+ ddu.zongjie_Res.retryButton[0].getWidth() / 2;
		retryCenterXY[1] = retryButtonXY[1]
				+ ddu.zongjie_Res.retryButton[0].getHeight() / 2;
		diaryCenterXY = new float[2];
		diaryCenterXY[0] = diaryButtonXY[0]
				+ ddu.zongjie_Res.diaryButton[0].getWidth() / 2;
		diaryCenterXY[1] = diaryButtonXY[1]
				+ ddu.zongjie_Res.diaryButton[0].getHeight() / 2;

		/** 手指移动开启 */
		startHandMoveDelay();

	}

	/** 进行NPC的抛出去效果 */
	public void startEffectNpcOut(int type) {
		// While this is true, deal runs effectNpc instead of pouring and stepping the pools.
		// Within this class only resumeData sets it back to false.
		isDoEffectNpc = true;
		// The effect gets the shadow-line bitmap first and the creature's icon second, both
		// starting at the bottle centre.
		Bitmap[] bit = { ddu.zongjie_Res.shawLine,
				ddu.zongjie_Res.npcIcon[type] };
		effectNpc.setInfo(bit, BottleCTX, BottleCTY);
	}

	/** 瓶子跳动起来 */
	public void startBottleEffect() {
		isBottleEffect = true;
		// Restarts the squash from scale 1 on each tap, even in the middle of a bounce.
		bottleEffectTime = 0;
		currentBottleWScale = 1f;
		currentBottleHScale = 1f;
		isBottleFirPerid = true;
		// Each tap speeds up the pouring: 10 → 9 → … → 2, so after eight taps the frame gap is at
		// its floor of 2.
		if(npcOutTimeFrame-1>=npcOutTimeMinFrame){
		npcOutTimeFrame--;
		}
	}

	/** 瓶子效果运算 */
	public void bottleEffectDeal() {
		if (isBottleEffect) {
			// The post-increment compares the old count, so a frame value of 1 lets a step run on
			// every second call.
			if (bottleEffectTime++ >= bottleEffectTimeFrame) {
				if (isBottleFirPerid) {
					currentBottleWScale *= bottleWScaleSmallStep;
					if (currentBottleWScale <= bottleMinWScale) {
						currentBottleWScale = bottleMinWScale;
					}
					currentBottleHScale *= bottleHScaleBigStep;
					if (currentBottleHScale >= bottleMaxHScale) {
						currentBottleHScale = bottleMaxHScale;
					}
					// The phase ends only when both axes have reached their clamps, which for
					// width happens on step 6 (0.98^6 ≈ 0.886).
					if (currentBottleWScale <= bottleMinWScale
							&& currentBottleHScale >= bottleMaxHScale) {
						currentBottleWScale = bottleMinWScale;
						currentBottleHScale = bottleMaxHScale;
						isBottleFirPerid = false;
					}
				} else {
					// Rebound: width 0.9 → 0.945 → 0.992 → clamped to 1 in three steps, and height
					// 1.1 → 1.045 → clamped to 1 in two, so the bounce ends on step 3.
					currentBottleWScale *= 1.05f;
					if (currentBottleWScale >= 1f) {
						currentBottleWScale = 1f;
					}
					currentBottleHScale *= 0.95f;
					if (currentBottleHScale <= 1f) {
						currentBottleHScale = 1f;
					}
					// Stops the effect once the bitmap is back at its normal size.
					if (currentBottleWScale >= 1f && currentBottleHScale <= 1f) {
						currentBottleWScale = 1f;
						currentBottleHScale = 1f;
						isBottleEffect = false;
					}

				}
				bottleEffectTime = 0;
			}
		}
	}

	/** 开启延迟 */
	public void startDelay() {
		isDelay = true;
		delayTime = 0;
	}

	/** 进行延迟 */
	public void delaydeal() {
		if (isDelay) {
			// delayTime reaches 100 on the 101st call, and only then are the result buttons shown.
			if (delayTime++ >= delayTimeEnd) {
				isDelay = false;
				// Switches draw to the result buttons and title, and switches touch to
				// foutainFinishTouch.
				isFotainFinish = true;
				/** 停止添加数据 */
				isCanBottleEffect=false;
			}
		}
	}

	/** 获得当前的日期 */
	@SuppressLint("SimpleDateFormat")
	public String getDate() {
		Calendar ca = Calendar.getInstance();
		// The pattern gives year, month and day separated by dots, with no leading zeros on month
		// and day, in the default time zone.
		SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy.M.d");
		return bartDateFormat.format(ca.getTime());
	}

	/** 根据结束界面的数据更新排行榜 */
	public void updateRankData() {
		// Number of stored rank entries; 0 means the table is empty and the else branch writes the
		// first entry.
		int gainNum = DataBase.getInt(ddu.act, "rankNum");
		if (gainNum != 0) {
			// One extra slot for the current result next to the stored entries.
			int[] gainGrade = new int[gainNum + 1];
			String[] gainName = new String[gainNum + 1];
			String[] gainDate = new String[gainNum + 1];
			for (int i = 0; i < gainNum; i++) {
				gainGrade[i] = DataBase.getInt(ddu.act, RankData.rankItemSConS[i][0]);
				gainName[i] = DataBase.getString(ddu.act,RankData.rankItemSConS[i][1]);
				gainDate[i] = DataBase.getString(ddu.act,RankData.rankItemSConS[i][2]);

			}
			// The new entry is the total grade, the current title name as its name, and today's
			// date.
			gainGrade[gainNum] = totalGrade;
			gainName[gainNum] = zongjieData.chenHaoName[chenhaoNameIndex];
			gainDate[gainNum] = getDate();
			// An exchange sort in descending order of grade; every swap moves name and date too,
			// so the three arrays stay aligned by row.
			for (int i = 0; i < gainGrade.length; i++) {
				for (int j = i + 1; j < gainGrade.length; j++) {
					if (gainGrade[i] < gainGrade[j]) {
						int temp = gainGrade[i];
						gainGrade[i] = gainGrade[j];
						gainGrade[j] = temp;
						String tempName = gainName[i];
						gainName[i] = gainName[j];
						gainName[j] = tempName;
						String tempDate = gainDate[i];
						gainDate[i] = gainDate[j];
						gainDate[j] = tempDate;
					}
				}
			}
			// With fewer than 10 stored entries the count grows by one and all rows are rewritten.
			// At 10, the 11 sorted rows are cut to the top 10, so the lowest score is dropped and
			// the count stays 10.
			if (gainNum < 10) {
				DataBase.saveInt(ddu.act, "rankNum", gainNum+1);
				for (int i = 0; i < gainGrade.length; i++) {
					DataBase.saveInt(ddu.act, RankData.rankItemSConS[i][0], gainGrade[i]);
					DataBase.saveString(ddu.act, RankData.rankItemSConS[i][1], gainName[i]);
					DataBase.saveString(ddu.act, RankData.rankItemSConS[i][2], gainDate[i]);
				}
			}else{
				for (int i = 0; i < 10; i++) {
					DataBase.saveInt(ddu.act, RankData.rankItemSConS[i][0], gainGrade[i]);
					DataBase.saveString(ddu.act, RankData.rankItemSConS[i][1], gainName[i]);
					DataBase.saveString(ddu.act, RankData.rankItemSConS[i][2], gainDate[i]);	
				}
			}
		}else {
			// Empty table: the result is written straight into row 0 with a count of 1.
			DataBase.saveInt(ddu.act, "rankNum", 1);
			DataBase.saveInt(ddu.act, RankData.rankItemSConS[gainNum][0], totalGrade);
			DataBase.saveString(ddu.act, RankData.rankItemSConS[gainNum][1], zongjieData.chenHaoName[chenhaoNameIndex]);
			DataBase.saveString(ddu.act, RankData.rankItemSConS[gainNum][2], getDate());
		}

	}

	/** 检验称号图标 */
	public void getChenhaoName() {
		// At or above this grade the last title, index 29, is chosen. Below it, the first range in
		// chenhaoGrade that contains the grade wins, and if none does, chenhaoNameIndex keeps its
		// earlier value.
		if (totalGrade < 3227175) {

			for (int i = 0; i < zongjieData.chenhaoGrade.length; i++) {
				if (Utils.isBetween(totalGrade, zongjieData.chenhaoGrade[i][0],
						zongjieData.chenhaoGrade[i][1])) {
					chenhaoNameIndex = i;
					break;
				}
			}
		} else {
			chenhaoNameIndex = 29;
		}
		// The rank update runs after the title is chosen because the title name is stored as the
		// entry's name.
		updateRankData();
	}

	/** 总经验值,每种分数,分数 */
	/** 土豆分数 */
	int smallTuduNum;
	final float[] smallTuduNumXY = { 444, 120f };
	/** 红薯分数 */
	int bigTuduNum;
	final float[] bigTuduNumXY = { 444, 182f };
	/** 蔬菜分数 */
	int oldTuduNum;
	final float[] oldTuduNumXY = { 444, 240f };
	/** 稀有食物个数 */
	int spTuduNum;
	final float[] spTuduNumXY = { 444, 300f };
	/** 收集数字颜色和字体大小 */
	final float tuduNumSize = 40f;
	final int tuduNumColor = Color.BLACK;
	/** 总分数字的颜色和字体大小 */
	final float totalGradeSize = 60f;
	final int totalGradeColor = Color.BLACK;
	/** 记录分数界面分数的坐标 */
	final float[] totalGradeXY = { 490, 378 };
	/** 记录数字前坐标 */
	float[][] tuduTextFront = {
			/* 0-4 */
			{ 1, 0, 25, 28 }, { 42, 0, 16, 28 },
			{ 80, 0, 25, 28 },
			{ 120, 0, 25, 28 },
			{ 160, 0, 27, 28 },
			/* 5-9 */
			{ 1, 44, 25, 28 }, { 42, 44, 24, 28 },
			{ 84, 44, 24, 28 },
			{ 122, 44, 27, 28 },
			{ 162, 44, 24, 28 } };
	/** 绘制总分数字 */
	float[][] gradeTextFront = {
			/* 0-4 */
			{ 0, 0, 51, 56 }, { 71, 0, 36, 56 },
			{ 128, 0, 53, 56 }, { 198, 0, 50, 56 },
			{ 260, 0, 53, 56 },
			/* 5-9 */
			{ 0, 78, 51, 56 }, { 70, 78, 50, 56 },
			{ 133, 78, 47, 56 },
			{ 198, 78, 55, 56 },
			{ 264, 80, 49, 56 } };
	/** 抓到的妖精的分数 */
	final int[] npcGrade = { 10, 0, 10, 40, 80, 40, 80, 20, 40, 80, 20, 40,
			80, 20, 40, 80, 0, 3, 0, 0, 3, 0, 0, 3, 0 };
	/** 连击分数 */
	public static int lianjiGrade;
	/** 总分 */
	int totalGrade;

	/** 图片没更换之前的妖精数量,每种妖精数量 */
	public static int[] outNpcNumNoChange;
	/** 图片每种妖精数量，用于抓住妖精、判定妖精是否存在、随机抓取妖精 */
	public static int[] outNpcNumCount;

	/** 进行绘制记录的数字的导入 */
	public void drawNumAndGrade(Canvas canvas) {
		// The four counters are drawn 15 px above their stored y with the small digit table and
		// sheet, and the total is drawn at its own point with the large digit table.
		ddu.utils.drawAnyNumberAlignRight(tuduTextFront,
				ddu.zongjie_Res.countNum, smallTuduNum, smallTuduNumXY[0],
				smallTuduNumXY[1] - 15, canvas, true);
		ddu.utils.drawAnyNumberAlignRight(tuduTextFront,
				ddu.zongjie_Res.countNum, bigTuduNum, bigTuduNumXY[0],
				bigTuduNumXY[1] - 15, canvas, true);
		ddu.utils.drawAnyNumberAlignRight(tuduTextFront,
				ddu.zongjie_Res.countNum, oldTuduNum, oldTuduNumXY[0],
				oldTuduNumXY[1] - 15, canvas, true);
		ddu.utils.drawAnyNumberAlignRight(tuduTextFront,
				ddu.zongjie_Res.countNum, spTuduNum, spTuduNumXY[0],
				spTuduNumXY[1] - 15, canvas, true);
		ddu.utils.drawAnyNumberAlignRight(gradeTextFront,
				ddu.zongjie_Res.gradeCountNum, totalGrade, totalGradeXY[0],
				totalGradeXY[1], canvas, true);

	}

	/** 一开始NPC进几率 */
	public void startOutNpcShowRule() {
		// Called once when the die is thrown; the first pour attempt comes after npcOutTimeFrame +
		// 1 calls.
		isNpcOut = true;
		npcOutTime = 0;
	}

	/** 进行NPC出去效果 */
	public void outNpcShowRule() {
		if (isNpcOut) {
			// Each due attempt resets npcOutTime at the end, whether or not a creature was poured.
			if (npcOutTime++ >= npcOutTimeFrame) {
				int chance = Utils.getRandomIntNumber(1, 100);
				if (chance <= npcOutChance) {
					/** 是否还有剩余的妖精 */
					boolean isHaveNpCountNpc = false;
					// Any type with a count above zero means there is still something to pour.
					for (int i = 0; i < outNpcNumCount.length; i++) {
						if (outNpcNumCount[i] > 0) {
							isHaveNpCountNpc = true;
							break;
						}
					}
					// Everything has been poured: the combo bonus is added once, because isNpcOut
					// turns false here, and the title, rank and records work runs on a separate
					// thread.
					if (!isHaveNpCountNpc) {
						totalGrade += lianjiGrade;
						isNpcOut = false;
						new Thread(new Runnable() {
							public void run() {
								wasteTime();
							}
						}) {

						}.start();

					}
					// A creature can be poured only into a free (DEAD) shell; otherwise this
					// attempt pours nothing.
					boolean isHaveDeadNpcShell = false;
					for (int i = 0; i < outNpcNum; i++) {
						if (outNpc[i].myState == OutNpc.DEAD) {
							isHaveDeadNpcShell = true;
							break;
						}
					}
					if (isHaveDeadNpcShell && isHaveNpCountNpc) {
						int type = 0;
						boolean isFind = false;
						// Random retries until a type with a nonzero count is drawn; the loop ends
						// because isHaveNpCountNpc proved that at least one such type exists.
						while (!isFind) {
							type = Utils.getRandomIntNumber(0,
									outNpcNumCount.length - 1);
							if (outNpcNumCount[type] != 0) {
								// Consuming one count here is what lets the empty check above end
								// the pouring.
								outNpcNumCount[type]--;
								isFind = true;
								break;
							}

						}
						
						
						// isFirOutNewNpc returns the stored "gained" flag, which is always true
						// for types above 15. A false result means a type 0–15 not yet recorded,
						// which gets the thrown-effect display and is marked gained; any other
						// creature goes into the first DEAD shell.
						for (int i = 0; i < outNpc.length; i++) {
							if (!isFirOutNewNpc(type)) {
									startEffectNpcOut(type);
									reLiveStart();
									timeNpcCountDeal(type);
									DataBase.saveBoolean(ddu.act, TujianData.npcIsGained[type], true);
									break;
						
							}else{
								if(outNpc[i].myState==OutNpc.DEAD){
									outNpc[i].setInfo(ddu.zongjie_Res.npcIcon[type], BottleCTX, BottleCTY);
									reLiveStart();
									timeNpcCountDeal(type);
									break;
									}
							}
						}
	
					}
				}
				// The pour timer restarts even when the chance roll failed.
				npcOutTime = 0;
			}

		}
	}

	/** 结算称号，开启延迟并保存记录 */
	public void wasteTime() {
		// Order matters: getChenhaoName picks the title and then writes the rank table, startDelay
		// shows the buttons about 101 frames later, and saveTujianNpcNum updates the records.
		getChenhaoName();
		startDelay();
		saveTujianNpcNum();
	}

	/** 是否为第一次出现的妖精 */
	public boolean isFirOutNewNpc(int type) {
		boolean isGained = true;
		// Only types 0–15 have a stored gained flag; other types report true, so they never take
		// the first-time path.
		if (type >= 0 && type <= 15) {
			isGained = DataBase.getBoolean(ddu.act, TujianData.npcIsGained[type]);
		}
		return isGained;
	}

	/** 星星几率 */
	public void reLiveStart() {
		boolean isOut = false;
		int chance = Utils.getRandomIntNumber(1, 100);
		// 30% chance: a roll of 1–30 out of 1–100.
		if (chance <= startOutChance) {
			isOut = true;
		}

		if (isOut) {
			// Up to CCStart stars are revived, each pass taking the first DEAD star in the pool;
			// if none are dead, nothing is revived.
			int CCStart = Utils.getRandomIntNumber(1, 2);
			for (int i = 0; i < CCStart; i++) {
				for (int j = 0; j < startNum; j++) {
					if (start[j].STARTSTATE == Start.DEAD) {
						start[j].resumeData(BottleCTX, BottleCTY, 2);
						break;
					}
				}
			}
		}
	}

	/** 根据抓到的妖精进行计数,计分 */
	public void timeNpcCountDeal(int type) {
		/** 稀有食物 */
		if (type >= 0 && type <= 15) {
			// Types 0–15 count as rare food. 16/19/22, 17/20/23 and 18/21/24 are the three common
			// groups.
			spTuduNum += 1;
		} else if (type == 16 || type == 22 || type == 19) {
			/** 小个土豆 */
			smallTuduNum += 1;
		} else if (type == 17 || type == 20 || type == 23) {
			/** 大个土豆 */
			bigTuduNum += 1;
		} else if (type == 18 || type == 21 || type == 24) {
			/** 陈年酸黄瓜 */
			oldTuduNum += 1;
		}
		// Points come from npcGrade by type: for example type 4 adds 80, and type 17 adds 1 to
		// bigTuduNum and 3 to the total.
		totalGrade += npcGrade[type];

	}

	/** 直接跳过领取东西标志 */
	public boolean isFirDirectJump;

	/** 直接领取奖励 */
	public void startDirectJump() {
		// The flag is taken up by onlyDirectJump on a later frame; turning off isNpcOut stops the
		// pouring, and isFotainFinish shows the result buttons right away.
		isFirDirectJump = true;
		isNpcOut = false;
		isFotainFinish=true;
	}

	/** 记录到图鉴和记录 */
	public void saveTujianNpcNum() {
		/** 图鉴 */
		for (int i = 0; i < outNpcNumNoChange.length; i++) {
			// Only types 0–15 with a nonzero count add this round's catch to their stored per-type
			// total.
			if (i >=0&& i <=15&&outNpcNumNoChange[i] != 0) {
				/** 记录图鉴表内容 */
				int oldNum = DataBase.getInt(ddu.act,TujianData.npcGainNumKey[i]);
				int newNum = oldNum + outNpcNumNoChange[i];
				DataBase.saveInt(ddu.act, TujianData.npcGainNumKey[i], newNum);
			}
		}
		/** 记录游戏记录表 */
		// 游戏单次最大得到分数
		int historyMaxGrade=DataBase.getInt(ddu.act, TujianData.personRecord[0]);
		// The single-round best is replaced only by a strictly higher score.
		if(totalGrade>historyMaxGrade){
			DataBase.saveInt(ddu.act, TujianData.personRecord[0], totalGrade);
		}
		
		
		// 游戏获取过的妖精总数
		int historyGainS=DataBase.getInt(ddu.act, TujianData.personRecord[3]);
		// This round's total catch is the sum of outNpcNumNoChange over all types, which is then
		// added to the stored lifetime total.
		int currentTotalGains=0;
		for(int i=0;i<outNpcNumNoChange.length;i++){
			currentTotalGains+=outNpcNumNoChange[i];
		}
		int totalGains=historyGainS+currentTotalGains;
		DataBase.saveInt(ddu.act, TujianData.personRecord[3], totalGains);
		// 游戏获取的珍稀蔬菜总数
		int historySpGains=DataBase.getInt(ddu.act, TujianData.personRecord[4]);
		int currentSpTotalGains=0;
		// Rare catches cover indexes 0–15 only, so outNpcNumNoChange needs at least 16 entries.
		for(int i=0;i<=15;i++){
			currentSpTotalGains+=outNpcNumNoChange[i];
		}
		int spTotalGains=historySpGains+currentSpTotalGains;
		DataBase.saveInt(ddu.act, TujianData.personRecord[4],spTotalGains);
		// 当前关所用时间
		TujianData.playGameTime+=GateData.gateOwnTime[TiaoZhan_View.currentLevel-1];
		//游戏获取的最大时间
		int historyMaxTime=DataBase.getInt(ddu.act, TujianData.personRecord[2]);
		// The stored maximum time is raised only when the running TujianData.playGameTime exceeds
		// it.
		if(TujianData.playGameTime>historyMaxTime){
			DataBase.saveInt(ddu.act, TujianData.personRecord[2], TujianData.playGameTime);
		}
		// 游戏历史总积累时间
		int historyTime=DataBase.getInt(ddu.act, TujianData.personRecord[5]);
		// The lifetime time total adds the running playGameTime to the stored value.
		int totalTime=TujianData.playGameTime+historyTime;
		DataBase.saveInt(ddu.act, TujianData.personRecord[5], totalTime);
	}

	/** 进行直接领取NPC */
	public void directJump() {
		// deal calls this on every frame, so a new thread starts each time; the flag check in
		// onlyDirectJump keeps the tally to one run.
		new Thread(new Runnable() {
			public void run() {
				onlyDirectJump();
			}
		}) {

		}.start();
	}

	/** 根据每种妖精抓取数量进行积分计分 */
	public synchronized void onlyDirectJump() {
		// The flag is cleared first, under the lock, so the bulk tally runs only once even though
		// directJump starts a new thread every frame.
		if (isFirDirectJump) {
			isFirDirectJump = false;
			// outNpcNumCount holds only what has not yet been poured, so skipping tallies the rest
			// in bulk: for example three left of type 4 add 3 to spTuduNum and 240 to totalGrade.
			for (int type = 0; type < outNpcNumCount.length; type++) {
				if (outNpcNumCount[type] != 0) {
					if (type >= 0 && type <= 15) {
						spTuduNum += outNpcNumCount[type];
					} else if (type == 16 || type == 22 || type == 19) {
						/** 小个土豆 */
						smallTuduNum += outNpcNumCount[type];
					} else if (type == 17 || type == 20 || type == 23) {
						/** 大个土豆 */
						bigTuduNum += outNpcNumCount[type];
					} else if (type == 18 || type == 21 || type == 24) {
						/** 陈年酸黄瓜 */
						oldTuduNum += outNpcNumCount[type];
					}
					totalGrade += outNpcNumCount[type] * npcGrade[type];
				}
			}
			// If the die was never thrown it is hidden, because the pour it would trigger has been
			// skipped.
			if (!isSaiziHaveOut) {
				isSaiziInScreen = false;
			}
			// Adds the combo bonus that the normal path adds once the counts run out, then picks
			// the title, writes the rank table and saves the records, as wasteTime does minus the
			// delay.
			totalGrade += lianjiGrade;
			getChenhaoName();
			stopHandAndSaiziEffect();
			saveTujianNpcNum();
		}
	}

	/** 骰子抛出去 */
	public void startSaiziOut() {
		isSaiziOut = true;
		float degree = Utils.getRandomFloatNumber(minDegree, maxDegree);
		float speed = Utils.getRandomFloatNumber(minSpeed, maxSpeed);
		// Degrees are turned into radians for the trig calls. For example 80° at speed 40 gives
		// about 6.9 sideways and 39.4 upward per frame.
		saiziFlyVW = (float) (speed * Math.cos(degree * Math.PI / 180f));
		saiziFlyVH = (float) (speed * Math.sin(degree * Math.PI / 180f));
		saiziFlyT = 0f;
		saiziTime = 0;
		// From the throw on, taps outside the skip button make the bottle bounce and shorten the
		// pour gap; delaydeal turns this off again.
		isCanBottleEffect=true;
	}

	/** 进行骰子抛出去效果 */
	public void saiziFlyDeal() {
		if (isSaiziOut) {
			if (saiziTime++ >= saiziTimeFrame) {
				saiziFlyT += saiziFlyTStep;
				float WDISStep = saiziFlyVW * saiziFlyT;
				// Height follows vH·t − g·t²/2 with g = 1.5. With vH = 39.4 the die rises until t
				// ≈ 26 and then falls.
				float HDISStep = saiziFlyVH * saiziFlyT - saiziFlyG * saiziFlyT
						* saiziFlyT / 2;
				float flyX = saiziCBX + WDISStep;
				// Screen y grows downward, so height is subtracted from the die's resting bottom.
				float flyY = saiziCBY - HDISStep;
				// The flight point is the die's bottom-centre; this turns it back into the
				// top-left that draw uses.
				bottleXY[1][0] = flyX - ddu.zongjie_Res.bottle[1].getWidth()
						/ 2;
				bottleXY[1][1] = flyY - ddu.zongjie_Res.bottle[1].getHeight();
				// Once the die's box leaves the screen the flight stops, the die is no longer
				// drawn and the background music starts.
				if (!Utils.pointIsInScreen(bottleXY[1][0], bottleXY[1][1],
						bottleXY[1][0] + ddu.zongjie_Res.bottle[1].getWidth(),
						bottleXY[1][1] + ddu.zongjie_Res.bottle[1].getHeight())) {
					isSaiziOut = false;
					isSaiziInScreen = false;
					MusicPool.playMusic(MusicPool.backMusic_ID_1);

				}
				saiziTime = 0;
			}
		}
	}

	/** 开启手指延迟 */
	public void startHandMoveDelay() {
		isHandMoveDelay = true;
		handMoveDelayTime = 0;
	}

	/** 进行手指延迟 */
	public void handMoveDelayDeal() {
		if (isHandMoveDelay) {
			// After 101 calls the hand swipe restarts, so the hint repeats until
			// stopHandAndSaiziEffect clears both flags.
			if (handMoveDelayTime++ >= handMoveDelayTimeEnd) {
				isHandMoveDelay = false;
				startHandMove();
			}
		}
	}

	/** 终止,结束,骰子效果 */
	public void stopHandAndSaiziEffect() {
		isHandMove = false;
		isHandMoveDelay = false;
		isSaiziEffect = false;
	}

	/** 开始手指滑动效果 */
	public void startHandMove() {
		isHandMove = true;
		// The hand jumps back to its start point; its alpha resets to full and the die pulse
		// starts over with it.
		handXY[0] = handStartXY[0];
		handXY[1] = handStartXY[1];
		handMoveTime = 0;
		currentHandAlpha = startHandAlpha;
		isSaiziEffect = true;
		isSaiziScaleBig = true;
		currentSaiziScale = 1f;
	}

	/** 骰子是否处于放大阶段 */
	boolean isSaiziScaleBig;

	/** 进行手指滑动效果 */
	public void handMoveDeal() {
		if (isHandMove) {
			if (handMoveTime++ >= handMoveTimeFrame) {
				// The die pulse runs on the same timer as the hand and stops by itself after its
				// grow and shrink steps.
				if (isSaiziEffect) {
					if (isSaiziScaleBig) {
						currentSaiziScale *= saiziScaleBigStep;
						if (currentSaiziScale >= saiziScaleMaxData) {
							currentSaiziScale = saiziScaleMaxData;
							isSaiziScaleBig = false;
						}
					} else {
						currentSaiziScale *= saiziScaleSmallStep;
						if (currentSaiziScale <= 1f) {
							currentSaiziScale = 1f;
							isSaiziEffect = false;
						}

					}

				}
				handXY[1] -= handMoveStep;
				if (handXY[1] <= handEndXY[1]) {
					handXY[1] = handEndXY[1];
				}
				currentHandAlpha -= handAlphaChangeStep;
				if (currentHandAlpha <= endHandAlpha) {
					currentHandAlpha = endHandAlpha;
				}
				// The cycle ends only when the fade, the upward move and the die pulse are all
				// done, and then it waits again in the delay.
				if (currentHandAlpha <= endHandAlpha
						&& handXY[1] <= handEndXY[1] && !isSaiziEffect) {
					isHandMove = false;
					startHandMoveDelay();

				}
				handMoveTime = 0;
			}
		}
	}

	/** 开始越来越大蒙板效果 */
	public void startMyMaskScaleBig() {
		// isDoMask makes deal run only the mask until Mask_View reports that the grow animation
		// has finished.
		isDoMask = true;
		ddu.maskView.startMaskScaleBig();
	}

	/** 结束越来越小蒙板效果 */
	public void startMyMaskScaleSmall() {
		isDoMask = true;
		ddu.maskView.startMaskScaleSmall();
	}

	/** 结束界面的数据运算 */
	public void deal() {
		// Only one branch runs per frame, in the order diary, rank, mask, then the screen's own
		// animations.
		if (isDoTujianView) {
			if (ddu.tujianView != null) {
				ddu.tujianView.deal();
			}

		} else if (isDoRankView) {
			if (ddu.rankView != null) {
				ddu.rankView.deal();
			}

		} else if (isDoMask) {
			ddu.maskView.deal();
		} else {
			handMoveDeal();
			handMoveDelayDeal();
			if (!isDoEffectNpc) {
				outNpcShowRule();
				for (int i = 0; i < startNum; i++) {
					start[i].deal();
				}
				for (int i = 0; i < outNpcNum; i++) {
					outNpc[i].deal();
				}
			} else {
				effectNpc.deal();
			}
			bottleEffectDeal();
			delaydeal();
			saiziFlyDeal();
			// Runs on every frame; it does real work only after startDirectJump has set
			// isFirDirectJump.
			directJump();
			buttonEffectDeal();
			// Once the exit animation ends, the closing mask starts; draw then reads
			// Mask_View.isScaleSmallFinish to switch screens.
			if (isButtonEffectFinish) {
				startMyMaskScaleSmall();
				isButtonEffectFinish = false;
			}
		}
		// Clearing the static flag here lets the next mask run report its finish again.
		if (Mask_View.isScaleBigFinish) {
			isDoMask = false;
			Mask_View.isScaleBigFinish = false;
		}
	}

	/** 重新开始游戏 */
	public void restartGame() {
		/** 死亡返回重新开始 */
		ddu.destroyView();
		// The current views are torn down, the load screen's mask heads to the challenge view, and
		// the game state becomes loading.
		ddu.loadView.startMaskScaleBig(Load_View.TIAOZHAN_VIEW);
		DoDealAndUi.GAME_STATE = Contracts.GAME_LOAD;
	}

	/** 开始按钮特效 */
	public void startButtonEffect() {
		isButtonEffectFinish = false;
		isButtonEffect = true;
		isDoButtonEffect = true;
		buttonEffectTime = 0;
		currentButtonAlpha = 255;
		currentButtonScaleData = 1;
		// The shrink factor is set here on each start; scale, alpha and timer restart from full
		// size so the exit animation can be run again.
		buttonScaleSmallStep = 0.93f;
	}

	/** 按钮开场动画运算结束动画运算 */
	public void buttonEffectDeal() {
		if (isButtonEffect) {
			if (buttonEffectTime++ >= buttonEffectTimeFrame) {
				currentButtonScaleData *= buttonScaleSmallStep;
				if (currentButtonScaleData <= buttonScaleSmalltMinData) {
					currentButtonScaleData = buttonScaleSmalltMinData;
				}
				currentButtonAlpha -= buttonAlphaStep;
				if (currentButtonAlpha <= 0) {
					currentButtonAlpha = 0;
				}
				// Finishes when both the scale floor and zero alpha are reached; the scale takes
				// longer, at 64 frames against 51.
				if (currentButtonScaleData <= buttonScaleSmalltMinData
						&& currentButtonAlpha <= 0) {
					currentButtonScaleData = buttonScaleSmalltMinData;
					currentButtonAlpha = 0;
					isButtonEffect = false;
					isButtonEffectFinish = true;
				}
				buttonEffectTime = 0;
			}

		}

	}


	public void asddas() {
	}

	public void draw(Canvas canvas) {
		// Paint order is background, numbers, bottle mouth, poured creatures, stars, thrown
		// effect, die, bottle body, hand, buttons or skip, sub-views, then mask, so later layers
		// cover earlier ones.
		canvas.drawBitmap(ddu.zongjie_Res.zongjieBack, 0, 0, ddu.paint);
		drawNumAndGrade(canvas);
		/** 绘制瓶口图片 */
		if (isBottleEffect) {
			canvas.save();
			// Mouth and body share the same pivot, so they squash together as one bottle.
			canvas.scale(currentBottleWScale, currentBottleHScale, 270, 960);
			canvas.drawBitmap(ddu.zongjie_Res.bottle[0], bottleXY[0][0],
					bottleXY[0][1] + 3, ddu.paint);
			canvas.restore();
		} else {
			canvas.drawBitmap(ddu.zongjie_Res.bottle[0], bottleXY[0][0],
					bottleXY[0][1] + 3, ddu.paint);
		}
		for (int i = 0; i < outNpcNum; i++) {
			outNpc[i].draw(canvas);

		}
		for (int i = 0; i < startNum; i++) {
			start[i].draw(canvas);

		}
		if (isDoEffectNpc) {
			effectNpc.draw(canvas);
		}
		/** 绘制骰子 */
		if (isSaiziInScreen) {
			if (isSaiziEffect) {
				canvas.save();
				// Only the height scales, about the die's bottom-centre, so the die grows upward
				// from where it rests.
				canvas.scale(1, currentSaiziScale, saiziCBX,  saiziCBY);
				canvas.drawBitmap(ddu.zongjie_Res.bottle[1],
						bottleXY[1][0], bottleXY[1][1], ddu.paint);
				canvas.restore();
			} else {
				canvas.drawBitmap(ddu.zongjie_Res.bottle[1],
						bottleXY[1][0], bottleXY[1][1], ddu.paint);
			}
		}
		/** 绘制瓶子图片 */
		if (isBottleEffect) {
			canvas.save();
			canvas.scale(currentBottleWScale, currentBottleHScale, 270, 960);
			canvas.drawBitmap(ddu.zongjie_Res.bottle[2], bottleXY[2][0],
					bottleXY[2][1], ddu.paint);
			canvas.restore();
		} else {
			canvas.drawBitmap(ddu.zongjie_Res.bottle[2], bottleXY[2][0],
					bottleXY[2][1], ddu.paint);
		}
		/** 绘制手指状态 */
		if (isHandMove) {
			// The shared paint's alpha is put back to 255 right after each faded draw, so later
			// bitmaps are not dimmed.
			ddu.paint.setAlpha(currentHandAlpha);
			canvas.drawBitmap(ddu.zongjie_Res.hand, handXY[0],
					handXY[1], ddu.paint);
			ddu.paint.setAlpha(255);
		}
		// After the pour, the four buttons and the title are drawn; before it, only the skip
		// button is.
		if (isFotainFinish) {
			if (isDoButtonEffect) {
				canvas.save();
				canvas.scale(currentButtonScaleData, currentButtonScaleData,
						rankCenterXY[0], rankCenterXY[1]);
				ddu.paint.setAlpha(currentButtonAlpha);
				canvas.drawBitmap(ddu.zongjie_Res.rankButton[rankButtonIndex],
						rankButtonXY[0], rankButtonXY[1], ddu.paint);
				ddu.paint.setAlpha(255);
				canvas.restore();

				canvas.save();
				canvas.scale(currentButtonScaleData, currentButtonScaleData,
						menUCenterXY[0], menUCenterXY[1]);
				ddu.paint.setAlpha(currentButtonAlpha);
				canvas.drawBitmap(
						ddu.zongjie_Res.mainViewButton[mainViewButtonIndex],
						mainViewButtonXY[0], mainViewButtonXY[1], ddu.paint);
				ddu.paint.setAlpha(255);
				canvas.restore();

				canvas.save();
				canvas.scale(currentButtonScaleData, currentButtonScaleData,
						retryCenterXY[0], retryCenterXY[1]);
				ddu.paint.setAlpha(currentButtonAlpha);
				canvas.drawBitmap(ddu.zongjie_Res.retryButton[retryButtonIndex],
						retryButtonXY[0], retryButtonXY[1], ddu.paint);
				ddu.paint.setAlpha(255);
				canvas.restore();

				canvas.save();
				canvas.scale(currentButtonScaleData, currentButtonScaleData,
						diaryCenterXY[0], diaryCenterXY[1]);
				ddu.paint.setAlpha(currentButtonAlpha);
				canvas.drawBitmap(ddu.zongjie_Res.diaryButton[diaryButtonIndex],
						diaryButtonXY[0], diaryButtonXY[1], ddu.paint);
				ddu.paint.setAlpha(255);
				canvas.restore();
			} else {
				canvas.drawBitmap(ddu.zongjie_Res.rankButton[rankButtonIndex],
						rankButtonXY[0], rankButtonXY[1], ddu.paint);
				canvas.drawBitmap(
						ddu.zongjie_Res.mainViewButton[mainViewButtonIndex],
						mainViewButtonXY[0], mainViewButtonXY[1], ddu.paint);
				canvas.drawBitmap(ddu.zongjie_Res.retryButton[retryButtonIndex],
						retryButtonXY[0], retryButtonXY[1], ddu.paint);
				canvas.drawBitmap(ddu.zongjie_Res.diaryButton[diaryButtonIndex],
						diaryButtonXY[0], diaryButtonXY[1], ddu.paint);
			}
			canvas.drawBitmap(ddu.zongjie_Res.chengHao, chenhaoXY[0],
					chenhaoXY[1], ddu.paint);
			// The title image is centered on chenhaoNameTCXY[0].
			canvas.drawBitmap(ddu.zongjie_Res.chenhaoName[chenhaoNameIndex],
					chenhaoNameTCXY[0]
							- ddu.zongjie_Res.chenhaoName[chenhaoNameIndex]
									.getWidth() / 2, chenhaoNameTCXY[1],
					ddu.paint);

		} else {
			// The skip button shows pressed (index 1) between a press and its release.
			canvas.drawBitmap(ddu.zongjie_Res.jumpButton[jumpButtonIndex],
					jumpButtonXY[0], jumpButtonXY[1], ddu.paint);
		}

		if (isDoRankView) {
			if (ddu.rankView != null) {
				ddu.rankView.draw(canvas);
			}

		}
		if (isDoTujianView) {
			if (ddu.tujianView != null) {
				ddu.tujianView.draw(canvas);
			}

		}
		/** 蒙板绘制 */
		if (isDoMask) {
			ddu.maskView.draw(canvas);
		}
		// The mask has closed to full cover: the screen is painted black and toWhere decides where
		// the game goes next.
		if (Mask_View.isScaleSmallFinish) {
			canvas.drawColor(Color.BLACK);
			// 根据toWhere跳转界面
			switch (toWhere) {
			case toMainView:
				// Going to the title screen: views are destroyed, a new main view is built, the
				// state changes and the first background track starts.
				ddu.destroyView();
				ddu.mainView= new Main_View(ddu);
				DoDealAndUi.GAME_STATE = Contracts.GAME_MAIN;
				MusicPool.playMusic(MusicPool.backMusic_ID_1);
				break;
			case toReStartGame:
				// Going to restart: the load transition starts and the background player is
				// stopped, released and cleared.
				restartGame();
				if (MusicPool.backMusic_1 != null) {
					MusicPool.backMusic_1.stop();
					MusicPool.backMusic_1.release();
					MusicPool.backMusic_1 = null;
				}
				break;
			}
			Mask_View.isScaleSmallFinish = false;
		}
	}

	/** 开启图鉴view */
	public void startTujian() {
		if (ddu.tujianView != null) {
			ddu.tujianView = null;
		}
		// A new diary view is built each time, opened from this screen; from then on it gets deal,
		// draw and touch.
		ddu.tujianView = new Tujian_View(ddu, Tujian_View.fromZonjieView);
		isDoTujianView = true;
	}

	/** 关闭图鉴view */
	public void stopTujian() {
		// Closing releases the diary bitmaps, drops the view and lets the summary screen take
		// touches again.
		if (ddu.tujianRes != null) {
			ddu.tujianRes.recyleBitmap();
			ddu.tujianRes = null;
		}
		if (ddu.tujianView != null) {
			ddu.tujianView = null;
		}
	
		isDoTujianView = false;
		isCanTouch = true;
	}

	/** 开启排行榜view */
	public void startRank() {
		if (ddu.rankRes != null) {
			ddu.rankRes.recyleBitmap();
			ddu.rankRes = null;
		}
		if (ddu.rankView != null) {
			ddu.rankView = null;
		}
		// Old rank resources are released first, so each opening loads fresh bitmaps and reads the
		// rank table this screen wrote.
		ddu.rankRes = new Rank_Res(ddu);

		ddu.rankView = new Rank_View(ddu, Rank_View.FROMZONJIEVIEW);
		isDoRankView = true;
	}

	/** 关闭排行榜view */
	public void stopRank() {
		if (ddu.rankRes != null) {
			ddu.rankRes.recyleBitmap();
			ddu.rankRes = null;
		}
		if (ddu.rankView != null) {
			ddu.rankView = null;
		}
	
		// Touches go back to the summary screen once the rank view is gone.
		isDoRankView = false;
		isCanTouch = true;
	}

	public void onKeyDown(int keycode, KeyEvent event) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			// Back works only on the summary itself, after the pour and while touches are allowed;
			// it does the same as the title-screen button.
			if (!isDoTujianView && !isDoRankView) {
				if (isFotainFinish && isCanTouch) {
					// 去主菜单
					startButtonEffect();
					toWhere = toMainView;
					if (MusicPool.backMusic_1 != null) {
						MusicPool.backMusic_1.stop();
						MusicPool.backMusic_1.release();
						MusicPool.backMusic_1 = null;
					}
				
					// Blocks further touches and back presses while the exit animation and mask
					// run.
					isCanTouch = false;
				}
			}
			break;
		}
	}

	/** 喷泉没有完毕前的触控 */
	public void noFoutainTouch(MotionEvent e, float x, float y) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 判断是否点击跳过
			if (jumpButtonArea.contains(x, y)) {
				jumpButtonIndex = 1;
			} else {
				if (isCanBottleEffect) {
					startBottleEffect();
				}
			}
			downX = x;
			downY = y;
			if (!isSaiziHaveOut) {
				// The swipe start is recorded only when the press lands on the die; a press
				// elsewhere clears it, so no swipe counts.
				if(saiziEffectArea.contains(downX, downY)){
					startY=downY;
				}else{
					startY=0;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (jumpButtonIndex == 1) {
				// Once everything is poured (isNpcOut off after the throw) it is tallied already.
				if (jumpButtonArea.contains(x, y) && (isNpcOut || !isSaiziHaveOut)) {
					startDirectJump();
				}
				jumpButtonIndex = 0;
			}
			break;
			case MotionEvent.ACTION_MOVE:
			if (!isSaiziHaveOut) {
				// A swipe counts when the finger has moved at least 80 px up from the recorded
				// press. For example, a press at y = 700 on the die and a move to y = 615 gives
				// 85, so the die is thrown.
				if (startY - y >= effectLen) {
					MusicPool.playMusic(MusicPool.saiziOutMusic_ID_1);
					startSaiziOut();
					stopHandAndSaiziEffect();
					startOutNpcShowRule();
					// Set once, so later moves cannot throw again; from then on the pour runs.
					isSaiziHaveOut = true;

				}
			}
			break;
		}
		
	}

	/** 喷泉结束时的触控 */
	public void foutainFinishTouch(MotionEvent e, float x, float y) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			/** 排名按钮 */
			if (rankButtonArea.contains(downX, downY)) {
				rankButtonIndex = 1;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
			}
			/** 主界面按钮 */
			if (mainViewButtonArea.contains(downX, downY)) {
				mainViewButtonIndex = 1;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
			}
			/** 重新开始按钮 */
			if (retryButtonArea.contains(downX, downY)) {
				retryButtonIndex = 1;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
			}
			/** 日记按钮 */
			if (diaryButtonArea.contains(downX, downY)) {
				diaryButtonIndex = 1;
				MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A button acts only if the finger is released inside the same button it pressed; the
			// pressed index is cleared either way.
			if (rankButtonIndex == 1) {
				if (rankButtonArea.contains(x, y)) {
					/** 开启排行榜，停止触控事件 */
					startRank();
					isCanTouch = false;
				}
				rankButtonIndex = 0;
			}
			if (mainViewButtonIndex == 1) {
				if (mainViewButtonArea.contains(x, y)) {
					startButtonEffect();
					toWhere = toMainView;
					if (MusicPool.backMusic_1 != null) {
						MusicPool.backMusic_1.stop();
						MusicPool.backMusic_1.release();
						MusicPool.backMusic_1 = null;
					}
				
					isCanTouch = false;
				}
				mainViewButtonIndex = 0;
			}
			if (retryButtonIndex == 1) {
				if (retryButtonArea.contains(x, y)) {
					startButtonEffect();
					toWhere = toReStartGame;
					if (MusicPool.backMusic_1 != null) {
						MusicPool.backMusic_1.stop();
						MusicPool.backMusic_1.release();
						MusicPool.backMusic_1 = null;
					}
				
					isCanTouch = false;
				}
				retryButtonIndex = 0;
			}
			if (diaryButtonIndex == 1) {
				if (diaryButtonArea.contains(x, y)) {
					startTujian();
					isCanTouch = false;
				}
				diaryButtonIndex = 0;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;

		}

	}

	/**
	 * Sub-views get touches first. Otherwise the summary routes to the pre-pour or post-pour
	 * handler, and only while isCanTouch is set.
	 */
	public void touch(MotionEvent e, float x, float y) {
		/** 图鉴页面 */
		if (isDoTujianView) {
			if (ddu.tujianView != null) {
				ddu.tujianView.touch(e, x, y);
			}
			/** 排行榜界面 */
		} else if (isDoRankView) {
			if (ddu.rankView != null) {
				ddu.rankView.touch(e, x, y);
			}
		} else {
			if (isFotainFinish) {
				if (isCanTouch) {
					foutainFinishTouch(e, x, y);
				}
			} else {
				if (isCanTouch) {
					noFoutainTouch(e, x, y);
				}

			}
		}
	}
}
