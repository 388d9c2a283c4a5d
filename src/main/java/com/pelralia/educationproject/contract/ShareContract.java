/*
 * The share view supplies an Android Context; the callback reports completion with share id, type
 * name and road id strings.
 */
package com.pelralia.educationproject.contract;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;

public class ShareContract {

    public interface ShareView extends BaseView{

        Context getContext();

    }

    public interface ShareCallback {

        void onShareComplete(String shareId, String typeName,String roadId);

    }
}
