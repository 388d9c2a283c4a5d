// Stand-in for the chat event bus of the Polyv live SDK's UI (not served): get() gives the bus, post(Object) posts to it, clear() ends it.
package com.easefun.polyv.commonui.utils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class PolyvChatEventBus {
    private static PolyvChatEventBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static synchronized PolyvChatEventBus get() {
        if (instance == null) {
            instance = new PolyvChatEventBus();
        }
        return instance;
    }

    /** Ends the bus (dropping its subscribers); the next get() makes a new one. */
    public static synchronized void clear() {
        if (instance != null) {
            instance.bus.onComplete();
            instance = null;
        }
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
