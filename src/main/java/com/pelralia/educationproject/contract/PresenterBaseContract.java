/*
 * Declares empty interfaces that inherit PresenterContract's view and callback unchanged, adding
 * no methods of their own.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.mvp.base.PresenterContract;

public class PresenterBaseContract {

    public interface PresenterBaseView extends PresenterContract.PresenterView{

    }

    public interface PresenterBaseCallback extends PresenterContract.PresenterCallback{

    }

}
