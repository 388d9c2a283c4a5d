/*
 * Carries a set of exercise statistics: an overall level, score and correct count, plus a list of
 * per-title rows with answer, correct and wrong counts. Fields are only stored and returned, and
 * nothing derives one value from another.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class ExercisesStatisticsBean {

    private String Level;
    /**
     * Stored as a double, so a score such as 87.5 keeps its fraction, while ToTalCorrect is an int
     * that reads 0 when unset.
     */
    private double Score;
    private int ToTalCorrect;
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getLevel() {
        return Level;
    }

    public double getScore() {
        return Score;
    }

    public int getToTalCorrect() {
        return ToTalCorrect;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setToTalCorrect(int ToTalCorrect) {
        this.ToTalCorrect = ToTalCorrect;
    }

    public static class DataListBean {

        private int ToTalAnswer;
        private int AnswerCount;
        private String Title;
        /**
         * Held as a String, unlike the int counts beside it, so any arithmetic on it needs parsing
         * first; reads null when unset.
         */
        private String Rate;
        private int WrongCount;
        /**
         * The setters do not keep CorrectCount, WrongCount and AnswerCount consistent: 3 correct
         * and 5 wrong with AnswerCount 4 are stored as given.
         */
        private int CorrectCount;

        public int getAnswerCount() {
            return AnswerCount;
        }

        public int getCorrectCount() {
            return CorrectCount;
        }

        public String getRate() {
            return Rate;
        }

        public String getTitle() {
            return Title;
        }

        public int getToTalAnswer() {
            return ToTalAnswer;
        }

        public int getWrongCount() {
            return WrongCount;
        }

        public void setAnswerCount(int AnswerCount) {
            this.AnswerCount = AnswerCount;
        }

        public void setCorrectCount(int CorrectCount) {
            this.CorrectCount = CorrectCount;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setToTalAnswer(int ToTalAnswer) {
            this.ToTalAnswer = ToTalAnswer;
        }

        public void setWrongCount(int WrongCount) {
            this.WrongCount = WrongCount;
        }
    }
}
