/*
 * Fetches one driver job posting by its id and reports the DriverJobBean, or the failure message,
 * to DetailJobView through the client's callback.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.DetailJobView;

import java.util.Map;

public class DetailJobPresenter {

    private DetailJobView detailJobView;

    public DetailJobPresenter(DetailJobView detailJobView) {
        this.detailJobView = detailJobView;
    }

    /**
     * As in getCarDetail, the id goes to the client separately and the HeadData map gets no extra
     * keys.
     */
    public void getDetailJob(Context context,long id){
        Map<String,Object> map= HeadData.getData(context);

        ServiceCarClient.getDetailJob(map, id, new BaseCallback<BaseResult<DriverJobBean>>() {
            @Override
            public void onSuccess(BaseResult<DriverJobBean> response) {
                detailJobView.getDetialJobSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                detailJobView.getFailer(message);
            }
        });
    }
}
