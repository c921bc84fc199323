/*
 * Lists the user's published buy requests on two swipeable pages, backed by PublishingBuyFragment
 * and PublishedBuyFragment, and reloads the selected page's fragment on a tab tap or a swipe. One
 * confirm popup is shared by every request. showPop sets its text and an action keyed by type and
 * item position, and on confirm the activity calls into the right fragment. onRefreshSelfOut
 * reloads the second page for outside callers.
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
import com.xx.servicecar.fragment.tobuy.PublishedBuyFragment;
import com.xx.servicecar.fragment.tobuy.PublishingBuyFragment;
import com.xx.servicecar.widget.NormalPopupwindow;

import java.util.ArrayList;
import java.util.Collections;

public class MyPublishToBuyActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * Page titles, read at the same index as mFragments, so the two lists must stay aligned.
     */
    private String[] mTitles = { "发布中", "已下架" };
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private PublishingBuyFragment publishingFragment;
    private PublishedBuyFragment publishedFragment;
    /**
     * Built lazily by showPop and reused for every later request, along with textView, which shows
     * its message.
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
        setTitle(R.string.title_my_publish_buy);
        // Must run after setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);

        publishingFragment = PublishingBuyFragment.newInstance();
        publishedFragment = PublishedBuyFragment.newInstance();

        // Order here is page order: publishingFragment is index 0 and publishedFragment is index
        // 1, as onreFrash assumes.
        Collections.addAll(mFragments, publishingFragment, publishedFragment);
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
     * Refreshes the fragment at the given page index; any index other than 0 or 1 is ignored.
     */
    private void onreFrash(int position) {
        if (position == 0) {
            publishingFragment.onRefresh();
        } else if (position == 1) {
            publishedFragment.onRefresh();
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

    /**
     * Returns the two fragments built in setUI, so refreshing through the fields acts on the pages
     * actually on screen.
     */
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
     * Safe to call before setUI has run: with no fragment yet, it simply skips the reload.
     */
    public void onRefreshSelfOut() {
        if (publishedFragment != null) {
            publishedFragment.onRefresh();
        }

    }

    public void showPop(final int type, String content, final int position) {
        // The first call inflates the popup layout and wires a cancel handler that only closes it;
        // later calls skip this.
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
        // A new OK handler on each call keeps the latest type and position. For example,
        // showPop(1, text, 2) makes OK call soldOutob(2) on publishingFragment. Type 2 deletes
        // through publishingFragment and type 3 through publishedFragment. Other types just close
        // the popup.
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                normalPopupwindow.dismiss();
                if (type == 1) {
                    //下架
                    publishingFragment.soldOutob(position);
                } else if (type == 2) {
                    //删除
                    publishingFragment.deleteJob(position);
                } else if (type == 3) {
                    //删除
                    publishedFragment.deleteJob(position);
                }
            }
        });


        // Centred over ll, which has to be bound already.
        normalPopupwindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

    }
}
