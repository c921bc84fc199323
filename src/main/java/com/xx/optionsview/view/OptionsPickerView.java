package com.xx.optionsview.view;

import android.app.Activity;

import com.xx.optionsview.R;
import com.xx.optionsview.adapter.ArrayWheelAdapter;
import com.xx.optionsview.lib.WheelView;

import java.util.ArrayList;

/**
 * 条件选择器: one wheel of items, shown by IPickerViewData.getPickerViewText() or toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        /** options1 is the chosen index; with a single wheel the other three are always 0. */
        void onOptionsSelect(int options1, int option2, int options3, int options4);
    }

    private final WheelView wvOptions1;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Activity activity) {
        super(activity, R.layout.pickerview_options);
        wvOptions1 = (WheelView) contentView.findViewById(R.id.options1);
    }

    /**
     * option1 is the item selected at first; option2 and option3 would place second and third
     * wheels, which this picker has none of.
     */
    public void setPicker(ArrayList<T> options1Items, int option1, int option2, int option3) {
        wvOptions1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOptions1.setCurrentItem(option1);
    }

    public void setCyclic(boolean cyclic) {
        wvOptions1.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wvOptions1.getCurrentItem(), 0, 0, 0);
        }
    }
}
