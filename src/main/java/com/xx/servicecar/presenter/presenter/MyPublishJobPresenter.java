/*
 * Contract for the user's job posts: paged publishing and published lists, plus delete and
 * sold-out calls by id.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface MyPublishJobPresenter {
    void getPublishingList(Context context, int pageNum, int pageSize);

    void getPublishedList(Context context, int pageNum, int pageSize);

    void deleteMyJob(Context context, long id);

    void soldOutDriverApplyJob(Context context, long id);
}
