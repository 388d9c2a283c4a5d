package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatia.videosdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Space is reserved only for positions that are not excluded, below the item when vertical and to
 * its right when horizontal.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Drawable divider;

    private Paint dividerPaint;

    private int orientation;

    private int dividerPadding;

    private List<Integer> excludedPositions = new ArrayList<>();

    /**
     * The paint fills the inset gap with white when dividerPadding is above zero.
     */
    public CustomDecoration(Context context, int orientation, int drawableRes, int dividerPadding) {
        divider = context.getResources().getDrawable(drawableRes);
        this.dividerPadding = dividerPadding;
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.white));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        setOrientation(orientation);
    }

    /**
     * These are adapter positions. Null is ignored, the list only grows, and a duplicate has no
     * extra effect.
     */
    public void excludePositions(int... positions) {
        if (positions != null) {
            for (int position : positions) {
                excludedPositions.add(position);
            }
        }
    }


    private void drawVertical(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();


        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and spans the drawable's intrinsic height,
            // the same amount getItemOffsets reserves.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            // A white band is painted across the full width first, then the divider is inset on
            // both ends. Example: with width 1080, no parent padding and padding 30, the divider
            // covers x 30 to 1050 with white on either side.
            if (dividerPadding > 0) {

                c.drawRect(left, top, right, bottom, dividerPaint);
                divider.setBounds(left + dividerPadding, top, right - dividerPadding, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }

            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();


        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);

            divider.draw(c);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This can be NO_POSITION (-1) for a view being removed; that view still gets an offset
        // unless -1 is excluded.
        int position = parent.getChildAdapterPosition(view);
        if (orientation == VERTICAL) {
            if (!shouldDrawDivider(position)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            if (!shouldDrawDivider(position)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }

    /**
     * Only LinearLayout.HORIZONTAL or VERTICAL is accepted; anything else throws.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    private boolean shouldDrawDivider(int position) {
        for (Integer integer : excludedPositions) {
            // Compares by value after unboxing, not by Integer identity.
            if (integer == position) {
                return false;
            }
        }
        return true;
    }
}
