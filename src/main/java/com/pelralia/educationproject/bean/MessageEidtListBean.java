/*
 * A Serializable pair of id and item name; both fields start null and change only through their
 * setters.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class MessageEidtListBean implements Serializable {
    /**
     * A fixed value, so serialized instances stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 475821868906842L;
    private String Id;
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
}
