/*
 * Loads the native library named megjb when the application is created.
 */
package cyjx.game.door;

import android.app.Application;

public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
