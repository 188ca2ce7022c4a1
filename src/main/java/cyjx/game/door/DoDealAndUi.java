/*
 * A single custom view that runs the game loop and routes work by game state. The constructor
 * measures the display and computes scale factors against a 540x960 design size. It builds the
 * mask and init screens, sets GAME_STATE to GAME_INIT and starts a background thread on run. Each
 * pass of that thread calls deal to update the screen for the current state, then posts an
 * invalidate so onDraw scales the canvas and draws the same screen on the UI thread. Touches are
 * turned into design coordinates and, like key presses, forwarded to the active screen. State
 * lives in static fields that MainActivity also reads and sets.
 */
package cyjx.game.door;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.AudioManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cyjx.game.resource.Init_Res;
import cyjx.game.resource.LoadView_Res;
import cyjx.game.resource.MainView_Res;
import cyjx.game.resource.MaskView_Res;
import cyjx.game.resource.PauseView_Res;
import cyjx.game.resource.Rank_Res;
import cyjx.game.resource.Shop_Res;
import cyjx.game.resource.StoreHouse;
import cyjx.game.resource.Teach_Res;
import cyjx.game.resource.TiaoZhan_Res;
import cyjx.game.resource.Tujian_Res;
import cyjx.game.resource.Zongjie_Res;
import cyjx.game.tool.MusicPool;
import cyjx.game.tool.Utils;
import cyjx.game.view.Init_View;
import cyjx.game.view.Load_View;
import cyjx.game.view.Main_View;
import cyjx.game.view.Mask_View;
import cyjx.game.view.Pause_View;
import cyjx.game.view.Rank_View;
import cyjx.game.view.Shop_View;
import cyjx.game.view.Teach_View;
import cyjx.game.view.TiaoZhan_View;
import cyjx.game.view.Tujian_View;
import cyjx.game.view.Zongjie_View;

@SuppressLint("ViewConstructor")
public class DoDealAndUi extends View implements Runnable{
	/**
	 * Design resolution that every screen draws and takes touches in; wScale and hScale map it to
	 * the real display.
	 */
	public final static int RELSCREEN_W = 540;
	public final static int RELSCREEN_H = 960;
	/**
	 * Real display size in pixels, read once in the constructor.
	 */
	public static int SCREEN_W;
	public static int SCREEN_H;

	/**
	 * Ratios of real to design size; e.g. a 1080x1920 display gives 2.0 for both, so drawing is
	 * doubled and a touch at x 540 maps to design x 270.
	 */
	public static float wScale;
	public static float hScale;

	/**
	 * Target frame period in milliseconds for run; 10 allows at most about 100 update passes a
	 * second.
	 */
	public static int SLEEP_TIME;// 休眠时间

	/**
	 * One of the Contracts codes; static so MainActivity can switch on it in onStop and onRestart.
	 */
	public static int GAME_STATE;// 游戏状态

	/**
	 * The loop in run exits once this is false.
	 */
	public static boolean isRun;// 游戏是否开始
	/**
	 * When false, run skips the update, the invalidate and the sleep but keeps looping; setPause
	 * changes it.
	 */
	public static boolean isGamePlay;//游戏是否暂停

	/**
	 * Set true in the constructor; MainActivity checks it before pausing or resuming any music.
	 */
	public static boolean isMusic;//音效开关
	
	public Context con;
	public Activity act;
	
	public Paint paint;
	
    public Utils utils;
	
	public Init_Res initRes;
	public Init_View initView;

	public Load_View loadView;
	public LoadView_Res loadViewRes;
	
	public Main_View mainView;
	public MainView_Res mainViewRes;
	
	public Teach_View teachView;
	public Teach_Res teachRes;
	
	public TiaoZhan_View tiaoZhanView;
	public TiaoZhan_Res tiaoZhanRes;
	
	public Zongjie_View zongjieView;
	public Zongjie_Res zongjie_Res;

	public Pause_View pauseView;
	public PauseView_Res pauseViewRes;

	public Rank_View rankView;
	public Rank_Res rankRes;

	public Shop_View shopView;
	public Shop_Res shopRes;

	public Tujian_View tujianView;
	public Tujian_Res tujianRes;
	
	public MusicPool musicPool;

	public StoreHouse storeHouse;

