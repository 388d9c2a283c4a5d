// Stand-in for the Polyv live SDK's floating PPT container (not served): a frame that keeps its origin and whether it may be moved.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvTouchContainerView extends FrameLayout {
    private int originLeft;
    private int originTop;
    private boolean containerMove;

    public PolyvTouchContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginLeft(int originLeft) {
        this.originLeft = originLeft;
    }

    public void setOriginTop(int originTop) {
        this.originTop = originTop;
    }

    public void setContainerMove(boolean containerMove) {
        this.containerMove = containerMove;
    }
}
