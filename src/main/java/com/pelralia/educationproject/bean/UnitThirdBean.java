/*
 * Wraps one ProductDetailCoursesBean as the leaf row of the expandable list; it reports item type
 * 2 and is not itself expandable.
 */
package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UnitThirdBean implements MultiItemEntity {

    private ProductDetailCoursesBean coursesBean;

    public UnitThirdBean(ProductDetailCoursesBean coursesBean) {
        this.coursesBean = coursesBean;
    }

    public ProductDetailCoursesBean getCoursesBean() {
        return coursesBean;
    }

    @Override
    public int getItemType() {
        // Type 2 marks the innermost row kind, after UnitFirstBean's 0 and UnitSecondBean's 1.
        return 2;
    }
}
