package com.umeng.analytics.game;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's UMGameAgent, which cannot be had here: it sends nothing.
 */
public class UMGameAgent {
	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void pay(double money, double coin, int source) {
	}
}
