/*
 * Holds one banner record, mostly as strings, with three int fields for click type, client and
 * status. Every accessor is a plain get or set, so no value is checked or converted. The ints
 * default to 0 and the strings to null until set, so a stored 0 cannot be told apart from a value
 * never supplied.
 */
package com.pelralia.educationproject.bean;

public class BannerBean {
    /**
     * A bare int to which this class gives no meaning, so whatever handles a banner tap must
     * interpret its values.
     */
    private int AdvClickType;
    private int AdvClient;
    private String AdvClientName;
    private String AdvDescription;
    private String AdvId;
    /**
     * The image URL and its name are separate strings; neither is derived from the other.
     */
    private String AdvImgUrl;
    private String AdvImgUrlName;
    private String AdvTitle;
    private String Campus;
    private String CampusName;
    private String CreateTime;
    private String Creator;
    /**
     * Link, ProductId and TechId are independent strings, and nothing here says which one applies
     * for a given click type.
     */
    private String Link;
    private String ProductId;
    /**
     * An int defaulting to 0, with no range check in the setter.
     */
    private int StatusId;
    private String TechId;

    public int getAdvClickType() {
        return AdvClickType;
    }

    public int getAdvClient() {
        return AdvClient;
    }

    public String getAdvClientName() {
        return AdvClientName;
    }

    public String getAdvDescription() {
        return AdvDescription;
    }

    public String getAdvId() {
        return AdvId;
    }

    public String getAdvImgUrl() {
        return AdvImgUrl;
    }

    public String getAdvImgUrlName() {
        return AdvImgUrlName;
    }

    public String getAdvTitle() {
        return AdvTitle;
    }

    public String getCampus() {
        return Campus;
    }

    public String getCampusName() {
        return CampusName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreator() {
        return Creator;
    }

    public String getLink() {
        return Link;
    }

    public String getProductId() {
        return ProductId;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getTechId() {
        return TechId;
    }

    public void setAdvClickType(int AdvClickType) {
        this.AdvClickType = AdvClickType;
    }

    public void setAdvClient(int AdvClient) {
        this.AdvClient = AdvClient;
    }

    public void setAdvClientName(String AdvClientName) {
        this.AdvClientName = AdvClientName;
    }

    public void setAdvDescription(String AdvDescription) {
        this.AdvDescription = AdvDescription;
    }

    public void setAdvId(String AdvId) {
        this.AdvId = AdvId;
    }

    public void setAdvImgUrl(String AdvImgUrl) {
        this.AdvImgUrl = AdvImgUrl;
    }

    public void setAdvImgUrlName(String AdvImgUrlName) {
        this.AdvImgUrlName = AdvImgUrlName;
    }

    public void setAdvTitle(String AdvTitle) {
        this.AdvTitle = AdvTitle;
    }

    public void setCampus(String Campus) {
        this.Campus = Campus;
    }

    public void setCampusName(String CampusName) {
        this.CampusName = CampusName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }
}
