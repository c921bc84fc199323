/*
 * Loads the detail of one car listed for sale. The type string chooses between the on-sale detail
 * endpoint and the approval-review detail endpoint. The ToSellBean or the error message is then
 * passed to DetailToSellView.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToSellBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.DetailToSellView;

import java.util.Map;

public class DetialToSellPresenter {

    private DetailToSellView detailToSellView;

    public DetialToSellPresenter(DetailToSellView detailToSellView) {
        this.detailToSellView = detailToSellView;
    }

    public void getDetailToSell(Context context,String type,long id){
        Map<String,Object> map= HeadData.getData(context);
        // Unlike the car and job detail calls, the id travels inside the map, and the client
        // receives the chosen path as its first argument.
        map.put("id",id);
        String url="/mobile/truckSell/do_getMobileShelfTruckDetail";//在售车详情
        // Only the exact string examine switches to the approval endpoint. Null, empty or any
        // other value, such as Examine, keeps the on-sale path.
        if (!BaseUtil.isEmpty(type) && "examine".equals(type)){
            url="/mobile/truckApproval/do_getMobileShelfTruckDetail";//在售审核详情
        }
        ServiceCarClient.getDetailToSell(url,map, new BaseCallback<BaseResult<ToSellBean>>() {
            @Override
            public void onSuccess(BaseResult<ToSellBean> response) {
                detailToSellView.getDetialToSellSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                detailToSellView.getDToSellFail(message);
            }
        });
    }

}
