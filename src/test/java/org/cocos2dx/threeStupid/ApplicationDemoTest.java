/*
 * Drives ApplicationDemo under Robolectric and asserts on recorded strings. NativeSide replaces
 * the game's native methods so that each call is added to a static list. The SDK stubs log to
 * ShadowLog, which logs() reads by tag. Each test starts from a fresh, resumed activity and an
 * empty list. Dialogs, toasts and billing results are asserted only after idle() has drained the
 * main looper. The billing tests compare the default unpaid stub with PaidBilling.
 */
package org.cocos2dx.threeStupid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ApplicationDemoTest.NativeSide.class)
public class ApplicationDemoTest {
	/** Records what reaches the game's native methods. */
	@Implements(ApplicationDemo.class)
	public static class NativeSide extends ShadowActivity {
		/**
		 * The list is static, so it outlives each activity and test. Entries keep their call
		 * order, which the equality asserts depend on.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		protected static void nativePause(int p) {
			calls.add("nativePause " + p);
		}

		@Implementation
		protected static void nativeResume(int p) {
			calls.add("nativeResume " + p);
		}

		@Implementation
		protected static void nativeExit(int p) {
			calls.add("nativeExit " + p);
		}

		@Implementation
		protected static void nativeBillingSuccess(int index, int result) {
			calls.add("nativeBillingSuccess " + index + " " + result);
		}
	}

	/** The billing SDK answering paid, for the tests alone. */
	@Implements(GameInterface.class)
	public static class PaidBilling {
		@Implementation
		protected static void doBilling(Context context, boolean option1, boolean option2, String billingIndex,
				GameInterface.BillingCallback callback) {
			// Answers success at once, with the code it was handed. getActivateFlag is not
			// replaced, so it still gives false.
			callback.onBillingSuccess(billingIndex);
		}
	}

	private ActivityController<ApplicationDemo> controller;
	private ApplicationDemo activity;

	@Before
	public void launch() {
		// Cleared first, because the static list would otherwise still hold the previous test's
		// calls.
		NativeSide.calls.clear();
		controller = Robolectric.buildActivity(ApplicationDemo.class).setup();
		activity = controller.get();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void idle() {
		// Runs the tasks queued on the main looper, so that work the calls under test have queued
		// there finishes before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchJoinsTheViewsAndStartsTheSdks() {
		assertTrue(activity.findViewById(R.id.helloworld_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		// setTextField logs the field's toString. For a View this string includes its resource id,
		// which shows the text field was joined to the GL view.
		assertTrue(logs("Cocos2dxGLSurfaceView").get(0).contains("app:id/textField"));
		assertEquals(List.of("setPackageName org.cocos2dx.threeStupid"), logs("Cocos2dxActivity"));
		assertEquals(Level.STOP, Level.state);
		assertEquals(List.of("initializeApp org.cocos2dx.threeStupid"), logs("GameInterface"));
		assertEquals(List.of("openGame 1002 130101"), logs("Tool"));
	}

	@Test
	public void pauseAndResumeReachTheNativeGame() {
		controller.pause();
		assertEquals(List.of("nativePause 1"), NativeSide.calls);
		assertEquals(Level.PAUSED, Level.state);
		assertTrue(logs("Cocos2dxGLSurfaceView").contains("onPause"));
		controller.resume();
		assertEquals(List.of("nativePause 1", "nativeResume 1"), NativeSide.calls);
		assertEquals(Level.RUNNING, Level.state);
	}

	@Test
	public void screenLockFollowsTheKeyguard() {
		ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE));
		ShadowKeyguardManager.ShadowKeyguardLock lock = Shadow.extract(activity.mKeyguardLock);
		// With restricted input mode on, unlockScreen disables the lock and lockScreen leaves it
		// disabled. Only after the mode is off does lockScreen enable it again.
		keyguard.setinRestrictedInputMode(true);
		activity.unlockScreen();
		assertFalse(lock.isEnabled());
		activity.lockScreen();
		assertFalse(lock.isEnabled());
		keyguard.setinRestrictedInputMode(false);
		activity.lockScreen();
		assertTrue(lock.isEnabled());
	}

	@Test
	public void exitDialogConfirmsOrCancels() {
		// Confirming the exit dialog must reach nativeExit with 1, and cancelling it with 0.
		ApplicationDemo.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ApplicationDemo.exitGame();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(List.of("nativeExit 1", "nativeExit 0"), NativeSide.calls);
	}

	@Test
	public void moreGamesShowsToastAndOpensTheSdkView() {
		ApplicationDemo.openMoreGame();
		idle();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertTrue(logs("GameInterface").contains("viewMoreGames"));
	}

	/**
	 * Gives the billing code for each index in turn, not in numeric order: index 1 bills 002 and
	 * index 3 bills 001.
	 */
	private static final String[] BILLING_CODES = {"000", "002", "004", "001", "003", "005", "006"};

	@Test
	public void unpaidPurchasesFailAndUnknownIndexBillsNothing() {
		// Index 7 is one past the table. The size check below shows that it bills nothing and
		// reaches no native method.
		for (int i = 0; i <= 7; i++) {
			ApplicationDemo.addAdvertisement(i);
			idle();
		}
		List<String> sdk = logs("GameInterface");
		// Entry 0 is initializeApp from launch. The activation flag is asked for only once, for
		// code 000.
		assertEquals("getActivateFlag 000", sdk.get(1));
		assertEquals(2 + BILLING_CODES.length, sdk.size());
		List<String> expected = new ArrayList<>();
		for (int i = 0; i < BILLING_CODES.length; i++) {
			assertTrue(sdk.get(2 + i).startsWith("doBilling " + BILLING_CODES[i] + " "));
			// A failed billing still reaches nativeBillingSuccess, with BILLING_FAILD as its
			// result. For example, index 3 records "nativeBillingSuccess 3" followed by that
			// value.
			expected.add("nativeBillingSuccess " + i + " " + ApplicationDemo.BILLING_FAILD);
		}
		assertEquals(expected, NativeSide.calls);
		// Failed purchases add no startGamePay report, so openGame stays the only entry.
		assertEquals(List.of("openGame 1002 130101"), logs("Tool"));
	}

	@Test
	@Config(shadows = PaidBilling.class, instrumentedPackages = "cn.cmgame.billing.api")
	public void paidPurchasesReachTheGameAndTheStatistics() {
		List<String> expected = new ArrayList<>();
		for (int i = 0; i < BILLING_CODES.length; i++) {
			ApplicationDemo.addAdvertisement(i);
			idle();
			expected.add("nativeBillingSuccess " + i + " " + ApplicationDemo.BILLING_SUCCEED);
		}
		assertEquals(expected, NativeSide.calls);
		// The statistics codes differ from the billing codes. For example, index 0 bills 000 but
		// reports 001 with amount 6, and index 6 bills 006 but reports 007 with amount 2.
		assertEquals(List.of("openGame 1002 130101", "startGamePay 001 6", "startGamePay 003 1", "startGamePay 005 1",
				"startGamePay 002 1", "startGamePay 004 1", "startGamePay 006 2", "startGamePay 007 2"), logs("Tool"));
	}
}
