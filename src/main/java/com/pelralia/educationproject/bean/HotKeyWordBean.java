/*
 * Pairs a keyword with a count and an int imgId; all three are plain fields, and Count and imgId
 * read 0 until set.
 */
package com.pelralia.educationproject.bean;

public class HotKeyWordBean {

    private int Count;
    private String Keywords;
    private int imgId;

    public int getCount() {
        return Count;
    }

    public int getImgId() {
        return imgId;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }
}
