/*
 * Hosts five tab fragments behind a radio group and switches between them by hiding and showing
 * them in one container. It starts a location request on creation, stores the first successful
 * result, and then stops locating. On each resume it checks whether another screen asked for a tab
 * through the jumpToMain extra, and it requests version data. A newer version opens an update
 * popup. Pressing back twice within two seconds finishes all activities.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.xx.servicecar.R;
import com.xx.servicecar.app.SCApplication;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.fragment.BuyCarFragment;
import com.xx.servicecar.fragment.HomeFragment;
import com.xx.servicecar.fragment.MyFragment;
import com.xx.servicecar.fragment.SellCarFragment;
import com.xx.servicecar.fragment.ServiceFragment;
import com.xx.servicecar.model.VersionBean;
import com.xx.servicecar.presenter.VersionDataPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.VersionView;
import com.xx.servicecar.widget.NormalPopupwindow;

public class MainActivity extends BaseLocationActivity implements RadioGroup.OnCheckedChangeListener, VersionView {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private FragmentManager manager;
    /**
     * Index order matches checkedButton positions and the radio ids handled in onCheckedChanged: 0
     * home, 1 buy car, 2 sell car, 3 service, 4 my.
     */
    private Fragment[] fragments = new Fragment[5];
    @BindView(R.id.rbt_home)
    RadioButton rbt_Home;
    @BindView(R.id.rbt_buycar)
    RadioButton rbt_Buycar;
    @BindView(R.id.rbt_sellcar)
    RadioButton rbt_Sellcar;
    @BindView(R.id.rbt_service)
    RadioButton rbt_Service;
    @BindView(R.id.rbt_My)
    RadioButton rbt_My;
    @BindView(R.id.activity_main2)
    LinearLayout activityMain2;
    /**
     * Starts at 0 because initView adds and shows fragment 0. Selecting the tab that is already
     * current does nothing.
     */
    private int currentFragment = 0;

    /**
     * Location is stopped after the first fix without an error code. The district and a
     * space-joined "province city district" string are stored, for example "A B C".
     */
    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                stopLocation();
                String address = amapLocation.getProvince() + " " + amapLocation.getCity() + " " + amapLocation.getDistrict();
                //存储城市
                DBManager.getInstance(MainActivity.this).saveLocationCityAddress(amapLocation.getDistrict());
                //存储地址
                DBManager.getInstance(MainActivity.this).saveLocationAddress(address);
            } else {
                // Runs on a null location or an error code. Location is not stopped here, so the
                // listener can be called again.
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setGoneTitle();
        initView();
        //设置定位监听
        setLocationListener(mLocationListener);
        //开启定位
        startLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        //标记为新的intent
        setIntent(intent);
        // setIntent is needed so that onResume reads jumpToMain from the newest intent and not
        // from the one that started the activity.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is reset to -1 once used, so later resumes do not select the tab again.
        // Version data is requested on every resume, so the update popup can appear again.
        int position = getIntent().getIntExtra("jumpToMain", -1);
        if (position != -1) {
            getIntent().putExtra("jumpToMain", -1);
            checkedButton(position);
        }
        //请求版本数据
        new VersionDataPresenter(this).getVersionData();
    }

    /**
     * All five fragments are created up front, but only home is added. The others are added by
     * setTabSelection the first time they are chosen.
     */
    private void initView() {
        try {
            radioGroup.setOnCheckedChangeListener(this);
            //初始化五个界面
            fragments[0] = HomeFragment.newInstance();
            fragments[1] = BuyCarFragment.newInstance();
            fragments[2] = SellCarFragment.newInstance();
            fragments[3] = ServiceFragment.newInstance();
            fragments[4] = MyFragment.newInstance();
            manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.content_frame, fragments[0]);
            transaction.show(fragments[0]);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every fragment, adds the target if it is not yet added, and shows it.
     * commitAllowingStateLoss lets the switch commit even after the state has been saved.
     */
    private void setTabSelection(int clickIndex) {
        try {
            if (currentFragment != clickIndex) {
                FragmentTransaction transaction = manager.beginTransaction();
                for (Fragment f : fragments) {
                    transaction.hide(f);
                }
                Fragment showFragment = fragments[clickIndex];
                if (!showFragment.isAdded()) {
                    transaction.add(R.id.content_frame, showFragment);
                }
                transaction.show(showFragment);
                transaction.commitAllowingStateLoss();
                currentFragment = clickIndex;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checking a button fires onCheckedChanged, which performs the actual switch. Positions
     * outside 0 to 4 are ignored.
     */
    public void checkedButton(int position) {
        switch (position) {
            case 0:
                rbt_Home.setChecked(true);
                break;
            case 1:
                rbt_Buycar.setChecked(true);
                break;
            case 2:
                rbt_Sellcar.setChecked(true);
                break;
            case 3:
                rbt_Service.setChecked(true);
                break;
            case 4:
                rbt_My.setChecked(true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbt_home:
                setTabSelection(0);
                break;
            case R.id.rbt_buycar:
                // When the stored refresh flag is set, the buy car fragment gets the brand id and
                // name from this activity's intent (id 0 if missing) and reloads before it is
                // shown.
                if (DBManager.getInstance(this).getRefresh()) {
                    ((BuyCarFragment) fragments[1]).vehicleBrandId = getIntent().getLongExtra("vehicleBrandId", 0L);
                    ((BuyCarFragment) fragments[1]).vehicleBrandName = getIntent().getStringExtra("vehicleBrandName");
                    ((BuyCarFragment) fragments[1]).onRefresh();
                }
                setTabSelection(1);
                break;
            case R.id.rbt_sellcar:
                setTabSelection(2);
                break;
            case R.id.rbt_service:
                setTabSelection(3);
                break;
            case R.id.rbt_My:
                setTabSelection(4);
                break;
        }
    }

    //退出程序
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the hint. A second press
            // within 2000 ms, for example 1500 ms later, exits instead.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                SCApplication.getInstance().finishAllActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void jump() {
        // Switches to the "my" tab first, so that tab is selected when the user returns from the
        // order screen.
        rbt_My.setChecked(true);
        startActivity(new Intent(this, MyOrderActivity.class));
    }

    public void jumpSell() {
        // Checking the button triggers onCheckedChanged, which shows the sell car fragment.
        rbt_Sellcar.setChecked(true);
    }

    @Override
    public void getFailur(String message) {

    }

    @Override
    public void getVersionSuccess(final VersionBean data) {
        // The popup appears only when the server's version number is greater than the installed
        // version code. An equal version or null data shows nothing.
        if (null != data && data.versionNumber > BaseUtil.getVersionCode(this)) {
            View v = LayoutInflater.from(this).inflate(R.layout.normal_pop, null);
            TextView tv_prompt = (TextView) v.findViewById(R.id.tv_prompt);
            tv_prompt.setText("更新版本：" + data.versionName);
            tv_prompt.setVisibility(View.VISIBLE);

            TextView dial = (TextView) v.findViewById(R.id.dial);
            dial.setText(data.updateContent);
            dial.setGravity(Gravity.LEFT);

            TextView pop_cancel = (TextView) v.findViewById(R.id.pop_cancel);
            // The cancel button and its divider are hidden, so updating is the only choice
            // offered.
            pop_cancel.setVisibility(View.GONE);

            TextView pop_ok = (TextView) v.findViewById(R.id.pop_ok);
            pop_ok.setText("立即更新");

            View viewLine = v.findViewById(R.id.viewLine);
            viewLine.setVisibility(View.GONE);

            NormalPopupwindow normalPopupwindow = new NormalPopupwindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
                @Override
                public void okListener() {
                    Intent intent = new Intent();
                    // Opens addressLink in whatever app handles the link.
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.addressLink));
                    startActivity(intent);
                    // The main activity finishes after the update link is opened.
                    finish();
                }
            });
            normalPopupwindow.showAtLocation(activityMain2, Gravity.CENTER, 0, 0);
        }
    }


}
