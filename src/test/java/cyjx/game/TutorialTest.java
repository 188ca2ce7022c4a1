package cyjx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cyjx.game.data.DataBase;
import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.element.XSJCTomato;
import cyjx.game.tool.MusicPool;
import cyjx.game.view.Teach_View;

/** The tutorial job: first Start or Help opens Teach_View; a pull is answered; skip leaves it. */
public class TutorialTest extends GameRun {
	private XSJCTomato tomato(int i) {
		return ((XSJCTomato[]) field(game.teachView, "xsjcNpc"))[i];
	}

	/** Taps skip until the tutorial leaves (touch waits for the opening mask). */
	private void skip() {
		long end = System.currentTimeMillis() + 20000;
		while (DoDealAndUi.GAME_STATE == Contracts.GAME_TEACH) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("skip not answered");
			}
			tap(50, 753);
			frames(5);
		}
	}

	@Test
	public void firstStartTeachesPullThenSkipLoadsTimedGame() {
		toMainMenu();
		tap(500, 150); // close the new-player pack
		tap(28, 795);
		runUntilState(Contracts.GAME_TEACH, 20000);
		runUntil(() -> DataBase.getBoolean(activity, Teach_View.firstLoadKey), 5000, "first run saved");
		assertNull(game.mainView);
		// The first tomato comes up, ripens and the hand shows the pull.
		runUntil(() -> tomato(0).tuduState == XSJCTomato.ALIVE, 30000, "tomato");
		XSJCTomato tomato = tomato(0);
		runUntil(() -> (Boolean) field(game.teachView, "isHandMove"), 30000, "hand hint");
		drag(270, 630, 270, 560);
		assertTrue(tomato.isFullOut);
		assertFalse((Boolean) field(game.teachView, "isHandMove"));
		runUntil(() -> tomato.isFinish, 20000, "tomato landed");
		skip();
		assertEquals(Contracts.GAME_LOAD, DoDealAndUi.GAME_STATE);
		runUntilState(Contracts.GAME_TIAOZHAN, 30000);
		assertNotNull(game.tiaoZhanView);
		assertNull(game.teachView);
	}

	@Test
	public void helpOnLaterRunSkipsBackToMainMenu() {
		DataBase.saveBoolean(activity, Teach_View.firstLoadKey, true);
		toMainMenu();
		tap(500, 150);
		tap(375, 875);
		runUntilState(Contracts.GAME_TEACH, 20000);
		skip();
		assertEquals(Contracts.GAME_MAIN, DoDealAndUi.GAME_STATE);
		assertNotNull(game.mainView);
		assertNull(game.teachView);
		runUntil(() -> MusicPool.backMusic_1 != null && MusicPool.backMusic_1.isPlaying(), 5000, "menu music");
		assertFalse(Teach_View.isFirstLoad);
	}
}
