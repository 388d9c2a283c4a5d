/*
 * Fixes BaseQuickAdapter's holder type to BaseViewHolder, so list adapters supply only the item
 * type and a layout resource id.
 */
package com.pelralia.educationproject.mvp.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表页的adapter基类
 */
public abstract class BaseRefreshAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseRefreshAdapter(int layoutResId) {
        super(layoutResId);
    }
}
