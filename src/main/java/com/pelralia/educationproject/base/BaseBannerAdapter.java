/*
 * A banner pager that loops without end. When there is more than one item, it pads the data list
 * with a copy of the last item in front and a copy of the first at the end, and builds one View
 * per padded entry up front through getView. The adapter listens to its own pager: onPageSelected
 * records the page, and onPageScrollStateChanged jumps from a padding page to its real twin
 * without animation. The caller's list is changed in place, so getDataList returns the padded
 * list.
 */
package com.pelralia.educationproject.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;
import java.util.List;

/**
 * 自定义Banner基类
 */
public abstract class BaseBannerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private List<T> mDataList;
    private List<View> mViews;
    private ViewPager mViewPager;
    private int mCurrentPosition;

    public BaseBannerAdapter(Context context, List<T> dataList, ViewPager viewPager) {
        mContext = context;
        mDataList = dataList;
        mViewPager = viewPager;
        if (mDataList != null) {
            mViews = new LinkedList<>();
            // Padding happens only with two or more items; a single item gets no copies and does
            // not loop.
            if(mDataList.size()>1) {
                //开头添加最后一项
                mDataList.add(0, mDataList.get(mDataList.size() - 1));
                //结尾添加第一项
                mDataList.add(mDataList.get(1));
                // size is the original item count. The loop passes each view the item's 1-based
                // original index. Example: [a, b, c] becomes [c, a, b, c, a], and the positions
                // passed are 3, 1, 2, 3, 1.
                int size = mDataList.size() - 2;
                int i = 0;
                for (T data : mDataList) {
                    switch (i % size) {
                        case 0:
                            mViews.add(getView(data, size));
                            break;
                        case 1:
                            mViews.add(getView(data, 1));
                            break;
                        default:
                            mViews.add(getView(data, i));
                            break;
                    }
                    i++;
                }
            } else if (mDataList.size() == 1) {
                // A single item gets position 1, matching the 1-based numbering above.
                mViews.add(getView(mDataList.get(0), 1));
            }
        }
        // The pager must be non-null, since the adapter registers itself as its page-change
        // listener.
        mViewPager.addOnPageChangeListener(this);
    }

    //获取View
    public abstract View getView(T item, int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are prebuilt and reused, so destroying a page only detaches its View from the
        // container.
        container.removeView(mViews.get(position));
    }

    public Context getContext(){
        return mContext;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    public List<T> getDataList(){
        return mDataList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each position has one fixed View; it must not already be in a parent, or
        // ViewGroup.addView throws.
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The recorded page is read when the scroll state next changes.
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Example with three items and five views: landing on page 0, the copy of the last item,
        // jumps to page 3; landing on page 4, the copy of the first, jumps to page 1. The check
        // runs on every scroll state change, including when dragging starts.
        if (mViews.size() > 1) {
            //滑动到左边，切换到倒数第二的位置
            if (mCurrentPosition == 0) {
                mViewPager.setCurrentItem(mViews.size() - 2, false);
            }
            //滑动到右边，切换到第一个位置
            else if (mCurrentPosition == mViews.size() - 1) {
                mViewPager.setCurrentItem(1, false);
            }
        }
    }

}
