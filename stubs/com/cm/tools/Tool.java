/*
 * Stand-in for the statistics SDK, which no registry serves: it logs each report it is handed.
 */
package com.cm.tools;

import android.app.Activity;
import android.util.Log;

public class Tool {
	public static void openGame(Activity activity, String gameId, String channel) {
		Log.d("Tool", "openGame " + gameId + " " + channel);
	}

	public static void startGamePay(Activity activity, String payCode, String amount) {
		Log.d("Tool", "startGamePay " + payCode + " " + amount);
	}
}
