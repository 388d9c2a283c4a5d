/*
 * Shows a full-width filter popup with three tag grids (category, teaching type and a fixed list
 * of price ranges) and two free-entry price fields. On confirm, it checks the typed range and
 * passes the first selected category, the first selected teaching type and a low/high price pair
 * to the listener, then dismisses. A tapped price tag takes priority over the typed prices. Typing
 * in either field clears the price tag selection. The category and teaching-type grids stay empty
 * until bindData supplies them, while the price grid is filled in the constructor.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.Arrays;
import java.util.List;

import com.socks.library.KLog;

/**
 * 筛选条件标签  Popup
 */
public class CourseCategoryRightPopupWindow extends PopupWindow {

    /**
     * Used for the range-error toast and for the screen-height and dp conversions in
     * showAsDropDown.
     */
    private Context context;

    private final CustomFlexboxLayout categoryLayout;
    private final CustomFlexboxLayout teachTypeLayout;
    private final CustomFlexboxLayout priceLayout;

    /**
     * The order here must match the position switches in getLowPrice and getHighPrice. Position 2
     * ("50到100") maps to low "50" and high "100", so reordering or inserting labels shifts every
     * range.
     */
    private static String[] PRICE_RANGES = new String[]{
            "免费", "50以下", "50到100", "100到500", "500到1000", "1000以上"
    };

    private EditText lowPriceEdit;
    private EditText highPriceEdit;

    /**
     * Set once the popup height has been fixed on the first show, so later shows keep the same
     * height.
     */
    private boolean heightInitialized;

    public CourseCategoryRightPopupWindow(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_course_category_right_popuwindow_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.CustomPopupWindowStyle);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);

        lowPriceEdit = contentView.findViewById(R.id.et_low_price);
        highPriceEdit = contentView.findViewById(R.id.et_high_price);

        categoryLayout = contentView.findViewById(R.id.cfl_category);
        teachTypeLayout = contentView.findViewById(R.id.cfl_teach_type);
        priceLayout = contentView.findViewById(R.id.cfl_price);
        priceLayout.setData(Arrays.asList(PRICE_RANGES));

        // Tapping this view dismisses the popup without reporting anything to the listener.
        contentView.findViewById(R.id.ll_pop_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Setting a null listener still makes the view clickable, so taps on it are consumed there
        // and do not dismiss the popup.
        contentView.findViewById(R.id.ll_content).setOnClickListener(null);
        // Resets every grid and both fields without calling the listener, and the popup stays
        // open.
        contentView.findViewById(R.id.btn_clear_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryLayout.clearSelection();
                teachTypeLayout.clearSelection();
                priceLayout.clearSelection();
                lowPriceEdit.setText("");
                highPriceEdit.setText("");
            }
        });
        contentView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range is checked only when both fields have text. For example, low "200" and
                // high "100" shows the toast and returns, leaving the popup open.
                if(highPriceEdit.length() == 0 || lowPriceEdit.length() == 0){

                }else if(StringUtils.parsePrice(lowPriceEdit.getText().toString()) > StringUtils.parsePrice(highPriceEdit.getText().toString())){
                    ToastUtils.show(context, "亲,您的数据范围填错了!");
                    return;
                }
                if (filterSelectListener != null) {
                    List<CourseCategoryRightBean.TypeBean> categoryList = categoryLayout.getSelectDataList();
                    // Only the first selected item of each grid is reported, and null is passed
                    // when nothing is selected.
                    CourseCategoryRightBean.TypeBean type = categoryList.size() > 0 ? categoryList.get(0) : null;
                    List<CourseCategoryRightBean.ProductNaturesBean> teachTypeList = teachTypeLayout.getSelectDataList();
                    CourseCategoryRightBean.ProductNaturesBean productNatures = teachTypeList.size() > 0 ? teachTypeList.get(0) : null;

                    filterSelectListener.onFilterSelected(type, productNatures, getLowPrice(), getHighPrice());
                }
                dismiss();
            }
        });


        // Any edit, including the clear button's setText(""), clears the price tag selection, so a
        // typed value is not masked by a stale tag.
        lowPriceEdit.addTextChangedListener(new PriceTextWatcher());
        highPriceEdit.addTextChangedListener(new PriceTextWatcher());
    }

    private class PriceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            priceLayout.clearSelection();
        }
    }

    /**
     * When this is null, confirm still validates and dismisses but reports nothing.
     */
    private FilterSelectListener filterSelectListener;

    /**
     * The price arguments are strings. "-1" marks an open end, and typed values are passed exactly
     * as entered.
     */
    public interface FilterSelectListener {
        void onFilterSelected(@Nullable CourseCategoryRightBean.TypeBean type,
                              @Nullable CourseCategoryRightBean.ProductNaturesBean productNatures,
                              String lowPrice,String highPrice
        );
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Takes effect on this show, which lets the price fields receive focus and keyboard input.
        setFocusable(true);
        if(!heightInitialized){
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int height = StringUtils.getScreenHeight(context);
            // The height is the full screen height minus 102dp, computed only on the first call.
            setHeight(height - StringUtils.dp2px(context, 102.0F));
            heightInitialized = true;
        }


        try {
            // On API 24 the popup is placed explicitly, with its top at the anchor's bottom in
            // window coordinates and x at 0. Other versions use the normal drop-down placement.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A selected price tag wins over the typed field. Position 5 ("1000以上") returns "-1" for no
     * upper limit. With no tag selected, an empty field also gives "-1", and otherwise the raw
     * text is returned.
     */
    private String getHighPrice() {
        int selectPosition = priceLayout.getSelectPosition();
        KLog.d("getHighPrice======" + selectPosition);
        if (selectPosition != -1) {
            if (selectPosition == 0) {
                //免费
                return "0";
            } else if (selectPosition == 1) {
                //50以下
                return "50";
            } else if (selectPosition == 2) {
                //50到100
                return "100";
            } else if (selectPosition == 3) {
                //100到500
                return "500";
            } else if (selectPosition == 4) {
                //500到1000
                return "1000";
            } else if (selectPosition == 5) {
                //1000以上
                return "-1";
            }
        }
        if(highPriceEdit.length() == 0){
            return "-1";
        }
        return highPriceEdit.getText().toString();
    }


    /**
     * Mirrors getHighPrice. Positions 0 and 1 both start at "0", and with no tag and an empty
     * field the result is "-1".
     */
    private String getLowPrice() {
        int selectPosition = priceLayout.getSelectPosition();
        KLog.d("getLowPrice======" + selectPosition);
        if (selectPosition != -1) {
            if (selectPosition == 0) {
                //免费
                return "0";
            } else if (selectPosition == 1) {
                //50以下
                return "0";
            } else if (selectPosition == 2) {
                //50到100
                return "50";
            } else if (selectPosition == 3) {
                //100到500
                return "100";
            } else if (selectPosition == 4) {
                //500到1000
                return "500";
            } else if (selectPosition == 5) {
                //1000以上
                return "1000";
            }
        }
        if(lowPriceEdit.length() == 0){
            return "-1";
        }
        return lowPriceEdit.getText().toString();
    }

    /**
     * A null bean leaves the grids unchanged. setData rebuilds the item views, so any previous
     * selection in these two grids is lost.
     */
    public void bindData(CourseCategoryRightBean data) {
        if (data == null) return;
        categoryLayout.setData(data.getType());
        teachTypeLayout.setData(data.getProductNatures());
    }

    public void setFilterSelectListener(FilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }
}
