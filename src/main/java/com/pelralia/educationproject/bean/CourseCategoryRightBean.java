/*
 * Groups four lists of items: product natures, product types, subjects and types. Each entry holds
 * an ItemId, ItemName and ParentId. The four nested classes share this shape, and each implements
 * WheelTextProvider by returning ItemName. They are still distinct types, so a list declared for
 * one cannot hold another. Unlike CourseCategoryBean, none of these classes is Serializable.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextProvider;

import java.util.List;

public class CourseCategoryRightBean {

    /**
     * Each of the four lists is null until its setter runs, and the setter stores the passed list
     * itself.
     */
    private List<ProductNaturesBean> ProductNatures;
    private List<ProductTypesBean> ProductTypes;
    private List<SubjectBean> Subject;
    private List<TypeBean> Type;

    public List<ProductNaturesBean> getProductNatures() {
        return ProductNatures;
    }

    public void setProductNatures(List<ProductNaturesBean> ProductNatures) {
        this.ProductNatures = ProductNatures;
    }

    public List<ProductTypesBean> getProductTypes() {
        return ProductTypes;
    }

    public void setProductTypes(List<ProductTypesBean> ProductTypes) {
        this.ProductTypes = ProductTypes;
    }

    public List<SubjectBean> getSubject() {
        return Subject;
    }

    public void setSubject(List<SubjectBean> Subject) {
        this.Subject = Subject;
    }

    public List<TypeBean> getType() {
        return Type;
    }

    public void setType(List<TypeBean> Type) {
        this.Type = Type;
    }

    /**
     * ParentId is only stored: no lookup here links an item to its parent, and nothing stops an
     * item from naming itself as its own parent.
     */
    public static class ProductNaturesBean implements WheelTextProvider {

        private String ItemId;
        private String ItemName;
        private String ParentId;

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String ItemId) {
            this.ItemId = ItemId;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }


        /**
         * Returns ItemName as the wheel text, or null when ItemName is unset. ItemId plays no
         * part, so two items with the same name display identically.
         */
        @Override
        public String getWheelText() {
            return ItemName;
        }
    }

    /**
     * Has the same fields and wheel text as ProductNaturesBean but is a separate type, used for
     * the ProductTypes list.
     */
    public static class ProductTypesBean implements WheelTextProvider {

        private String ItemId;
        private String ItemName;
        private String ParentId;

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String ItemId) {
            this.ItemId = ItemId;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        @Override
        public String getWheelText() {
            return ItemName;
        }
    }

    /**
     * Has the same fields and wheel text as ProductNaturesBean but is a separate type, used for
     * the Subject list.
     */
    public static class SubjectBean implements WheelTextProvider {

        private String ItemId;
        private String ItemName;
        private String ParentId;

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String ItemId) {
            this.ItemId = ItemId;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        @Override
        public String getWheelText() {
            return ItemName;
        }
    }

    /**
     * Has the same fields and wheel text as ProductNaturesBean but is a separate type, used for
     * the Type list.
     */
    public static class TypeBean implements WheelTextProvider {

        private String ItemId;
        private String ItemName;
        private String ParentId;

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String ItemId) {
            this.ItemId = ItemId;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        @Override
        public String getWheelText() {
            return ItemName;
        }
    }
}
