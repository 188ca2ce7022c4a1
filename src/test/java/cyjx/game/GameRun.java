package cyjx.game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.cmgame.billing.api.GameInterface;
import cyjx.game.data.DataBase;
import cyjx.game.data.ShopData;
import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.door.MainActivity;
import cyjx.game.tool.MusicPool;
import cyjx.game.view.Mask_View;
import cyjx.game.view.TiaoZhan_View;

/**
 * Runs the game as a player would: MainActivity built by Robolectric, the display's part done by
 * idling the main looper and drawing the game view on a 540x960 canvas every ~10 ms, touches and
 * keys sent through the view in design coordinates (the display is 540x960, so scale 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-port-mdpi")
public abstract class GameRun {
	/** The 14 seats' points: a plant's hit box is (x-64,y-64)-(x+64,y). */
	protected static final float[][] SEATS = { { 154, 411 }, { 274, 411 }, { 390, 411 }, { 96, 521 },
			{ 213, 521 }, { 328, 521 }, { 443, 521 }, { 138, 650 }, { 269, 650 }, { 402, 650 },
			{ 70, 777 }, { 203, 777 }, { 337, 777 }, { 463, 777 } };
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected DoDealAndUi game;
	protected Bitmap canvasBitmap;
	protected Canvas canvas;

	@Before
	public void startGame() {
		// Same size as the design, so a pixel read at (x,y) is design point (x,y).
		canvasBitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
		// A display clips bitmaps drawn past its edges (sparks fly off it); Robolectric's legacy
		// canvas throws instead, so those draws are skipped.
		canvas = new Canvas(canvasBitmap) {
			@Override
			public void drawBitmap(Bitmap b, float left, float top, Paint paint) {
				// Only the horizontal overlap is checked; a bitmap wholly above or below the
				// canvas is still drawn.
				if (left < getWidth() && left + b.getWidth() > 0) {
					super.drawBitmap(b, left, top, paint);
				}
			}
		};
		// Every data source gets a 1000 ms duration and no preparation delay, so the game's
		// players can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// These statics outlive a test in the same JVM; each test starts them from a known state.
		Mask_View.isScaleBigFinish = false;
		Mask_View.isScaleSmallFinish = false;
		TiaoZhan_View.isPause = false;
		TiaoZhan_View.isDoPauseView = false;
		// Nulled so sceneMusic() finds this run's players, not those left by the test before.
		MusicPool.magicalforestMusic_1 = MusicPool.kingdomgardenMusic_1 = MusicPool.moonlightcemeteryMusic_1 = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		// The game view is the only child of the content frame.
		game = (DoDealAndUi) content.getChildAt(0);
	}

	@After
	public void stopGame() {
		// Back to the unpaid answer, which every test assumes unless it sets paid itself.
		GameInterface.setAnswer(3, "");
		DoDealAndUi.isRun = false;
		if (game != null && game.tiaoZhanView != null) {
			// Stops the plant thread's loop so it does not run into the next test.
			game.tiaoZhanView.npcDealThread.setIsTvLoop(false);
			// The clock's timer would go on ticking the static game time of the next test.
			Timer timer = (Timer) field(game.tiaoZhanView, "timer");
			if (timer != null) {
				timer.cancel();
			}
		}
		// Gives the game's threads time to see the cleared flags and end.
		sleep(100);
	}

	/** Reads a field the game keeps to itself. */
	protected static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			// An AssertionError, so a renamed field fails the test instead of being swallowed.
			throw new AssertionError(e);
		}
	}

	/** The current scene's music player. */
	protected static MediaPlayer sceneMusic() {
		switch (TiaoZhan_View.currentScence) {
		case 1:
			return MusicPool.magicalforestMusic_1;
		case 2:
			return MusicPool.kingdomgardenMusic_1;
		default:
			return MusicPool.moonlightcemeteryMusic_1;
		}
	}

	/** One display frame: run the main looper's due work, draw the view, wait ~10 ms. */
	protected void frame() {
		// Runs the main thread's due messages: view changes, dialogs and toasts posted by the
		// game's threads.
		shadowOf(Looper.getMainLooper()).idle();
		game.draw(canvas);
		sleep(10);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Draws frames until the game reaches the state, failing after about timeoutMs. */
	protected void runUntilState(int state, long timeoutMs) {
		runUntil(() -> DoDealAndUi.GAME_STATE == state, timeoutMs, "state " + state
				+ ", still " + DoDealAndUi.GAME_STATE);
	}

	protected void runUntil(java.util.function.BooleanSupplier done, long timeoutMs, String what) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!done.getAsBoolean()) {
			// The timeout is checked before each frame, so a test can overrun by one frame.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			frame();
		}
	}

	/** Main menu, the new-player pack closed, Start on a later run: level 1 of a timed game. */
	protected void startPlay() {
		// With this true, Start goes straight to the level.
		DataBase.saveBoolean(activity, "isFirstLoad", true); // the tutorial was seen
		toMainMenu();
		tap(500, 150); // close the new-player pack
		// The Start button.
		tap(28, 795);
		loadAndPlay();
	}

	/** Loading, the opening mask, 3-2-1-go, then the level-1 banner until the scene music plays. */
	protected void loadAndPlay() {
		runUntilState(Contracts.GAME_LOAD, 20000);
		runUntilState(Contracts.GAME_TIAOZHAN, 20000);
		runUntil(() -> TiaoZhan_View.isPlay, 20000, "countdown over");
		runUntil(() -> sceneMusic() != null && sceneMusic().isPlaying(), 20000, "level 1 with scene music");
	}

	/** A key press sent to the game view, then a frame. */
	protected void key(int code) {
		// Called on the view directly, not through the activity's key dispatch.
		game.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		frame();
	}

	/** The saved counts of the three items: time freeze, keep-combo, gold rain. */
	protected int[] saved() {
		int[] n = new int[3];
		for (int i = 0; i < 3; i++) {
			n[i] = DataBase.getInt(activity, ShopData.daojuOwnNumS[i]);
		}
		return n;
	}

	/** Splash to the main menu. */
	protected void toMainMenu() {
		runUntilState(Contracts.GAME_MAIN, 20000);
		frames(5);
	}

	protected void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Design coordinates are scaled to the display the way the game scales its drawing.
		MotionEvent e = MotionEvent.obtain(t, t, action, x * DoDealAndUi.wScale, y * DoDealAndUi.hScale, 0);
		game.onTouchEvent(e);
		e.recycle();
	}

	/** A tap: press and release at one point, with a frame between. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Press at (x,y), drag to (x2,y2), release. */
	protected void drag(float x, float y, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		// Halfway, then the end, with no frame between: both moves arrive before the next draw.
		touch(MotionEvent.ACTION_MOVE, (x + x2) / 2, (y + y2) / 2);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		frame();
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Rethrown unchecked so helpers need no throws clause.
			throw new RuntimeException(e);
		}
	}
}
