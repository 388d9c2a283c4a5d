/*
 * Turns a data list into a wrapping row of styled TextViews, one per item, in list order. Item
 * text comes from WheelTextProvider, HotKeyWordBean (with an optional left icon) or String data,
 * and other types get no text. Styling and the click mode are read from XML attributes once, at
 * construction. Selection lives only in each child's selected flag. getSelectDataList and
 * getSelectPosition map child index i back to dataList entry i, so children and dataList must stay
 * in the same order.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.pelralia.educationproject.bean.HotKeyWordBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.wheel.WheelTextProvider;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class CustomFlexboxLayout extends FlexboxLayout {

    /**
     * A value of 0 means unset, and items then get a white background.
     */
    private int itemBackground;

    /**
     * Child view i always shows entry i, because setData rebuilds both together.
     */
    private List dataList = new ArrayList();

    /**
     * A value of 0 means unset and falls back to black, so a color whose value is 0 also shows as
     * black.
     */
    private int normalTextColor;
    private int selectedTextColor;

    /**
     * 水平边距  单位px
     */
    private int itemRightMargin;

    /**
     * 顶部边距    单位px
     */
    private int itemTopMargin;

    /**
     * item固定高度   单位px
     */
    private int fixedItemHeight;


    /**
     * 文本大小    单位px
     */
    private int itemTextSize;

    /**
     * The padding fields apply only when fixedItemHeight is 0. A zero right or bottom padding
     * copies the left or top value.
     */
    private int paddingLeft;

    private int paddingTop;

    private int paddingBottom;

    private int paddingRight;

    /**
     * 选择模式: 1 点击回调, 2 单选, 3 多选
     */
    private int selectMode;

    private Context context;

    /**
     * Without attributes, initAttrs returns early and every field stays 0. Margins and text size
     * are then 0, and with selectMode 0 taps do nothing.
     */
    public CustomFlexboxLayout(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public CustomFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Null keeps the current items. Otherwise the list is copied and all views are rebuilt, so
     * every selection is lost. An empty list removes all items.
     */
    public void setData(List data) {
        if (data == null) return;
        dataList.clear();
        dataList.addAll(data);
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView itemView = createItemView(i);
            addView(itemView);
        }
    }

    private TextView createItemView(final int position) {
        TextView itemView = new TextView(context);
        // The tag holds the position that the click listener uses to find the data entry.
        itemView.setTag(position);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        itemView.setBackgroundResource(R.drawable.item_search_shape);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = itemTopMargin;
        layoutParams.rightMargin = itemRightMargin;
        itemView.setMaxLines(1);
        itemView.setGravity(Gravity.CENTER);
        // With paddingLeft 20 and paddingRight 0, the padding becomes 20 on both sides. A fixed
        // height sets the height instead and applies no padding.
        if (fixedItemHeight == 0) {
            int leftP = paddingLeft;
            int topP = paddingTop;
            int rightP = paddingRight == 0 ? leftP : paddingRight;
            int bottomP = paddingBottom == 0 ? topP : paddingBottom;
            itemView.setPadding(leftP, topP, rightP, bottomP);
        } else {
            layoutParams.height = fixedItemHeight;
        }
        itemView.setBackgroundResource(itemBackground == 0 ? com.telvatia.videosdk.R.color.white : itemBackground);
        // Every new item starts unselected, in the normal text color.
        setItemSelected(itemView, false);
        itemView.setLayoutParams(layoutParams);
        Object data = dataList.get(position);
        if (data instanceof WheelTextProvider) {
            String wheelText = ((WheelTextProvider) data).getWheelText();
            itemView.setText(StringUtils.nullToEmpty((Object) wheelText));
        } else if (data instanceof HotKeyWordBean) {
            HotKeyWordBean hotKeyWordBean = (HotKeyWordBean) data;
            String keyWord = hotKeyWordBean.getKeywords();
            if (keyWord != null) itemView.setText(keyWord);
            // A nonzero image id adds that drawable to the left of the text at its minimum size,
            // with a 4dp gap.
            if (hotKeyWordBean.getImgId() != 0) {
                Drawable drawable = getResources().getDrawable(hotKeyWordBean.getImgId());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemView.setCompoundDrawables(drawable, null, null, null);
                itemView.setCompoundDrawablePadding(StringUtils.dp2px(context, 4.0F));
            }
        } else if (data instanceof String) {
            itemView.setText(data + "");
        }

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // Mode 1 reports the data entry for the tapped position to itemClickListener and
                // changes no selection.
                if (selectMode == 1) {
                    if (tag instanceof Integer) {
                        int viewPosition = (int) tag;
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(dataList.get(viewPosition));
                        }
                    }
                } else if (selectMode == 2) {  //单选
                    if (tag instanceof Integer) {
                        int viewPosition = (int) tag;
                        setViewSelect(viewPosition);
                    }
                } else if (selectMode == 3) {
                    view.setSelected(!view.isSelected());
                }
            }
        });
        return itemView;
    }

    private int getSelectCount() {
        int total = getChildCount();
        int selectCount = 0;
        for (int i = 0; i < total; i++) {
            boolean selected = getChildAt(i).isSelected();
            if (selected) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * In mode 2, every other item is deselected and the target is toggled, so tapping the selected
     * item again leaves nothing selected. In mode 3, the target is toggled only if its index
     * exists.
     */
    private void setViewSelect(int targetPosition) {
        int lineCount = getChildCount();
        if (selectMode == 2) {
            for (int i = 0; i < lineCount; i++) {
                if (i != targetPosition) {
                    setItemSelected(getChildAt(i), false);
                }
            }
            View view = getChildAt(targetPosition);
            setItemSelected(view, !view.isSelected());
        } else if (selectMode == 3) {
            if (lineCount > targetPosition) {
                View child = getChildAt(targetPosition);
                //取反
                child.setSelected(!child.isSelected());
                setItemSelected(child, child.isSelected());
            }
        }
    }

    /**
     * Returns the data entries of the selected items in child order, or an empty list when none is
     * selected.
     */
    public List getSelectDataList() {
        List<Object> result = new ArrayList<>();
        int total = getChildCount();
        for (int i = 0; i < total; i++) {
            boolean selected = getChildAt(i).isSelected();
            if (selected) {
                result.add(dataList.get(i));
            }
        }
        return result;
    }

    /**
     * Returns the lowest selected index, or -1 when nothing is selected. In multi-select mode any
     * later selections are ignored.
     */
    public int getSelectPosition() {
        int total = getChildCount();
        for (int i = 0; i < total; i++) {
            if (getChildAt(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }


    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Deselects every TextView child and resets its text color. No listener is called.
     */
    public void clearSelection() {
        int total = getChildCount();
        for (int i = 0; i < total; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                setItemSelected(child, false);
            }
        }
    }

    /**
     * Sets the selected flag, which drives any state-dependent background, together with the
     * matching text color.
     */
    private void setItemSelected(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof TextView) {
            if (selected) {
                ((TextView) view).setTextColor(selectedTextColor == 0 ? Color.BLACK : selectedTextColor);
            } else {
                ((TextView) view).setTextColor(normalTextColor == 0 ? Color.BLACK : normalTextColor);
            }
        }
    }

    /**
     * Attributes are read by raw styleable index, so these indices must match the styleable's
     * index order. When attrs are given, unset margins default to 10dp, text size to 14sp and
     * selectMode to 1. The TypedArray is recycled once all values are read.
     */
    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFlexboxLayout);
        itemBackground = typedArray.getResourceId(0, 0);
        normalTextColor = typedArray.getColor(9, 0);
        selectedTextColor = typedArray.getColor(10, 0);
        paddingTop = (int) typedArray.getDimension(7, 0.0F);
        paddingLeft = (int) typedArray.getDimension(5, 0.0F);
        paddingRight = (int) typedArray.getDimension(6, 0.0F);
        paddingBottom = (int) typedArray.getDimension(4, 0.0F);
        itemRightMargin = (int) typedArray.getDimension(2, StringUtils.dp2px(this.context, 10.0F));
        itemTopMargin = (int) typedArray.getDimension(3, StringUtils.dp2px(this.context, 10.0F));
        fixedItemHeight = (int) typedArray.getDimension(1, 0.0F);
        selectMode = typedArray.getInt(8, 1);
        itemTextSize = typedArray.getDimensionPixelSize(11, StringUtils.sp2px(this.context, 14.0F));
        typedArray.recycle();
    }


    /**
     * Called only in selectMode 1, with the raw dataList entry of the tapped item.
     */
    public interface ItemClickListener {

        void onItemClick(Object value);
    }

}
