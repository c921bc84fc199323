/*
 * Collects a driver job posting and submits it. setUI starts two dictionary lookups whose results
 * fill the sex and graduate option lists, and taps on those rows open pickers that keep the chosen
 * ids. The address row opens SelectCityActivity, whose result sets the region ids and label.
 * Publishing checks the fields, shows a loading dialog and calls PublishJobPresenterImp, whose
 * success or failure callback closes it.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.presenter.PublishJobPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.CommentListDataView;
import com.xx.servicecar.view.PublishJobView;
import com.xx.servicecar.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * @desc:增加驾车招聘
 */

public class AddJobActivity extends BaseActivity implements CommentListDataView, PublishJobView {

    @BindView(R.id.et_conect_name)
    EditText etConectName;
    @BindView(R.id.et_conect_phone)
    EditText etConectPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_my_graduate)
    TextView tvMyGraduate;//毕业院校

    /**
     * Set only by the sex picker callback, so 0 is sent if nothing was picked; graduateId and the
     * region ids follow the same rule.
     */
    private long sexId = 0;
    private List<CommentBean> sexBeanList = new ArrayList<>();
    private long graduateId = 0;
    private List<CommentBean> graduatesBeanList = new ArrayList<>();
    @BindView(R.id.tv_address)
    TextView tvAddress;

    long provinceId = 0;//省级id
    long cityId = 0;//市级id
    long districtid = 0;//区id

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_job);
        ButterKnife.bind(this);
        setTitle(R.string.title_add_driver_job);

        // The number given to each lookup returns as the type in getCommentListDataSuccess, where
        // 1 selects the sex list and any other value the graduate list.
        new CommentDictionPresenterImp(this).getFindSex(this, 1);//性别
        new CommentDictionPresenterImp(this).getFindGrade(this, 2);//毕业院校
    }

    @OnClick({R.id.rl_sex, R.id.rl_my_graduate,R.id.rl_work_address,R.id.btn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                // Passes whatever list sexBeanList holds at the tap, which is empty until the
                // lookup succeeds; the callback keeps only the chosen id.
                BaseUtil.showOptionsPickerView(this, sexBeanList, tvSex, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String typeName, long typeId) {
                        sexId = typeId;
                    }
                });
                break;
            case R.id.rl_my_graduate:
                BaseUtil.showOptionsPickerView(this, graduatesBeanList, tvMyGraduate, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String typeName, long typeId) {
                        graduateId = typeId;
                    }
                });
                break;
            case R.id.rl_work_address:
                // Hides the keyboard before opening the city picker; request code 115 is the one
                // matched in onActivityResult, with isAll and isShowThird set true.
                BaseUtil.hintKb(this);
                startActivityForResult(new Intent(this, SelectCityActivity.class)
                        .putExtra("isAll", true).putExtra("isShowThird", true), 115);
                break;
            case R.id.btn_publish:
                //发布
                String conectName = etConectName.getText().toString().trim();
                // Each isShowRed result is saved instead of stopping at the first one, so every
                // later field is checked in one pass; any true result blocks publishing below.
                boolean isconectName = BaseUtil.isShowRed(etConectName, this);
                String conectPhone = etConectPhone.getText().toString().trim();
                // Checks that the trimmed number has 11 characters, and stops before any other
                // field is checked.
                if(conectPhone.length()!=11){
                    ToastUtils.showToast(this,"请输入正确的手机号格式");
                    break;
                }
                boolean isconectPhone = BaseUtil.isShowRed(etConectPhone, this);
                boolean isSex = BaseUtil.isShowRed(tvSex, this);
                String age = etAge.getText().toString().trim();
                boolean isAge = BaseUtil.isShowRed(etAge, this);
                String experience = etExperience.getText().toString().trim();
                boolean isexperience = BaseUtil.isShowRed(etExperience, this);
                boolean isAddress = BaseUtil.isShowRed(tvAddress, this);
                String evaluation = etEvaluation.getText().toString().trim();
                boolean isEvaluation = BaseUtil.isShowRed(etEvaluation, this);
                // WeChat has no isShowRed check and graduate has none either, so they may be sent
                // empty or as 0.
                String wechat = etWechat.getText().toString().trim();

                if(isconectName||isconectPhone||isSex||isAge||isexperience||isAddress||isEvaluation){
                    ToastUtils.showToast(this,"填写完整信息");
                    break;
                }

                // The dialog opened here is closed in getPublishJobSuccess or getPublishJobFailer.
                LoadDialog.show(this, "发布中...");
                new PublishJobPresenterImp(this).publishJob(this, conectName, conectPhone, sexId, age, experience, wechat, graduateId, provinceId, cityId, districtid, evaluation);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the request-115 city picker updates the ids; any other
        // result leaves the address as it was.
        if (resultCode == RESULT_OK && requestCode == 115) {
            CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
            CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
            CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
            provinceId = fristCommentBean.id;
            cityId = secondComeBean.id;

            // Builds the label as province, then city when its id is not 0, then district when
            // present: province A, city B, district C gives "A B C"; city id 0 and no district
            // gives "A ".
            String name = "";
            if (cityId != 0) {
                name = secondComeBean.name;
            }

            // Reset so a district from an earlier pick is not kept when the new result has no
            // third level.
            districtid = 0;
            if (thirdComBean != null) {
                districtid = thirdComBean.id;
                name += " " + thirdComBean.name;
            }
            tvAddress.setText(fristCommentBean.name + " " + name);
        }
    }

    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeanList, int type) {
        // A null or empty result leaves the existing list in place.
        if (commentBeanList != null && commentBeanList.size() != 0) {
            if (type == 1) {
                //sex
                sexBeanList.clear();
                // The old list is cleared, then the field points at the returned list itself,
                // which later picker taps receive.
                sexBeanList = commentBeanList;
            } else {
                //graduates
                graduatesBeanList.clear();
                graduatesBeanList = commentBeanList;
            }
        }
    }

    @Override
    public void getFailer(String msg) {
        ToastUtils.showToast(this, msg);
    }


    @Override
    public void getPublishJobSuccess(Void result) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, "发布成功");
        // RESULT_OK tells the starting activity a job was published before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getPublishJobFailer(String msg) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
    }
}
