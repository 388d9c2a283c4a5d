/*
 * A single-type list adapter for LectureBean rows whose layout resource is supplied by the caller.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.LectureBean;

public class TabLectureChildAdapter extends BaseQuickAdapter<LectureBean,BaseViewHolder> {


    public TabLectureChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LectureBean item) {

    }
}
