/*
 * Holds one entry of a paper listing as flat fields with plain getters and setters; nothing is
 * derived, checked or shared. Several values that the listed data shows as numbers or booleans are
 * typed String here (Duration, IsComplete, PSHistory), so callers must parse or compare them as
 * text.
 */
package com.pelralia.educationproject.bean;

public class PaperListBean {
    /**
     * Duration : 60
     * FinishCount : 50               完成的人数
     * IsComplete : false             是否完成
     * PSHistory : 0
     * PaperId : 0012a388-2d15-4651-bc4a-a29ccdfa7bf3
     * PaperName : 马克思主义与当代(全真模拟试卷)
     * PlayersCount : 135             参加的考试人数
     * ProductId : ab0bfb07-3e52-4eeb-a1cf-1a30455a4939
     * ProductName : 10.2018二级学生使用
     * Score : 100
     * StatusId : 3
     * StatusName : 已过期
     * SumSubject : 18
     */

    private String Duration;
    /**
     * Nothing here relates FinishCount to PlayersCount. A completion ratio, such as 50 of 135 in
     * the listed data, is left to the caller, who should guard against PlayersCount being 0 before
     * dividing.
     */
    private int FinishCount;
    /**
     * A String, not a boolean. Comparing it against a literal with the literal on the left, as in
     * "true".equalsIgnoreCase(getIsComplete()), also copes with null.
     */
    private String IsComplete;
    private String PSHistory;
    private String PaperId;
    private String PaperName;
    private int PlayersCount;
    private String ProductId;
    private String ProductName;
    private double Score;
    /**
     * StatusId and StatusName are set independently, and nothing keeps the name in line with the
     * id.
     */
    private int StatusId;
    private String StatusName;
    private int SumSubject;

    public String getDuration() {
        return Duration;
    }

    public int getFinishCount() {
        return FinishCount;
    }

    public String getIsComplete() {
        return IsComplete;
    }

    public String getPSHistory() {
        return PSHistory;
    }

    public String getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public int getPlayersCount() {
        return PlayersCount;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public double getScore() {
        return Score;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public int getSumSubject() {
        return SumSubject;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public void setFinishCount(int FinishCount) {
        this.FinishCount = FinishCount;
    }

    public void setIsComplete(String IsComplete) {
        this.IsComplete = IsComplete;
    }

    public void setPSHistory(String PSHistory) {
        this.PSHistory = PSHistory;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }

    public void setPaperName(String PaperName) {
        this.PaperName = PaperName;
    }

    public void setPlayersCount(int PlayersCount) {
        this.PlayersCount = PlayersCount;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public void setSumSubject(int SumSubject) {
        this.SumSubject = SumSubject;
    }
}
