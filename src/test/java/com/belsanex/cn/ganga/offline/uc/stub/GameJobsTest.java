/*
 * Drives the bridge SFNativeAdapter end to end under Robolectric. Each test sets the SIM's
 * subscriber id and calls init_listener or a job, then reads what native received from
 * ShadowSFNativeAdapter.calls and what the SDK classes kept in their public static fields. Work
 * posted to the main looper, such as pay results, appears only after runMainLooper. Static state
 * survives between tests, so resetStaticState clears the paid answer, the exit flag, the payment
 * busy flag and the cached config after each one.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.belsanex.cn.ganga.offline.basic.SFNativeAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFOfflineApplication;

import cn.cmgame.billing.api.GameInterface;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.paysdk.SDKCore;

import com.belsanex.android.ahelper.APaymentCodeManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativehost.ShadowSFNativeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's jobs, called through SFNativeAdapter as the game calls them, with the app started
 * from the manifest; results are read from the native stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	/**
	 * Prefix 46000 picks cmcc, as the carrier table below shows.
	 */
	private static final String CMCC_SIM = "460001234567890";

	private Activity activity;
	/**
	 * The shadow appends to this same list, so clearing it here clears the recorded calls.
	 */
	private final List<String> calls = ShadowSFNativeAdapter.calls;

	@Before
	public void startGame() {
		calls.clear();
		// setup takes the activity through create, start and resume before any job runs.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Granted so the subscriber id can be read; the carrier choice depends on it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		setSim(CMCC_SIM);
	}

	@After
	public void resetStaticState() throws Exception {
		SDKCore.answerPaid(false);
		GameInterface.exitAppCalled = false;
		SFUtilsInterface.sp(false);
		// Nulling the private cached config makes the next getConfig read the file again, so flags
		// a test edits do not leak into later tests.
		Field config = UcConfigManager.class.getDeclaredField("config");
		config.setAccessible(true);
		config.set(null, null);
	}

	private void setSim(String subscriberId) {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId(subscriberId);
	}

	private void initWithSim(String subscriberId) {
		setSim(subscriberId);
		// With Runnable::run as the action callback, each native callback runs at once on the
		// calling thread.
		SFNativeAdapter.init_listener(activity, Runnable::run);
		// Drops initNative, so a test's assertions see only the calls of the job under test.
		calls.clear();
	}

	private static void runMainLooper() {
		// Runs the tasks posted to the main thread; pay results arrive here, not when pay returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static UcConfig config() {
		return UcConfigManager.getConfig();
	}

	@Test
	public void initListenerStartsTheSdkAndReachesNative() {
		SFNativeAdapter.init_listener(activity, Runnable::run);

		// UCGameSdk keeps the last init bundle, so the app id and key taken from the config can be
		// compared.
		Bundle params = UCGameSdk.defaultSdk().initParams;
		assertEquals("300001", params.getString("app_id"));
		assertEquals("escapegamekey", params.getString("app_key"));
		assertEquals("cmcc", UcBasicAdapter.providersName);
		assertEquals(Arrays.asList("initNative()"), calls);

		// Firing the payment-code listener must reach native as onCodeCallback with the same five
		// arguments in order.
		APaymentCodeManager.listener.onCallBack(1, "name", "reserve", 2, "order");
		assertEquals("onCodeCallback(1, name, reserve, 2, order)", calls.get(1));
	}

	@Test
	public void initOnlySetsTheFieldsAndReachesNative() {
		// Cleared first, so the asserts below prove that plain init touches neither the SDK nor
		// the code listener.
		UCGameSdk.defaultSdk().initParams = null;
		APaymentCodeManager.listener = null;

		SFNativeAdapter.init(activity, Runnable::run);

		assertEquals(Arrays.asList("initNative()"), calls);
		assertNull(UCGameSdk.defaultSdk().initParams);
		assertNull(APaymentCodeManager.listener);
	}

	@Test
	public void theSimPicksTheCarrierAndTheSdkFlagTheKeys() {
		String[][] cases = { { "46000", "cmcc" }, { "46002", "cmcc" }, { "46007", "cmcc" }, { "46020", "cmcc" },
				{ "46001", "wostore" }, { "46006", "wostore" }, { "46003", "egame" }, { "46005", "egame" },
				{ "46011", "egame" }, { "46004", "unknow" }, { null, "unknow" } };
		for (String[] c : cases) {
			// The ten digits appended make a fifteen-digit subscriber id; the null case leaves the
			// SIM with none, which gives unknow.
			initWithSim(c[0] == null ? null : c[0] + "1234567890");
			// String.valueOf labels a failure with the prefix, or with null for the no-SIM case.
			assertEquals(String.valueOf(c[0]), c[1], UcBasicAdapter.providersName);
		}

		// With the SDK switched off, init still runs but is handed an empty bundle.
		config().sdkEnabled = false;
		initWithSim(CMCC_SIM);
		assertTrue(UCGameSdk.defaultSdk().initParams.isEmpty());
	}

	@Test
	public void lifecycleReachesTheSdk() {
		SFNativeAdapter.init_listener(activity, Runnable::run);

		// Each lifecycle call is passed on, and the SDK keeps only the latest event.
		SFNativeAdapter.onPause();
		assertEquals(ActivityLifeCycle.LIFE_ON_PAUSE, UCGameSdk.defaultSdk().lifeCycle);
		SFNativeAdapter.onResume();
		assertEquals(ActivityLifeCycle.LIFE_ON_RESUME, UCGameSdk.defaultSdk().lifeCycle);
		SFNativeAdapter.onDestroy();
		assertEquals(ActivityLifeCycle.LIFE_ON_DESTROY, UCGameSdk.defaultSdk().lifeCycle);
	}

	@Test
	public void exitWithACmccSimConfirmsInTheCmccDialog() {
		initWithSim(CMCC_SIM);

		// With a CMCC SIM the exit is confirmed to native once, and exitApp stays uncalled.
		SFNativeAdapter.onExit();

		assertEquals(Arrays.asList("onGameExit(true)"), calls);
		assertFalse(GameInterface.exitAppCalled);
	}

	@Test
	public void exitBranches() {
		// A Unicom SIM takes the path that confirms the exit and also calls exitApp.
		initWithSim("460011234567890");
		SFNativeAdapter.onExit();
		assertEquals(Arrays.asList("onGameExit(true)"), calls);
		assertTrue(GameInterface.exitAppCalled);

		GameInterface.exitAppCalled = false;
		// With cmccEnabled false, a CMCC SIM still confirms the exit, but exitApp stays uncalled.
		config().cmccEnabled = false;
		initWithSim(CMCC_SIM);
		SFNativeAdapter.onExit();
		assertEquals(Arrays.asList("onGameExit(true)"), calls);
		assertFalse(GameInterface.exitAppCalled);

		config().cmccEnabled = true;
		calls.clear();
		// A status other than 10, here 5, neither reaches the exit listener nor calls exitApp.
		new UcExitCallback(new UcBasicAdapter(), confirm -> calls.add("exit " + confirm)).callback(5, null);
		assertTrue(calls.isEmpty());
		assertFalse(GameInterface.exitAppCalled);
	}

	@Test
	public void payHandsTheOrderToTheSdkAndTheResultReachesNative() {
		initWithSim(CMCC_SIM);

		// Point 2 sells 3 units at 150, and 150 times 3 is 450, sent as 4.5.
		SFNativeAdapter.pay("2");
		Intent intent = SDKCore.payIntent;
		assertEquals("Escape Game", intent.getStringExtra("app_name"));
		assertEquals("4.5", intent.getStringExtra("order_amount"));
		assertEquals("Three hints", intent.getStringExtra("product_name"));
		assertEquals("CM002", intent.getStringExtra("pay_code"));
		// The SDK answers at once, yet nothing reaches native before the looper runs, so the
		// result is posted.
		assertTrue(calls.isEmpty());
		runMainLooper();
		// The default unpaid answer ends as onFailed(FAILED). It also clears the busy flag, so the
		// next pay can go through.
		assertEquals(Arrays.asList("onFailed(FAILED)"), calls);

		SDKCore.answerPaid(true);
		SFNativeAdapter.pay("2");
		runMainLooper();
		// A paid answer gives onSuccess(SUCCESS) after the earlier failure.
		assertEquals(Arrays.asList("onFailed(FAILED)", "onSuccess(SUCCESS)"), calls);
	}

	@Test
	public void payCodeFollowsTheCarrierAndItsFlag() {
		// sim, flag to turn off (or none), expected pay_code
		String[][] cases = { { "46000", null, "CM001" }, { "46000", "cmcc", "CM001" }, { "46000", "cmcc sdk", null },
				{ "46003", null, "EG001" }, { "46003", "egame", null }, { "46001", null, "WO001" },
				{ "46001", "unicom", null }, { "46004", null, null } };
		for (String[] c : cases) {
			UcConfig config = config();
			// String.valueOf turns a null flag into the text null, which names no switch, so every
			// switch stays on.
			String off = String.valueOf(c[1]);
			// contains lets the case "cmcc sdk" turn off both cmcc and the sdk.
			config.cmccEnabled = !off.contains("cmcc");
			config.sdkEnabled = !off.contains("sdk");
			config.egameEnabled = !off.equals("egame");
			config.unicomEnabled = !off.equals("unicom");
			initWithSim(c[0] + "1234567890");
			SFNativeAdapter.pay("1");
			runMainLooper();
			// A CMCC SIM keeps CM001 with only cmcc off and loses its code only when cmcc and the
			// sdk are both off. Egame and Unicom codes need their own switch, and 46004 never gets
			// a code.
			assertEquals(c[0] + " " + off, c[2], SDKCore.payIntent.getStringExtra("pay_code"));
		}
	}

	@Test
	public void aSecondPayIsRefusedAndAnUnknownIdEndsThePayment() {
		initWithSim(CMCC_SIM);

		SFNativeAdapter.pay("2");
		// The second pay fails at once because the first still holds the busy flag, so payIntent
		// keeps the first order.
		SFNativeAdapter.pay("3");
		assertEquals(Arrays.asList("onFailed(FAILED)"), calls);
		assertEquals("Three hints", SDKCore.payIntent.getStringExtra("product_name"));
		runMainLooper();
		// The first payment's own result arrives only now, making two calls.
		assertEquals(2, calls.size());

		// Unknown point 9 and the non-number x reach neither native nor the SDK. They still end
		// the payment, as the pay of 1 afterwards proves.
		for (String id : new String[] { "9", "x" }) {
			calls.clear();
			SDKCore.payIntent = null;
			SFNativeAdapter.pay(id);
			runMainLooper();
			assertTrue(calls.isEmpty());
			assertNull(SDKCore.payIntent);
		}
		SFNativeAdapter.pay("1");
		assertNotNull(SDKCore.payIntent);
	}

	@Test
	public void eachPayResultAppendsAReportRecord() throws Exception {
		initWithSim(CMCC_SIM);
		long before = System.currentTimeMillis();
		SFNativeAdapter.pay("2");
		runMainLooper();
		SDKCore.answerPaid(true);
		SFNativeAdapter.pay("1");
		runMainLooper();

		// Each pay result appended one record to the report file in the app's private files.
		ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(new File(activity.getFilesDir(), SFUtilsInterface.REPORT_FILE).toPath()));
		String channelId = String.valueOf(new SFChannelAdapter().getId());
		// Rows hold point id, price and status. The failed pay of 2 at 150 gives 0xFFFF, and the
		// paid pay of 1 at 200 gives 0.
		int[][] expected = { { 2, 150, 0xFFFF }, { 1, 200, 0 } };
		String[] messages = { "FAILED", "success" };
		for (int i = 0; i < 2; i++) {
			int start = file.position();
			// Each record opens with 152, then a length counting every byte after those first
			// eight.
			assertEquals(152, file.getInt());
			int lengthLess8 = file.getInt();
			// The fields follow in fixed order: user id, point id, 21, channel id, price, status,
			// time and message.
			assertEquals(SFNativeAdapter.getUserId(), file.getLong());
			assertEquals(expected[i][0], file.getInt());
			assertEquals(21, file.getInt());
			// Text fields carry a two-byte length, which text() reads.
			assertEquals(channelId, text(file));
			assertEquals(expected[i][1], file.getInt());
			assertEquals(expected[i][2], file.getShort() & 0xFFFF);
			long time = file.getLong();
			// The time is the wall clock when the result came, so it falls between the test's
			// start and now.
			assertTrue(time >= before && time <= System.currentTimeMillis());
			assertEquals(messages[i], text(file));
			// The length field equals the record's size minus its two leading ints.
			assertEquals(file.position() - start - 8, lengthLess8);
		}
		// Exactly two records, with nothing left after them.
		assertFalse(file.hasRemaining());
	}

	private static String text(ByteBuffer buffer) {
		// Reads a two-byte big-endian length, then that many UTF-8 bytes.
		byte[] bytes = new byte[buffer.getShort()];
		buffer.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	@Test
	public void paidStateRechargeMusicAndMoreGames() {
		initWithSim(CMCC_SIM);

		SFNativeAdapter.setPaid("1");
		// For the UC channel setPaid leaves isPaid false, so paid state is not kept.
		assertFalse(SFNativeAdapter.isPaid("1"));
		// The UC pay adapter has no recharge, so the facade answers onFailed(FAILED).
		SFNativeAdapter.recharge(100, "gold", "info");
		assertEquals(Arrays.asList("onFailed(FAILED)"), calls);
		assertTrue(SFNativeAdapter.isMusicEnabled());
		SFNativeAdapter.viewMoreGames();
		runMainLooper();
		// viewMoreGames adds nothing, so the one call is the recharge failure.
		assertEquals(1, calls.size());
	}

	@Test
	public void theUserIdIsMadeOnceAndKept() {
		initWithSim(CMCC_SIM);

		long userId = SFNativeAdapter.getUserId();
		assertTrue(userId > 0);
		// A second read returns the same id without making a new one.
		assertEquals(userId, SFNativeAdapter.getUserId());
		assertEquals(userId, activity.getSharedPreferences("sf_offline", Context.MODE_PRIVATE).getLong("user_id", 0));

		// commit writes at once, so the next init reads 42 instead of the id made above.
		activity.getSharedPreferences("sf_offline", Context.MODE_PRIVATE).edit().putLong("user_id", 42).commit();
		initWithSim(CMCC_SIM);
		assertEquals(42, SFNativeAdapter.getUserId());
	}

	@Test
	public void extendGivesNullForTheUcChannel() {
		initWithSim(CMCC_SIM);

		// extend returns null, and even after the looper runs nothing reaches native.
		assertNull(SFNativeAdapter.extend("anything", 2));
		runMainLooper();
		assertTrue(calls.isEmpty());
	}

	@Test
	public void theLogoViewReportsAtOnce() {
		List<Boolean> completed = new ArrayList<Boolean>();

		// completed::add serves as the SFAnimationCompleteCallback.
		View view = new SFChannelAdapter().createLogoAdapter(activity, null).getAnimationView(activity, true, completed::add);

		assertNotNull(view);
		// The callback fires once, during getAnimationView, with false.
		assertEquals(Arrays.asList(false), completed);
	}

	@Test
	public void aWrongOrShortConfigGivesNullTheStartAndExitGoOnAndItIsReadAgain() throws Exception {
		// Resolves /sfconfig/channel_uc.data on the test classpath as a file, so it can be
		// rewritten.
		File file = new File(UcConfigManager.class.getResource(SFUtilsInterface.ba() + SFUtilsInterface.cc() + "_uc.data").toURI());
		byte[] shipped = Files.readAllBytes(file.toPath());
		try {
			byte[] wrongNumber = shipped.clone();
			// Changing byte 3 spoils the four-byte start number that m() gives; the second case
			// drops the last byte.
			wrongNumber[3]++;
			for (byte[] data : new byte[][] { wrongNumber, Arrays.copyOf(shipped, shipped.length - 1) }) {
				Files.write(file.toPath(), data);
				// Clears the cached config, so getConfig parses the damaged file.
				resetStaticState();
				assertNull(UcConfigManager.getConfig());
			}

			// With no config, the app still starts, and a status-10 exit still reaches the
			// listener as true.
			new SFOfflineApplication().onCreate();
			new UcExitCallback(new UcBasicAdapter(), confirm -> calls.add("exit " + confirm)).callback(10, null);
			assertEquals(Arrays.asList("exit true"), calls);
		} finally {
			// Restoring in finally keeps later tests on the shipped file even if an assert fails.
			Files.write(file.toPath(), shipped);
		}
		// Once the file is restored, getConfig parses it again rather than keeping null.
		assertEquals(3, UcConfigManager.getConfig().payPoints.size());
	}
}
