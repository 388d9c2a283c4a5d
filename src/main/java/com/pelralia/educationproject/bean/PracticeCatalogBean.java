/*
 * Holds a three-level catalog: a PracticeCatalogBean describes one project type and carries a list
 * of ProjectListBean entries, and each of those carries a list of ProjectProductistBean entries
 * with price, validity, purchase and selection values. All three classes only hold fields, and
 * their accessors read and write them directly, with no checks, copies or defaults beyond Java's
 * 0, false and null. Every level implements Serializable, so a whole tree can be written out in
 * one step as long as each list it holds is a serializable List implementation, such as ArrayList.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class PracticeCatalogBean implements Serializable{

    /**
     * Java serialization compares this ID when reading, so changing it makes streams written with
     * the old value fail to load, while adding a field can keep it unchanged.
     */
    private static final long serialVersionUID = 8619445761600237322L;

    /**
     * Java serialization records fields by name, so renaming one of these capitalized fields drops
     * its value from data written before the rename.
     */
    private String Abbreviation;
    private String AdvertImg;
    private String AdvertImgOss;
    private String ImgUrl;
    private String ImgUrlOss;
    /**
     * Held as an int rather than a boolean and defaults to 0; this class gives no meaning to other
     * values.
     */
    private int IsHot;
    private String ProjectTypeCode;
    private String ProjectTypeName;
    private String SortCode;
    /**
     * Null until set, and the getter returns the stored list itself, so changes a caller makes to
     * it show through this bean.
     */
    private List<ProjectListBean> ProjectList;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String Abbreviation) {
        this.Abbreviation = Abbreviation;
    }

    public String getAdvertImg() {
        return AdvertImg;
    }

    public void setAdvertImg(String AdvertImg) {
        this.AdvertImg = AdvertImg;
    }

    public String getAdvertImgOss() {
        return AdvertImgOss;
    }

    public void setAdvertImgOss(String AdvertImgOss) {
        this.AdvertImgOss = AdvertImgOss;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public void setImgUrlOss(String ImgUrlOss) {
        this.ImgUrlOss = ImgUrlOss;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int IsHot) {
        this.IsHot = IsHot;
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

    public String getSortCode() {
        return SortCode;
    }

    public void setSortCode(String SortCode) {
        this.SortCode = SortCode;
    }

    public List<ProjectListBean> getProjectList() {
        return ProjectList;
    }

    public void setProjectList(List<ProjectListBean> ProjectList) {
        this.ProjectList = ProjectList;
    }

    /**
     * Static nested class, so an instance holds no reference to an enclosing PracticeCatalogBean
     * and can be created or serialized on its own.
     */
    public static class ProjectListBean implements Serializable{
        /**
         * 项目数据
         */
        private static final long serialVersionUID = -677911191287600194L;

        private String Abbreviation;
        private String ImgUrl;
        private String ImgUrlOss;
        private String ProjectCode;
        /**
         * A single String, not a collection; this class does no splitting or parsing of it.
         */
        private String ProjectLeveList;
        private String ProjectName;
        /**
         * Repeats the field name of the enclosing bean's ProjectTypeCode, but nothing here keeps
         * the two in step, so a child can carry a code different from its parent's.
         */
        private String ProjectTypeCode;

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String Abbreviation) {
            this.Abbreviation = Abbreviation;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getImgUrlOss() {
            return ImgUrlOss;
        }

        public void setImgUrlOss(String ImgUrlOss) {
            this.ImgUrlOss = ImgUrlOss;
        }

        public String getProjectCode() {
            return ProjectCode;
        }

        public void setProjectCode(String ProjectCode) {
            this.ProjectCode = ProjectCode;
        }

        public String getProjectLeveList() {
            return ProjectLeveList;
        }

        public void setProjectLeveList(String ProjectLeveList) {
            this.ProjectLeveList = ProjectLeveList;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        /**
         * Declared among the methods rather than with the other fields; where a field is declared
         * in Java has no effect on behavior or serialization.
         */
        private List<ProjectProductistBean> ProjectProductist;

        public String getProjectTypeCode() {
            return ProjectTypeCode;
        }

        public void setProjectTypeCode(String ProjectTypeCode) {
            this.ProjectTypeCode = ProjectTypeCode;
        }

        public List<ProjectProductistBean> getProjectProductist() {
            return ProjectProductist;
        }

        public void setProjectProductist(List<ProjectProductistBean> ProjectProductist) {
            this.ProjectProductist = ProjectProductist;
        }

        /**
         * Static nested item class, serializable together with its parent's list; position,
         * catalogPosition and isSelected are named in lower case, unlike the other fields, and
         * none of them is set anywhere in this class except through their setters.
         */
        public static class ProjectProductistBean implements Serializable {
            /**
             * 具体考试类型数据
             */
            private static final long serialVersionUID = 1862953506950708541L;

            private String ProductExpireTimeStr;
            private String ProductId;
            private String ProductName;
            private String ProjectLevelCode;
            private String ProjectLevelName;
            private String QRCodeUrl;
            private String QRCodeUrlOss;
            private String SubjectDetailId;
            private String ValidPeriodStr;
            /**
             * Defaults to 0.0 when never set, so an unset price cannot be told apart from a zero
             * price.
             */
            private double Price;
            /**
             * The int ValidPeriod and the String ValidPeriodStr are set separately, and neither is
             * derived from the other here.
             */
            private int ValidPeriod;
            /**
             * The getter is named isIsBuy, so JavaBeans introspection reports the property as
             * isBuy, not IsBuy.
             */
            private boolean IsBuy;
            /**
             * Plain ints that default to 0 and are not bounds-checked, so what they index is up to
             * the caller.
             */
            private int position;
            private int catalogPosition;
            /**
             * With the accessors named isSelected and setSelected, the bean property is selected;
             * it defaults to false.
             */
            private boolean isSelected;

            public int getCatalogPosition() {
                return catalogPosition;
            }

            public void setCatalogPosition(int catalogPosition) {
                this.catalogPosition = catalogPosition;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public double getPrice() {
                return Price;
            }

            /**
             * Assigns without this. only because the parameter price differs in case from the
             * field Price; naming the parameter Price would make the line assign the parameter to
             * itself and leave the field unchanged.
             */
            public void setPrice(double price) {
                Price = price;
            }

            public int getValidPeriod() {
                return ValidPeriod;
            }

            public void setValidPeriod(int validPeriod) {
                ValidPeriod = validPeriod;
            }

            public boolean isIsBuy() {
                return IsBuy;
            }

            public void setIsBuy(boolean isBuy) {
                IsBuy = isBuy;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getProductExpireTimeStr() {
                return ProductExpireTimeStr;
            }

            public void setProductExpireTimeStr(String ProductExpireTimeStr) {
                this.ProductExpireTimeStr = ProductExpireTimeStr;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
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

            public String getQRCodeUrl() {
                return QRCodeUrl;
            }

            public void setQRCodeUrl(String QRCodeUrl) {
                this.QRCodeUrl = QRCodeUrl;
            }

            public String getQRCodeUrlOss() {
                return QRCodeUrlOss;
            }

            public void setQRCodeUrlOss(String QRCodeUrlOss) {
                this.QRCodeUrlOss = QRCodeUrlOss;
            }

            public String getSubjectDetailId() {
                return SubjectDetailId;
            }

            public void setSubjectDetailId(String SubjectDetailId) {
                this.SubjectDetailId = SubjectDetailId;
            }

            public String getValidPeriodStr() {
                return ValidPeriodStr;
            }

            public void setValidPeriodStr(String ValidPeriodStr) {
                this.ValidPeriodStr = ValidPeriodStr;
            }
        }
    }
}
