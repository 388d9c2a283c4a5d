package com.pelralia.educationproject.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class DialogUtils {
    /**
     * Opens the picker for one image (cropped when isCrop); the activity gets it in
     * onActivityResult with request code PictureConfig.CHOOSE_REQUEST (188).
     */
    public static void showImagePicker(Activity activity, boolean isCrop) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(isCrop)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
