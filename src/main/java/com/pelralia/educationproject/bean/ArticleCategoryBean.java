/*
 * Holds a category's id and item name as two strings with plain getters and setters and no checks.
 */
package com.pelralia.educationproject.bean;

public class ArticleCategoryBean {
    private String Id;
    private String ItemName;

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }
}
