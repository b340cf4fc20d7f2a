package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

/**
 * A channel's adapters, with the channel's id and type.
 */
public interface SFIAdapterFactory {
	SFBasicAdapterBase createBasicAdapter(Context context, String s);

	SFPayAdapter createPayAdapter(Context context, String s);

	SFILogoAdapter createLogoAdapter(Context context, String s);

	/**
	 * Pay report records carry this id as decimal text.
	 */
	long getId();

	int getType();
}
