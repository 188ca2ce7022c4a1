/*
 * Plays the timed game from the main menu's Start and checks its rules through static
 * TiaoZhan_View state. Pulling grown plants scores and builds combos until level 1's target is
 * passed. The pause menu and the Back key pause and resume play together with the scene music. The
 * three items change the game and their saved counts, and the lucky and time-up packs either grant
 * goods or end the game in the summary. pullRipe and pull share the seen array, which times how
 * long each seat has held a plant.
 */
package cyjx.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.GameInterface;
import cyjx.game.data.DataBase;
import cyjx.game.data.GateData;
import cyjx.game.data.ShopData;
import cyjx.game.door.Contracts;
import cyjx.game.resource.TiaoZhan_Res;
import cyjx.game.sdk.gameSDK;
import cyjx.game.view.TiaoZhan_View;

/** The timed game from the main menu's Start: play, levels, items, pause, in-game packs, time up. */
public class TimedGameTest extends GameRun {
	/**
	 * Per seat, the wall-clock time a full seat was first seen, or 0 while it is not full or was
	 * just pulled.
	 */
	final long[] seen = new long[14];

	@Before
	public void secondRun() {
		// Starts with no in-game item update flagged in gameSDK, so the saved counts checked here
		// come from this test alone.
		gameSDK.isUpdateProp_tiaozhan = false;
	}

	/** A frame in which every plant seen up for about 4 s (grown big) is pulled up. */
	void pullRipe() {
		long now = System.currentTimeMillis();
		for (int i = 0; i < 14; i++) {
			// A seat that is not full resets its timer; a newly full one starts it; one full for
			// over 4200 ms, the ~4 s of growth with 200 ms spare, is pulled.
			if (TiaoZhan_View.tukenSeat[i] != TiaoZhan_View.tukenSeatFull) {
				seen[i] = 0;
			} else if (seen[i] == 0) {
				seen[i] = now;
			} else if (now - seen[i] > 4200) {
				pull(i);
			}
		}
		frame();
	}

	void pull(int seat) {
		// Starts 10 px above the seat point, inside the hit box (x-64,y-64)-(x+64,y), and drags 70
		// px higher.
		drag(SEATS[seat][0], SEATS[seat][1] - 10, SEATS[seat][0], SEATS[seat][1] - 80);
		// Clears the timer so the same plant is not pulled again on the next frame.
		seen[seat] = 0;
	}

	@Test
	public void pullsScoreCombosAndPassLevelOne() {
		startPlay();
		assertEquals(1, TiaoZhan_View.currentLevel);
		assertEquals(0, TiaoZhan_View.gameGrade);
		int[] best = new int[1];
		runUntil(() -> {
			pullRipe();
			// Only the peak of comboTaps is kept, since the check after the loop needs the best
			// run, not the last value.
			best[0] = Math.max(best[0], TiaoZhan_View.comboTaps);
			return TiaoZhan_View.currentLevel == 2;
		}, 70000, "level 2");
		assertTrue(TiaoZhan_View.gameGrade >= GateData.gateGradeNode[0]);
		assertTrue("combo " + best[0], best[0] >= 3);
		// Level 2 gives gateOwnTime[1] = 59 s; time reaching that value shows the new level's
		// clock was loaded.
		runUntil(() -> TiaoZhan_View.time == GateData.gateOwnTime[1], 20000, "level 2's own time");
		assertTrue(sceneMusic().isPlaying());
	}

	@Test
	public void pauseMenuAndItems() {
		// One time freeze and one gold rain, but no keep-combo, so the item bar is tried both with
		// and without an item owned.
		DataBase.saveInt(activity, ShopData.daojuOwnNumS[0], 1);
		DataBase.saveInt(activity, ShopData.daojuOwnNumS[2], 1);
		startPlay();
		tap(499, 51); // pause button
		assertTrue(TiaoZhan_View.isDoPauseView && TiaoZhan_View.isPause);
		assertFalse(sceneMusic().isPlaying());
		tap(245, 205); // resume
		runUntil(() -> !TiaoZhan_View.isDoPauseView && !TiaoZhan_View.isPause, 5000, "resumed");
		assertTrue(sceneMusic().isPlaying());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(TiaoZhan_View.isDoPauseView && TiaoZhan_View.isPause);
		key(KeyEvent.KEYCODE_BACK);
		runUntil(() -> !TiaoZhan_View.isDoPauseView && !TiaoZhan_View.isPause, 5000, "resumed by back");
		tap(499, 51);
		// Held so its state can be checked after restart makes a new scene player.
		MediaPlayer left = sceneMusic();
		tap(304, 333); // restart
		loadAndPlay();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(left).getState()); // released, not only stopped

