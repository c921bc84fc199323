/*
 * Backs a MainSellCarView with three unrelated requests: a banner list, a paged list of questions,
 * and a SellApplyNumBean summary. Each request builds its map from HeadData.getData(context), adds
 * only the fields it needs, and reports through its own success and failure methods. The three can
 * therefore be issued together, and each result is reported separately.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.QuestionBean;
import com.xx.servicecar.model.SellApplyNumBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.MainSellCarPresenter;
import com.xx.servicecar.view.MainSellCarView;

import java.util.List;
import java.util.Map;

public class MainSellCarPresenterImp implements MainSellCarPresenter {
    private MainSellCarView mainSellCarView;

    public MainSellCarPresenterImp(MainSellCarView mainSellCarView) {
        this.mainSellCarView = mainSellCarView;
    }

    @Override
    public void getSellBanner(Context context) {
        Map<String, Object> map = HeadData.getData(context);
        ServiceCarClient.getSellBanner(map, new BaseCallback<BaseResult<List<BannerBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<BannerBean>> response) {
                mainSellCarView.getBannerDataSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                mainSellCarView.getBannerDataFailer(message);
            }
        });
    }

    @Override
    public void getQuestionListData(Context context, int page, int rows) {
        Map<String, Object> map = HeadData.getData(context);
        // page and rows are sent as given, and the presenter keeps no paging state, so the caller
        // tracks which page comes next. For example, if pages count from 1, page 2 with rows 10
        // asks for the second batch of ten.
        map.put("page", page);
        map.put("rows", rows);
        ServiceCarClient.getQuestionListData(map, new BaseCallback<BaseResult<List<QuestionBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<QuestionBean>> response) {
                mainSellCarView.getQuestionListDataSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                mainSellCarView.getQuestionListFailer(message);
            }
        });
    }

    @Override
    public void getSellNum(Context context) {
        // Uses the same base map as the banner request, with no extra fields.
        Map<String, Object> baseMap = HeadData.getData(context);
        ServiceCarClient.getSellNum(baseMap, new BaseCallback<BaseResult<SellApplyNumBean>>() {
            @Override
            public void onSuccess(BaseResult<SellApplyNumBean> response) {
                mainSellCarView.getSellNumSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                mainSellCarView.getSellNumFailer(message);
            }
        });
    }
}
