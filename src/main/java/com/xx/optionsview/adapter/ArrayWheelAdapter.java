/*
 * Wraps a List as a WheelAdapter: count, lookup by position and indexOf go straight to the kept
 * list, so later changes to that list show through.
 */
package com.xx.optionsview.adapter;

import java.util.List;

/**
 * 列表数据的滚轮Adapter
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
