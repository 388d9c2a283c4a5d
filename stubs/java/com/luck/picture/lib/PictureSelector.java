// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): opens the picker and reads the picked images from its result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Extra of the result Intent holding an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    /** Starts choosing images for the given activity. */
    public static PictureSelectionModel create(Activity activity) {
        return new PictureSelectionModel(activity);
    }

    /** The picked images, or an empty list when the Intent carries none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result instanceof ArrayList ? (List<LocalMedia>) result : new ArrayList<LocalMedia>();
    }
}
