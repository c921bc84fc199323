package com.xx.optionsview.listener;

/**
 * 条目选择回调函数
 *
 */
public interface OnItemSelectedListener {
    /**
     * 在条目被选择的时候回调
     *
     * @param index
     */
    void onItemSelected(int index);
}
