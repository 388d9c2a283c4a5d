/*
 * Holds a per-paper score summary: top-level totals and rankings, a list of SumScoreListBean rows
 * with per-row scores and counts, and two numeric lists that are not among the listed keys. Every
 * accessor only reads or writes its own field, and no total is ever computed from the rows.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class PaperSummaryBean {
    /**
     * Average : 0
     * Duration : 0
     * PaperName : 党史案例模拟考试
     * PaperSum : 0
     * PaperType : 1
     * PaperTypeName : 思政名师考典
     * Ranking : 0
     * SumScore : 0
     * SumScoreList : [{"Average":0,"ChoiceScore":0,"Correct":0,"Percentage":"0%","Score":0,"SubjectiveScore":0,"Time":0,"Wrong":0}]
     */

    private double Average;         //平均分
    private int Duration;           //时间排名
    private String PaperName;       //试卷名称
    private int PaperSum;           //总人数
    private int PaperType;          //试卷类型
    private String PaperTypeName;   //试卷类型名称
    private int Ranking;            //成绩排名
    /**
     * Stored as given, not summed from SumScoreList. Nothing here checks it against the rows'
     * Score values.
     */
    private double SumScore;
    /**
     * Null until set. The listed data holds a single row.
     */
    private List<SumScoreListBean> SumScoreList;

    /**
     * Lowercase and not among the listed keys. Its elements are boxed Double, so unboxing a null
     * element into a double throws NullPointerException.
     */
    private List<Double> radioPaperList;      //单选的数据

    /**
     * Same rules as radioPaperList: null until set, boxed elements, and no tie to SumScoreList.
     */
    private List<Double> materialPaperList;//材料的数据
    public double getAverage() {
        return Average;
    }

    public int getDuration() {
        return Duration;
    }

    public List<Double> getMaterialPaperList() {
        return materialPaperList;
    }

    public String getPaperName() {
        return PaperName;
    }

    public int getPaperSum() {
        return PaperSum;
    }

    public int getPaperType() {
        return PaperType;
    }

    public String getPaperTypeName() {
        return PaperTypeName;
    }

    public List<Double> getRadioPaperList() {
        return radioPaperList;
    }

    public int getRanking() {
        return Ranking;
    }

    public double getSumScore() {
        return SumScore;
    }

    public List<SumScoreListBean> getSumScoreList() {
        return SumScoreList;
    }

    public void setAverage(double Average) {
        this.Average = Average;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public void setMaterialPaperList(List<Double> materialPaperList) {
        this.materialPaperList = materialPaperList;
    }

    public void setPaperName(String PaperName) {
        this.PaperName = PaperName;
    }

    public void setPaperSum(int PaperSum) {
        this.PaperSum = PaperSum;
    }

    public void setPaperType(int PaperType) {
        this.PaperType = PaperType;
    }

    public void setPaperTypeName(String PaperTypeName) {
        this.PaperTypeName = PaperTypeName;
    }

    public void setRadioPaperList(List<Double> radioPaperList) {
        this.radioPaperList = radioPaperList;
    }

    public void setRanking(int Ranking) {
        this.Ranking = Ranking;
    }

    public void setSumScore(double SumScore) {
        this.SumScore = SumScore;
    }

    public void setSumScoreList(List<SumScoreListBean> SumScoreList) {
        this.SumScoreList = SumScoreList;
    }

    /**
     * One row of scores. Unlike the PaperItemBean classes, it does not implement Serializable.
     */
    public static class SumScoreListBean {
        /**
         * Average : 0
         * ChoiceScore : 0
         * Correct : 0
         * Percentage : 0%
         * Score : 0
         * SubjectiveScore : 0
         * Time : 53
         * Wrong : 0
         */

        private double Average;          //平均得分
        /**
         * ChoiceScore and SubjectiveScore are stored separately from Score. Nothing here adds them
         * up, so Score need not equal their sum.
         */
        private double ChoiceScore;
        private int Correct;           //正确数
        /**
         * Text that includes the percent sign, as in the listed "0%". To use it as a number, strip
         * the sign and parse: "75%" gives 75.
         */
        private String Percentage;       //占比
        private double Score;            //得分
        private double SubjectiveScore;
        private int Time;                //用时
        private int Wrong;               //错误数

        public double getAverage() {
            return Average;
        }

        public double getChoiceScore() {
            return ChoiceScore;
        }

        public int getCorrect() {
            return Correct;
        }

        public String getPercentage() {
            return Percentage;
        }

        public double getScore() {
            return Score;
        }

        public double getSubjectiveScore() {
            return SubjectiveScore;
        }

        public int getTime() {
            return Time;
        }

        public int getWrong() {
            return Wrong;
        }

        public void setAverage(double Average) {
            this.Average = Average;
        }

        public void setChoiceScore(double ChoiceScore) {
            this.ChoiceScore = ChoiceScore;
        }

        public void setCorrect(int Correct) {
            this.Correct = Correct;
        }

        public void setPercentage(String Percentage) {
            this.Percentage = Percentage;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public void setSubjectiveScore(double SubjectiveScore) {
            this.SubjectiveScore = SubjectiveScore;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }

        /**
         * Not linked to Correct. A caller computing a rate should guard against Correct + Wrong
         * being 0.
         */
        public void setWrong(int Wrong) {
            this.Wrong = Wrong;
        }
    }
}
