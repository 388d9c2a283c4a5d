/*
 * Holds one coupon as a serializable value object whose getters and setters only read and write
 * fields. Serializing an instance writes every field, including the ProductId list, so the list
 * object stored there must itself be serializable.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {

    /**
     * A fixed version id keeps serialized coupons readable after fields are added. Changing this
     * value makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -104966299443774448L;

    private String CouponCode;//优惠券编码
    /**
     * An int that reads 0 until set. Nothing here links it to ProductId or to any other field.
     */
    private int CouponCount;
    private String CouponName;//优惠券名称
    private double CouponPrice;//优惠券面额
    private String CouponType;
    private String CreateTime;
    private String Description;
    private String ExpireTime;//结束日期
    private String Product;//商品名称
    private List<String> ProductId;//商品标识
    private String ProductName;//商品名称
    private String StartTime;//开始日期
    /**
     * Kept as a String and neither parsed nor validated here.
     */
    private String StatusId;
    /**
     * Defaults to false. The isMoreShow getter and setMoreShow setter make introspection name this
     * property moreShow, not isMoreShow.
     */
    private boolean isMoreShow;

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public int getCouponCount() {
        return CouponCount;
    }

    public void setCouponCount(int couponCount) {
        CouponCount = couponCount;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public double getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        CouponPrice = couponPrice;
    }

    public String getCouponType() {
        return CouponType;
    }

    public void setCouponType(String couponType) {
        CouponType = couponType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public List<String> getProductId() {
        return ProductId;
    }

    /**
     * Stores the caller's list itself, so edits to it after this call are visible through
     * getProductId.
     */
    public void setProductId(List<String> productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public boolean isMoreShow() {
        return isMoreShow;
    }

    public void setMoreShow(boolean moreShow) {
        isMoreShow = moreShow;
    }
}
