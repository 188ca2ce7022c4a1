/*
 * Integer codes for the game states that DoDealAndUi stores in GAME_STATE and switches on to route
 * drawing, updates, touches and keys.
 */
package cyjx.game.door;

public class Contracts {

	public final static int GAME_INIT = 1;
	
	public final static int GAME_MAIN = 2;
	
	public final static int GAME_TEACH = 3;
	
	public final static int GAME_TIAOZHAN = 4;
	
	public final static int GAME_SHENCUN = 5;
	
	public final static int GAME_ZONJI = 6;
	
	public final static int GAME_EXIT = 7;
	
	/**
	 * Handled only by drawing and updating; touch and key routing ignore this state.
	 */
	public final static int GAME_LOAD = 8;
}
