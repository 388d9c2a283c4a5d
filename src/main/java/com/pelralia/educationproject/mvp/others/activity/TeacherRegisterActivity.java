/*
 * Registration form for teacher accounts: it collects name, gender, a type and sub-type chosen
 * from a dialog, phone, verification code, password and a photo, then posts them as JSON through
 * TeacherTypePresenter. Type data is preloaded at start and fetched again when the picker is
 * opened with no cached data. The presenter callbacks showTeacherTypes, onOssKeyResult and
 * onTeacherRegistered feed results back into this screen. The photo takes two steps: a picked
 * image is previewed and uploaded right away, and only the returned URL is kept for the final
 * submit, which will not run until that URL exists.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherTypeBean;
import com.pelralia.educationproject.login.contract.TeacherTypeContract;
import com.pelralia.educationproject.login.presenter.TeacherTypePresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.DialogUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.pelralia.educationproject.widget.ImageLoader;
import com.pelralia.educationproject.widget.TeacherTypeSelectDailog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherRegisterActivity extends BaseMvpActivity<TeacherTypePresenter>
        implements TeacherTypeContract.TeacherTypeView {

    private Button codeButton;
    private View womanButton;
    private View manButton;
    private ClearEditText nameEditText;
    private ImageView iconCloseView;
    private ImageView teacherIconView;
    private TextView typeTextView;

    private ClearEditText phoneEditText;
    private ClearEditText codeEditText;
    private ClearEditText passwordEditText;
    private View coverView;
    private View photoContentView;

    /**
     * Cached type tree, kept as one list instance and refilled in place by showTeacherTypes, so it
     * is never null.
     */
    private List<TeacherTypeBean> typeList = new ArrayList<>();
    private TeacherTypeSelectDailog typeSelectDialog;
    /**
     * localImagePath is the picked file shown in the preview. uploadedPhotoUrl is set only when
     * the upload reports back a URL. Both are cleared together when the photo is removed.
     */
    private String localImagePath;
    private String uploadedPhotoUrl;
    private TeacherTypeBean selectedType;
    private TeacherTypeBean.ChildrenBean selectedSubType;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeacherRegisterActivity.class));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name non-empty, type
     * and sub-type chosen, phone exactly 11 characters (a 10-character entry is rejected), code
     * non-empty, password at least 8 characters, photo upload finished.
     */
    private void submitRegister() {
        String name = nameEditText.getTextString();
        if (name.length() == 0) {
            showToast("请填写您的姓名");
            return;
        }
        if (selectedType == null || selectedSubType == null) {
            showToast("请选择您的类型");
            return;
        }

        String phone = phoneEditText.getTextString();
        if (phone.length() != 11) {
            showToast("请填写您的手机号");
            return;
        }

        String code = codeEditText.getTextString();
        if (code.length() == 0) {
            showToast("请填写验证码");
            return;
        }

        String psw = passwordEditText.getTextString();
        if (psw.length() < 8) {
            showToast("请填写不少于8位密码");
            return;
        }

        if (uploadedPhotoUrl == null) {
            showToast("请上传您的头像");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("Phone", phone);
        paramMap.put("TechName", name);
        // Only the MD5 of the password is sent, together with an Md5 flag set to true.
        paramMap.put("PassWord", StringUtils.md5(psw));
        paramMap.put("Code", code);
        paramMap.put("Md5", true);
        paramMap.put("TechType", selectedType.getId());
        paramMap.put("TechDetailType", selectedSubType.getId());
        // Gender is sent as a boolean: true when the man button is selected, which initView makes
        // the default.
        paramMap.put("TechSex", manButton.isSelected());
        paramMap.put("TechPhoto", uploadedPhotoUrl);
        String json = new Gson().toJson(paramMap);
        mPresenter.registerTeacher(true, json);

    }

    private void showTypeDialog() {
        // The dialog and its listener are built only once. The listener stores both levels and
        // writes them into typeTextView as "type-subtype".
        if (typeSelectDialog == null) {
            typeSelectDialog = new TeacherTypeSelectDailog(mContext);
            typeSelectDialog.setOnTypeSelectedListener(new TeacherTypeSelectDailog.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(TeacherTypeBean typeBean, TeacherTypeBean.ChildrenBean subTypeBean) {
                    selectedType = typeBean;
                    selectedSubType = subTypeBean;
                    typeTextView.setText(String.format("%s-%s", selectedType.getItemName(), selectedSubType.getItemName()));
                }
            });
        }

        // With no cached types, the dialog is not shown yet and requestTypes(true) fetches them.
        // showTeacherTypes calls this method again once a non-empty list arrives with isShow set.
        if (typeList.size() == 0) {
            requestTypes(true);
        } else {
            typeSelectDialog.setData(typeList);
            // The isShowing check avoids a second show call if this runs while the dialog is
            // already open.
            if (!typeSelectDialog.isShowing()) {
                typeSelectDialog.show();
            }
        }
    }

    private void uploadPhoto() {
        List<Map<String, Object>> fileMapList = new ArrayList<>();
        String base64Content = AppUtils.fileToBase64(localImagePath);
        Map<String, Object> fileMap = new HashMap<>();
        // The suffix is the text after the last dot, e.g. "/sdcard/pic/a.jpg" gives "jpg". A path
        // with no dot gives lastIndexOf -1, so the whole path is used.
        fileMap.put("SuffixType", localImagePath.substring(localImagePath.lastIndexOf(".") + 1));
        // If the file cannot be turned into Base64, the entry is still sent, carrying only
        // SuffixType.
        if (base64Content != null) {
            fileMap.put("FileBase64", base64Content);
        }
        fileMapList.add(fileMap);
        Map<String, Object> paramMap = new HashMap<>();
        // The payload takes a list of files under FileData; here the list always has exactly one
        // entry.
        paramMap.put("FileData", fileMapList);
        String json = new Gson().toJson(paramMap);
        KLog.d("json=====" + json);
        mPresenter.uploadFile(true, json);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_register_layout;
    }

    private void showPhotoPreview(boolean show) {
        // Removing the photo clears both paths first, so neither the old upload nor the old
        // preview counts for submitRegister.
        if (!show) {
            localImagePath = null;
            uploadedPhotoUrl = null;
        }
        photoContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        coverView.setVisibility(show ? View.GONE : View.VISIBLE);

        // The image load runs in both cases; after a removal, localImagePath is already null when
        // passed in.
        ImageLoader.loadImage(mContext, teacherIconView, localImagePath);
    }

    private void requestTypes(boolean requesting) {
        // requestTypes(false) is the silent preload from initView, and requestTypes(true) is used
        // when the picker is opened with no data. showTeacherTypes opens the dialog only when its
        // isShow argument is true.
        mPresenter.loadTeacherTypes(true, "", requesting);
    }

    private void setGender(boolean man) {
        // The two buttons are kept mutually exclusive through their selected state, which
        // submitRegister reads.
        manButton.setSelected(man);
        womanButton.setSelected(!man);
    }

    @Override
    protected void initView() {
        initTitle("专家端注册");
        nameEditText = findViewById(R.id.et_techname);
        manButton = findViewByIdAndClickListener(R.id.btn_man);
        womanButton = findViewByIdAndClickListener(R.id.btn_woman);
        findViewByIdAndClickListener(R.id.btn_teachtype);
        typeTextView = findViewById(R.id.tv_techtype);
        phoneEditText = findViewById(R.id.et_phone);
        codeEditText = findViewById(R.id.et_code);
        passwordEditText = findViewById(R.id.et_password);

        codeButton = (Button) findViewByIdAndClickListener(R.id.btn_code);
        coverView = findViewByIdAndClickListener(R.id.rl_cover);
        photoContentView = findViewById(R.id.rl_img_content);
        teacherIconView = (ImageView) findViewByIdAndClickListener(R.id.iv_teacher_icon);
        iconCloseView = (ImageView) findViewByIdAndClickListener(R.id.iv_icon_close);
        findViewByIdAndClickListener(R.id.btn_pwd_status);
        setOnClickListeners(new View[]{findViewById(R.id.btn_reset)});

        // Man is the default gender, and the type list is preloaded without opening the picker.
        setGender(true);
        requestTypes(false);
    }

    @Override
    public void onTeacherRegistered() {
        showToast("注册成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the last item's path survives this loop. For each item, the Android Q
                    // copy path is preferred, then the cropped path, then the original path.
                    for (LocalMedia media : selectList) {
                        String imageFilePath;
                        if (media.getAndroidQToPath() != null) {
                            imageFilePath = media.getAndroidQToPath();
                        } else if (media.getCutPath() != null) {
                            imageFilePath = media.getCutPath();
                        } else {
                            imageFilePath = media.getPath();
                        }
                        KLog.d("ddt", "imageFilePath :" + imageFilePath);
                        localImagePath = imageFilePath;
                    }
                    // The preview is shown and the upload started at once; submitRegister stays
                    // blocked until onOssKeyResult stores the URL.
                    showPhotoPreview(true);
                    uploadPhoto();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                mPresenter.sendTeacherCode(true, phoneEditText.getTextString(), "2");
                break;
            case R.id.btn_man:
                setGender(true);
                break;
            case R.id.btn_pwd_status:
                // The toggle's selected state also serves as the password visibility flag.
                v.setSelected(!v.isSelected());
                StringUtils.setPasswordVisible(passwordEditText, v.isSelected());
                break;
            case R.id.btn_reset:
                submitRegister();
                break;
            case R.id.btn_teachtype:
                showTypeDialog();
                break;
            case R.id.btn_woman:
                setGender(false);
                break;
            case R.id.iv_icon_close:
                showPhotoPreview(false);
                break;
            case R.id.iv_teacher_icon:
                // Tapping the preview opens the local file, not the uploaded URL.
                AppUtils.showSingleImage(this, localImagePath);
                break;
            case R.id.rl_cover:
                DialogUtils.showImagePicker(this, true);
                break;
            default:
        }
    }

    @Override
    public Button getCodeButton() {
        return codeButton;
    }

    @Override
    public void showTeacherTypes(List<TeacherTypeBean> typeList, boolean isShow) {
        // A null list keeps the previous cache; a non-null list replaces it, even when that list
        // is empty.
        if (typeList != null) {
            this.typeList.clear();
            this.typeList.addAll(typeList);
        }
        // An empty result does not reopen the picker, so an empty fetch cannot loop back into
        // requestTypes.
        if (isShow && this.typeList.size() > 0) {
            showTypeDialog();
        }
    }

    @Override
    public void onOssKeyResult(boolean success, String fileUrl) {
        // Only the URL is checked, not the success flag. A null URL resets the preview and clears
        // both paths, so the user must pick a photo again.
        if (fileUrl == null) {
            showToast("上传异常,请重新上传!");
            showPhotoPreview(false);
        } else {
            uploadedPhotoUrl = fileUrl;
        }
    }

    @Override
    protected TeacherTypePresenter createPresenter() {
        return new TeacherTypePresenter(this);
    }
}
