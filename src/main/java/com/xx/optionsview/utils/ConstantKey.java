package com.xx.optionsview.utils;

/**
 * @desc:常量
 */
public class ConstantKey {

	/**
	 * Not final, so readers see any run-time reassignment; nothing inlines them.
	 */
	public static int chooseYesterday = 5;//昨天

	public static int chooseWeek = 3;//一周内

	public static int chooseMonth = 2;//一月内
}
