/*
 * Lists the top-level message groups and deletes all messages of one group for a MessageFirstView.
 * Both requests send the HeadData map through ServiceCarClient. The class implements no presenter
 * interface, and both calls report errors through the same Failur method, so a failed delete and a
 * failed load look the same to the view.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MessageBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.MessageFirstView;

import java.util.List;
import java.util.Map;

public class MessageFirstPresenter {
    private MessageFirstView messageFirstView;

    public MessageFirstPresenter(MessageFirstView messageFirstView) {
        this.messageFirstView = messageFirstView;
    }

    public void getMessageFirstList(Context context) {
        Map<String, Object> baseMap = HeadData.getData(context);
        ServiceCarClient.getMessageFirstList(baseMap, new BaseCallback<BaseResult<List<MessageBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MessageBean>> response) {
                messageFirstView.getMessageSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                messageFirstView.Failur(message);
            }
        });
    }

    public void deleteMessageFirstData(Context context, String messageType) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // messageType is sent as messageBigType with no check, so an empty string goes out as is.
        // The Boolean reply is passed to deleteMessageSuccess as received.
        baseMap.put("messageBigType", messageType);
        ServiceCarClient.deleteMessageFirstData(baseMap, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                messageFirstView.deleteMessageSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                messageFirstView.Failur(message);
            }
        });
    }
}
