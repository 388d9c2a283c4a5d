/*
 * Wraps a view's click listener in an Observable that emits the clicked view.
 */
package com.pelralia.educationproject.utils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxViewUtil {
    /**
     * Emits the view on each click; disposing removes the click listener.
     */
    public static Observable<View> clicks(final View view) {
        return Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                // Setting a listener replaces whatever listener the view had, so each new
                // subscription takes over the clicks from the previous one.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
                // Runs when the subscription is disposed; clearing the listener lets the view drop
                // its reference to the emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        view.setOnClickListener(null);
                    }
                });
            }
        });
    }
}
