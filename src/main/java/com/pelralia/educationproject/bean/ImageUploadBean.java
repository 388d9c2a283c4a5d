/*
 * Pairs a local image file path with an image URI string.
 */
package com.pelralia.educationproject.bean;

public class ImageUploadBean {
    private String imageFilePath;
    private String imageURI;

    /**
     * Leaves both fields null until the setters are called; the two-argument constructor sets both
     * at once.
     */
    public ImageUploadBean() {
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public String getImageURI() {
        return imageURI;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public void setImageURI(String imageURI) {
        this.imageURI = imageURI;
    }

    public ImageUploadBean(String imageFilePath, String imageURI) {
        this.imageFilePath = imageFilePath;
        this.imageURI = imageURI;
    }

}
