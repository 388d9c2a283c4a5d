/*
 * Holds one record of a list as plain properties. Each field has a getter and a setter that read
 * or assign it directly, with no checks, parsing or derived values. Almost every value is kept as
 * text, including credits, counts, dates, ids and two of the three prices, so any arithmetic or
 * date handling is left to callers. Only Price (a double) and IsInvoice (a boolean) are
 * primitives, and they read 0.0 and false on a fresh instance. The class implements Serializable,
 * so a filled instance can be written out and read back with its field values.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class NoteListBean implements Serializable {
    /**
     * Fixing the stream version keeps previously serialized instances readable after the class is
     * edited. Default serialization still matches fields by name, so renaming or retyping a field
     * loses or breaks that value even with the same version number.
     */
    private static final long serialVersionUID = -59829423389219802L;

    /**
     * Field names start with capitals and are used as written. Anything that binds by field name,
     * such as Java serialization or a reflective JSON mapper, matches these exact spellings, so
     * renaming a field changes the key it reads.
     */
    private String Credit;//学分
    /**
     * MyCredit and PassCredit sit beside Credit as separate strings, and the class never compares
     * or combines them. Any check of one credit value against another must parse each of them and
     * handle null or non-numeric text.
     */
    private String MyCredit;//我的学分
    private String Content;
    private String ContentHtml;
    private String ContractId;
    private String CourseId;
    private String CourseSum;
    private String CreatorTime;
    /**
     * EffectiveStr and IsEffective are independent strings, and setting one does not update the
     * other, so code that changes one should also set the other if they are meant to agree.
     */
    private String EffectiveStr; //状态
    private String EndDate;
    private String HasCertificate;
    private String Img;
    private String ImgFullPath;
    private String InvoicePrice;
    private String IsEffective;
    /**
     * As a primitive, IsInvoice cannot be null and reads false until set, so a missing value
     * cannot be told apart from an explicit false.
     */
    private boolean IsInvoice;
    private String Name;
    private String NoteNumber;
    private String OrderDetailId;
    private String OrderID;
    private String OrderStatusId;
    private String OrderStatusName;
    private String OrderType;
    private String OrderTypeName;
    private String PassCredit;//通过学分
    private String PayType;
    private String PayTypeName;
    /**
     * Price is the only numeric amount, while InvoicePrice and ReceiptPrice stay strings, so
     * comparing them needs a parse; for example, "12.50" parses to 12.5 against a Price of 12.5.
     * Unset, Price reads 0.0, which looks the same as an explicit zero.
     */
    private double Price;
    private String ProductExpireTime;
    private String ProductId;
    private String ProductNature;
    private String ProductNatureName;
    private String ProjectTypeCode;
    private String QRCodeUrl;
    private String QRCodeUrlOss;
    private String ReceiptPrice;
    private String RegionId;
    private String RegionName;
    private String SpeedCount;
    private String StartDate;
    private String StudentId;
    private String Summary;
    private String ValidPeriod;

    /**
     * Getters return the stored reference as is, or null when the field was never set, and none
     * supplies a default or trims text.
     */
    public String getContent() {
        return Content;
    }

    public String getContentHtml() {
        return ContentHtml;
    }

    public String getContractId() {
        return ContractId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getCourseSum() {
        return CourseSum;
    }

    public String getCreatorTime() {
        return CreatorTime;
    }

    public String getCredit() {
        return Credit;
    }

    public String getEffectiveStr() {
        return EffectiveStr;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getHasCertificate() {
        return HasCertificate;
    }

    public String getImg() {
        return Img;
    }

    public String getImgFullPath() {
        return ImgFullPath;
    }

    public String getInvoicePrice() {
        return InvoicePrice;
    }

    public String getIsEffective() {
        return IsEffective;
    }

    public String getMyCredit() {
        return MyCredit;
    }

    public String getName() {
        return Name;
    }

    public String getNoteNumber() {
        return NoteNumber;
    }

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getOrderStatusId() {
        return OrderStatusId;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public String getPassCredit() {
        return PassCredit;
    }

    public String getPayType() {
        return PayType;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public double getPrice() {
        return Price;
    }

    public String getProductExpireTime() {
        return ProductExpireTime;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductNature() {
        return ProductNature;
    }

    public String getProductNatureName() {
        return ProductNatureName;
    }

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public String getQRCodeUrlOss() {
        return QRCodeUrlOss;
    }

    public String getReceiptPrice() {
        return ReceiptPrice;
    }

    public String getRegionId() {
        return RegionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public String getSpeedCount() {
        return SpeedCount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getSummary() {
        return Summary;
    }

    public String getValidPeriod() {
        return ValidPeriod;
    }

    /**
     * Under JavaBeans naming, isIsInvoice and setIsInvoice pair up as one property named
     * isInvoice, so renaming only one of them splits the pair.
     */
    public boolean isIsInvoice() {
        return IsInvoice;
    }

    /**
     * Setters assign without validation, so null, empty or malformed text is stored unchanged and
     * only surfaces where the value is later used.
     */
    public void setContent(String content) {
        Content = content;
    }

    public void setContentHtml(String contentHtml) {
        ContentHtml = contentHtml;
    }

    public void setContractId(String contractId) {
        ContractId = contractId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public void setCourseSum(String courseSum) {
        CourseSum = courseSum;
    }

    public void setCreatorTime(String creatorTime) {
        CreatorTime = creatorTime;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public void setEffectiveStr(String effectiveStr) {
        EffectiveStr = effectiveStr;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setHasCertificate(String hasCertificate) {
        HasCertificate = hasCertificate;
    }

    public void setImg(String img) {
        Img = img;
    }

    public void setImgFullPath(String imgFullPath) {
        ImgFullPath = imgFullPath;
    }

    public void setInvoicePrice(String invoicePrice) {
        InvoicePrice = invoicePrice;
    }

    public void setIsEffective(String isEffective) {
        IsEffective = isEffective;
    }

    public void setIsInvoice(boolean isInvoice) {
        IsInvoice = isInvoice;
    }

    public void setMyCredit(String myCredit) {
        MyCredit = myCredit;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNoteNumber(String noteNumber) {
        NoteNumber = noteNumber;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setOrderStatusId(String orderStatusId) {
        OrderStatusId = orderStatusId;
    }

    public void setOrderStatusName(String orderStatusName) {
        OrderStatusName = orderStatusName;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public void setPassCredit(String passCredit) {
        PassCredit = passCredit;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setProductExpireTime(String productExpireTime) {
        ProductExpireTime = productExpireTime;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductNature(String productNature) {
        ProductNature = productNature;
    }

    public void setProductNatureName(String productNatureName) {
        ProductNatureName = productNatureName;
    }

    public void setProjectTypeCode(String projectTypeCode) {
        ProjectTypeCode = projectTypeCode;
    }

    /**
     * This setter and setQRCodeUrlOss name the parameter exactly like the field, so this. is
     * required. Without it the parameter would be assigned to itself and the field would stay
     * null.
     */
    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }

    public void setQRCodeUrlOss(String QRCodeUrlOss) {
        this.QRCodeUrlOss = QRCodeUrlOss;
    }

    public void setReceiptPrice(String receiptPrice) {
        ReceiptPrice = receiptPrice;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public void setSpeedCount(String speedCount) {
        SpeedCount = speedCount;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public void setValidPeriod(String validPeriod) {
        ValidPeriod = validPeriod;
    }
}
