// Stand-in for Android-PickerView's IPickerViewData (not served): the text a picker wheel shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
