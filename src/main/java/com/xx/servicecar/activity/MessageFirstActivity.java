/*
 * Shows the top-level message categories in a list and lets the user open or delete one. Tapping a
 * row opens MessageSecondActivity with that row's messageBigType and title. Long-pressing a row
 * asks for confirmation, then deletes the whole category. Each request goes through a fresh
 * MessageFirstPresenter, which answers through getMessageSuccess, deleteMessageSuccess or Failur.
 * A successful delete reloads the list, and so does a child screen that returns RESULT_OK. That
 * child result is also passed up to this screen's caller.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.MessageFirstAdapter;
import com.xx.servicecar.model.MessageBean;
import com.xx.servicecar.presenter.MessageFirstPresenter;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MessageFirstView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.NormalPopupwindow;

import java.util.List;

public class MessageFirstActivity extends BaseActivity implements MessageFirstView {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    /**
     * Replaced by a new adapter on every non-empty load and null until the first one. Rows exist
     * only once it is set, so the item listeners can read it.
     */
    private MessageFirstAdapter adapter;
    /**
     * Built on the first long-press and reused after that.
     */
    private NormalPopupwindow normalPopupwindow;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        setTitle(R.string.title_message);

        ButterKnife.bind(this);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String type = adapter.getList().get(position).messageBigType;
                String title = adapter.getList().get(position).title;
                // Request code 11 is what onActivityResult checks before reloading the categories.
                startActivityForResult(new Intent(MessageFirstActivity.this, MessageSecondActivity.class).putExtra("type", type).putExtra("title", title), 11);

            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The layout and cancel listener are set up only once, because neither depends on
                // the pressed row.
                if (normalPopupwindow == null) {
                    View v = LayoutInflater.from(MessageFirstActivity.this).inflate(R.layout.normal_pop, null);
                    normalPopupwindow = new NormalPopupwindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                    normalPopupwindow.setCancelListener(new NormalPopupwindow.CancleListener() {
                        @Override
                        public void CancleListener() {
                            normalPopupwindow.dismiss();
                        }
                    });
                }
                // The OK listener is replaced on every long-press, so it captures the position
                // that was just pressed rather than an earlier one.
                normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
                    @Override
                    public void okListener() {
                        LoadDialog.show(MessageFirstActivity.this, "正在删除...");
                        // The delete is keyed by messageBigType, so it removes a whole category.
                        // The loading dialog shown above is closed in deleteMessageSuccess or
                        // Failur.
                        new MessageFirstPresenter(MessageFirstActivity.this).deleteMessageFirstData(MessageFirstActivity.this, adapter.getList().get(position).messageBigType);

                        normalPopupwindow.dismiss();
                    }
                });

                normalPopupwindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
                // Returning true consumes the long-press, so onItemClick does not also open the
                // category.
                return true;
            }
        });
        // Initial load; the result arrives through getMessageSuccess.
        new MessageFirstPresenter(this).getMessageFirstList(MessageFirstActivity.this);
    }


    @Override
    public void getMessageSuccess(List<MessageBean> data) {

        // A null or empty result hides the list and shows the no-message hint. The previous
        // adapter stays attached to the hidden list.
        if (data == null || data.size() <= 0) {
            hintTv.setText("暂无消息");
            ivNodata.setVisibility(View.INVISIBLE);
            loadError.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            loadError.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            // A fresh adapter is built around the returned list instead of updating the old one.
            adapter = new MessageFirstAdapter(MessageFirstActivity.this, data);
            lv.setAdapter(adapter);
        }


    }

    @Override
    public void deleteMessageSuccess(Boolean data) {
        LoadDialog.dismiss(this);
        // Reloads the categories so the deleted one drops out of the list.
        new MessageFirstPresenter(this).getMessageFirstList(MessageFirstActivity.this);
    }

    @Override
    public void Failur(String message) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(MessageFirstActivity.this, message);
        // Only this exact server text, reporting that the account signed in elsewhere, ends the
        // screen. RESULT_OK tells the caller to react.
        if (message.equals("您的账号在在异地登录，请重新登录")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 11 triggers a reload. The result is forwarded so the
        // screen above refreshes too.
        if (resultCode == RESULT_OK && requestCode == 11) {
            setResult(RESULT_OK);
            new MessageFirstPresenter(this).getMessageFirstList(MessageFirstActivity.this);
        }
    }
}
