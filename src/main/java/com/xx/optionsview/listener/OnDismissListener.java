package com.xx.optionsview.listener;

/**
 * @desc: 选择框Dismiss监听接口
 */
public interface OnDismissListener {
	/**
	 * 在选择框被Dismiss的时候回调
	 *
	 * @param o
	 */
	void onDismiss(Object o);
}
