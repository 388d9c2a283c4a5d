/*
 * Drives lazy loading in one of two ways. An ordinary fragment marks itself visible on each
 * onResume and, when not hidden, calls initView once and then lazyInit. A fragment whose isSpecial
 * returns true instead takes visibility and lazyInit from onVisibleToUserChanged. The
 * isVisibleToUser and isInitView flags belong to the parent class and are read by subclasses.
 */
package com.pelralia.educationproject.base;

import com.socks.library.KLog;


public abstract class BaseLazyFragment extends BaseUIFragment {

    /**
     * 是否需要特殊处理，需要时重写该方法并返回true
     */
    @Override
    public boolean isSpecial() {
        return false;
    }

    public abstract void lazyInit();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.d("x===========" + this.getClass().getName() + "onDestroyView===========");
    }

    @Override
    public void onResume() {
        // lazyInit runs on every resume of a non-hidden ordinary fragment, not only the first, so
        // it must tolerate repeated calls.
        if (!isSpecial()) {
            isVisibleToUser = true;

            if (!isHidden()) {
                if (!isInitView) {
                    initView();
                    isInitView = true;
                }
                // 特殊情况不走懒加载
                if (!isSpecial()) {
                    lazyInit();
                }
                KLog.d("x===========" + this.getClass().getName() + "---->lazyInit:!!!!!!!");
            }
        }

        // The flag and loading are handled before the parent onResume, so subclass onResume code
        // runs after the parent call and already sees them.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isSpecial()) {
            isVisibleToUser = false;
        }
    }

    // 特殊处理时，随可见性变化进行懒加载
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isSpecial()) {
            // For ordinary fragments this override does nothing and does not call the parent
            // version.
            this.isVisibleToUser = isVisibleToUser;
            if (isVisibleToUser) {
                lazyInit();
            }
        }
    }
}
