/*
 * Carries one wallet log record as plain mutable fields, each with a getter and setter, and is
 * Serializable so it can be passed whole. Wallet type, type and status each come as a numeric code
 * plus a display name. The two halves of each pair are set separately, so nothing keeps them
 * matching. Creation and pay times are kept as strings and are not parsed.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class MoneybagWaterbillsBean implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 167969227005347062L;
    private String WalletId;
    private String WalletLogId;
    private int WalletType;
    private String WalletTypeName;
    private int Type;
    private String TypeName;
    private String TradeNo;
    /**
     * Binary floating point cannot hold values such as 0.1 exactly, so a sum of several amounts
     * can differ from the decimal total in its last digits.
     */
    private double Amount;
    private int StatusId;
    private String StatusName;
    private String Memo;
    private String TechId;
    private String TechName;
    /**
     * Both times are stored as received text, and no format is checked here.
     */
    private String CreateTime;
    private String PayTime;

    public double getAmount() {
        return Amount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getMemo() {
        return Memo;
    }

    public String getPayTime() {
        return PayTime;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTechName() {
        return TechName;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getWalletId() {
        return WalletId;
    }

    public String getWalletLogId() {
        return WalletLogId;
    }

    public int getWalletType() {
        return WalletType;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    /**
     * Stores the amount as given; zero and negative values are not rejected.
     */
    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    /**
     * Nothing checks that statusId agrees with the current StatusName.
     */
    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public void setTechName(String techName) {
        TechName = techName;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setWalletId(String walletId) {
        WalletId = walletId;
    }

    public void setWalletLogId(String walletLogId) {
        WalletLogId = walletLogId;
    }

    public void setWalletType(int walletType) {
        WalletType = walletType;
    }

    public void setWalletTypeName(String walletTypeName) {
        WalletTypeName = walletTypeName;
    }
}
