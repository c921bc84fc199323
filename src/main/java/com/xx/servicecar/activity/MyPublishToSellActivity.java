/*
 * Presents the user's listings for sale on four swipeable pages, each backed by its own fragment,
 * and reloads the fragment of whichever page becomes selected, by a tab tap or a swipe. Titles
 * come from mTitles and pages from mFragments, matched by index, and onreFrash uses the same
 * indexes to find the fragment to reload.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xx.servicecar.R;
import com.xx.servicecar.fragment.tosell.ExamineFailurFragment;
import com.xx.servicecar.fragment.tosell.ExamineFragment;
import com.xx.servicecar.fragment.tosell.OffShelfFragment;
import com.xx.servicecar.fragment.tosell.OnShelfFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 我发布的转让
 */
public class MyPublishToSellActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * Four titles for four pages. The adapter reads a title and a fragment at the same index, so a
     * change to one list must also be made to the other.
     */
    private String[] mTitles = { "审核中", "已上架", "已下架", "审核失败" };
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private ExamineFragment examineFragment;
    private OnShelfFragment onShelfFragment;
    private OffShelfFragment offShelfFragment;
    private ExamineFailurFragment examineFailurFragment;

    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.vp)
    ViewPager vp;


    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.item_sliding_tab_layout);
        setTitle(R.string.title_my_publish_sell);
        ButterKnife.bind(this);

        examineFragment = ExamineFragment.newInstance();
        onShelfFragment = OnShelfFragment.newInstance();
        offShelfFragment = OffShelfFragment.newInstance();
        examineFailurFragment = ExamineFailurFragment.newInstance();

        // This order gives the page indexes used by onreFrash: examineFragment is 0 and
        // examineFailurFragment is 3.
        Collections.addAll(mFragments, examineFragment, onShelfFragment, offShelfFragment, examineFailurFragment);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        slideTab.setOnTabSelectListener(this);
        slideTab.setViewPager(vp);

        // Swipes reach onreFrash through this listener, and tab taps reach it through onTabSelect.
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
     * Hands out the four fragments built in setUI, so refreshing a named field acts on the
     * fragment the pager shows.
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

    /**
     * Reloads the fragment at the given index; for example, 1 reloads onShelfFragment. An index
     * above 3 does nothing.
     */
    private void onreFrash(int position) {
        if (position == 0) {
            examineFragment.onRefresh();
        } else if (position == 1) {
            onShelfFragment.onRefresh();
        } else if (position == 2) {
            offShelfFragment.onRefresh();
        } else if (position == 3) {
            examineFailurFragment.onRefresh();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
