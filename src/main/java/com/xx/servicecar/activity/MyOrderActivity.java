/*
 * Shows the user's orders on six swipeable pages under a sliding tab strip, one fragment per page,
 * and asks a page's fragment to reload whenever that page becomes selected. setUI builds the
 * fragments, keeps each in a named field and in mFragments, and hands the list to a pager adapter.
 * The tab listener and the pager's page-change listener both pass the selected index to onreFrash.
 * The right-hand title text opens RefundActivity.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xx.servicecar.R;
import com.xx.servicecar.fragment.order.AllFragment;
import com.xx.servicecar.fragment.order.DealingFragment;
import com.xx.servicecar.fragment.order.EvalFragment;
import com.xx.servicecar.fragment.order.FinishFragment;
import com.xx.servicecar.fragment.order.WaitPayFragment;
import com.xx.servicecar.fragment.order.WaitReceviFragment;

import java.util.ArrayList;
import java.util.Collections;

public class MyOrderActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * The adapter reads titles by page index, so their order and count must match the fragments
     * added to mFragments: six entries for six pages.
     */
    private String[] mTitles = { "待付款", "待接单", "办理中", "待评价", "已完成", "全部" };
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private WaitPayFragment waitPayFragment;
    private WaitReceviFragment waitReceviFragment;
    private DealingFragment dealingFragment;
    private EvalFragment commentFragment;
    private FinishFragment finishFragment;
    private AllFragment allOrderFragment;

    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.vp)
    ViewPager vp;


    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.item_sliding_tab_layout);
        setTitle(R.string.title_my_order);
        setVisibelRightTv(R.string.refund);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it installs.
        ButterKnife.bind(this);

        waitPayFragment = WaitPayFragment.newInstance();
        waitReceviFragment = WaitReceviFragment.newInstance();
        dealingFragment = DealingFragment.newInstance();
        commentFragment = EvalFragment.newInstance();
        finishFragment = FinishFragment.newInstance();
        allOrderFragment = AllFragment.newInstance();


        // The add order fixes each fragment's page index, and onreFrash relies on it: index 0 is
        // waitPayFragment and index 5 is allOrderFragment.
        Collections.addAll(mFragments, waitPayFragment, waitReceviFragment, dealingFragment, commentFragment, finishFragment, allOrderFragment);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        slideTab.setOnTabSelectListener(this);
        slideTab.setViewPager(vp);

        // Swiping to a page reaches onreFrash through this listener, and tab taps reach it through
        // onTabSelect.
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


    @OnClick({R.id.tv_title_Right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_Right:
                startActivity(RefundActivity.class);
                break;
        }
    }


    /**
     * Serves the fragments already built in setUI instead of creating new ones, so the named
     * fields point to the same instances the pager shows.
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
     * Maps a page index to its fragment and asks it to reload. For example, index 2 refreshes
     * dealingFragment. Any index outside 0 to 5 does nothing.
     */
    private void onreFrash(int position) {
        if (position == 0) {
            waitPayFragment.onRefresh();
        } else if (position == 1) {
            waitReceviFragment.onRefresh();
        } else if (position == 2) {
            dealingFragment.onRefresh();
        } else if (position == 3) {
            commentFragment.onRefresh();
        } else if (position == 4) {
            finishFragment.onRefresh();
        } else if (position == 5) {
            allOrderFragment.onRefresh();
        }
    }
}
