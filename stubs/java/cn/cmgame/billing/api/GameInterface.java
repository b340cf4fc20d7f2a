/*
 * Stand-in for China Mobile's billing SDK, which is not served by any registry: its exit dialog
 * answers as when the player confirms.
 */
package cn.cmgame.billing.api;

import android.content.Context;

public class GameInterface {
	/** Whether exitApp was called. */
	public static boolean exitAppCalled;

	public interface GameExitCallback {
		void onCancelExit();

		void onConfirmExit();
	}

	public static void exit(Context context, GameExitCallback callback) {
		callback.onConfirmExit();
	}

	public static void exitApp() {
		exitAppCalled = true;
	}
}
