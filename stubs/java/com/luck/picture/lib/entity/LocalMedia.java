// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): one picked image and its file paths.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String cutPath;
    private final String androidQToPath;

    /** cutPath (cropped copy) and androidQToPath (copy readable on Android Q+) may be null. */
    public LocalMedia(String path, String cutPath, String androidQToPath) {
        this.path = path;
        this.cutPath = cutPath;
        this.androidQToPath = androidQToPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
