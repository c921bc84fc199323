/*
 * Callbacks for the sell-car screen's three loads: banners, a QuestionBean list and a
 * SellApplyNumBean result, each with its own String failure callback.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.QuestionBean;
import com.xx.servicecar.model.SellApplyNumBean;

import java.util.List;

public interface MainSellCarView {
    void getBannerDataSuccess(List<BannerBean> bannerBeans);
    void getQuestionListDataSuccess(List<QuestionBean> questionBeans);
    void getBannerDataFailer(String s);
    void getQuestionListFailer(String s);
    void getSellNumSuccess(SellApplyNumBean sellApplyNum);
    void getSellNumFailer(String s);
}
