/*
 * Represents a topic's detail view: title, description, introduction, images, creation time and
 * sort position, plus a ProductList of nested ProductListBean entries. Both levels are plain
 * holders whose setters store values and whose getters return them unchanged. Formatting, ordering
 * and null handling all fall to the code that fills or reads them. Its product entries use their
 * own fields, such as Id, SellCount and ProductImgUrl, rather than the TopicDetailBean shape used
 * by TopicBean.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class TopicInfoBean {

    private String CreateTime;
    /**
     * CreateTime and CreateTimeStr are both strings kept side by side; neither is derived from the
     * other here.
     */
    private String CreateTimeStr;
    private String Describe;
    private String ImgUrl;
    /**
     * ImgUrl and ImgUrlOss are independent values, and no fallback between them is applied.
     */
    private String ImgUrlOss;
    private String Introduction;
    /**
     * Stored only; nothing in this class sorts by it.
     */
    private int Sort;
    private String Title;
    private String TopicId;
    /**
     * Null until setProductList runs; the getter returns that same list instance, so a caller's
     * edits to it show through.
     */
    private List<ProductListBean> ProductList;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateTimeStr() {
        return CreateTimeStr;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    public int getSort() {
        return Sort;
    }

    public String getTitle() {
        return Title;
    }

    public String getTopicId() {
        return TopicId;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreateTimeStr(String CreateTimeStr) {
        this.CreateTimeStr = CreateTimeStr;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setImgUrlOss(String ImgUrlOss) {
        this.ImgUrlOss = ImgUrlOss;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public void setProductList(List<ProductListBean> ProductList) {
        this.ProductList = ProductList;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTopicId(String TopicId) {
        this.TopicId = TopicId;
    }

    /**
     * One product inside a topic detail, carrying id, name, price, images, sales count, status and
     * teacher name.
     */
    public static class ProductListBean {

        private String Id;
        private String Name;
        /**
         * Stored as a double, so decimal prices are approximate and need rounding when displayed.
         */
        private double Price;
        private String ProductImg;
        /**
         * ProductImg and ProductImgUrl are set separately; neither is computed from the other.
         */
        private String ProductImgUrl;
        /**
         * SellCount reads 0 when never set, which readers cannot tell apart from a real count of
         * zero.
         */
        private int SellCount;
        /**
         * StatusId and StatusName are independent; setting the id does not update the name.
         */
        private int StatusId;
        private String StatusName;
        private String TechName;
        private String Title;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public double getPrice() {
            return Price;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public int getSellCount() {
            return SellCount;
        }

        public int getStatusId() {
            return StatusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public String getTechName() {
            return TechName;
        }

        public String getTitle() {
            return Title;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public void setProductImgUrl(String ProductImgUrl) {
            this.ProductImgUrl = ProductImgUrl;
        }

        public void setSellCount(int SellCount) {
            this.SellCount = SellCount;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
