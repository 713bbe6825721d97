package com.solvotec.syswin.basic.utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Event bus keyed by event name, shared by every instance: a post on one RxManager reaches the
 * on() listeners of all of them, on the main thread. Each instance also collects the
 * subscriptions handed to add(); clear() drops only its own.
 */
public class RxManager {

    private static final Subject<Object[], Object[]> BUS = new SerializedSubject<>(PublishSubject.<Object[]>create());

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void on(final String eventName, Action1<Object> action) {
        subscriptions.add(BUS.filter(new Func1<Object[], Boolean>() {
            @Override
            public Boolean call(Object[] event) {
                return eventName.equals(event[0]);
            }
        }).map(new Func1<Object[], Object>() {
            @Override
            public Object call(Object[] event) {
                return event[1];
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }

    public void post(String eventName, Object content) {
        BUS.onNext(new Object[]{eventName, content});
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }
}
