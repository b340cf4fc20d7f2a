package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

import java.util.Map;

/**
 * A channel's basic adapter. The lifecycle methods do nothing here, and a channel with no
 * extensions answers extend with null.
 */
public abstract class SFBasicAdapterBase {
	public void onInit(Context context) {
	}

	public void onPause(Context context) {
	}

	public void onResume(Context context) {
	}

	public void onDestroy(Context context) {
	}

	/**
	 * Each channel must implement exit, music and more games itself.
	 */
	public abstract void onExit(Context context, SFGameExitListener listener);

	public abstract boolean isMusicEnabled(Context context);

	public abstract void viewMoreGames(Context context);

	/**
	 * The UC channel answers null here and sends the game nothing.
	 */
	public String extend(Context context, String s, Map listeners) {
		return null;
	}
}
