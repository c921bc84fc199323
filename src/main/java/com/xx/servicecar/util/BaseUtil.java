/*
 * Static helpers for form screens. They check for blank input and tint the hint, hide or show the
 * soft keyboard, and format timestamps and dates. They also load remote or local images through
 * Glide with fixed placeholders, and open date and option pickers. Each picker method first hides
 * the keyboard, then builds and shows a picker. When a choice is confirmed, it writes a readable
 * label into the given TextView and, if a callback was passed, hands it a machine form of the same
 * choice, such as the yyyy-MM-dd string from getDate. Remote image paths are always appended to
 * the image_url string resource, and no state is kept between calls.
 */
package com.xx.servicecar.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.xx.optionsview.view.OptionsPickerView;
import com.xx.optionsview.view.TimePickerView;
import com.xx.servicecar.R;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.UserInfoBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

public class BaseUtil {
    /**
     * 判断是否为空
     * @param msg
     * @return
     */
    public static boolean isEmpty(String msg){
        // Only null or exactly "" count as empty, so a string of spaces is not empty; isShowRed
        // trims before calling this.
        return msg == null ||msg.equals("");
    }
    /**
     * Returns true when the trimmed text is blank and then sets the hint colour to c_ff1a13;
     * nothing here restores the hint colour once the field is filled.
     */
    public static boolean isShowRed(TextView tv,Context context){
        String msg = tv.getText().toString().trim();
        boolean flag = false;
        if(isEmpty(msg)){
            tv.setHintTextColor(context.getResources().getColor(R.color.c_ff1a13));
            flag = true;
        }
        return flag;
    }
    /**
     * 隐藏软键盘
     */
    public static void hintKb(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and some view has focus with a window token;
        // otherwise the call does nothing, so it is harmless when no keyboard is open.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS asks the system not to hide a keyboard the user opened
                // explicitly.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * 显示软键盘
     */
    public static void showSoftInput( final Activity activity, final EditText focus) {
        InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The guard checks the activity's current focus, not the focus argument, so the keyboard
        // is requested only when some view already has focus.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
    /**
     * Reads the versionCode of this app's own package; any lookup failure is printed and 0 is
     * returned instead.
     */
    public static int getVersionCode(Context context)//获取版本号(内部识别号)
    {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /*
 * 将时间戳转换为时间
 */
    public static   String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // s must be milliseconds since the epoch as decimal text; "0" formats as the epoch instant
        // in the device time zone, and non-numeric text throws NumberFormatException, which is not
        // caught here.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static int CheckStatusBarHeight(Context context) {
        int result = 0;
        // Finds the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found and the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    public static void setTextColor(Context context, TextView textView, int start,int color){
        // The text is rebuilt from its plain string, so any spans already on the TextView are
        // dropped before the new colour is applied.
        SpannableStringBuilder  ss = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Colours from index start to the end of the text, e.g. "Total: 120" with start 7 colours
        // only "120"; a start beyond the length throws.
        ss.setSpan(colorSpan,start,textView.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }
    /**
     * 头像用的Glide
     * @param mContext
     * @param path
     * @param ivHead
     */
    public static  void loadRoundImage(Context mContext, String path, ImageView ivHead){
        // Circle-cropped avatar: the same head_default image is used while loading and on error,
        // and RESOURCE caches the decoded, transformed result rather than the downloaded data.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_default) .diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop().error(R.mipmap.head_default);
        // path is appended directly to the image_url string, so it must be relative to that base
        // with no extra separator added here.
        Glide.with(mContext).load(mContext.getString(R.string.image_url) + path).apply(options).into(ivHead);
    }
    /**
     * 圆形裁剪用的Glide
     * @param mContext
     * @param path
     * @param ivCar
     */
    public static  void loadRoundCarImage(Context mContext, String path, ImageView ivCar){
        // Same circle crop as the avatar loader, but with the loading image while in progress and
        // img_fail on error.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.loading) .diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop().error(R.mipmap.img_fail);
        Glide.with(mContext).load(mContext.getString(R.string.image_url) + path).apply(options).into(ivCar);
    }

    public static void loadImage(Context mContext, String path, ImageView iv) {
        // Same remote load and placeholders as loadRoundCarImage, without the circle crop.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.loading).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.img_fail);
        Glide.with(mContext).load(mContext.getString(R.string.image_url) + path).apply(options).into(iv);
    }
    public static  void loadLocalFileRoundImage(Context mContext, String path, ImageView ivHead){
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_default) .diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop().error(R.mipmap.head_default);
        Glide.with(mContext).load("file://" + path).apply(options).into(ivHead);
    }
    public static String getDate(Date date1){
        // Zero-padded year, month and day joined by hyphens; this is the form every picker
        // callback in this class receives.
        SimpleDateFormat myFmt1 = new SimpleDateFormat("yyyy-MM-dd");
        String rq = myFmt1.format(date1);
        return rq;
    }
    /**
     * 授权人和授权电话
     * @param mActivity
     * @param tvName
     * @param tvPhone
     */
    public static void setNameAndPhone(Context mActivity, TextView tvName, TextView tvPhone) {
        UserInfoBean userBean = DBManager.getInstance(mActivity).loadUserData();
        // Leaves both views untouched when no user is stored or the stored user has no sysUser.
        if (userBean != null && userBean.sysUser != null) {
            tvName.setText(userBean.sysUser.name);
            tvPhone.setText(userBean.sysUser.telephone);
        }
    }
    /**
     * 显示日期选择器
     */
    public static void showsTimePickerView(Activity mActivity, final TextView textView, final SelectTimeClick click) {
        //隐藏软键盘
        hintKb(mActivity);

        // Year-month-day picker with no extra column, hence the null list; the wheels start at
        // today, do not wrap and can be dismissed.
        TimePickerView pvTime = new TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null, 1);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Lower bound is fifteen years before the current year and upper bound fifteen years after
        // it.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 15, calendar.get(Calendar.YEAR) + 15);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, int type) {
                if (click != null) {
                    // The callback gets the hyphenated yyyy-MM-dd form before the TextView gets
                    // the 年月日 form, so callers store one format while the user sees the other.
                    click.selectTime(BaseUtil.getDate(date));
                }
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                textView.setText(dateFormat.format(date));
            }
        });
        pvTime.show();
    }
    /**
     * 显示证件日期选择器(最近十年)
     */
    public static void showslicenceDatePickerView(Activity mActivity, final TextView textView, final SelectTimeClick click) {
        //隐藏软键盘
        hintKb(mActivity);
        TimePickerView pvTime = new TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null, 1);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Passes the current year as the upper bound and ten years earlier as the lower bound, so
        // no future year is offered.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, int type) {
                if (click != null) {
                    click.selectTime(BaseUtil.getDate(date));
                }
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                textView.setText(dateFormat.format(date));
            }
        });
        pvTime.show();
    }
    // 获取选择时间和上下午Picker
    public static void showTimePickerAndTypeView(Activity mActivity, final ArrayList<String> typeString, final TextView textView, final SelectTimeAndTypeClick click) {
        //隐藏软键盘
        hintKb(mActivity);
        // The extra list is handed to the picker, and the type index returned on selection is read
        // back from this same list.
        TimePickerView pvTime = new TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY_TYPE, typeString, 1);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 15, calendar.get(Calendar.YEAR) + 15);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, int type) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                // type indexes typeString, so the TextView shows the date, a space and that label;
                // the callback gets the yyyy-MM-dd date and the label as separate arguments.
                textView.setText(dateFormat.format(date) + " " + typeString.get(type));
                if (click != null) {
                    click.selectTimeAndType(BaseUtil.getDate(date), typeString.get(type));
                }
            }
        });
        pvTime.show();
    }

    /**
     * Picker 时间和上午下午回调
     */
    public interface SelectTimeAndTypeClick {
        void selectTimeAndType(String time, String type);
    }

    /**
     * Picker 时间回调
     */
    public interface SelectTimeClick {
        void selectTime(String Time);
    }

    /**
     * 比较所选时间与当前时间: 晚于当前返回1, 早于当前返回-1, 否则返回0
     * @param time
     * @return
     */
    public static int compare_date(String time) {
        // Parses to minute precision, so seconds count as zero; the result compares that instant
        // with the current time in milliseconds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(time);
            Date dt2 = new Date();
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2后");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2前");
                return -1;
            } else {
                // Equality needs an exact millisecond match with now, so in practice valid input
                // gives 1 or -1.
                return 0;
            }
        } catch (Exception exception) {
            // Unparseable input is printed and falls through to 0, which callers cannot tell apart
            // from an equal time.
            exception.printStackTrace();
        }
        return 0;
    }
    public static void showOptionsPickerView(Activity mActivity, final List<CommentBean> data,  final TextView textView, final SelectOptionsPickerViewClick click) {
        //隐藏软键盘
        hintKb(mActivity);
        // A null or empty list shows the 没有数据 toast instead of a picker.
        if(data!= null && data.size()!=0 ) {
            OptionsPickerView optionsPickerView = new OptionsPickerView<>(mActivity);
            // The cast requires data to be an ArrayList, otherwise a ClassCastException is thrown;
            // the picker starts on item 0.
            optionsPickerView.setPicker((ArrayList<CommentBean>) data, 0, 0, 0);
            optionsPickerView.setCyclic(false);
            optionsPickerView.setCancelable(true);
            optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, int options4) {
                    if(click != null){
                        // Only the first wheel's index is used, and it indexes data directly, so
                        // the name and id reported come from the same item.
                        click.selectOptionsPicker(data.get(options1).name,data.get(options1).id);
                    }
                    textView.setText(data.get(options1).name);
                }
            });
            optionsPickerView.show();
        }else{
            ToastUtils.showToast(mActivity, "没有数据");
        }
    }
    /**
     * 显示选项选择器
     */
    public static void showOptionsSellPickerView(final Activity mActivity, final List<CommentBean> data,  final TextView textView, final SelectOptionsSellPickerViewClick click) {
        //隐藏软键盘
        hintKb(mActivity);
        // Same flow as showOptionsPickerView: an empty or null list only shows the toast, and data
        // must be an ArrayList for the cast below.
        if(data!= null && data.size()!=0 ) {
            OptionsPickerView optionsPickerView = new OptionsPickerView<>(mActivity);
            optionsPickerView.setPicker((ArrayList<CommentBean>) data, 0, 0, 0);
            optionsPickerView.setCyclic(false);
            optionsPickerView.setCancelable(true);
            optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, int options4) {
                    if(click != null){
                        // Also passes the item's displayName to the callback, while the TextView
                        // still shows name.
                        click.selectOptionsPicker(data.get(options1).name,data.get(options1).id,data.get(options1).displayName);
                    }
                    textView.setText(data.get(options1).name);
                }
            });
            optionsPickerView.show();
        }else{
            ToastUtils.showToast(mActivity, "没有数据");
        }
    }
    /**
     * 点击确定后传回的数据
     */
    public interface SelectOptionsPickerViewClick {
        void selectOptionsPicker(String options1Items, long id);
    }
    /**
     * 点击确定后传回的数据
     */
    public interface SelectOptionsSellPickerViewClick {
        void selectOptionsPicker(String options1Items, long id,String displayName);
    }
}