	public MaskView_Res maskViewRes;
	public Mask_View maskView;
	public DoDealAndUi(Activity act,Context context, Display display) {
		super(context);
		// Focus in touch mode lets onKeyDown receive key events while the user is touching the
		// screen.
		this.setFocusableInTouchMode(true);
		this.setKeepScreenOn(true);
		this.setFocusable(true);
		con = context;
		this.act=act;
		
		SCREEN_W = display.getWidth();
		SCREEN_H = display.getHeight();
		// The float multiply keeps the ratio fractional; e.g. 720 / 540 gives about 1.333 rather
		// than integer 1.
		wScale = SCREEN_W * 1.0f / RELSCREEN_W;
		hScale = SCREEN_H * 1.0f / RELSCREEN_H;
		
		isMusic =  true;

		paint = new Paint();
		paint.setAntiAlias(true);
		
		utils = new Utils(this);
		
		storeHouse = new StoreHouse();

		// Mask and init screens are built before the thread starts, so the first GAME_INIT pass
		// has initView to update and draw; the other screens stay null until created.
		maskViewRes = new MaskView_Res(this);
		maskView = new Mask_View(this);
		
		initRes = new Init_Res(this);
		initView = new Init_View(this);
		
		// Flags and state are set before the thread starts so its first pass sees a running,
		// unpaused loop in GAME_INIT.
		SLEEP_TIME = 10;
		isRun = true;
		isGamePlay = true;
		
		GAME_STATE = Contracts.GAME_INIT;
		
		// The view is its own Runnable, so run executes on this new thread.
		new Thread(this).start();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		press(keycode, event);
		switch (keycode) {
		case KeyEvent.KEYCODE_VOLUME_UP:// 增加音量
			MainActivity.audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:// 减小音量
			MainActivity.audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		}
		return true;
	}
	
