package com.gyf.immersionbar.components;

/**
 * A fragment that sets up its own immersion bar, as SimpleImmersionProxy drives it: only the two calls it makes.
 */
public interface SimpleImmersionOwner {

    boolean immersionBarEnabled();

    void initImmersionBar();
}
