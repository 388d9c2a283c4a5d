package com.gyf.immersionbar.components;

public interface ImmersionOwner {

    boolean immersionBarEnabled();

    void initImmersionBar();

    void k();

    void s();

    void w();

    void y();
}
