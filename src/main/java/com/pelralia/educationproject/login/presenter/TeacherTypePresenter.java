/*
 * Drives teacher registration. It loads teacher types into the view, uploads a base64 file and
 * pulls OssKey out of the reply, and posts the registration. Each request is independent; the view
 * decides the order, for instance uploading before registering with the returned key. Phone codes
 * come from PhoneCodePresenter.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.bean.TeacherTypeBean;
import com.pelralia.educationproject.login.contract.TeacherTypeContract;

import com.socks.library.KLog;

import java.util.List;

import org.json.JSONArray;

/**
 * Teacher registration (type list, file upload and the registration itself), plus phone codes
 * from the base presenter.
 */
public class TeacherTypePresenter extends PhoneCodePresenter<TeacherTypeContract.View2> implements TeacherTypeContract.Presenter {

    public TeacherTypePresenter(TeacherTypeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadTeacherTypes(boolean showDialog, String params, final boolean showDetail) {
        // JsonType.DATASTRING is passed here, and the observer expects a List of TeacherTypeBean.
        // showDetail is handed back unchanged with the list.
        addDisposable(getApi().getTeacherType(getRequestBody(params)), JsonType.DATASTRING, new BaseObserver<List<TeacherTypeBean>>(getView() ,showDialog) {

            @Override
            public void onSuccess(List<TeacherTypeBean> dataList) {
                KLog.d("onSuccess==" + dataList);
                if (isViewNull()) return;
                getView().showTeacherTypes(dataList,showDetail);
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // A failure is recorded through addErrorMessage under the tag "getTeacherType"
                // instead of a toast.
                getView().addErrorMessage("getTeacherType",msg);
            }
        });
    }

    @Override
    public void uploadFile(boolean showDialog, String params) {
        addDisposable(getApi().submitBase64File(getRequestBody(params)), JsonType.DATASTRING, new BaseObserver<String>(getView() ,showDialog) {

            @Override
            public void onSuccess(String json) {
                KLog.d("onSuccess==" + json);
                if (isViewNull()) return;
                // When json is null, no onOssKeyResult call is made at all.
                if(null!= json){
                    String ossKey = null;
                    try{
                        // Reads OssKey from the first object of a JSON array, e.g.
                        // [{"OssKey":"k"}] gives "k". An empty array or a body that is not an
                        // array throws, and the exception is caught and logged.
                        ossKey = new JSONArray(json).getJSONObject(0).optString("OssKey");
                    }catch(Exception e){
                        KLog.d(e.toString());
                    }
                    KLog.d("OssKey==" + ossKey);
                    // A parse failure is reported as a false result with a null key.
                    getView().onOssKeyResult(null != ossKey,ossKey);
                }
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
                // The toast comes first, then a false result, so the view hears about a failed
                // upload through the same callback as a success.
                getView().onOssKeyResult(false,null);
            }
        });
    }

    @Override
    public void registerTeacher(boolean showDialog, String params) {
        addDisposable(getApi().registerTeacher(getRequestBody(params)), new BaseObserver<String>(getView() ,showDialog) {

            @Override
            public void onSuccess(String json) {
                KLog.d("onSuccess==" + json);
                if (isViewNull()) return;
                // Any non-null body counts as a successful registration; its content is not
                // inspected.
                if(null!= json){
                    getView().onTeacherRegistered();
                }
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // A failed registration only shows the server message; onTeacherRegistered is not
                // called.
                getView().showToast(msg);
            }
        });
    }
}
