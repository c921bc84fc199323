package com.xx.optionsview.adapter;

/**
 * 滚轮相关的Adape接口定义，用于为选择条目提供数据
 * 
 */
public interface WheelAdapter<T> {
	/**
	 * 获取条目的数量
	 *
	 * @return
	 */
	int getItemsCount();

	/**
	 * 获取指定位置的条目
	 *
	 * @param index
	 * @return
	 */
	T getItem(int index);

	/**
	 * 获取指定条目的索引
	 *
	 * @param o
	 * @return
	 */
	int indexOf(T o);
}
