package com.belsanex.cn.ganga.offline.uc.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

/**
 * Receives pay-SDK init results; only a failure reaches the init listener.
 */
final class UcPayInitCallback
		implements SDKCallbackListener
{

	private final Context context;

	private UcBasicAdapter basicAdapter;

	UcPayInitCallback(UcBasicAdapter paramUcBasicAdapter, Context paramContext)
	{
		basicAdapter = paramUcBasicAdapter;
		context = paramContext;
	}

	public final void onErrorResponse(SDKError arg1) {
		// "fail" is sent only when the listener class exists and a listener is registered.
		if ((UcBasicAdapter.classExists((Activity)context)) && (SFInitListenerFactory.getInitListener() != null))
			SFInitListenerFactory.getInitListener().onResponse("fail", "");
		Log.e("uc", "支付初始化失败");
	}

	public final void onSuccessful(int paramInt, Response paramResponse) {
		Log.w("uc", "initsdk SDKCallbackListener,statusCode= " + paramInt + " response.getType()= " + paramResponse.getType());

		if (paramResponse.getType() == 100) {
			Log.w("uc", "支付初始化成功");

		}
		else if (paramResponse.getType() == 101) {
			// Type 101 responses are acknowledged with message "00", as UcPayCallback does for
			// payments.
			paramResponse.setMessage("00");
			Log.w("uc", "历史订单响应确认");
		}
	}
}
