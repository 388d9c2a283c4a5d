/*
 * Two-wheel bottom sheet for picking a teacher type and then one of its child types. setData fills
 * the left wheel with type names and the right wheel with the first type's children. Each settled
 * left-wheel position refills the right wheel through showSubTypes, which records the type it
 * showed. Confirm always closes the dialog. It reports the pair only when the chosen type has
 * children and a listener is set, using the first child when the right wheel is showing another
 * type's children.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelralia.educationproject.bean.TeacherTypeBean;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  老师类型选择弹窗:左边选类型,右边选该类型下的细分类型
 */
public class TeacherTypeSelectDailog extends Dialog {

    private final WheelView typeWheel;
    private final WheelView subTypeWheel;
    /**
     * Runs parallel to the left wheel's names, so a wheel index is also an index here.
     */
    private List<TeacherTypeBean> types = new ArrayList<>();
    private OnTypeSelectedListener typeSelectedListener;
    /**
     * Index of the type whose children the right wheel now shows; -1 before any data.
     */
    private int shownTypeIndex = -1;

    public TeacherTypeSelectDailog(Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_wheel_select_layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("选择老师类型");
        typeWheel = findViewById(R.id.wv_first);
        subTypeWheel = findViewById(R.id.wv_second);
        // Every settled left-wheel position rebuilds the right wheel; the scroll callbacks are
        // left empty.
        typeWheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onItemSelected(int index) {
                showSubTypes(index);
            }

            @Override
            public void onScrollStarted(int index) {
            }

            @Override
            public void onScrollChanged(int index, int offset) {
            }

            @Override
            public void onScrollStopped(int index) {
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_sure).setOnClickListener(v -> confirm());
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener typeSelectedListener) {
        this.typeSelectedListener = typeSelectedListener;
    }

    /**
     * The first type and its first sub-type start selected.
     */
    public void setData(List<TeacherTypeBean> list) {
        types = list == null ? new ArrayList<>() : list;
        List<String> names = new ArrayList<>();
        for (TeacherTypeBean type : types) {
            names.add(type.getItemName());
        }
        typeWheel.setData(names);
        // Fills the right wheel for index 0; with an empty list, showSubTypes leaves it empty.
        showSubTypes(0);
    }

    private void showSubTypes(int typeIndex) {
        shownTypeIndex = typeIndex;
        List<String> names = new ArrayList<>();
        // The bounds check covers an empty list or an index past the end; for example, index 0
        // with no types gives no names.
        if (typeIndex < types.size() && types.get(typeIndex).getChildren() != null) {
            for (TeacherTypeBean.ChildrenBean child : types.get(typeIndex).getChildren()) {
                names.add(child.getItemName());
            }
        }
        subTypeWheel.setData(names);
    }

    /**
     * A choice is reported only when both a type and one of its sub-types exist; otherwise the
     * dialog just closes.
     */
    private void confirm() {
        // The dialog closes on every confirm, even when nothing is reported.
        dismiss();
        if (types.isEmpty()) return;
        int typeIndex = typeWheel.getSelectedIndex();
        TeacherTypeBean type = types.get(typeIndex);
        List<TeacherTypeBean.ChildrenBean> children = type.getChildren();
        if (children == null || children.isEmpty() || typeSelectedListener == null) return;
        // When the left wheel's index differs from shownTypeIndex, the right wheel still lists
        // another type's children, so child 0 is used instead of its index.
        int subIndex = typeIndex == shownTypeIndex ? subTypeWheel.getSelectedIndex() : 0;
        typeSelectedListener.onTypeSelected(type, children.get(subIndex));
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(TeacherTypeBean typeBean, TeacherTypeBean.ChildrenBean subTypeBean);
    }
}
