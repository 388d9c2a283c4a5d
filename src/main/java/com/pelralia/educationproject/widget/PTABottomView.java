/*
 * A toolbar placed under a RichEditor for composing an article: it inserts images, opens a
 * text-style panel with bold, underline and list buttons, opens a category wheel panel, and runs
 * undo and redo. Both panels live in contentContainer, which is sized to the first nonzero
 * keyboard height so a panel takes the keyboard's place. setContentViewStatus switches panels and
 * opens or hides the keyboard. The hidePending flag it sets makes the next
 * setContentVisible(false) keep the container showing. The editor's decoration callback keeps the
 * button highlights in step with the styles it reports, and setRichEditor must be called before
 * any button is used.
 */
package com.pelralia.educationproject.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvatia.videosdk.R;
import com.pelralia.educationproject.bean.NewsTypeBean;
import com.pelralia.educationproject.utils.DialogUtils;
import com.pelralia.educationproject.utils.HtmlImageUtils;
import com.pelralia.educationproject.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  老师推送文章控件
 * 包括分类，字体设置，跟插入图片组件
 */
public class PTABottomView extends LinearLayout implements View.OnClickListener {
    private OnCategoryClickListener categoryListener;

    private View contentContainer;
    private LinearLayout textStyleContent, categoryContent;
    private RichEditor richEditor;

    private int keyboardHeight;
    private boolean keyboardShown;
    private boolean hidePending; // 记录是否隐藏方法内触发，区别与其他情况，表面此时不应该将布局状态置为隐藏

    private Context context;
    /**
     * Category items collected from setTeacherArticleTypeBoxList; while it is empty, the category
     * button notifies the host through OnCategoryClickListener instead of opening the panel.
     */
    private List<NewsTypeBean> typeList = new ArrayList<>();

    private LinearLayout boldButton;
    private LinearLayout underlineButton;
    private View unorderedListButton;
    private View orderedListButton;
    /**
     * Upper bound on images already in the editor HTML; at or above it the picker is refused.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    public PTABottomView(Context context) {
        super(context);
        initView(context);
    }

    private void refreshEditor() {
        // Runs before each formatting command, so the editor has focus when the command is sent.
        richEditor.focusEditor();
    }

    private void setContentViewStatus(View view) {
        // Set first, so that a setContentVisible(false) following the keyboard change below keeps
        // the container on screen.
        hidePending = true;
        // With the container open and the requested panel already shown, the keyboard opens if
        // that panel isn't selected and hides if it is; switching to the other panel swaps the
        // panels and hides the keyboard, since one panel is then visible.
        if (contentContainer.getVisibility() == View.VISIBLE) {
            if (view.getVisibility() == View.VISIBLE) {
                setKeyboardShown(!view.isSelected());
            } else {
                showOnlyPanel(view);
                setKeyboardShown(!(textStyleContent.getVisibility() == VISIBLE || categoryContent.getVisibility() == VISIBLE));
            }
        } else {
            // From a closed container the panel opens directly; keyboardShown is set to true and
            // the keyboard itself is left as it is.
            keyboardShown = true;
            contentContainer.requestFocus();
            contentContainer.setVisibility(View.VISIBLE);
            showOnlyPanel(view);
        }
        richEditor.clearFocusEditor();
    }

    /**
     * 设置文字背景色
     */

