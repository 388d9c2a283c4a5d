/*
 * Process-wide event bus built on one serialized PublishSubject. post pushes any object into it,
 * and subscribe filters by class. Only events posted after a subscriber joins reach that
 * subscriber, because nothing is replayed.
 */
package com.pelralia.educationproject.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: post sends an event to every subscriber of its class; they are called on the main
 * thread.
 */
public class RxBus {
    /**
     * volatile makes the double-checked locking in getInstance work, so other threads see a fully
     * built bus.
     */
    private static volatile RxBus instance;
    /**
     * toSerialized lets post be called from several threads at once without overlapping onNext
     * calls.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // The second check stops two threads that both saw null from each creating a bus.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> consumer) {
        // ofType also passes instances of subclasses; delivery continues until the caller disposes
        // the returned Disposable.
        return bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
