/*
 * Job publish callbacks: a Void on success or a String failure.
 */
package com.xx.servicecar.view;

public interface PublishJobView{
    void getPublishJobSuccess(Void v);

    void getPublishJobFailer(String s);
}
