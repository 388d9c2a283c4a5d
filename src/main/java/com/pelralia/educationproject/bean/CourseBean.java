/*
 * Holds one course product's details as plain data: identity, pricing, counters, flags,
 * descriptive text and a list of per-region prices. No method computes anything. Each getter
 * returns its field and each setter replaces it, so values such as Price and the region prices are
 * never reconciled. Most flags are int fields, while IsAuditing and IsOrderBuy are boolean, so
 * callers must test the two groups differently.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class CourseBean {

    private String Summary;
    private String LevelName;
    /**
     * Img and ImgFullPath are independent strings, and ImgFullPath is not built from Img in this
     * class.
     */
    private String Img;
    private int PlayCount;
    private String ProductCoupons;
    private String ProductName;
    private String ImgFullPath;
    /**
     * An int flag whose values this class never interprets. Its meaning comes from whoever sets
     * it, and the same holds for the other int flags below.
     */
    private int IsPromotion;
    private String ProductId;
    private String ProductType;
    /**
     * A single price kept apart from the prices in ProductRegions. Neither is derived from the
     * other here.
     */
    private double Price;
    private String ProductNature;
    /**
     * SelledCunt, AmountSold and orderCnt are three separate counts, each set on its own and never
     * cross-checked.
     */
    private int SelledCunt;
    private int IsHot;
    /**
     * HotValue and IsHot are stored independently, so changing one does not affect the other.
     */
    private int HotValue;
    private int IsFavorite;
    private int AmountSold;
    private String RegionName;
    private String ActivityFlow;
    private int IsBuy;
    /**
     * Content and ContentHtml are two independent strings. Updating one does not regenerate the
     * other.
     */
    private String Content;
    private String ContentHtml;
    /**
     * A boolean, unlike the int flags around it. It is false until set and is read through
     * isIsAuditing.
     */
    private boolean IsAuditing;
    private String ProductNatureName;
    private String ProjectName;
    private String ProjectId;
    private String LevelId;
    private int MyScoreCnt;
    private String RegionId;
    private String TechName;
    private String CreateTime;
    private boolean IsOrderBuy;
    private int IsShoopingCrart;
    private int IsSuspend;
    /**
     * The only field with a lowercase first letter, so reflection sees it as orderCnt while the
     * others keep their capitals.
     */
    private int orderCnt;

    /**
     * Null until setProductRegions runs, and the setter stores the passed list itself.
     */
    private List<ProductRegionsBean> ProductRegions;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(int PlayCount) {
        this.PlayCount = PlayCount;
    }

    public String getProductCoupons() {
        return ProductCoupons;
    }

    public void setProductCoupons(String ProductCoupons) {
        this.ProductCoupons = ProductCoupons;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getImgFullPath() {
        return ImgFullPath;
    }

    public void setImgFullPath(String ImgFullPath) {
        this.ImgFullPath = ImgFullPath;
    }

    public int getIsPromotion() {
        return IsPromotion;
    }

    public void setIsPromotion(int IsPromotion) {
        this.IsPromotion = IsPromotion;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getProductNature() {
        return ProductNature;
    }

    public void setProductNature(String ProductNature) {
        this.ProductNature = ProductNature;
    }

    public int getSelledCunt() {
        return SelledCunt;
    }

    public void setSelledCunt(int SelledCunt) {
        this.SelledCunt = SelledCunt;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int IsHot) {
        this.IsHot = IsHot;
    }

    public int getHotValue() {
        return HotValue;
    }

    public void setHotValue(int HotValue) {
        this.HotValue = HotValue;
    }

    public int getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(int IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

    public int getAmountSold() {
        return AmountSold;
    }

    public void setAmountSold(int AmountSold) {
        this.AmountSold = AmountSold;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public String getActivityFlow() {
        return ActivityFlow;
    }

    public void setActivityFlow(String ActivityFlow) {
        this.ActivityFlow = ActivityFlow;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int IsBuy) {
        this.IsBuy = IsBuy;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContentHtml() {
        return ContentHtml;
    }

    public void setContentHtml(String ContentHtml) {
        this.ContentHtml = ContentHtml;
    }

    public boolean isIsAuditing() {
        return IsAuditing;
    }

    public void setIsAuditing(boolean IsAuditing) {
        this.IsAuditing = IsAuditing;
    }

    public String getProductNatureName() {
        return ProductNatureName;
    }

    public void setProductNatureName(String ProductNatureName) {
        this.ProductNatureName = ProductNatureName;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String ProjectId) {
        this.ProjectId = ProjectId;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String LevelId) {
        this.LevelId = LevelId;
    }

    public int getMyScoreCnt() {
        return MyScoreCnt;
    }

    public void setMyScoreCnt(int MyScoreCnt) {
        this.MyScoreCnt = MyScoreCnt;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }

    public String getTechName() {
        return TechName;
    }

    public void setTechName(String TechName) {
        this.TechName = TechName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isIsOrderBuy() {
        return IsOrderBuy;
    }

    public void setIsOrderBuy(boolean IsOrderBuy) {
        this.IsOrderBuy = IsOrderBuy;
    }

    public int getIsShoopingCrart() {
        return IsShoopingCrart;
    }

    public void setIsShoopingCrart(int IsShoopingCrart) {
        this.IsShoopingCrart = IsShoopingCrart;
    }

    public int getIsSuspend() {
        return IsSuspend;
    }

    public void setIsSuspend(int IsSuspend) {
        this.IsSuspend = IsSuspend;
    }

    public List<ProductRegionsBean> getProductRegions() {
        return ProductRegions;
    }

    public void setProductRegions(List<ProductRegionsBean> ProductRegions) {
        this.ProductRegions = ProductRegions;
    }

    public int getOrderCnt() {
        return orderCnt;
    }

    public void setOrderCnt(int orderCnt) {
        this.orderCnt = orderCnt;
    }

    /**
     * Pairs one region's id and name with a price. Nothing enforces a unique RegionId across the
     * list, so duplicate entries are kept as given.
     */
    public static class ProductRegionsBean {
        private double Price;
        private String RegionId;
        private String RegionName;

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getRegionId() {
            return RegionId;
        }

        public void setRegionId(String RegionId) {
            this.RegionId = RegionId;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }
    }
}
