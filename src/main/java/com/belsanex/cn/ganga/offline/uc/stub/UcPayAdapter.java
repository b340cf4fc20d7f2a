/*
 * Pay adapter that starts a UC SDK payment for a configured pay point. pay finds the point by its
 * numeric id, builds an intent with the app name, order amount, product name and an
 * operator-specific pay code, and hands it to SDKCore.pay. UcPayCallback then posts the outcome to
 * the static handler. That handler's PayResultHandler calls this adapter's listener and
 * reportPayResult. The point, context and listener of the latest pay call live in fields, so one
 * payment should finish before the next starts.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.uc.paysdk.SDKCore;

import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.math.BigDecimal;
import java.util.Iterator;

public final class UcPayAdapter implements SFPayAdapter {
	private Context context;
	private UcPayPoint payPoint;
	private UcConfigManager configHolder;

	public UcPayAdapter() {
		payPoint = null;
		configHolder = null;
	}

	public final boolean isPaid(Context arg0, String arg1)
	{
		return false;
	}
	public final void pay(Context context, String chargeId, SFIPayResultListener listener)
	{
		try {
			// Cleared first so that a failed lookup cannot reuse the previous call's point.
			payPoint = null;
			payListener = listener;
			this.context = context;
			configHolder = UcConfigManager.getInstance();
			UcConfig config = UcConfigManager.getInstance().getConfig();
			// chargeId must be a decimal integer; a bad value throws into the outer catch, which
			// calls sp(false).
			int pointId = Integer.parseInt(chargeId);
			Iterator iterator = config.payPoints.iterator();
			while (iterator.hasNext()){
				UcPayPoint point = (UcPayPoint)iterator.next();
				if (point.pointId != pointId)
					continue;
				payPoint = point;
				break;
			}

			if (payPoint == null) {
				Exception localException = new Exception("DONT FIND PAY POINT");
			}

			// Replaced on every call; UcPayCallback posts to this static field, so results go to
			// the adapter of the latest pay.
			handler = new PayResultHandler(this);

			UcPayPoint ucPayPoint = payPoint;
			Intent intent = new Intent();
			intent.putExtra("app_name", UcConfigManager.getInstance().getConfig().appName);
			BigDecimal price = new BigDecimal(ucPayPoint.unitPrice);
			BigDecimal amount = new BigDecimal(ucPayPoint.amount);
			// Unit price times amount, divided by 100: for unitPrice 600 and amount 1, the order
			// amount is 6.0.
			intent.putExtra("order_amount", String.valueOf(price.multiply(amount).divide(new BigDecimal(100)).floatValue()));
			intent.putExtra("product_name", ucPayPoint.productName);

			String providersName = UcBasicAdapter.providersName;

			// On a cmcc SIM, the cmcc code is sent when cmccEnabled is on, or when it is off but
			// sdkEnabled is on.
			if (providersName.equals("cmcc")){
				if(!UcConfigManager.getInstance().getConfig().cmccEnabled){
					if(UcConfigManager.getInstance().getConfig().sdkEnabled){
						intent.putExtra("pay_code", String.valueOf(ucPayPoint.cmccCode));
						Log.w("uc", "使用移动卡可以支付");
					}
				}else{
					intent.putExtra("pay_code", String.valueOf(ucPayPoint.cmccCode));
					Log.w("uc", "使用移动卡可以支付");
				}
			}

			// providersName holds one value, so at most one pay_code is set; for unknow, none is
			// sent.
			if ((UcConfigManager.getInstance().getConfig().egameEnabled) && (providersName.equals("egame")))
			{
				intent.putExtra("pay_code", String.valueOf(ucPayPoint.egameCode));
				Log.w("uc", "电信卡可以支付");
			}

			if ((UcConfigManager.getInstance().getConfig().unicomEnabled) && (providersName.equals("wostore")))
			{
				intent.putExtra("pay_code", String.valueOf(ucPayPoint.unicomCode));
				Log.w("uc", "联通卡可以支付");
			}

			try {
				SDKCore.pay((Activity)this.context, intent, new UcPayCallback());
			}
			catch (Exception e) {
				SFUtilsInterface.sp(false);
				e.printStackTrace();
			}

		} catch (Throwable e) {
			SFUtilsInterface.sp(false);
			Log.e("uc", "error");
		}
	}
	/**
	 * Uses payPoint and context from the last pay call; any failure while building or sending the
	 * record is dropped.
	 */
	public final void reportPayResult(int resultCode, String msg){
		try {

			// Builds a binary record: a 32-bit 152, a 32-bit 0 placeholder, then ids, price,
			// result code, time and message.
			IPW ipw = SFUtilsInterface.iw();
			ipw.writeI32(152);
			ipw.writeU32(0);
			ipw.writeI64(SFUtilsInterface.gi());
			ipw.writeI32(payPoint.pointId);
			ipw.writeI32(SFUtilsInterface.gv(SFChannelAdapter.class.getName()));
			ipw.writeUTF8WithLength(SFUtilsInterface.gc(SFChannelAdapter.class.getName()), 2);
			ipw.writeI32(payPoint.unitPrice);
			ipw.writeI16(resultCode);
			ipw.writeI64(System.currentTimeMillis());
			ipw.writeUTF8WithLength(msg, 2);
			// Written after every field so the length is final; for example, a 60-byte record gets
			// the value 52.
			ipw.writeI32At(ipw.getLength() - 8, 4);
			SFUtilsInterface.a(ipw.toByteArray(), ipw.getLength());
			SFUtilsInterface.up(context);
		}
		catch (Throwable e) {
		}
	}

	public final void setPaid(Context arg0, String arg1)
	{
	}

	public final void showUI(Context arg0)
	{
	}

	public final byte[] call(Context arg0, byte[] arg1)
	{
		return null;
	}

	public final boolean recharge(Context arg0, String arg1, int arg2, String arg3, String arg4, SFIPayResultListener arg5)
	{
		return false;
	}
	/**
	 * Set by pay and read by PayResultHandler.
	 */
	SFIPayResultListener payListener;
	static Handler handler;

}
