/*
 * Binds teacher work-log posts: avatar, teacher name, date, expandable text, like and comment
 * counts, and up to nine images in a fixed three-column grid. The like button and content block
 * are child-click targets. A tap on the grid outside an image is forwarded as a click on the
 * content block, while tapping an image passes the paths and index to AppUtils.showImages. The
 * like and comment bar is shown only when the user is a student, decided once when the adapter is
 * built.
 */
package com.pelralia.educationproject.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class TeacherWorkLogAdapter extends BaseQuickAdapter<TeacherWorkLogListBean, BaseViewHolder> {
    private boolean bottomVisible=true;
    public TeacherWorkLogAdapter() {
        super(R.layout.item_teacher_worklog_layout);
        // Overrides the true default at construction. The bar follows the role at that moment and
        // does not change if the role changes later.
        bottomVisible=AppUtils.isStudent();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder helper, final TeacherWorkLogListBean item) {
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_icon), item.getHeadPortraitPath());
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTechName()));
        helper.setText(R.id.tv_date, StringUtils.formatDate(item.getCreateDate()));
        ExpandableTextView tv_worklog_content=helper.getView(R.id.tv_worklog_content);
        // A null content is shown as empty text.
        tv_worklog_content.setContent(StringUtils.nullToEmpty(item.getContents()));
        // GONE collapses the bar for non-students, so their rows take no space for it.
        helper.getView(R.id.ll_bottom_content).setVisibility(bottomVisible?View.VISIBLE:View.GONE);
        helper.getView(R.id.btn_thumbs_up).setSelected(item.isThumbUpStatus());
        // Counts are formatted with %s, so they print in their plain string form.
        helper.setText(R.id.tv_thumbupcount, String.format("点赞(%s)",item.getThumbUpCount()));
        helper.setText(R.id.tv_commentcount, String.format("评论(%s)",item.getCommentCount()));
        // Both ids reach the same item-child listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.btn_thumbs_up).addOnClickListener(R.id.ll_worklog_content);
        //处理九宫格问题
        boolean hasImages = item.getImgList() != null && item.getImgList().size() > 0;
        // true shows the grid and false collapses it. The return below then skips grid setup for
        // posts without images.
        helper.setGone(R.id.recyclerView, hasImages);
        if (!hasImages)
            return;
        List<String> images = new ArrayList<>();
        if (item.getImgList() != null) {
            for (TeacherWorkLogListBean.ImgListBean imgListBean : item.getImgList()) {
                // Keeps at most nine paths; images past the ninth are dropped.
                if (images.size() < 9)
                    images.add(imgListBean.getUrlPath());
            }
        }
        // Each cell gets the screen width less the two 5dp right gaps of columns 0 and 1, split
        // three ways. On a 720 px screen where 5dp is 10 px, integer division gives (720 - 20) / 3
        // = 233 px.
        final int imageWidth = (StringUtils.getScreenWidth(mContext) - StringUtils.dp2px(mContext, 5.0f) * 2) / 3;
        final ImageViewsAdapter imageViewsAdapter = new ImageViewsAdapter(imageWidth, images);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // With scrolling off in both directions the grid never scrolls itself, and the smooth
        // scrollbar stays off whatever is passed.
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public void setSmoothScrollbarEnabled(boolean enabled) {
                super.setSmoothScrollbarEnabled(false);
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // Recycled rows keep decorations from earlier binds; removing them first leaves exactly
        // one.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions 0, 1, 3, 4, 6 and 7 get a 5dp right gap; positions 2, 5 and 8 get
                // none; all get 5dp below.
                if (parent.getChildAdapterPosition(view) % 3 < 2) {
                    outRect.left = 0;
                    outRect.right = StringUtils.dp2px(mContext, 5);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
                outRect.bottom = StringUtils.dp2px(mContext, 5);
            }
        });
        imageViewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> paths = imageViewsAdapter.getData();
                // mContext must be an Activity for this cast to succeed.
                AppUtils.showImages((Activity) mContext, paths, position);
            }
        });
        recyclerView.setAdapter(imageViewsAdapter);
        // The forwarded click uses the row's adapter position read at tap time, not bind time.
        setRecyclerViewClickListener(recyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null)
                    getOnItemChildClickListener().onItemChildClick(TeacherWorkLogAdapter.this,  helper.getView(R.id.ll_worklog_content), helper.getAdapterPosition());
            }
        });
    }


    /**
     * Returns at once if either argument is null. Otherwise it replaces any earlier touch listener
     * on this RecyclerView with one that feeds a GestureDetector.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setRecyclerViewClickListener(final RecyclerView recyclerView, final View.OnClickListener clickListener) {//防止RecyclerView和父布局点击事件冲突问题
        if (recyclerView == null || clickListener == null) {
            return;
        }
        GestureDetector gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            // Calls clickListener with the RecyclerView on the lift of a tap. Like every callback
            // here, it returns false and leaves the touch unconsumed.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(recyclerView);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof RecyclerView) {
                    // The detector yields false for each event, so the RecyclerView's own touch
                    // handling and its children's clicks still run.
                    return gestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });
    }

}
