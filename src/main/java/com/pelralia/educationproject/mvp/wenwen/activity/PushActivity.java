/*
 * Lets the user post either a work-log entry or, when started with a teacher id, a question to
 * that teacher, with text and a grid of images. Tapping a grid tile opens the image picker.
 * onActivityResult shows the chosen file in that tile and uploads it as Base64 through the
 * presenter. onOssKeyReady then stores the returned key on the tile, or removes the tile on
 * failure. submit sends the text plus the keys of uploaded tiles as JSON, and onSubmitResult
 * closes the screen on success. currentPosition is the state that links a tile tap to the picker
 * result.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.ImageUploadAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ImageUploadBean;
import com.pelralia.educationproject.contract3.FileContract;
import com.pelralia.educationproject.education.presenter.FilePresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.DialogUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushActivity extends BaseMvpActivity<FilePresenter> implements FileContract.View2 {

    /**
     * Read once in initView from the "TechId" extra; null selects work-log mode for the title, for
     * the TechId sent and for which presenter call submit makes.
     */
    private String              techId;//有值表示发布提问
    private EditText            inputEditText;
    private RecyclerView        recyclerView;
    private ImageUploadAdapter  imageAdapter;
    /**
     * Grid position of the tile last tapped to pick an image; onActivityResult writes the picked
     * file into this slot, so it must be set before the picker opens.
     */
    private int                 currentPosition;

    private void submit() {
        String inputString = inputEditText.getText().toString().trim();
        // Validation uses the trimmed text, but the untrimmed text is what gets sent as Contents.
        if (inputString.length() == 0) {
            showToast("亲,请输入点内容!");
            return;
        }
        List<ImageUploadBean> list = imageAdapter.getData();
        List<Map<String, Object>> newList = new ArrayList<>();
        for (ImageUploadBean imageUploadBean : list) {
            // Only tiles whose upload has returned a key are sent, and Sort counts just those:
            // with three tiles where the middle one has no key, the sent Sorts are 0 and 1.
            if (imageUploadBean.getImageURI() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("Sort", newList.size());
                map.put("Url", imageUploadBean.getImageURI());
                newList.add(map);
            }
        }

        Map<String, Object> map = new HashMap<>();
        // In work-log mode the post carries the user's own id as TechId as well as XueYuanId.
        String teacherId = techId == null ? AppUtils.getUserId() : techId;
        map.put("TechId", teacherId);
        map.put("XueYuanId", AppUtils.getUserId());
        map.put("Contents", inputEditText.getText().toString());
        map.put("ImgList", newList);
        Gson gson = new Gson();
        String json = gson.toJson(map);

        KLog.d("json=====" + json);
        if (techId == null) {
            mPresenter.submitWorkLog(true, json);
        }else{
            mPresenter.submitQuestion(true, json);
        }
    }

    private void uploadImage(int pos, String imageFilePath) {
        List<Map<String, String>> list = new ArrayList<>();
        String imageBase64 = AppUtils.fileToBase64(imageFilePath);
        Map<String, String> map = new HashMap<>();
        // The suffix is the text after the last dot, so "a/b.jpg" gives "jpg"; with no dot
        // lastIndexOf is -1, the index becomes 0 and the whole path is used.
        int index = imageFilePath.lastIndexOf(".") + 1;
        String suffixType = imageFilePath.substring(index);
        map.put("SuffixType", suffixType);
        // FileBase64 is left out when the file could not be encoded, so the request then carries
        // only the suffix.
        if (imageBase64 != null) {
            map.put("FileBase64", imageBase64);
        }
        list.add(map);

        Map<String, Object> httpMap = new HashMap<>();
        httpMap.put("FileData", list);
        Gson gson = new Gson();
        String json = gson.toJson(httpMap);
        KLog.d("json=====" + json);
        // pos is passed through so that onOssKeyReady updates the same tile when the key arrives.
        mPresenter.fetchOssKey(true, json, pos);
    }


    @Override
    protected void addListener() {
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cover opens the picker for this tile, the close icon drops the tile, and the
                // image itself opens a full view of the local file.
                if (view.getId() == R.id.rl_cover) {
                    currentPosition = position;
                    DialogUtils.showImagePicker(PushActivity.this, false);
                }else if (view.getId() == R.id.iv_icon_close) {//删除
                    imageAdapter.removeImageAt(position);
                }else if (view.getId() == R.id.iv_icon) {//点击查看
                    ImageUploadBean imageUploadBean = imageAdapter.getData().get(position);
                    AppUtils.showSingleImage(PushActivity.this, imageUploadBean.getImageFilePath());
                }
            }
        });
    }

    @Override
    public void onOssKeyReady(boolean success, String imageKey, int position) {
        if (success) {
            imageAdapter.setImageUriAt(imageKey, position);
        }else{
            // A failed upload removes the tile rather than leaving a local-only image in the grid.
            imageAdapter.removeImageAt(position);
            showToast("上传失败,请重新上传!");
        }
    }

    @Override
    protected void initView() {
        techId = getIntent().getStringExtra("TechId");
        String title = "发布动态";
        if (techId != null) {
            title = "发布提问";
        }
        initTitle(title,"发布", com.telvatia.videosdk.R.color.black);
        inputEditText = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions 0 and 1 of each row of three get a 5dp right gap and the last column
                // gets none, so gaps sit only between cells; every cell gets a 5dp bottom gap.
                if (parent.getChildAdapterPosition(view) % 3 < 2) {
                    outRect.left = 0;
                    outRect.right = StringUtils.dp2px(mContext, 5f);
                }else {
                    outRect.left = 0;//默认使用margin,只需要写bottom 和右边间隔就好
                    outRect.right = 0;
                }
                outRect.bottom = StringUtils.dp2px(mContext, 5f);
            }
        };
        recyclerView.addItemDecoration(decoration);

        imageAdapter = new ImageUploadAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only results with request code 188 are handled as picker results here.
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String imageFilePath = null;
                // With several items picked, only the last one's path survives the loop. The
                // Android Q copy path wins over the cropped path, which wins over the original
                // path.
                for (LocalMedia media : selectList) {
                    if (media.getAndroidQToPath() != null) {
                        imageFilePath = media.getAndroidQToPath();
                    }else{
                        if (media.getCutPath() != null) {
                            imageFilePath = media.getCutPath();
                        }else {
                            imageFilePath = media.getPath();
                        }
                    }
                    KLog.d("imageFilePath :" + imageFilePath);
                }
                // The tile shows the local file at once while the upload runs; its key is filled
                // in later by onOssKeyReady.
                imageAdapter.setImageAt(imageFilePath, currentPosition);
                uploadImage(currentPosition, imageFilePath);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            submit();
        }
    }

    @Override
    public void onSubmitResult(boolean success, String message) {
        // The server message is shown in both cases; only success closes the screen.
        showToast(message);
        if (success) {
            finish();
        }
    }

    @Override
    protected FilePresenter createPresenter() {
        return new FilePresenter(this);
    }

    /**
     * 发布动态
     * @param context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PushActivity.class));
    }

    /**
     * 发布提问
     * @param techId
     */
    public static void start(Context context, String techId) {
        // initView reads this extra back to switch to question mode.
        Intent intent = new Intent(context, PushActivity.class);
        intent.putExtra("TechId", techId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_layout;
    }
}
