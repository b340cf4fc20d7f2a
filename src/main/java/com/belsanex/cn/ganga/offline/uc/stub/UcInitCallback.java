/*
 * Receives the UC game SDK init result. Status 0 is success and sends success to the init
 * listener, but only when classExists finds its class and a listener is registered. Any other
 * status is only logged.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

final class UcInitCallback
		implements UCCallbackListener
{
	private final Context context;
	private UcBasicAdapter basicAdapter;

	UcInitCallback(UcBasicAdapter basicAdapter, Context context)
	{
		this.basicAdapter = basicAdapter;
		this.context = context;
	}
	public final void callback(int statuscode, Object msg)
	{
		// Expects msg to be a String or null, because of the cast.
		Log.w("uc", "initsdk UCCallbackListener,statuscode= " + statuscode + " msg= " + (String) msg);

		switch (statuscode)
		{
			case 0:
				if ((UcBasicAdapter.classExists((Activity)context)) && (SFInitListenerFactory.getInitListener() != null))
					SFInitListenerFactory.getInitListener().onResponse("success", "");
				Log.w("uc", "sdk 初始化成功");
				break;
			default:
				Log.e("uc", "sdk 初始化失败");
		}
	}
}
