/*
 * Describes one project category entry with names, codes, image URLs, a hot flag, a sort code and
 * a status. It only stores and returns values; no method checks them or derives one from another.
 */
package com.pelralia.educationproject.bean;

public class HotCategoryBean {

    private String ProjectTypeName;
    private String ProjectName;
    private String ProjectCode;
    private String ProjectTypeCode;
    private String ImgUrl;
    /**
     * Separate from ImgUrl; each is stored and returned on its own, with no fallback from one to
     * the other.
     */
    private String ImgUrlOss;
    /**
     * Int flag that reads 0 when unset; nothing here limits it to particular values.
     */
    private int IsHot;
    /**
     * Kept as a String, so ordering entries by plain String comparison compares text: "10" sorts
     * before "9" unless the values are parsed first.
     */
    private String SortCode;
    /**
     * StatusName and Status are set independently, so nothing keeps the name in step with the int
     * code.
     */
    private String StatusName;
    private int Status;
    private String CreateTime;
    private String Abbreviation;
    /**
     * The only lower-case field, exposed as getCode/setCode alongside the separate ProjectCode and
     * ProjectTypeCode.
     */
    private String code;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public int getIsHot() {
        return IsHot;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public String getSortCode() {
        return SortCode;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setImgUrlOss(String imgUrlOss) {
        ImgUrlOss = imgUrlOss;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public void setProjectTypeCode(String projectTypeCode) {
        ProjectTypeCode = projectTypeCode;
    }

    public void setProjectTypeName(String projectTypeName) {
        ProjectTypeName = projectTypeName;
    }

    public void setSortCode(String sortCode) {
        SortCode = sortCode;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }
}
