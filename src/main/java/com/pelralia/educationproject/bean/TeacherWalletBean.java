/*
 * Records one wallet entry for a teacher (amount, payment account, status, creation date and
 * teacher image) as a mutable holder whose getters return exactly what the setters stored.
 */
package com.pelralia.educationproject.bean;

public class TeacherWalletBean {

    /**
     * Held as a double, unlike the text amounts in the consultation reserve beans, so sums such as
     * 0.1 + 0.2 carry binary floating-point rounding and need formatting before display.
     */
    private double Amount;
    private String CreateDate;
    private String PaymentAccount;
    /**
     * StatusId and StatusName are independent fields; setting one leaves the other as it was.
     */
    private int StatusId;
    private String StatusName;
    /**
     * TeacherImg and TeacherImgUrl are stored separately; neither setter fills or changes the
     * other.
     */
    private String TeacherImg;
    private String TeacherImgUrl;
    private String TechId;
    private String TechName;

    public double getAmount() {
        return Amount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getPaymentAccount() {
        return PaymentAccount;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public String getTeacherImgUrl() {
        return TeacherImgUrl;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTechName() {
        return TechName;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setPaymentAccount(String PaymentAccount) {
        this.PaymentAccount = PaymentAccount;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public void setTeacherImg(String TeacherImg) {
        this.TeacherImg = TeacherImg;
    }

    public void setTeacherImgUrl(String TeacherImgUrl) {
        this.TeacherImgUrl = TeacherImgUrl;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    public void setTechName(String TechName) {
        this.TechName = TechName;
    }
}
