/*
 * Describes one catalog: its id and name, its course count and finished count, and its list of
 * course beans, along with subject, product and user ids and a position that place it within a
 * larger listing. Accessors only read and write fields.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailCatalogsBean implements Serializable{

    /**
     * 课程目录
     */
    private static final long serialVersionUID = 5755418432107570519L;
    /**
     * Public and also reachable through getId and setId, so it can change without the setter being
     * called; as a Long it stays null until set, which is distinct from 0.
     */
    public Long id;
    private String CatalogId;
    private String CatalogName;
    /**
     * Both counts are stored as given, and nothing makes the finished count stay at or below the
     * total.
     */
    private int CatalogCourseCnt;
    private int CatalogCourseFinishCnt;
    /**
     * For a catalog that holds courses to serialize, the list and each ProductDetailCoursesBean in
     * it must be serializable too, or writing fails with NotSerializableException.
     */
    private List<ProductDetailCoursesBean> Courses;
    private String subjectId;
    private String productId;
    private String userId;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public int getCatalogCourseCnt() {
        return CatalogCourseCnt;
    }

    public void setCatalogCourseCnt(int catalogCourseCnt) {
        CatalogCourseCnt = catalogCourseCnt;
    }

    public int getCatalogCourseFinishCnt() {
        return CatalogCourseFinishCnt;
    }

    public void setCatalogCourseFinishCnt(int catalogCourseFinishCnt) {
        CatalogCourseFinishCnt = catalogCourseFinishCnt;
    }

    public List<ProductDetailCoursesBean> getCourses() {
        return Courses;
    }

    public void setCourses(List<ProductDetailCoursesBean> courses) {
        Courses = courses;
    }
}
