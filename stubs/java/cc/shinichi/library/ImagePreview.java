// Stand-in for BigImageViewPager (cc.shinichi.library, not served): shared settings of the full-screen image viewer; start() opens ImagePreviewActivity.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {

    /** Progress layout with a bar (R.id.sh_progress_view) and a percentage text (R.id.sh_progress_text). */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = R.layout.sh_progress_circle_text;

    /** NetworkAuto: the origin image is loaded, with the thumbnail shown until it arrives. */
    public enum LoadStrategy {
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    Context context;
    List<ImageInfo> imageInfoList = new ArrayList<>();
    int index;
    LoadStrategy loadStrategy = LoadStrategy.NetworkAuto;
    String folderName = "";
    int zoomTransitionDuration;
    boolean showErrorToast;
    boolean enableClickClose;
    boolean enableDragClose;
    boolean enableUpDragClose;
    boolean showCloseButton;
    int closeIconResId;
    boolean showDownButton;
    int downIconResId;
    boolean showIndicator;
    int indicatorShapeResId;
    int errorPlaceHolder;
    OnBigImageClickListener bigImageClickListener;
    OnBigImageLongClickListener bigImageLongClickListener;
    OnBigImagePageChangeListener bigImagePageChangeListener;
    int progressLayoutId;
    OnOriginProgressListener progressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    /** Folder under Pictures that the download button saves into. */
    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    /** Length in ms of the viewer's fade in and out. */
    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    public ImagePreview setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /** A downward drag closes the viewer. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    /** An upward drag closes the viewer too. */
    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setDownIconResId(int downIconResId) {
        this.downIconResId = downIconResId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setIndicatorShapeResId(int indicatorShapeResId) {
        this.indicatorShapeResId = indicatorShapeResId;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        this.bigImageClickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        this.bigImageLongClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.bigImagePageChangeListener = listener;
        return this;
    }

    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        this.progressLayoutId = progressLayoutId;
        this.progressListener = listener;
        return this;
    }

    /** Opens the viewer on the image at the set index. */
    public void start() {
        // A null context or a null or empty list makes this stub return silently, while the
        // library's start() throws IllegalArgumentException. The stub also never checks the index
        // against the list size.
        if (context == null || imageInfoList == null || imageInfoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // A context that is not an Activity is started here with FLAG_ACTIVITY_NEW_TASK, while the
        // library rejects such a context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
