/*
 * Runs a six-page swipeable collection book over a 540 by 960 layout. First a loading icon slides
 * in, and a background thread rebuilds the book's bitmaps and state; the book then slides in,
 * carrying the icon until it lands. After that, deal() steps the page slide, the two move-out
 * slides and the pop-window scale effects once per call, draw() paints the active phase, and
 * touch() routes taps to exit buttons, entry icons or the pop window. Every page element keeps an
 * absolute x in one wide strip that moveSomeElements shifts as a whole, and exiting hands control
 * to the view chosen by fromWhere.
 */
package cyjx.game.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import cyjx.game.data.DataBase;
import cyjx.game.data.TujianData;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.resource.Tujian_Res;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;

public class Tujian_View {
	public static final int fromMainView = 1;//作为开始界面的子界面
	public static final int fromZonjieView = 2;//作为过关和通关界面的子界面
	
	/**
	 * Pixels the loading icon moves left per step; with loadIconTimeStep at 0 the counter test
	 * always passes, so a step happens on every loadIconEnterDeal call.
	 */
	final float loadIconStep = 20;
	final int loadIconTimeStep = 0;
	int loadIconTime;
	float[] loadIconXY;
	float[] loadIconCenterXY;
	
	/**
	 * Milliseconds the loader thread takes at the least before reporting completion, so even a
	 * fast load keeps the icon up this long.
	 */
	final int loadDataMinTime = 1000;
	/**
	 * Written by the loader thread and polled by deal() on the caller's thread, hence volatile.
	 */
	volatile boolean isLoadDataFinish;
	
	/**
	 * Values of currentPage, used as the case labels in benTouch.
	 */
	final int page1 = 0,page2 = 1,page3 = 2,page4 = 3,page5 = 4,page6 = 5;
	
	/**
	 * True during the loading phase; while set, deal(), draw() and touch() skip everything that
	 * reads tujianRes or the arrays built by resumeData.
	 */
	boolean isDoLoadIcon;
	boolean isLoadIconToCenter;
	/**
	 * Set on the last step of the book's entry slide, telling moveSomeElements that this move is
	 * the last one that carries the load icon.
	 */
	boolean isLoadIconShout;
	/**
	 * While true the load icon is still drawn by benDraw and shifted along with the book.
	 */
	boolean isLoadDataOutScreen;
	
	boolean isBookMoveOut;
	boolean isBookMoveOutToRight;
	
	/**
	 * A drag of at least this many pixels from startMoveX turns exactly one page.
	 */
	final float effectMoveDis = 180;
	/**
	 * True while any book slide runs; benTouch ignores presses, releases and drags meanwhile, so a
	 * page turn cannot start mid-slide.
	 */
	boolean isBookMoveIng;
	int bookMoveTime;
	
	/**
	 * Index 0 to 5 of the page the book is resting on or sliding toward.
	 */
	int currentPage;
	/**
	 * bookInPageSXY[p][0] is where bookSXY[0][0] must end for page p to fill the screen, that is
	 * -540*p; bookSXY holds each page's current left edge.
	 */
	float[][] bookStartXY;
	float[][] bookSXY;
	float[][] bookInPageSXY;
	
	float downX,downY;
	/**
	 * Baseline for measuring a drag; it is moved to the finger after each page turn, so another
	 * 180 pixels are needed for the next one.
	 */
	float startMoveX;
	boolean isBookMove;
	
	/**
	 * Exit hit-box origins in screen coordinates; the right one is used minus 540, giving a local
	 * x of 435 on odd pages.
	 */
	final float tujianExitLeftX = 0,tujianExitLeftY = 40,
			tujianExitRightX = 975,tujianExitRightY = 40;
	RectF[] tujianExitArea;
	/**
	 * 0 or 1 per page, selecting the normal or pressed exit bitmap from tujianExitS; 1 means a
	 * press began inside the button.
	 */
	int[] tujianExitIndex;
	float[][] tujianExitXY;
	
	/**
	 * Absolute positions of the 18 mask slots, six per page on the first three pages.
	 */
	float[][] tujianMaskXY;
	
	/**
	 * Offsets from a mask's top-left to where the exception overlay is drawn, first for slot 16
	 * and then for slot 17.
	 */
	float[][] exceptionWH;
	final float exceptionRotateDegree = -10;
	
	/**
	 * Icon hit boxes in screen coordinates, valid only once the page has come to rest at x 0.
	 */
	RectF[] tujianIconPage1Area;
	RectF[] tujianIconPage2Area;
	RectF[] tujianIconPage3Area;
	
	/**
	 * One press flag per entry, 0 to 15, set on down and consumed on up.
	 */
	boolean[] tujianIconTouched;
	
	float[] comingSoonXY;
	boolean[] isNpcGain;
	/**
	 * Entry whose details the pop window shows.
	 */
	int chooseNpcIndex;
	
	/**
	 * A frame count of 0 lets moveBooksDeal step on every call; 20 pixels per step.
	 */
	final int bookMoveTimeFrame = 0;
	final float bookMoveStep = 20;
	
	boolean isDoPopWindow;
	float currentPopWindowScale;
	
	/**
	 * Shown in place of the name for entries not yet gained.
	 */
	String unKnow = "未知";
	
	final float npcNameSize = 38;
	final int npcNameColor = 0xff000000;
	float[] npcNameTCXY;
	
	final float npcIntrduceSize = 28;
	final int npcIntrduceColor = 0xff000000;
	float[] npcIntrduceXY;
	/**
	 * Right bound passed to drawMoreTextByBounds for the introduction text.
	 */
	float npcIntrduceEndX;
	
	final float npcGainNumSize = 30;
	final int npcGainNumColor = 0xff000000;
	float[] npcGainNumXY;
	/**
	 * Per-entry counts read from DataBase and shown in the pop window.
	 */
	int[] npcGainNum;
	float[] npcGainIconXY;
	
