/*
 * Acts as a static bridge between native game code and the SFCommonSDKInterface SDK facade.
 * Java-side calls are forwarded to the SDK together with the stored Activity, and SDK callbacks
 * are routed back into the native methods declared at the bottom. An init method must run first,
 * because it stores the Activity and the SFActionCallback that later calls and callbacks rely on.
 * Init-native, payment-code and extend callbacks are wrapped in Runnables and handed to
 * SFActionCallback.callback. Exit, init-response and pay results call their native methods
 * directly from the listener.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;
import android.util.Log;

import com.belsanex.android.ahelper.APaymentCodeListener;
import com.belsanex.android.ahelper.APaymentCodeManager;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFExtendListener;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.helper.SFInitResponseListener;

import java.util.HashMap;
import java.util.Map;

public class SFNativeAdapter {
	/**
	 * Holds null until init or init_listener stores the Activity; every SDK forwarding method
	 * below passes this value.
	 */
	private static Activity mActivity = null;
	private static SFGameExitListener sfGameExitListener = new SFGameExitListener() {
		@Override
		public void onGameExit(boolean confirmExit) {
			SFNativeAdapter.onGameExit(confirmExit);
		}
	};
	/**
	 * Shared by pay and recharge, so a result from either reaches native code only as an order id,
	 * with nothing marking which call produced it.
	 */
	private static SFIPayResultListener mSFIPayResultListener = new SFIPayResultListener() {
		@Override
		public void onSuccess(String orderId) {
			SFNativeAdapter.onSuccess(orderId);
		}

		@Override
		public void onFailed(String orderId) {
			SFNativeAdapter.onFailed(orderId);
		}

		@Override
		public void onCanceled(String orderId) {
			SFNativeAdapter.onCanceled(orderId);
		}
	};
	/**
	 * Receives each Runnable that delivers a callback to native code.
	 */
	static SFActionCallback mSFActionCallback = null;

	public static void onInit_listener(Activity activity) {
		// 通用SDK的初始化,需要在游戏的入口Activity的onCreate()中调用
		SFCommonSDKInterface.onInit(activity, new SFInitResponseListener() {

			public void onResponse(String code, String message) {
				onInitResponse(code, message);
			}
		});
	}

	/**
	 * Unlike init, this also initializes the SDK with a response listener and registers a
	 * payment-code listener. The fields are stored first because onInit_listener reads mActivity
	 * and the Runnables use mSFActionCallback.
	 */
	public static void init_listener(Activity activity,
			SFActionCallback sfaActionCallback) {
		mActivity = activity;
		mSFActionCallback = sfaActionCallback;
		onInit_listener(mActivity);

		mSFActionCallback.callback(new Runnable() {
			public void run() {
				initNative();
			}
		});
		APaymentCodeManager.setCodeListener(activity, new APaymentCodeListener() {

			// The parameters are final so the Runnable can carry them to onCodeCallback after this
			// method returns.
			public void onCallBack(final int aState, final String aName,
					final String aReserve, final int aCount,
					final String aOrderInfo) {
				mSFActionCallback.callback(new Runnable() {
					public void run() {
						onCodeCallback(aState, aName, aReserve, aCount,
								aOrderInfo);
					}
				});

			}

		});

	}

	/**
	 * Stores the Activity and callback and queues initNative, but neither initializes the SDK nor
	 * registers a payment-code listener.
	 */
	public static void init(Activity activity, SFActionCallback sfaActionCallback) {
		mActivity = activity;
		mSFActionCallback = sfaActionCallback;
		sfaActionCallback.callback(new Runnable() {
			public void run() {
				initNative();
			}
		});
		Log.e("basic", "APaymentCodeManager.setCodeListener");
		Log.e("basic", "APaymentCodeManager.setCodeListener finish");
	}

	public static void onDestroy() {

		// 通用SDK的销毁,需要在游戏的入口Activity的销毁相关方法中调用该方法
		SFCommonSDKInterface.onDestroy(mActivity);
	}

	public static void onExit() {
		// 通用SDK的退出
		SFCommonSDKInterface.onExit(mActivity, sfGameExitListener);
	}

	/**
	 * Uses the overload without a listener, so this path never sends onInitResponse to native
	 * code.
	 */
	public static void onInit() {
		// 通用SDK的初始化,需要在游戏的入口Activity的onCreate()中调用
		SFCommonSDKInterface.onInit(mActivity);
	}

	public static void onPause() {
		// 通用SDK的onPause,需要在游戏的入口Activity的相关方法中调用该方法
		SFCommonSDKInterface.onPause(mActivity);
	}

	public static void onResume() {
		// 通用SDK的onResume,需要在游戏的入口Activity的相关方法中调用该方法
		SFCommonSDKInterface.onResume(mActivity);
	}

	public static boolean isPaid(String s) {
		return SFCommonSDKInterface.isPaid(mActivity, s);
	}

	public static void pay(String chargeId) {
		SFCommonSDKInterface.pay(mActivity, chargeId, mSFIPayResultListener);
	}

	public static void recharge(int i, String s, String s1) {
		SFCommonSDKInterface.recharge(mActivity, i, s, s1, mSFIPayResultListener);
	}

	public static void setPaid(String s) {
		SFCommonSDKInterface.setPaid(mActivity, s);
	}

	public static long getUserId() {
		return SFCommonSDKInterface.getUserId();
	}

	public static boolean isMusicEnabled() {
		return SFCommonSDKInterface.isMusicEnabled(mActivity);
	}

	public static void viewMoreGames() {
		SFCommonSDKInterface.viewMoreGames(mActivity);
	}

	/**
	 * Builds i listeners keyed callback1 to callbackI and returns the SDK's string result. For
	 * example, i = 2 gives callback1 and callback2, and a response on callback2 reaches
	 * onExtendResponse with index 2. If i is zero or negative, the map is empty.
	 */
	public static String extend(String s, int i) {
		Map listeners = new HashMap();
		for (int j = 0; j < i; ++j) {
			// This is a per-iteration final copy, so each listener reports its own 1-based number
			// instead of the loop variable.
			final int index = j + 1;
			listeners.put("callback" + index,
					new SFExtendListener() {

						@Override
						public void onResponse(String key, String value) {
							SFNativeAdapter.mSFActionCallback.callback(new Runnable() {
								
								@Override
								public void run() {
									SFNativeAdapter.onExtendResponse(index, key, value);
								}
							});
						}
					});
		}
		return SFCommonSDKInterface.extend(mActivity, s, listeners);
	}

	public static native void initNative();

	public static native void onCodeCallback(int aState, String aName,
			String aReserve, int aCount, String aOrderInfo);

	public static native void onExtendResponse(int index, String key, String value);

	public static native void onCanceled(String orderId);

	public static native void onFailed(String orderId);

	public static native void onGameExit(boolean confirmExit);

	public static native void onInitResponse(String code, String message);

	public static native void onSuccess(String orderId);
}
