package com.xx.optionsview.view;

import android.app.Activity;
import android.view.View;

import com.xx.optionsview.R;
import com.xx.optionsview.adapter.ArrayWheelAdapter;
import com.xx.optionsview.lib.WheelView;
import com.xx.optionsview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间选择器: year, month and day wheels, plus a wheel of type strings (e.g. 上午/下午) with
 * Type.YEAR_MONTH_DAY_TYPE.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_TYPE
    }

    public interface OnTimeSelectListener {
        /** date is at 00:00 of the chosen day; type is the index chosen on the type wheel. */
        void onTimeSelect(Date date, int type);
    }

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvType;
    private int startYear;
    private OnTimeSelectListener timeSelectListener;

    /**
     * types fill the type wheel, shown only with YEAR_MONTH_DAY_TYPE; typeIndex is its first
     * selection (and the type reported when there is no type wheel).
     */
    public TimePickerView(Activity activity, Type type, ArrayList<String> types, int typeIndex) {
        super(activity, R.layout.pickerview_time);
        wvYear = (WheelView) contentView.findViewById(R.id.wv_year);
        wvMonth = (WheelView) contentView.findViewById(R.id.wv_month);
        wvDay = (WheelView) contentView.findViewById(R.id.wv_day);
        wvType = (WheelView) contentView.findViewById(R.id.wv_type);
        wvYear.setLabel("年");
        wvMonth.setLabel("月");
        wvDay.setLabel("日");
        wvMonth.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        OnItemSelectedListener dayUpdater = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wvYear.setOnItemSelectedListener(dayUpdater);
        wvMonth.setOnItemSelectedListener(dayUpdater);
        if (type == Type.YEAR_MONTH_DAY_TYPE) {
            wvType.setVisibility(View.VISIBLE);
            wvType.setAdapter(new ArrayWheelAdapter<>(types));
        }
        wvType.setCurrentItem(typeIndex);
    }

    /** Years from startYear to endYear, both included. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        wvYear.setAdapter(new ArrayWheelAdapter<>(numbers(startYear, endYear)));
        updateDays();
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvType.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /** Fills the day wheel with the days of the chosen month, moving a day past its end to the last. */
    private void updateDays() {
        int days = new GregorianCalendar(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new ArrayWheelAdapter<>(numbers(1, days)));
        if (wvDay.getCurrentItem() >= days) {
            wvDay.setCurrentItem(days - 1);
        }
    }

    private static ArrayList<Integer> numbers(int from, int to) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) {
            Date date = new GregorianCalendar(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(),
                    wvDay.getCurrentItem() + 1).getTime();
            timeSelectListener.onTimeSelect(date, wvType.getCurrentItem());
        }
    }
}
