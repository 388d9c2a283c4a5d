/*
 * Describes a gift promotion with its count, date range, status and a list of selectable gift
 * products. Each product item supplies its Name as wheel text through WheelTextProvider and keeps
 * a selection flag settable through setSelect. Only the nested item type implements Serializable;
 * the outer bean does not.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextProvider;

import java.io.Serializable;
import java.util.List;

public class GiftBean {

    private int Count;
    /**
     * Start and end dates are kept as raw Strings; nothing here parses or orders them, so
     * StartDate need not come before EndDate.
     */
    private String EndDate;
    private String GifProductName;
    private String ProductId;
    private String PromotionId;
    private String StartDate;
    private int StatusId;
    private String StatusName;
    /**
     * The field and its accessors keep the spelling GifProductList as it stands; the getter
     * returns this same list object, not a copy, and null if never set.
     */
    private List<GifProductListBean> GifProductList;

    public int getCount() {
        return Count;
    }

    public String getEndDate() {
        return EndDate;
    }

    public List<GifProductListBean> getGifProductList() {
        return GifProductList;
    }

    public String getGifProductName() {
        return GifProductName;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getPromotionId() {
        return PromotionId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setGifProductList(List<GifProductListBean> GifProductList) {
        this.GifProductList = GifProductList;
    }

    public void setGifProductName(String GifProductName) {
        this.GifProductName = GifProductName;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setPromotionId(String PromotionId) {
        this.PromotionId = PromotionId;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public static class GifProductListBean implements WheelTextProvider, Serializable{

        /**
         * Fixed version ID for Java serialization of single product items; changing it breaks
         * deserialization of instances serialized earlier.
         */
        private static final long serialVersionUID = -6041087016059205987L;

        private String Name;
        private String GifProductImg;
        private String Id;
        private String ProjectId;
        private String FullImgPath;

        /**
         * Per-item selection state, false until setSelect(true); it lives on the item itself, so
         * one object shared across lists shows the same state everywhere.
         */
        private boolean isSelect;

        public String getFullImgPath() {
            return FullImgPath;
        }

        public String getGifProductImg() {
            return GifProductImg;
        }

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getProjectId() {
            return ProjectId;
        }

        /**
         * Supplies Name as the item's wheel text, so a null Name yields null here.
         */
        @Override
        public String getWheelText() {
            return Name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setFullImgPath(String FullImgPath) {
            this.FullImgPath = FullImgPath;
        }

        public void setGifProductImg(String GifProductImg) {
            this.GifProductImg = GifProductImg;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setProjectId(String ProjectId) {
            this.ProjectId = ProjectId;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
