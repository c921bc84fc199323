/*
 * Picks a car in up to three steps: brand, series, then model. The presenter's brand list is
 * turned into SortModel entries keyed by a first letter, then sorted and shown in a pinned-header
 * list that the side letter bar scrolls. Tapping a brand opens a side drawer and requests that
 * brand's series. Tapping a series either returns at once for the id 0 "不限" entry or requests its
 * models, and tapping a model returns. The evel field tracks which list the drawer shows, so the
 * drawer's back text can step out one level.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.CommentAdapter;
import com.xx.servicecar.adapter.SortCarAdapter;
import com.xx.servicecar.presenter.SelectCarBrandPresenterImp;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.SelectCarListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xx.com.sidebar.model.CharacterParser;
import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.PinyinComparator;
import xx.com.sidebar.model.SortModel;
import xx.com.sidebar.widget.PinnedHeaderListView;
import xx.com.sidebar.widget.SideBar;

public class SelectCarTypeActivity extends BaseActivity implements SelectCarListView {

    @BindView(R.id.pinnedHeaderListView)
    PinnedHeaderListView pinnedHeaderListView;
    @BindView(R.id.sidebar)
    SideBar sideBar;

    private SortCarAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    private List<SortModel> SourceDateList;
    /**
     * When true, "不限" entries with id 0 are prepended to the series and model lists, so the caller
     * can accept any series or model.
     */
    private boolean isAll;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.list_city)
    ListView listCity;
    private CommentAdapter commentAdapter;
    private List<CommentBean> commentTypeList = new ArrayList<>();
    private List<CommentBean> commentModelList = new ArrayList<>();
    @BindView(R.id.tv_back)
    TextView tvBack;//侧滑中的

    private CommentBean fristCommentBean; //选择的第一级品牌
    private CommentBean secondComeBean;//选择的二级品牌

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        // Locked closed so it cannot be swiped open; it opens only through openDrawer when a brand
        // is tapped.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setTitle(R.string.title_select_car);
        initTool();
        isAll = getIntent().getBooleanExtra("isAll", false);
        // This activity is passed as the view, so the replies arrive in the SelectCarListView
        // callbacks below.
        new SelectCarBrandPresenterImp(this).getBrandListData(this);
    }

    private void initTool() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // 该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
                    // -1 means no entry has that letter, and the list is then left where it is.
                    if (position != -1)
                        pinnedHeaderListView.setSelection(position);
                }

            }
        });
    }

    @Override
    public void getSelectCarListSuccess(List<CommentBean> commentBeanList) {
        initSortList(commentBeanList);
    }

    @Override
    public void getSelectCarListFailer(String msg) {
        ToastUtils.showToast(this, msg);
    }

    private void initSortList(List<CommentBean> commentBeanList) {
        SourceDateList = filledData(commentBeanList);
        Collections.sort(SourceDateList, pinyinComparator);
        // After sorting, the last entry is moved to the front, e.g. [a, b, c] becomes [c, a, b]. A
        // list of zero or one entries is left as is.
        if (SourceDateList != null && SourceDateList.size() > 1) {
            SourceDateList.add(0, SourceDateList.get(SourceDateList.size() - 1));
            SourceDateList.remove(SourceDateList.size() - 1);
        }

        if (adapter == null) {
            adapter = new SortCarAdapter(this, SourceDateList);
            pinnedHeaderListView.setAdapter(adapter);
            pinnedHeaderListView.setOnScrollListener(adapter);
        }

        pinnedHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check guards against taps on positions beyond the brand entries.
                if (SourceDateList.size() > position) {
                    // The level is set before the series request returns, so the drawer list is
                    // treated as a series list from the moment it opens.
                    evel = 1;
                    fristCommentBean = SourceDateList.get(position).commentBean;
                    //品牌选择第一级
                    drawerLayout.openDrawer(Gravity.END);
                    new SelectCarBrandPresenterImp(SelectCarTypeActivity.this).getDepartListData(SelectCarTypeActivity.this, fristCommentBean.id);
                }
            }
        });

        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (evel == 1) {
                    //第二级 车系选择
                    // The level follows the list shown: level 2 begins only once the models
                    // are shown, so until then a tap still picks a series.
                    if (commentTypeList != null && commentTypeList.size() > 0) {
                        secondComeBean = commentTypeList.get(position);
                        // id 0 is only the "不限" placeholder added when isAll is set, so choosing
                        // it returns the brand and the placeholder with no model request.
                        if (secondComeBean.id == 0) {
                            //选择不限
                            Intent intent = new Intent();
                            intent.putExtra("fristCommentBean", fristCommentBean);
                            intent.putExtra("secondComeBean", secondComeBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            //车型选择
                            new SelectCarBrandPresenterImp(SelectCarTypeActivity.this).getModelListData(SelectCarTypeActivity.this, secondComeBean.id);
                        }
                    }
                } else {
                    //第三级 车型选择
                    if (commentModelList.size() != 0) {

                        //有车型
                        Intent intent = new Intent();
                        intent.putExtra("fristCommentBean", fristCommentBean);
                        intent.putExtra("secondComeBean", secondComeBean);

                        if (commentModelList != null && commentModelList.size() > 0) {
                            // The model at the tapped position becomes thirdComBean; with isAll
                            // set, index 0 is the "不限" placeholder.
                            intent.putExtra("thirdComBean", commentModelList.get(position));
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void getSelectCarTypeListSuccess(List<CommentBean> commentBeanList) {
        // The old series are cleared first, and on a null or empty reply the method returns before
        // evel changes.
        commentTypeList.clear();
        if (isAll) {
            CommentBean commentBean = new CommentBean();
            commentBean.name = "不限";
            commentBean.id = 0;
            if (commentBeanList == null) commentBeanList = new ArrayList<>();
            // With isAll the placeholder makes the list non-empty, so even a null reply shows a
            // single "不限" row.
            commentBeanList.add(0, commentBean);
        }
        if (commentBeanList == null || commentBeanList.size() == 0)
            return;
        commentTypeList.addAll(commentBeanList);
        evel = 1;
        // One adapter is shared by the series and model lists; setBrand(true) marks series mode
        // and setList swaps the rows.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this, commentTypeList);
            commentAdapter.setCar(true);
            commentAdapter.setBrand(true);
            listCity.setAdapter(commentAdapter);
        } else {
            commentAdapter.setBrand(true);
            commentAdapter.setList(commentTypeList);
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getSelectCarTypeListFailer(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void getSelectCarModelListSuccess(List<CommentBean> commentBeanList) {
        commentModelList.clear();
        if (isAll) {
            CommentBean commentBean = new CommentBean();
            commentBean.name = "不限";
            commentBean.id = 0;
            if (commentBeanList == null) commentBeanList = new ArrayList<>();
            commentBeanList.add(0, commentBean);
        }
        if (commentBeanList == null || commentBeanList.size() == 0)
            return;
        commentModelList.addAll(commentBeanList);
        // Level 2 makes the next drawer tap read commentModelList and lets the back text return to
        // the series.
        evel = 2;
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this, commentModelList);
            commentAdapter.setCar(true);
            commentAdapter.setBrand(false);
            listCity.setAdapter(commentAdapter);
        } else {
            commentAdapter.setBrand(false);
            commentAdapter.setList(commentModelList);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSelectCarModelListFailer(String msg) {
        ToastUtils.showToast(this, msg);
    }

    private List<SortModel> filledData(List<CommentBean> date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).name);
            // The sort key is the first character of getSelling's result for the name,
            // upper-cased.
            String sortString = characterParser.getSelling(date.get(i).name).substring(0, 1).toUpperCase();
            sortModel.commentBean = date.get(i);
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // A name whose key is not A–Z loses its first character and is filed under "全国"
                // instead of a letter.
                sortModel.setName(date.get(i).name.substring(1, date.get(i).name.length()));
                sortModel.setSortLetters("全国");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Drawer level: 0 before any series is shown, 1 while series are listed, 2 while models are
     * listed.
     */
    private int evel = 0;

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // At level 1 back closes the drawer. At level 2 it shows the cached series again
                // without a new request. At level 0 it does nothing.
                if (evel == 1) {
                    drawerLayout.closeDrawers();
                } else if (evel == 2) {
                    evel = 1;
                    commentAdapter.setBrand(true);
                    commentAdapter.setList(commentTypeList);
                    commentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
