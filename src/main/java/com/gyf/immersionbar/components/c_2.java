package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class c_2 {

    private Fragment a;
    private boolean e;
    private boolean d;
    private boolean c;
    private ImmersionOwner b;

    public c_2(Fragment fragment) {
        this.a = fragment;
        if (fragment instanceof ImmersionOwner) {
            b = (ImmersionOwner) this.a;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    public void a(@Nullable Bundle bundle) {
        this.c = true;
        if (this.a != null) {
            if (a.getUserVisibleHint()) {
                if (b.immersionBarEnabled()) {
                    b.initImmersionBar();
                }
                if (!this.d) {
                    b.k();
                    this.d = true;
                }
            }
        }
    }

    public void b(boolean hidden) {
        if (this.a != null) {
            if (!this.a.getUserVisibleHint()) {
                if (this.c) {
                    b.w();
                }
            } else {
                if (!this.e) {
                    b.y();
                    this.e = true;
                }
                if (this.c && this.a.getUserVisibleHint()) {
                    if (b.immersionBarEnabled()) {
                        b.initImmersionBar();
                    }
                    if (!this.d) {
                        b.k();
                        this.d = true;
                    }
                    b.s();
                }
            }
        }
    }

    public void c() {
        if (this.a != null) {
            b.w();
        }
    }

    public void d() {
        if (this.a != null && this.a.getUserVisibleHint()) {
            b.s();
        }
    }

    public void a(Configuration newConfig) {
        if (this.a != null && this.a.getUserVisibleHint()) {
            if (b.immersionBarEnabled()) {
                b.initImmersionBar();
            }
            b.s();
        }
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

    public void b(@Nullable Bundle savedInstanceState) {
        if (this.a != null) {
            if (this.a.getUserVisibleHint()) {
                if (!this.e) {
                    b.y();
                    this.e = true;
                }
            }
        }
    }

    public void b() {
        this.a = null;
        b = null;
    }
}
