package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class f_2 {

    private Fragment a;
    private SimpleImmersionOwner b;
    private boolean c;

    public f_2(Fragment fragment) {
        this.a = fragment;
        if (this.a instanceof SimpleImmersionOwner) {
            this.b = (SimpleImmersionOwner) this.a;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    private void c() {
        if (this.a == null || !this.c || !this.a.getUserVisibleHint() || !this.b.immersionBarEnabled()) {
            return;
        }
        this.b.initImmersionBar();
    }

    public void a(@Nullable Bundle bundle) {
        this.c = true;
        c();
    }

    public void b(boolean hidden) {
        c();
    }

    public void b() {
        this.a = null;
        this.b = null;
    }

    public void a(Configuration newConfig) {
        c();
    }

    public void a(boolean userVisible) {
        if (this.a != null) {
            this.a.setUserVisibleHint(!userVisible);
        }
    }

    public boolean a() {
        if (this.a != null) {
            return this.a.getUserVisibleHint();
        }
        return false;
    }
}
