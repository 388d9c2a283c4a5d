/*
 * Shows a course catalog as one expandable three-level list: subject rows (view type 0), catalog
 * rows (type 1) and course rows (type 2), each with its own layout. A subject row expands or
 * collapses its children when clicked. Catalog and course rows show the selected state from their
 * playing flags. The public helpers scan the flat list in getData: they find a catalog's first
 * course or the list's first course, and move the playing mark. updatePlayingCourse relies on
 * setPlayingByCatalogId to mark the parent catalog row and return its index for refreshing.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import com.socks.library.KLog;

import java.util.List;

/**
 * 视频详情目录列表
 */

public class VideoDetailListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public VideoDetailListAdapter(List<MultiItemEntity> data) {
        super(data);
        // These numbers are the item types that BaseMultiItemQuickAdapter reads from each
        // MultiItemEntity, and convert switches on the same three values, so they must stay in
        // step.
        addItemType(0, R.layout.item_video_detail_list_first_level);
        addItemType(1, R.layout.item_video_detail_list_second_level);
        addItemType(2, R.layout.item_video_detail_list_third_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Despite its name this holds the view type, not a position; any type other than 0, 1 or 2
        // is left unbound.
        int position = helper.getItemViewType();
        switch (position) {
            case 0:
                bindFirstLevel(helper, item);
                break;
            case 1:
                bindSecondLevel(helper, item);
                break;
            case 2:
                bindThirdLevel(helper, item);
                break;
            default:
                break;
        }
    }

    private void bindFirstLevel(final BaseViewHolder holder, MultiItemEntity object) {
        // Type 0 rows are assumed to be UnitFirstBean; any other entity with that type would fail
        // this cast.
        final UnitFirstBean first = (UnitFirstBean) object;
        holder.setText(R.id.tv_title, StringUtils.nullToEmpty((Object) first.getSubjectName()));
        holder.getView(R.id.iv_arrow).setSelected(first.isExpanded());
        // The arrow is hidden when the subject has no children, but the whole row still reacts to
        // clicks.
        holder.setVisible(R.id.iv_arrow, !(first.getSubItems() == null || first.getSubItems().size() == 0));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not at bind time, because expanding
                // or collapsing rows above shifts it.
                int pos = holder.getAdapterPosition();
                if (first.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
                // expand and collapse change the expanded flag, so the arrow is updated after the
                // call.
                holder.getView(R.id.iv_arrow).setSelected(first.isExpanded());
            }
        });
    }

    private void bindSecondLevel(final BaseViewHolder holder, MultiItemEntity item) {
        final UnitSecondBean second = (UnitSecondBean) item;
        holder.setText(R.id.tv_title, StringUtils.nullToEmpty((Object) second.getCatalogName()));
        holder.setText(R.id.tv_product_type, StringUtils.nullToEmpty((Object) second.getCourseTypeName()));
        holder.getView(R.id.btn_watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watch button only logs the catalog id.
                KLog.d("getSecondPosition=======" + second.getCatalogId());
            }
        });
        // The type label is highlighted while this catalog's playing flag is set, which
        // setPlayingByCatalogId changes.
        holder.getView(R.id.ll_product_type).setSelected(((UnitSecondBean) item).isPlaying());
    }

    private void bindThirdLevel(BaseViewHolder holder, MultiItemEntity item) {
        // Registered before the null check, so a course row still reports child clicks through the
        // adapter's child-click listener even when it has no course.
        holder.addOnClickListener(R.id.ll_third_content);
        ProductDetailCoursesBean bean = ((UnitThirdBean) item).getCoursesBean();
        if (bean == null) return;
        holder.getView(R.id.ll_third_content).setSelected(bean.isPlaying());
        holder.setText(R.id.tv_title, StringUtils.nullToEmpty((Object) bean.getCourseName()));
        // The watch-time label shows only when the time string is non-null and non-empty.
        holder.setVisible(R.id.tv_video_watch_time, !(bean.getDateTimeStr() == null || bean.getDateTimeStr().length() == 0));
        holder.setText(R.id.tv_video_watch_time, StringUtils.nullToEmpty((Object) bean.getDateTimeStr()));
    }

    //根据课程目录ID查询课程目录下第一个课程
    public ProductDetailCoursesBean getCoursesByCatalogId(String catalogId) {
        // A null id gives null without scanning.
        if (catalogId == null) return null;
        // Only entries currently in getData are scanned; expanding and collapsing add and remove
        // child rows there.
        for (MultiItemEntity item : getData()) {
            if (item instanceof UnitSecondBean) {
                UnitSecondBean second = ((UnitSecondBean) item);
                if (second.getCatalogId() != null && second.getCatalogId().equals(catalogId)) {
                    if (second.getSubItems() != null && second.getSubItems().size() > 0) {
                        // Only the first child counts, and it is assumed to be a UnitThirdBean;
                        // its course may itself be null.
                        UnitThirdBean third = ((UnitThirdBean) second.getSubItems().get(0));
                        return third.getCoursesBean();
                    }
                }
            }
        }
        // Null also means the catalog was found but has no children.
        return null;
    }

    //获取目录列表中的第一个课程
    public ProductDetailCoursesBean getFirstPlayingCourse() {
        // Returns the course of the first UnitThirdBean in list order, whether or not it is
        // playing, and even if that course is null.
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity item = getData().get(i);
            if (item instanceof UnitThirdBean) {
                UnitThirdBean third = ((UnitThirdBean) item);
                return third.getCoursesBean();
            }
        }
        return null;
    }

    //设置播放的课程
    public void updatePlayingCourse(ProductDetailCoursesBean course) {
        // A null course leaves every playing flag unchanged.
        if (course == null) return;
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity item = getData().get(i);
            if (item instanceof UnitThirdBean) {
                UnitThirdBean third = ((UnitThirdBean) item);
                ProductDetailCoursesBean bean = third.getCoursesBean();
                if (bean != null && bean.isPlaying()) {
                    bean.setPlaying(false);
                    // setPlayingByCatalogId returns 0 when no catalog matches, so in that case row
                    // 0 is refreshed instead.
                    notifyItemChanged(setPlayingByCatalogId(bean.getCatalogId(), false));
                    notifyItemChanged(i);
                }
                // Matching is by playId, and both ids must be non-null. Example: if course A is
                // playing and B is passed in, with A before B, A and its catalog are cleared and
                // then B and its catalog are marked.
                if (bean != null && bean.getPlayId() != null && course.getPlayId() != null && bean.getPlayId().equals(course.getPlayId())) {
                    bean.setPlaying(true);
                    notifyItemChanged(i);
                    notifyItemChanged(setPlayingByCatalogId(bean.getCatalogId(), true));
                }
            }
        }
    }

    //设置课程所在目录下的状态
    public int setPlayingByCatalogId(String catalogId, boolean playing) {
        // Returns 0 both for a null id and when nothing matches, which is the same as a real match
        // at index 0.
        if (catalogId == null) return 0;
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity item = getData().get(i);
            if (item instanceof UnitSecondBean) {
                UnitSecondBean second = ((UnitSecondBean) item);
                String id = second.getCatalogId();
                if (id != null && id.equals(catalogId)) {
                    // Only the first matching catalog row is marked, and its index is returned for
                    // notifyItemChanged.
                    second.setPlaying(playing);
                    return i;
                }
            }
        }
        return 0;
    }
}
