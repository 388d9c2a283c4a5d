/*
 * Holds a class option's id and name, and through WheelTextProvider gives the name as the wheel
 * text; getWheelText and getItemName read the same field, so setItemName changes both.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.wheel.WheelTextProvider;

public class ClassBean implements WheelTextProvider {
    private String Id;
    private String ItemName;

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }

    @Override
    public String getWheelText() {
        return ItemName;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }
}