		tap(270, 858); // keep-combo: none owned
		assertEquals(0, TiaoZhan_View.currentUseDaoju[1]);
		tap(420, 858); // gold rain
		assertEquals(1, TiaoZhan_View.currentUseDaoju[2]);
		// Gold rain spent: the counts go from {1,0,1} to {1,0,0}.
		assertArrayEquals(new int[] { 1, 0, 0 }, saved());
		// The board clears, then the gold plant comes up in the middle seat among many others.
		runUntil(() -> TiaoZhan_View.isShowOutGoldMe, 15000, "gold plant up");
		pull(8);
		assertEquals(1, TiaoZhan_View.npcOutCount[2]);
		assertTrue("gains all: combo " + TiaoZhan_View.comboTaps, TiaoZhan_View.comboTaps > 2);
		runUntil(() -> TiaoZhan_View.currentUseDaoju[2] == 0, 15000, "gold rain over");
		tap(120, 858); // time freeze
		assertTrue(TiaoZhan_View.isOnlyTimePause);
		// Time freeze spent too, leaving all three counts at 0.
		assertArrayEquals(new int[] { 0, 0, 0 }, saved());
		int time = TiaoZhan_View.gameTime;
		// At least 400 ms pass in these 40 frames with gameTime unchanged while the freeze is on.
		frames(40);
		assertEquals(time, TiaoZhan_View.gameTime);

		// Held before leaving so that, once back on the main menu, its bitmaps can be checked as
		// recycled.
		TiaoZhan_Res res = game.tiaoZhanRes;
		key(KeyEvent.KEYCODE_BACK);
		tap(287, 466); // main menu
		runUntilState(Contracts.GAME_MAIN, 10000);
		assertNotNull(game.mainView);
		assertTrue(res.title3_Img.isRecycled() && res.title4_Img.isRecycled() && res.luckyPack.isRecycled());
	}

	@Test
	public void packsAndTimeUpEndInSummary() {
		startPlay();
		tap(480, 165); // lucky pack
		// Pack type 3 is the lucky pack; opening it pauses the game.
		assertEquals(3, game.tiaoZhanView.packType);
		assertTrue(TiaoZhan_View.isPause);
		tap(300, 800); // buy: pay(8), answered unpaid
		assertEquals("购买道具取消！", ShadowToast.getTextOfLatestToast());
		// new int[3] is {0,0,0}: the unpaid purchase saved nothing.
		assertArrayEquals(new int[3], saved());
		tap(500, 150); // close
		assertEquals(0, game.tiaoZhanView.packType);
		assertFalse(TiaoZhan_View.isPause);

		// One second left lets the clock reach 0 and raise the time-up pack, type 4, within a few
		// seconds.
		TiaoZhan_View.gameTime = 1;
		runUntil(() -> game.tiaoZhanView.packType == 4, 5000, "time-up pack");
		assertTrue(TiaoZhan_View.isPause);
		tap(300, 800); // pay(9), unpaid: nothing
		frames(5);
		// Unpaid, the pack stays open and gameTime stays at 0.
		assertEquals(4, game.tiaoZhanView.packType);
		assertEquals(0, TiaoZhan_View.gameTime);
		GameInterface.setAnswer(1, "0");
		tap(300, 800); // paid: the level's time is refilled
		runUntil(() -> game.tiaoZhanView.packType == 0, 5000, "pack granted");
		GameInterface.setAnswer(3, "");
		// The refill gives level 1 its 60 s again; allowing for ticks before this check, more than
		// 57 must remain.
		assertTrue("refilled: " + TiaoZhan_View.gameTime, TiaoZhan_View.gameTime > GateData.gateOwnTime[0] - 3);
		assertFalse(TiaoZhan_View.isPause);
		// The paid time-up pack also grants 18 of each item.
		assertArrayEquals(new int[] { 18, 18, 18 }, saved());

		TiaoZhan_View.gameTime = 1;
		runUntil(() -> game.tiaoZhanView.packType == 4, 5000, "time-up pack again");
		// Closing the time-up pack without paying ends the game and leads to the summary.
		tap(500, 150); // close: the game ends
		runUntilState(Contracts.GAME_ZONJI, 20000);
	}
}
