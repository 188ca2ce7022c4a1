/*
 * Reads and writes single int, string and boolean values by key in one private preferences file,
 * opened afresh from the given activity on each call. Each save uses commit, which writes before
 * returning, so a get straight after a save sees the new value.
 */
package cyjx.game.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's saved state, kept in the activity's SharedPreferences. A key never saved reads 0,
 * null or false.
 */
public class DataBase {
	/**
	 * Name of the preferences file; changing it would leave earlier saved values unread.
	 */
	static final String NAME = "NvWuGarden";

	static SharedPreferences prefs(Activity act) {
		return act.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int getInt(Activity act, String key) {
		return prefs(act).getInt(key, 0);
	}

	public static void saveInt(Activity act, String key, int value) {
		prefs(act).edit().putInt(key, value).commit();
	}

	public static String getString(Activity act, String key) {
		return prefs(act).getString(key, null);
	}

	public static void saveString(Activity act, String key, String value) {
		prefs(act).edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Activity act, String key) {
		return prefs(act).getBoolean(key, false);
	}

	public static void saveBoolean(Activity act, String key, boolean value) {
		prefs(act).edit().putBoolean(key, value).commit();
	}
}
