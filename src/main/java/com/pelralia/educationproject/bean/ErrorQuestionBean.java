/*
 * Holds one catalog entry's question counts, with a list of nested per-catalog count records, and
 * can be serialized as a whole. Every member is a plain field with a getter and a setter. No
 * method computes, checks or copies anything, so each value reads back exactly as last set, or as
 * the Java default (null, 0, false) if it was never set.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorQuestionBean implements Serializable {

    /**
     * Fixed version ID for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2437004577039039350L;

    private String CatalogId;
    private String CatalogName;
    private int QuestionType;
    private String QuestionTypeName;
    /**
     * Reads 0 when never set, so a 0 cannot tell an absent count from a real zero; the same holds
     * for AnswerQuestionNum and QuestionType.
     */
    private int QuestionNum;
    private int AnswerQuestionNum;
    private String PaperId;
    private List<CatalogQuestionNumBean> CatalogQuestionNum;

    public int getAnswerQuestionNum() {
        return AnswerQuestionNum;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean's contents; returns null if never set.
     */
    public List<CatalogQuestionNumBean> getCatalogQuestionNum() {
        return CatalogQuestionNum;
    }

    public String getPaperId() {
        return PaperId;
    }

    public int getQuestionNum() {
        return QuestionNum;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public void setAnswerQuestionNum(int AnswerQuestionNum) {
        this.AnswerQuestionNum = AnswerQuestionNum;
    }

    public void setCatalogId(String CatalogId) {
        this.CatalogId = CatalogId;
    }

    public void setCatalogName(String CatalogName) {
        this.CatalogName = CatalogName;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list show
     * up here.
     */
    public void setCatalogQuestionNum(List<CatalogQuestionNumBean> CatalogQuestionNum) {
        this.CatalogQuestionNum = CatalogQuestionNum;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }

    public void setQuestionNum(int QuestionNum) {
        this.QuestionNum = QuestionNum;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public void setQuestionTypeName(String QuestionTypeName) {
        this.QuestionTypeName = QuestionTypeName;
    }

    /**
     * Must stay Serializable because instances sit in the outer bean's list; with a standard list,
     * serializing the outer bean with a non-empty list would otherwise throw
     * NotSerializableException.
     */
    public static class CatalogQuestionNumBean implements Serializable{

        private static final long serialVersionUID = 1413451644643323457L;

        private String ParentId;

        private int QuestionNum;

        private int AnswerNum;

        /**
         * Exposed as the property "end" through isEnd() and setEnd(), following the JavaBeans rule
         * for boolean getters; defaults to false.
         */
        private boolean isEnd;

        private String ErrorValue;

        private String CatalogId;

        private String CatalogName;

        private String PaperId;

        public void setPaperId(String paperId) {
            PaperId = paperId;
        }

        public String getPaperId() {
            return PaperId;
        }

        public int getAnswerNum() {
            return AnswerNum;
        }

        public String getCatalogId() {
            return CatalogId;
        }

        public String getCatalogName() {
            return CatalogName;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public String getErrorValue() {
            return ErrorValue;
        }

        public String getParentId() {
            return ParentId;
        }

        public int getQuestionNum() {
            return QuestionNum;
        }

        public void setAnswerNum(int AnswerNum) {
            this.AnswerNum = AnswerNum;
        }

        public void setCatalogId(String CatalogId) {
            this.CatalogId = CatalogId;
        }

        public void setCatalogName(String CatalogName) {
            this.CatalogName = CatalogName;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public void setErrorValue(String ErrorValue) {
            this.ErrorValue = ErrorValue;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public void setQuestionNum(int QuestionNum) {
            this.QuestionNum = QuestionNum;
        }
    }
}
