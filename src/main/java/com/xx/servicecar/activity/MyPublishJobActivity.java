/*
 * Lists the user's published jobs on two swipeable pages, backed by PublishingJobFragment and
 * PublishedJobFragment, and reloads a page's fragment when a tab tap or a swipe selects it. It
 * also owns one confirm popup. Callers pass showPop an action type, a message and an item
 * position, and confirming the popup sends that position to the matching fragment.
 * onRefreshSelfOut lets outside code reload the second page.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xx.servicecar.R;
import com.xx.servicecar.fragment.job.PublishedJobFragment;
import com.xx.servicecar.fragment.job.PublishingJobFragment;
import com.xx.servicecar.widget.NormalPopupwindow;

import java.util.ArrayList;
import java.util.Collections;

public class MyPublishJobActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * Indexed by page position together with mFragments, so both need the same length and order.
     */
    private String[] mTitles = { "发布中", "已下架" };
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private PublishingJobFragment publishingJobFragment;
    private PublishedJobFragment publishedJobFragment;
    /**
     * Created on the first showPop call and reused after that; textView is its message view and is
     * looked up at the same time.
     */
    private NormalPopupwindow normalPopupwindow;
    private TextView textView;

    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll)
    LinearLayout ll;


    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.item_sliding_tab_layout);
        setTitle(R.string.title_my_publish_job);
        // Binding comes after setContentView so that slideTab, vp and ll can be found in the
        // installed layout.
        ButterKnife.bind(this);

        publishingJobFragment = PublishingJobFragment.newInstance();
        publishedJobFragment = PublishedJobFragment.newInstance();

        Collections.addAll(mFragments, publishingJobFragment, publishedJobFragment);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        slideTab.setOnTabSelectListener(this);
        slideTab.setViewPager(vp);


        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onreFrash(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Index 0 refreshes publishingJobFragment and index 1 refreshes publishedJobFragment, matching
     * the order they were added to mFragments. Other indexes are ignored.
     */
    private void onreFrash(int position) {
        if (position == 0) {
            publishingJobFragment.onRefresh();
        } else if (position == 1) {
            publishedJobFragment.onRefresh();
        }
    }

    @OnClick({R.id.tv_title_Right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_Right:
                startActivity(RefundActivity.class);
                break;
        }
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    public void onTabSelect(int position) {
        onreFrash(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Reloads only the second page. The null check covers a call made before setUI has created the
     * fragment.
     */
    public void onRefreshSelfOut() {
        if (publishedJobFragment != null) {
            publishedJobFragment.onRefresh();
        }
    }

    public void showPop(final int type, String content, final int position) {
        // The popup view, its text view and the cancel handler are set up once, because cancelling
        // never depends on the request.
        if (normalPopupwindow == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.normal_pop, null);
            textView = (TextView) v.findViewById(R.id.dial);
            normalPopupwindow = new NormalPopupwindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            normalPopupwindow.setCancelListener(new NormalPopupwindow.CancleListener() {
                @Override
                public void CancleListener() {
                    normalPopupwindow.dismiss();
                }
            });
        }

        textView.setText(content);
        // The OK handler is replaced on every call so that it captures this call's type and
        // position. For example, showPop(3, text, 4) makes OK call deleteJob(4) on
        // publishedJobFragment. Type 1 calls soldOutob and type 2 calls deleteJob, both on
        // publishingJobFragment. Any other type only closes the popup.
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                normalPopupwindow.dismiss();
                if (type == 1) {
                    //下架
                    publishingJobFragment.soldOutob(position);
                } else if (type == 2) {
                    //删除
                    publishingJobFragment.deleteJob(position);
                } else if (type == 3) {
                    //删除
                    publishedJobFragment.deleteJob(position);
                }
            }
        });


        // The popup is shown centred over ll, so setUI must have bound ll before the first showPop
        // call.
        normalPopupwindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

    }
}
