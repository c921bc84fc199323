/*
 * Callbacks for a MessageBean list and a Boolean delete result, sharing one String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MessageBean;

import java.util.List;

public interface MessageFirstView {
    void getMessageSuccess(List<MessageBean> messageBeans);
    void deleteMessageSuccess(Boolean aBoolean);
    void Failur(String s);
}
