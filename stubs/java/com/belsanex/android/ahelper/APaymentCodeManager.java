/*
 * Stand-in for the maker's helper library, which is not part of this project: it keeps the
 * payment-code listener.
 */
package com.belsanex.android.ahelper;

import android.content.Context;

public class APaymentCodeManager {
	/** The listener that was set last. */
	public static APaymentCodeListener listener;

	public static void setCodeListener(Context context, APaymentCodeListener codeListener) {
		listener = codeListener;
	}
}
