/*
 * Lists one category's messages, with each row filled by showItem, which MessageFirstAdapter also
 * uses. A long press passes the row position to MessageSecondActivity.deleteData, so the adapter
 * must be created with that activity as its context. When type is not "systemMessage" and the
 * message has a nonzero truckSellId, a tap opens DetailCarActivity with the truck sell and base
 * ids.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.DetailCarActivity;
import com.xx.servicecar.activity.MessageSecondActivity;
import com.xx.servicecar.model.MessageBean;

import java.util.List;

/**
 * Messages of one category. A long press asks MessageSecondActivity (the context) to delete the
 * row; outside the system category a message about a truck for sale opens that truck.
 */
public class MessageAdapter extends EasyAdapter<MessageBean> {
    private Context context;
    /**
     * Null until setType is called; a null type counts as non-system in getItemView.
     */
    private String type;

    public MessageAdapter(Context context, List<MessageBean> mList) {
        super(context, mList);
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_message, parent, false);
        }
        final MessageBean bean = getList().get(position);
        showItem(convertView, bean);
        // A new listener is set on each bind so a recycled row deletes its current position, not
        // the one it was first built for.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((MessageSecondActivity) context).deleteData(position);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
        // With truckSellId 0 the row gets no click action, even outside the system category.
        if (!"systemMessage".equals(type) && bean.truckSellId != 0) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, DetailCarActivity.class)
                            .putExtra("truckSellId", bean.truckSellId).putExtra("truckBaseId", bean.truckBaseId));
                }
            });
        } else {
            // Clears a listener that a recycled row may keep from an earlier truck message.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }

    /** Fills adapter_item_message: title, content, time and the unread dot. */
    static void showItem(View view, MessageBean bean) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.content);
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.gmtCreate);
        // Here read 0 marks an unread message; MessageFirstAdapter reuses this view with a count
        // instead.
        view.findViewById(R.id.tv_unread).setVisibility(bean.read == 0 ? View.VISIBLE : View.GONE);
    }
}
