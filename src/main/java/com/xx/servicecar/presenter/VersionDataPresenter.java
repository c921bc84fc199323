/*
 * Fetches version information with no parameters and passes the VersionBean from a successful
 * reply, or the failure message, to the view given at construction.
 */
package com.xx.servicecar.presenter;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.VersionBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.view.VersionView;

public class VersionDataPresenter {

    private VersionView versionView;

    public VersionDataPresenter(VersionView versionView) {
        this.versionView = versionView;
    }

    public void getVersionData() {
        // This request takes no map, so nothing from HeadData is sent with it.
        ServiceCarClient.getVersionData(new BaseCallback<BaseResult<VersionBean>>() {
            @Override
            public void onSuccess(BaseResult<VersionBean> response) {
                versionView.getVersionSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                versionView.getFailur(message);
            }
        });
    }

}
