/*
 * Receives the UC pay SDK init result, registered by UcBasicAdapter.onInit. An error sends fail to
 * the init listener, under the same classExists and non-null checks that UcInitCallback uses. A
 * success of type 100 is only logged. For type 101, which the log calls a history order response,
 * the message is set to "00".
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

final class UcPayInitCallback
		implements SDKCallbackListener
{

	private final Context context;

	private UcBasicAdapter basicAdapter;

	UcPayInitCallback(UcBasicAdapter basicAdapter, Context context)
	{
		this.basicAdapter = basicAdapter;
		this.context = context;
	}

	public final void onErrorResponse(SDKError error) {
		if ((UcBasicAdapter.classExists((Activity)context)) && (SFInitListenerFactory.getInitListener() != null))
			SFInitListenerFactory.getInitListener().onResponse("fail", "");
		Log.e("uc", "支付初始化失败");
	}

	public final void onSuccessful(int statusCode, Response response) {
		Log.w("uc", "initsdk SDKCallbackListener,statusCode= " + statusCode + " response.getType()= " + response.getType());

		if (response.getType() == 100) {
			Log.w("uc", "支付初始化成功");

		}
		else if (response.getType() == 101) {
			response.setMessage("00");
			Log.w("uc", "历史订单响应确认");
		}
	}
}
