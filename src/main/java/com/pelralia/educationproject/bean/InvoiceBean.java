/*
 * Holds one invoice's details as plain String fields: amount, type, title, identifier, contact and
 * bank data, delivery details, dates, payment and order references. All twenty fields are Strings,
 * so amounts arrive as text and read null until set. No method validates or derives anything.
 */
package com.pelralia.educationproject.bean;

public class InvoiceBean {
    /**
     * Stored as text, so adding or comparing amounts needs parsing first; "10.5" and "10.50" are
     * different Strings even though they parse to the same number.
     */
    private String Amount;
    private String InvoiceType;
    private String InvoiceTitle;
    private String Identifier;
    /**
     * Separate from InvoiceType; each is set on its own, and nothing here relates the two.
     */
    private String Type;
    private String Email;
    /**
     * Phone and DeliveryPhone, like Address and DeliveryAddress, are independent fields; setting
     * one never fills in the other.
     */
    private String Phone;
    private String BankAccount;
    private String Bank;
    private String Address;
    private String DeliveryAddress;
    private String DeliveryPhone;
    /**
     * Kept as a raw String; no parsing or format check happens here.
     */
    private String ApplyDate;
    /**
     * A String, not a boolean, so its meaning depends on the text stored; an unset value reads
     * null.
     */
    private String Paid;
    private String Remark;
    /**
     * Unlike the other fields, spelled in lower case; anything that reads field names directly
     * sees name, not Name.
     */
    private String name;
    private String InvoiceContent;
    /**
     * OrderId and XueYuanId are opaque String references; nothing here checks them for null or
     * emptiness.
     */
    private String OrderId;
    private String XueYuanId;
    private String Accumulative;

    public String getAccumulative() {
        return Accumulative;
    }

    public String getAddress() {
        return Address;
    }

    public String getAmount() {
        return Amount;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public String getBank() {
        return Bank;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public String getDeliveryPhone() {
        return DeliveryPhone;
    }

    public String getEmail() {
        return Email;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public String getInvoiceContent() {
        return InvoiceContent;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getPaid() {
        return Paid;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRemark() {
        return Remark;
    }

    public String getType() {
        return Type;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public void setAccumulative(String Accumulative) {
        this.Accumulative = Accumulative;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        DeliveryAddress = deliveryAddress;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        DeliveryPhone = deliveryPhone;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setIdentifier(String Identifier) {
        this.Identifier = Identifier;
    }

    public void setInvoiceContent(String invoiceContent) {
        InvoiceContent = invoiceContent;
    }

    public void setInvoiceTitle(String InvoiceTitle) {
        this.InvoiceTitle = InvoiceTitle;
    }

    public void setInvoiceType(String InvoiceType) {
        this.InvoiceType = InvoiceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }
}
