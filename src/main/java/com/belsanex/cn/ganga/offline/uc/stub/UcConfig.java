/*
 * Channel settings filled in by UcConfigManager.parseConfig; payPoints holds UcPayPoint entries in
 * the order they are read.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import java.util.ArrayList;
import java.util.List;

public final class UcConfig
{
	public String appId;
	public String appKey;
	public String appName;
	public boolean egameEnabled = true;
	public boolean cmccEnabled = true;
	public boolean unicomEnabled = true;
	public boolean sdkEnabled = false;
	public List payPoints = new ArrayList();

}
