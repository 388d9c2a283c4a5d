/*
 * Lets a teacher write an article with a title and a rich-text HTML body, choose a category in the
 * bottom tool view, and publish it through TeacherArticlePresenter. Keyboard height reports and
 * editor focus decide whether the bottom view's tool content shows and how much bottom margin the
 * editor gets. Publishing first uploads every local image path found in the HTML, one at a time;
 * each upload callback starts the next, and after the last one the HTML is rewritten to the
 * uploaded keys and sent as JSON. The publish button is enabled only while both the title and the
 * HTML are non-empty.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.telvatia.videosdk.R;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ImageUploadBean;
import com.pelralia.educationproject.bean.NewsTypeBean;
import com.pelralia.educationproject.mvp.teacher.contract.NewsTypeContract;
import com.pelralia.educationproject.teacher.presenter.TeacherArticlePresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.HtmlImageUtils;
import com.pelralia.educationproject.utils.KeyboardObserver;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.PTABottomView;
import com.pelralia.educationproject.widget.RichEditor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 老师发布文章
 */
public class PushTeacherArticleActivity extends BaseMvpActivity<TeacherArticlePresenter> implements NewsTypeContract.View2 {

    private RichEditor editor;
    private EditText titleEditText;
    private TextView publishButton;
    /**
     * Bottom tool panel that is given the editor, holds the chosen category (read back with
     * getNewsTypeBean at publish) and receives every keyboard height report.
     */
    private PTABottomView bottomView;

