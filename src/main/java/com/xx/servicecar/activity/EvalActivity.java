/*
 * Lets the user rate one order. The whole-star score, trimmed comment and anonymous flag go to
 * OrderOrderEvalPresenterImp, which answers through getOrderEvalSuccess or getOrderEvalFailed. A
 * loading dialog covers the request and is dismissed in both callbacks, and only success closes
 * the screen.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.presenter.OrderOrderEvalPresenterImp;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.OrderEval;
import com.xx.servicecar.widget.LoadDialog;

/**
 * 评价订单
 */
public class EvalActivity extends BaseActivity implements OrderEval {
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    private long orderId;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_eval);
        ButterKnife.bind(this);
        setTitle(R.string.eval_title);
        // 0 when the caller passes no orderId.
        orderId = getIntent().getLongExtra("orderId", 0);
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        // The cast drops any fraction, so 3.5 stars sends 3, and 0.5 becomes 0, which is rejected
        // below.
        int score = (int) rbScore.getRating();
        if (score == 0) {
            ToastUtils.showToast(this, "请选择评分");
            return;
        }
        LoadDialog.show(this, "提交中...");
        new OrderOrderEvalPresenterImp(this).evalOrder(this, orderId, score,
                etComment.getText().toString().trim(), cbAnonymous.isChecked());
    }

    @Override
    public void getOrderEvalSuccess(Void v) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, "评价成功");
        finish();
    }

    @Override
    public void getOrderEvalFailed(String error) {
        // On failure the screen stays open with the input kept, so the user can submit again.
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, error);
    }
}
