/*
 * Takes a payment's outcome; the tests see FAILED or SUCCESS passed.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onSuccess(String orderId);

	void onFailed(String orderId);

	void onCanceled(String orderId);
}
