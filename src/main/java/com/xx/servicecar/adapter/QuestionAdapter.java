/*
 * Binds each question bean to a two-line row: the question prefixed with Q and the answer prefixed
 * with A.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.QuestionBean;

import java.util.List;

/**
 * Sell-car questions, each with its answer below.
 */
public class QuestionAdapter extends EasyAdapter<QuestionBean> {

    public QuestionAdapter(Context context, List<QuestionBean> mList) {
        super(context, mList);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_question, parent, false);
        }
        // Both text views are overwritten on every bind, so a recycled row never keeps text from
        // the question it showed before.
        QuestionBean bean = getList().get(position);
        ((TextView) convertView.findViewById(R.id.tv_problem)).setText("Q：" + bean.problem);
        ((TextView) convertView.findViewById(R.id.tv_answer)).setText("A：" + bean.answer);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
