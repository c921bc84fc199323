package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * Drawer list of regions or of car series and models. In car mode the series rows (brand level)
 * show an arrow, since a model list follows them.
 */
public class CommentAdapter extends EasyAdapter<CommentBean> {
    private boolean isCar;
    private boolean isBrand;

    public CommentAdapter(Context context, List<CommentBean> mList) {
        super(context, mList);
    }

    public void setCar(boolean isCar) {
        this.isCar = isCar;
    }

    public void setBrand(boolean isBrand) {
        this.isBrand = isBrand;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_comment, parent, false);
        }
        CommentBean bean = getList().get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.name);
        // id 0 is the "不限" entry, which ends the choice at this level.
        convertView.findViewById(R.id.tv_arrow).setVisibility(isCar && isBrand && bean.id != 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
