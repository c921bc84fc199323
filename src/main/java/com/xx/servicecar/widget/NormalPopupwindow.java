/*
 * Wraps a popup content view holding a prompt text, a dial button and cancel and ok buttons, and
 * routes clicks on all three buttons to this class's onClick from construction on. Callers
 * register optional listeners, then adjust labels, colour and visibility. Each click is matched by
 * view id to the listener for that button, if one has been set.
 */
package com.xx.servicecar.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xx.servicecar.R;

/**
 * 弹出框
 */
public class NormalPopupwindow extends MyPopupWindow implements View.OnClickListener {
    private TextView cancel;
    private TextView ok;
    private TextView dial;
    private View line;
    private Context mContext;
    private DialListener dialListener;
    private OkListener okLister;
    private CancleListener cancleListner;
    private TextView tvPrompt;

    public interface OkListener{
        void okListener();
    }

    public interface CancleListener{
        void CancleListener();
    }

    public void setOkListener(OkListener oklistener){
        this.okLister = oklistener;
    }

    public void setCancelListener(CancleListener cancle){
        this.cancleListner = cancle;
    }


    public interface DialListener {
        void DialListener();
    }


    public void setDialListener(DialListener dialListener) {
        this.dialListener = dialListener;
    }

    public NormalPopupwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // Binds the child views right away, so every setter below can use the fields once the
        // constructor returns. contentView must contain each id that is looked up.
        initView(contentView);
    }

    private void initView(View view) {
        tvPrompt=(TextView) view.findViewById(R.id.tv_prompt);
        dial=(TextView) view.findViewById(R.id.dial);
        dial.setOnClickListener(this);
        line=view.findViewById(R.id.line);
        viewLine=view.findViewById(R.id.viewLine);
        cancel = (TextView) view.findViewById(R.id.pop_cancel);
        cancel.setOnClickListener(this);
        ok = (TextView) view.findViewById(R.id.pop_ok);
        ok.setOnClickListener(this);
    }

    /**
     * Assigned by initView during construction even though it is declared below it. GoneCancel and
     * showDial hide it together with other views.
     */
    private View viewLine;



    @Override
    public void onClick(View view) {
        // A click on a button with no listener registered does nothing here, and this method never
        // dismisses the popup.
        switch (view.getId()) {
            case R.id.dial:
                if (dialListener != null) {
                    dialListener.DialListener();
                }
                break;
            case R.id.pop_cancel:
                if (cancleListner != null) {
                    cancleListner.CancleListener();
                }
                break;
            case R.id.pop_ok:
                if (okLister != null) {
                    okLister.okListener();
                }
                break;
        }
    }

    public void setTitleHint(String s) {
        dial.setText(s);
    }
    public void setLeftHint(String s) {
        cancel.setText(s);
    }
    public void setRightHint(String s) {
        ok.setText(s);
    }

    public void setOkcolor(int color){
        ok.setTextColor(color);
    }

    /**
     * Hides both dividers and both action buttons, so the dial button is the only one of these
     * views still shown.
     */
    public void showDial(){
        viewLine.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
    }

    public void showPrompt(String str){
        tvPrompt.setText(str);
        tvPrompt.setVisibility(View.VISIBLE);
    }

    /**
     * Hides cancel and viewLine but leaves line visible, so ok remains as the single action
     * button.
     */
    public void GoneCancel(){
        viewLine.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
    }

}
