/*
 * Fetches and changes the user's own to-buy posts, reporting results to the MyPublishToBuyView
 * passed in. Each method takes the HeadData map for the context, adds filter or target keys, and
 * calls ServiceCarClient with a callback that forwards response.data on success and the message to
 * getFailer on failure. Both list methods report through getPublishMyTobuyListSuccess, so the
 * caller must track which list it asked for. Unlike the job presenter, the post id goes into the
 * map under "id" rather than as a separate argument.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.MyPublishToBuyView;

import java.util.List;
import java.util.Map;

public class MyPublishToBuyPresenterImp {


    private MyPublishToBuyView publishtoBuyView;

    public MyPublishToBuyPresenterImp(MyPublishToBuyView publishtoBuyView) {
        this.publishtoBuyView = publishtoBuyView;
    }

    public void getPublishingTobuyList(Context context,int page,int rows) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // enabled 1 with no idelete key; getPublishedTobuyList sends enabled 0 and idelete 0.
        baseMap.put("enabled",1);
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getPublishTobuyList(baseMap, new BaseCallback<BaseResult<List<ToBuyBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<ToBuyBean>> response) {
                publishtoBuyView.getPublishMyTobuyListSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishtoBuyView.getFailer(message);
            }
        });
    }


    public void getPublishedTobuyList(Context context,int page,int rows) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("enabled",0);
        // idelete 0 is added only here, so this list also filters on that flag while the enabled 1
        // list does not.
        baseMap.put("idelete",0);
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getPublishTobuyList(baseMap, new BaseCallback<BaseResult<List<ToBuyBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<ToBuyBean>> response) {
                publishtoBuyView.getPublishMyTobuyListSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishtoBuyView.getFailer(message);
            }
        });
    }


    public void soldOutTobuy(Context context,long id) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // Taking a post down sends enabled 0 for the given id; the Boolean in the reply goes to
        // getsoldOutTobuySuccess.
        baseMap.put("id",id);
        baseMap.put("enabled",0);
        ServiceCarClient.soldOutTobuy(baseMap, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                publishtoBuyView.getsoldOutTobuySuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishtoBuyView.getFailer(message);
            }
        });
    }

    public void deleteMyTobuy(Context context,long id,int type) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("id",id);
        // idelete 1 marks the post; when type is 1, enabled 0 is also sent, so type 1 gives the
        // keys id, idelete and enabled, while any other type gives only id and idelete.
        baseMap.put("idelete",1);
        if (type==1){
            baseMap.put("enabled",0);
        }

        ServiceCarClient.deleteMyTobuy(baseMap, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                publishtoBuyView.getDeleteSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishtoBuyView.getFailer(message);
            }
        });
    }


}
