/*
 * Holds one comment record: identifiers of the article, work log, author and the comment itself,
 * plus its text, date, author picture fields and a status pair. Each accessor reads or assigns its
 * field directly, so values come back exactly as they were set.
 */
package com.pelralia.educationproject.bean;

/**
 * With capitalized field names, field-based mapping uses keys such as CommentId, while
 * property-based mapping sees commentId.
 */
public class WenWenCommentBean {

    /**
     * ArticleId :
     * Contents :
     * CreateDate :
     * HeadPortrait :
     * HeadPortraitPath :
     * StatusId :
     * StatusName :
     * WorkLogId :
     * XueYuanId :
     * XueYuanName :
     * CommentId :
     */

    private String ArticleId;
    private String Contents;
    /**
     * CreateDate is kept as a raw String, with no date parsing.
     */
    private String CreateDate;
    private String HeadPortrait;
    private String HeadPortraitPath;
    /**
     * StatusId is a primitive int that reads 0 until set; StatusName is held separately and is not
     * derived from it.
     */
    private int StatusId;
    private String StatusName;
    private String WorkLogId;
    private String XueYuanId;
    private String XueYuanName;
    /**
     * CommentId reads null until set, so code that uses it as a key must allow for null.
     */
    private String CommentId;

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    public String getHeadPortraitPath() {
        return HeadPortraitPath;
    }

    public void setHeadPortraitPath(String headPortraitPath) {
        HeadPortraitPath = headPortraitPath;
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

    public String getWorkLogId() {
        return WorkLogId;
    }

    public void setWorkLogId(String workLogId) {
        WorkLogId = workLogId;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }

    public String getXueYuanName() {
        return XueYuanName;
    }

    public void setXueYuanName(String xueYuanName) {
        XueYuanName = xueYuanName;
    }

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String commentId) {
        CommentId = commentId;
    }
}
