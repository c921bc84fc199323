/*
 * Binds each wallet record to a row with its billing type name, completion time and a signed
 * amount.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.WithDrawBean;

import java.util.List;

/**
 * Wallet records: type, time and amount; balance payments (code 2) and withdrawals (code 5) are
 * shown as money going out.
 */
public class WithDrawdetailsAdapter extends EasyAdapter<WithDrawBean> {

    public WithDrawdetailsAdapter(Context context, List<WithDrawBean> mList) {
        super(context, mList);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_withdraw, parent, false);
        }
        WithDrawBean bean = getList().get(position);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(bean.billingType == null ? "" : bean.billingType.name);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.completedTime);
        // A missing billing account gives the empty code, which counts as incoming.
        String code = bean.billingAccount == null ? "" : bean.billingAccount.code;
        // Example: code 5 with amount 100 shows -100, and any code other than 2 or 5 shows +100;
        // putting the constant first in equals also copes with a null code.
        boolean out = "2".equals(code) || "5".equals(code);
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText((out ? "-" : "+") + bean.amount);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
