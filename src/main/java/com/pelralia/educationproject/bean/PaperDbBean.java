/*
 * Holds one per-question record with paper, user and question ids, a chosen option id, two image
 * urls, a score, a type, a position and an analysis flag, plus a nullable Long id. It can be built
 * empty or filled in one constructor call.
 */
package com.pelralia.educationproject.bean;

import androidx.annotation.NonNull;

public class PaperDbBean {
    private String paperId;

    private String qid;
    private int type;
    private String optionId;
    private String imgUrl;
    private String imgUrlOss;

    private double score;

    private String userId;

    private boolean isShowAnalysis;

    /**
     * Arguments come in a different order from the field declarations: userId and id come before
     * qid, and score comes before type and position. Several neighbouring parameters are Strings,
     * so swapping two of them compiles silently and stores wrong values.
     */
    public PaperDbBean(String paperId, String userId, Long id,
                       String qid, String imgUrl, String imgUrlOss, String optionId, double score, int type, int position, boolean isShowAnalysis
    ) {
        this.paperId = paperId;
        this.userId = userId;
        this.id = id;
        this.qid = qid;
        this.imgUrl = imgUrl;
        this.imgUrlOss = imgUrlOss;
        this.optionId = optionId;
        this.score = score;
        this.type = type;
        this.position = position;
        this.isShowAnalysis = isShowAnalysis;
    }

    /**
     * id is a public boxed Long, so it can be null and can be read or written without the
     * accessors. It starts null when the no-arg constructor is used.
     */
    public Long id;


    private int position;

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlOss() {
        return imgUrlOss;
    }

    public boolean getIsShowAnalysis() {
        return isShowAnalysis;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getPaperId() {
        return paperId;
    }

    public int getPosition() {
        return position;
    }

    public String getQid() {
        return qid;
    }

    public double getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlOss(String imgUrlOss) {
        this.imgUrlOss = imgUrlOss;
    }

    public void setIsShowAnalysis(boolean isShowAnalysis) {
        this.isShowAnalysis = isShowAnalysis;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PaperDbBean() {
    }

    @Override
    @NonNull
    public String toString() {
        return paperId != null ? "paperId=====" + paperId + ",qid====" + qid + ",optionId====" + optionId + ",score====" + score : super.toString();
    }


}
