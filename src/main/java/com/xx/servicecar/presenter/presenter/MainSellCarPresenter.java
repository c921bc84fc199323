/*
 * Contract for the sell-car screen: a banner, a count, and a paged question list.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface MainSellCarPresenter {
    void getSellBanner(Context context);

    void getSellNum(Context context);

    void getQuestionListData(Context context, int pageNum, int pageSize);


}
