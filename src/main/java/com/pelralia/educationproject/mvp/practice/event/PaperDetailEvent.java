/*
 * Drives the paper detail pages. Its three constructors fill different fields and leave the rest
 * at 0 or false. AnswerTypeFourFragment takes count as its new show type, acts only when position
 * is 0, and compares type with its question's position.
 */
package com.pelralia.educationproject.mvp.practice.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaperDetailEvent {

    private int position;
    private int type;
    private int count;
    private int index;
    private boolean flag;

    /**
     * Source retention means this annotation is gone after compiling; it only groups these int
     * constants for reference.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_CHANGE_EXAM_TYPE = 0;              //切换答卷状态
        int TYPE_VIEWPAGER_NEXT = 1;                //切换ViewPager
        int TYPE_CHANGE_BTN_ANALYSIS_STATUS = 2;    //切换解析按钮
        int TYPE_UPDATE_DATA_LIST = 3;              //更新数据
        int TYPE_VIEWPAGER_CHILD_NEXT = 11;         //切换大小题
        int TYPE_VIEWPAGER_PARENT_CHILD_NEXT = 111; //切换大小题
    }

    public PaperDetailEvent(int type, int position, int count) {
        this.position = position;
        this.type = type;
        this.count = count;
    }

    /**
     * This form stores its first argument in index, so getType and getCount return 0 for events
     * built with it.
     */
    public PaperDetailEvent(int type, int position) {
        this.position = position;
        this.index = type;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }

    public PaperDetailEvent(int position, boolean flag) {
        this.position = position;
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
