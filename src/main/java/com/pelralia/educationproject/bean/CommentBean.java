/*
 * Holds one comment and its replies as plain data. The outer class carries the comment's text,
 * counters, sender details and reply-target fields, and ChildList holds nested ChildListBean
 * entries for the replies. Neither class has logic: each getter returns its field and each setter
 * overwrites it. Nothing checks that ReplyNum matches the size of ChildList, or that PraiseNum
 * follows isLike. The capitalized field names are the names reflection sees, so renaming a field
 * changes any mapping that matches by field name.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class CommentBean {

    private String NoteTxt;
    private String CourseId;
    private String NodeId;
    /**
     * CreateDate and CreateDateStr are two separate strings, and neither is derived from the other
     * here. Setting one leaves the other unchanged.
     */
    private String CreateDate;
    private String SenderName;
    /**
     * An int that reads 0 until it is set. The nested reply class keeps the same count as a String
     * instead.
     */
    private int PraiseNum;
    private String ProductId;
    private String ProductName;
    /**
     * Set independently of ChildList, so the two can disagree. For example, ReplyNum can be 3
     * while ChildList is still null.
     */
    private int ReplyNum;
    /**
     * SenderHeadoss and SenderHead are stored separately, and this class has no fallback from one
     * to the other.
     */
    private String SenderHeadoss;
    private int StatusId;
    private String StatusName;
    private String CreateDateStr;
    private boolean isLike;
    private String SenderHead;
    private String SenderId;
    private String SubjectDetailId;
    /**
     * ReplyToName and ReplyToNodeId are filled independently. A reply target with a name but no
     * node id is not rejected.
     */
    private String ReplyToName;
    private String ReplyToNodeId;

    /**
     * Null until setChildList runs, so code that iterates it must handle null.
     */
    private List<ChildListBean> ChildList;

    public String getNoteTxt() {
        return NoteTxt;
    }

    public void setNoteTxt(String NoteTxt) {
        this.NoteTxt = NoteTxt;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getNodeId() {
        return NodeId;
    }

    public void setNodeId(String NodeId) {
        this.NodeId = NodeId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String SenderName) {
        this.SenderName = SenderName;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public void setPraiseNum(int PraiseNum) {
        this.PraiseNum = PraiseNum;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getReplyNum() {
        return ReplyNum;
    }

    public void setReplyNum(int ReplyNum) {
        this.ReplyNum = ReplyNum;
    }

    public String getSenderHeadoss() {
        return SenderHeadoss;
    }

    public void setSenderHeadoss(String SenderHeadoss) {
        this.SenderHeadoss = SenderHeadoss;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    public void setCreateDateStr(String CreateDateStr) {
        this.CreateDateStr = CreateDateStr;
    }

    /**
     * Because the getter is named isIsLike, JavaBeans introspection names this boolean property
     * isLike, which matches the field.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getSenderHead() {
        return SenderHead;
    }

    public void setSenderHead(String SenderHead) {
        this.SenderHead = SenderHead;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String SenderId) {
        this.SenderId = SenderId;
    }

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    public void setSubjectDetailId(String SubjectDetailId) {
        this.SubjectDetailId = SubjectDetailId;
    }

    public List<ChildListBean> getChildList() {
        return ChildList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here.
     */
    public void setChildList(List<ChildListBean> ChildList) {
        this.ChildList = ChildList;
    }

    public String getReplyToName() {
        return ReplyToName;
    }

    public void setReplyToName(String replyToName) {
        this.ReplyToName = replyToName;
    }

    public String getReplyToNodeId() {
        return ReplyToNodeId;
    }

    public void setReplyToNodeId(String toNodeId) {
        this.ReplyToNodeId = toNodeId;
    }

    /**
     * A reply entry that mirrors most outer fields and adds isTeacher. Its ChildList is a plain
     * String, so replies carry no nested list of their own, and a thread in this model is at most
     * two levels deep.
     */
    public static class ChildListBean {

        private String ChildList;
        private String NoteTxt;
        private String CourseId;
        private String NodeId;
        private String CreateDate;
        private String SenderName;
        private String ReplyToNodeId;
        /**
         * Held as a String here, while the outer class uses int. Code that compares or adds counts
         * between the two must parse this value, and a null or non-numeric string would fail that
         * parse.
         */
        private String PraiseNum;
        private String ProductId;
        private String ProductName;
        private int ReplyNum;
        private String SenderHeadoss;
        private int StatusId;
        private String StatusName;
        private String SenderId;
        private String SubjectDetailId;
        private String SenderHead;

        /**
         * Defaults to false until setTeacher is called.
         */
        private boolean isTeacher;
        private String CreateDateStr;
        private String ReplyToName;
        private boolean isLike;

        public String getChildList() {
            return ChildList;
        }

        public void setChildList(String childList) {
            ChildList = childList;
        }

        public String getNoteTxt() {
            return NoteTxt;
        }

        public void setNoteTxt(String NoteTxt) {
            this.NoteTxt = NoteTxt;
        }

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String CourseId) {
            this.CourseId = CourseId;
        }

        public String getNodeId() {
            return NodeId;
        }

        public void setNodeId(String NodeId) {
            this.NodeId = NodeId;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getSenderName() {
            return SenderName;
        }

        public void setSenderName(String SenderName) {
            this.SenderName = SenderName;
        }

        public String getReplyToNodeId() {
            return ReplyToNodeId;
        }

        public void setReplyToNodeId(String ReplyToNodeId) {
            this.ReplyToNodeId = ReplyToNodeId;
        }

        public String getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(String PraiseNum) {
            this.PraiseNum = PraiseNum;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public int getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(int ReplyNum) {
            this.ReplyNum = ReplyNum;
        }

        public String getSenderHeadoss() {
            return SenderHeadoss;
        }

        public void setSenderHeadoss(String SenderHeadoss) {
            this.SenderHeadoss = SenderHeadoss;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int statusId) {
            StatusId = statusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public String getSenderId() {
            return SenderId;
        }

        public void setSenderId(String SenderId) {
            this.SenderId = SenderId;
        }

        public String getSubjectDetailId() {
            return SubjectDetailId;
        }

        public void setSubjectDetailId(String SubjectDetailId) {
            this.SubjectDetailId = SubjectDetailId;
        }

        public String getSenderHead() {
            return SenderHead;
        }

        public void setSenderHead(String SenderHead) {
            this.SenderHead = SenderHead;
        }

        /**
         * The isTeacher getter and setTeacher setter make introspection see a property named
         * teacher, not isTeacher. The isIsLike pair below yields isLike instead.
         */
        public boolean isTeacher() {
            return isTeacher;
        }

        public void setTeacher(boolean teacher) {
            isTeacher = teacher;
        }

        public String getCreateDateStr() {
            return CreateDateStr;
        }

        public void setCreateDateStr(String CreateDateStr) {
            this.CreateDateStr = CreateDateStr;
        }

        public String getReplyToName() {
            return ReplyToName;
        }

        public void setReplyToName(String replyToName) {
            ReplyToName = replyToName;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }
    }
}
