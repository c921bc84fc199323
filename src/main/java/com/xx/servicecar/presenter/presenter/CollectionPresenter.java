/*
 * Contract for loading the collection list one page at a time.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface CollectionPresenter {
    void getCollectionListData(Context context, int pageNum, int pageSize);

}
