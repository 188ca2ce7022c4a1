package cyjx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import cyjx.game.data.DataBase;
import cyjx.game.data.GateData;
import cyjx.game.data.RankData;
import cyjx.game.data.TujianData;
import cyjx.game.data.zongjieData;
import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.view.TiaoZhan_View;
import cyjx.game.view.Zongjie_View;

/** Summary, ranking and atlas: a finished game is scored, titled, ranked and recorded. */
public class SummaryTest extends GameRun {
	/** Score of each caught plant type, as the summary counts it. */
	static final int[] PLANT_GRADE = { 10, 0, 10, 40, 80, 40, 80, 20, 40, 80, 20, 40, 80, 20, 40, 80,
			0, 3, 0, 0, 3, 0, 0, 3, 0 };

	/** The display: keeps the texts of the last frame drawn and where they went. */
	static class Screen extends Canvas {
		/**
		 * Parallel lists: index i of each holds one drawn text and its position.
		 */
		final List<String> texts = new ArrayList<>();
		final List<Float> xs = new ArrayList<>();
		final List<Float> ys = new ArrayList<>();

		@Override
		public void setDrawFilter(DrawFilter filter) {
			// DoDealAndUi sets the filter first thing in every frame.
			texts.clear();
			xs.clear();
			ys.clear();
			super.setDrawFilter(filter);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			// Only records the text; nothing is drawn.
			texts.add(text);
			xs.add(x);
			ys.add(y);
		}
	}

	Screen screen;

	/**
	 * Robolectric's legacy bitmap copy throws for a bitmap drawn wholly off its target (the
	 * game's flying stars do that), so this display keeps no pixels, only the texts.
	 */
	@Before
	public void plainDisplay() {
		// JUnit runs GameRun's @Before first, so this replaces the canvas it made.
		screen = new Screen();
		canvas = screen;
	}

	boolean shows(String text) {
		return screen.texts.contains(text);
	}

	/** Taps (x,y) until done, a frame apart. */
	void tapUntil(float x, float y, java.util.function.BooleanSupplier done, String what) {
		// Checked before and after each tap, so no tap is sent once done holds.
		runUntil(() -> {
			if (done.getAsBoolean()) {
				return true;
			}
			tap(x, y);
			return done.getAsBoolean();
		}, 30000, what);
	}

	int saved(String key) {
		return DataBase.getInt(activity, key);
	}

	/**
	 * Main menu -> Start -> Load -> timed game; pulls plants for pullMs; a comboScore >= 0 stands
	 * in for the combo score of a long run; time up; the summary.
	 */
	void playToSummary(long pullMs, int comboScore) {
		startPlay();
		long end = System.currentTimeMillis() + pullMs;
		while (System.currentTimeMillis() < end) {
			for (float[] s : SEATS) {
				// From 20 to 100 above the seat point: the press is inside the hit box and the
				// drag goes up.
				drag(s[0], s[1] - 20, s[0], s[1] - 100);
			}
		}
		if (comboScore >= 0) {
			// The combo score is set after play so it is part of the final total.
			TiaoZhan_View.lianjiGrade = comboScore;
		}
		// One second left, so time runs out on the next tick.
		TiaoZhan_View.gameTime = 1;
		runUntil(() -> game.tiaoZhanView.packType == 4, 20000, "time-up pack");
		// Closes the time-up pack, which ends the game.
		tap(500, 150);
		runUntilState(Contracts.GAME_ZONJI, 30000);
	}

	@Test
	public void pourRanksRecordsAndShowsRankAndDiary() {
		playToSummary(5000, -1);
		// Copied before the summary's later frames can change the static.
		int[] caught = Zongjie_View.outNpcNumNoChange.clone();
		int sum = Zongjie_View.lianjiGrade, plants = 0, rare = 0;
		for (int t = 0; t < caught.length; t++) {
			// For example, 3 caught of type 3 add 3 * 40 = 120.
			sum += caught[t] * PLANT_GRADE[t];
			plants += caught[t];
			// Only types 0..15 count toward this record.
			rare += t < 16 ? caught[t] : 0;
		}
		int grade = sum;
		String plantsText = String.valueOf(plants);
		// Read before the summary saves, so this is the expected new total: earlier play time plus
		// level 1's 60 s.
		int time = TujianData.playGameTime + GateData.gateOwnTime[TiaoZhan_View.currentLevel - 1];
		System.out.println("Caught " + plants + " plants, grade " + grade);

		// Throw the die up; tap the bottle while it pours.
		drag(268, 740, 268, 620);
		for (int i = 0; i < 5; i++) {
			tap(270, 900);
		}
		// Waits for both the rank row and the last record to be saved.
		runUntil(() -> saved(RankData.gainRankNum) == 1 && saved(TujianData.personRecord[5]) > 0,
				30000, "rank row and records saved");
		// Skip, tapped in the pause before the buttons show, tallies and saves nothing again.
		assertEquals(false, field(game.zongjieView, "isFotainFinish"));
		tap(440, 740);
		frames(10);
		// Still one row: skipping did not save a second one.
		assertEquals(1, saved(RankData.gainRankNum));
		assertEquals(grade, saved(RankData.rankItemSConS[0][0]));
		String title = zongjieData.chenHaoName[titleOf(grade)];
		assertEquals(title, DataBase.getString(activity, RankData.rankItemSConS[0][1]));
		// The save format, with no zero padding on month or day.
		String date = new SimpleDateFormat("yyyy.M.d").format(new Date());
		assertEquals(date, DataBase.getString(activity, RankData.rankItemSConS[0][2]));
		assertEquals(grade, saved(TujianData.personRecord[0]));
		assertEquals(plants, saved(TujianData.personRecord[3]));
		assertEquals(rare, saved(TujianData.personRecord[4]));
		assertEquals(time, saved(TujianData.personRecord[2]));
		assertEquals(time, saved(TujianData.personRecord[5]));
		for (int t = 0; t < 16; t++) {
			assertEquals(caught[t], saved(TujianData.npcGainNumKey[t]));
		}

		// Rank button: the row is listed; a release outside the panel closes it.
		tapUntil(71, 763, () -> shows(String.valueOf(grade)) && shows(title) && shows(date), "rank row");
		// x = 10 is outside the panel.
		tapUntil(10, 500, () -> game.rankView == null, "ranking closed");

		// Diary button: after loading, the records page shows what was saved; exit.
		tapUntil(468, 763, () -> shows(plantsText), "atlas loaded");
		frames(40);
		// Four right-to-left swipes turn four pages, to the records page.
		for (int page = 1; page <= 4; page++) {
			drag(450, 480, 150, 480);
			frames(40);
		}
		int at = screen.texts.indexOf(plantsText);
		// The count must be drawn on the display, not on a page scrolled off it.
		assertTrue("records on screen", at >= 0 && screen.xs.get(at) > 0 && screen.xs.get(at) < 540);
		// The exit button of this (even) page is on the left; then the main menu button.
		tap(45, 85);
		tapUntil(142, 633, () -> DoDealAndUi.GAME_STATE == Contracts.GAME_MAIN, "main menu");
	}

