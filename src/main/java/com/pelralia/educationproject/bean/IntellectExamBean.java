/*
 * Describes an exam setup: a subject name, a time value, pass and total scores, a question count,
 * a summary and a list of per-question-type entries with a count and a score. Every member only
 * stores and returns its field, so the totals are never recomputed from the list.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class IntellectExamBean {

    private String ProjectSubjectName;
    /**
     * Kept as a String under the name Mnute; any numeric use needs parsing first.
     */
    private String Mnute;
    private double QualifiedScore;
    private double SumScore;
    /**
     * SumCount and SumScore are set directly, not summed from QuestionList: two entries with Count
     * 10 and 20 leave SumCount at whatever was last set, still 0 if it was never set.
     */
    private int SumCount;
    /**
     * QualifiedScore and QualifiedSumScore are separate doubles, and nothing here links them to
     * each other or to SumScore.
     */
    private double QualifiedSumScore;
    private String Summary;
    private List<QuestionListBean> QuestionList;

    public String getMnute() {
        return Mnute;
    }

    public String getProjectSubjectName() {
        return ProjectSubjectName;
    }

    public double getQualifiedScore() {
        return QualifiedScore;
    }

    public double getQualifiedSumScore() {
        return QualifiedSumScore;
    }

    public List<QuestionListBean> getQuestionList() {
        return QuestionList;
    }

    public int getSumCount() {
        return SumCount;
    }

    public double getSumScore() {
        return SumScore;
    }

    public String getSummary() {
        return Summary;
    }

    public void setMnute(String Mnute) {
        this.Mnute = Mnute;
    }

    public void setProjectSubjectName(String ProjectSubjectName) {
        this.ProjectSubjectName = ProjectSubjectName;
    }

    public void setQualifiedScore(double QualifiedScore) {
        this.QualifiedScore = QualifiedScore;
    }

    public void setQualifiedSumScore(double QualifiedSumScore) {
        this.QualifiedSumScore = QualifiedSumScore;
    }

    public void setQuestionList(List<QuestionListBean> QuestionList) {
        this.QuestionList = QuestionList;
    }

    public void setSumCount(int SumCount) {
        this.SumCount = SumCount;
    }

    public void setSumScore(double SumScore) {
        this.SumScore = SumScore;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public static class QuestionListBean {

        /**
         * Numeric type code kept beside a separate QuestionTypeName; the two are set independently
         * and can disagree.
         */
        private int QuestionType;
        private String QuestionTypeName;
        private int Count;
        private double Score;

        public int getCount() {
            return Count;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public double getScore() {
            return Score;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public void setQuestionTypeName(String QuestionTypeName) {
            this.QuestionTypeName = QuestionTypeName;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }
    }
}
