/*
 * Rotates article titles one line at a time, moving to the next every five seconds with loaded in
 * and out animations, and reports which article was tapped. setDatas copies the list, rebuilds one
 * single-line TextView per article tagged with its index, attaches a click handler to each child,
 * and then starts flipping. The click handler maps the tag back into the copied list. The
 * overridden onWindowVisibilityChanged, startFlipping and setDisplayedChild only call through to
 * ViewFlipper.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelralia.educationproject.bean.ArticleBean;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewFLipper extends ViewFlipper {
    private Context context;
    private OnArticleClickListener clickListener;
    private List<ArticleBean> articles = new ArrayList<>();

    public ListViewFLipper(Context context) {
        super(context);
        init(context);
    }

    public ListViewFLipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * A null list is ignored, which leaves the current titles and flipping state as they were; an
     * empty list removes all children and still calls startFlipping.
     */
    public void setDatas(List<ArticleBean> articles) {
        if (articles != null) {
            this.articles.clear();
            this.articles.addAll(articles);
            removeAllViews();
            //添加视图
            for (int index = 0; index < this.articles.size(); index++) {
                addView(createItemView(index));
            }
            for (int index = 0; index < getChildCount(); index++) {
                getChildAt(index).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Defaults to 0 when the tag is missing or not an Integer, so such a click
                        // reports the first article.
                        int index = 0;
                        Object tag = v.getTag();
                        if (tag instanceof Integer) {
                            index = (int) v.getTag();
                        }
                        // After setDatas there is one child per article, so checking against
                        // getChildCount keeps the index inside the copied list.
                        if (clickListener != null && index < getChildCount()) {
                            clickListener.onArticleClick(ListViewFLipper.this.articles.get(index));
                        }
                    }
                });
            }

            startFlipping();
        }
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void startFlipping() {
        super.startFlipping();
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
    }

    private void init(Context context) {
        this.context = context;
        // Interval is in milliseconds: 1000 * 5 is 5000, so each title stays for five seconds.
        setFlipInterval(1000 * 5);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_viewflipper_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_viewflipper_out));
    }

    private TextView createItemView(int index) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        String title = articles.get(index).getTitle();
        // A null title is shown as an empty line, so every article still gets a child and the
        // indexes stay aligned.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.home_info_title_text_color));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The index tag is what the click handler in setDatas reads back.
        textView.setTag(index);
        return textView;
    }

    public interface OnArticleClickListener {
        void onArticleClick(ArticleBean article);
    }


    public void setOnClickCallBack(OnArticleClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