	float[] personRecordXY;
	final float personRecordNumSize = 30;
	final int personRecordNumColor = 0xff000000;
	float[][] personRecordNumXY;
	/**
	 * Six record values from DataBase; entries 2 and 5 are second counts shown as formatted
	 * durations.
	 */
	int[] personRecordNum;
	float[] aboutXY;
	float[] companyInfoXY;
	
	String maxLenTime;
	String totalGameTime;
	
	float[] popWindowXY;
	
	/**
	 * isPopWindowEffect is true during the enter or exit animation; it makes drawPopWindow scale
	 * the window and makes touch() ignore input.
	 */
	boolean isPopWindowEffect;
	/**
	 * Marks that drawPopWindow called canvas.save(), so the matching restore runs only then.
	 */
	boolean isPopWindowEffectFlag;
	boolean isPopWindowEnter;
	/**
	 * With the counter reset after each step, the enter effect advances on every second call.
	 */
	final int popWindowEffectTimeFrame = 1;
	int popWindowEffectTime;
	final float popWindowEnterMaxScale = 1.1f;
	final float popWindowEnterMinScale = 0.9f;
	final float popWindowESBigStep = 1.05f;
	final float popWindowESSmallStep = 0.98f;
	boolean isPopWindowESBig;
	
	/**
	 * CPAlpha rises by CPAlphaStep per step on enter and falls by CPAlphaStep2 per step on exit.
	 */
	final int CPAlphaStep = 25;
	final int CPAlphaStep2 = 19;
	int CPAlpha;
	
	/**
	 * The exit effect first grows toward 1.0 and then shrinks to 0.8 before the window closes.
	 */
	final float popWindowExitMaxScale = 1.0f;
	final float popWindowExitMinScale = 0.8f;
	
	final float popWindowExitMaxStep = 1.08f;
	final float popWindowExitMinStep = 0.98f;
	
	/**
	 * Pixels per call for the two move-out slides.
	 */
	float outMoveStep = 35;
	
	/**
	 * Stores the host and origin, then firResumeData starts the loading phase at once;
	 * ddu.loadViewRes must already hold LoadIcon because it is measured there.
	 */
	public Tujian_View(DoDealAndUi ddu, int fromWhere){
		this.ddu = ddu;
		this.fromWhere = fromWhere;
		
		firResumeData();
	}
	
	/**
	 * Arms the exit animation from scale 1.0 with growth first; touches stay blocked until
	 * popWindowExitDeal closes the window.
	 */
	public void startPopWindowExit(){
		isPopWindowExit = false;
		isPopWindowEffect = true;
		isPopWindowExit = true;
		popWindowEffectTime = 0;
		CPAlpha = 255;
		currentPopWindowScale = 1.0f;
		isPopWindowExitSBig = true;
	}
	
	boolean isPopWindowExit,isPopWindowExitSBig;
	
	/**
	 * Advances the exit animation; once the scale falls below popWindowExitMinScale it clears the
	 * effect flags and closes the window.
	 */
	public void popWindowExitDeal(){
		if(isPopWindowExit){
			// popWindowEffectTime is not reset in this method, so the first call only counts up
			// and every later call takes a step.
			if(popWindowEffectTime++ >= popWindowEffectTimeFrame){
				// Alpha jumps back to 255 when another step would reach zero or below.
				if(CPAlpha - CPAlphaStep2 > 0){
					CPAlpha -= CPAlphaStep2;
				}
				else{
					CPAlpha = 255;
				}
				System.out.println("-----------" + CPAlpha);
				
				// Example: 1.0 times 1.08 gives 1.08, which is clamped to 1.0 at once; shrinking
				// by 0.98 then takes twelve steps (0.98^11 is about 0.801, 0.98^12 about 0.785)
				// before the clamp to 0.8 ends it.
				if(isPopWindowExitSBig){
					currentPopWindowScale *= popWindowExitMaxStep;
					if(currentPopWindowScale > popWindowExitMaxScale){
						currentPopWindowScale = popWindowExitMaxScale;
						isPopWindowExitSBig = false;
					}
				}
				else{
					currentPopWindowScale *= popWindowExitMinStep;
					if(currentPopWindowScale < popWindowExitMinScale){
						currentPopWindowScale = popWindowExitMinScale;
						
						// Flags are cleared before stopWindow so the next draw no longer scales
						// and touches are accepted again.
						isPopWindowExit = false;
						isPopWindowEffect = false;
						
						stopWindow();
					}
				}
			}
		}
	}
	
	/**
	 * Arms the enter animation at scale 0.9 and alpha 0; isPopWindowEffect blocks touches until it
	 * ends.
	 */
	public void startPopWindowEnter(){
		isPopWindowEffect = true;
		isPopWindowEnter = true;
		popWindowEffectTime = 0;
		currentPopWindowScale = popWindowEnterMinScale;
		isPopWindowESBig = true;
		CPAlpha = 0;
	}
	
	public void popWindowEnterEffectDeal(){
		if(isPopWindowEnter){
			// The counter goes 0 to 1 without a step, then steps at 1 and is reset to 0, so one
			// step happens every two calls.
			if(popWindowEffectTime++ >= popWindowEffectTimeFrame){
				
				if(CPAlpha + CPAlphaStep < 255){
					CPAlpha += CPAlphaStep;
				}
				else{
					CPAlpha = 255;
				}
				
				// Example: 0.9 grows by 1.05 per step to 0.945, 0.992, 1.042, 1.094 and 1.149,
				// which is clamped to 1.1; shrinking by 0.98 gives 1.078, 1.056, 1.035, 1.015 and
				// 0.994, which is clamped to 1.0 and ends the effect after ten steps.
				if(isPopWindowESBig){
					currentPopWindowScale *= popWindowESBigStep;
					if(currentPopWindowScale > popWindowEnterMaxScale){
						currentPopWindowScale = popWindowEnterMaxScale;
						
						isPopWindowESBig = false;
					}
				}
				else{
					currentPopWindowScale *= popWindowESSmallStep;
					if(currentPopWindowScale < 1.0f){
						currentPopWindowScale = 1.0f;
						
						isPopWindowEnter = false;
						isPopWindowEffect = false;
					}
				}
				
				popWindowEffectTime = 0;
			}
		}
	}
	
