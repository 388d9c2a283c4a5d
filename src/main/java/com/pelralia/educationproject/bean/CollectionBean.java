/*
 * Holds one saved-item record: ids for the entry, the favourited object, the product and the
 * student, plus display text, image strings and a price. Each field has a plain getter and setter
 * with no checks or conversion. A getter therefore returns exactly the last value set: null for an
 * unset string and 0.0 for an unset price.
 */
package com.pelralia.educationproject.bean;

public class CollectionBean {
    private String CreatorTime;
    private String FavoriteObjId;
    private String FavoriteObjName;
    /**
     * FullImg, Img and TechImgStr are independent strings; none is built from another here.
     */
    private String FullImg;
    private String Id;
    private String Img;
    private String ProductId;
    private String ProductName;
    private String ProductNature;
    /**
     * The only numeric field, a double defaulting to 0.0, so a free item and an unset price look
     * the same.
     */
    private double ProductPrice;
    private String ProjectTypeCode;
    /**
     * Status is free text, and no set of values is enforced here.
     */
    private String Status;
    private String StudentId;
    private String TechImgStr;
    /**
     * TechType and TechTypeName are set separately, and nothing keeps them matched.
     */
    private String TechType;
    private String TechTypeName;
    private String Title;
    /**
     * Held as a String, so any numeric use needs the caller to parse it.
     */
    private String TotalCnt;

    public String getCreatorTime() {
        return CreatorTime;
    }

    public String getFavoriteObjId() {
        return FavoriteObjId;
    }

    public String getFavoriteObjName() {
        return FavoriteObjName;
    }

    public String getFullImg() {
        return FullImg;
    }

    public String getId() {
        return Id;
    }

    public String getImg() {
        return Img;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductNature() {
        return ProductNature;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public String getStatus() {
        return Status;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTechImgStr() {
        return TechImgStr;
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

    public String getTotalCnt() {
        return TotalCnt;
    }

    public void setCreatorTime(String CreatorTime) {
        this.CreatorTime = CreatorTime;
    }

    public void setFavoriteObjId(String FavoriteObjId) {
        this.FavoriteObjId = FavoriteObjId;
    }

    public void setFavoriteObjName(String FavoriteObjName) {
        this.FavoriteObjName = FavoriteObjName;
    }

    public void setFullImg(String FullImg) {
        this.FullImg = FullImg;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setProductNature(String ProductNature) {
        this.ProductNature = ProductNature;
    }

    public void setProductPrice(double ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public void setProjectTypeCode(String ProjectTypeCode) {
        this.ProjectTypeCode = ProjectTypeCode;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setTechImgStr(String TechImgStr) {
        this.TechImgStr = TechImgStr;
    }

    public void setTechType(String TechType) {
        this.TechType = TechType;
    }

    public void setTechTypeName(String TechTypeName) {
        this.TechTypeName = TechTypeName;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTotalCnt(String TotalCnt) {
        this.TotalCnt = TotalCnt;
    }
}
