/*
 * Holds one submitted paper result as flat fields whose accessors only read and write, with no
 * derivation or validation. The submit time is kept as three separately stored strings, and the
 * question counts are independent ints.
 */
package com.pelralia.educationproject.bean;

public class PaperRecordBean {
    /**
     * AnswerNum : 5
     * BatchId :
     * CatalogId :
     * Duration : 0
     * Id : 1
     * PaperId : 0012a388-2d15-4651-bc4a-a29ccdfa7bf3
     * PaperName : 党史案例模拟考试
     * PaperType : 1
     * PaperTypeName : 思政名师考典
     * RightAnswerNum : 0
     * Score : 9
     * SubmitTime : ****-**-**T**:**:**
     * SubmitTimeLongStr : * *月**日 **:**
     * SubmitTimeShortStr : **-**-**
     * TotalQuestionNum : 25
     */
    private int AnswerNum;              //答题数
    private String BatchId;
    private String CatalogId;           //品牌Id
    /**
     * An int here, while PaperListBean keeps its Duration as a String.
     */
    private int Duration;               //时长
    /**
     * An int, separate from the string PaperId. The two are never compared or synchronized here.
     */
    private int Id;                     //试卷的id
    private String PaperId;             //试卷的id
    private String PaperName;           //试卷名称
    private int PaperType;              //试卷类型
    private String PaperTypeName;       //试卷类型名称
    /**
     * AnswerNum, RightAnswerNum and TotalQuestionNum are independent setters, and the bean keeps
     * no relation between them. A caller deriving a rate such as RightAnswerNum / AnswerNum (0 of
     * 5 in the listed data) must guard against AnswerNum being 0, since integer division by zero
     * throws ArithmeticException.
     */
    private int RightAnswerNum;         //回答正确题数
    private double Score;               //分数
    /**
     * SubmitTime, SubmitTimeLongStr and SubmitTimeShortStr are three independent strings. None is
     * derived from another here, so changing one leaves the others as they were.
     */
    private String SubmitTime;          //提交时间
    private String SubmitTimeLongStr;   //提交时间
    private String SubmitTimeShortStr;  //日期
    private int TotalQuestionNum;       //题目总数

    public int getAnswerNum() {
        return AnswerNum;
    }

    public String getBatchId() {
        return BatchId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public int getDuration() {
        return Duration;
    }

    public int getId() {
        return Id;
    }

    public String getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public int getPaperType() {
        return PaperType;
    }

    public String getPaperTypeName() {
        return PaperTypeName;
    }

    public int getRightAnswerNum() {
        return RightAnswerNum;
    }

    public double getScore() {
        return Score;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public String getSubmitTimeLongStr() {
        return SubmitTimeLongStr;
    }

    public String getSubmitTimeShortStr() {
        return SubmitTimeShortStr;
    }

    public int getTotalQuestionNum() {
        return TotalQuestionNum;
    }

    public void setAnswerNum(int AnswerNum) {
        this.AnswerNum = AnswerNum;
    }

    public void setBatchId(String BatchId) {
        this.BatchId = BatchId;
    }

    public void setCatalogId(String CatalogId) {
        this.CatalogId = CatalogId;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }

    public void setPaperName(String PaperName) {
        this.PaperName = PaperName;
    }

    public void setPaperType(int PaperType) {
        this.PaperType = PaperType;
    }

    public void setPaperTypeName(String PaperTypeName) {
        this.PaperTypeName = PaperTypeName;
    }

    public void setRightAnswerNum(int RightAnswerNum) {
        this.RightAnswerNum = RightAnswerNum;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setSubmitTime(String SubmitTime) {
        this.SubmitTime = SubmitTime;
    }

    public void setSubmitTimeLongStr(String SubmitTimeLongStr) {
        this.SubmitTimeLongStr = SubmitTimeLongStr;
    }

    public void setSubmitTimeShortStr(String SubmitTimeShortStr) {
        this.SubmitTimeShortStr = SubmitTimeShortStr;
    }

    /**
     * No lower bound is applied. A value of 0 is accepted and leaves any per-question ratio
     * undefined.
     */
    public void setTotalQuestionNum(int TotalQuestionNum) {
        this.TotalQuestionNum = TotalQuestionNum;
    }
}
