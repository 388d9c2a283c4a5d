/*
 * Holds one teacher record as flat fields with getters and setters, plus a list of
 * ProjectInfosBean entries that supply their text through WheelTextProvider. When never set, ints
 * read 0, booleans read false, and strings and the list read null. The class and its nested bean
 * are both Serializable, so a whole teacher, projects included, can be written as one object
 * graph.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextProvider;

import java.io.Serializable;
import java.util.List;

public class TeacherBean implements Serializable {

    /**
     * Changing this value makes previously serialized teachers fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6300618671064197753L;
    /**
     * Answer and Question are plain ints that start at 0; nothing here bounds or validates them.
     */
    private int Answer;
    private String BigSubjectId;
    private String CreateDate;
    private String Email;
    /**
     * Heat and Sort are also plain ints, and nothing in this class compares or sorts by them.
     */
    private int Heat;
    private String Introduction;
    /**
     * IsFavorite is exposed as isFavorite and setFavorite rather than getIsFavorite. Bean
     * introspection therefore sees a property named favorite, while a field-based binder sees
     * IsFavorite.
     */
    private boolean IsFavorite;
    /**
     * IsShow is an int, not a boolean; any value is stored as given, and no particular value has a
     * meaning in this code.
     */
    private int IsShow;
    private String OrganizeId;
    private String OrganizeName;
    private String Phone;
    private String Professional;
    private String ProjectCode;
    private String ProjectLevelCode;
    private int Question;
    /**
     * Salary and SalaryName are independent strings, as are the other Id/Name and Type/TypeName
     * pairs, so setting one never fills the other.
     */
    private String Salary;
    private String SalaryName;
    private int Sort;
    private int StatusId;
    private String StatusName;
    private String SubjectId;
    private String Summarized;
    private String TeacherImg;
    private String TeacherImgUrl;
    private String TeacherPhoto;
    private String TeacherPhotoUrl;
    private String TechId;
    private String TechName;
    /**
     * TechSex is a boolean read through isTechSex, and TechSexName is stored separately, so the
     * two can disagree if only one is set.
     */
    private boolean TechSex;
    private String TechSexName;
    private String TechType;
    private String TechTypeName;
    private String Title;
    private String UserId;
    private String Wechat;
    private String WorkCompany;
    private String WorkType;
    private String WorkTypeName;
    /**
     * subjectInfos is a single String while projectInfos is a typed list; both start lowercase,
     * unlike the other fields.
     */
    private String subjectInfos;
    /**
     * Null until setProjectInfos runs. The list's runtime class must itself be serializable, as
     * ArrayList is, or serializing the teacher fails with NotSerializableException.
     */
    private List<ProjectInfosBean> projectInfos;

    public int getAnswer() {
        return Answer;
    }

    public String getBigSubjectId() {
        return BigSubjectId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getEmail() {
        return Email;
    }

    public int getHeat() {
        return Heat;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public int getIsShow() {
        return IsShow;
    }

    public String getOrganizeId() {
        return OrganizeId;
    }

    public String getOrganizeName() {
        return OrganizeName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProfessional() {
        return Professional;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ProjectInfosBean> getProjectInfos() {
        return projectInfos;
    }

    public String getProjectLevelCode() {
        return ProjectLevelCode;
    }

    public int getQuestion() {
        return Question;
    }

    public String getSalary() {
        return Salary;
    }

    public String getSalaryName() {
        return SalaryName;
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

    public String getSubjectId() {
        return SubjectId;
    }

    public String getSubjectInfos() {
        return subjectInfos;
    }

    public String getSummarized() {
        return Summarized;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public String getTeacherImgUrl() {
        return TeacherImgUrl;
    }

    public String getTeacherPhoto() {
        return TeacherPhoto;
    }

    public String getTeacherPhotoUrl() {
        return TeacherPhotoUrl;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTechName() {
        return TechName;
    }

    public String getTechSexName() {
        return TechSexName;
    }

    public String getTechType() {
        return TechType;
    }

    public String getTechTypeName() {
        return TechTypeName;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserId() {
        return UserId;
    }

    public String getWechat() {
        return Wechat;
    }

    public String getWorkCompany() {
        return WorkCompany;
    }

    public String getWorkType() {
        return WorkType;
    }

    public String getWorkTypeName() {
        return WorkTypeName;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public boolean isTechSex() {
        return TechSex;
    }

    /**
     * Setters assign directly with no validation, so negative or out-of-range ints are kept as
     * given.
     */
    public void setAnswer(int answer) {
        Answer = answer;
    }

    public void setBigSubjectId(String bigSubjectId) {
        BigSubjectId = bigSubjectId;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public void setHeat(int heat) {
        Heat = heat;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setIsShow(int isShow) {
        IsShow = isShow;
    }

    public void setOrganizeId(String organizeId) {
        OrganizeId = organizeId;
    }

    public void setOrganizeName(String organizeName) {
        OrganizeName = organizeName;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setProfessional(String professional) {
        Professional = professional;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * this bean.
     */
    public void setProjectInfos(List<ProjectInfosBean> projectInfos) {
        this.projectInfos = projectInfos;
    }

    public void setProjectLevelCode(String projectLevelCode) {
        ProjectLevelCode = projectLevelCode;
    }

    public void setQuestion(int question) {
        Question = question;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public void setSalaryName(String salaryName) {
        SalaryName = salaryName;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public void setSubjectInfos(String subjectInfos) {
        this.subjectInfos = subjectInfos;
    }

    public void setSummarized(String summarized) {
        Summarized = summarized;
    }

    public void setTeacherImg(String teacherImg) {
        TeacherImg = teacherImg;
    }

    public void setTeacherImgUrl(String teacherImgUrl) {
        TeacherImgUrl = teacherImgUrl;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        TeacherPhoto = teacherPhoto;
    }

    public void setTeacherPhotoUrl(String teacherPhotoUrl) {
        TeacherPhotoUrl = teacherPhotoUrl;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public void setTechName(String techName) {
        TechName = techName;
    }

    public void setTechSex(boolean techSex) {
        TechSex = techSex;
    }

    public void setTechSexName(String techSexName) {
        TechSexName = techSexName;
    }

    public void setTechType(String techType) {
        TechType = techType;
    }

    public void setTechTypeName(String techTypeName) {
        TechTypeName = techTypeName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setWechat(String wechat) {
        Wechat = wechat;
    }

    public void setWorkCompany(String workCompany) {
        WorkCompany = workCompany;
    }

    public void setWorkType(String workType) {
        WorkType = workType;
    }

    public void setWorkTypeName(String workTypeName) {
        WorkTypeName = workTypeName;
    }


    /**
     * Pairs a project code with its name, and getWheelText exposes the name as this item's text
     * for WheelTextProvider.
     */
    public static class ProjectInfosBean implements WheelTextProvider, Serializable {
        private static final long serialVersionUID = 2188652439903973989L;

        private String ProjectCode;
        private String ProjectName;

        public String getProjectCode() {
            return ProjectCode;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectCode(String projectCode) {
            ProjectCode = projectCode;
        }

        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }

        /**
         * Returns ProjectName unchanged, so a null name yields null, and ProjectCode plays no part
         * in the text.
         */
        @Override
        public String getWheelText() {
            return ProjectName;
        }
    }
}
