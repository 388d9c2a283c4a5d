// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): one layout per item type, and expandable rows whose sub-rows are inserted into or removed from the list.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getRowViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    int getRowLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return layout;
    }

    /**
     * Shows the sub-rows of the expandable row at this adapter position (sub-rows that are
     * themselves expanded bring their own along). Returns how many rows were inserted.
     */
    public int expand(int position) {
        int index = position - getHeaderCount();
        IExpandable parent = expandableAt(index);
        if (parent == null || parent.isExpanded()) {
            return 0;
        }
        parent.setExpanded(true);
        List<T> rows = new ArrayList<>();
        addVisible(parent, rows);
        mData.addAll(index + 1, rows);
        // The whole list is refreshed here with notifyDataSetChanged. The library's expand
        // notifies only the inserted range and animates it.
        notifyDataSetChanged();
        return rows.size();
    }

    /** Hides every row below the expandable row at this adapter position. Returns how many rows were removed. */
    public int collapse(int position) {
        int index = position - getHeaderCount();
        IExpandable parent = expandableAt(index);
        if (parent == null || !parent.isExpanded()) {
            return 0;
        }
        parent.setExpanded(false);
        Map<Object, Boolean> below = new IdentityHashMap<>();
        addAll(parent, below);
        int removed = 0;
        while (index + 1 < mData.size() && below.containsKey(mData.get(index + 1))) {
            mData.remove(index + 1);
            removed++;
        }
        // The whole list is refreshed here as well, where the library's collapse notifies only the
        // removed range.
        notifyDataSetChanged();
        return removed;
    }

    /** Expands every expandable row, down to the last level. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            IExpandable parent = expandableAt(i);
            if (parent == null || parent.isExpanded()) {
                continue;
            }
            markExpanded(parent);
            List<T> rows = new ArrayList<>();
            addVisible(parent, rows);
            mData.addAll(i + 1, rows);
        }
        notifyDataSetChanged();
    }

    private IExpandable expandableAt(int index) {
        if (index < 0 || index >= mData.size()) {
            return null;
        }
        T item = mData.get(index);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @SuppressWarnings("unchecked")
    private void addVisible(IExpandable parent, List<T> rows) {
        List<?> subItems = parent.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            rows.add((T) sub);
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                addVisible((IExpandable) sub, rows);
            }
        }
    }

    private void addAll(IExpandable parent, Map<Object, Boolean> rows) {
        List<?> subItems = parent.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            rows.put(sub, Boolean.TRUE);
            if (sub instanceof IExpandable) {
                addAll((IExpandable) sub, rows);
            }
        }
    }

    private void markExpanded(IExpandable parent) {
        parent.setExpanded(true);
        List<?> subItems = parent.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            if (sub instanceof IExpandable) {
                markExpanded((IExpandable) sub);
            }
        }
    }
}
