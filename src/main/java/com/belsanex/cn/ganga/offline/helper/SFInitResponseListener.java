/*
 * Receives the init result as a code and message string pair.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFInitResponseListener {
	void onResponse(String code, String message);
}
