/*
 * Declares six callbacks an implementer provides; it holds no state or behaviour.
 */
package com.gyf.immersionbar.components;

public interface ImmersionOwner {

    boolean immersionBarEnabled();

    void initImmersionBar();

    void onLazyAfterView();

    void onVisible();

    void onInvisible();

    void onLazyBeforeView();
}
