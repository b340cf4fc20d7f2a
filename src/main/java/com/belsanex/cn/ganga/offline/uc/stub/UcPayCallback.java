/*
 * Forwards UC pay SDK results to UcPayAdapter.handler as messages. An error becomes what 20001
 * carrying the message text, and a successful response of type 101 becomes what 20000. Other
 * response types post nothing.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

final class UcPayCallback
		implements SDKCallbackListener
{
	public final void onErrorResponse(SDKError error)
	{
		String err = error.getMessage();
		// Gives a default text when the SDK supplies none.
		if (TextUtils.isEmpty(err)){
			err = "SDK occur error!";
		}

		Message msg = new Message();
		msg.what = 20001;
		msg.obj = err;
		UcPayAdapter.handler.sendMessage(msg);
	}

	public final void onSuccessful(int statusCode, Response response) {
		if (response.getType() == 101) {
			// Sets the response message to "00" before posting, as the pay-init callback also does
			// for type 101.
			response.setMessage("00");
			Message msg = new Message();
			msg.what = 20000;
			if (response.getData() != null) {
				msg.obj = response.getData();
			}
			msg.arg1 = response.getStatus();
			UcPayAdapter.handler.sendMessage(msg);
			Log.w("uc", "支付成功");
		}
	}
}
