/*
 * Lists message categories in MessageAdapter's row layout, reusing its showItem for title, content
 * and time, then turning the unread dot into a count badge.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.MessageBean;

import java.util.List;

/**
 * Message categories with their latest message; read holds the category's unread count, shown
 * when there are any.
 */
public class MessageFirstAdapter extends EasyAdapter<MessageBean> {

    public MessageFirstAdapter(Context context, List<MessageBean> mList) {
        super(context, mList);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_message, parent, false);
        }
        MessageBean bean = getList().get(position);
        MessageAdapter.showItem(convertView, bean);
        TextView unread = (TextView) convertView.findViewById(R.id.tv_unread);
        // Runs after showItem, whose read == 0 rule it overrides; here read is a count, so read 3
        // shows "3" and read 0 hides the badge.
        unread.setText(String.valueOf(bean.read));
        unread.setVisibility(bean.read > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
