/*
 * Collects course filters in a dialog anchored to the bottom: a category and a teaching type
 * picked in two chip layouts, plus a price range taken either from one of six preset bands or from
 * two typed bounds. Confirming first checks the typed bounds. It then takes the first selection of
 * each chip layout and turns the price choice into two strings through getLowPrice and
 * getHighPrice before calling the listener and dismissing. Typing in either price field clears the
 * preset band, and a selected band wins over typed values when the strings are built.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.Arrays;
import java.util.List;

import com.socks.library.KLog;

/**
 * Description 课程分类右侧弹窗
 */

public class CourseCategoryRightDialog extends Dialog {
    /**
     * Preset price bands; a chip's index in this array is what the switch statements in
     * getLowPrice and getHighPrice map to numeric bounds.
     */
    private static String[] priceLabels = new String[]{"免费", "50以下", "50到100", "100到500", "500到1000", "1000以上"};
    private CustomFlexboxLayout categoryFlexbox;
    private CustomFlexboxLayout teachTypeFlexbox;
    private EditText lowPriceEdit;
    private EditText highPriceEdit;
    private CustomFlexboxLayout priceFlexbox;
    private boolean selectionPending;
    private OnFilterConfirmListener listener;
    private Context context;

    public CourseCategoryRightDialog(@NonNull Context context) {
        super(context, R.style.CourseCategoryRightDialogStyle);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        setContentView(R.layout.view_course_category_right_popuwindow_layout);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setWindowAnimations(R.style.CustomPopupWindowStyle); //设置动画
            window.setBackgroundDrawableResource(android.R.color.transparent);  //透明背景
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog spans the full width, sits at the bottom, and is the screen height minus
            // 202dp tall.
            layoutParams.height = StringUtils.getScreenHeight(this.context) - StringUtils.dp2px(this.context, 202.0F);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }


        lowPriceEdit = findViewById(R.id.et_low_price);
        highPriceEdit = findViewById(R.id.et_high_price);
        categoryFlexbox = findViewById(R.id.cfl_category);
        teachTypeFlexbox = findViewById(R.id.cfl_teach_type);
        priceFlexbox = findViewById(R.id.cfl_price);
        priceFlexbox.setData(Arrays.asList(priceLabels));


        findViewById(R.id.ll_pop_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Passing null still makes the view clickable, so taps on the content are consumed there
        // and do not reach the dismissing container when the content sits inside it.
        findViewById(R.id.ll_content).setOnClickListener(null);
        //清空筛选
        findViewById(R.id.btn_clear_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Clearing the text fields below also triggers the price watchers, which clear the
                // price chips a second time.
                categoryFlexbox.clearSelection();
                teachTypeFlexbox.clearSelection();
                priceFlexbox.clearSelection();
                lowPriceEdit.setText("");
                highPriceEdit.setText("");
            }
        });


        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are compared only when both hold text: low 500 with high 100 shows a
                // toast and leaves the dialog open, while a single filled field is not checked.
                // The parsed values are used only for this check; the raw text is what gets passed
                // on.
                if (highPriceEdit.length() != 0 && lowPriceEdit.length() != 0) {
                    double vL = StringUtils.parsePrice(lowPriceEdit.getText().toString());
                    double vH = StringUtils.parsePrice(highPriceEdit.getText().toString());
                    if (vL > vH) {
                        ToastUtils.show(context, "亲,您的数据范围填错了!");
                        return;
                    }
                }
                if (null != listener) {
                    // Only the first selected chip of each layout is reported, and null is passed
                    // when none is selected.
                    CourseCategoryRightBean.TypeBean type = null;
                    List<CourseCategoryRightBean.TypeBean> typeList = categoryFlexbox.getSelectDataList();
                    if (typeList.size() > 0) {
                        type = typeList.get(0);
                    }
                    CourseCategoryRightBean.ProductNaturesBean productNatures = null;
                    List<CourseCategoryRightBean.ProductNaturesBean> productNaturesList = teachTypeFlexbox.getSelectDataList();
                    if (productNaturesList.size() > 0) {
                        productNatures = productNaturesList.get(0);
                    }
                    listener.onFilterConfirm(type, productNatures, getLowPrice(), getHighPrice());
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
        lowPriceEdit.addTextChangedListener(new PriceTextWatcher());
        highPriceEdit.addTextChangedListener(new PriceTextWatcher());
    }

    /**
     * A selected preset band takes precedence over the typed field, and bands 0 and 1 both give a
     * lower bound of 0. With no band selected, an empty field gives "-1" and otherwise the raw
     * text is returned.
     */
    private String getLowPrice() {
        int selectPosition = priceFlexbox.getSelectPosition();
        KLog.d("getLowPrice======" + selectPosition);
        if (selectPosition != -1) {
            switch (selectPosition) {
                case 0:
                case 1:
                    return "0";
                case 2:
                    return "50";
                case 3:
                    return "100";
                case 4:
                    return "500";
                case 5:
                    return "1000";
            }
        }

        if (lowPriceEdit.length() == 0) {
            return "-1";
        } else {
            return lowPriceEdit.getText().toString();
        }

    }


    /**
     * Mirrors getLowPrice. Band 0 gives 0, making the first band the range 0 to 0, and band 3
     * gives 500, making it 100 to 500. The top band returns "-1", the same value as an empty
     * field.
     */
    private String getHighPrice() {
        int selectPosition = priceFlexbox.getSelectPosition();
        KLog.d("getHighPrice======" + selectPosition);
        if (selectPosition != -1) {
            switch (selectPosition) {
                case 0:
                    return "0";
                case 1:
                    return "50";
                case 2:
                    return "100";
                case 3:
                    return "500";
                case 4:
                    return "1000";
                case 5:
                    return "-1";
            }
        }

        if (highPriceEdit.length() == 0) {
            return "-1";
        } else {
            return highPriceEdit.getText().toString();
        }
    }

    /**
     * A null bean is ignored; otherwise the category and teaching-type chips are replaced with its
     * lists.
     */
    public void setFilterData(CourseCategoryRightBean data) {
        if (null == data) return;
        categoryFlexbox.setData(data.getType());
        teachTypeFlexbox.setData(data.getProductNatures());
    }

    public void setOnFilterConfirmListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnFilterConfirmListener {
        void onFilterConfirm(CourseCategoryRightBean.TypeBean type,
                             CourseCategoryRightBean.ProductNaturesBean productNatures,
                             String priceLow, String priceHigh);
    }

    /**
     * Attached to both price fields, so any change of their text, including clearing by the reset
     * button, drops the preset band selection.
     */
    private class PriceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            priceFlexbox.clearSelection();
        }
    }
}
