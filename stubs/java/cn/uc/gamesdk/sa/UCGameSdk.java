/*
 * Stand-in for the UC game SDK, which is not served by any registry: it keeps what it is handed
 * and answers as the SDK does when init succeeds and the player confirms the exit.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();

	private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();
	/** The bundle of the last init. */
	public Bundle initParams;
	/** The last lifecycle event. */
	public ActivityLifeCycle lifeCycle;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	/** Keeps the listener under its number: 0 the init listener, 1 the pay SDK's listener. */
	public void setCallback(int type, Object listener) {
		callbacks.put(type, listener);
	}

	public void init(Activity activity, Bundle params) {
		initParams = params;
		UCCallbackListener initListener = (UCCallbackListener) callbacks.get(0);
		if (initListener != null)
			initListener.callback(0, "init success");
		SDKCallbackListener payListener = (SDKCallbackListener) callbacks.get(1);
		if (payListener != null)
			payListener.onSuccessful(0, new Response(100, 0, null));
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle event) {
		lifeCycle = event;
	}

	/** Answers 10, as when the player confirms the exit. */
	public void exit(Activity activity, UCCallbackListener listener) {
		listener.callback(10, "exit");
	}
}
