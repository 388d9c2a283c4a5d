// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): the request code the picker answers with.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