	@Test
	public void skipTalliesAtOnceTitlesByGradeAndRetries() {
		playToSummary(0, 22000);
		tap(440, 740);
		runUntil(() -> saved(TujianData.personRecord[5]) > 0, 10000, "rank row and records saved");
		assertEquals(1, saved(RankData.gainRankNum));
		// No plants pulled, so the grade is the combo score alone.
		assertEquals(22000, saved(RankData.rankItemSConS[0][0]));
		// 22000 lies in the eighth range, 19841..25801.
		assertEquals(zongjieData.chenHaoName[7], DataBase.getString(activity, RankData.rankItemSConS[0][1]));
		assertEquals(22000, saved(TujianData.personRecord[0]));
		// Retry goes back through Load to a new timed game.
		tapUntil(397, 633, () -> DoDealAndUi.GAME_STATE == Contracts.GAME_LOAD, "load");
		runUntilState(Contracts.GAME_TIAOZHAN, 30000);
	}

	@Test
	public void rankingAndAtlasFromMainShowSavedRowsAndEntries() {
		// Six rows, highest first: 6000 down to 1000.
		DataBase.saveInt(activity, RankData.gainRankNum, 6);
		for (int i = 0; i < 6; i++) {
			DataBase.saveInt(activity, RankData.rankItemSConS[i][0], 6000 - i * 1000);
			DataBase.saveString(activity, RankData.rankItemSConS[i][1], zongjieData.chenHaoName[3]);
			DataBase.saveString(activity, RankData.rankItemSConS[i][2], "2024.1." + (i + 1));
		}
		DataBase.saveBoolean(activity, TujianData.npcIsGained[3], true);
		DataBase.saveInt(activity, TujianData.npcGainNumKey[3], 4);
		toMainMenu();
		tapUntil(500, 150, () -> game.mainView.packType == 0, "new-player pack closed");

		tapUntil(460, 435, () -> shows("6000") && shows("1000") && shows("2024.1.6"), "rank rows");
		frames(30);
		// Where the top row is drawn before the scroll.
		float top = screen.ys.get(screen.texts.indexOf("6000"));
		// A slow drag up the list scrolls it.
		touch(MotionEvent.ACTION_DOWN, 270, 700);
		for (int y = 690; y >= 600; y -= 10) {
			// Each move in an event of its own, as a display hands them on.
			long t = SystemClock.uptimeMillis();
			// Unscaled coordinates; at this display's scale of 1 they equal design coordinates.
			game.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 270, y, 0));
			frame();
		}
		touch(MotionEvent.ACTION_UP, 270, 600);
		frames(5);
		// Positive when the row went up with the finger.
		float moved = top - screen.ys.get(screen.texts.indexOf("6000"));
		assertTrue("rows follow the finger: " + moved, moved > 50);
		tapUntil(10, 500, () -> game.rankView == null, "ranking closed");

		// Entry 3 (second row, right) was gained: name and count; entry 0 is unknown.
		tapUntil(425, 515, () -> game.tujianRes != null, "atlas loaded");
		tapUntil(370, 451, () -> shows(TujianData.npcGainName[3]) && shows("4"), "gained entry");
		frames(40);
		tapUntil(164, 224, () -> shows("未知"), "unknown entry");
		frames(40);
		tap(164, 224);
		frames(40);
		tap(45, 85);
		tapUntil(460, 435, () -> game.rankView != null, "menu answers again");
	}

	/**
	 * Ranges are inclusive at both ends; a grade in none of them gets title 29.
	 */
	static int titleOf(int grade) {
		for (int i = 0; i < zongjieData.chenhaoGrade.length; i++) {
			if (grade >= zongjieData.chenhaoGrade[i][0] && grade <= zongjieData.chenhaoGrade[i][1]) {
				return i;
			}
		}
		return 29;
	}
}
