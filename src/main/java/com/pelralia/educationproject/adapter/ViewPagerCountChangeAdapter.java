/*
 * A fragment pager whose pages come from a private list of SessionEntity; each session holds the
 * fragment to show and the page title. The add, insert, remove, move and swap operations each
 * change the list and then refresh the pager. getItemData, isSameItem and getItemIndex answer the
 * base adapter by list position and SessionEntity.equals.
 */
package com.pelralia.educationproject.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.SessionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sessions live in this adapter's own list. Every change calls notifyDataSetChanged so the pager
 * asks for positions again through getItemIndex.
 */
public class ViewPagerCountChangeAdapter extends OpenFragmentStatePagerAdapter<SessionEntity> {
    // items of this adapter are stored here
    private List<SessionEntity> sessions = new ArrayList<>();

    public ViewPagerCountChangeAdapter(FragmentManager fragmentManager,
                                    List<SessionEntity> datas) {
        super(fragmentManager);
        // The caller's list is copied, so later changes to it do not reach the pager; null gives
        // an empty pager.
        sessions.clear();
        if (datas != null) {
            sessions.addAll(datas);
        }
    }


    @Override
    public int getItemIndex(SessionEntity object) {
        // The index comes from equals, and is -1 when the session is no longer in the list.
        return sessions.indexOf(object);
    }

    public void moveToFirst(int position) {
        // Example: with [A, B, C], moveToFirst(2) gives [C, A, B]. A position outside the list
        // throws from List.remove.
        SessionEntity session = sessions.remove(position);
        sessions.add(0, session);

        notifyDataSetChanged();
    }

    public void removeSession(int position) {
        sessions.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the end gives null instead of throwing.
        if (position >= sessions.size()) {
            return null;
        }
        return sessions.get(position).fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // String concatenation turns a null name into the text "null".
        return "" + sessions.get(position).name;
    }

    public BaseFragment compactEntries() {
        // Returns the fragment the base adapter reports as current primary; it throws if that
        // fragment is not a BaseFragment.
        return (BaseFragment) getCurrentPrimary();
    }

    @Override
    protected SessionEntity getItemData(int position) {
        if (position >= sessions.size()) {
            return null;
        }
        return sessions.get(position);
    }

    /**
     * @return true means the 2 items are same
     */
    @Override
    protected boolean isSameItem(SessionEntity object, SessionEntity position) {
        // Relies on SessionEntity.equals, and the first argument must be non-null.
        return object.equals(position);
    }

    public void setSessions(List<SessionEntity> datas) {
        sessions.clear();
        // Unlike the constructor, this expects a non-null list.
        sessions.addAll(datas);
        notifyDataSetChanged();
    }

    public void addSession(SessionEntity session) {
        sessions.add(session);
        notifyDataSetChanged();
    }

    public void insertSession(int index, SessionEntity session) {
        sessions.add(index, session);
        notifyDataSetChanged();
    }

    public void swapSessions(int pos1, int pos2) {
        if (pos1 != pos2) {
            // Equal positions skip the refresh; out-of-range positions throw from
            // Collections.swap.
            Collections.swap(sessions, pos1, pos2);
            notifyDataSetChanged();
        }
    }


}
