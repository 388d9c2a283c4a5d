/*
 * Describes one subject in a product's course listing: its id and name, its total and finished
 * course counts, and a list of ProductDetailCatalogsBean, each holding its own courses, giving a
 * subject, catalog and course hierarchy. Like the catalog bean, it also carries product id, user
 * id, a position and a Long id that starts as null.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailCourseListBean implements Serializable {

    /**
     * 课表
     */
    private static final long serialVersionUID = 4425140007019616772L;

    private Long id;
    private String productId;
    private String userId;
    private String SubjectId;
    private String SubjectName;
    /**
     * Stored as given; for example, SubjectCourseCnt need not equal the sum of CatalogCourseCnt
     * over the catalogs in its list, since nothing here adds them up.
     */
    private int SubjectCourseCnt;
    private int SubjectCourseFinishCnt;
    private int position;
    /**
     * Null until set, and the getter returns the stored list itself, so edits to it change this
     * bean.
     */
    private List<ProductDetailCatalogsBean> Catalogs;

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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public int getSubjectCourseCnt() {
        return SubjectCourseCnt;
    }

    public void setSubjectCourseCnt(int subjectCourseCnt) {
        SubjectCourseCnt = subjectCourseCnt;
    }

    public int getSubjectCourseFinishCnt() {
        return SubjectCourseFinishCnt;
    }

    public void setSubjectCourseFinishCnt(int subjectCourseFinishCnt) {
        SubjectCourseFinishCnt = subjectCourseFinishCnt;
    }

    public List<ProductDetailCatalogsBean> getCatalogs() {
        return Catalogs;
    }

    public void setCatalogs(List<ProductDetailCatalogsBean> catalogs) {
        Catalogs = catalogs;
    }
}
