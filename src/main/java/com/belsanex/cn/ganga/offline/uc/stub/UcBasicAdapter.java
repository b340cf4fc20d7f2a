/*
 * Lifecycle adapter that binds the game to the UC game SDK. onInit stores the context, sets the
 * static providersName from the SIM operator, registers the pay-init and init callbacks, and then
 * starts the SDK. Pause, resume and destroy are forwarded to the SDK lifecycle. onExit asks the
 * SDK to exit, with a callback that may pass into the cmcc exit flow. The pay and exit code read
 * providersName and context, so onInit must run first.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public final class UcBasicAdapter extends SFBasicAdapterBase
{
	/**
	 * Name of the class that classExists checks for; it is turned into a string on each use.
	 */
	private static final byte listenerClassName[] = { 99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 111, 102, 102, 108, 105, 110, 101, 46, 99, 104, 97, 110, 110, 101, 108, 46, 83, 70, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114, 65, 100, 97, 112, 116, 101, 114 };

	private TelephonyManager telephonyManager;
	/**
	 * Written by onInit from the SIM prefix; read by UcPayAdapter to choose the pay code and by
	 * UcExitCallback to choose the exit path.
	 */
	public static String providersName;

	public final void onDestroy(Context context) {
		super.onDestroy(context);
		UCGameSdk.defaultSdk().lifeCycle((Activity)context, ActivityLifeCycle.LIFE_ON_DESTROY);
	}

	public final void onExit(Context context, SFGameExitListener listener)
	{
		// Uses the context stored by onInit rather than the argument, so onInit must already have
		// run with an Activity.
		UCGameSdk.defaultSdk().exit((Activity)this.context, new UcExitCallback(this, listener));
	}

	public final void onInit(Context context)
	{
		super.onInit(context);
		this.context = context;
		telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		Log.w("uc", "initsdk");

		providersName = getProvidersName();
		// Both callbacks are set before init so that init results can reach them.
		UCGameSdk.defaultSdk().setCallback(1, new UcPayInitCallback(this, context));
		UCGameSdk.defaultSdk().setCallback(0, new UcInitCallback(this, context));

		try{
			// When sdkEnabled is off, init gets an empty bundle; any exception from init or from
			// reading the config is dropped.
			Bundle localBundle = new Bundle();
			if(UcConfigManager.getInstance().getConfig().sdkEnabled) {
				localBundle.putString("app_id", UcConfigManager.getInstance().getConfig().appId);
				localBundle.putString("app_key", UcConfigManager.getInstance().getConfig().appKey);
			}
			UCGameSdk.defaultSdk().init((Activity)context, localBundle);
		}catch (Exception e){
		}
	}

	public final boolean isMusicEnabled(Context context)
	{
		return true;
	}

	/**
	 * Reports whether the named class loads through the activity's class loader. The init
	 * callbacks notify the init listener only when it does.
	 */
	static boolean classExists(Activity activity) {
		try {
			Class loadedClass = activity.getClassLoader().loadClass(new String(listenerClassName));
			if (loadedClass != null)
				return true;
		}
		catch (Exception e) {
			Log.w("UC", new String(listenerClassName) + " not found");
		}
		return false;
	}

	public final void onPause(Context context)
	{
		super.onPause(context);
		UCGameSdk.defaultSdk().lifeCycle((Activity)context, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	public final void onResume(Context context)
	{
		super.onResume(context);
		UCGameSdk.defaultSdk().lifeCycle((Activity)context, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	public final void viewMoreGames(Context context)
	{
	}

	/**
	 * Maps the subscriber id's leading prefix to an operator key; for example, an id starting with
	 * 46001 gives wostore. Any other prefix keeps unknow, and a failure such as a null id also
	 * gives unknow.
	 */
	private String getProvidersName()
	{

		Log.e("uc","ProvidersName");
		String ProvidersName = "unknow";
		try{
			Log.e("uc","ProvidersName");
			String IMSI = telephonyManager.getSubscriberId();
			Log.e("uc","imsi=" + IMSI);
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
					|| IMSI.startsWith("46007")
					|| IMSI.startsWith("46020")) {
				ProvidersName = "cmcc";// 移动
			} else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
				ProvidersName = "wostore";// 联通
			} else if (IMSI.startsWith("46003") || IMSI.startsWith("46005")
					|| IMSI.startsWith("46011")) {
				ProvidersName = "egame";// 电信
			}
		}catch(Throwable e){
			ProvidersName = "unknow";
			Log.e("uc", "ProvidersName error");
		}
		return ProvidersName;
	}

	/**
	 * Set by onInit; UcExitCallback also uses it for the cmcc exit dialog.
	 */
	Context context;
}
