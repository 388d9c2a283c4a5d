/*
 * Holds one payment record as ten String fields with plain accessors; nothing is parsed, validated
 * or derived.
 */
package com.pelralia.educationproject.bean;

public class PayMentRecordBean {

    /**
     * Amount : **
     * CreateTime : *** * ## ##:##:## (wed)
     * PayTime : *** * ## ##:##:## (wed)
     * PaymentNo :
     * PaymentType :
     * PaymentTypeName : 网页支付
     * Phone :
     * WalletOrderId :
     * XueYuanId :
     * XueYuanName :
     */

    private String Amount;          //充值金额
    /**
     * CreateTime and PayTime stay as text. Compare or sort them only after parsing, because string
     * order matches time order only for a fixed, zero-padded format.
     */
    private String CreateTime;      //充值时间
    private String PayTime;         //支付时间
    private String PaymentNo;       //支付单号
    /**
     * PaymentType and PaymentTypeName are set independently, and nothing keeps the name matching
     * the type.
     */
    private String PaymentType;     //支付类型
    private String PaymentTypeName; //支付方式名
    private String Phone;           //手机号
    private String WalletOrderId;   //钱包订单Id
    private String XueYuanId;       //学员id
    private String XueYuanName;     //学员名称

    /**
     * Returns the amount as text. For arithmetic, convert it with new BigDecimal(getAmount()),
     * which throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    public String getAmount() {
        return Amount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getPaymentNo() {
        return PaymentNo;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getPaymentTypeName() {
        return PaymentTypeName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getWalletOrderId() {
        return WalletOrderId;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public String getXueYuanName() {
        return XueYuanName;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setPaymentNo(String paymentNo) {
        PaymentNo = paymentNo;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        PaymentTypeName = paymentTypeName;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setWalletOrderId(String walletOrderId) {
        WalletOrderId = walletOrderId;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }

    public void setXueYuanName(String xueYuanName) {
        XueYuanName = xueYuanName;
    }
}
