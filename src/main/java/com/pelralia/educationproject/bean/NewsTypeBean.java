/*
 * An id and display-name pair that also feeds a wheel picker through WheelTextProvider, which
 * shows ItemName.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextProvider;

public class NewsTypeBean implements WheelTextProvider {
    private String Id;
    private String ItemName;

    public NewsTypeBean(String id, String itemName) {
        Id = id;
        ItemName = itemName;
    }

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }

    /**
     * Returns ItemName itself, so setItemName changes what the wheel displays.
     */
    @Override
    public String getWheelText() {
        return ItemName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }
}
