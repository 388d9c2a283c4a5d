/*
 * Represents one work log post by a teacher together with its images. The outer object holds the
 * text, author, address, status, counts and like state, and its ImgList holds ImgListBean entries
 * for attached pictures. Every member is a plain stored value, and no method here orders, counts
 * or links anything. List order, counts and the image-to-log relation are therefore whatever the
 * callers of the setters provide.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class TeacherWorkLogListBean {

    private String Address;
    /**
     * CommentCount and ThumbUpCount are stored as given and are not tied to any list in this
     * object.
     */
    private int CommentCount;
    private String Contents;
    private String CreateDate;
    /**
     * HeadPortrait and HeadPortraitPath are two independent strings; setting one does not fill the
     * other.
     */
    private String HeadPortrait;
    private String HeadPortraitPath;
    private int StatusId;
    private String StatusName;
    private String TechId;
    private String TechName;
    /**
     * ThumbUpCount and ThumbUpStatus are separate, so toggling the status through its setter
     * leaves the count unchanged until setThumbUpCount is also called.
     */
    private int ThumbUpCount;
    private boolean ThumbUpStatus;
    private String WorkLogId;
    /**
     * Null until setImgList runs, so callers iterating it must handle the null case as well as an
     * empty list.
     */
    private List<ImgListBean> ImgList;

    public String getAddress() {
        return Address;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public String getContents() {
        return Contents;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public String getHeadPortraitPath() {
        return HeadPortraitPath;
    }

    /**
     * Returns the list object itself, so additions made by the caller change this bean's images.
     */
    public List<ImgListBean> getImgList() {
        return ImgList;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTechName() {
        return TechName;
    }

    public int getThumbUpCount() {
        return ThumbUpCount;
    }

    public String getWorkLogId() {
        return WorkLogId;
    }

    public boolean isThumbUpStatus() {
        return ThumbUpStatus;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setHeadPortrait(String HeadPortrait) {
        this.HeadPortrait = HeadPortrait;
    }

    public void setHeadPortraitPath(String HeadPortraitPath) {
        this.HeadPortraitPath = HeadPortraitPath;
    }

    public void setImgList(List<ImgListBean> ImgList) {
        this.ImgList = ImgList;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    public void setTechName(String TechName) {
        this.TechName = TechName;
    }

    public void setThumbUpCount(int ThumbUpCount) {
        this.ThumbUpCount = ThumbUpCount;
    }

    public void setThumbUpStatus(boolean ThumbUpStatus) {
        this.ThumbUpStatus = ThumbUpStatus;
    }

    public void setWorkLogId(String WorkLogId) {
        this.WorkLogId = WorkLogId;
    }

    /**
     * One image of a log post; its WorkLogId is a separate copy that nothing here keeps equal to
     * the parent's WorkLogId.
     */
    public static class ImgListBean {

        private String CreateDate;
        private String ImgId;
        private String ImgName;
        /**
         * Sort is only stored and ImgList is not reordered by it, so any ordering by Sort must be
         * applied by the reader.
         */
        private int Sort;
        private int StatusId;
        private String StatusName;
        /**
         * Url and UrlPath are kept independently, like the head portrait pair in the outer class.
         */
        private String Url;
        private String UrlPath;
        private String WorkLogId;

        public String getCreateDate() {
            return CreateDate;
        }

        public String getImgId() {
            return ImgId;
        }

        public String getImgName() {
            return ImgName;
        }

        public int getSort() {
            return Sort;
        }

        public int getStatusId() {
            return StatusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public String getUrl() {
            return Url;
        }

        public String getUrlPath() {
            return UrlPath;
        }

        public String getWorkLogId() {
            return WorkLogId;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setImgId(String ImgId) {
            this.ImgId = ImgId;
        }

        public void setImgName(String ImgName) {
            this.ImgName = ImgName;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setUrlPath(String UrlPath) {
            this.UrlPath = UrlPath;
        }

        public void setWorkLogId(String WorkLogId) {
            this.WorkLogId = WorkLogId;
        }
    }
}
