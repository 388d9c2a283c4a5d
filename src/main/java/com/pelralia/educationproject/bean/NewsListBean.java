/*
 * Describes one article in a list as mutable fields with a plain getter and setter each, plus a
 * nested ImgListBean for image rows. Many facts arrive in pairs that are stored independently.
 * These are codes with names (IsRecommend/IsRecommendName, StatusId/StatusName,
 * ArticleTypeId/ArticleTypeName), keys or paths with URLs (AttachFileKey/AttachFileKeyUrl,
 * ThumbnailPath/Thumbnail, JumpImg/JumpImgUrl), and counts with boolean flags
 * (ThumbUpCount/ThumbUpStatus, FavoriteCount/FavoriteStatus). Nothing keeps a pair consistent, so
 * code that flips a flag must also update its count. Neither class implements Serializable.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class NewsListBean {
    private String ArticleId;
    private String Title;
    /**
     * Description, DescriptionStr and AppDescriptionStr are held apart, and setting one leaves the
     * others as they were.
     */
    private String Description;
    private String DescriptionStr;
    /**
     * An int, so any value is kept; it defaults to 0 until set, and IsRecommendName is not derived
     * from it.
     */
    private int IsRecommend;
    private String IsRecommendName;
    /**
     * AttachFileKey, AttachFileKeyUrl and FileName are stored separately, with no check that they
     * match.
     */
    private String AttachFileKey;
    private String AttachFileKeyUrl;
    private String FileName;
    /**
     * The creation date is kept as text, with no format check.
     */
    private String CreateDate;
    private String Source;
    private String ArticleTypeId;
    private String ArticleTypeName;
    /**
     * ThumbnailPath and Thumbnail are two independent strings, and neither is computed from the
     * other.
     */
    private String ThumbnailPath;
    private String Thumbnail;
    private int StatusId;
    private String StatusName;
    private String Summary;
    private String JumpImg;
    private String JumpImgUrl;
    /**
     * JumpTite, JumpProduct and the two jump image fields are independent strings, and none of
     * them requires another here.
     */
    private String JumpTite;
    private String JumpProduct;
    /**
     * Counts default to 0 and accept any int, including negatives.
     */
    private int CommentCount;
    private int ThumbUpCount;
    /**
     * Stored apart from ThumbUpCount, so setting this to true leaves the count unchanged. A caller
     * showing a like going from 4 to 5 must call both setters.
     */
    private boolean ThumbUpStatus;
    private int FavoriteCount;
    /**
     * Split the same way as the thumb-up pair: FavoriteStatus and FavoriteCount change only
     * through their own setters.
     */
    private boolean FavoriteStatus;
    /**
     * Tech id, name and image URL are three separate fields, and changing TechId does not refresh
     * the other two.
     */
    private String TechId;
    private String TechName;
    private String TechImgUrl;
    private String AppDescriptionStr;
    /**
     * Elements are TeacherWorkLogListBean.ImgListBean, a different type from the ImgListBean
     * nested below, and the two are not interchangeable in this list.
     */
    private List<TeacherWorkLogListBean.ImgListBean> ImgList;

    public String getAppDescriptionStr() {
        return AppDescriptionStr;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public String getArticleTypeId() {
        return ArticleTypeId;
    }

    public String getArticleTypeName() {
        return ArticleTypeName;
    }

    public String getAttachFileKey() {
        return AttachFileKey;
    }

    public String getAttachFileKeyUrl() {
        return AttachFileKeyUrl;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionStr() {
        return DescriptionStr;
    }

    public int getFavoriteCount() {
        return FavoriteCount;
    }

    public String getFileName() {
        return FileName;
    }

    /**
     * Returns the stored reference, which is null until setImgList runs.
     */
    public List<TeacherWorkLogListBean.ImgListBean> getImgList() {
        return ImgList;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public String getIsRecommendName() {
        return IsRecommendName;
    }

    public String getJumpImg() {
        return JumpImg;
    }

    public String getJumpImgUrl() {
        return JumpImgUrl;
    }

    public String getJumpProduct() {
        return JumpProduct;
    }

    public String getJumpTite() {
        return JumpTite;
    }

    public String getSource() {
        return Source;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getSummary() {
        return Summary;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTechImgUrl() {
        return TechImgUrl;
    }

    public String getTechName() {
        return TechName;
    }

    public int getThumbUpCount() {
        return ThumbUpCount;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public String getThumbnailPath() {
        return ThumbnailPath;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isFavoriteStatus() {
        return FavoriteStatus;
    }

    public boolean isThumbUpStatus() {
        return ThumbUpStatus;
    }

    public void setAppDescriptionStr(String appDescriptionStr) {
        AppDescriptionStr = appDescriptionStr;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public void setArticleTypeId(String articleTypeId) {
        ArticleTypeId = articleTypeId;
    }

    public void setArticleTypeName(String articleTypeName) {
        ArticleTypeName = articleTypeName;
    }

    public void setAttachFileKey(String attachFileKey) {
        AttachFileKey = attachFileKey;
    }

    public void setAttachFileKeyUrl(String attachFileKeyUrl) {
        AttachFileKeyUrl = attachFileKeyUrl;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionStr(String descriptionStr) {
        DescriptionStr = descriptionStr;
    }

    public void setFavoriteCount(int favoriteCount) {
        FavoriteCount = favoriteCount;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        FavoriteStatus = favoriteStatus;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getImgList.
     */
    public void setImgList(List<TeacherWorkLogListBean.ImgListBean> imgList) {
        ImgList = imgList;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }

    public void setIsRecommendName(String isRecommendName) {
        IsRecommendName = isRecommendName;
    }

    public void setJumpImg(String jumpImg) {
        JumpImg = jumpImg;
    }

    public void setJumpImgUrl(String jumpImgUrl) {
        JumpImgUrl = jumpImgUrl;
    }

    public void setJumpProduct(String jumpProduct) {
        JumpProduct = jumpProduct;
    }

    public void setJumpTite(String jumpTite) {
        JumpTite = jumpTite;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public void setTechImgUrl(String techImgUrl) {
        TechImgUrl = techImgUrl;
    }

    public void setTechName(String techName) {
        TechName = techName;
    }

    public void setThumbUpCount(int thumbUpCount) {
        ThumbUpCount = thumbUpCount;
    }

    public void setThumbUpStatus(boolean thumbUpStatus) {
        ThumbUpStatus = thumbUpStatus;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public void setThumbnailPath(String thumbnailPath) {
        ThumbnailPath = thumbnailPath;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * A static nested image row with an id, a name, Url and UrlPath strings, a sort key and a
     * status pair. It holds no reference to an outer bean.
     */
    public static class ImgListBean {
        private String ImgId;
        private String ImgName;
        private String Url;
        private String UrlPath;
        private String WorkLogId;
        /**
         * Defaults to 0; nothing here sorts by it, so ordering is left to callers.
         */
        private int Sort;
        private String CreateDate;
        /**
         * StatusId and StatusName are set separately and may disagree.
         */
        private int StatusId;
        private String StatusName;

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

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public void setImgId(String imgId) {
            ImgId = imgId;
        }

        public void setImgName(String imgName) {
            ImgName = imgName;
        }

        /**
         * Accepts any int, including negatives and values that repeat across rows.
         */
        public void setSort(int sort) {
            Sort = sort;
        }

        public void setStatusId(int statusId) {
            StatusId = statusId;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public void setUrlPath(String urlPath) {
            UrlPath = urlPath;
        }

        public void setWorkLogId(String workLogId) {
            WorkLogId = workLogId;
        }
    }
}
