/*
 * Stand-in for the billing SDK, which no registry serves. It always answers unpaid:
 * nothing is activated and every billing fails. Each call logs what it was handed.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface BillingCallback {
		void onBillingSuccess(String paymentCode);

		void onBillingFail(String paymentCode);

		void onUserOperCancel(String paymentCode);
	}

	public static void initializeApp(Activity activity) {
		Log.d(TAG, "initializeApp " + activity.getPackageName());
	}

	public static void exit(Context context, final GameExitCallback callback) {
		Log.d(TAG, "exit");
		new AlertDialog.Builder(context)
				.setMessage("退出游戏？")
				.setPositiveButton("确定", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
				.show();
	}

	public static void viewMoreGames(Context context) {
		Log.d(TAG, "viewMoreGames");
	}

	public static boolean getActivateFlag(String billingIndex) {
		Log.d(TAG, "getActivateFlag " + billingIndex);
		return false;
	}

	/**
	 * This stub calls onBillingFail at once and never shows a payment screen. The real SDK instead
	 * calls back according to the user's purchase.
	 */
	public static void doBilling(Context context, boolean option1, boolean option2, String billingIndex,
			BillingCallback callback) {
		Log.d(TAG, "doBilling " + billingIndex + " " + option1 + " " + option2);
		callback.onBillingFail(billingIndex);
	}
}
