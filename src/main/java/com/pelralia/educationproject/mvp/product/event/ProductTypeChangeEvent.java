/*
 * Event that carries a ProductDetailCoursesBean with a Type constant marking whether the course
 * list UI should update.
 */
package com.pelralia.educationproject.mvp.product.event;

import com.pelralia.educationproject.bean.ProductDetailCoursesBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductTypeChangeEvent {
    private ProductDetailCoursesBean coursesBean;
    private int type;

    /**
     * Without an explicit type, the event defaults to EVENT_OTHERS (1), not the course-list
     * update.
     */
    public ProductTypeChangeEvent(ProductDetailCoursesBean coursesBean) {
        this.coursesBean = coursesBean;
        this.type = Type.EVENT_OTHERS;
    }

    public ProductDetailCoursesBean getCoursesBean() {
        return coursesBean;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores the given type as is; the SOURCE-retained annotation gives no run-time check.
     */
    public ProductTypeChangeEvent(ProductDetailCoursesBean coursesBean, @Type int type) {
        this.coursesBean = coursesBean;
        this.type = type;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int EVENT_UPDATE_COURSE_LIST_UI = 0;//更新课程目录UI
        int EVENT_OTHERS = 1;//其他类型
    }
}
