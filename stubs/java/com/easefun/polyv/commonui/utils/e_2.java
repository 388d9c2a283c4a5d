// Stand-in for the chat event bus of the Polyv live SDK's UI (not served; name as obfuscated at the call sites): b() gives the bus, a(Object) posts to it, a() clears it.
package com.easefun.polyv.commonui.utils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class e_2 {
    private static e_2 instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static synchronized e_2 b() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** Ends the bus (dropping its subscribers); the next b() makes a new one. */
    public static synchronized void a() {
        if (instance != null) {
            instance.bus.onComplete();
            instance = null;
        }
    }

    public void a(Object event) {
        bus.onNext(event);
    }
}
