/*
 * Handles the UC SDK exit callback, where only status 10 does anything. With cmcc enabled and a
 * cmcc SIM, it opens the cmcc exit dialog through CmccExitCallback. With cmcc enabled on another
 * SIM, it calls exitApp and reports true. Otherwise it reports true straight to the listener.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

final class UcExitCallback
		implements UCCallbackListener
{

	private final SFGameExitListener listener;
	private UcBasicAdapter basicAdapter;

	UcExitCallback(UcBasicAdapter basicAdapter, SFGameExitListener listener)
	{
		this.basicAdapter = basicAdapter;
		this.listener = listener;
	}
	public void callback(int statusCode, Object data)
	{
		if (10 == statusCode)
		{
			// Without a readable config, cmcc counts as off and the exit goes straight to the listener.
			UcConfig config = UcConfigManager.getInstance().getConfig();
			boolean cmccEnabled = config != null && config.cmccEnabled;
			Log.e("uc", "cmcc iscmcc= " + cmccEnabled);
			Log.e("uc", "cmcc providersname= " + UcBasicAdapter.providersName);
			if (cmccEnabled)
			{
				// providersName comes from UcBasicAdapter.onInit, and the dialog uses the context
				// that adapter stored.
				if (UcBasicAdapter.providersName.equalsIgnoreCase("cmcc"))
					GameInterface.exit(basicAdapter.context, new CmccExitCallback(listener));
				else
				{
					GameInterface.exitApp();
					Log.e("uc", "cmcc nouiexit");
					if (listener != null)
						listener.onGameExit(true);
				}
			}
			else if (listener != null)
			{
				listener.onGameExit(true);
				Log.e("uc", "exit");
			}
			return;
		}
	}
}
