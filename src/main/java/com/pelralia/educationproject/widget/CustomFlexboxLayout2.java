/*
 * Shows a list of strings as a wrapping set of clickable text chips and passes the tapped chip's
 * string to a listener. setItems copies the list, clears the existing chips and builds one
 * TextView per entry through createItemView. The chip style depends on the type field at the
 * moment each chip is built. Each chip stores its position as a tag, and the shared click logic
 * uses that tag to look up the string in the copied list. Call setType before setItems, because
 * changing it later does not restyle chips that already exist.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class CustomFlexboxLayout2 extends FlexboxLayout {
    private Context context;
    /**
     * Holds a private copy of the last non-null list given to setItems; click handlers index into
     * it by tag, so it must stay in step with the child views.
     */
    private List<String> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Read only while chips are being built; 1 selects the compact style and any other value
     * selects the padded default style.
     */
    private int type=0;//0无，1老师栏目

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CustomFlexboxLayout2(Context context) {
        super(context);
        setContext(context);
    }

    public CustomFlexboxLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public CustomFlexboxLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored, which leaves the current chips and items in place; an empty list
     * removes every chip.
     */
    public void setItems(List<String> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            removeAllViews();
            //添加视图
            for (int index = 0; index < items.size(); index++) {
                addView(createItemView(index));
            }
        }
    }

    private TextView createItemView(int index) {
        TextView textView = new TextView(context);
        // The position tag lets one handler shape serve every chip: tapping the third chip reads
        // tag 2 and reports items.get(2).
        textView.setTag(index);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_15));
        textView.setBackgroundResource(R.drawable.item_search_shape);
        // The right margin spaces chips along a line and the top margin spaces wrapped lines
        // apart.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (type==1){
            int px=StringUtils.dp2px(context, 9);
            int px2=StringUtils.dp2px(context,3);
            params.topMargin=StringUtils.dp2px(context, 5);
            params.rightMargin=px;

            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER);
            // Replaces the text size set above with an 11sp value converted to pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.sp2px(context, 11));
            textView.setPadding(px, px2, px, px2);
            textView.setBackgroundResource(R.drawable.item_teacher_title_shape);
        }else {
            int px = StringUtils.dp2px(context, 10);
            params.rightMargin=px;
            params.topMargin=px;
            textView.setPadding(px, px, px, px);
        }
        textView.setLayoutParams(params);
        String name = items.get(index);
        textView.setText(name);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    int index = (int) tag;
                    String item = items.get(index);
                    // A click made before a listener is set is dropped without effect.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            }
        });
        return textView;
    }

    public interface OnItemClickListener {
        void onItemClick(String name);
    }
}