    /**
     * Keyboard height as first reported non-zero; it is kept even if later reports differ, and
     * updateEditorMargin adds it to the 48 dp base margin.
     */
    private int keyboardHeight;
    /**
     * 要上传的图片
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * 已上传的图片
     */
    private List<ImageUploadBean> uploadedImages = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return com.nkdxt.education.R.layout.activity_push_teacher_article_layout;
    }

    @Override
    protected TeacherArticlePresenter createPresenter() {
        return new TeacherArticlePresenter(this);
    }

    @Override
    protected void addListener() {
        // Each keyboard change updates the stored height and forwards the fresh height to the
        // bottom view. It then sets the tool content and the editor margin according to which view
        // has focus.
        new KeyboardObserver(this).setOnKeyboardChangeListener(new KeyboardObserver.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int newKeyboardHeight) {
                // Only the first non-zero height is stored, so a hidden keyboard (height 0) never
                // clears it and later size changes do not replace it.
                if (newKeyboardHeight != 0 && keyboardHeight == 0) {
                    keyboardHeight = newKeyboardHeight;
                }
                bottomView.setKeyboardHeight(newKeyboardHeight);
                KLog.d("keyboardHeight==========" + isShow + ",keyboardHeight====" + newKeyboardHeight);
                // With the title focused, the tool content is always hidden and the margin is
                // computed with isShow false; otherwise the content shows exactly while the
                // keyboard height is non-zero.
                if (getCurrentFocus() == titleEditText) {
                    bottomView.setContentVisible(false);
                    updateEditorMargin(false);
                } else {
                    bottomView.setContentVisible(newKeyboardHeight != 0);
                    updateEditorMargin(newKeyboardHeight != 0);
                }
            }
        });
        // Fires on both gaining and losing focus. On gaining focus the tool content is shown and
        // the editor is focused again.
        editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                KLog.d("richEditor hasFocus===" + hasFocus);
                if (hasFocus) {
                    // updateEditorMargin reads isContentVisible before the next line changes it,
                    // so this margin is computed from the previous visibility state.
                    updateEditorMargin(true);
                    bottomView.setContentVisible(true);
                    editor.focusEditor();
                }
            }
        });
        bottomView.setOnCallBack(new PTABottomView.OnCategoryClickListener() {
            @Override
            public void onCategoryClick() {
                // Reloads the article types with the list shown; the result comes back in
                // showNewsTypes, which hands them to the bottom view.
                loadArticleTypes(true, true);
            }
        });
    }

    @Override
    public void initView() {
        findViewByIdAndClickListener(com.nkdxt.education.R.id.txt_finish);
        bottomView = findViewById(com.nkdxt.education.R.id.view_bottom);
        titleEditText = findViewById(com.nkdxt.education.R.id.et_title);
        publishButton = (TextView) findViewByIdAndClickListener(com.nkdxt.education.R.id.tv_publish);
        editor = findViewById(com.nkdxt.education.R.id.rich_Editor);
        bottomView.setRichEditor(editor);
        setOnClickListeners(publishButton);
        bottomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringUtils.openKeyboard(mContext, titleEditText);
            }
        }, 200);
        // Stays disabled until updatePublishState, run by the text listeners in setupEditor, sees
        // both a title and HTML content.
        publishButton.setEnabled(false);
        setupEditor();
        // Loads the category list once at start without showing it; publish will not go on until a
        // category is chosen.
        loadArticleTypes(true, false);
    }

    /**
     * Sets the editor's look and placeholder, and hooks both the editor and the title field to
     * updatePublishState so a change in either re-checks the publish button.
     */
    private void setupEditor() {
        editor.setEditorFontSize(18);
        editor.setEditorFontColor(getResources().getColor(R.color.black));
        editor.setEditorBackgroundColor(Color.WHITE);
        editor.setPadding(10, 10, 10, 10);
        editor.setPlaceholder("请开始您的创作！~");
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                updatePublishState();
            }
        });
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishState();
            }
        });
        editor.setImageClickListener(new RichEditor.OnImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 188 is handled, and its data is read as a
        // PictureSelector result.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String imageFilePath = "";
            // Each item's path is chosen in order: the Android Q copy path, then the cut path,
            // then the original path. Each pass overwrites imageFilePath, so only the last item's
            // path reaches insertImage.
            for (LocalMedia media : result) {
                if (media.getAndroidQToPath() != null) {
                    imageFilePath = media.getAndroidQToPath();
                } else if (media.getCutPath() != null) {
                    imageFilePath = media.getCutPath();
                } else {
                    imageFilePath = media.getPath();
                }
                KLog.d("picker", "imageFilePath :" + imageFilePath);
            }
            // The image goes into the HTML under its local file path; publish later finds that
            // path with HtmlImageUtils.getImagePaths, and submitArticle swaps it for the uploaded
            // key.
            editor.insertImage(imageFilePath, "dachshund");
            editor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringUtils.openKeyboard(mContext);
                    updateEditorMargin(true);
                    if (editor != null) {
                        editor.focusEditor();
                    }
                }
            }, 200);
        }
    }

    private void loadArticleTypes(boolean isShowLoading, boolean isShowList) {
        mPresenter.loadArticleTypes(true, isShowList);
    }

    /**
     * Sets the editor's bottom margin to keyboardHeight plus 48 dp when the tool content is
     * visible, or when the editor has focus and isShow is true; otherwise to 48 dp alone. Example:
     * with keyboardHeight 800 and 48 dp converting to 144, the margin is 944 in the first two
     * cases and 144 otherwise.
     */
    private void updateEditorMargin(boolean isShow) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editor.getLayoutParams();
        if (bottomView.isContentVisible()) {
            layoutParams.bottomMargin = keyboardHeight + StringUtils.dp2px(mContext, 48.0F);
        } else {
            layoutParams.bottomMargin = StringUtils.dp2px(mContext, 48.0F);
            if (getCurrentFocus() == editor) {
                layoutParams.bottomMargin = keyboardHeight + StringUtils.dp2px(mContext, 48.0F);
                if (!isShow) {
                    layoutParams.bottomMargin = StringUtils.dp2px(mContext, 48.0F);
                }
            }
        }
        editor.setLayoutParams(layoutParams);
    }

    /**
     * 更新发布按钮状态
     */
    private void updatePublishState() {
        String title = titleEditText.getText().toString();
        String content = editor.getHtml();
        publishButton.setEnabled(!(StringUtils.isEmpty(title) || StringUtils.isEmpty(content)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.nkdxt.education.R.id.txt_finish:
                finish();
                break;
            case com.nkdxt.education.R.id.tv_publish:
                publish();
                break;
        }
    }

    /**
     * 发布文章
     */
    private void publish() {
        // Stops with a toast when no category has been chosen in the bottom view; nothing is
        // uploaded then.
        if (bottomView.getNewsTypeBean() == null) {
            showToast("请选择要发布文章的分类!");
            return;
        }
        // Cleared so results from an earlier publish attempt are not submitted again.
        uploadedImages.clear();
        // Images found in the HTML are uploaded one at a time from index 0. Each success in
        // showImageUploadResult starts the next one, and the last triggers submitArticle.
        List<String> urls = HtmlImageUtils.getImagePaths(editor.getHtml());
        if (urls.size() == 0) {
            submitArticle();
        } else {
            // imageUrls is replaced by this run's paths, so the index passed through each upload
            // lines up with it.
            imageUrls.clear();
            imageUrls.addAll(urls);
            uploadImage(0, imageUrls.get(0));
        }
    }

    /**
     * 提交文章
     */
    private void submitArticle() {
        // Builds the ImgList entries in upload order, with Sort as the position (0, 1, 2, ...) and
        // Url as the URI returned by the upload.
        List<Map<String, Object>> imgList = new ArrayList<>();
        for (int i = 0, size = uploadedImages.size(); i < size; i++) {
            ImageUploadBean bean = uploadedImages.get(i);
            Map<String, Object> item = new HashMap<>();
            item.put("Sort", i);
            item.put("Url", bean.getImageURI());
            imgList.add(item);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("Title", titleEditText.getText().toString());
        map.put("ArticleTypeId", bottomView.getNewsTypeBean().getId());
        String html = editor.getHtml();
        // The summary is taken from the HTML before image paths are replaced, so it sees the local
        // paths.
        map.put("Summary", HtmlImageUtils.getSummary(html));
        for (ImageUploadBean bean : uploadedImages) {
            // String.replace swaps every occurrence of a local path, so an image inserted twice is
            // rewritten in both places to /common/getpic?ossKey= followed by its URI.
            html = html.replace(bean.getImageFilePath(), "/common/getpic?ossKey=" + bean.getImageURI());
        }
        map.put("Description", html);
        map.put("TechId", AppUtils.getUserId());
        // ImgList is left out of the JSON entirely when no image was uploaded.
        if (imgList.size() > 0) {
            map.put("ImgList", imgList);
        }
        Gson converter = new Gson();
        String json = converter.toJson(map);
        KLog.d("json=====" + json);
        mPresenter.submitArticle(true, json);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PushTeacherArticleActivity.class));
    }

    @Override
    public void showNewsTypes(boolean isShowList, List<NewsTypeBean> typeList) {
        bottomView.setTeacherArticleTypeBoxList(typeList);
    }

    @Override
    public void showArticleSubmitResult(boolean isOk, String msg) {
        showToast(msg);
        // The message is always shown; the screen closes only on success, so a failed submit keeps
        // the draft.
        if (isOk) {
            finish();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(int index, String imageFilePath) {
        List<Map<String, String>> fileDatas = new ArrayList<>();
        String base64 = AppUtils.fileToBase64(imageFilePath);
        Map<String, String> map = new HashMap<>();
        // The suffix is the text after the last dot, e.g. /sdcard/a.jpg gives jpg; with no dot,
        // lastIndexOf returns -1 and the whole path is used.
        map.put("SuffixType", imageFilePath.substring(imageFilePath.lastIndexOf(".") + 1));
        // FileBase64 is omitted when the file could not be encoded, leaving only SuffixType.
        if (base64 != null) {
            map.put("FileBase64", base64);
        }
        fileDatas.add(map);
        Map<String, Object> upfadata = new HashMap<>();
        upfadata.put("FileData", fileDatas);
        Gson converter = new Gson();
        String json = converter.toJson(upfadata);
        KLog.d("json=====" + json);
        mPresenter.uploadImage(true, json, index);
    }

    @Override
    public void showImageUploadResult(boolean isCheck, String imageURI, int index) {
        // On success the local path at index is paired with the returned URI and the chain moves
        // on. With three images, the success for index 2 makes index 3, which is not below size 3,
        // so submitArticle runs.
        if (isCheck) {
            uploadedImages.add(new ImageUploadBean(imageUrls.get(index), imageURI));
            index++;
            if (imageUrls.size() > index) {
                uploadImage(index, imageUrls.get(index));
            } else {
                submitArticle();
            }
        } else {
            // On failure imageURI holds the message to show, and the chain stops: no further
            // images are uploaded and nothing is submitted.
            showToast(imageURI);
        }
    }


}
