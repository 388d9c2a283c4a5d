/*
 * Models an order as one Serializable bean that holds header fields and a list of per-item details
 * in the nested OrderDetailsBean. equals and hashCode look only at OrderCode, so two beans with
 * the same code are interchangeable in sets and maps even when their status, amounts or details
 * differ. Most other values are strings kept as received. Codes and display text sit side by side
 * (PaymentType/PaymentTypeStr, StatusId/StatusIdStr, ContractStatusId/ContractStatus), and nothing
 * keeps these pairs in step.
 */
package com.pelralia.educationproject.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {

    /**
     * Changing this value makes orders serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2332003851381067292L;
    private String OrderCode;
    private String OrderTime;
    private String PaymentType;
    private String PaymentTypeStr;
    private String StatusId;
    private String StatusIdStr;
    /**
     * The paid total is a double, while the item prices below are strings, so any comparison
     * between them needs an explicit parse.
     */
    private double Paid;
    private String CreatTime;
    private String ContractStatusId;
    private String ContractStatus;
    private String ContractTime;
    private String ContractDate;
    /**
     * Read through isInvoice and written through setInvoice, not through getIsInvoice-style names.
     */
    private boolean IsInvoice;
    private String ContractUrl;
    /**
     * Java serialization writes this list along with the order, so every element must be
     * Serializable, which OrderDetailsBean is.
     */
    private List<OrderDetailsBean> OrderDetails;

    /**
     * Equality rests only on the order code. A bean with code "A1" and Paid 10.0 equals one with
     * code "A1" and Paid 25.0, so a HashSet keeps only the one added first.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) {
            return false;
        }
        // A same-reference check returns before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof also accepts subclasses and returns false for any other type.
        if (!(o instanceof MyOrderBean)) {
            return false;
        }
        // Compares the other bean's code with this one's using String.equals, so case and
        // whitespace matter. If this bean's code is null and the other's is not, the result is
        // false.
        return ((MyOrderBean) o).getOrderCode().equals(this.getOrderCode());
    }

    /**
     * Kept in step with equals: equal codes give equal hashes, and a null code hashes to 0, so all
     * beans without a code share one bucket.
     */
    @Override
    public int hashCode() {
        return OrderCode == null ? 0 : OrderCode.hashCode();
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getPaymentTypeStr() {
        return PaymentTypeStr;
    }

    public String getStatusId() {
        return StatusId;
    }

    public String getStatusIdStr() {
        return StatusIdStr;
    }

    public double getPaid() {
        return Paid;
    }

    public String getCreatTime() {
        return CreatTime;
    }

    public String getContractStatusId() {
        return ContractStatusId;
    }

    public String getContractStatus() {
        return ContractStatus;
    }

    public String getContractTime() {
        return ContractTime;
    }

    public String getContractDate() {
        return ContractDate;
    }

    public boolean isInvoice() {
        return IsInvoice;
    }

    public String getContractUrl() {
        return ContractUrl;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return OrderDetails;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public void setPaymentTypeStr(String paymentTypeStr) {
        PaymentTypeStr = paymentTypeStr;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public void setStatusIdStr(String statusIdStr) {
        StatusIdStr = statusIdStr;
    }

    public void setPaid(double paid) {
        Paid = paid;
    }

    public void setCreatTime(String creatTime) {
        CreatTime = creatTime;
    }

    public void setContractStatusId(String contractStatusId) {
        ContractStatusId = contractStatusId;
    }

    public void setContractStatus(String contractStatus) {
        ContractStatus = contractStatus;
    }

    public void setContractTime(String contractTime) {
        ContractTime = contractTime;
    }

    public void setContractDate(String contractDate) {
        ContractDate = contractDate;
    }

    public void setInvoice(boolean invoice) {
        IsInvoice = invoice;
    }

    public void setContractUrl(String contractUrl) {
        ContractUrl = contractUrl;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show through
     * getOrderDetails.
     */
    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        OrderDetails = orderDetails;
    }

    /**
     * Static nested, so it holds no reference to an outer order and serializes on its own. Prices,
     * coupon amounts and invoice amounts are strings kept as received, and callers parse them
     * before doing arithmetic.
     */
    public static class OrderDetailsBean implements Serializable {
        private String ProductId;
        private String SubjectDetailId;
        private String ProductName;
        private String ProductImg;
        private String ProductImgUrl;
        private String TeacherName;
        private String Title;
        /**
         * Original, product and coupon prices are independent strings; nothing here derives one
         * from the others.
         */
        private String OriginalPrice;
        private String ProductPrice;
        private String CouponPrice;
        private String InvoiceAmount;
        private String OrderDetailId;
        /**
         * Validity and ValidTime are stored separately, with no check that they agree.
         */
        private String Validity;
        private String ValidTime;
        /**
         * Each detail carries its own contract fields, separate from the order-level ContractUrl,
         * and setting one does not touch the other.
         */
        private String ContractUrl;
        private String ContractId;
        private String ContractUrlOss;

        public String getProductId() {
            return ProductId;
        }

        public String getSubjectDetailId() {
            return SubjectDetailId;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getTitle() {
            return Title;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public String getProductPrice() {
            return ProductPrice;
        }

        public String getCouponPrice() {
            return CouponPrice;
        }

        public String getInvoiceAmount() {
            return InvoiceAmount;
        }

        public String getOrderDetailId() {
            return OrderDetailId;
        }

        public String getValidity() {
            return Validity;
        }

        public String getValidTime() {
            return ValidTime;
        }

        public String getContractUrl() {
            return ContractUrl;
        }

        public String getContractId() {
            return ContractId;
        }

        public String getContractUrlOss() {
            return ContractUrlOss;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public void setSubjectDetailId(String subjectDetailId) {
            SubjectDetailId = subjectDetailId;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public void setProductImg(String productImg) {
            ProductImg = productImg;
        }

        public void setProductImgUrl(String productImgUrl) {
            ProductImgUrl = productImgUrl;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setOriginalPrice(String originalPrice) {
            OriginalPrice = originalPrice;
        }

        public void setProductPrice(String productPrice) {
            ProductPrice = productPrice;
        }

        public void setCouponPrice(String couponPrice) {
            CouponPrice = couponPrice;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            InvoiceAmount = invoiceAmount;
        }

        public void setOrderDetailId(String orderDetailId) {
            OrderDetailId = orderDetailId;
        }

        public void setValidity(String validity) {
            Validity = validity;
        }

        public void setValidTime(String validTime) {
            ValidTime = validTime;
        }

        public void setContractUrl(String contractUrl) {
            ContractUrl = contractUrl;
        }

        public void setContractId(String contractId) {
            ContractId = contractId;
        }

        public void setContractUrlOss(String contractUrlOss) {
            ContractUrlOss = contractUrlOss;
        }
    }
}
