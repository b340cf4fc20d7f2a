/*
 * Stand-in for the maker's helper library, which is not part of this project.
 */
package com.belsanex.android.ahelper;

public interface APaymentCodeListener {
	void onCallBack(int aState, String aName, String aReserve, int aCount, String aOrderInfo);
}
