package com.pelralia.educationproject.wheel;

/**控件选择监听
 */
public interface WheelSelectListener {
    /**选中item
     */
    void onItemSelected(int index, String item);

    /**未选中item
     */
    void onItemDeselected(int index, String item);
}
