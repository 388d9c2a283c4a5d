/*
 * Item decoration for a StaggeredGridLayoutManager list that sets each item's spacing from its
 * column index and adapter position.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * description:  两列瀑布流的间距:外边和中间都是spacing(像素),中间由左右两列各留一半
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public StaggeredDividerItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Items laid out by any other layout manager get no offsets.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        // Span 0 is the left column and any other span counts as right; with spacing 20, span 0
        // gets left 20 and right 10, the other column left 10 and right 20, so the middle gap adds
        // up to 20.
        boolean left = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
        outRect.left = left ? spacing : spacing / 2;
        outRect.right = left ? spacing / 2 : spacing;
        outRect.bottom = spacing;
        // Only the first row gets a top gap.
        if (parent.getChildAdapterPosition(view) < 2) {
            outRect.top = spacing;
        }
    }
}
