// Stand-in for the Polyv live SDK (not served): runs a request and hands its outcome to the callback on the main thread.
package com.easefun.polyv.foundationsdk.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PolyvResponseExcutor {

    public static <T> Disposable excuteUndefinData(Observable<T> request, final PolyvrResponseCallback<T> callback) {
        return request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T data) {
                        callback.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
