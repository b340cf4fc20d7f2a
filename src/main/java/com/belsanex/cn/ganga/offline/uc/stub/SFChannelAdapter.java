/*
 * Factory that hands this channel's adapters to the basic layer. Each create method builds its
 * adapter on the first call and returns that same instance afterwards, ignoring the context and
 * string arguments. A Throwable during construction is printed and null is returned. getId and
 * getType identify the channel to the caller.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

public class SFChannelAdapter implements SFIAdapterFactory
{
	private UcBasicAdapter basicAdapter;
	private UcLogoAdapter logoAdapter;
	private UcPayAdapter payAdapter;

	public UcBasicAdapter createBasicAdapter(Context arg0, String arg1)
	{
		try {

			if(basicAdapter == null)
				basicAdapter = new UcBasicAdapter();

			return basicAdapter;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	public SFPayAdapter createPayAdapter(Context arg0, String arg1)
	{
		try {

			if(payAdapter == null)
				payAdapter = new UcPayAdapter();

			return payAdapter;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	public SFILogoAdapter createLogoAdapter(Context arg0, String arg1)
	{
		try {

			if(logoAdapter == null)
				logoAdapter = new UcLogoAdapter();

			return logoAdapter;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	public long getId()
	{
		// The bytes become a string in the platform default charset, and pl turns that string into
		// the id.
		byte[] id = { 123, (byte)51, (byte)67, (byte)69, (byte)67, (byte)54, (byte)65, (byte)56, (byte)69, (byte)45, (byte)51, (byte)56, (byte)51, (byte)52, (byte)51, (byte)55, (byte)68, (byte)54, (byte)125 };
		return SFUtilsInterface.pl(new String(id));
	}

	public int getType()
	{
		return 21;
	}

}
