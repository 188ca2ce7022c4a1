package cyjx.game.data;

/**
 * The 30 levels, indexed by TiaoZhan_View.currentLevel - 1. Each level gives less time, asks for
 * more points, shows plants more often and ticks faster than the one before.
 */
public class GateData {
	/**
	 * Seconds a level gives.
	 */
	public static final int[] gateOwnTime = {
			60, 59, 58, 57, 56, 55, 54, 53, 52, 51, 50, 49, 48, 47, 46, 45, 44, 43, 42, 41,
			40, 39, 38, 37, 36, 35, 34, 33, 32, 31 };
	/**
	 * Running score that passes a level; the game's score is not reset between levels.
	 */
	public static final int[] gateGradeNode = {
			300, 660, 1080, 1560, 2100, 2700, 3360, 4080, 4860, 5700, 6600, 7560, 8580,
			9660, 10800, 12000, 13260, 14580, 15960, 17400, 18900, 20460, 22080, 23760,
			25500, 27300, 29160, 31080, 33060, 35100 };
	/**
	 * Percent chance (1..100) that a normal plant comes up on each try.
	 */
	public static final int[] NormalTuduShowChance = {
			40, 42, 44, 46, 48, 50, 52, 54, 56, 58, 60, 62, 64, 66, 68, 70, 72, 74, 76, 78,
			80, 82, 84, 86, 88, 90, 92, 94, 96, 98 };
	/**
	 * Milliseconds per NpcDealThread tick.
	 */
	public static final int[] gateSleepTime = {
			20, 20, 20, 19, 19, 19, 18, 18, 18, 17, 17, 17, 16, 16, 16, 15, 15, 15, 14, 14,
			14, 13, 13, 13, 12, 12, 12, 11, 11, 11 };
}
