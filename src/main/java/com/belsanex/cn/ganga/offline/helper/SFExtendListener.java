/*
 * Callback that takes a response as a key and value string pair.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFExtendListener {
	void onResponse(String key, String value);
}
