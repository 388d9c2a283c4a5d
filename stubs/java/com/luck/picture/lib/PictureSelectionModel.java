// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): the picker's chained settings.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {

    private final Activity activity;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /** Only images are offered, whatever the kind asked for. */
    public PictureSelectionModel openGallery(int mimeType) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The stand-in does not crop: a picked image has no cut path. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    /** Opens the picker; the activity gets the images in onActivityResult(requestCode, RESULT_OK, data). */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum), requestCode);
    }
}
