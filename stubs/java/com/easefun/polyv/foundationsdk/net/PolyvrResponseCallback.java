// Stand-in for the Polyv live SDK (not served): callback of the SDK's requests; failures and errors are only logged unless overridden.
package com.easefun.polyv.foundationsdk.net;

import android.util.Log;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T data);

    public void onFailure(PolyvResponseBean<T> result) {
        Log.w("PolyvrResponseCallback", "failure: " + result.getMessage());
    }

    public void onError(Throwable e) {
        Log.w("PolyvrResponseCallback", "error: " + e);
    }
}
