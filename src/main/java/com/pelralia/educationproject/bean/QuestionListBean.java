/*
 * Holds one question with its text, content type code and name, creation date, asker's portrait
 * references and status, plus two lists: the answers given to it and the images attached. The
 * nested QuestionsAnswerListBean carries one answer with its author, text, dates, acceptance and
 * reward codes and status. ImgListBean carries one image with its ids, name, sort order, status
 * and URLs. Every accessor stores or returns its field unchanged, and lists are kept by reference.
 * All three classes implement Serializable, so a question goes through Java serialization together
 * with its answers and images.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionListBean implements Serializable {

    /**
     * Keep this value fixed across builds; changing it makes earlier serialized questions
     * unreadable.
     */
    private static final long serialVersionUID = 3842030847077075404L;

    private String Contents;
    /**
     * Numeric code whose display text is kept in ContentsTypeName. The two are set separately and
     * never checked against each other.
     */
    private int ContentsType;
    private String ContentsTypeName;
    private String CreateDate;
    /**
     * HeadPortrait and HeadPortraitPath are independent strings; neither getter derives one from
     * the other.
     */
    private String HeadPortrait;
    private String HeadPortraitPath;
    private String QuestionsId;
    /**
     * Primitive, so an unset status reads 0, the same as an explicit 0.
     */
    private int StatusId;
    private String StatusName;
    private String TechId;
    private String XueYuanId;
    private String XueYuanName;
    /**
     * Both lists are null until their setters run, so code that iterates them must handle null as
     * well as an empty list.
     */
    private List<QuestionsAnswerListBean> QuestionsAnswerList;
    private List<ImgListBean> QuestionsImgList;

    public String getContents() {
        return Contents;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public int getContentsType() {
        return ContentsType;
    }

    public void setContentsType(int ContentsType) {
        this.ContentsType = ContentsType;
    }

    public String getContentsTypeName() {
        return ContentsTypeName;
    }

    public void setContentsTypeName(String ContentsTypeName) {
        this.ContentsTypeName = ContentsTypeName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String HeadPortrait) {
        this.HeadPortrait = HeadPortrait;
    }

    public String getHeadPortraitPath() {
        return HeadPortraitPath;
    }

    public void setHeadPortraitPath(String HeadPortraitPath) {
        this.HeadPortraitPath = HeadPortraitPath;
    }

    public String getQuestionsId() {
        return QuestionsId;
    }

    public void setQuestionsId(String QuestionsId) {
        this.QuestionsId = QuestionsId;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getTechId() {
        return TechId;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public void setXueYuanId(String XueYuanId) {
        this.XueYuanId = XueYuanId;
    }

    public String getXueYuanName() {
        return XueYuanName;
    }

    public void setXueYuanName(String XueYuanName) {
        this.XueYuanName = XueYuanName;
    }

    public List<QuestionsAnswerListBean> getQuestionsAnswerList() {
        return QuestionsAnswerList;
    }

    public void setQuestionsAnswerList(List<QuestionsAnswerListBean> QuestionsAnswerList) {
        this.QuestionsAnswerList = QuestionsAnswerList;
    }

    public List<ImgListBean> getQuestionsImgList() {
        return QuestionsImgList;
    }

    public void setQuestionsImgList(List<ImgListBean> QuestionsImgList) {
        this.QuestionsImgList = QuestionsImgList;
    }

    /**
     * Static nested, so an answer can exist without an enclosing question object. It is
     * Serializable because serializing the question serializes each element of
     * QuestionsAnswerList.
     */
    public static class QuestionsAnswerListBean implements Serializable {
        private static final long serialVersionUID = 1770262179907397487L;

        private String AnswerTechId;
        private String AnswerTechName;
        private String Contents;
        /**
         * CreateDate and CreateDateStr are separate strings; no formatting from one to the other
         * happens here.
         */
        private String CreateDate;
        private String CreateDateStr;
        private String HeadPortraitPath;
        /**
         * IsAccept and IsReward are int codes, each with a text form in IsAcceptName and
         * IsRewardName. An unset code reads 0.
         */
        private int IsAccept;
        private String IsAcceptName;
        private int IsReward;
        private String IsRewardName;
        private String QuestionsIdAnswerId;
        private String QuestionsIdId;
        /**
         * Primitive like the outer StatusId, so it reads 0 until set.
         */
        private int StatusId;
        private String StatusName;

        public String getAnswerTechId() {
            return AnswerTechId;
        }

        public void setAnswerTechId(String AnswerTechId) {
            this.AnswerTechId = AnswerTechId;
        }

        public String getAnswerTechName() {
            return AnswerTechName;
        }

        public void setAnswerTechName(String AnswerTechName) {
            this.AnswerTechName = AnswerTechName;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getCreateDateStr() {
            return CreateDateStr;
        }

        public void setCreateDateStr(String CreateDateStr) {
            this.CreateDateStr = CreateDateStr;
        }

        public String getHeadPortraitPath() {
            return HeadPortraitPath;
        }

        public void setHeadPortraitPath(String HeadPortraitPath) {
            this.HeadPortraitPath = HeadPortraitPath;
        }

        public int getIsAccept() {
            return IsAccept;
        }

        public void setIsAccept(int IsAccept) {
            this.IsAccept = IsAccept;
        }

        public String getIsAcceptName() {
            return IsAcceptName;
        }

        public void setIsAcceptName(String IsAcceptName) {
            this.IsAcceptName = IsAcceptName;
        }

        public int getIsReward() {
            return IsReward;
        }

        public void setIsReward(int IsReward) {
            this.IsReward = IsReward;
        }

        public String getIsRewardName() {
            return IsRewardName;
        }

        public void setIsRewardName(String IsRewardName) {
            this.IsRewardName = IsRewardName;
        }

        public String getQuestionsIdAnswerId() {
            return QuestionsIdAnswerId;
        }

        public void setQuestionsIdAnswerId(String QuestionsIdAnswerId) {
            this.QuestionsIdAnswerId = QuestionsIdAnswerId;
        }

        public String getQuestionsIdId() {
            return QuestionsIdId;
        }

        public void setQuestionsIdId(String QuestionsIdId) {
            this.QuestionsIdId = QuestionsIdId;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }
    }

    /**
     * Static nested and Serializable, so each element of QuestionsImgList can be serialized along
     * with the question.
     */
    public static class ImgListBean implements Serializable {

        private static final long serialVersionUID = 3657158292309927726L;

        private String CreateDate;
        private String ImgId;
        private String ImgName;
        /**
         * Primitive, reads 0 until set. This class sorts nothing itself, so ordering images by it
         * is left to the caller.
         */
        private int Sort;
        private int StatusId;
        private String StatusName;
        /**
         * Url and UrlPath are stored separately; neither accessor builds one from the other.
         */
        private String Url;
        private String UrlPath;
        private String WorkLogId;

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getImgId() {
            return ImgId;
        }

        public void setImgId(String ImgId) {
            this.ImgId = ImgId;
        }

        public String getImgName() {
            return ImgName;
        }

        public void setImgName(String ImgName) {
            this.ImgName = ImgName;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getUrlPath() {
            return UrlPath;
        }

        public void setUrlPath(String UrlPath) {
            this.UrlPath = UrlPath;
        }

        public String getWorkLogId() {
            return WorkLogId;
        }

        public void setWorkLogId(String WorkLogId) {
            this.WorkLogId = WorkLogId;
        }
    }
}
