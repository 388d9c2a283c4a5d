/*
 * Describes one topic entry with title, images, link, a click behaviour code and a sort position,
 * plus a ProductList of TopicDetailBean items. Every accessor simply stores or returns its field.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class TopicBean {

    /**
     * ClickType is a bare int with no constants or validation here; it reads 0 when never set.
     */
    private int ClickType;
    private String CreateTime;
    private String Describe;
    /**
     * ImgUrl and ImgUrlOss are stored independently; neither getter falls back to the other when
     * one is null.
     */
    private String ImgUrl;
    private String ImgUrlOss;
    private String Introduction;
    /**
     * Link and ProductId are both kept regardless of ClickType; nothing here clears one when the
     * other is set.
     */
    private String Link;
    private String ProductId;
    /**
     * Sort only records a position; this class does not sort any list of TopicBean.
     */
    private int Sort;
    private String TechId;
    private String Title;
    private String TopicId;
    /**
     * Null until setProductList is called, and the getter returns the same list instance that was
     * stored.
     */
    private List<TopicDetailBean> ProductList;

    public int getClickType() {
        return ClickType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public String getLink() {
        return Link;
    }

    public String getProductId() {
        return ProductId;
    }

    public List<TopicDetailBean> getProductList() {
        return ProductList;
    }

    public int getSort() {
        return Sort;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTitle() {
        return Title;
    }

    public String getTopicId() {
        return TopicId;
    }

    public void setClickType(int ClickType) {
        this.ClickType = ClickType;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setImgUrlOss(String ImgUrlOss) {
        this.ImgUrlOss = ImgUrlOss;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductList(List<TopicDetailBean> ProductList) {
        this.ProductList = ProductList;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTopicId(String TopicId) {
        this.TopicId = TopicId;
    }
}
