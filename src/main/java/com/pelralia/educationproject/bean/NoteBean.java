/*
 * Holds one note as Serializable mutable fields with a plain getter and setter each. It carries
 * ids alongside names for the product, the catalog course and XueYuan, plus the student id. Each
 * pair is stored independently, so changing an id never refreshes its name. Validity is kept
 * twice, as the int ValidPeriod and the text EffectiveStr, which are also set separately.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class NoteBean implements Serializable {

    /**
     * Changing this value breaks deserialization of notes serialized under the current value, with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = -7876291554574143390L;
    private String Id;
    private String Title;
    private String ProductId;
    private String CatalogCourseId;
    /**
     * Defaults to 0 and accepts any int, including negatives; EffectiveStr is not derived from it.
     */
    private int ValidPeriod;
    private String EffectiveStr;
    /**
     * May be null or empty; nothing here checks its length or content.
     */
    private String Description;
    private String StudentId;
    /**
     * Kept as text, and no date format is enforced.
     */
    private String CreateDate;
    private String ProductName;
    private String CatalogCourseName;
    private String XueYuanId;
    private String XueYuanName;

    public String getCatalogCourseId() {
        return CatalogCourseId;
    }

    public String getCatalogCourseName() {
        return CatalogCourseName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getEffectiveStr() {
        return EffectiveStr;
    }

    public String getId() {
        return Id;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTitle() {
        return Title;
    }

    public int getValidPeriod() {
        return ValidPeriod;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public String getXueYuanName() {
        return XueYuanName;
    }

    public void setCatalogCourseId(String catalogCourseId) {
        CatalogCourseId = catalogCourseId;
    }

    public void setCatalogCourseName(String catalogCourseName) {
        CatalogCourseName = catalogCourseName;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEffectiveStr(String effectiveStr) {
        EffectiveStr = effectiveStr;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Does not touch EffectiveStr, so callers who change the period must update that text too.
     */
    public void setValidPeriod(int validPeriod) {
        ValidPeriod = validPeriod;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }

    public void setXueYuanName(String xueYuanName) {
        XueYuanName = xueYuanName;
    }
}
