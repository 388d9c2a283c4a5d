/*
 * A ViewPager adapter that, like FragmentStatePagerAdapter, builds a fragment per visible page and
 * keeps only saved state for destroyed pages. Each fragment is wrapped in a FragmentEntry together
 * with the data item it was built from, which lets getItemPosition tell whether a page's data
 * stayed, moved or disappeared. Subclasses supply getItem, getItemData, getItemIndex and
 * isSameItem. The adds and removes of one update pass share a lazily opened FragmentTransaction
 * that finishUpdate commits. entries and savedStates are lists indexed by page position and padded
 * with nulls, and compactEntries moves entries to the positions that getItemPosition recorded.
 */
package com.pelralia.educationproject.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class OpenFragmentStatePagerAdapter<T> extends PagerAdapter {
    private static final String TAG = "FragmentStatePagerAdapt";
    private static final boolean DEBUG = false;

    private final FragmentManager fragmentManager;
    /**
     * Opened by instantiateItem or destroyItem on first need within a pass, and set back to null
     * after finishUpdate commits it.
     */
    private FragmentTransaction curTransaction = null;

    /**
     * Index equals page position; each slot holds the state saved when that page was destroyed, or
     * null.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    /**
     * Index equals page position; null slots are pages that are not alive at the moment.
     */
    private ArrayList<FragmentEntry<T>> entries = new ArrayList<>();
    private Fragment currentPrimary = null;
    /**
     * Set by getItemPosition to signal that stored entry positions may no longer match their list
     * indexes.
     */
    private boolean needsUpdate = false;

    public abstract Fragment getItem(int position);

    public OpenFragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Rebuilds entries so that each entry sits at the index given by its position field, and drops
     * null entries and negative positions such as POSITION_NONE. Trace: [A(pos 3), B(pos 0)]
     * starts as [null, null], grows to [null, null, null, A], then becomes [B, null, null, A]. If
     * two entries share a position, the later one wins.
     */
    private void compactEntries() {
        if(!needsUpdate) {
            return;
        }
        needsUpdate = false;
        ArrayList<FragmentEntry<T>> newEntries = new ArrayList<>(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            newEntries.add(null);
        }
        for (FragmentEntry<T> entry : entries) {
            if (entry == null || entry.position < 0) {
                continue;
            }
            while (newEntries.size() <= entry.position) {
                newEntries.add(null);
            }
            newEntries.set(entry.position, entry);
        }
        entries = newEntries;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added to the container by its id, so a container without an id is rejected
        // at the start of each update pass.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A live entry already at this position is returned as is. If the slot holds an entry
        // recorded for another position, the list is compacted first, and a new fragment is then
        // still built below for this position, replacing whatever compaction placed in the slot.
        if(entries.size() > position) {
            FragmentEntry entry = entries.get(position);
            if (entry != null) {
                if (entry.position == position) {
                    return entry;
                }
                compactEntries();
            }
        }
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        // A page destroyed earlier at this position gets its saved state back before it is added.
        if (savedStates.size() > position) {
            Fragment.SavedState fss = savedStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        while (entries.size() <= position) {
            entries.add(null);
        }
        // New pages start with the menu hidden and the user-visible hint false; setPrimaryItem
        // turns these on for the current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // The data item is stored with the fragment so that getItemPosition can later compare it
        // with the data now at that index.
        FragmentEntry<T> entry = new FragmentEntry<>(fragment, getItemData(position), position);
        entries.set(position, entry);
        curTransaction.add(container.getId(), fragment);

        // ViewPager receives the FragmentEntry, not the fragment, so every method that takes the
        // page object casts it back to FragmentEntry.
        return entry;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        FragmentEntry entry = (FragmentEntry) object;

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // State is saved only for a fragment that is currently added; otherwise null is stored,
        // and a later instantiateItem for this position starts fresh.
        savedStates.set(position, entry.fragment.isAdded()
            ? fragmentManager.saveFragmentInstanceState(entry.fragment) : null);
        entries.set(position, null);

        curTransaction.remove(entry.fragment);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            // Runs the pending adds and removes at once instead of posting them, and does not
            // throw if the host's state has already been saved.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page view belongs to an entry when it is that entry's fragment's root view.
        return ((FragmentEntry)object).fragment.getView() == view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base call makes ViewPager ask getItemPosition for each page, which records new
        // positions; compaction must follow so that entries is indexed by the new positions.
        super.notifyDataSetChanged();
        compactEntries();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Reads the bundle written by saveState: the "states" array refills savedStates, and each
        // "f<index>" key yields a fragment from the FragmentManager. Entries are rebuilt with
        // getItemData(index), so the subclass's data must be available before restore runs.
        if (state != null) {
            Bundle bundle = (Bundle)state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            entries.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState)fss[i]);
                }
            }
            Iterable<String> keys = bundle.keySet();
            for (String key: keys) {
                // Keys such as "f0" or "f12" give index 0 or 12; "states" does not start with "f",
                // so it never reaches parseInt.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (entries.size() <= index) {
                            entries.add(null);
                        }
                        f.setMenuVisibility(false);
                        FragmentEntry<T> entry = new FragmentEntry<>(f, getItemData(index), index);
                        entries.set(index, entry);
                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < entries.size(); i++) {
            // destroyed pages leave empty slots in entries
            FragmentEntry<T> entry = entries.get(i);
            Fragment f = entry == null ? null : entry.fragment;
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Moves menu visibility and the user-visible hint from the previous primary fragment to
        // this one; repeated calls with the same fragment do nothing.
        Fragment fragment = ((FragmentEntry) object).fragment;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimary = fragment;
        }
    }

    /**
     * Finds the entry's current index (indexOf compares FragmentEntry objects by identity). An
     * unknown entry stays unchanged. Null data at that index gives POSITION_NONE, the same item
     * stays unchanged, and otherwise getItemIndex locates the old data's new index, with a
     * negative result mapped to POSITION_NONE. Trace: pages [A, B] whose data becomes [B, A]: A's
     * entry records and returns 1 and B's records 0, then compactEntries reorders entries to [B,
     * A].
     */
    @Override
    public int getItemPosition(Object object) {
        needsUpdate = true;
        FragmentEntry entry = (FragmentEntry)object;
        int currentPosition = entries.indexOf(entry);
        if(currentPosition >= 0) {
            T oldData = (T)entry.item;
            T newData = getItemData(currentPosition);
            if(newData == null) {
                return POSITION_NONE;
            }
            if(isSameItem(oldData, newData)) {
                return POSITION_UNCHANGED;
            }
            FragmentEntry<T> oldEntry = entries.get(currentPosition);
            int newPosition = getItemIndex(oldData);
            if(newPosition < 0) {
                newPosition = POSITION_NONE;
            }
            if(oldEntry != null) {
                oldEntry.position = newPosition;
            }
            return newPosition;
        }
        return POSITION_UNCHANGED;
    }

    /**
     * The per-page object handed to ViewPager; position is the index the entry should occupy after
     * the next compaction, and a negative value drops it.
     */
    static class FragmentEntry<D> {
        Fragment fragment;
        D item;
        int position;

        public FragmentEntry(Fragment fragment, D item, int position) {
            this.fragment = fragment;
            this.item = item;
            this.position = position;
        }
    }

    /**
     * Returns the data for a position, or null when that position no longer has a page.
     */
    abstract T getItemData(int position);

    /**
     * Returns the data item's index in the current data set, or a negative value when it is
     * absent.
     */
    abstract int getItemIndex(T data);

    /**
     * Returning true keeps the existing page in place without rebuilding its fragment.
     */
    abstract boolean isSameItem(T oldItem, T newItem);

    /**
     * Returns null when position is past the end of entries.
     */
    protected Fragment getFragmentAt(int position) {
        return entries.size() > position ? entries.get(position).fragment : null;
    }

    /**
     * Also returns null for negative positions.
     */
    protected Fragment getFragmentOrNull(int position) {
        return ( position < 0 || position >= entries.size()) ? null : entries.get(position).fragment;
    }

    /**
     * The fragment last made primary by setPrimaryItem, or null before the first call.
     */
    protected Fragment getCurrentPrimary() {
        return currentPrimary;
    }


}
