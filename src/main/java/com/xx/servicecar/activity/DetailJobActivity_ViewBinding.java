/*
 * Binds DetailJobActivity's fields to views found by id under a given root, and sends clicks on
 * the refund button to target.onClick through a debouncing listener; unbind reverses all of it.
 * Required lookups make a missing or wrongly typed view fail at bind time, with the field name in
 * the message. The target and the button are kept so that unbind can clear them, and a second
 * unbind throws.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.servicecar.R;

public class DetailJobActivity_ViewBinding<T extends DetailJobActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View btnRefundView;

    @UiThread
    public DetailJobActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvConectName = Utils.findRequiredViewAsType(source, R.id.et_conect_name, "field 'tvConectName'", TextView.class);
        target.tvConectPhone = Utils.findRequiredViewAsType(source, R.id.et_conect_phone, "field 'tvConectPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'tvAge'", TextView.class);
        target.tvExperince = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'tvExperince'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'tvWechat'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_my_graduate, "field 'tvGrade'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'tvComment'", TextView.class);
        // One lookup serves both the btnRefund field and the click binding, so the message names
        // both.
        View view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onClick'");
        target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", Button.class);
        btnRefundView = view;
        // The debouncing listener ignores rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvConectName = null;
        target.tvConectPhone = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvExperince = null;
        target.tvWechat = null;
        target.tvGrade = null;
        target.tvAddress = null;
        target.tvComment = null;
        target.btnRefund = null;

        // Removing the listener drops the button's reference to the target.
        btnRefundView.setOnClickListener(null);
        btnRefundView = null;

        this.target = null;
    }
}
