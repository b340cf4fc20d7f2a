/*
 * Application subclass that, at process start, prepares the billing pieces that the config
 * switches on, before any activity runs. It reads flags from UcConfigManager's config. The unicom
 * flag runs a reflectively loaded wrapper's onCreate. The cmcc or sdk flag registers the UC pay
 * environment, and the cmcc flag also loads a native library. Reflection failures are only printed
 * and do not stop the later steps.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Application;
import android.util.Log;

import cn.uc.paysdk.SDKCore;

import com.belsanex.cn.ganga.offline.uc.stub.UcConfigManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SFOfflineApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Without a readable config every flag counts as off, so there is nothing to prepare.
		if (UcConfigManager.getInstance().getConfig() == null)
			return;
		if (UcConfigManager.getInstance().getConfig().unicomEnabled) {
			try {
				// Looked up by name, so a missing class ends in ClassNotFoundException, which is
				// only printed.
				Class<?> clazz = Class.forName("com.unicom.shield.UnicomApplicationWrapper");
				Object o = clazz.newInstance();
				Method method = clazz.getMethod("onCreate");
				method.invoke(o);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException targetExcep) {
				System.out.println("此处接收被调用方法内部未被捕获的异常");
				// Prints the exception thrown inside the wrapper's onCreate rather than the
				// reflective wrapper around it.
				targetExcep.getTargetException().printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// One check covers both flags, so registration happens once even when both are set.
		if (UcConfigManager.getInstance().getConfig().cmccEnabled || UcConfigManager.getInstance().getConfig().sdkEnabled) {
			SDKCore.registerEnvironment(this);
			Log.e("uc", "registerEnvironment");
		}
		if (UcConfigManager.getInstance().getConfig().cmccEnabled) {
			System.loadLibrary("megjb");
			Log.e("uc", "loadLibrary");
		}
	}
}
