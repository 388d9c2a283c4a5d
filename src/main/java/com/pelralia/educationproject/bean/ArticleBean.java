/*
 * Holds one article record as plain string fields, each with a getter and a setter. No method
 * validates, converts or derives a value, so a getter returns exactly what its setter last stored,
 * or null if nothing was stored. Paired fields such as CreateDate and CreateDateStr, or
 * Description and DescriptionStr, are stored separately, and nothing here keeps them consistent.
 */
package com.pelralia.educationproject.bean;

public class ArticleBean {
    private String AppDescriptionStr;
    private String ArticleId;
    private String ArticleTypeId;
    private String ArticleTypeName;
    /**
     * AttachFileKey, AttachFileKeyUrl and AttachFileUrl are three independent strings; none is
     * built from another here.
     */
    private String AttachFileKey;
    private String AttachFileKeyUrl;
    private String AttachFileUrl;
    /**
     * Setting one of these two date strings leaves the other unchanged, so a caller must fill the
     * form it later reads.
     */
    private String CreateDate;
    private String CreateDateStr;
    /**
     * AppDescriptionStr, Description and DescriptionStr are three separate description strings
     * with no link between them.
     */
    private String Description;
    private String DescriptionStr;
    private String FileName;
    private String Source;
    private String Summary;
    /**
     * Thumbnail and ThumbnailPath are likewise independent; the path is not derived from the
     * thumbnail.
     */
    private String Thumbnail;
    private String ThumbnailPath;
    private String Title;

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

    public String getAttachFileUrl() {
        return AttachFileUrl;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionStr() {
        return DescriptionStr;
    }

    public String getFileName() {
        return FileName;
    }

    public String getSource() {
        return Source;
    }

    public String getSummary() {
        return Summary;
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

    /**
     * Every setter is a plain assignment, so a null argument is stored as null.
     */
    public void setAppDescriptionStr(String AppDescriptionStr) {
        this.AppDescriptionStr = AppDescriptionStr;
    }

    public void setArticleId(String ArticleId) {
        this.ArticleId = ArticleId;
    }

    public void setArticleTypeId(String ArticleTypeId) {
        this.ArticleTypeId = ArticleTypeId;
    }

    public void setArticleTypeName(String ArticleTypeName) {
        this.ArticleTypeName = ArticleTypeName;
    }

    public void setAttachFileKey(String AttachFileKey) {
        this.AttachFileKey = AttachFileKey;
    }

    public void setAttachFileKeyUrl(String AttachFileKeyUrl) {
        this.AttachFileKeyUrl = AttachFileKeyUrl;
    }

    public void setAttachFileUrl(String AttachFileUrl) {
        this.AttachFileUrl = AttachFileUrl;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setCreateDateStr(String CreateDateStr) {
        this.CreateDateStr = CreateDateStr;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setDescriptionStr(String DescriptionStr) {
        this.DescriptionStr = DescriptionStr;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public void setThumbnail(String Thumbnail) {
        this.Thumbnail = Thumbnail;
    }

    public void setThumbnailPath(String ThumbnailPath) {
        this.ThumbnailPath = ThumbnailPath;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
