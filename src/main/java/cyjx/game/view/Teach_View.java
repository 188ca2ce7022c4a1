/*
 * Runs the tutorial screen as a frame-driven state machine: deal() is called once per frame to
 * advance timers and animations, draw() renders the current state, and touch() takes input. Each
 * effect is a boolean flag plus a counter, switched on by a start method that resets the counter
 * and advanced by a matching deal method that, when it finishes, may start the next effect. The
 * chain runs from the tomato's speech periods through the tomato appearance, the hand hint and the
 * director captions to a closing mask. resumeData() builds every array and pool, so it must run
 * before deal, draw or touch. When the shrinking mask finishes, goMainView() picks the next
 * screen.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.Start;
import cyjx.game.element.XSJCTomato;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;

public class Teach_View {
	/**
	 * Shared game context: its paint, teachRes bitmaps, utils text drawing, maskView and loadView
	 * are used here, and its mainView is replaced when leaving.
	 */
	DoDealAndUi ddu;

	public Teach_View(DoDealAndUi ddu) {
		this.ddu = ddu;
		// Creates every array and pool that the other methods read, and ends by starting speech
		// period one, so the tutorial timeline begins at once.
		resumeData();
	}

	// 开始从番茄内飞出
	public float[][] xsjcStartOutCCXY;
	/**
	 * Size of the particle pool; spawning only revives slots whose state is DEAD, so no more than
	 * this many particles exist at once.
	 */
	final int xsjcStartNum = 8;// 番茄的内果肉数量
	Start[] xsjcStart;
	final int xsjcStartMinNum = 4;
	final int xsjcStartMaxNum = 8;

	/**
	 * Emits a burst from one of the three points in xsjcStartOutCCXY, so older must be 0 to 2 or
	 * the array access throws. The burst size comes from Utils.getRandomIntNumber with the min and
	 * max above; each outer pass revives the first slot found DEAD and breaks, and a pass that
	 * finds no DEAD slot adds nothing.
	 */
	public void startClockStartOut(int older) {
		int CCStart = Utils.getRandomIntNumber(xsjcStartMinNum, xsjcStartMaxNum);
		for (int i = 0; i < CCStart; i++) {
			for (int j = 0; j < xsjcStartNum; j++) {
				if (xsjcStart[j].STARTSTATE == Start.DEAD) {
					xsjcStart[j].resumeData(xsjcStartOutCCXY[older][0], xsjcStartOutCCXY[older][1], 4);
					break;
				}
			}
		}
	}

	// 番茄个体
	XSJCTomato[] xsjcNpc;

	// 番茄怪兽出现的规则
	boolean isXsjcNpcShowRule;
	/**
	 * Set by startXsjcNpcShowDelay and cleared by isXsjcNpcShowDelay when its count runs out,
	 * which then switches on the appearance rule.
	 */
	boolean isCsjcNpcShowDelay;
	int xsjcNpcShowDelayTime;
	final int xsjcNpcShowDelayTimeFrame = 100;

	public void startXsjcNpcShowDelay() {
		isCsjcNpcShowDelay = true;
		xsjcNpcShowDelayTime = 0;
	}

	/**
	 * Advances the delay by one each frame; the post-increment compares the old count, so with a
	 * frame value of 100 the rule starts on the 101st call after the delay was started.
	 */
	public void isXsjcNpcShowDelay() {
		if (isCsjcNpcShowDelay) {
			if (xsjcNpcShowDelayTime++ >= xsjcNpcShowDelayTimeFrame) {
				isCsjcNpcShowDelay = false;
				startXsjcNpcShowRule();
			}
		}
	}

	public void startXsjcNpcShowRule() {
		isXsjcNpcShowRule = true;
	}

	/**
	 * While the rule is on, looks only at the first tomato whose isFinish is false and returns
	 * after it. If that tomato's tuduState is DEAD, it is placed at tuduOutXY and the rule ends;
	 * otherwise the rule stays on and is tried again next frame. If every tomato is finished, the
	 * rule stays on with no effect.
	 */
	public void xsjcNpcShowRule() {
		if (isXsjcNpcShowRule) {
			for (int i = 0; i < xsjcNpc.length; i++) {
				if (xsjcNpc[i].isFinish == false) {// 只出一个
					if (xsjcNpc[i].tuduState == XSJCTomato.DEAD) {// 就是土圪垯出来了
						xsjcNpc[i].setPlace(tuduOutXY[0], tuduOutXY[1]);
						isXsjcNpcShowRule = false;
					}
					return;
				}
			}
		}
	}

	// 番茄完全出来的位置
	float[] tuduOutXY;
	// 土圪垯的位置
	float[][] tukenXY;

	// 跳过区域
	RectF skipArea;
	/**
	 * Top-left of the skip bitmap; skipArea is built from it and the bitmap size, so the two must
	 * change together.
	 */
	float[] skipXY;

	// 是否用户触摸了要跳过
	boolean isTouchSkip;

	// 手指触屏引导
	boolean isHandMove;
	float[] handXY;
	float[] handStartXY;
	float[] handEndXY;
	int handMoveTime;
	/**
	 * handMoveTime++ compares the old value, so with 1 the hand steps on every second deal() call.
	 */
	final int handMoveTimeFrame = 1;
	int alphaStep;
	final float handMoveStep = 2;
	int currentAlpha;

	// 是否播放手指移动间隔
	boolean isHandMoveDelay;

	// 手指移动时间间隔
	int handMoveDelayTime;
	final int handMoveDelayTimeEnd = 100;

	public void startHandMoveDelay() {
		isHandMoveDelay = true;
		handMoveDelayTime = 0;
	}

	public void handMoveDelay() {
		if (isHandMoveDelay) {
			if (handMoveDelayTime++ >= handMoveDelayTimeEnd) {
				isHandMoveDelay = false;
				startHandDeal();
			}
		}
	}

	public void startHandDeal() {
		isHandMove = true;
		handMoveTime = 0;
		handXY[0] = handStartXY[0];
		handXY[1] = handStartXY[1];
		// Alpha per step, chosen so alpha runs out after half the travel. With start y 553 and end
		// y 472, the distance is 81, half is 40.5, and 255 / 40.5 truncates to 6.
		alphaStep = (int) (255 / ((handStartXY[1] - handEndXY[1]) / 2));
		currentAlpha = 255;
	}

	public void stopHandMoveDeal() {
		isHandMove = false;
		isHandMoveDelay = false;
	}

	/**
	 * Each step raises the hand by handMoveStep pixels and lowers alpha by alphaStep, each clamped
	 * at its limit. The run ends only when both limits are reached: y reaches 472 at step 41 while
	 * alpha is still 9, and alpha hits 0 at step 43.
	 */
	public void handMoveDeal() {
		if (isHandMove == false) {
			return;
		}

		if (handMoveTime++ >= handMoveTimeFrame) {
			handXY[1] -= handMoveStep;
			currentAlpha -= alphaStep;
			handMoveTime = 0;
			if (handXY[1] < handEndXY[1]) {
				handXY[1] = handEndXY[1];
			}
			if (currentAlpha < 0) {
				currentAlpha = 0;
			}
			// Ending hands over to the delay, whose completion calls startHandDeal again, so the
			// hint loops until stopHandMoveDeal clears both flags.
			if (currentAlpha <= 0 && handXY[1] <= handEndXY[1]) {
				isHandMove = false;
				startHandMoveDelay();
			}
		}
	}

	// 是否番茄在说话
	boolean isOwnSpeak;
	/**
	 * Text taken from ownSpeak by startOwnSpeak; ownSpeakDraw lays it out on one or two lines.
	 */
	String ownSpeakWord;// 要说的话
	float[] ownDialogStartXY;// 番茄对话框开始位置
	float[] ownDialogEndXY;// 番茄对话框结束位置

	float[] ownSpeakWordOneStartTCXY;
	float[] ownSpeakWordOneEndTCXY;
	/**
	 * Start and end top-centre points for the two-line layout: row 0 for the upper line, row 1 for
	 * the lower.
	 */
	float[][] ownSpeakWordTwoStartTCXY;
	float[][] ownSpeakWordTwoEndTCXY;
	float[] ownDialogXY;// 番茄对话框当前位置
	float[] ownSpeakWordOneTCXY;
	float[][] ownSpeakWordTwoTCXY;

	// 说话的阶段
	boolean isSpeakOnePeriod;
	boolean isSpeakTwoPeriod;
	boolean isSpeakThreePeriod;

	/**
	 * Tick counter shared by all three speech periods; each start method resets it, so only one
	 * period may run at a time or they would advance each other's timeline.
	 */
	int ownSpeakTime;
	boolean isOwnSpeakCanShut;

	public void startOwnSpeakThreePeriod() {
		isSpeakThreePeriod = true;
		ownSpeakTime = 0;
	}

	public void ownSpeakThreePeriodDeal() {
		if (isSpeakThreePeriod == false) {
			return;
		} else {
			ownSpeakTime++;
			switch (ownSpeakTime) {
			case 100:
				startOwnSpeak(5);
				isOwnSpeakCanShut = true;
				startOwnDialogEffect();
				break;
			case 300:
				startOwnSpeak(6);
				isOwnSpeakCanShut = true;
				startOwnDialogEffect();
				break;
			case 500:
				startOwnSpeak(7);
				isOwnSpeakCanShut = false;
				startOwnDialogEffect();
				break;
			case 800:
				isSpeakThreePeriod = false;
				startMaskScaleSmall();
				break;
			}
		}
	}

	public void startOwnSpeakTwoPeriod() {
		isSpeakTwoPeriod = true;
		ownSpeakTime = 0;
	}

	public void ownSpeakTwoPeriodDeal() {
		if (isSpeakTwoPeriod == false) {
			return;
		} else {
			ownSpeakTime++;
			switch (ownSpeakTime) {
			case 100:
				startOwnSpeak(3);
				isOwnSpeakCanShut = true;
				startOwnDialogEffect();
				break;
			case 300:
				startOwnSpeak(4);
				isOwnSpeakCanShut = false;
				startOwnDialogEffect();
				isSpeakTwoPeriod = false;
				startXsjcNpcShowDelay();
				break;
			}
		}
	}

	public void startOwnSpeakOnePeriod() {
		isSpeakOnePeriod = true;
		ownSpeakTime = 0;
	}

	public void ownSpeakOnePeriodDeal() {
		if (isSpeakOnePeriod == false) {
			return;
		} else {
			ownSpeakTime++;
			switch (ownSpeakTime) {
			case 200:
				startOwnSpeak(0);
				isOwnSpeakCanShut = true;
				startOwnDialogEffect();
				break;
			case 400:
				startOwnSpeak(1);
				isOwnSpeakCanShut = true;
				startXsjcNpcShowDelay();
				startOwnDialogEffect();
				break;
			case 600:
				startOwnSpeak(2);
				isOwnSpeakCanShut = false;
				startOwnDialogEffect();
				isSpeakOnePeriod = false;
				break;
			}
		}
	}

	/**
	 * index must lie within the eight entries of ownSpeak (0 to 7); this only sets the text, and
	 * the fade-in is started separately.
	 */
	public void startOwnSpeak(int index) {
		isOwnSpeak = true;
		ownSpeakWord = ownSpeak[index];
	}

	boolean isStartOwnDialogEffect;
	int currentDialogPaintAlpha;

	/**
	 * Rewinds the dialog and both text layouts to their start points and alpha to 0, so each line
	 * replays the same rise and fade-in even if the previous line was still animating.
	 */
	public void startOwnDialogEffect() {
		isStartOwnDialogEffect = true;
		currentDialogPaintAlpha = 0;
		ownDialogXY[0] = ownDialogStartXY[0];
		ownDialogXY[1] = ownDialogStartXY[1];
		ownSpeakWordOneTCXY[0] = ownSpeakWordOneStartTCXY[0];
		ownSpeakWordOneTCXY[1] = ownSpeakWordOneStartTCXY[1];
		ownSpeakWordTwoTCXY[0][0] = ownSpeakWordTwoStartTCXY[0][0];
		ownSpeakWordTwoTCXY[0][1] = ownSpeakWordTwoStartTCXY[0][1];
		ownSpeakWordTwoTCXY[1][0] = ownSpeakWordTwoStartTCXY[1][0];
		ownSpeakWordTwoTCXY[1][1] = ownSpeakWordTwoStartTCXY[1][1];
	}

	final int dialogPaintAlphaStep = 3;
	int dialogPaintAlphaTime;
	final int dialogPaintAlphaTimeFrame = 0;
	final float ownDialogMoveStep = 0.2F;

	/**
	 * Runs on every call, since the frame value is 0. Alpha rises 3 per call and reaches 255 after
	 * 85 calls, while everything rises 0.2 per call, covers the 9-pixel offset in 45 calls and
	 * then snaps to the end points. Only the alpha limit ends the effect and starts the show
	 * timer.
	 */
	public void OwnDialogStartEffect() {
		if (isStartOwnDialogEffect == false) {
			return;
		} else {
			if (dialogPaintAlphaTime++ >= dialogPaintAlphaTimeFrame) {
				currentDialogPaintAlpha += dialogPaintAlphaStep;
				ownDialogXY[1] -= ownDialogMoveStep;
				ownSpeakWordOneTCXY[1] -= ownDialogMoveStep;
				ownSpeakWordTwoTCXY[0][1] -= ownDialogMoveStep;
				ownSpeakWordTwoTCXY[1][1] -= ownDialogMoveStep;
				if (ownDialogXY[1] <= ownDialogEndXY[1]) {
					ownDialogXY[1] = ownDialogEndXY[1];
					ownSpeakWordOneTCXY[1] = ownSpeakWordOneEndTCXY[1];
					ownSpeakWordTwoTCXY[0][1] = ownSpeakWordTwoEndTCXY[0][1];
					ownSpeakWordTwoTCXY[1][1] = ownSpeakWordTwoEndTCXY[1][1];
				}
				if (currentDialogPaintAlpha >= 255) {
					currentDialogPaintAlpha = 255;
					isStartOwnDialogEffect = false;
					startOwnDialogShow();
				}

				dialogPaintAlphaTime = 0;
			}
		}
	}

	boolean isOwnDialogShowTime;
	int ownDialogShowTime;
	final int ownDialogShowTimeFrame = 50;

	public void startOwnDialogShow() {
		isOwnDialogShowTime = true;
		ownDialogShowTime = 0;

	}

	/**
	 * Holds the line at full alpha for 51 calls, then starts the fade-out only if
	 * isOwnSpeakCanShut; otherwise the line stays drawn at full alpha.
	 */
	public void ownDialogShowTimeDeal() {
		if (isOwnDialogShowTime == false) {
			return;
		} else {
			if (ownDialogShowTime++ >= ownDialogShowTimeFrame) {
				isOwnDialogShowTime = false;
				if (isOwnSpeakCanShut) {
					stopOwnDialogShowEffect();
				}
			}
		}
	}

	final int dialogShowStopAlphaStep = 3;
	boolean isOwnDialogStopShow;
	int dialogShowStopTime;
	final int dialogShowStopTimeFrame = 0;

	public void stopOwnDialogShowEffect() {
		isOwnDialogStopShow = true;
		dialogShowStopTime = 0;
		currentDialogPaintAlpha = 255;
	}

	/**
	 * Alpha falls by 3 per call from 255, and the effect stops once it reaches 0, after 85 calls.
	 */
	public void ownDialogShowEffectDeal() {
		if (isOwnDialogStopShow == false) {
			return;
		} else {
			if (dialogShowStopTime++ >= dialogShowStopTimeFrame) {
				currentDialogPaintAlpha -= dialogShowStopAlphaStep;
				if (currentDialogPaintAlpha <= 0) {
					currentDialogPaintAlpha = 0;
					isOwnDialogStopShow = false;
				}
				dialogShowStopTime = 0;
			}
		}
	}

	// 总监是否在说话
	boolean isDirectorSpeak;
	float[] directorDialogXY;// 当前的位置
	float[] directorDialogStartXY;
	float[] directorDialogCenterXY;
	float[] directorDialogEndXY;
	float[] directorWordStartXY;
	float[] directorWordXYCenterXY;
	float[] directorWordEndXY;
	float[] directorWordXY;
	String directorSpeakWord;
	boolean isDirectorStartEffect;
	int currentDirectorStartAlpha;
	final int directorStartAlphaStep = 3;
	int directorStartAlphaTime;
	final int directorStartAlphaTimeFrame = 0;

	/**
	 * index picks one of the three directorSpeak captions (0 to 2); the caption runs its slide-in,
	 * hold and slide-out on flags separate from the tomato's dialog.
	 */
	public void startDirector(int index) {
		isDirectorSpeak = true;
		directorSpeakWord = directorSpeak[index];
		startDirectorStartEffect();
	}

	public void startDirectorStartEffect() {
		isDirectorStartEffect = true;
		currentDirectorStartAlpha = 0;
		directorDialogXY[0] = directorDialogStartXY[0];
		directorDialogXY[1] = directorDialogStartXY[1];
		directorWordXY[0] = directorWordStartXY[0];
		directorWordXY[1] = directorWordStartXY[1];
	}

	final float directorDialogStep = 0.2F;

	/**
	 * Slides the caption left 0.2 per call towards the centre point, 9 pixels in 45 calls, where
	 * bitmap and text snap. Alpha rises 3 per call, and reaching 255 after 85 calls starts the
	 * hold.
	 */
	public void directorStartEffectDeal() {
		if (isDirectorStartEffect == false) {
			return;
		} else {
			if (directorStartAlphaTime++ >= directorStartAlphaTimeFrame) {
				directorDialogXY[0] -= directorDialogStep;
				directorWordXY[0] -= directorDialogStep;
				if (directorDialogXY[0] <= directorDialogCenterXY[0]) {
					directorDialogXY[0] = directorDialogCenterXY[0];
					directorWordXY[0] = directorWordXYCenterXY[0];
				}
				currentDirectorStartAlpha += directorStartAlphaStep;
				if (currentDirectorStartAlpha >= 255) {
					currentDirectorStartAlpha = 255;
					isDirectorStartEffect = false;
					startDirectorEffectKeep();
				}

				directorStartAlphaTime = 0;
			}
		}
	}

	boolean isDirectorEffectKeep;
	int directorEffectKeepTime;
	final int directorEffectKeepTimeEnd = 50;

	public void startDirectorEffectKeep() {
		isDirectorEffectKeep = true;
		directorEffectKeepTime = 0;
	}

	/**
	 * The hold lasts 51 calls, because the post-increment compares the old count against 50.
	 */
	public void directorKeepDeal() {
		if (isDirectorEffectKeep == false) {
			return;
		} else {
			if (directorEffectKeepTime++ >= directorEffectKeepTimeEnd) {
				isDirectorEffectKeep = false;
				startDirectorStopEffect();
			}
		}
	}

	boolean isDirectorStopEffect;
	int directorStopAlphaTime;
	final int directorStopAlphaStep = 3;
	final int directorStopTimeFrame = 0;

	public void startDirectorStopEffect() {
		isDirectorStopEffect = true;
		directorStopAlphaTime = 0;
		currentDirectorStartAlpha = 255;
	}

	/**
	 * Continues the slide from the centre to the end point, another 9 pixels, while alpha falls
	 * from 255 by 3. At 0 the caption is hidden by clearing isDirectorSpeak; the literal 0.2F
	 * matches directorDialogStep, so change both together.
	 */
	public void directorDialogStopEffect() {
		if (isDirectorStopEffect == false) {
			return;
		} else {
			if (directorStopAlphaTime++ >= directorStopTimeFrame) {
				directorDialogXY[0] -= 0.2F;
				directorWordXY[0] -= 0.2F;
				if (directorDialogXY[0] <= directorDialogEndXY[0]) {
					directorDialogXY[0] = directorDialogEndXY[0];
					directorWordXY[0] = directorWordEndXY[0];
				}
				currentDirectorStartAlpha -= directorStopAlphaStep;
				if (currentDirectorStartAlpha <= 0) {
					currentDirectorStartAlpha = 0;
					isDirectorStopEffect = false;
					isDirectorSpeak = false;
				}

				directorStopAlphaTime = 0;
			}
		}
	}

	// 其它数据
	boolean isDoMask;

	/**
	 * While the mask runs, its static completion flags are read and reset here, so a later mask
	 * run is detected afresh; only a finished shrink moves on to the next screen.
	 */
	public void deal() {
		if (isDoMask) {
			ddu.maskView.deal();
			if (Mask_View.isScaleBigFinish) {
				isDoMask = false;
				Mask_View.isScaleBigFinish = false;
			}
			if (Mask_View.isScaleSmallFinish) {
				isDoMask = false;
				Mask_View.isScaleSmallFinish = false;

				goMainView();

			}
		}
		ownSpeakOnePeriodDeal();
		ownSpeakTwoPeriodDeal();
		ownSpeakThreePeriodDeal();
		isXsjcNpcShowDelay();
		ownDialogShowTimeDeal();
		OwnDialogStartEffect();
		ownDialogShowEffectDeal();
		xsjcNpcShowRule();
		// Director phases run in reverse order, so a phase started by the one before it first
		// advances on the next frame rather than the same one.
		directorDialogStopEffect();
		directorKeepDeal();
		directorStartEffectDeal();
		int i;
		// Tomatoes and particles update after the scripted timers, so a tomato placed by
		// xsjcNpcShowRule this frame already gets its deal() call.
		for (i = 0; i < xsjcNpc.length; i++) {
			xsjcNpc[i].deal();
		}
		for (i = 0; i < xsjcStart.length; i++) {
			xsjcStart[i].deal();
		}
		handMoveDeal();
		handMoveDelay();
	}

	/**
	 * Both mask starts set isDoMask, which makes deal() drive the mask, makes draw() show it and
	 * makes touch() ignore input until it finishes.
	 */
	public void startMaskScaleBig() {
		ddu.maskView.startMaskScaleBig();

		isDoMask = true;
	}

	public void startMaskScaleSmall() {
		ddu.maskView.startMaskScaleSmall();
		isDoMask = true;
	}

	public static boolean isFirstLoad;
	public static final String firstLoadKey = "isFirstLoad";

	/**
	 * isFirstLoad is static. When it is set, the load view takes over with TIAOZHAN_VIEW and the
	 * state becomes GAME_LOAD; otherwise the current views are destroyed, a new Main_View is
	 * built, the state becomes GAME_MAIN and background music starts.
	 */
	public void goMainView() {
		if (isFirstLoad) {
			ddu.loadView.startMaskScaleBig(Load_View.TIAOZHAN_VIEW);
			DoDealAndUi.GAME_STATE = Contracts.GAME_LOAD;
		} else {
			ddu.destroyView();
			ddu.mainView = new Main_View(ddu);
			DoDealAndUi.GAME_STATE = Contracts.GAME_MAIN;
			MusicPool.playMusic(MusicPool.backMusic_ID_1);
		}
	}

	/**
	 * Draw order gives the layering: background, skip button, both dialogs, the back mound,
	 * tomatoes not yet fully out (so the front mound covers them), the front mound, particles,
	 * fully emerged tomatoes, then the hand hint, and last the mask.
	 */
	public void draw(Canvas canvas) {
		// 画背景
		canvas.drawBitmap(ddu.teachRes.teachBack, 0, 0, ddu.paint);

		// 画跳过
		canvas.drawBitmap(ddu.teachRes.skip, skipXY[0], skipXY[1], ddu.paint);

		ownSpeakDraw(canvas);

		directorSpeakDraw(canvas);// 画导演的对话

		// 开画土岗岗
		canvas.drawBitmap(ddu.teachRes.teachTuken[0], tukenXY[0][0], tukenXY[0][1], ddu.paint);
		int i;
		for (i = 0; i < xsjcNpc.length; i++) {
			if (xsjcNpc[i].isFullOut == false) {
				xsjcNpc[i].draw(canvas);
			}
		}

		canvas.drawBitmap(ddu.teachRes.teachTuken[1], tukenXY[1][0], tukenXY[1][1], ddu.paint);
		for (i = 0; i < xsjcStart.length; i++) {
			xsjcStart[i].draw(canvas);
		}

		for (i = 0; i < xsjcNpc.length; i++) {
			if (xsjcNpc[i].isFullOut == true) {
				xsjcNpc[i].draw(canvas);
			}
		}

		if (isHandMove) {
			// The shared paint's alpha goes back to 255 after each translucent draw, so later
			// bitmaps drawn with it are not faded.
			ddu.paint.setAlpha(currentAlpha);
			canvas.drawBitmap(ddu.teachRes.hand, handXY[0], handXY[1], ddu.paint);
			ddu.paint.setAlpha(255);
		}
		if (isDoMask) {
			ddu.maskView.draw(canvas);
		}
	}

	/**
	 * Indexed 0 to 7 by the speech periods: 0 to 2 in period one, 3 and 4 in period two, 5 to 7 in
	 * period three.
	 */
	final String ownSpeak[] = { "等待叶子长大变成熟", "成熟的叶子会发光",
			"用手指把花拔出来", "你拔出了一朵花", "让我们再拔2个练习看看", "太棒了!", "连续拔出成熟的花可以获得Combo", "维持Combo状态可以在时间不足时得到帮助" };

	final String directorSpeak[] = { "太早了！", "非常棒！", "太迟了！" };
	final float ownSpeakSize = 27.0F;
	int ownSpeakColor = Color.BLACK;
	/**
	 * Texts shorter than this use the single-line position; longer ones split after this many
	 * characters.
	 */
	final int maxWordNum = 12;

	public void ownSpeakDraw(Canvas canvas) {
		if (isOwnSpeak == false) {
			return;
		} else {
			// Alpha is applied only while a fade is running; in the hold phase, and after a fade
			// has ended, the paint stays at 255.
			if (isOwnDialogStopShow || isStartOwnDialogEffect) {
				ddu.paint.setAlpha(currentDialogPaintAlpha);
			}

			canvas.drawBitmap(ddu.teachRes.dialog[0], ownDialogXY[0], ownDialogXY[1], ddu.paint);
			// The 9-character first line draws on one line; the line of 12 Chinese characters
			// followed by Combo, 17 characters in all, splits into those 12 and Combo. A text of
			// exactly 12 takes the two-line path with an empty second line.
			if (ownSpeakWord.length() < maxWordNum) {
				ddu.utils.drawLittleTextAlignTopCenter(ownSpeakWord, ownSpeakWordOneTCXY[0], ownSpeakWordOneTCXY[1],
						ownSpeakSize, canvas, ddu.paint, ownSpeakColor);
			} else {
				String str1 = ownSpeakWord.substring(0, maxWordNum);
				String str2 = ownSpeakWord.substring(maxWordNum, ownSpeakWord.length());
				ddu.utils.drawLittleTextAlignTopCenter(str1, ownSpeakWordTwoTCXY[0][0], ownSpeakWordTwoTCXY[0][1],
						ownSpeakSize, canvas, ddu.paint, ownSpeakColor);
				ddu.utils.drawLittleTextAlignTopCenter(str2, ownSpeakWordTwoTCXY[1][0], ownSpeakWordTwoTCXY[1][1],
						ownSpeakSize, canvas, ddu.paint, ownSpeakColor);
			}

			ddu.paint.setAlpha(255);
		}
	}

	final float directorSize = 30.0F;
	final int directorColor = Color.BLACK;

	public void directorSpeakDraw(Canvas canvas) {
		if (isDirectorSpeak) {
			if (isDirectorStartEffect || isDirectorStopEffect) {
				ddu.paint.setAlpha(currentDirectorStartAlpha);
			}

			canvas.drawBitmap(ddu.teachRes.dialog[1], directorDialogXY[0], directorDialogXY[1], ddu.paint);
			ddu.utils.drawLittleTextAlignTopCenter(directorSpeakWord, directorWordXY[0], directorWordXY[1],
					directorSize, canvas, ddu.paint, directorColor);
			ddu.paint.setAlpha(255);
		}
	}

	/**
	 * Input is ignored while the mask animates, so the skip button cannot start the shrink again
	 * mid-run.
	 */
	public void touch(MotionEvent e, float x, float y) {
		if (isDoMask == false) {
			benTouch(e, x, y);
		}
	}

	public void benTouch(MotionEvent e, float x, float y) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Skipping needs both the press and the release inside skipArea; a release outside
			// only cancels the pending skip.
			if (skipArea.contains(x, y)) {
				isTouchSkip = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			if (isTouchSkip) {
				if (skipArea.contains(x, y)) {
					startMaskScaleSmall();
				}
				isTouchSkip = false;
			}
			break;
		}

		// Tomatoes receive every event, including presses on the skip button.
		for (int i = 0; i < xsjcNpc.length; i++) {
			xsjcNpc[i].touch(e, x, y);
		}
	}

	public void resumeData() {
		isDoMask = false;
		isTouchSkip = false;

		// 跳过
		skipXY = new float[2];
		skipXY[0] = 45;
		skipXY[1] = 748;
		// The hit area equals the skip bitmap's bounds at skipXY.
		skipArea = new RectF(skipXY[0], skipXY[1], skipXY[0] + ddu.teachRes.skip.getWidth(), skipXY[1]
				+ ddu.teachRes.skip.getHeight());
		// 土岗岗
		tukenXY = new float[2][2];
		tukenXY[0][0] = 225;
		tukenXY[0][1] = 612;
		tukenXY[1][0] = 202;
		tukenXY[1][1] = 618;

		// 开始部分
		xsjcStartOutCCXY = new float[3][2];
		// Three particle emitters at the same y, selected by startClockStartOut's argument.
		xsjcStartOutCCXY[0][0] = 127;
		xsjcStartOutCCXY[0][1] = 177;
		xsjcStartOutCCXY[1][0] = 270;
		xsjcStartOutCCXY[1][1] = 177;
		xsjcStartOutCCXY[2][0] = 412;
		xsjcStartOutCCXY[2][1] = 177;
		xsjcStart = new Start[xsjcStartNum];
		int i;
		for (i = 0; i < xsjcStartNum; i++) {
			xsjcStart[i] = new Start(ddu);
		}

		// 番茄部分
		tuduOutXY = new float[2];
		tuduOutXY[0] = 270;
		tuduOutXY[1] = 645;
		// Three tomatoes, each given its index when constructed.
		xsjcNpc = new XSJCTomato[3];
		for (i = 0; i < xsjcNpc.length; i++) {
			xsjcNpc[i] = new XSJCTomato(ddu, i);
		}
		isXsjcNpcShowRule = false;
		isCsjcNpcShowDelay = false;

		// 手指引导部分
		isHandMove = false;
		handStartXY = new float[2];
		handStartXY[0] = 256;
		handStartXY[1] = 553;
		handXY = new float[2];
		handXY[0] = handStartXY[0];
		handXY[1] = handStartXY[1];
		handEndXY = new float[2];
		handEndXY[0] = handStartXY[0];
		// The hand travels 81 pixels straight up; startHandDeal derives alphaStep from this
		// distance.
		handEndXY[1] = handStartXY[1] - 81;
		isHandMoveDelay = false;

		isOwnSpeak = false;

		// How far the tomato dialog and its text rise during the fade-in; each start and end point
		// differ by this amount.
		float ddY = 9;
		ownDialogStartXY = new float[2];
		ownDialogStartXY[0] = 61;
		ownDialogStartXY[1] = 349;
		ownDialogEndXY = new float[2];
		ownDialogEndXY[0] = ownDialogStartXY[0];
		ownDialogEndXY[1] = ownDialogStartXY[1] - ddY;
		ownSpeakWordOneStartTCXY = new float[2];
		ownSpeakWordOneStartTCXY[0] = 270;
		ownSpeakWordOneStartTCXY[1] = 385;
		ownSpeakWordOneEndTCXY = new float[2];
		ownSpeakWordOneEndTCXY[0] = ownSpeakWordOneStartTCXY[0];
		ownSpeakWordOneEndTCXY[1] = ownSpeakWordOneStartTCXY[1] - ddY;
		ownSpeakWordTwoStartTCXY = new float[2][2];
		ownSpeakWordTwoStartTCXY[0][0] = ownSpeakWordOneStartTCXY[0];
		// Row 0 sits 15 above and row 1 sits 20 below the single-line y of 385, that is at 370 and
		// 405 before the rise.
		ownSpeakWordTwoStartTCXY[0][1] = ownSpeakWordOneStartTCXY[1] - 15;
		ownSpeakWordTwoStartTCXY[1][0] = ownSpeakWordOneStartTCXY[0];
		ownSpeakWordTwoStartTCXY[1][1] = ownSpeakWordOneStartTCXY[1] + 20;
		ownSpeakWordTwoEndTCXY = new float[2][2];
		ownSpeakWordTwoEndTCXY[0][0] = ownSpeakWordOneStartTCXY[0];
		ownSpeakWordTwoEndTCXY[0][1] = ownSpeakWordTwoStartTCXY[0][1] - ddY;
		ownSpeakWordTwoEndTCXY[1][0] = ownSpeakWordOneStartTCXY[0];
		ownSpeakWordTwoEndTCXY[1][1] = ownSpeakWordTwoStartTCXY[1][1] - ddY;

		ownDialogXY = new float[2];
		ownDialogXY[0] = ownDialogStartXY[0];
		ownDialogXY[1] = ownDialogStartXY[1];
		ownSpeakWordOneTCXY = new float[2];
		ownSpeakWordOneTCXY[0] = ownSpeakWordOneStartTCXY[0];
		ownSpeakWordOneTCXY[1] = ownSpeakWordOneStartTCXY[1];
		ownSpeakWordTwoTCXY = new float[2][2];
		ownSpeakWordTwoTCXY[0][0] = ownSpeakWordTwoStartTCXY[0][0];
		ownSpeakWordTwoTCXY[0][1] = ownSpeakWordTwoStartTCXY[0][1];
		ownSpeakWordTwoTCXY[1][0] = ownSpeakWordTwoStartTCXY[1][0];
		ownSpeakWordTwoTCXY[1][1] = ownSpeakWordTwoStartTCXY[1][1];

		isSpeakOnePeriod = false;
		isSpeakTwoPeriod = false;
		isOwnSpeakCanShut = false;
		isSpeakThreePeriod = false;
		isStartOwnDialogEffect = false;
		isOwnDialogShowTime = false;

		isDirectorSpeak = false;
		// Horizontal travel for the caption: the centre point is 9 left of the start and the end
		// point 18 left, with the bitmap starting at x 190 and the text at 285.
		float ddx = 9;
		directorDialogXY = new float[2];
		directorDialogXY[0] = 190;
		directorDialogXY[1] = 676;
		directorDialogStartXY = new float[2];
		directorDialogStartXY[0] = 190;
		directorDialogStartXY[1] = 676;
		directorDialogCenterXY = new float[2];
		directorDialogCenterXY[0] = directorDialogStartXY[0] - ddx;
		directorDialogCenterXY[1] = directorDialogStartXY[1];
		directorDialogEndXY = new float[2];
		directorDialogEndXY[0] = directorDialogStartXY[0] - 2 * ddx;
		directorDialogEndXY[1] = directorDialogStartXY[1];
		directorWordStartXY = new float[2];
		directorWordStartXY[0] = 285;
		directorWordStartXY[1] = 710;
		directorWordXYCenterXY = new float[2];
		directorWordXYCenterXY[0] = directorWordStartXY[0] - ddx;
		directorWordXYCenterXY[1] = directorWordStartXY[1];
		directorWordEndXY = new float[2];
		directorWordEndXY[0] = directorWordStartXY[0] - 2 * ddx;
		directorWordEndXY[1] = directorWordStartXY[1];
		directorWordXY = new float[2];
		directorWordXY[0] = directorWordStartXY[0];
		directorWordXY[1] = directorWordStartXY[1];
		isDirectorStartEffect = false;
		isDirectorEffectKeep = false;
		isDirectorStopEffect = false;

		// Runs last so that every field period one touches already exists.
		startOwnSpeakOnePeriod();// 开启开始说话
	}
}
