/*
 * Maps a gravity constant to a picker slide animation resource: only Gravity.BOTTOM yields one,
 * picking the in or out animation by the flag, and other values return -1.
 */
package com.xx.optionsview.utils;

import android.view.Gravity;

import com.xx.optionsview.R;

/**
 * 适配原生动画
 *
 */
public class PickerViewAnimateUtil {
	private static final int INVALID = -1;

	/**
	 * 获取动画资源
	 *
	 * @param gravity
	 * @param isInAnimation
	 * @return
	 */
	public static int getAnimationResource(int gravity, boolean isInAnimation) {
		switch (gravity) {
			case Gravity.BOTTOM:
				return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
			case Gravity.LEFT:
				break;
			case Gravity.TOP:
				break;
			case Gravity.RIGHT:
				break;
		}
		return INVALID;
	}
}