	DoDealAndUi ddu;
	int fromWhere;
	
	/**
	 * Ends the loading phase: the icon stays drawn and rides the book's entry slide, and clearing
	 * isDoLoadIcon switches deal(), draw() and touch() to the book.
	 */
	public void startTujianIn(){
		isLoadDataOutScreen = true;
		isLoadIconShout = false;
		startBookSMove();
		
		isDoLoadIcon = false;
	}
	
	public void startLoadIconEnter(){
		isLoadIconToCenter = true;
		loadIconTime = 0;
	}
	
	/**
	 * Starting from x 540 and moving 20 per call, the icon stops at the centre x (540 - width) / 2
	 * and is clamped there; only then is the loader thread started, once per entry.
	 */
	public void loadIconEnterDeal(){
		if(isLoadIconToCenter){
			if(loadIconTime++ >= loadIconTimeStep){
				loadIconXY[0] -= loadIconStep;
				
				if(loadIconXY[0] <= loadIconCenterXY[0]){
					loadIconXY[0] = loadIconCenterXY[0];
					
					isLoadIconToCenter = false;
					startLoadData();
				}
				
				loadIconTime = 0;
			}
		}
	}
	
	public void loadIconDraw(Canvas canvas){
		if(isDoLoadIcon){
			// Dims everything behind with a translucent black fill before drawing the icon.
			canvas.drawColor(0x9f000000);
			canvas.drawBitmap(ddu.loadViewRes.LoadIcon, loadIconXY[0], loadIconXY[1], ddu.paint);
		}
	}
	
