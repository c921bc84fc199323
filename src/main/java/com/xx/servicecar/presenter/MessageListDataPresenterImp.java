/*
 * Loads one page of messages of a given mode and deletes single messages for a
 * MessageListDataView. The list request is paged by the caller's page and rows values. The two
 * deletes differ only in the id they send, msgUserRelId or id, and each puts that id in the map
 * and also passes it to its ServiceCarClient method. Both deletes report to the same
 * getDeleteSuccess, and all three requests send errors to Failur, so the view must track which
 * action it started.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MessageBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.MessageListDataPresenter;
import com.xx.servicecar.view.MessageListDataView;

import java.util.List;
import java.util.Map;

public class MessageListDataPresenterImp implements MessageListDataPresenter {
    private MessageListDataView messageListDataView;

    public MessageListDataPresenterImp(MessageListDataView messageListDataView) {
        this.messageListDataView = messageListDataView;
    }

    @Override
    public void getMessageListData(Context context, int page, int rows, String type) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("page", page);
        baseMap.put("rows", rows);
        // receiveUserId is always the int 0 here, whatever the caller passes, and type is passed
        // through unchanged as mode.
        baseMap.put("receiveUserId", 0);
        baseMap.put("mode", type);
        ServiceCarClient.getMessageListData(baseMap, new BaseCallback<BaseResult<List<MessageBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MessageBean>> response) {
                messageListDataView.getMessageSystemListDataSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                messageListDataView.Failur(message);
            }
        });
    }

    /**
     * Takes msgUserRelId, not the id that deleteMessage takes. The two ids go under different keys
     * to different ServiceCarClient calls, yet both report to the same view methods.
     */
    @Override
    public void deleteSystemMessage(Context context, long msgUserRelId) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("msgUserRelId", msgUserRelId);
        ServiceCarClient.deleteSystemMessage(baseMap, msgUserRelId, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                messageListDataView.getDeleteSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                messageListDataView.Failur(message);
            }
        });
    }

    @Override
    public void deleteMessage(Context context, long id) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("id", id);
        ServiceCarClient.deleteMessage(baseMap, id, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                messageListDataView.getDeleteSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                messageListDataView.Failur(message);
            }
        });
    }
}
