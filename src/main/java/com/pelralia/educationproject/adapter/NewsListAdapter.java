/*
 * Binds NewsListBean entries to swipeable rows that show a title, the teacher's name, a summary,
 * an avatar and a nested grid of up to nine images. Whether the swipe menu and the remove button
 * work is decided once by AppUtils.isStudent() in both constructors. Tapping an image opens
 * AppUtils.showImages for that row's images. Touches that reach the nested grid itself go through
 * a GestureDetector, and a single tap is re-sent as an item-child click on the row's
 * ll_worklog_content view, so the host's OnItemChildClickListener handles the content area, the
 * grid and the remove button.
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
import com.pelralia.educationproject.bean.NewsListBean;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.SwipeMenuLayout;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作日志适配器
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    /**
     * When true (a student), swiping is disabled and the remove button is hidden, so such rows
     * never deliver a remove click.
     */
    private boolean readOnly = false;

    public NewsListAdapter() {
        super(R.layout.item_news_list_layout);
        readOnly = AppUtils.isStudent();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.setText(R.id.tv_news_title,StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_teacher_name,StringUtils.nullToEmpty(item.getTechName()));
        helper.setText(R.id.tv_summary,StringUtils.nullToEmpty(item.getSummary()));
        ImageLoader.loadAvatar(mContext,helper.getView(R.id.iv_header),item.getTechImgUrl());

        // Taps on ll_content are delivered to the adapter's OnItemChildClickListener together with
        // the row position.
        helper.addOnClickListener(R.id.ll_content);

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        swipeMenuLayout.setSwipeEnable(!readOnly);
        // Only editable rows register btn_remove as a child click; read-only rows hide the button
        // instead of leaving it inert.
        if (!readOnly) {
            helper.addOnClickListener(R.id.btn_remove);
        } else {
            helper.setVisible(R.id.btn_remove, false);
        }

        RecyclerView recyclerView=helper.getView(R.id.recyclerView);
        // 获取图片数据
        boolean hasImages = item.getImgList() != null && item.getImgList().size() > 0;
        // setGone shows the grid when hasImages is true and sets it to GONE otherwise, so
        // image-less rows collapse that space.
        helper.setGone(R.id.recyclerView,hasImages);

        // Rows without images stop here; the hidden grid keeps whatever adapter and decoration a
        // previous bind gave it.
        if(!hasImages)
            return;

        // Collects at most nine URLs and skips the rest; an item with 12 images shows only its
        // first 9.
        List<String> imgList_r = new ArrayList<>();
        if(item.getImgList() != null) {
            for (TeacherWorkLogListBean.ImgListBean img : item.getImgList()) {
                if (imgList_r.size() < 9)
                    imgList_r.add(img.getUrlPath());
            }
        }
        // Cell width is the screen width minus two 5dp gaps, divided by three; at 1080px wide with
        // 5dp = 15px, this is (1080 − 30) / 3 = 350px.
        int imageW = ((StringUtils.getScreenWidth(mContext)) - StringUtils.dp2px(mContext, 5) * 2) / 3;

        // A new image adapter is built on every bind from the capped list and the computed cell
        // width.
        ImageViewsAdapter adapter=new ImageViewsAdapter(imageW,imgList_r);
        recyclerView.setNestedScrollingEnabled(false);
        // This layout manager refuses horizontal and vertical scrolling and forces the smooth
        // scrollbar off, so the grid never scrolls by itself; with nested scrolling disabled
        // above, the outer list does all the scrolling.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3){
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
        });
        // Views are recycled, so the decoration from an earlier bind is removed first; without
        // this, each rebind would stack another set of 5dp offsets. Only index 0 is removed, which
        // is enough while this method adds exactly one decoration.
        if (recyclerView.getItemDecorationCount() > 0){
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemPos = parent.getChildAdapterPosition(view);
                // Columns 0 and 1 (position % 3 < 2) get a 5dp right gap and column 2 gets none,
                // so three cells and two gaps match the width computed above; every cell also gets
                // a 5dp bottom gap.
                if (itemPos % 3 < 2) {
                    outRect.left = 0;
                    outRect.right = StringUtils.dp2px(mContext, 5);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
                outRect.bottom = StringUtils.dp2px(mContext, 5);
            }
        });

        // Passes the whole capped URL list and the tapped index to the viewer; mContext must be an
        // Activity, or the cast throws ClassCastException.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List imageArr = adapter.getData();
            AppUtils.showImages((Activity) mContext,imageArr,position);
        });
        recyclerView.setAdapter(adapter);
        // The grid's tap is reported only when a child click listener is set, and it uses the
        // row's adapter position at the moment of the tap, not at bind time.
        setOnRowClickListener(recyclerView,view -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this,helper.getView(R.id.ll_worklog_content),helper.getAdapterPosition());
            }
        });
    }

    /**
     * Same as the no-argument constructor but with initial data; a null list is replaced by a new
     * empty ArrayList.
     */
    public NewsListAdapter(List<NewsListBean> list) {
        super(R.layout.item_news_list_layout,list == null ? new ArrayList<>() : list);
        readOnly = AppUtils.isStudent();
    }

    /**
     * Feeds every touch that reaches the RecyclerView's own touch listener into a GestureDetector
     * whose single-tap-up callback calls clickListener with the RecyclerView. The other gesture
     * callbacks return false, and the touch listener returns the detector's result. A null
     * argument attaches nothing, and because a view holds one OnTouchListener, each call replaces
     * the listener from the previous bind.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setOnRowClickListener(RecyclerView recyclerView, View.OnClickListener clickListener){

        if(recyclerView==null||clickListener==null){
            return;
        }

        final GestureDetector gestureDetector=new GestureDetector(recyclerView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if(clickListener!=null){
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
                if(v instanceof RecyclerView){
                    return gestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });
    }
}
