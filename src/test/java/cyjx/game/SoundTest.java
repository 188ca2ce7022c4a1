/*
 * Drives sound and system keys through the whole MainActivity: the menu's voice button, the volume
 * keys, sending the activity to the background and back, and the Back-key exit dialog. Each test
 * first sets the static voiceIndex to 0, the sound-on value, so the voice-button test starts from
 * sound on. The helpers wait on the game's static music players, which may still be null early on.
 */
package cyjx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cyjx.game.door.Contracts;
import cyjx.game.door.DoDealAndUi;
import cyjx.game.tool.MusicPool;
import cyjx.game.view.Main_View;
import cyjx.game.view.TiaoZhan_View;

/** Sound, volume keys, background and back, exit and more games, driven from MainActivity. */
public class SoundTest extends GameRun {
	@Before
	public void soundOn() {
		// Index 0 is sound on: the voice test expects isMusic true with 0 and false with 1.
		Main_View.voiceIndex = 0;
	}

	/**
	 * A player still null counts as not playing, so waits can poll before the game has made it.
	 */
	private static boolean playing(MediaPlayer p) {
		return p != null && p.isPlaying();
	}

	/** Splash to the menu, the new-player pack closed and the menu music playing. */
	private void toMenuWithMusic() {
		toMainMenu();
		tap(500, 150);
		// The voice test needs this music playing so it can see it stop and start again.
		runUntil(() -> playing(MusicPool.backMusic_1), 10000, "menu music");
	}

	@Test
	public void voiceButtonTurnsSoundOffAndOn() {
		toMenuWithMusic();
		// The voice button toggles: the first press mutes and pauses the menu music, the second
		// restores both.
		tap(480, 910);
		assertFalse(DoDealAndUi.isMusic);
		assertEquals(1, Main_View.voiceIndex);
		assertFalse(MusicPool.backMusic_1.isPlaying());
		tap(480, 910);
		assertTrue(DoDealAndUi.isMusic);
		assertEquals(0, Main_View.voiceIndex);
		assertTrue(MusicPool.backMusic_1.isPlaying());
	}

	@Test
	public void volumeKeysChangeMusicStream() {
		toMainMenu();
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// A known level of 5 makes one step up read 6 and two steps down read 4, so each key moves
		// the music stream by exactly one.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void backgroundPausesTimedGameAndRestartResumesIt() {
		startPlay();
		// Pause then stop, as going to the background does, must pause the timed game and its
		// scene music; restart brings both back.
		controller.pause().stop();
		assertFalse(DoDealAndUi.isGamePlay);
		assertTrue(TiaoZhan_View.isPause);
		assertFalse(sceneMusic().isPlaying());
		controller.restart();
		assertTrue(DoDealAndUi.isGamePlay);
		assertFalse(TiaoZhan_View.isPause);
		assertTrue(sceneMusic().isPlaying());
		// With the pause menu open, coming back leaves the game paused.
		tap(474, 26);
		runUntil(() -> TiaoZhan_View.isDoPauseView, 5000, "pause menu");
		controller.stop();
		controller.restart();
		assertTrue(TiaoZhan_View.isPause);
	}

	@Test
	public void backOnMenuAsksToExitAndCancelKeepsTheGame() {
		toMainMenu();
		tap(500, 150);
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button cancels: the dialog goes, the activity keeps running and the state
		// stays on the main menu.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(3);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(Contracts.GAME_MAIN, DoDealAndUi.GAME_STATE);
		// More games: a release at the bottom left.
		tap(60, 940);
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}
}
