/*
 * Describes a two-level category tree. A top item with Id, ParentId and ItemName owns a list of
 * ChildrenBean entries. Each child has the same three fields plus a Children value held only as a
 * String, so this type nests no deeper than one level below the top item.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class TeacherTypeBean {

    private String Id;
    private String ParentId;
    private String ItemName;
    /**
     * Null until setChildren is called; the getter hands back the same list instance it was given.
     */
    private List<ChildrenBean> Children;

    public List<ChildrenBean> getChildren() {
        return Children;
    }

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setChildren(List<ChildrenBean> Children) {
        this.Children = Children;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public static class ChildrenBean {

        private String Id;
        private String ParentId;
        private String ItemName;
        /**
         * Typed String, not a list, so a further child level cannot be read through this class.
         */
        private String Children;

        public String getChildren() {
            return Children;
        }

        public String getId() {
            return Id;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setChildren(String Children) {
            this.Children = Children;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }
    }
}
