/*
 * A channel's payment operations: paid-state lookup and marking, paying a charge id, and recharge,
 * each result going to an SFIPayResultListener.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFPayAdapter {
	boolean isPaid(Context context, String s);

	void pay(Context context, String chargeId, SFIPayResultListener listener);

	void setPaid(Context context, String s);

	/**
	 * Returns false when the channel has no recharge.
	 */
	boolean recharge(Context context, String s, int i, String s1, String s2, SFIPayResultListener listener);
}
