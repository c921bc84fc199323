/*
 * Backs a BaseAdapter with a caller-owned List: subclasses build each row in getItemView, and
 * getView calls onLastItemVisible whenever the row at the last position is built. setList and
 * remove change the list under mLock and then notify the view to redraw.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a List<T>; subclasses build rows in getItemView and hear when the last row is shown.
 */
public abstract class EasyAdapter<T> extends BaseAdapter {
    /**
     * Guards swaps of mList and removals; the reads in getCount, getItem and getView do not take
     * it.
     */
    protected final Object mLock = new Object();
    private List<T> mList;
    private LayoutInflater mInflater;

    public EasyAdapter(Context context, List<T> list) {
        mInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so changes made to it outside show on the next
        // redraw.
        mList = list;
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        synchronized (mLock) {
            mList = list;
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        synchronized (mLock) {
            mList.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setList(null) shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after remove.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getItemView(position, convertView, parent);
        // Fires each time the last row is built, again on scroll-back or redraw; with 10 items,
        // building position 9 triggers it.
        if (position == getCount() - 1) {
            onLastItemVisible();
        }
        return view;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected abstract void onLastItemVisible();
}
