// Stand-in for the Polyv live SDK's event bus (not served): posts go to an RxJava subject.
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class PolyvRxBus {
    private static PolyvRxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static synchronized PolyvRxBus get() {
        if (instance == null) {
            instance = new PolyvRxBus();
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
