/*
 * Empty view for the logo step: it reports the animation as completed, with false, inside its
 * constructor, so the callback runs before the view is returned.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

import android.content.Context;
import android.view.View;

import com.belsanex.cn.ganga.offline.basic.SFAnimationCompleteCallback;

final class UcAnimationView extends View
{
	public UcAnimationView(Context context, SFAnimationCompleteCallback callback)
	{
		super(context);
		callback.onAnimationCompleted(false);
	}
}
