/*
 * Bundles the identifiers, type and display codes, duration, two mode flags and a PaperItemBean
 * category list that describe one paper, as a Serializable object whose accessors read or assign
 * one field directly with no checks. The int fields read 0 and the flags false until they are set.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class PaperDataBean implements Serializable {
    /**
     * Serializing an instance also serializes the category list and its elements. PaperItemBean
     * must therefore be serializable too, or writing an instance with a non-empty list fails with
     * NotSerializableException.
     */
    private static final long serialVersionUID = 5409761041589737842L;

    /**
     * 来源
     */
    private String from;
    /**
     * 产品Id
     */
    private String productId;
    /**
     * 目录id
     */
    private String CatalogId;
    /**
     * paperId
     */
    private String PaperId;
    /**
     * pshId
     */
    private String PSHId;
    /**
     * 批次id
     */
    private String BatchId;
    /**
     * 试卷类型
     */
    private int PaperType;
    /**
     * 科目详细Id
     */
    private String SubjectDetailId;
    /**
     * 试题类型
     */
    private String QuestionType;
    /**
     * 试卷分类集合
     */
    private List<PaperItemBean> paperCategoryList;
    /**
     * 考试时长(秒)
     */
    private int examSecond;
    /**
     * 考试显示类型
     */
    private int examShowType;
    /**
     * 显示类型
     */
    private int showType;
    /**
     * 是否查看记录
     */
    private boolean isRecord;
    /**
     * 是否继续考试
     */
    private boolean isContinue;

    public String getBatchId() {
        return BatchId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    /**
     * examSecond is a plain int with no range check, and 0 is both the unset value and a real zero
     * duration; for example, 90 minutes is stored as 5400.
     */
    public int getExamSecond() {
        return examSecond;
    }

    public int getExamShowType() {
        return examShowType;
    }

    public String getFrom() {
        return from;
    }

    public String getPSHId() {
        return PSHId;
    }

    public List<PaperItemBean> getPaperCategoryList() {
        return paperCategoryList;
    }

    public String getPaperId() {
        return PaperId;
    }

    public int getPaperType() {
        return PaperType;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public int getShowType() {
        return showType;
    }

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    /**
     * Because the boolean fields start with "is", the accessors drop that prefix, so
     * isContinue/setContinue and isRecord/setRecord form bean properties named continue and
     * record.
     */
    public boolean isContinue() {
        return isContinue;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setExamSecond(int examSecond) {
        this.examSecond = examSecond;
    }

    public void setExamShowType(int examShowType) {
        this.examShowType = examShowType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPSHId(String PSHId) {
        this.PSHId = PSHId;
    }

    /**
     * The list is stored and returned by reference with no copy, so changes a caller makes to it
     * afterwards show up in this object.
     */
    public void setPaperCategoryList(List<PaperItemBean> paperCategoryList) {
        this.paperCategoryList = paperCategoryList;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public void setPaperType(int paperType) {
        PaperType = paperType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSubjectDetailId(String subjectDetailId) {
        SubjectDetailId = subjectDetailId;
    }
}
