/*
 * The host fragment creates one controller, forwards its activity-created, resume, pause and
 * user-visible-hint calls to it, and supplies a UserVisibleCallback through which the controller
 * reports changes, sets the raw hint and keeps the waiting flag. Visibility flows down the
 * fragment tree: when a parent's hint changes, setUserVisibleHint walks its child fragments that
 * implement the callback and updates their hints in turn.
 */
package com.pelralia.educationproject.base;

import androidx.fragment.app.Fragment;

/**
 * Tracks whether a fragment is really shown to the user: its own user-visible hint, its parent's
 * hint, and resume/pause. A child whose parent is hidden waits, and is shown when the parent is.
 */
public class FragmentUserVisibleController {
    private final Fragment fragment;
    private final UserVisibleCallback callback;
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void activityCreated() {
        Fragment parent = fragment.getParentFragment();
        // A child made visible before its parent starts out waiting, with its hint forced back to
        // false.
        if (fragment.getUserVisibleHint() && parent != null && !parent.getUserVisibleHint()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            // true marks a change caused by resume or pause rather than by a hint change.
            callback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parent = fragment.getParentFragment();
        if (isVisibleToUser && parent != null && !parent.getUserVisibleHint()) {
            // Shown inside a hidden parent: wait until the parent is shown.
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        // Only a resumed fragment is really on screen, so a hint change before resume is not
        // reported here; resume reports it later.
        if (fragment.isResumed()) {
            callback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        // A fragment not yet added has no usable child manager, so propagation stops here.
        if (!fragment.isAdded()) {
            return;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (!(child instanceof UserVisibleCallback)) {
                continue;
            }
            UserVisibleCallback childCallback = (UserVisibleCallback) child;
            // Example: when a parent tab is hidden, its visible child is marked waiting and
            // hidden; when the tab is shown again, only the children marked waiting are made
            // visible, so children that were already hidden stay hidden.
            if (isVisibleToUser && childCallback.isWaitingShowToUser()) {
                childCallback.setWaitingShowToUser(false);
                child.setUserVisibleHint(true);
            } else if (!isVisibleToUser && child.getUserVisibleHint()) {
                childCallback.setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }

    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public interface UserVisibleCallback {
        boolean isVisibleToUser();

        boolean isWaitingShowToUser();

        void setWaitingShowToUser(boolean waitingShowToUser);

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
