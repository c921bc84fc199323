/*
 * Lets the user pick car-insurance types from a two-level list. First-level types load at start;
 * tapping one either toggles it or fetches its second-level types and shows them in a drawer on
 * the end side. selectMap holds the picks: the key is a first-level bean, and the value is its
 * chosen sub-beans, or null for a type without sub-types. allDataMap caches each first-level id's
 * sub-list, where null means not yet fetched and an empty list means the type has none. A
 * selection passed in under "insuranceType" seeds selectMap, and the confirm button returns
 * selectMap inside an InsuranceAddParamBean.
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
import com.xx.servicecar.adapter.InsuranceTypeAdapter;
import com.xx.servicecar.param.InsuranceAddParamBean;
import com.xx.servicecar.presenter.InsuranceTypeListPresenterImp;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.InsuranceSecTypeListView;
import com.xx.servicecar.view.InsuranceTypeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

/**
 * 选择车险类型
 */

public class InsuranceTypeActivity extends BaseActivity implements InsuranceTypeListView, InsuranceSecTypeListView {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.list_city)
    ListView listCity;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private InsuranceTypeAdapter insuranceTypeAdapter; //一级标题Adapter
    /**
     * Rows currently shown in the drawer. The list is cleared and refilled whenever another type's
     * sub-list is shown, and it is scanned for ticked rows after each drawer tap.
     */
    private List<CommentBean> commentSeclList = new ArrayList<>();
    private InsuranceTypeAdapter insuranceSecTypeAdapter; //右侧Adapter
    /**
     * Every update walks the key set and writes only to a key already there, and keys are only
     * added in getInsuranceTypeListSuccess.
     */
    public Map<Long, List<CommentBean>> allDataMap = new HashMap<>();
    /**
     * Keys are matched by id, not by equals. Each put therefore first removes any key with the
     * same id, including one restored from the Intent, so a type is never stored twice under
     * different objects.
     */
    public Map<CommentBean,List<CommentBean>> selectMap=new HashMap<>();
    /**
     * The first-level item tapped last; drawer taps and sub-list results are applied to it.
     */
    private CommentBean fristCommentBean;

    private InsuranceAddParamBean selectInsuranceMapBean; //传过来的选中的险种
    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_insurancetype);
        ButterKnife.bind(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setTitle(R.string.title_insurance);
        setVisibelRightTv("确定");
        // The extra may be absent, for example on a first visit; the screen then starts with
        // nothing selected.
        selectInsuranceMapBean= (InsuranceAddParamBean) getIntent().getSerializableExtra("insuranceType");
        if(selectInsuranceMapBean!=null&&selectInsuranceMapBean.selectMap!=null){
            selectMap.putAll(selectInsuranceMapBean.selectMap);
        }
        // The activity is its own InsuranceTypeListView, so the first-level list arrives in
        // getInsuranceTypeListSuccess or getInsuranceTypeListFailer below.
        new InsuranceTypeListPresenterImp(this).getInsuranceTypeList(this);
    }


    /**
     * Builds the first-level list and wires both click listeners. The adapter is created only
     * once, but the listeners are set again on every call and capture the list passed in this
     * time.
     */
    private void initSortList(List<CommentBean> commentBeanList) {
        if (insuranceTypeAdapter == null) {
            insuranceTypeAdapter = new InsuranceTypeAdapter(this, commentBeanList);
            insuranceTypeAdapter.setMain(true);
            listview.setAdapter(insuranceTypeAdapter);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a position beyond the list this listener was built with.
                if (commentBeanList.size() > position) {
                     fristCommentBean = commentBeanList.get(position);
                    List<CommentBean> data=null;
                    Iterator<Long> iterator = allDataMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        Long keyId = iterator.next();
                        if(keyId==fristCommentBean.id){
                            data = allDataMap.get(keyId);
                            break;
                        }
                    }

                    // There are three cases: a cached non-empty sub-list opens the drawer, a
                    // cached empty one toggles the type itself, and no cache entry yet triggers a
                    // request.
                    if (data != null) {
                        if(data.size()>0){
                            drawerLayout.openDrawer(Gravity.END);
                            commentSeclList.clear();
                            commentSeclList.addAll(data);
                            insuranceSecTypeAdapter.setList(commentSeclList);
                            insuranceSecTypeAdapter.notifyDataSetChanged();
                        }else{
                            //如果选中就去掉选中，如果没选中就改成选中
                            if(fristCommentBean.isSelect){
                                //移除同id的旧项
                                CommentBean delCommentBean=null;
                                // The stored key may be a different object than the tapped bean,
                                // so it has to be found by id before it can be removed.
                                Iterator<CommentBean> keyIterator = selectMap.keySet().iterator();
                                while (keyIterator.hasNext()) {
                                    CommentBean commentBean = keyIterator.next();
                                    if(commentBean.id==fristCommentBean.id){
                                        delCommentBean=commentBean;
                                        break;
                                    }
                                }
                                if(delCommentBean!=null)
                                selectMap.remove(delCommentBean);

                                // The flag drives the tick shown by the first-level adapter,
                                // refreshed after both branches.
                                fristCommentBean.isSelect=false;
                            }else{
                                //移除同id的旧项
                                CommentBean delCommentBean=null;
                                Iterator<CommentBean> keyIterator = selectMap.keySet().iterator();
                                while (keyIterator.hasNext()) {
                                    CommentBean commentBean = keyIterator.next();
                                    if(commentBean.id==fristCommentBean.id){
                                        delCommentBean=commentBean;
                                        break;
                                    }
                                }

                                if(delCommentBean!=null)
                                    selectMap.remove(delCommentBean);
                                // A type without sub-types is stored with a null value.
                                selectMap.put(fristCommentBean,null);
                                fristCommentBean.isSelect=true;
                            }
                            insuranceTypeAdapter.notifyDataSetChanged();

                        }
                    } else {
                        //数据为null，就去访问服务器请求数据
                        // The answer belongs to the type asked for here, even when another type
                        // was tapped meanwhile, so it is handled for that type.
                        final CommentBean requestCommentBean = fristCommentBean;
                        // A separate view is passed so that only the sub-list callbacks act on
                        // this activity; the first-level callbacks are left empty.
                        InsuranceTypeListPresenterImp presenterImp = new InsuranceTypeListPresenterImp(new InsuranceTypeListView() {
                            @Override
                            public void getInsuranceTypeListSuccess(List<CommentBean> commentBeans) {
                            }

                            @Override
                            public void getInsuranceTypeListFailer(String msg) {
                            }

                            @Override
                            public void getInsuranceSecTypeListSuccess(List<CommentBean> commentBeans) {
                                fristCommentBean = requestCommentBean;
                                InsuranceTypeActivity.this.getInsuranceSecTypeListSuccess(commentBeans);
                            }

                            @Override
                            public void getInsuranceSecTypeListFailer(String msg) {
                                InsuranceTypeActivity.this.getInsuranceSecTypeListFailer(msg);
                            }
                        });
                        presenterImp.getInsuranceSecTypeList(InsuranceTypeActivity.this, fristCommentBean.id);
                    }
                }
            }
        });
        // Drawer taps toggle one second-level item, then rebuild the current first-level type's
        // entry from every ticked row in commentSeclList.
        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is read from the adapter's own list.
                final CommentBean commentBean = insuranceSecTypeAdapter.getList().get(position);
                if (commentBean.isSelect) {
                    commentBean.isSelect = false;
                } else {
                    commentBean.isSelect = true;
                }

                // Example: with sub-items A, B and C, and A already ticked, tapping C gives [A,
                // C], which replaces the type's entry. Unticking the last ticked item leaves the
                // list empty, and the else branch then drops the type from selectMap.
                List<CommentBean> selectBeans=new ArrayList<>();
                for(CommentBean secBean:commentSeclList){
                    if (secBean.isSelect){
                       selectBeans.add(secBean);
                    }
                }
                if(selectBeans.size()>0){
                    //移除同id的旧项
                    CommentBean delCommentBean=null;
                    Iterator<CommentBean> keyIterator = selectMap.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        CommentBean keyBean = keyIterator.next();
                        if(keyBean.id==fristCommentBean.id){
                            delCommentBean=keyBean;
                            break;
                        }
                    }

                    if(delCommentBean!=null)
                        selectMap.remove(delCommentBean);
                    selectMap.put(fristCommentBean,selectBeans);
                    // The first-level row is ticked exactly when at least one of its sub-items is.
                    fristCommentBean.isSelect=true;
                    insuranceTypeAdapter.notifyDataSetChanged();
                }else{
                    CommentBean delCommentBean=null;
                    Iterator<CommentBean> keyIterator = selectMap.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        CommentBean keyBean = keyIterator.next();
                        if(keyBean.id==fristCommentBean.id){
                            delCommentBean=keyBean;
                            break;
                        }
                    }
                    if(delCommentBean!=null)
                        selectMap.remove(delCommentBean);
                    fristCommentBean.isSelect=false;
                    insuranceTypeAdapter.notifyDataSetChanged();

                }
                // Refreshes the drawer so the toggled row's tick is shown.
                insuranceSecTypeAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * tv_back only closes the drawer; tv_title_Right confirms the selection.
     */
    @OnClick({R.id.tv_back, R.id.tv_title_Right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_title_Right:
                // Confirming with nothing selected only shows a toast and keeps the screen open.
                if(selectMap.size()>0){
                    InsuranceAddParamBean insuranceMapBean=new InsuranceAddParamBean();
                    insuranceMapBean.selectMap=selectMap;
                    Intent intent=new Intent();
                    intent.putExtra("insuranceType",insuranceMapBean);
                    // The caller reads the map back from the "insuranceType" extra, the same key
                    // used to pass a selection in.
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    ToastUtils.showToast(this, "请选中险种");
                }
                break;
        }
    }


    /**
     * Registers every first-level id in allDataMap as not yet fetched. Each type whose id appears
     * in selectMap is marked ticked before the list is built. A null or empty result only shows a
     * toast and leaves the list unbuilt.
     */
    @Override
    public void getInsuranceTypeListSuccess(List<CommentBean> carInsuranceTypeBeanList) {
        if (carInsuranceTypeBeanList != null && carInsuranceTypeBeanList.size() > 0) {
            for(CommentBean commentBean:carInsuranceTypeBeanList){
                allDataMap.put(commentBean.id,null);
            }

            // Comparing by id lets beans restored from the Intent mark the fresh beans from the
            // server.
            for(CommentBean commentBean:selectMap.keySet()){
               for(int i=0;i<carInsuranceTypeBeanList.size();i++){
                   if(commentBean.id==carInsuranceTypeBeanList.get(i).id){
                       carInsuranceTypeBeanList.get(i).isSelect=true;
                   }
               }
            }
            initSortList(carInsuranceTypeBeanList);
        } else {
            ToastUtils.showToast(this, "没有数据");
        }


    }

    @Override
    public void getInsuranceTypeListFailer(String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }

    /**
     * A non-empty result is cached, its items are ticked where their ids match the sub-beans
     * stored for this type, and it is shown in the drawer. A null or empty result is cached as an
     * empty list, so later taps toggle the type without a new request, and this tap toggles it at
     * once.
     */
    @Override
    public void getInsuranceSecTypeListSuccess(List<CommentBean> insuranceTypeSecBeanList) {
        if (insuranceTypeSecBeanList != null && insuranceTypeSecBeanList.size() > 0) {//有数据
            Iterator<Long> iterator = allDataMap.keySet().iterator();
            while (iterator.hasNext()) {
                Long keyId = iterator.next();
                // fristCommentBean is the first-level item the request was made for.
                if(keyId==fristCommentBean.id){
                   allDataMap.put(keyId,insuranceTypeSecBeanList);
                    break;
                }
            }
            //有数据就打开右侧
            drawerLayout.openDrawer(Gravity.END);
            commentSeclList.clear();
            //判断右侧数据是否被选中
            for(CommentBean commentBean:selectMap.keySet()){
                // Restores ticks for the type being opened from its saved sub-selection; other
                // types' entries are skipped.
                if(commentBean.id==fristCommentBean.id){
                   List<CommentBean> select= selectMap.get(commentBean);
                   if(select!=null&&select.size()>0){
                       for(int i=0;i<select.size();i++){
                           CommentBean selectBean=select.get(i);
                           for(int j=0;j<insuranceTypeSecBeanList.size();j++){
                               if(selectBean.id==insuranceTypeSecBeanList.get(j).id){
                                   insuranceTypeSecBeanList.get(j).isSelect=true;
                                   break;
                               }
                           }
                       }
                   }
                }
            }

            // Sub-beans are ticked before they are copied into the drawer list, so the first draw
            // already shows them.
            commentSeclList.addAll(insuranceTypeSecBeanList);
            // Created on the first non-empty sub-list, which is also the first time the drawer
            // opens; later sub-lists reuse it through setList.
            if (insuranceSecTypeAdapter == null) {
                insuranceSecTypeAdapter = new InsuranceTypeAdapter(InsuranceTypeActivity.this, commentSeclList);
                listCity.setAdapter(insuranceSecTypeAdapter);
            } else {
                insuranceSecTypeAdapter.setList(commentSeclList);
                insuranceSecTypeAdapter.notifyDataSetChanged();
            }
        }else{//没有数据不要右侧
            Iterator<Long> iterator = allDataMap.keySet().iterator();
            while (iterator.hasNext()) {
                Long keyId = iterator.next();
                if(keyId==fristCommentBean.id){
                    // An empty list, rather than null, marks the type as fetched with no
                    // sub-types.
                    allDataMap.put(keyId,new ArrayList<CommentBean>());
                    break;
                }
            }
            //如果选中就去掉选中，如果没选中就改成选中
            if(fristCommentBean.isSelect){
                //移除同id的旧项
                CommentBean delCommentBean=null;
                Iterator<CommentBean> keyIterator = selectMap.keySet().iterator();
                while (keyIterator.hasNext()) {
                    CommentBean commentBean = keyIterator.next();
                    if(commentBean.id==fristCommentBean.id){
                        delCommentBean=commentBean;
                        break;
                    }
                }
                if(delCommentBean!=null)
                    selectMap.remove(delCommentBean);

                fristCommentBean.isSelect=false;
            }else{
                //移除同id的旧项
                CommentBean delCommentBean=null;
                Iterator<CommentBean> keyIterator = selectMap.keySet().iterator();
                while (keyIterator.hasNext()) {
                    CommentBean commentBean = keyIterator.next();
                    if(commentBean.id==fristCommentBean.id){
                        delCommentBean=commentBean;
                        break;
                    }
                }

                if(delCommentBean!=null)
                    selectMap.remove(delCommentBean);
                // A null value marks a type chosen without sub-types, the same as a direct tap on
                // a cached empty type.
                selectMap.put(fristCommentBean,null);
                fristCommentBean.isSelect=true;
            }
            // Redraws the first-level list so the toggled tick shows.
            insuranceTypeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * No cache entry is written on failure, so the next tap on the type requests again.
     */
    @Override
    public void getInsuranceSecTypeListFailer(String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }


}
