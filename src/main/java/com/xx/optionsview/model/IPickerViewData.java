package com.xx.optionsview.model;

/**
 * @desc:条目标签回调，用于在条目中回显相关的标签
 */
public interface IPickerViewData {
	/**
	 * 获取条目的汉字
	 *
	 * @return
	 */
	String getPickerViewText();
}
