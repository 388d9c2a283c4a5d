/*
 * Draws a five-row vertical picker over a list and lets the user drag or fling it so one item sits
 * between two divider lines. A single pixel offset drives everything. Touch moves and Scroller
 * steps both pass through moveTo, which clamps the offset, recomputes selectedIndex and redraws.
 * On release, onTouchEvent launches a fling whose end is rounded to a whole row. computeScroll
 * then animates that fling frame by frame and calls stopScroll when it ends. The listener hears
 * every offset change, and at the stop it hears onItemSelected only if the index differs from the
 * one held when the gesture began.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.pelralia.educationproject.wheel.WheelTextProvider;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  滚轮选择器。显示5行,中间一行是选中项;条目是WheelTextProvider时显示getWheelText(),否则显示toString()
 */
public class WheelView extends View {

    private static final int VISIBLE_COUNT = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private List data = new ArrayList();
    /**
     * Scroll distance in pixels; 0 puts the first item in the middle row.
     */
    private int offset;
    /**
     * Index of the row nearest the middle, kept in step with offset by moveTo.
     */
    private int selectedIndex;
    /**
     * The selectedIndex captured when a gesture starts; stopScroll compares against it to decide
     * whether to report onItemSelected.
     */
    private int startIndex;
    private float lastY;
    /**
     * True from the first ACTION_DOWN until the fling ends. A touch that interrupts a running
     * fling leaves it true, so no second onScrollStarted fires and startIndex keeps its earlier
     * value.
     */
    private boolean scrolling;
    private OnWheelChangedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Each row is 40 dp tall; at density 2.5 that is 100 px, the figure used in the examples
        // below.
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(getResources().getColor(R.color.line_color));
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
    }

    /**
     * The first item becomes the selected one.
     */
    public void setData(List data) {
        // A null list is replaced by an empty one, while a non-null list is held by reference. The
        // view jumps to the first item without calling the listener.
        this.data = data == null ? new ArrayList() : data;
        scroller.forceFinished(true);
        offset = 0;
        selectedIndex = 0;
        invalidate();
    }

    public List getData() {
        return data;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at five rows whatever the parent offers; only the width follows the
        // measure spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * VISIBLE_COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getHeight() / 2;
        // ascent is negative and descent positive, so this is the distance from the baseline to
        // the middle of the glyphs; subtracting it centres each text vertically on its row.
        float textCenter = (textPaint.ascent() + textPaint.descent()) / 2;
        // Rows up to three away from the middle index are drawn, one more than the two visible on
        // each side, so partly scrolled edge rows still appear. With offset 250 and itemHeight 100
        // the middle index is 2, giving rows 0 to 5, cut at data.size()-1. Empty data gives last =
        // -1 and nothing is drawn.
        int first = Math.max(0, offset / itemHeight - VISIBLE_COUNT / 2 - 1);
        int last = Math.min(data.size() - 1, offset / itemHeight + VISIBLE_COUNT / 2 + 1);
        for (int i = first; i <= last; i++) {
            // Row i sits i row heights below the centre, shifted up by offset.
            int y = center + i * itemHeight - offset;
            textPaint.setColor(getResources().getColor(i == selectedIndex ? R.color.black_33 : R.color.black_79));
            // Rows fade out towards the top and bottom edges.
            float distance = Math.min(1f, Math.abs(y - center) / (itemHeight * (VISIBLE_COUNT / 2f)));
            // Alpha falls linearly from 255 at the centre to 76 at 2.5 rows away and stays there
            // beyond. A row exactly one row off has distance 0.4 and alpha 183.
            textPaint.setAlpha((int) (255 * (1 - 0.7f * distance)));
            canvas.drawText(getItemText(i), getWidth() / 2f, y - textCenter, textPaint);
        }
        // The two lines bound the middle row, half a row above and below the centre.
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
    }

    private String getItemText(int index) {
        Object item = data.get(index);
        // String.valueOf turns a null item or null wheel text into the text null instead of
        // throwing.
        return item instanceof WheelTextProvider ? String.valueOf(((WheelTextProvider) item).getWheelText()) : String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the view declines the gesture, so no tracker is created and nothing
        // scrolls.
        if (data.size() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops the parent from taking over a drag that began on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!scrolling) {
                    scrolling = true;
                    startIndex = selectedIndex;
                    if (listener != null) listener.onScrollStarted(selectedIndex);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers event Y and raises offset, bringing later items to
                // the middle.
                moveTo((int) (offset + lastY - event.getY()));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Negated for the same reason: an upward fling has a negative Y velocity but must
                // increase offset.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Fling with the finger's speed, then end exactly on a row.
                scroller.fling(0, offset, 0, velocity, 0, 0, 0, maxOffset());
                // With itemHeight 100, a fling ending at 260 is moved to 300 and one ending at 240
                // to 200, so the wheel settles with a row centred.
                scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each invalidate asks for another frame until the
        // scroller reports it has finished.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            if (scroller.isFinished()) {
                stopScroll();
            } else {
                invalidate();
            }
        }
    }

    private void moveTo(int newOffset) {
        offset = Math.max(0, Math.min(newOffset, maxOffset()));
        // Nearest row by rounding: offset 130 with itemHeight 100 selects 1, and offset 150
        // selects 2. The min keeps the index inside the list.
        selectedIndex = Math.min(data.size() - 1, Math.round(offset / (float) itemHeight));
        if (listener != null) listener.onScrollChanged(selectedIndex, offset);
        invalidate();
    }

    private void stopScroll() {
        scrolling = false;
        // Without a listener only the gesture flag is cleared.
        if (listener == null) return;
        listener.onScrollStopped(selectedIndex);
        if (selectedIndex != startIndex) {
            listener.onItemSelected(selectedIndex);
        }
    }

    private int maxOffset() {
        // The offset that centres the last item; the max keeps it at 0 for an empty list instead
        // of -itemHeight.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    /**
     * onScrollStarted fires on the first touch of a gesture and onScrollChanged on every moveTo.
     * When the fling ends, onScrollStopped fires, followed by onItemSelected if the index changed.
     */
    public interface OnWheelChangedListener {
        /**
         * 停下时选中的条目变了
         */
        void onItemSelected(int index);

        void onScrollStarted(int index);

        void onScrollChanged(int index, int offset);

        void onScrollStopped(int index);
    }
}
