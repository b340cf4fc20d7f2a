package game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.basic.SFNativeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game's part: the app starts from the manifest, and the game calls the bridge. The
 * native stand-in prints what the game receives. Run it with `mvn -B test -Dtest=GameExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// As in the tests, the permission and a 46000 SIM select the cmcc carrier.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId("460001234567890");

		// Runnable::run delivers native callbacks on the calling thread.
		SFNativeAdapter.init_listener(activity, Runnable::run);
		SFNativeAdapter.onResume();
		System.out.println("game: pay 1");
		SFNativeAdapter.pay("1");
		// Pay results are posted to the main looper, so it runs before the next pay. A pay started
		// while one is under way would be refused.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("game: pay 2");
		SFNativeAdapter.pay("2");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("game: isPaid 2 = " + SFNativeAdapter.isPaid("2"));
		SFNativeAdapter.onExit();
		SFNativeAdapter.onDestroy();
	}
}
