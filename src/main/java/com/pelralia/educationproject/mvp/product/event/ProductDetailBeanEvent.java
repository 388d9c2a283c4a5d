/*
 * Event that carries product detail state, holding either a ProductDetailBean or a
 * ProductDetailCoursesBean with a Type constant; each constructor fills only some fields and
 * leaves the rest null or false.
 */
package com.pelralia.educationproject.mvp.product.event;

import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductDetailBeanEvent {

    private ProductDetailBean bean;
    private int type;
    private boolean updated;
    private ProductDetailCoursesBean coursesBean;

    public ProductDetailBeanEvent(ProductDetailBean b, @Type int t) {
        bean = b;
        type = t;
    }

    /**
     * Carries only the type; getBean and getCoursesBean both return null.
     */
    public ProductDetailBeanEvent(@Type int t) {
        type = t;
    }

    public ProductDetailCoursesBean getCoursesBean() {
        return coursesBean;
    }

    public ProductDetailBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }

    public boolean isUpdated() {
        return updated;
    }

    /**
     * Stores the courses bean and sets the type to EVENT_TYPE_PRODUCT_UPDATE_UI_MIANSHOU whatever
     * value is passed in.
     */
    public ProductDetailBeanEvent(ProductDetailCoursesBean b, @Type int t) {
        coursesBean = b;
        updated = updated;
        type = Type.EVENT_TYPE_PRODUCT_UPDATE_UI_MIANSHOU;
    }

    /**
     * Source-retained, so these int values are not checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int EVENT_TYPE_PRODUCT_LIKE_STATUS = 0;//产品点赞状态
        int EVENT_TYPE_PRODUCT_PAY_STATUS = 1;//产品购买状态
        int EVENT_TYPE_PRODUCT_UPDATE_UI_STATUS = 2;//更新UI
        int EVENT_TYPE_PRODUCT_UPDATE_UI_MIANSHOU = 3;//更新UI
    }


}
