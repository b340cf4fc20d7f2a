/*
 * Stand-in for the UC pay SDK, which is not served by any registry. Being a billing stand-in, it
 * answers every payment unpaid; only a test's own call to answerPaid switches it to paid.
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
	/** The application that registered the pay environment. */
	public static Application application;
	/** The intent of the last payment. */
	public static Intent payIntent;
	private static boolean paid;

	public static void registerEnvironment(Application app) {
		application = app;
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		payIntent = intent;
		if (paid)
			listener.onSuccessful(0, new Response(101, 0, intent.getStringExtra("product_name")));
		else
			listener.onErrorResponse(new SDKError("unpaid"));
	}

	/** For tests only: whether the payments that follow are answered paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}
}
