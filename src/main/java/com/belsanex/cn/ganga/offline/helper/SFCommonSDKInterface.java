/*
 * Static entry points that pass each game call to an adapter asked of one shared SFChannelAdapter
 * factory on every call. Lifecycle, exit, music, more games and extend go to the basic adapter;
 * paid state, pay and recharge go to the pay adapter. onInit has to come first, because it loads
 * or makes the user id that getUserId returns. pay uses a process-wide busy flag in
 * SFUtilsInterface so that only one payment runs at a time.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.uc.stub.SFChannelAdapter;
import com.belsanex.cn.ganga.offline.uc.stub.SFInitListenerFactory;

import java.util.Map;

/**
 * Static facade that the game's bridge calls; it hands each call to the channel's basic or pay
 * adapter.
 */
public class SFCommonSDKInterface {
	private static final SFIAdapterFactory factory = new SFChannelAdapter();

	private static SFBasicAdapterBase basic(Activity activity) {
		return factory.createBasicAdapter(activity, null);
	}

	private static SFPayAdapter payAdapter(Activity activity) {
		return factory.createPayAdapter(activity, null);
	}

	/**
	 * The listener is stored first, so it is already set when the adapter's onInit runs.
	 */
	public static void onInit(Activity activity, SFInitResponseListener listener) {
		SFInitListenerFactory.setInitListener(listener);
		onInit(activity);
	}

	public static void onInit(Activity activity) {
		// loadUserId replaces any id of 0 or less, so getUserId returns a positive id from here
		// on.
		SFUtilsInterface.loadUserId(activity);
		basic(activity).onInit(activity);
	}

	public static void onPause(Activity activity) {
		basic(activity).onPause(activity);
	}

	public static void onResume(Activity activity) {
		basic(activity).onResume(activity);
	}

	public static void onDestroy(Activity activity) {
		basic(activity).onDestroy(activity);
	}

	public static void onExit(Activity activity, SFGameExitListener listener) {
		basic(activity).onExit(activity, listener);
	}

	public static boolean isMusicEnabled(Activity activity) {
		return basic(activity).isMusicEnabled(activity);
	}

	public static void viewMoreGames(Activity activity) {
		basic(activity).viewMoreGames(activity);
	}

	public static String extend(Activity activity, String s, Map listeners) {
		return basic(activity).extend(activity, s, listeners);
	}

	public static boolean isPaid(Activity activity, String s) {
		return payAdapter(activity).isPaid(activity, s);
	}

	public static void setPaid(Activity activity, String s) {
		payAdapter(activity).setPaid(activity, s);
	}

	/**
	 * Marks a payment under way; each end of a payment clears the mark. While one is under way, a
	 * new pay is refused at once.
	 */
	public static void pay(Activity activity, String chargeId, SFIPayResultListener listener) {
		// sp(true) sets the flag and returns its old value. True means another payment is still
		// under way, so this one fails without reaching the adapter, and the flag stays set.
		if (SFUtilsInterface.sp(true)) {
			listener.onFailed("FAILED");
			return;
		}
		payAdapter(activity).pay(activity, chargeId, listener);
	}

	public static void recharge(Activity activity, int i, String s, String s1, SFIPayResultListener listener) {
		// The adapter's string argument is null here, and recharge never touches the busy flag. A
		// false answer, meaning no recharge, becomes onFailed.
		if (!payAdapter(activity).recharge(activity, null, i, s, s1, listener))
			listener.onFailed("FAILED");
	}

	public static long getUserId() {
		return SFUtilsInterface.gi();
	}
}
