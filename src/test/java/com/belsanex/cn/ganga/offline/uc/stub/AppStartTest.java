/*
 * Checks that Robolectric starts the manifest's SFOfflineApplication, that the application
 * registers itself with the UC pay SDK, and that UcConfigManager has parsed the shipped channel
 * config.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belsanex.cn.ganga.offline.helper.SFOfflineApplication;

import cn.uc.paysdk.SDKCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void theAppStartsFromTheManifestWithTheShippedConfig() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SFOfflineApplication);
		assertSame(RuntimeEnvironment.getApplication(), SDKCore.application);

		UcConfig config = UcConfigManager.getConfig();
		// All four switches ship on; the other tests turn them off one at a time.
		assertTrue(config.sdkEnabled && config.egameEnabled && config.unicomEnabled && config.cmccEnabled);
		assertEquals("Escape Game", config.appName);
		assertEquals("300001", config.appId);
		assertEquals("escapegamekey", config.appKey);
		assertEquals(3, config.payPoints.size());
		// Pay points keep file order, so index 1 is point 2. Its 150 unit price times 3 units is
		// 450, which the pay test sees as order_amount 4.5.
		UcPayPoint second = (UcPayPoint) config.payPoints.get(1);
		assertEquals(2, second.pointId);
		assertEquals(150, second.unitPrice);
		assertEquals(3, second.amount);
		assertEquals("CM002", second.cmccCode);
		assertEquals("EG002", second.egameCode);
		assertEquals("WO002", second.unicomCode);
		assertEquals("Three hints", second.productName);
	}
}
