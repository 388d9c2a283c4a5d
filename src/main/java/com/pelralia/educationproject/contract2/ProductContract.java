/*
 * Gives the product detail view and presenter contracts ProductContract names without adding any
 * methods.
 */
package com.pelralia.educationproject.contract2;

public class ProductContract {
    public interface View2 extends ProductDetailContract.View2{
    }
    public interface Presenter extends ProductDetailContract.Presenter{
    }
}
