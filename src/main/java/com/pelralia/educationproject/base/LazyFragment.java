/*
 * Fragment that hands its visibility-related lifecycle events to a FragmentUserVisibleController.
 * The controller is built with this fragment as both the fragment and the callback.
 * setUserVisibleHint, onActivityCreated, onResume and onPause each run the framework method first
 * and then notify the controller. Visibility queries are answered from the controller's state.
 */
package com.pelralia.educationproject.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.socks.library.KLog;

/**
 * A {@link Fragment fragment} 实现懒加载
 */
public abstract class LazyFragment extends Fragment implements FragmentUserVisibleController.UserVisibleCallback{

    /**
     * This fragment is passed twice, once as the fragment and once as the callback the controller
     * reports back to.
     */
    protected FragmentUserVisibleController userVisibleController = new FragmentUserVisibleController(this,this);

    @Override
    public boolean isVisibleToUser() {
        return userVisibleController.isVisibleToUser();
    }

    @Override
    public boolean isWaitingShowToUser() {
        return userVisibleController.isWaitingShowToUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework hint is set first, then the controller updates its own state.
        userVisibleController.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisibleController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisibleController.pause();
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        // Sets the framework hint without passing through the override above, so the controller
        // can set it without calling itself again.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // Only logs here; subclasses override this to react to visibility changes.
        KLog.d("isVisibleToUser========================" + isVisibleToUser);
        KLog.d("isVisibleToUser========================" + getClass().getName());
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        userVisibleController.setWaitingShowToUser(waitingShowToUser);
    }
}
