/*
 * An EditText that sets a decimal number input type and, after every change, cuts whatever follows
 * the second digit after the dot.
 */
package com.xx.servicecar.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A number input (amounts, lengths, weights): decimal keyboard, at most two digits after the dot,
 * whether typed or set.
 */
public class CountEditView extends AppCompatEditText {
    private static final int DECIMALS = 2;

    public CountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int dot = s.toString().indexOf('.');
                // For "12.345" the dot is at index 2 with three digits after it, so text from
                // index 5 on is deleted, leaving "12.34". The delete calls this watcher again,
                // which then finds nothing to cut.
                if (dot >= 0 && s.length() - dot - 1 > DECIMALS) {
                    s.delete(dot + 1 + DECIMALS, s.length());
                }
            }
        });
    }
}
