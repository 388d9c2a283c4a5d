/*
 * Activity layer that runs initImmersionBar right after the parent onCreate, leaving subclasses to
 * decide through isInitImmersionBar whether that does anything; it also turns off the
 * double-back-to-exit check.
 */
package com.pelralia.educationproject.base;

import android.os.Bundle;

import androidx.annotation.Nullable;


public abstract class BaseBarActivity extends BaseUIActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
    }

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return false;
    }

    protected abstract void initImmersionBar();

    protected abstract boolean isInitImmersionBar();
}
