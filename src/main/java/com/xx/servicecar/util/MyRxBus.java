package com.xx.servicecar.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: post from any thread, subscribers receive events of the type they ask for.
 */
public class MyRxBus {
    private static final MyRxBus INSTANCE = new MyRxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private MyRxBus() {
    }

    public static MyRxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
