/*
 * Loads and caches the channel config from a bundled resource. On the first call, getConfig reads
 * the whole resource into a buffer, and parseConfig decodes it through SFUtilsInterface helpers
 * into the static config. Later calls return that cached object. If the resource is missing or the
 * data is rejected, getConfig returns null and tries again on the next call.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import com.belsanex.cn.ganga.offline.basic.IPR;
import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.io.InputStream;

public class UcConfigManager
{
	private static UcConfigManager instance;
	private static UcConfig config;

	private UcConfigManager()
	{
	}

	/**
	 * Created lazily without locking; it holds no state, since config is static.
	 */
	public static UcConfigManager getInstance()
	{
		if (instance == null)
			instance = new UcConfigManager();

		return instance;
	}

	public static UcConfig getConfig()
	{
		if (config == null)
		{
			// The resource name is SFUtilsInterface.ba() + cc() + "_uc.data". The stream is closed
			// on success and on error.
			try (InputStream stream = UcConfigManager.class.getResourceAsStream(SFUtilsInterface.ba() + SFUtilsInterface.cc() + "_uc.data"))
			{
				IPW pw = SFUtilsInterface.iw();
				byte[] buffer = new byte[4096];
				int read = 0;
				// Reads until end of stream (-1) and skips zero-length reads.
				while ((read = stream.read(buffer, 0, buffer.length)) >= 0)
					if (read > 0) {
						pw.write(buffer, 0, read);
					}

				// parseConfig assigns config before it checks the data, so a rejected parse must
				// clear it here.
				if (!parseConfig(pw.toByteArray()))
					config = null;
			}
			catch (Throwable e)
			{
			}
		}

		return config;
	}

	private static boolean parseConfig(byte[] data)
	{
		try
		{
			config = new UcConfig();

			// The raw bytes first pass through d with 7. The reader then compares a leading 32-bit
			// value with m(), and a mismatch rejects the data.
			IPR pr = SFUtilsInterface.ir(SFUtilsInterface.d(data, 7));
			if ((int) pr.readU32() == SFUtilsInterface.m())
			{
				// The reader is sequential, so the fields must be read in exactly this order;
				// adding or moving a read shifts every later field.
				config.appName = pr.readUTF8AsStringWithLength(2);

				// skip unused fields
				pr.readUTF8AsStringWithLength(2);
				pr.readUTF8AsStringWithLength(2);
				config.sdkEnabled = pr.readBoolean();
				config.egameEnabled = pr.readBoolean();
				config.unicomEnabled = pr.readBoolean();
				config.cmccEnabled = pr.readBoolean();
				config.appId = pr.readUTF8AsStringWithLength(2);
				config.appKey = pr.readUTF8AsStringWithLength(2);

				// skip unused fields
				pr.readUTF8AsStringWithLength(2);
				pr.readUTF8AsStringWithLength(2);
				pr.readUTF8AsStringWithLength(2);
				// A 16-bit count followed by that many pay point records. A buffer that ends too
				// soon throws, which rejects the whole config.
				int count = pr.readU16();
				for (int i = 0; i < count; i++) {
					UcPayPoint point = new UcPayPoint();
					point.amount = pr.readI16();
					point.pointId = pr.readU16();
					point.cmccCode = pr.readUTF8AsStringWithLength(2);
					point.egameCode = pr.readUTF8AsStringWithLength(2);
					point.unicomCode = pr.readUTF8AsStringWithLength(2);
					point.unitPrice = pr.readI32();
					point.productName = pr.readUTF8AsStringWithLength(2);
					config.payPoints.add(point);
				}
			}
			else {
				return false;
			}
		}
		catch (Throwable e) {
			return false;
		}

		return true;
	}


}
