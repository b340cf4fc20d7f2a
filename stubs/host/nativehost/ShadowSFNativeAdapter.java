/*
 * Stand-in for the game's native library, which implements SFNativeAdapter's native methods:
 * a Robolectric shadow that prints each call on one line and keeps it for a test to read.
 */
package nativehost;

import com.belsanex.cn.ganga.offline.basic.SFNativeAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(SFNativeAdapter.class)
public class ShadowSFNativeAdapter {
	/** Each call the game received, as "name(arguments)". */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	private static void receive(String call) {
		System.out.println("native " + call);
		calls.add(call);
	}

	@Implementation
	protected static void initNative() {
		receive("initNative()");
	}

	@Implementation
	protected static void onCodeCallback(int aState, String aName, String aReserve, int aCount, String aOrderInfo) {
		receive("onCodeCallback(" + aState + ", " + aName + ", " + aReserve + ", " + aCount + ", " + aOrderInfo + ")");
	}

	@Implementation
	protected static void onExtendResponse(int i, String s, String s1) {
		receive("onExtendResponse(" + i + ", " + s + ", " + s1 + ")");
	}

	@Implementation
	protected static void onCanceled(String s) {
		receive("onCanceled(" + s + ")");
	}

	@Implementation
	protected static void onFailed(String s) {
		receive("onFailed(" + s + ")");
	}

	@Implementation
	protected static void onGameExit(boolean flag) {
		receive("onGameExit(" + flag + ")");
	}

	@Implementation
	protected static void onInitResponse(String s, String s1) {
		receive("onInitResponse(" + s + ", " + s1 + ")");
	}

	@Implementation
	protected static void onSuccess(String s) {
		receive("onSuccess(" + s + ")");
	}
}
