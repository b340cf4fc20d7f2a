/*
 * Logo adapter whose animation view completes at once, because UcAnimationView reports completion
 * in its constructor.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.content.Context;
import android.view.View;

import com.belsanex.cn.ganga.offline.basic.SFAnimationCompleteCallback;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;

public final class UcLogoAdapter
		implements SFILogoAdapter
{
	public final View getAnimationView(Context context, boolean arg1, SFAnimationCompleteCallback callBack)
	{
		return new UcAnimationView(context, callBack);
	}
}
