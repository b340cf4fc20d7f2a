package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Static helpers of the channel adapters: byte readers and writers, the channel config's place,
 * the user id, the pay report queue and whether a payment is under way.
 */
public class SFUtilsInterface {
	static final String PREFERENCES = "sf_offline";
	static final String USER_ID_KEY = "user_id";
	/** The report file in the app's private files that up() appends to. */
	public static final String REPORT_FILE = "sf_report.data";

	private static long userId;
	private static boolean paying;
	/**
	 * Records wait here until up writes them. Like userId and paying, they are guarded by the
	 * class lock.
	 */
	private static final List<byte[]> reports = new ArrayList<byte[]>();

	public static IPW iw() {
		return new IPW();
	}

	public static IPR ir(byte[] data) {
		return new IPR(data);
	}

	/** The classpath folder of the channel config. */
	public static String ba() {
		return "/sfconfig/";
	}

	/** The name stem of the channel config. */
	public static String cc() {
		return "channel";
	}

	/** The number that the channel config starts with. */
	public static int m() {
		// A config whose fourth byte differs reads as null.
		return 0x53464301;
	}

	/** The config ships plain, so the bytes come back as they are. */
	public static byte[] d(byte[] data, int key) {
		return data;
	}

	/** "{0A1B2C3D-4E5F}": the hex digit groups inside the braces, joined, as a long (0x0A1B2C3D4E5F). */
	public static long pl(String id) {
		// More than 16 hex digits in all, or any other character, throws NumberFormatException.
		return Long.parseUnsignedLong(id.replaceAll("[{}-]", ""), 16);
	}

	private static SFIAdapterFactory factory(String className) throws Exception {
		// This makes a new factory on each call. The class needs an accessible no-argument
		// constructor, and any reflection or cast failure is thrown to the caller.
		return (SFIAdapterFactory) Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/** The getType() of the adapter factory of that class name. */
	public static int gv(String className) throws Exception {
		return factory(className).getType();
	}

	/** The getId() of the adapter factory of that class name, as text. */
	public static String gc(String className) throws Exception {
		return String.valueOf(factory(className).getId());
	}

	/**
	 * Reads the user id from the app's preferences, or makes a random positive one and keeps it
	 * there.
	 */
	public static synchronized void loadUserId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		userId = preferences.getLong(USER_ID_KEY, 0);
		// 0 means nothing is stored yet, and a stored negative is replaced too. nextLong gives 1
		// to Long.MAX_VALUE - 1.
		if (userId <= 0) {
			userId = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
			// apply writes later, but userId is already set, so gi answers at once.
			preferences.edit().putLong(USER_ID_KEY, userId).apply();
		}
	}

	/** The user id that loadUserId read or made; 0 before it runs. */
	public static synchronized long gi() {
		return userId;
	}

	/** Queues the first length bytes as one report record. */
	public static synchronized void a(byte[] data, int length) {
		// The record is copied, so the caller may reuse its buffer.
		reports.add(Arrays.copyOf(data, length));
	}

	/** Appends the queued records to the report file and empties the queue. */
	public static synchronized void up(Context context) throws IOException {
		// MODE_APPEND keeps the records of earlier runs. Records sit back to back with no
		// separator.
		try (FileOutputStream out = context.openFileOutput(REPORT_FILE, Context.MODE_APPEND)) {
			for (byte[] record : reports)
				out.write(record);
		}
		// This is reached only after the stream closes without error. After an IOException the
		// queue is kept for the next up.
		reports.clear();
	}

	/** Sets whether a payment is under way and returns what it was before. */
	public static synchronized boolean sp(boolean value) {
		// Test-and-set under the class lock: of two callers racing with true, only one sees false.
		boolean was = paying;
		paying = value;
		return was;
	}
}
