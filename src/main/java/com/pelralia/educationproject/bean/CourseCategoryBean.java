/*
 * Models a three-level course category tree. Each top-level entry lists SecondLevelBean projects
 * in ProjectList, and each project lists ThirdLeveBean levels in ProjectLeveList. Every class is
 * Serializable, so a whole tree can be serialized as long as the list objects stored in it are
 * serializable too. Only the third level implements WheelTextProvider, returning ProjectLevelName
 * as its wheel text. Upper levels therefore cannot be passed where a WheelTextProvider is
 * required.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextProvider;

import java.io.Serializable;
import java.util.List;

public class CourseCategoryBean implements Serializable {

    /**
     * An explicit version id keeps serialized category trees readable across field changes.
     * Altering it breaks the reading of data written earlier.
     */
    private static final long serialVersionUID = -6280992570267020193L;


    private String Abbreviation;
    private String ProjectTypeCode;
    private String ImgUrl;
    /**
     * ImgUrlOss and ImgUrl are stored separately with no fallback between them. AdvertImgOss
     * exists only on this top level.
     */
    private String ImgUrlOss;
    private String AdvertImgOss;
    /**
     * Null until set, and it holds the caller's list reference.
     */
    private List<SecondLevelBean> ProjectList;
    private String ProjectTypeName;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String Abbreviation) {
        this.Abbreviation = Abbreviation;
    }

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public void setProjectTypeCode(String ProjectTypeCode) {
        this.ProjectTypeCode = ProjectTypeCode;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public List<SecondLevelBean> getProjectList() {
        return ProjectList;
    }

    public void setProjectList(List<SecondLevelBean> ProjectList) {
        this.ProjectList = ProjectList;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public void setProjectTypeName(String ProjectTypeName) {
        this.ProjectTypeName = ProjectTypeName;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public void setImgUrlOss(String imgUrlOss) {
        ImgUrlOss = imgUrlOss;
    }

    public String getAdvertImgOss() {
        return AdvertImgOss;
    }

    public void setAdvertImgOss(String advertImgOss) {
        AdvertImgOss = advertImgOss;
    }

    /**
     * A static nested class, so an instance holds no reference to its parent CourseCategoryBean.
     * Nothing keeps its ProjectTypeCode equal to the parent's.
     */
    public static class SecondLevelBean implements Serializable {

        private static final long serialVersionUID = -4632874384882010394L;
        private String Abbreviation;
        private String ProjectTypeCode;
        private String ImgUrl;
        private String ImgUrlOss;
        private String ProjectCode;
        private String ProjectName;
        private List<ThirdLeveBean> ProjectLeveList;

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String Abbreviation) {
            this.Abbreviation = Abbreviation;
        }

        public String getProjectTypeCode() {
            return ProjectTypeCode;
        }

        public void setProjectTypeCode(String ProjectTypeCode) {
            this.ProjectTypeCode = ProjectTypeCode;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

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

        public List<ThirdLeveBean> getProjectLeveList() {
            return ProjectLeveList;
        }

        public void setProjectLeveList(List<ThirdLeveBean> ProjectLeveList) {
            this.ProjectLeveList = ProjectLeveList;
        }

        public String getImgUrlOss() {
            return ImgUrlOss;
        }

        public void setImgUrlOss(String imgUrlOss) {
            ImgUrlOss = imgUrlOss;
        }

        /**
         * A leaf of the tree. It is Serializable so that whole trees can be serialized, and it is
         * a WheelTextProvider so a list of levels can be used wherever wheel text is read.
         */
        public static class ThirdLeveBean implements Serializable,WheelTextProvider {

            private static final long serialVersionUID = 3194323021471829681L;

            /**
             * An int that reads 0 until set, and its values are not interpreted here.
             */
            private int StatusId;
            private String ProjectLevelCode;
            private String ProjectLevelName;
            private String CreateDate;

            public int getStatusId() {
                return StatusId;
            }

            public void setStatusId(int StatusId) {
                this.StatusId = StatusId;
            }

            public String getProjectLevelCode() {
                return ProjectLevelCode;
            }

            public void setProjectLevelCode(String ProjectLevelCode) {
                this.ProjectLevelCode = ProjectLevelCode;
            }

            public String getProjectLevelName() {
                return ProjectLevelName;
            }

            public void setProjectLevelName(String ProjectLevelName) {
                this.ProjectLevelName = ProjectLevelName;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }


            /**
             * Returns ProjectLevelName unchanged, so a level whose name was never set yields null
             * as its wheel text.
             */
            @Override
            public String getWheelText() {
                return ProjectLevelName;
            }
        }
    }
}
