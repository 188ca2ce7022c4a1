package cyjx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;

import org.junit.Test;

import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;

/** The start job: MainActivity shows the splash, then the main menu. */
public class StartTest extends GameRun {
	@Test
	public void splashLeadsToMainMenu() {
		toMainMenu();
		assertEquals(Contracts.GAME_MAIN, DoDealAndUi.GAME_STATE);
		assertNotNull(game.mainView);
		// The splash's view is dropped once the menu is up.
		assertEquals(null, game.initView);
		// The menu, not the black clear under it, is on the display.
		assertNotEquals(Color.BLACK, canvasBitmap.getPixel(270, 480));
		System.out.println("Main menu reached: GAME_STATE=" + DoDealAndUi.GAME_STATE);
	}
}
