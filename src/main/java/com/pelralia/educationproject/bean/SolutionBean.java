/*
 * Holds one solution record as a flat set of text fields, each with a getter and setter, and has
 * no logic of its own. Every field is a String, including CreateTime, IsUpload and LevelId, so
 * nothing is parsed or checked here and callers convert values themselves. Because it is
 * Serializable, an instance can be written out whole and read back.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * 功能：方案Bean
 */
public class SolutionBean implements Serializable {
    /**
     * Fixed identity for Java serialization: if this value changes, instances serialized under the
     * old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -9106940005518529892L;

    /**
     * Fields start with a capital letter while accessors use the usual camel-case form. A tool
     * that binds by field name sees AdvertImgOss, and bean introspection sees advertImgOss, so
     * rename a field and its accessors together.
     */
    private String AdvertImgOss;
    private String AppImgUrlOss;
    private String CourseCatalog;
    private String CoursePlan;
    /**
     * CoursePlanStr is stored apart from CoursePlan, and setting one never updates the other, so
     * whoever fills the bean keeps the two in step.
     */
    private String CoursePlanStr;
    private String CourseSystem;
    private String CreateTime;
    /**
     * CreateTimeStr is likewise not derived from CreateTime here; both are plain strings set on
     * their own.
     */
    private String CreateTimeStr;
    private String Description;
    private String ImgUrl;
    private String ImgUrlOss;
    private String Introduction;
    /**
     * IsUpload is text rather than a boolean, so it holds whatever value the source supplies, and
     * null when never set.
     */
    private String IsUpload;
    private String LevelId;
    private String LinkUrl;
    private String PackedFile;
    private String ProjectCode;
    private String SolutionCase;
    /**
     * SolutionId, SolutionTypeId and LevelId are strings, so comparing two beans by id needs
     * equals, not ==.
     */
    private String SolutionId;
    private String SolutionTypeId;
    private String SolutionTypeName;
    private String Title;

    public String getAdvertImgOss() {
        return AdvertImgOss;
    }

    public String getAppImgUrlOss() {
        return AppImgUrlOss;
    }

    public String getCourseCatalog() {
        return CourseCatalog;
    }

    public String getCoursePlan() {
        return CoursePlan;
    }

    public String getCoursePlanStr() {
        return CoursePlanStr;
    }

    public String getCourseSystem() {
        return CourseSystem;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateTimeStr() {
        return CreateTimeStr;
    }

    public String getDescription() {
        return Description;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public String getIsUpload() {
        return IsUpload;
    }

    public String getLevelId() {
        return LevelId;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getPackedFile() {
        return PackedFile;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public String getSolutionCase() {
        return SolutionCase;
    }

    public String getSolutionId() {
        return SolutionId;
    }

    public String getSolutionTypeId() {
        return SolutionTypeId;
    }

    public String getSolutionTypeName() {
        return SolutionTypeName;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Setters assign the argument directly, with no null check or trimming, so null or empty input
     * is stored as is.
     */
    public void setAdvertImgOss(String advertImgOss) {
        AdvertImgOss = advertImgOss;
    }

    public void setAppImgUrlOss(String appImgUrlOss) {
        AppImgUrlOss = appImgUrlOss;
    }

    public void setCourseCatalog(String courseCatalog) {
        CourseCatalog = courseCatalog;
    }

    public void setCoursePlan(String coursePlan) {
        CoursePlan = coursePlan;
    }

    public void setCoursePlanStr(String coursePlanStr) {
        CoursePlanStr = coursePlanStr;
    }

    public void setCourseSystem(String courseSystem) {
        CourseSystem = courseSystem;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        CreateTimeStr = createTimeStr;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setImgUrlOss(String imgUrlOss) {
        ImgUrlOss = imgUrlOss;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setIsUpload(String isUpload) {
        IsUpload = isUpload;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public void setPackedFile(String packedFile) {
        PackedFile = packedFile;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public void setSolutionCase(String solutionCase) {
        SolutionCase = solutionCase;
    }

    public void setSolutionId(String solutionId) {
        SolutionId = solutionId;
    }

    public void setSolutionTypeId(String solutionTypeId) {
        SolutionTypeId = solutionTypeId;
    }

    public void setSolutionTypeName(String solutionTypeName) {
        SolutionTypeName = solutionTypeName;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
