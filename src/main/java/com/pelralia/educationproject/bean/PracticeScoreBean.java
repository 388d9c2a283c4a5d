/*
 * Holds a practice score summary (correct rate, highest and total score, answer count and total
 * time) together with a list of per-submission entries, each giving the paper, score, submit time
 * and time used. Neither class implements Serializable, unlike the catalog and product beans, so
 * these objects cannot be passed through Java serialization as written.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class PracticeScoreBean {

    /**
     * Kept as a String while the scores are doubles; nothing here converts it or works it out from
     * the other values.
     */
    private String CorrectRate;
    private double MaxScore;
    private int SumAnswer;
    private double SumScore;
    private int SumTime;
    /**
     * Null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<SubmitHistoryListBean> SubmitHistoryList;

    public String getCorrectRate() {
        return CorrectRate;
    }

    public void setCorrectRate(String CorrectRate) {
        this.CorrectRate = CorrectRate;
    }

    public double getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(double MaxScore) {
        this.MaxScore = MaxScore;
    }

    public int getSumAnswer() {
        return SumAnswer;
    }

    public void setSumAnswer(int SumAnswer) {
        this.SumAnswer = SumAnswer;
    }

    public double getSumScore() {
        return SumScore;
    }

    public void setSumScore(double SumScore) {
        this.SumScore = SumScore;
    }

    public int getSumTime() {
        return SumTime;
    }

    public void setSumTime(int SumTime) {
        this.SumTime = SumTime;
    }

    public List<SubmitHistoryListBean> getSubmitHistoryList() {
        return SubmitHistoryList;
    }

    public void setSubmitHistoryList(List<SubmitHistoryListBean> SubmitHistoryList) {
        this.SubmitHistoryList = SubmitHistoryList;
    }

    public static class SubmitHistoryListBean {

        /**
         * A per-entry flag; nothing here checks how many entries in a list have it set.
         */
        private boolean IsMax;
        private String PaperId;
        private String PaperName;
        private double Score;
        /**
         * SubmitTime and SubmitTimeStr are separate Strings set independently, and neither is
         * derived from the other.
         */
        private String SubmitTime;
        private String SubmitTimeStr;
        private int UsedTime;

        public boolean isIsMax() {
            return IsMax;
        }

        public void setIsMax(boolean IsMax) {
            this.IsMax = IsMax;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public String getSubmitTimeStr() {
            return SubmitTimeStr;
        }

        public void setSubmitTimeStr(String SubmitTimeStr) {
            this.SubmitTimeStr = SubmitTimeStr;
        }

        public int getUsedTime() {
            return UsedTime;
        }

        public void setUsedTime(int UsedTime) {
            this.UsedTime = UsedTime;
        }
    }
}
