/*
 * Holds one lecture category as plain fields, with its teacher rows nested inside
 * FamousTeacherListBean. Unlike the neighbouring beans, it does not implement Serializable.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class TabLectureCategoryBean {

    private String Abbreviation;
    /**
     * This field can be null, so reaching the rows takes two null checks: this one and rows
     * itself.
     */
    private FamousTeacherListBean FamousTeacherList;
    private String ImgUrl;
    private String ImgUrlOss;
    private String ProjectCode;
    private String ProjectName;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public FamousTeacherListBean getFamousTeacherList() {
        return FamousTeacherList;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public void setFamousTeacherList(FamousTeacherListBean famousTeacherList) {
        FamousTeacherList = famousTeacherList;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setImgUrlOss(String imgUrlOss) {
        ImgUrlOss = imgUrlOss;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    /**
     * Wraps the row list in its own object. rows stays null until setRows is called, so callers
     * must check it before iterating.
     */
    public static class FamousTeacherListBean {

        private List<LectureBean> rows;


        public List<LectureBean> getRows() {
            return rows;
        }

        public void setRows(List<LectureBean> rows) {
            this.rows = rows;
        }

    }
}
