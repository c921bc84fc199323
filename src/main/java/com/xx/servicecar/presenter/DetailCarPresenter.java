/*
 * Loads the full record of one car by its id through ServiceCarClient.getCarDetail, then passes
 * the MainCarBean or the error message to DetailCarView.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.DetailCarView;

import java.util.Map;

public class DetailCarPresenter {

    private DetailCarView detailCarView;

    public DetailCarPresenter(DetailCarView detailCarView) {
        this.detailCarView = detailCarView;
    }

    /**
     * The id is handed to the client as its own argument rather than put into the map. The
     * HeadData map gets no extra keys here.
     */
    public void getCarDetail(Context context,long id){
        Map<String,Object> map= HeadData.getData(context);
        ServiceCarClient.getCarDetail(map, id, new BaseCallback<BaseResult<MainCarBean>>() {
            @Override
            public void onSuccess(BaseResult<MainCarBean> response) {
                detailCarView.getCarDetailSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                detailCarView.getCarDetailFaile(message);
            }
        });
    }

}
