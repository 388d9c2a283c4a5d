/*
 * Holds one settled product order line: campus and class, order and detail identifiers, product
 * details and image references, status and payment codes with their text forms, coupon data and a
 * list of gift items. Each accessor stores or returns its field as is, with no checks or
 * conversions. Lists are kept by reference, so a caller that changes a returned list changes this
 * bean. The class is Serializable, and serializing it also serializes each gift element, whose
 * type then has to be Serializable too.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class ProductSettlementBean implements Serializable {
    /**
     * Keep this value fixed; changing it makes instances serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8205686158114112119L;

    private String CampusName;
    private String ClassId;
    private String ClassName;
    private String CouponCode;
    /**
     * Coupon and original prices are strings while OrderPrice and ProductPrice are doubles.
     * Combining them needs a parse step first, for example Double.parseDouble on CouponPrice
     * before subtracting it from ProductPrice.
     */
    private String CouponPrice;
    private String IsGive;
    private String OrderDetailId;
    private String OrderId;
    /**
     * Stored as a binary double, so decimal amounts are not exact; for example, 0.1 + 0.2 yields
     * 0.30000000000000004. Round or format the value before showing it.
     */
    private double OrderPrice;
    private String OriginalPrice;
    /**
     * Numeric code paired with PaymentTypeStr. Setting one leaves the other unchanged, since
     * nothing here keeps them in step.
     */
    private int PaymentType;
    private String PaymentTypeStr;
    private String ProductExpireTime;
    private String ProductId;
    private String ProductImg;
    private String ProductImgUrl;
    /**
     * Held as a single String rather than a list; any structure inside it is left to the code that
     * reads it.
     */
    private String ProductList;
    private String ProductName;
    private double ProductPrice;
    private String RegionId;
    /**
     * StatusId and StatusIdStr are both strings set separately, and neither is derived from the
     * other here.
     */
    private String StatusId;
    private String StatusIdStr;
    private List<String> CouponList;
    private List<String> CouponListId;
    /**
     * Elements are the nested GifProductListBean type of GiftBean. The list is held by reference
     * and stays null until setGiftList is called.
     */
    private List<GiftBean.GifProductListBean> giftList;

    public String getCampusName() {
        return CampusName;
    }

    public void setCampusName(String CampusName) {
        this.CampusName = CampusName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String CouponCode) {
        this.CouponCode = CouponCode;
    }

    public String getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(String CouponPrice) {
        this.CouponPrice = CouponPrice;
    }

    public String getIsGive() {
        return IsGive;
    }

    public void setIsGive(String IsGive) {
        this.IsGive = IsGive;
    }

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(String OrderDetailId) {
        this.OrderDetailId = OrderDetailId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int PaymentType) {
        this.PaymentType = PaymentType;
    }

    public String getPaymentTypeStr() {
        return PaymentTypeStr;
    }

    public void setPaymentTypeStr(String PaymentTypeStr) {
        this.PaymentTypeStr = PaymentTypeStr;
    }

    public String getProductExpireTime() {
        return ProductExpireTime;
    }

    public void setProductExpireTime(String ProductExpireTime) {
        this.ProductExpireTime = ProductExpireTime;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductImg() {
        return ProductImg;
    }

    public void setProductImg(String ProductImg) {
        this.ProductImg = ProductImg;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public void setProductImgUrl(String ProductImgUrl) {
        this.ProductImgUrl = ProductImgUrl;
    }

    public String getProductList() {
        return ProductList;
    }

    public void setProductList(String ProductList) {
        this.ProductList = ProductList;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String StatusId) {
        this.StatusId = StatusId;
    }

    public String getStatusIdStr() {
        return StatusIdStr;
    }

    public void setStatusIdStr(String StatusIdStr) {
        this.StatusIdStr = StatusIdStr;
    }

    public List<String> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<String> CouponList) {
        this.CouponList = CouponList;
    }

    public List<String> getCouponListId() {
        return CouponListId;
    }

    public void setCouponListId(List<String> CouponListId) {
        this.CouponListId = CouponListId;
    }

    public List<GiftBean.GifProductListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftBean.GifProductListBean> giftList) {
        this.giftList = giftList;
    }
}
