/*
 * Binds the shared CoursePresenter product-detail logic to ProductContract's view type, adding no
 * behaviour of its own.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.contract2.ProductContract;

public class ProductPresenter extends CoursePresenter<ProductContract.View2> implements ProductContract.Presenter {
    public ProductPresenter(ProductContract.View2 view) {
        super(view);
    }
}
