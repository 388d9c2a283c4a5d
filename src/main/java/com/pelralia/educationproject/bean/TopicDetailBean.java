/*
 * Holds one product listed under a topic (name, price, id, images, type name and two study
 * counts), with setters that store values and getters that return them unchanged.
 */
package com.pelralia.educationproject.bean;

public class TopicDetailBean {
    private String Name;
    /**
     * A double, so decimal prices are not exact and need rounding when formatted or summed.
     */
    private double Price;
    private String ProductId;
    private String ProductImg;
    private String ProductImgOss;
    /**
     * StudySum and StudySumTODO are two separate ints; neither setter touches the other, and both
     * read 0 until set.
     */
    private int StudySum;
    private int StudySumTODO;
    private String TypeName;

    public String getName() {
        return Name;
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

    public String getProductImgOss() {
        return ProductImgOss;
    }

    public int getStudySum() {
        return StudySum;
    }

    public int getStudySumTODO() {
        return StudySumTODO;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductImg(String ProductImg) {
        this.ProductImg = ProductImg;
    }

    public void setProductImgOss(String ProductImgOss) {
        this.ProductImgOss = ProductImgOss;
    }

    public void setStudySum(int StudySum) {
        this.StudySum = StudySum;
    }

    public void setStudySumTODO(int StudySumTODO) {
        this.StudySumTODO = StudySumTODO;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
