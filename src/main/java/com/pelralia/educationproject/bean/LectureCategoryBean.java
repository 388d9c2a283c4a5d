/*
 * Holds a category's Id and ItemName; the one-argument constructor sets only ItemName and leaves
 * Id null.
 */
package com.pelralia.educationproject.bean;

public class LectureCategoryBean {

    private String Id;
    /**
     * 栏目名称
     */
    private String ItemName;

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public LectureCategoryBean(String itemName) {
        ItemName = itemName;
    }

    /**
     * The no-argument form leaves both fields null.
     */
    public LectureCategoryBean() {
    }
}
