/*
 * Default fragment base that turns immersion styling off and provides an empty lazyInit, so
 * subclasses override only what they use.
 */
package com.pelralia.educationproject.base;


public abstract class BaseFragment extends BaseBarFragment {
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void lazyInit() {

    }
}
