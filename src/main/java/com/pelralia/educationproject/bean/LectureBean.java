/*
 * Describes one lecture product: identity, name, pricing, banner and product images, sales and
 * play counts, status, dates, teacher and a list of scheduled course entries. Every member only
 * stores or returns a field. Nothing parses the date strings or counts, or links the course list
 * to LectureCourseCount.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class LectureBean {

    private String ProductId;
    private String Name;
    private String ProductNature;
    private String ProductNatureName;
    /**
     * Stored as a double, so prices are binary floating point and may not be exact; for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Price;
    private String Title;
    private String Summary;
    /**
     * BannerUrl and BannerUrlName, like ProductImg and ProductImgUrl, are separate fields; setting
     * one never fills in the other.
     */
    private String BannerUrl;
    private String BannerUrlName;
    /**
     * SellCount is an int that reads 0 when unset, while PlayCount, LectureCourseCount and
     * HotValue are Strings that read null, so absent counts show up differently depending on the
     * field.
     */
    private int SellCount;
    private String PlayCount;
    private String ProjectCode;
    /**
     * Status is held only as a name string here, with no numeric code beside it.
     */
    private String StatusName;
    private String ProductImg;
    private String ProductImgUrl;
    /**
     * ExpireDate, LastCourseTime and CourseStartTime are raw Strings; comparing them as text
     * orders them correctly only if every value uses the same fixed-width format.
     */
    private String ExpireDate;
    private String LastCourseTime;
    /**
     * Held as a String and set independently of LectureCourses, so it can differ from the list's
     * size, for example "5" while the list holds 3 entries.
     */
    private String LectureCourseCount;
    /**
     * Separate from the TeacherName on each course entry; nothing copies one into the other.
     */
    private String TeacherName;
    private String CourseStartTime;
    private String HotValue;
    /**
     * Null until set; the getter returns this same list, not a copy, so callers that add or remove
     * entries change the bean.
     */
    private List<LectureCoursesBean> LectureCourses;

    public String getBannerUrl() {
        return BannerUrl;
    }

    public String getBannerUrlName() {
        return BannerUrlName;
    }

    public String getCourseStartTime() {
        return CourseStartTime;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getHotValue() {
        return HotValue;
    }

    public String getLastCourseTime() {
        return LastCourseTime;
    }

    public String getLectureCourseCount() {
        return LectureCourseCount;
    }

    public List<LectureCoursesBean> getLectureCourses() {
        return LectureCourses;
    }

    public String getName() {
        return Name;
    }

    public String getPlayCount() {
        return PlayCount;
    }

    public double getPrice() {
        return Price;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductImg() {
        return ProductImg;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public String getProductNature() {
        return ProductNature;
    }

    public String getProductNatureName() {
        return ProductNatureName;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public int getSellCount() {
        return SellCount;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getSummary() {
        return Summary;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getTitle() {
        return Title;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public void setBannerUrlName(String bannerUrlName) {
        BannerUrlName = bannerUrlName;
    }

    public void setCourseStartTime(String courseStartTime) {
        CourseStartTime = courseStartTime;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public void setHotValue(String hotValue) {
        HotValue = hotValue;
    }

    public void setLastCourseTime(String lastCourseTime) {
        LastCourseTime = lastCourseTime;
    }

    public void setLectureCourseCount(String lectureCourseCount) {
        LectureCourseCount = lectureCourseCount;
    }

    public void setLectureCourses(List<LectureCoursesBean> lectureCourses) {
        LectureCourses = lectureCourses;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPlayCount(String playCount) {
        PlayCount = playCount;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductImg(String productImg) {
        ProductImg = productImg;
    }

    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    public void setProductNature(String productNature) {
        ProductNature = productNature;
    }

    public void setProductNatureName(String productNatureName) {
        ProductNatureName = productNatureName;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public void setSellCount(int sellCount) {
        SellCount = sellCount;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * One scheduled course inside a lecture, with its own title, name, start and end times and
     * teacher.
     */
    public static class LectureCoursesBean {

        private String Title;
        /**
         * Start and end times are independent Strings; nothing checks that CourseStartTime comes
         * before CourseEndTime.
         */
        private String CourseEndTime;
        private String CourseName;
        private String CourseStartTime;
        private String TeacherName;

        public String getCourseEndTime() {
            return CourseEndTime;
        }

        public String getCourseName() {
            return CourseName;
        }

        public String getCourseStartTime() {
            return CourseStartTime;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getTitle() {
            return Title;
        }

        public void setCourseEndTime(String courseEndTime) {
            CourseEndTime = courseEndTime;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        public void setCourseStartTime(String courseStartTime) {
            CourseStartTime = courseStartTime;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
