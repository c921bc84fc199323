/*
 * Callbacks for the system MessageBean list and a Boolean delete result, sharing one String
 * failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MessageBean;

import java.util.List;

public interface MessageListDataView {
    void getMessageSystemListDataSuccess(List<MessageBean> messageBeans);
    void getDeleteSuccess(Boolean aBoolean);
    void Failur(String s);
}
