/*
 * Describes a project with its code, name and type, plus the list of subject details under it.
 * Each subject detail is given as a level name, detail id and detail name in the nested
 * ProjectSubjectListBean. Accessors store and return values unchanged and keep the list by
 * reference. Both classes are Serializable, so a whole project with its subject list can pass
 * through Java serialization.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectSubjectBean implements Serializable {

    /**
     * Keep this value fixed; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 7491918914828088357L;

    private String ProjectCode;
    private String ProjectName;
    private String ProjectTypeCode;
    private String ProjectTypeName;
    /**
     * Null until set. Because it is returned by reference, changes made through the getter affect
     * this bean.
     */
    private List<ProjectSubjectListBean> ProjectSubjectList;

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String ProjectCode) {
        this.ProjectCode = ProjectCode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public void setProjectTypeCode(String ProjectTypeCode) {
        this.ProjectTypeCode = ProjectTypeCode;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public void setProjectTypeName(String ProjectTypeName) {
        this.ProjectTypeName = ProjectTypeName;
    }

    public List<ProjectSubjectListBean> getProjectSubjectList() {
        return ProjectSubjectList;
    }

    public void setProjectSubjectList(List<ProjectSubjectListBean> ProjectSubjectList) {
        this.ProjectSubjectList = ProjectSubjectList;
    }

    /**
     * Static nested and Serializable, which the outer bean's serialization requires for each
     * element of ProjectSubjectList.
     */
    public static class ProjectSubjectListBean implements Serializable {

        private static final long serialVersionUID = 7286155282919408986L;

        private String ProjectLevelName;
        private String SubjectDetailId;
        private String SubjectDetailName;

        public String getProjectLevelName() {
            return ProjectLevelName;
        }

        public void setProjectLevelName(String ProjectLevelName) {
            this.ProjectLevelName = ProjectLevelName;
        }

        public String getSubjectDetailId() {
            return SubjectDetailId;
        }

        public void setSubjectDetailId(String SubjectDetailId) {
            this.SubjectDetailId = SubjectDetailId;
        }

        public String getSubjectDetailName() {
            return SubjectDetailName;
        }

        public void setSubjectDetailName(String SubjectDetailName) {
            this.SubjectDetailName = SubjectDetailName;
        }
    }
}
