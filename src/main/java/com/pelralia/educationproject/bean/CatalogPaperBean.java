/*
 * Describes a practice catalog as a two-level tree plus summary counts. The top object holds
 * totals and a Percentage kept as text. Its data list holds DataBean nodes, whose Children lists
 * hold ChildrenBean leaves carrying a paper id, status, score and counts. Getters return the
 * stored lists themselves, not copies, so changes made through getData or getChildren change this
 * object. Three leaf fields (position, catalogPosition and isEnd) are named in lower case, unlike
 * the rest, and are written through their own setters.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class CatalogPaperBean {

    /**
     * All four counts are ints defaulting to 0; nothing here checks that they agree with the
     * number of leaves in data.
     */
    private int ErreSum;
    private int FavoriteSum;
    private int FinishSum;
    /**
     * Kept as a String, so no arithmetic is done on it here; a caller must parse it or show it as
     * it is.
     */
    private String Percentage;
    private int QuestionSum;
    /**
     * Null unless assigned, so iterating it needs a null check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getErreSum() {
        return ErreSum;
    }

    public int getFavoriteSum() {
        return FavoriteSum;
    }

    public int getFinishSum() {
        return FinishSum;
    }

    public String getPercentage() {
        return Percentage;
    }

    public int getQuestionSum() {
        return QuestionSum;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErreSum(int ErreSum) {
        this.ErreSum = ErreSum;
    }

    public void setFavoriteSum(int FavoriteSum) {
        this.FavoriteSum = FavoriteSum;
    }

    public void setFinishSum(int FinishSum) {
        this.FinishSum = FinishSum;
    }

    public void setPercentage(String Percentage) {
        this.Percentage = Percentage;
    }

    public void setQuestionSum(int QuestionSum) {
        this.QuestionSum = QuestionSum;
    }

    /**
     * One first-level catalog node. ParentId and CatalogId are strings that nothing here links to
     * other nodes, so the tree's shape comes only from the Children list.
     */
    public static class DataBean {

        private String CatalogId;
        private String CatalogName;
        private List<ChildrenBean> Children;
        private String ParentId;

        public String getCatalogId() {
            return CatalogId;
        }

        public String getCatalogName() {
            return CatalogName;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setCatalogId(String CatalogId) {
            this.CatalogId = CatalogId;
        }

        public void setCatalogName(String CatalogName) {
            this.CatalogName = CatalogName;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        /**
         * A leaf entry under one DataBean, holding per-paper progress and score together with its
         * list indexes.
         */
        public static class ChildrenBean {

            private String CatalogId;
            private String CatalogName;
            private String Duration;
            private int FinishCount;
            /**
             * A String, not a boolean, so any test on it compares text.
             */
            private String IsComplete;
            private String PaperId;
            private String ParentId;
            /**
             * Score is a double, while StatusId, FinishCount and SumSubject are ints that all
             * default to 0.
             */
            private double Score;
            private int StatusId;
            private String StatusName;
            private int SumSubject;
            /**
             * Defaults to false. The isEnd and setEnd pair follows the JavaBeans boolean
             * convention, so property-based tools see the property as "end".
             */
            private boolean isEnd;
            /**
             * Both index fields default to 0, which is also a valid index, so a leaf whose indexes
             * were never set looks as if it sits in the first row.
             */
            private int position;//第一层列表下标
            private int catalogPosition;//第二层列表下标

            public String getCatalogId() {
                return CatalogId;
            }

            public String getCatalogName() {
                return CatalogName;
            }

            public int getCatalogPosition() {
                return catalogPosition;
            }

            public String getDuration() {
                return Duration;
            }

            public int getFinishCount() {
                return FinishCount;
            }

            public String getIsComplete() {
                return IsComplete;
            }

            public String getPaperId() {
                return PaperId;
            }

            public String getParentId() {
                return ParentId;
            }

            public int getPosition() {
                return position;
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

            public boolean isEnd() {
                return isEnd;
            }

            public void setCatalogId(String CatalogId) {
                this.CatalogId = CatalogId;
            }

            public void setCatalogName(String CatalogName) {
                this.CatalogName = CatalogName;
            }

            public void setCatalogPosition(int catalogPosition) {
                this.catalogPosition = catalogPosition;
            }

            public void setDuration(String Duration) {
                this.Duration = Duration;
            }

            public void setEnd(boolean end) {
                isEnd = end;
            }

            public void setFinishCount(int finishCount) {
                FinishCount = finishCount;
            }

            public void setIsComplete(String IsComplete) {
                this.IsComplete = IsComplete;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public void setParentId(String ParentId) {
                this.ParentId = ParentId;
            }

            public void setPosition(int position) {
                this.position = position;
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
    }
}
