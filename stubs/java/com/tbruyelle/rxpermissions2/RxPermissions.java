// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): reports each permission's state as the system holds it (no request dialog).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per name, in order, from checkSelfPermission. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(new Function<String, Permission>() {
            @Override
            public Permission apply(String name) {
                return new Permission(name, ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED);
            }
        });
    }
}
