/*
 * Collects a vehicle service booking (plate, car type, location, vehicle office, business item,
 * date and half-day, contact details) and submits it through SilenceDealPresenterImp. Selections
 * arrive from picker dialogs and from screens started for a result (car type 103, location 130).
 * Picking a location or an office resets the choices that depend on it and reloads their lists,
 * which come back through getCommentListDataSuccess. A saved-cars list loaded at start feeds a
 * popup that can prefill the plate and car type. An order that is awaiting payment opens
 * SilenceOrderCommitActivity under request 121, and its OK result closes this screen with
 * RESULT_OK as well.
 */
package com.xx.servicecar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.SelecStringAdapter;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.model.SilenceBean;
import com.xx.servicecar.presenter.FindMyOwnerCarPresenterImp;
import com.xx.servicecar.presenter.SilenceDealPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.FindMyOwnerCarView;
import com.xx.servicecar.view.SilenceDealView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xx.com.sidebar.model.CommentBean;

public class SilenceDealActivity extends BaseActivity implements
        SilenceDealView, FindMyOwnerCarView {


    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_police)
    TextView tvPolice;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Id of the chosen business item. 0 means none is chosen, and it is reset to 0 whenever the
     * office or the location changes.
     */
    private long vehicleCardId;
    /**
     * The two half-day labels offered by the time picker; processingTime stores whichever one was
     * picked.
     */
    private ArrayList<String> typeString = new ArrayList<>();
    /**
     * processingTime and processingDate are set together, and only when the chosen date and
     * half-day pass the compare_date check in the time picker callback.
     */
    private String processingTime;
    private String processingDate;
    long orgId;
    long provinceId;
    long cityId;
    /**
     * Id of the chosen vehicle office; reset to 0 when a new location is picked.
     */
    private long vehicleOfficeId;
    long vehicleBrandId;
    long vehicleSeriesId;
    long vehicleModelId;
    private String licenceNo;
    private String contactPerson;
    private String contactPhone;
    /**
     * Brand, series and model beans, filled either by the car type screen or by the saved-car
     * popup. jump() forwards them to the order screen, which reads their names.
     */
    private CommentBean fristCommentBean;
    private CommentBean secondComeBean;
    private CommentBean thirdComBean;
    /**
     * Office choices (type 1 results) and item choices for the current office (type 2 results).
     * Each successful load replaces the list rather than adding to it.
     */
    private List<CommentBean> carManageBean = new ArrayList<>();
    private List<CommentBean> carProjectBean = new ArrayList<>();
    /**
     * Parallel lists: the plate at index i belongs to the car at index i, which the popup relies
     * on to map a clicked position back to its car.
     */
    private ArrayList<String> truckBaseStr = new ArrayList<>();
    private List<MainCarBean> truckBaseBean = new ArrayList<>();
    /**
     * Created on first use in initTypeDialog and reused afterwards, together with its list view.
     */
    private MyPopupWindow popupWindow;
    private ListView listVew;

    @Override
    public void setUI(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_silence_deal);
        ButterKnife.bind(this);
        setTitle(R.string.title_silence_deal);
        BaseUtil.setNameAndPhone(SilenceDealActivity.this, etName, etPhone);
        // Starts loading the user's saved cars. The result arrives in getFindMyOwnerCarListSuccess
        // and may open the plate popup straight away.
        new FindMyOwnerCarPresenterImp(this).findMyOwnerCarList(this);
        typeString.add("上午");
        typeString.add("下午");

    }


    @OnClick({R.id.btn_commit, R.id.rl_location, R.id.rl_car_manage, R.id.rl_event, R.id.rl_deal_time, R.id.rl_car_type
            ,R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                licenceNo = etCarNum.getText().toString().trim();
                boolean isCarNum = BaseUtil.isShowRed(etCarNum, SilenceDealActivity.this);
                // The plate must be seven characters: a province character or letter, a letter,
                // four letters or digits, then a letter, digit or one of the listed suffix
                // characters. A mismatch returns before the remaining isShowRed checks run.
                Pattern p = Pattern
                        .compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$");

                Matcher m = p.matcher(licenceNo);
                if (!m.matches()) {
                    ToastUtils.showToast(SilenceDealActivity.this, "车牌号格式不对！");
                    return;
                }
                boolean isType = BaseUtil.isShowRed(tvCarType, SilenceDealActivity.this);
                boolean isAddress = BaseUtil.isShowRed(tvAddress, SilenceDealActivity.this);
                boolean isPolice = BaseUtil.isShowRed(tvPolice, SilenceDealActivity.this);
                boolean isEventName = BaseUtil.isShowRed(tvEventName, SilenceDealActivity.this);
                boolean isTime = BaseUtil.isShowRed(tvTime, SilenceDealActivity.this);
                contactPerson = etName.getText().toString().trim();
                boolean isName = BaseUtil.isShowRed(etName, SilenceDealActivity.this);
                contactPhone = etPhone.getText().toString().trim();
                boolean isPhone = BaseUtil.isShowRed(etPhone, SilenceDealActivity.this);
                // Submission goes ahead only when every isShowRed check returned false. All the
                // checks run before this test, so each field gets its own call. The loading dialog
                // opened here is dismissed in getDealSuccess or getDealFailer.
                if (!isCarNum && !isType && !isAddress && !isTime && !isName && !isPhone && !isPolice && !isEventName) {
                    LoadDialog.show(SilenceDealActivity.this, "提交中...");
                    new SilenceDealPresenterImp(SilenceDealActivity.this).getCarsubscribeData(SilenceDealActivity.this,
                            licenceNo, vehicleBrandId,
                            vehicleSeriesId, vehicleModelId,
                            orgId, vehicleOfficeId,
                            vehicleCardId, processingDate,
                            processingTime, contactPerson,
                            contactPhone);
                } else {
                    ToastUtils.showToast(SilenceDealActivity.this, R.string.all_info);
                    return;
                }
                break;
            case R.id.rl_location://定位
                // The location comes back in onActivityResult under request 130 as three beans:
                // province, city and org.
                startActivityForResult(new Intent(SilenceDealActivity.this, SelectCityActivity.class)
                        .putExtra("gethaveprovince", true)
                        .putExtra("isShowThird", true), 130);
                break;
            case R.id.rl_car_manage://车管所
                // Items depend on the office. Picking an office clears the chosen item and the item
                // list and reloads it (type 2).
                BaseUtil.showOptionsPickerView(SilenceDealActivity.this, carManageBean, tvPolice, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String content, long id) {
                        vehicleOfficeId = id;
                        vehicleCardId = 0;
                        carProjectBean.clear();
                        tvEventName.setText(" ");
                        new SilenceDealPresenterImp(SilenceDealActivity.this).getCarProjectListData(SilenceDealActivity.this, vehicleOfficeId, 2);
                    }
                });
                break;
            case R.id.rl_event: //业务事项
                // Offers only the items loaded for the current office. The list stays empty until
                // the type 2 load for that office succeeds.
                BaseUtil.showOptionsPickerView(SilenceDealActivity.this, carProjectBean, tvEventName, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String content, long id) {
                        vehicleCardId = id;

                    }
                });
                break;
            case R.id.rl_deal_time: //办理时间
                BaseUtil.hintKb(SilenceDealActivity.this);
                BaseUtil.showTimePickerAndTypeView(SilenceDealActivity.this, typeString, tvTime, new BaseUtil.SelectTimeAndTypeClick() {
                    @Override
                    public void selectTimeAndType(String content, String type) {
                        // The chosen date plus a time suffix (" 11:59" by default, " 23:59" in the
                        // branch below) goes to compare_date. A result of zero or less clears the
                        // field and leaves processingDate and processingTime unchanged.
                        String timeAndType = " 11:59";
                        if (type == "下午") {
                            timeAndType = " 23:59";
                        }
                        if (BaseUtil.compare_date(content + timeAndType) <= 0) {
                            tvTime.setText("");
                            ToastUtils.showToast(SilenceDealActivity.this, "请选择当期之后日期");
                        } else {
                            processingDate = content;
                            processingTime = type;
                        }
                    }
                });
                break;
            case R.id.rl_car_type:
                // The car type comes back under request 103 as brand, series and model beans.
                startActivityForResult(SelectCarTypeActivity.class, null, 103);
                break;
            case R.id.tv_select:
                BaseUtil.hintKb(SilenceDealActivity.this);
                // Reopens the saved-plate popup, or shows a toast instead when no saved car has a
                // plate.
                initTypeDialog();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled screen leaves the earlier selections as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 103) {
                // The car type goes into fields so that jump() can forward the beans. The location
                // branch below uses locals, so it leaves these fields untouched.
                fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                //选车型
                vehicleBrandId = fristCommentBean.id;
                vehicleSeriesId = secondComeBean.id;
                vehicleModelId = thirdComBean.id;
                tvCarType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 130) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                //选城市
                provinceId = fristCommentBean.id;
                cityId = secondComeBean.id;
                orgId = thirdComBean.id;
                tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
                // Offices depend on the location. Office and item are both reset with their lists,
                // and the office list (type 1) is reloaded.
                vehicleOfficeId = 0;
                tvPolice.setText(" ");
                carManageBean.clear();
                vehicleCardId = 0;
                tvEventName.setText(" ");
                carProjectBean.clear();
                new SilenceDealPresenterImp(SilenceDealActivity.this).getCarManageListData(SilenceDealActivity.this, provinceId, cityId, orgId, 1);
            } else if (requestCode == 121) {
                // The order screen returns OK after payment. Passing RESULT_OK on lets this
                // screen's caller see the booking as done.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }


    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeanList, int type) {
        // A null or empty result leaves the list empty, as it was cleared when the reload started.
        // Type 1 fills the office list; any other type fills the item list.
        if (commentBeanList != null && commentBeanList.size() != 0) {
            if (type == 1) {
                carManageBean.clear();
                carManageBean = commentBeanList;//车管所
            } else {
                carProjectBean.clear();
                carProjectBean = commentBeanList;
            }
        }
    }

    @Override
    public void getCommentListDataFailer(String failer) {
    }

    @Override
    public void getDealSuccess(SilenceBean result) {
        LoadDialog.dismiss(SilenceDealActivity.this);
        // Only the to-be-paid status leads to the payment screen. Any other status is treated as
        // booked and closes this screen.
        if (result.orderStatus.code.equals("cardOrder_toBePaid")) {
            jump(result);
        } else {
            ToastUtils.showToast(SilenceDealActivity.this, "预约成功");
            finish();
        }
    }

    @Override
    public void getDealFailer(String failer) {
        LoadDialog.dismiss(SilenceDealActivity.this);
        ToastUtils.showToast(SilenceDealActivity.this, failer);
    }

    /**
     * Passes every value the order screen shows, plus the order id it needs to start payment.
     * Request 121 routes its result back to onActivityResult.
     */
    private void jump(SilenceBean result) {
        Intent intent = new Intent(SilenceDealActivity.this, SilenceOrderCommitActivity.class);
        intent.putExtra("licenceNo", licenceNo);
        intent.putExtra("fristCommentBean", fristCommentBean);
        intent.putExtra("secondComeBean", secondComeBean);
        intent.putExtra("thirdComBean", thirdComBean);
        intent.putExtra("orgId", orgId);
        intent.putExtra("vehicleOfficeId", vehicleOfficeId);
        intent.putExtra("vehicleCardId", vehicleCardId);
        intent.putExtra("policename", tvPolice.getText().toString().trim());
        intent.putExtra("processingDate", processingDate);
        intent.putExtra("processingTime", processingTime);
        intent.putExtra("projectName", tvEventName.getText().toString().trim());
        intent.putExtra("date", tvTime.getText().toString().trim());
        intent.putExtra("address", tvAddress.getText().toString().trim());
        intent.putExtra("expectedPrice", result.orderAmount);
        intent.putExtra("orderNo", result.orderNo);
        intent.putExtra("OrderTime", result.gmtCreate);
        intent.putExtra("orderId", result.id);
        intent.putExtra("contactPerson", contactPerson);
        intent.putExtra("contactPhone", contactPhone);
        startActivityForResult(intent, 121);
    }

    //车牌号
    @Override
    public void getFindMyOwnerCarListSuccess(List<MainCarBean> carBeanList) {
        // With no saved cars, the select entry is hidden and no popup is shown.
        if (carBeanList == null || carBeanList.size() == 0) {
            tvSelect.setVisibility(View.GONE);
        } else {
            truckBaseStr.clear();
            truckBaseBean.clear();
            // Only cars with a plate are listed, each at its plate's index.
            for (MainCarBean bean : carBeanList) {
                if (!BaseUtil.isEmpty(bean.licenceNo)) {
                    truckBaseStr.add(bean.licenceNo);
                    truckBaseBean.add(bean);
                }
            }
            // The popup opens automatically only when at least one saved car has a plate. If none
            // has one, the select entry keeps its layout visibility.
            if (truckBaseStr.size() > 0) {
                tvSelect.setVisibility(View.VISIBLE);
                initTypeDialog();
            }

        }

    }

    @Override
    public void getFindMyOwnerCarListFailer(String failer) {
        // Only this exact message closes the screen. Any other failure is ignored, and the plate
        // can still be typed by hand.
        if (failer.equals("您的账号在在异地登录，请重新登录")) {
            finish();
        }
    }

    private void initTypeDialog() {
        // Returns early on an empty list, so the popup never opens with nothing to pick.
        if (truckBaseStr == null || truckBaseStr.size() == 0) {
            ToastUtils.showToast(SilenceDealActivity.this, "没有数据");
            return;
        }
        if (popupWindow == null) {
            View view = LayoutInflater.from(SilenceDealActivity.this).inflate(R.layout.pop_listview, null);
            listVew = (ListView) view.findViewById(R.id.listView);
            popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
        }
        // The adapter and click listener are rebound on each call, so the reused popup reflects
        // the current contents of truckBaseStr.
        listVew.setAdapter(new SelecStringAdapter(SilenceDealActivity.this, truckBaseStr));
        listVew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Choosing a saved car fills the plate, the brand, series and model ids and the beans
                // jump() forwards, which skips the car type screen. A car saved without its type
                // (registration saves only the plate) leaves the car type to that screen.
                etCarNum.setText(truckBaseStr.get(position));
                if (truckBaseBean.get(position).vehicleBrand != null) {
                    CommentBean brandBean = fristCommentBean = truckBaseBean.get(position).vehicleBrand;
                    CommentBean seriesBean = secondComeBean = truckBaseBean.get(position).vehicleSeries;
                    CommentBean modelBean = thirdComBean = truckBaseBean.get(position).vehicleModel;

                    vehicleBrandId = brandBean.id;
                    vehicleSeriesId = seriesBean.id;
                    vehicleModelId = modelBean.id;
                    tvCarType.setText(brandBean.name + " " + seriesBean.name + " " + modelBean.name);
                }

                popupWindow.dismiss();
            }
        });
        // Anchored below the plate field.
        popupWindow.showAsDropDown(etCarNum);
    }

}
