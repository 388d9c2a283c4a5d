// Stand-in for Android-PickerView's IPickerViewData (obfuscated c.b.b.a; not served): the text a picker wheel shows for an item.
package c.b.b;

public interface a {

    String getPickerViewText();
}
