/*
 * Relays the cmcc billing library's exit dialog choice to the game's exit listener: cancel reports
 * false and confirm reports true. A null listener makes both a log-only call.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

final class CmccExitCallback
		implements GameInterface.GameExitCallback
{

	private final SFGameExitListener listener;

	CmccExitCallback(SFGameExitListener listener)
	{
		this.listener = listener;
	}
	public final void onCancelExit()
	{
		Log.e("uc", "cmcc onCancelExit");
		if (listener != null)
			listener.onGameExit(false);
	}

	public final void onConfirmExit() {
		Log.e("uc", "cmcc onConfirmExit");

		if (listener != null)
			listener.onGameExit(true);
	}
}
