// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): a TextView showing long content cut to a few lines, with a tap on "展开"/"收起" switching to all of it and back.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";
    private static final int LINK_COLOR = 0xFF3F7FE8;

    private String content = "";
    private boolean expanded;
    /** Character range of the "展开"/"收起" link in the shown text; -1 when there is none. */
    private int linkStart = -1;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        this.expanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        linkStart = -1;
        if (width <= 0 || lineCount(content, width) <= COLLAPSED_LINES) {
            setText(content);
            return;
        }
        String shown;
        if (expanded) {
            shown = content + " ";
        } else {
            // Cut the text until it and the link fit in the collapsed lines.
            int end = newLayout(content, width).getLineEnd(COLLAPSED_LINES - 1);
            while (end > 0 && lineCount(content.substring(0, end) + "… " + EXPAND, width) > COLLAPSED_LINES) {
                end--;
            }
            shown = content.substring(0, end) + "… ";
        }
        SpannableStringBuilder text = new SpannableStringBuilder(shown);
        linkStart = text.length();
        text.append(expanded ? COLLAPSE : EXPAND);
        text.setSpan(new ForegroundColorSpan(LINK_COLOR), linkStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    private int lineCount(String text, int width) {
        return newLayout(text, width).getLineCount();
    }

    @SuppressWarnings("deprecation")
    private StaticLayout newLayout(String text, int width) {
        return new StaticLayout(text, new TextPaint(getPaint()), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /** Only a tap on the link is taken; other touches go to the parent as for a plain TextView. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (linkStart >= 0 && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            if (offset >= linkStart) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    expanded = !expanded;
                    render();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
