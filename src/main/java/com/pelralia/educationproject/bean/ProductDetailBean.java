/*
 * Carries one product's details as plain fields: identifiers and names, prices and counters, int
 * flags, text fields with matching Html variants, and two lists, of coupons and of per-region
 * prices. Accessors only read and write fields, with no checks or conversions. ProductRegionsBean
 * also implements WheelTextProvider and returns its region name as its text, so a region list can
 * be given directly to code that takes that interface. The bean and both nested classes implement
 * Serializable with fixed version IDs, so a whole product, lists included, can be serialized as
 * long as the list implementations are serializable.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextProvider;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean implements Serializable {

    /**
     * 产品详情
     */
    private static final long serialVersionUID = 7935105190375313682L;

    /**
     * Fields are capitalized and setter parameters are in lower camel case, and the setters assign
     * to the bare field name; this works only because the two spellings differ in case.
     */
    private String ActivityFlow;
    private double AmountSold;
    private String BannerUrlPath;
    private String ClassId;
    /**
     * Content and ContentHtml are independent fields, as are Schedule with ScheduleHtml and
     * TeachingProgram with TeachingProgramHtml; setting one does not update its partner.
     */
    private String Content;
    private String ContentHtml;
    private int CourseSum;
    private String CreateTime;
    private String EffectiveStr;
    private int HotValue;
    private String Img;
    private String ImgFullPath;
    /**
     * The flags from IsEffective through IsSuspend are ints that default to 0, and this class
     * gives no meaning to any other value.
     */
    private int IsEffective;
    private int IsFavorite;
    private int IsHot;
    private int IsLecture;
    private int IsPromotion;
    private int IsShoopingCrart;
    private int IsSuspend;
    private String LevelId;
    private String LevelName;
    private int MyScoreCnt;
    private String Name;
    private String OrderDetailId;
    private int PlayCount;
    /**
     * The product-level Price is separate from the prices in ProductRegions, and nothing here
     * chooses between them or keeps them in line.
     */
    private double Price;
    /**
     * Times such as this one and CreateTime are kept as Strings, and this class does no date
     * parsing.
     */
    private String ProductExpireTime;
    private String ProductId;
    private String ProductName;
    private String ProductNature;
    private String ProductNatureName;
    private String ProductType;
    private String ProjectId;
    private String ProjectName;
    private String ProjectTypeId;
    private String RegionId;
    private String RegionName;
    private String Schedule;
    private String ScheduleHtml;
    private int SelledCunt;
    private String ShoopingRegion;
    private int SpeedCount;
    private String Summary;
    private String TeacherName;
    private String TeachingProgram;
    private String TeachingProgramHtml;
    private String TechTypeName;
    private String Title;
    /**
     * A String here, while ProjectProductistBean keeps an int ValidPeriod next to a
     * ValidPeriodStr, so copying between the two needs a conversion.
     */
    private String ValidPeriod;
    /**
     * Both lists stay null until set, and their getters return the stored lists themselves.
     */
    private List<ProductCouponsBean> ProductCoupons;
    private List<ProductRegionsBean> ProductRegions;
    private int orderCnt;
    /**
     * IsAuditing and IsOrderBuy are booleans read through isIs… accessors, while IsBuy between
     * them is an int read through getIsBuy, so callers must test IsBuy as a number.
     */
    private boolean IsAuditing;
    private int IsBuy;
    private boolean IsOrderBuy;

    public String getActivityFlow() {
        return ActivityFlow;
    }

    public void setActivityFlow(String activityFlow) {
        ActivityFlow = activityFlow;
    }

    public double getAmountSold() {
        return AmountSold;
    }

    public void setAmountSold(double amountSold) {
        AmountSold = amountSold;
    }

    public String getBannerUrlPath() {
        return BannerUrlPath;
    }

    public void setBannerUrlPath(String bannerUrlPath) {
        BannerUrlPath = bannerUrlPath;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContentHtml() {
        return ContentHtml;
    }

    public void setContentHtml(String contentHtml) {
        ContentHtml = contentHtml;
    }

    public int getCourseSum() {
        return CourseSum;
    }

    public void setCourseSum(int courseSum) {
        CourseSum = courseSum;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getEffectiveStr() {
        return EffectiveStr;
    }

    public void setEffectiveStr(String effectiveStr) {
        EffectiveStr = effectiveStr;
    }

    public int getHotValue() {
        return HotValue;
    }

    public void setHotValue(int hotValue) {
        HotValue = hotValue;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getImgFullPath() {
        return ImgFullPath;
    }

    public void setImgFullPath(String imgFullPath) {
        ImgFullPath = imgFullPath;
    }

    public int getIsEffective() {
        return IsEffective;
    }

    public void setIsEffective(int isEffective) {
        IsEffective = isEffective;
    }

    public int getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public int getIsLecture() {
        return IsLecture;
    }

    public void setIsLecture(int isLecture) {
        IsLecture = isLecture;
    }

    public int getIsPromotion() {
        return IsPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        IsPromotion = isPromotion;
    }

    public int getIsShoopingCrart() {
        return IsShoopingCrart;
    }

    public void setIsShoopingCrart(int isShoopingCrart) {
        IsShoopingCrart = isShoopingCrart;
    }

    public int getIsSuspend() {
        return IsSuspend;
    }

    public void setIsSuspend(int isSuspend) {
        IsSuspend = isSuspend;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public int getMyScoreCnt() {
        return MyScoreCnt;
    }

    public void setMyScoreCnt(int myScoreCnt) {
        MyScoreCnt = myScoreCnt;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(int playCount) {
        PlayCount = playCount;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getProductExpireTime() {
        return ProductExpireTime;
    }

    public void setProductExpireTime(String productExpireTime) {
        ProductExpireTime = productExpireTime;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductNature() {
        return ProductNature;
    }

    public void setProductNature(String productNature) {
        ProductNature = productNature;
    }

    public String getProductNatureName() {
        return ProductNatureName;
    }

    public void setProductNatureName(String productNatureName) {
        ProductNatureName = productNatureName;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getProjectTypeId() {
        return ProjectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        ProjectTypeId = projectTypeId;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getSchedule() {
        return Schedule;
    }

    public void setSchedule(String schedule) {
        Schedule = schedule;
    }

    public String getScheduleHtml() {
        return ScheduleHtml;
    }

    public void setScheduleHtml(String scheduleHtml) {
        ScheduleHtml = scheduleHtml;
    }

    public int getSelledCunt() {
        return SelledCunt;
    }

    public void setSelledCunt(int selledCunt) {
        SelledCunt = selledCunt;
    }

    public String getShoopingRegion() {
        return ShoopingRegion;
    }

    public void setShoopingRegion(String shoopingRegion) {
        ShoopingRegion = shoopingRegion;
    }

    public int getSpeedCount() {
        return SpeedCount;
    }

    public void setSpeedCount(int speedCount) {
        SpeedCount = speedCount;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeachingProgram() {
        return TeachingProgram;
    }

    public void setTeachingProgram(String teachingProgram) {
        TeachingProgram = teachingProgram;
    }

    public String getTeachingProgramHtml() {
        return TeachingProgramHtml;
    }

    public void setTeachingProgramHtml(String teachingProgramHtml) {
        TeachingProgramHtml = teachingProgramHtml;
    }

    public String getTechTypeName() {
        return TechTypeName;
    }

    public void setTechTypeName(String techTypeName) {
        TechTypeName = techTypeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValidPeriod() {
        return ValidPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        ValidPeriod = validPeriod;
    }

    public List<ProductCouponsBean> getProductCoupons() {
        return ProductCoupons;
    }

    public void setProductCoupons(List<ProductCouponsBean> productCoupons) {
        ProductCoupons = productCoupons;
    }

    public List<ProductRegionsBean> getProductRegions() {
        return ProductRegions;
    }

    public void setProductRegions(List<ProductRegionsBean> productRegions) {
        ProductRegions = productRegions;
    }

    public int getOrderCnt() {
        return orderCnt;
    }

    public void setOrderCnt(int orderCnt) {
        this.orderCnt = orderCnt;
    }

    public boolean isIsAuditing() {
        return IsAuditing;
    }

    public void setIsAuditing(boolean isAuditing) {
        IsAuditing = isAuditing;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
    }

    public boolean isIsOrderBuy() {
        return IsOrderBuy;
    }

    public void setIsOrderBuy(boolean isOrderBuy) {
        IsOrderBuy = isOrderBuy;
    }

    /**
     * Static nested coupon entry, serialized as part of the product's coupon list.
     */
    public static class ProductCouponsBean implements Serializable {

        /**
         * 优惠券列表
         */
        private static final long serialVersionUID = -5626378846208181786L;

        private String CouponId;
        private String CouponName;
        /**
         * Kept apart from the product's Price; no discounted total is worked out here.
         */
        private double CouponPrice;
        private String Description;
        private String ExpireTime;
        /**
         * An int flag that defaults to 0, unlike the boolean isMoreShow below.
         */
        private int IsGeted;
        private String StartTime;
        /**
         * With the accessors named isMoreShow and setMoreShow, the bean property is moreShow; it
         * defaults to false.
         */
        private boolean isMoreShow;

        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String couponId) {
            CouponId = couponId;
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

        public int getIsGeted() {
            return IsGeted;
        }

        public void setIsGeted(int isGeted) {
            IsGeted = isGeted;
        }

        public boolean isMoreShow() {
            return isMoreShow;
        }

        public void setMoreShow(boolean moreShow) {
            isMoreShow = moreShow;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }
    }

    /**
     * Static nested region entry that serves both as serialized price data and as an item a
     * WheelTextProvider consumer can display.
     */
    public static class ProductRegionsBean implements WheelTextProvider, Serializable {
        /**
         * 区域价格列表
         */
        private static final long serialVersionUID = -3330303942476612135L;
        private double Price;
        private String RegionId;
        private String RegionName;

        public double getPrice() {
            return Price;
        }

        /**
         * The int argument is widened when it is stored in the double field, so for example
         * setPrice(99) stores 99.0.
         */
        public void setPrice(int price) {
            Price = price;
        }

        public String getRegionId() {
            return RegionId;
        }

        public void setRegionId(String regionId) {
            RegionId = regionId;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String regionName) {
            RegionName = regionName;
        }

        /**
         * Returns RegionName unchanged, so a region with no name gives null text, and the price is
         * not part of the text.
         */
        @Override
        public String getWheelText() {
            return RegionName;
        }
    }
}
