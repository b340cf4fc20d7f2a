package com.belsanex.cn.ganga.offline.uc.stub;

import com.belsanex.cn.ganga.offline.helper.SFInitResponseListener;

/**
 * Keeps the init listener that the common SDK's onInit hands in.
 */
public class SFInitListenerFactory {
	/**
	 * One listener per process, null until set. A later onInit with a listener replaces it.
	 */
	private static SFInitResponseListener initListener;

	public static void setInitListener(SFInitResponseListener listener) {
		initListener = listener;
	}

	public static SFInitResponseListener getInitListener() {
		return initListener;
	}
}