    private void setTextStyleBackground(View view) {
        // Only one list button is highlighted: both are reset to white except the given one, which
        // gets gray_e2, and null clears both.
        if (view != unorderedListButton) {
            unorderedListButton.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (view != orderedListButton) {
            orderedListButton.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (view != null) {
            view.setBackgroundColor(context.getResources().getColor(com.nkdxt.education.R.color.gray_e2));
        }
    }

    /**
     * 获取选择的类型Bean
     */
    public NewsTypeBean getNewsTypeBean() {
        // Falls back to the first collected type until the wheel reports a selection, and to null
        // when no types were given.
        return selectedType == null ? (typeList.size() > 0 ? typeList.get(0) : null) : selectedType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.nkdxt.education.R.id.ll_image:
                openImagePicker();
                break;
            case com.nkdxt.education.R.id.button_list_ul:
                setTextStyleBackground(v);
                refreshEditor();
                richEditor.setBullets();
                break;
            case com.nkdxt.education.R.id.button_list_ol:
                setTextStyleBackground(v);
                refreshEditor();
                richEditor.setNumbers();
                break;
            case com.nkdxt.education.R.id.btn_bold:
                // Toggled at once on tap; the editor's decoration callback also sets it from the
                // styles it reports.
                boldButton.setSelected(!boldButton.isSelected());
                refreshEditor();
                richEditor.setBold();
                break;
            case com.nkdxt.education.R.id.b_underline:
                underlineButton.setSelected(!underlineButton.isSelected());
                refreshEditor();
                richEditor.setUnderline();
                break;
            case com.nkdxt.education.R.id.ll_category:
                // With no types loaded, the panel stays closed and the host is notified through
                // onCategoryClick instead.
                if (typeList.size() == 0) {
                    if (categoryListener != null) categoryListener.onCategoryClick();
                    return;
                }
                // Selection is set before setContentViewStatus reads it.
                v.setSelected(!(v.isSelected() && isContentVisible() && categoryContent.getVisibility() == VISIBLE));
                setContentViewStatus(categoryContent);
                break;
            case com.nkdxt.education.R.id.ll_bold_style:
                // The header ends up deselected only on a repeat tap while its own panel is
                // already showing; any other tap selects it.
                v.setSelected(!(v.isSelected() && isContentVisible() && textStyleContent.getVisibility() == VISIBLE));
                setContentViewStatus(textStyleContent);
                break;
            case com.nkdxt.education.R.id.button_rich_do:
                richEditor.redo();
                break;
            case com.nkdxt.education.R.id.button_rich_undo:
                richEditor.undo();
                break;
        }

    }

    private void hideSubPanels() {
        textStyleContent.setVisibility(GONE);
        categoryContent.setVisibility(GONE);
    }

    /**
     * 打开选择图片
     */
    private void openImagePicker() {
        // The keyboard is hidden first; the count reads image paths from the current HTML, so with
        // 9 images already present a toast shows and the picker doesn't open.
        StringUtils.hideKeyboard(context);
        if (!TextUtils.isEmpty(richEditor.getHtml())) {
            int size = HtmlImageUtils.getImagePaths(richEditor.getHtml()).size();
            if (size >= MAX_IMAGE_COUNT) {
                ToastUtils.show(context, String.format("最多添加%s张照片", MAX_IMAGE_COUNT));
                return;
            }
        }
        // Requires the view's context to be an Activity.
        DialogUtils.showImagePicker((Activity) context, false);
    }

    private WheelView categoryWheel;
    private NewsTypeBean selectedType;

    public void setKeyboardHeight(int height) {
        // keyboardShown follows every call, but keyboardHeight keeps only the first nonzero value:
        // heights 0, 780, 820 leave it at 780.
        keyboardShown = height != 0;
        if (this.keyboardHeight == 0 && height != 0) {
            this.keyboardHeight = height;
        }
    }

    public void setOnCallBack(OnCategoryClickListener listener) {
        this.categoryListener = listener;
    }

    public void setRichEditor(RichEditor editor) {
        this.richEditor = editor;
        bindEditorListener();
    }

    public void setTeacherArticleTypeBoxList(List<NewsTypeBean> list) {
        if (list == null || list.size() == 0) return;
        // Entries accumulate across calls while the wheel gets only this list, so
        // getNewsTypeBean's fallback stays the first entry ever added.
        this.typeList.addAll(list);
        categoryWheel.setData(list);
    }


    public PTABottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.nkdxt.education.R.layout.view_push_teacher_article_bottom_layout, this);
        categoryWheel = findViewById(com.nkdxt.education.R.id.wheelView);
        contentContainer = findViewById(com.nkdxt.education.R.id.rl_content);
        categoryContent = findViewById(com.nkdxt.education.R.id.ll_category_content);
        textStyleContent = findViewById(com.nkdxt.education.R.id.ll_text_style_content);
        boldButton = findViewById(com.nkdxt.education.R.id.btn_bold);
        underlineButton = findViewById(com.nkdxt.education.R.id.b_underline);
        boldButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);
        unorderedListButton = findViewById(com.nkdxt.education.R.id.button_list_ul);
        unorderedListButton.setOnClickListener(this);
        orderedListButton = findViewById(com.nkdxt.education.R.id.button_list_ol);
        orderedListButton.setOnClickListener(this);
        // bindListeners uses categoryWheel, so the lookups above must come first; both panels
        // start hidden.
        bindListeners();
        hideSubPanels();
    }

    public PTABottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void setKeyboardShown(boolean shown) {
        if (shown) {
            StringUtils.openKeyboard(context);
        } else {
            StringUtils.hideKeyboard(context);
        }
        keyboardShown = shown;
    }

    public boolean isContentVisible() {
        return contentContainer.getVisibility() == View.VISIBLE;
    }

    public void setContentVisible(boolean visible) {
        // hidePending tells applyContentVisible whether this call follows an internal panel
        // switch.
        applyContentVisible(visible, hidePending);
    }

    public void applyContentVisible(boolean visible, boolean fromInnerHide) {
        if (visible) {
            ViewGroup.LayoutParams contentLp = contentContainer.getLayoutParams();
            // The container takes the stored keyboard height, which stays 0 until
            // setKeyboardHeight has received a nonzero value.
            contentLp.height = keyboardHeight;
            contentContainer.setLayoutParams(contentLp);
            contentContainer.setVisibility(VISIBLE);
        } else {
            // A hide that follows setContentViewStatus leaves the container visible; the flag is
            // cleared in every case, so it affects only this one call.
            if (!fromInnerHide) {
                contentContainer.setVisibility(GONE);
            }
        }
        hidePending = false;
    }

    private void bindListeners() {
        findViewById(com.nkdxt.education.R.id.ll_image).setOnClickListener(this);
        findViewById(com.nkdxt.education.R.id.ll_bold_style).setOnClickListener(this);
        findViewById(com.nkdxt.education.R.id.ll_category).setOnClickListener(this);
        findViewById(com.nkdxt.education.R.id.button_rich_undo).setOnClickListener(this);
        findViewById(com.nkdxt.education.R.id.button_rich_do).setOnClickListener(this);
        categoryWheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel entries are cast to NewsTypeBean, so the wheel must hold the list given to
                // setTeacherArticleTypeBoxList.
                selectedType = (NewsTypeBean) categoryWheel.getData().get(index);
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
    }

    private void bindEditorListener() {
        //设置样式监听器
        richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationChangeListener() {
            @Override
            public void onDecorationChanged(String s, List<RichEditor.DecorationType> types) {

                ArrayList<String> flagArr = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    flagArr.add(types.get(i).name());
                }
                com.socks.library.KLog.d("flagArr====" + flagArr.toString());
                // Decoration names are matched as strings; when both list types are reported, the
                // ordered-list button gets the highlight.
                boldButton.setSelected(flagArr.contains("BOLD"));
                underlineButton.setSelected(flagArr.contains("UNDERLINE"));
                if (flagArr.contains("ORDEREDLIST")) {
                    setTextStyleBackground(orderedListButton);
                } else if (flagArr.contains("UNORDEREDLIST")) {
                    setTextStyleBackground(unorderedListButton);
                } else {
                    setTextStyleBackground(null);
                }
            }
        });

    }

    /**
     * 根据view决定哪个面板显示
     */
    private void showOnlyPanel(View view) {
        // Hides whichever panel isn't the given one; null hides both.
        if (textStyleContent != view) textStyleContent.setVisibility(GONE);
        if (categoryContent != view) categoryContent.setVisibility(GONE);
        if (view != null) view.setVisibility(VISIBLE);
    }

    /**
     * 类型点击回调
     */
    public interface OnCategoryClickListener {
        void onCategoryClick();
    }
}
