/*
 * Handler that turns UC pay callback messages into results for the pay adapter. A what of 20000 is
 * success: the listener gets onSuccess, the result is reported with code 0, and sp(false) is
 * called. 20001 and every other value take the failure path and are reported with 65535.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

final class PayResultHandler extends Handler
{

	/**
	 * Supplies the listener and the pay point that reportPayResult writes, so pay must have set
	 * both before a message arrives.
	 */
	private UcPayAdapter payAdapter;

	PayResultHandler(UcPayAdapter payAdapter)
	{
		this.payAdapter = payAdapter;
	}
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 20000:
				payAdapter.payListener.onSuccess("SUCCESS");
				payAdapter.reportPayResult(0, "success");
				SFUtilsInterface.sp(false);
				Log.e("uc", "pay success");
				break;
			case 20001:
				payAdapter.payListener.onFailed("FAILED");
				payAdapter.reportPayResult(65535, "FAILED");
				SFUtilsInterface.sp(false);
				Log.e("uc", "pay fail");
				break;
			default:
				payAdapter.payListener.onFailed("FAILED");
				payAdapter.reportPayResult(65535, "FAILED");
				SFUtilsInterface.sp(false);
				Log.e("uc", "pay default fail");
		}
	}
}