	private void press(int keycode, KeyEvent event) {
		// Only the main, challenge and summary screens receive keys; GAME_LOAD falls to default
		// and is ignored like the other states.
		switch (GAME_STATE) {
		case Contracts.GAME_INIT:
			break;
		case Contracts.GAME_MAIN:// 游戏主界面
			if (mainView != null) {
				mainView.onKeyDown(keycode, event);
			}
			break;
		case Contracts.GAME_TEACH:// 游戏教学
			break;
		case Contracts.GAME_TIAOZHAN:// 游戏挑战主界面
			if (tiaoZhanView != null) {
				tiaoZhanView.onKeyDown(keycode, event);
			}
			break;
		case Contracts.GAME_SHENCUN:
			break;
		case Contracts.GAME_ZONJI:
			if (zongjieView != null) {
				zongjieView.onKeyDown(keycode, event);
			}
			break;
		case Contracts.GAME_EXIT:
			break;
		default:
			break;
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes the down event so the view keeps receiving the move and up
		// events of the gesture.
		touch(event);
		return true;
	}
	private void touch(MotionEvent e) {

		// Divides by the scale to turn screen pixels into design coordinates; e.g. with wScale 2.0
		// a touch at x 800 becomes 400. The raw event goes along for its action and pointers.
		float x = e.getX() / wScale;
		float y = e.getY() / hScale;

		// Only the main, teaching, challenge and summary screens take touches; GAME_LOAD matches
		// no case and is ignored.
		switch (GAME_STATE) {
		case Contracts.GAME_MAIN:// 游戏主界面
			if (mainView != null && mainViewRes != null) {
				mainView.touch(e, x, y);
			}
			break;
		case Contracts.GAME_TEACH:// 游戏教学
			if (teachView != null && teachRes != null) {
				teachView.touch(e, x, y);
			}
			break;
		case Contracts.GAME_TIAOZHAN:// 游戏挑战主界面
			if (tiaoZhanView != null && tiaoZhanRes != null) {
				tiaoZhanView.touch(e, x, y);
			}
			break;
		case Contracts.GAME_ZONJI:
			if(zongjieView != null && zongjie_Res != null){
				zongjieView.touch( e,x,y );
			}
			break;
		case Contracts.GAME_INIT:
		case Contracts.GAME_SHENCUN:
		case Contracts.GAME_EXIT:
			break;
		}
	}

	protected void myDraw(Canvas canvas) {
		// Sets anti-aliasing and bitmap filtering on every paint used this frame, which smooths
		// bitmaps stretched by the scale in onDraw.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,  
		        Paint.ANTI_ALIAS_FLAG |  
		                Paint.FILTER_BITMAP_FLAG)); 
		// Clears to black every frame, so a state with no view yet, or one that draws nothing
		// (GAME_SHENCUN, GAME_EXIT), shows black rather than stale content.
		canvas.drawColor(Color.BLACK);
		switch (GAME_STATE) {
		case Contracts.GAME_INIT:
			if (initView != null) {
				initView.draw(canvas);
			}
			break;
		case Contracts.GAME_MAIN:// 游戏主界面
			if (mainView != null && mainViewRes != null) {
				mainView.draw(canvas);
			}else{
				canvas.drawColor(Color.BLACK);
			}
			break;
		case Contracts.GAME_TEACH:// 游戏教学
			if (teachView != null && teachRes != null) {
				teachView.draw(canvas);
			}
			break;
		case Contracts.GAME_TIAOZHAN:// 游戏挑战主界面
			if (tiaoZhanView != null && tiaoZhanRes != null) {
				tiaoZhanView.draw(canvas);
			}else{
				canvas.drawColor(Color.BLACK);
			}
			break;
		case Contracts.GAME_LOAD:
			if (loadView != null && loadViewRes != null) {
				loadView.draw(canvas);
			}else{
				canvas.drawColor(Color.BLACK);
			}
			break;
		case Contracts.GAME_ZONJI:
			if(zongjieView != null && zongjie_Res != null){
				zongjieView.draw( canvas );
			}else{
				canvas.drawColor(Color.BLACK);
			}
			break;
		case Contracts.GAME_SHENCUN:
			break;
		case Contracts.GAME_EXIT:
			break;
		}
	}

	/**
	 * Update counterpart of myDraw, run on the loop thread with the same state table and null
	 * checks, so a screen is advanced only once both its view and resource object exist (init only
	 * needs its view).
	 */
	protected void myDeal() {
		switch (GAME_STATE) {
		case Contracts.GAME_INIT:
			if (initView != null) {
				initView.deal();
			}
			break;
		case Contracts.GAME_MAIN:// 游戏主界面
			if (mainView != null && mainViewRes != null) {
				mainView.deal();
			}
			break;
		case Contracts.GAME_TEACH:// 游戏教学
			if (teachView != null && teachRes != null) {
				teachView.deal();
			}
			break;
		case Contracts.GAME_TIAOZHAN:// 游戏挑战主界面
			if (tiaoZhanView != null && tiaoZhanRes != null) {
				tiaoZhanView.deal();
			}
			break;
		case Contracts.GAME_LOAD:
			if (loadView != null && loadViewRes != null) {
					loadView.deal();
			}
			break;
		case Contracts.GAME_ZONJI:
			if( zongjieView != null && zongjie_Res != null ){
				zongjieView.deal();
			}
			break;
		case Contracts.GAME_SHENCUN:
			break;
		case Contracts.GAME_EXIT:
			break;
		}
	}
	
	/**
	 * Builds the music pool and the main and loading screens, each resource object just before its
	 * view; until both of a pair exist, updating and drawing that state is skipped.
	 */
	public void initData() {
		musicPool = new MusicPool(this);
		
		mainViewRes = new MainView_Res(this);
		mainView = new Main_View(this);
		loadViewRes = new LoadView_Res(this);
		loadView = new Load_View(this);
	}

	/**
	 * Called once per pass from run, on the loop thread.
	 */
	public void deal() {
		myDeal();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int saveCount = canvas.save();
		// Scale about the origin so views can draw in design coordinates; restoring to the count
		// keeps the scale from piling up across frames, even where an element's save and restore
		// read a flag that the loop thread changed in between.
		canvas.scale(wScale, hScale, 0, 0);
		// Runs on the UI thread in response to postInvalidate from the loop.
		myDraw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	public void run() {
		// Each pass times deal, requests a redraw and sleeps for what is left of SLEEP_TIME; e.g.
		// if deal takes 4 ms it sleeps 6 ms, and if it takes 12 ms the remainder is -2 and it does
		// not sleep.
		while (isRun) {
			if (isGamePlay) {
				long time = System.currentTimeMillis();
				deal();
				// postInvalidate is the form of invalidate that may be called from a thread other
				// than the UI thread.
				postInvalidate();
				long remaining = SLEEP_TIME - (System.currentTimeMillis() - time);
				if (remaining > 0)
					Utils.SLEEP(remaining);
			}
		}
	}

	/**
	 * Drops the screen references and releases bitmaps through their resource objects, so any of
	 * these screens can be rebuilt later. For the challenge screen it also stops the NPC thread's
	 * loop and clears isInShanhou before dropping the view. Each block calls into the resource
	 * object whenever the view is non-null, so the pair must have been created together.
	 * GAME_STATE is not changed here; a state whose view is now null draws black and ignores
	 * input.
	 */
	public void destroyView(){
		if(mainView != null){
			mainView = null;
		}
		if(tiaoZhanView != null){
			tiaoZhanRes.recyleBitmap();
			tiaoZhanRes = null;
			tiaoZhanView.npcDealThread.setIsTvLoop( false );
			tiaoZhanView.isInShanhou = false;
			tiaoZhanView = null;
		}
		if( zongjieView != null ){
			zongjie_Res.recyleBitmap();
			zongjie_Res = null;
			zongjieView = null;
		}
		
		if( pauseView != null ){
			pauseViewRes.recyleBitmap();
			pauseViewRes = null;
			pauseView = null;
		}
		
		if( rankView != null ){
			rankRes.recyleBitmap();
			rankView = null;
		}
		
		if(tujianView != null){
			tujianRes.recyleBitmap();
			tujianRes = null;
			tujianView = null;
		}
		
		if( teachView != null ){
			teachRes.recyleBitmap();
			teachRes = null;
			teachView = null;
		}
	}
	
	
	/**
	 * Sets only the play flag, not isRun; the challenge
	 * screen's pause flag is always set to the opposite value.
	 */
	public void setPause(boolean isPlay){
		// MainActivity calls this with false from onStop and with true from onRestart.
		isGamePlay = isPlay;
		TiaoZhan_View.isPause = !isPlay;
	}
	
	
}
