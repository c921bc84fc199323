package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.MessageBean;

import java.util.List;

/**
 * Message categories with their latest message; a dot marks an unread one (read 0).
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
        MessageAdapter.showItem(convertView, getList().get(position));
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