	/**
	 * The flag is cleared before the thread starts, so deal() cannot see a true value left over
	 * from an earlier load.
	 */
	public void startLoadData(){
		isLoadDataFinish = false;
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				long startTime = System.currentTimeMillis();
				
				loadData();
				
				long overTime = System.currentTimeMillis();
				
				long dTime = overTime - startTime;
				
				// keep the loading icon on screen for at least loadDataMinTime
				long timer = loadDataMinTime - dTime;
				
				// Example: a 300 ms load leads to a 700 ms sleep, while a 1200 ms load gives a
				// negative timer and no sleep.
				if(timer > 0){
					Utils.SLEEP(timer);
				}
				
				isLoadDataFinish = true;
			}
		}).start();
	}
	
	/**
	 * Runs on the loader thread. It recycles and drops any previous Tujian_Res, builds a new one
	 * and then resets ddu.tujianView, whose resumeData measures bitmaps from ddu.tujianRes, so the
	 * order matters.
	 */
	public void loadData(){
		if(ddu.tujianRes != null){
			ddu.tujianRes.recyleBitmap();
			ddu.tujianRes = null;
		}
		
		ddu.tujianRes = new Tujian_Res(ddu);
		ddu.tujianView.resumeData();
	}
	
	/**
	 * Starts a slide toward currentPage; isBookMoveIng locks touch input until moveBooksDeal lands
	 * it.
	 */
	public void startBookSMove(){
		isBookMove = true;
		isBookMoveIng = true;
		bookMoveTime = 0;
	}
	
	/**
	 * Opens the detail window for entry npcIndex with the enter animation.
	 */
	public void startWindow(int npcIndex){
		isDoPopWindow = true;
		chooseNpcIndex = npcIndex;
		startPopWindowEnter();
	}
	
	public void stopWindow(){
		isDoPopWindow = false;
	}
	
	/**
	 * Leaves at once through stopShowTujian without an animated slide.
	 */
	public void startBookMoveOutScreen(){
		stopShowTujian();
	}
	
	/**
	 * While isBookMoveOut is set, slides everything right by outMoveStep per call until the first
	 * page reaches bookInPageSXY[0][0] + 540, one screen right of its resting spot, snaps the
	 * remainder, clears the move flags and leaves.
	 */
	public void bookMoveSOutScreen(){
		if(isBookMoveOut){
			if(bookMoveTime++ >= bookMoveTimeFrame){
				if(bookSXY[0][0] + outMoveStep < bookInPageSXY[0][0] + 540){
					moveSomeElements(outMoveStep);
				}
				else{
					float syDis = bookInPageSXY[0][0] + 540 - bookSXY[0][0];
					
					moveSomeElements(syDis);
					
					isBookMoveOut = false;
					isBookMoveIng = false;
					
					stopShowTujian();
				}
				
				bookMoveTime = 0;
			}
		}
	}
	
	public void startBookMoveOutToRight(){
		stopShowTujian();
	}
	
	/**
	 * While isBookMoveOutToRight is set, slides everything left by outMoveStep per call until the
	 * first page passes bookInPageSXY[5][0] - 540, which is -3240, putting all six pages left of
	 * the screen, then clears the move flags and leaves.
	 */
	public void bookMoveSOutScreenToRight(){
		if(isBookMoveOutToRight){
			if(bookMoveTime++ >= bookMoveTimeFrame){
				if(bookSXY[0][0] - outMoveStep > bookInPageSXY[5][0] - 540){
					moveSomeElements(-outMoveStep);
				}
				else{
					float syDis = bookInPageSXY[5][0] - 540 + bookSXY[0][0];
					
					moveSomeElements(syDis);
					
					isBookMoveOutToRight = false;
					isBookMoveOut = false;
					isBookMoveIng = false;
					
					stopShowTujian();
				}
				
				bookMoveTime = 0;
			}
		}
	}
	
	/**
	 * Moves the book 20 pixels per call toward currentPage and snaps the last partial step.
	 * Example: the entry slide goes from 540 to 0 in 26 full steps down to 20, and then a final
	 * step of -20.
	 */
	public void moveBooksDeal(){
		if(isBookMove){
			if(bookMoveTime++ >= bookMoveTimeFrame){
				if(bookSXY[0][0] < bookInPageSXY[currentPage][0]){
					if(bookSXY[0][0] + bookMoveStep < bookInPageSXY[currentPage][0]){
						moveSomeElements(bookMoveStep);
					}
					else{
						float syDis = bookInPageSXY[currentPage][0] - bookSXY[0][0];
						moveSomeElements(syDis);
						isBookMove = false;
						isBookMoveIng = false;
					}
				}
				else if(bookSXY[0][0] > bookInPageSXY[currentPage][0]){
					if(bookSXY[0][0] - bookMoveStep > bookInPageSXY[currentPage][0]){
						moveSomeElements(-bookMoveStep);
					}
					else{
						float syDis = bookInPageSXY[currentPage][0] - bookSXY[0][0];
						// Only a slide that ends moving left sets this, which the entry slide from
						// 540 to 0 does; the icon then makes this final move and stops being
						// carried.
						if(isLoadDataOutScreen){
							isLoadIconShout = true;
						}
						moveSomeElements(syDis);
						isBookMove = false;
						isBookMoveIng = false;
					}
				}
				bookMoveTime = 0;
			}
		}
	}
	
	/**
	 * Shifts every page element horizontally by dis so the pages stay aligned; an element added to
	 * a page must be shifted here too or it will not slide. The load icon moves only while
	 * isLoadDataOutScreen is set, and the flag is cleared after the move once isLoadIconShout is
	 * set.
	 */
	public void moveSomeElements(float dis){
		for(int i = 0;i < bookSXY.length;i++){
			bookSXY[i][0] += dis;
		}
		for(int i = 0;i < tujianMaskXY.length;i++){
			tujianMaskXY[i][0] += dis;
		}
		for(int i = 0;i < tujianExitXY.length;i++){
			tujianExitXY[i][0] += dis;
		}
		comingSoonXY[0] += dis;
		personRecordXY[0] += dis;
		for(int i = 0;i < personRecordNumXY.length;i++){
			personRecordNumXY[i][0] += dis;
		}
		aboutXY[0] += dis;
		companyInfoXY[0] += dis;
		if(isLoadDataOutScreen){
			loadIconXY[0] += dis;
			if(isLoadIconShout){
				isLoadDataOutScreen = false;
			}
		}
	}
	
	public void deal(){
		if(isDoLoadIcon){
			loadIconEnterDeal();
			
			// The finished flag is cleared after use so the book entry starts only once per load.
			if(isLoadDataFinish){
				startTujianIn();
				
				isLoadDataFinish = false;
			}
		}
		else{
			// Each handler acts only when its own flag is set, so calling all of them in every
			// frame is harmless.
			moveBooksDeal();
			bookMoveSOutScreen();
			bookMoveSOutScreenToRight();
			
			popWindowEnterEffectDeal();
			popWindowExitDeal();
		}
	}
	
	public void draw(Canvas canvas){
		if(isDoLoadIcon){
			loadIconDraw(canvas);
		}
		else{
			benDraw(canvas);
		}
	}
	
	/**
	 * Paints the book phase: dim fill, the riding load icon, pages, masks, the text and bitmaps of
	 * pages four to six, exit buttons, and last the pop window on top.
	 */
	public void benDraw(Canvas canvas){
		canvas.drawColor(0x9f000000);
		if(isLoadDataOutScreen){
			canvas.drawBitmap(ddu.loadViewRes.LoadIcon, loadIconXY[0], loadIconXY[1], ddu.paint);
		}
		
		for(int i = 0;i < bookSXY.length;i++){
			// Even and odd pages alternate between the two page bitmaps.
			if(i%2 == 0){
				canvas.drawBitmap(ddu.tujianRes.bookS[0], bookSXY[i][0], bookSXY[i][1], ddu.paint);
			}
			else{
				canvas.drawBitmap(ddu.tujianRes.bookS[1], bookSXY[i][0], bookSXY[i][1], ddu.paint);
			}
		}
		
		for(int i = 0;i < tujianMaskXY.length;i++){
			// Slots 0 to 11 show the gained bitmap or the locked mask with the same index.
			if(i >= 0 && i <= 11){
				if(isNpcGain[i]){
					canvas.drawBitmap(ddu.tujianRes.gainNpcS[i], tujianMaskXY[i][0], tujianMaskXY[i][1], ddu.paint);
				}
				else{
					canvas.drawBitmap(ddu.tujianRes.tujianMaskS[i], tujianMaskXY[i][0], tujianMaskXY[i][1], ddu.paint);
				}
			}
			else if(i >= 12 && i < 16){
				if(isNpcGain[i]){
					canvas.drawBitmap(ddu.tujianRes.gainNpcS[i], tujianMaskXY[i][0], tujianMaskXY[i][1], ddu.paint);
				}
				else{
					canvas.drawBitmap(ddu.tujianRes.tujianMaskS[i-12], tujianMaskXY[i][0], tujianMaskXY[i][1], ddu.paint);
				}
			}
			else{
				canvas.drawBitmap(ddu.tujianRes.tujianMaskS[i-12], tujianMaskXY[i][0], tujianMaskXY[i][1], ddu.paint);
				if(i == 16){
					canvas.drawBitmap(ddu.tujianRes.exception, tujianMaskXY[i][0] + exceptionWH[0][0], tujianMaskXY[i][1] + exceptionWH[0][1], ddu.paint);
				}
				else{
					// save and restore keep the rotation from affecting later drawing.
					canvas.save();
					canvas.rotate(exceptionRotateDegree, tujianMaskXY[i][0] + exceptionWH[1][0], tujianMaskXY[i][1] + exceptionWH[1][1]);
					canvas.drawBitmap(ddu.tujianRes.exception, tujianMaskXY[i][0] + exceptionWH[1][0], tujianMaskXY[i][1] + exceptionWH[1][1], ddu.paint);
					canvas.restore();
				}
			}
		}
		
		canvas.drawBitmap(ddu.tujianRes.comingSoon, comingSoonXY[0], comingSoonXY[1], ddu.paint);
		canvas.drawBitmap(ddu.tujianRes.personRecord, personRecordXY[0], personRecordXY[1], ddu.paint);
		for(int i = 0;i < personRecordNum.length;i++){
			// Records 2 and 5 print the duration strings made in resumeData; the others print the
			// raw number through drawLittleTextAlignTopRight.
			if(i == 2){
				ddu.utils.drawLittleTextAlignTopRight(maxLenTime, personRecordNumXY[i][0], personRecordNumXY[i][1], personRecordNumSize, canvas, ddu.paint, personRecordNumColor);
			}
			else if(i == 5){
				ddu.utils.drawLittleTextAlignTopRight(totalGameTime, personRecordNumXY[i][0], personRecordNumXY[i][1], personRecordNumSize, canvas, ddu.paint, personRecordNumColor);
			}
			else{
				ddu.utils.drawLittleTextAlignTopRight(String.valueOf(personRecordNum[i]), personRecordNumXY[i][0], personRecordNumXY[i][1], personRecordNumSize, canvas, ddu.paint, personRecordNumColor);
			}
		}
		canvas.drawBitmap(ddu.tujianRes.about, aboutXY[0], aboutXY[1], ddu.paint);
		canvas.drawBitmap(ddu.tujianRes.companyInfo, companyInfoXY[0], companyInfoXY[1], ddu.paint);
		
		for(int i = 0;i < tujianExitXY.length;i++){
			// The per-page index picks the pressed or normal exit bitmap.
			canvas.drawBitmap(ddu.tujianRes.tujianExitS[tujianExitIndex[i]], tujianExitXY[i][0], tujianExitXY[i][1], ddu.paint);
		}
		if(isDoPopWindow){
			drawPopWindow(canvas);
		}
	}
	
	/**
	 * Formats seconds with zero parts dropped from the front only. Examples: 45 gives "45s", 125
	 * gives "2m5s", 3725 gives "1h2m5s" and 3600 gives "1h0m0s".
	 */
	public String changeSecondToDate(int seconds){
		String date = "";
		
		int hour = seconds / 3600;
		int min = seconds%3600 / 60;
		int second = seconds % 60;
		if(hour == 0){
			if(min == 0){
				date += second + "s";
			}
			else{
				date += min + "m" + second + "s";
			}
		}
		else{
			date += hour + "h" + min + "m" + second + "s";
		}
		
		return date;
	}
	
	
	/**
	 * During an enter or exit effect, the whole window is scaled around the popWindow bitmap's
	 * centre. Gained entries show name, introduction and their own icon; others show unKnow, the
	 * locked introduction and a shared icon. The gain count is shown in both cases.
	 */
	public void drawPopWindow(Canvas canvas){
		if(isPopWindowEffect){
			canvas.save();
			canvas.scale(currentPopWindowScale, currentPopWindowScale, 
					popWindowXY[0] + ddu.tujianRes.popWindow.getWidth()/2, 
					popWindowXY[1] + ddu.tujianRes.popWindow.getHeight()/2);
			// Remembers that save() was called so the restore below matches it.
			isPopWindowEffectFlag = true;
		}
		canvas.drawColor(0x7f000000);
		canvas.drawBitmap(ddu.tujianRes.popWindow, popWindowXY[0], popWindowXY[1], ddu.paint);
		if(isNpcGain[chooseNpcIndex]){
			ddu.utils.drawLittleTextAlignTopCenter(TujianData.npcGainName[chooseNpcIndex], npcNameTCXY[0], npcNameTCXY[1], npcNameSize, canvas, ddu.paint, npcNameColor);
			Utils.drawMoreTextByBounds(TujianData.npcGainIntroduce[chooseNpcIndex], npcIntrduceXY[0], npcIntrduceXY[1], npcIntrduceSize, canvas, ddu.paint, npcIntrduceColor, npcIntrduceEndX);
			// The icon is centred on npcGainIconXY by subtracting half its width and height.
			canvas.drawBitmap(ddu.tujianRes.gainNpcIcon[chooseNpcIndex], npcGainIconXY[0] - ddu.tujianRes.gainNpcIcon[chooseNpcIndex].getWidth()/2, npcGainIconXY[1] - ddu.tujianRes.gainNpcIcon[chooseNpcIndex].getHeight()/2, ddu.paint);
		}
		else{
			ddu.utils.drawLittleTextAlignTopCenter(unKnow, npcNameTCXY[0], npcNameTCXY[1], npcNameSize, canvas, ddu.paint, npcNameColor);
			Utils.drawMoreTextByBounds(TujianData.npcNoGainIntroduce[chooseNpcIndex], npcIntrduceXY[0], npcIntrduceXY[1], npcIntrduceSize, canvas, ddu.paint, npcIntrduceColor, npcIntrduceEndX);
			canvas.drawBitmap(ddu.tujianRes.npcNoGainIcon, npcGainIconXY[0] - ddu.tujianRes.npcNoGainIcon.getWidth()/2, npcGainIconXY[1] - ddu.tujianRes.npcNoGainIcon.getHeight()/2, ddu.paint);
		}
		ddu.utils.drawLittleTextAlignTopCenter(String.valueOf(npcGainNum[chooseNpcIndex]), npcGainNumXY[0], npcGainNumXY[1], npcGainNumSize, canvas, ddu.paint, npcGainNumColor);
		if(isPopWindowEffectFlag){
			canvas.restore();
			isPopWindowEffectFlag = false;
		}
	}
	
	// 仅仅初始化一次的数据
	public void firResumeData(){
		// The icon starts with its left edge at x 540, just off the right side, vertically centred
		// in 960.
		loadIconXY = new float[2];
		loadIconXY[0] = 540;
		loadIconXY[1] = (960 - ddu.loadViewRes.LoadIcon.getHeight())/2;
		
		loadIconCenterXY = new float[2];
		loadIconCenterXY[0] = (540 - ddu.loadViewRes.LoadIcon.getWidth())/2;
		loadIconCenterXY[1] = (960 - ddu.loadViewRes.LoadIcon.getHeight())/2;
		
		loadIconTime = 0;
		
		isDoLoadIcon = true;
		isLoadIconToCenter = false;
		isLoadDataFinish = false;
		isLoadDataOutScreen = false;
		
		startLoadIconEnter();
	}
	
	/**
	 * Rebuilds all book state from the current tujianRes and DataBase: page 0, no window open, no
	 * slide running. It must run after tujianRes is loaded because many sizes come from its
	 * bitmaps.
	 */
	public void resumeData(){
		isPopWindowEffectFlag = false;
		isDoPopWindow = false;
		
		currentPage = 0;
		
		// Resting targets for the first page: 0, -540, -1080 and so on to -2700 for page 6.
		float[][] leftPageXY = new float[6][2];
		for(int i = 0;i < leftPageXY.length;i++){
			if(i == 0){
				leftPageXY[i][0] = 0;
				leftPageXY[i][1] = 0;
			}
			else{
				leftPageXY[i][0] = leftPageXY[i-1][0] - 540;
				leftPageXY[i][1] = leftPageXY[i-1][1];
			}
		}
		bookInPageSXY = leftPageXY;
		
		float[][] rightPageXY = new float[6][2];
		for(int i = 0;i < rightPageXY.length;i++){
			if(i == 0){
				rightPageXY[i][0] = 0;
				rightPageXY[i][1] = 0;
			}
			else{
				rightPageXY[i][0] = rightPageXY[i-1][0] + 540;
				rightPageXY[i][1] = rightPageXY[i-1][1];
			}
		}
		
		// clone copies only the outer array, so the rows stay shared with rightPageXY.
		bookStartXY = rightPageXY.clone();
		
		// The book starts one screen to the right, pages at 540, 1080 up to 3240, and the entry
		// slide brings page one to 0.
		bookSXY = new float[6][2];
		for(int i = 0;i < bookSXY.length;i++){
			bookSXY[i][0] = rightPageXY[i][0] + 540;
			bookSXY[i][1] = rightPageXY[i][1];
		}
		
		// 图鉴的六个偏移量
		float[][] tujianMaskLeftXY = {
				{74,119},{282,101},{94,353},
				{280,346},{68,578},{266,606}
		};
		
		// 图鉴的六个偏移量
		float[][] tujianMaskRightXY = {
				{16,100},{277,118},{46,346},
				{267,354},{48,604},{285,574}
		};
		
		// Slots 0 to 5 sit on page one (+540), 6 to 11 on page two (+1080), and 12 to 17 on page
		// three (+1620), reusing the left-page offsets.
		tujianMaskXY = new float[18][2];
		for(int i = 0;i < tujianMaskXY.length;i++){
			if(i >= 0 && i <= 5){
				tujianMaskXY[i][0] = tujianMaskLeftXY[i][0] + 540;
				tujianMaskXY[i][1] = tujianMaskLeftXY[i][1];
			}
			else if(i >= 6 && i <= 11){
				tujianMaskXY[i][0] = tujianMaskRightXY[i-6][0] + 1080;
				tujianMaskXY[i][1] = tujianMaskRightXY[i-6][1];
			}
			else{
				tujianMaskXY[i][0] = tujianMaskLeftXY[i-12][0] + 540*3;
				tujianMaskXY[i][1] = tujianMaskLeftXY[i-12][1]; 
			}
		}
		
		// Hit boxes use page-local offsets, which equal screen coordinates once a page rests at x
		// 0.
		RectF[] leftMaskArea = new RectF[6];
		for(int i = 0;i < leftMaskArea.length;i++){
			leftMaskArea[i] = new RectF(
					tujianMaskLeftXY[i][0],tujianMaskLeftXY[i][1],
					tujianMaskLeftXY[i][0] + ddu.tujianRes.tujianMaskS[i].getWidth(),
					tujianMaskLeftXY[i][1] + ddu.tujianRes.tujianMaskS[i].getHeight()
					);
		}
		
		RectF[] rightMaskArea = new RectF[6];
		for(int i = 0;i < rightMaskArea.length;i++){
			rightMaskArea[i] = new RectF(
					tujianMaskRightXY[i][0],tujianMaskRightXY[i][1],
					tujianMaskRightXY[i][0] + ddu.tujianRes.tujianMaskS[i+6].getWidth(),
					tujianMaskRightXY[i][1] + ddu.tujianRes.tujianMaskS[i+6].getHeight()
					);
		}
		
		// clone is shallow, so pages one and three share the same RectF objects and changing one
		// would change both.
		tujianIconPage1Area = leftMaskArea.clone();
		tujianIconPage2Area = rightMaskArea.clone();
		tujianIconPage3Area = leftMaskArea.clone();
		
		tujianIconTouched = new boolean[16];
		
		exceptionWH = new float[][]{
				{36,105},{45,78}
		};
		
		// Centred on page four, which starts at 2160, and lifted 70 pixels above the vertical
		// centre.
		comingSoonXY = new float[]{
				(540 - ddu.tujianRes.comingSoon.getWidth())/2 + 2160,
				(960 - ddu.tujianRes.comingSoon.getHeight())/2 - 70
		};
		
		isNpcGain = new boolean[16];
		for(int i = 0;i < isNpcGain.length;i++){
			isNpcGain[i] = DataBase.getBoolean(ddu.act, TujianData.npcIsGained[i]);
		}
		
		tujianExitIndex = new int[6];
		tujianExitXY = new float[6][2];
		// Even pages put the exit at their left edge (540, 1620, 2700); odd pages put it 435 in
		// (1515, 2595, 3675).
		for(int i = 0;i < tujianExitXY.length;i++){
			if(i % 2 == 0){
				if(i == 0){
					tujianExitXY[i][0] = 540;
					tujianExitXY[i][1] = 40;
				}
				else{
					tujianExitXY[i][0] = tujianExitXY[i - 2][0] + 540*2;
					tujianExitXY[i][1] = tujianExitXY[i - 1][1];
				}
			}
			else{
				if(i == 1){
					tujianExitXY[i][0] = 975 + 540;
					tujianExitXY[i][1] = 40;
				}
				else{
					tujianExitXY[i][0] = tujianExitXY[i - 2][0] + 540*2;
					tujianExitXY[i][1] = tujianExitXY[i - 1][1];
				}
			}
		}
		
		// Even pages get the left box and odd pages the right one, both sized from the first exit
		// bitmap.
		tujianExitArea = new RectF[6];
		for(int i = 0;i < tujianExitArea.length;i++){
			if(i%2 == 0){
				tujianExitArea[i] = new RectF(
						tujianExitLeftX,tujianExitLeftY,
						tujianExitLeftX + ddu.tujianRes.tujianExitS[0].getWidth()
						,tujianExitLeftY + ddu.tujianRes.tujianExitS[0].getHeight()
						);
			}
			else{
				tujianExitArea[i] = new RectF(
						tujianExitRightX - 540,tujianExitRightY,
						tujianExitRightX - 540 + ddu.tujianRes.tujianExitS[0].getWidth()
						,tujianExitRightY + ddu.tujianRes.tujianExitS[0].getHeight()
						);
			}
		}
		
		popWindowXY = new float[2];
		popWindowXY[0] = (540 - ddu.tujianRes.popWindow.getWidth())/2;
		popWindowXY[1] = 150;
		
		npcIntrduceXY = new float[2];
		npcIntrduceXY[0] = 298;
		npcIntrduceXY[1] = 340;
		npcIntrduceEndX = 498;
		
		npcNameTCXY = new float[2];
		npcNameTCXY[0] = 397;
		npcNameTCXY[1] = 245;
		
		npcGainNumXY = new float[2];
		npcGainNumXY[0] = 157;
		npcGainNumXY[1] = 584;
		
		npcGainNum = new int[16];
		for(int i = 0;i < npcGainNum.length;i++){
			npcGainNum[i] = DataBase.getInt(ddu.act, TujianData.npcGainNumKey[i]);
		}
		
		npcGainIconXY = new float[2];
		npcGainIconXY[0] = 157;
		npcGainIconXY[1] = 364;
		
		personRecordXY = new float[2];
		// Page five starts at 540*5, so the record panel sits 100 pixels into it.
		personRecordXY[0] = 540*5 + 100;
		personRecordXY[1] = 240;
		
		// th lifts all six record rows by 5 pixels.
		float th = -5;
		personRecordNumXY = new float[6][2];
		personRecordNumXY[0][0] = 540*5 + 460;
		personRecordNumXY[0][1] = 318 + th;
		personRecordNumXY[1][0] = 540*5 + 460;
		personRecordNumXY[1][1] = 375 + th;
		personRecordNumXY[2][0] = 540*5 + 460;
		personRecordNumXY[2][1] = 426 + th;
		personRecordNumXY[3][0] = 540*5 + 460;
		personRecordNumXY[3][1] = 480 + th;
		personRecordNumXY[4][0] = 540*5 + 460;
		personRecordNumXY[4][1] = 532 + th;
		personRecordNumXY[5][0] = 540*5 + 460;
		personRecordNumXY[5][1] = 582 + th;
		
		personRecordNum = new int[6];
		for(int i = 0;i < personRecordNum.length;i++){
			personRecordNum[i] = DataBase.getInt(ddu.act, TujianData.personRecord[i]);
		}
		
		aboutXY = new float[2];
		// Both fall on page six, which starts at 3240.
		aboutXY[0] = 3445;
		aboutXY[1] = 285;
		
		companyInfoXY = new float[2];
		companyInfoXY[0] = 3375;
		companyInfoXY[1] = 460;
		
		// Computed once here, so the formatted times only change on the next resumeData.
		maxLenTime = changeSecondToDate(personRecordNum[2]);
		totalGameTime = changeSecondToDate(personRecordNum[5]);
		
		isBookMove = false;
		
		isBookMoveIng = false;
		
		isBookMoveOut = false;
		
		isPopWindowEffect = false;
		isPopWindowEnter = false;
	}
	
	/**
	 * Ignores input while the loading icon shows or a window animation runs; an open window takes
	 * every touch away from the book.
	 */
	public void touch(MotionEvent e, float x, float y){
		if(!isPopWindowEffect && !isDoLoadIcon){
			if(isDoPopWindow){
				popWindowTouch(e, x, y);
			}
			else{
				benTouch(e, x, y);
			}
		}
	}
	
	/**
	 * Any release, wherever it lands, starts the closing animation.
	 */
	public void popWindowTouch(MotionEvent e, float x, float y){
		switch(e.getAction()){
		case MotionEvent.ACTION_DOWN:
			this.downX = x;
			this.downY = y;
			break;
		case MotionEvent.ACTION_UP:
			startPopWindowExit();
			break;
		}
	}
	
	public void benTouch(MotionEvent e, float x, float y){
		switch(e.getAction()){
		case MotionEvent.ACTION_DOWN:
			this.downX = x;
			this.downY = y;
			// Presses only mark buttons and icons; the action waits for the release.
			if(!isBookMoveIng){
				startMoveX = this.downX;
				switch(currentPage){
				case page1:
					if(tujianExitArea[0].contains(x, y)){
						tujianExitIndex[0] = 1;
						
						MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
					}
					// Page one stops at the first icon hit, while pages two and three mark every
					// box that contains the point.
					for(int i = 0;i < tujianIconPage1Area.length;i++){
						if(tujianIconPage1Area[i].contains(x, y)){
							tujianIconTouched[i] = true;
							break;
						}
					}
					break;
				case page2:
					if(tujianExitArea[1].contains(x, y)){
						tujianExitIndex[1] = 1;
						
						MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
					}
					for(int i = 0;i < tujianIconPage2Area.length;i++){
						if(tujianIconPage2Area[i].contains(x, y)){
							tujianIconTouched[i+6] = true;
						}
					}
					break;
				case page3:
					if(tujianExitArea[2].contains(x, y)){
						tujianExitIndex[2] = 1;
						
						MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
					}
					// Only four boxes are checked on page three, matching entries 12 to 15; slots
					// 16 and 17 cannot be tapped.
					for(int i = 0;i < 4;i++){
						if(tujianIconPage3Area[i].contains(x, y)){
							tujianIconTouched[i+12] = true;
						}
					}
					break;
				case page4:
					if(tujianExitArea[3].contains(x, y)){
						tujianExitIndex[3] = 1;
						
						MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
					}
					break;
				case page5:
					if(tujianExitArea[4].contains(x, y)){
						tujianExitIndex[4] = 1;
						
						MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
					}
					break;
				case page6:
					if(tujianExitArea[5].contains(x, y)){
						tujianExitIndex[5] = 1;
						
						MusicPool.playMusic(MusicPool.buttonMusic_ID_1);
					}
					break;
				}
			}
			break;
		// A button or icon fires only when the press and the release both fall inside it; a
		// release elsewhere just clears the press state.
		case MotionEvent.ACTION_UP:
			if(!isBookMoveIng){
				switch(currentPage){
				case page1:
					if(tujianExitIndex[0] == 1){
						if(tujianExitArea[0].contains(x, y)){
							startBookMoveOutScreen();
						}
						tujianExitIndex[0] = 0;
					}
					for(int i = 0;i < 6;i++){
						if(tujianIconTouched[i]){
							if(tujianIconPage1Area[i].contains(x, y)){
								startWindow(i);
							}
							tujianIconTouched[i] = false;
						}
					}
					break;
				case page2:
					// Odd pages leave through startBookMoveOutToRight and even pages through
					// startBookMoveOutScreen.
					if(tujianExitIndex[1] == 1){
						if(tujianExitArea[1].contains(x, y)){
							startBookMoveOutToRight();
						}
						tujianExitIndex[1] = 0;
					}
					for(int i = 6;i < 12;i++){
						if(tujianIconTouched[i]){
							if(tujianIconPage2Area[i-6].contains(x, y)){
								startWindow(i);
							}
							tujianIconTouched[i] = false;
						}
					}
					break;
				case page3:
					if(tujianExitIndex[2] == 1){
						if(tujianExitArea[2].contains(x, y)){
							startBookMoveOutScreen();
						}
						tujianExitIndex[2] = 0;
					}
					for(int i = 12;i < 16;i++){
						if(tujianIconTouched[i]){
							if(tujianIconPage3Area[i-12].contains(x, y)){
								startWindow(i);
							}
							tujianIconTouched[i] = false;
						}
					}
					break;
				case page4:
					if(tujianExitIndex[3] == 1){
						if(tujianExitArea[3].contains(x, y)){
							startBookMoveOutToRight();
						}
						tujianExitIndex[3] = 0;
					}
					break;
				case page5:
					if(tujianExitIndex[4] == 1){
						if(tujianExitArea[4].contains(x, y)){
							startBookMoveOutScreen();
						}
						tujianExitIndex[4] = 0;
					}
					break;
				case page6:
					if(tujianExitIndex[5] == 1){
						if(tujianExitArea[5].contains(x, y)){
							startBookMoveOutToRight();
						}
						tujianExitIndex[5] = 0;
					}
					break;
				}
			}
			break;
		// Example: from startMoveX 400, moving to 580 (+180) turns back a page and moving to 220
		// (-180) turns forward, within 0 to 5; the parity of the new page picks the sound.
		case MotionEvent.ACTION_MOVE:
			if(!isBookMoveIng){
				if(x - startMoveX >= effectMoveDis){
					if(currentPage > 0){
						currentPage--;
						startBookSMove();
						startMoveX = x;
						if(currentPage%2 == 0){
							MusicPool.playMusic(MusicPool.tujianPage1Music_ID_1);
						}
						else{
							MusicPool.playMusic(MusicPool.tujianPage2Music_ID_2);
						}
					}
				}
				
				if(x - startMoveX <= -effectMoveDis){
					if(currentPage < 5){
						currentPage++;
						startBookSMove();
						startMoveX = x;
						if(currentPage%2 == 0){
							MusicPool.playMusic(MusicPool.tujianPage1Music_ID_1);
						}
						else{
							MusicPool.playMusic(MusicPool.tujianPage2Music_ID_2);
						}
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Hands control back to the host given by fromWhere; any other value does nothing.
	 */
	public void stopShowTujian(){
		switch(fromWhere){
		case fromMainView:
			ddu.mainView.stopTujian();
			break;
		case fromZonjieView:
			ddu.zongjieView.stopTujian();
			break;
		}
	}
}
