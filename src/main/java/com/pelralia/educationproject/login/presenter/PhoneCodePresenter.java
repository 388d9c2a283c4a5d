/*
 * Sends a verification code to a teacher or student phone and runs a countdown on the view's code
 * button. Both send methods share one CountDownTimer: each call restarts it, disables the button
 * and then posts the request. Only the timer's onFinish re-enables the button and restores its
 * label. Toasts report the outcome of the request.
 */
package com.pelralia.educationproject.login.presenter;

import android.os.CountDownTimer;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.login.contract.PhoneCodeContract;
import com.nkdxt.education.R;

import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared base for presenters whose view has a code button: sends a student or teacher phone
 * code and runs the button countdown.
 */
public class PhoneCodePresenter<V extends PhoneCodeContract.View2> extends BasePresenter<V> implements PhoneCodeContract.Presenter {

    /**
     * One timer per presenter, shared by both send methods: 61000 ms total in 1000 ms ticks.
     * Calling start() again restarts it from the full duration.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(61000, 1000) {
        @Override
        public void onTick(long l) {
            if (isViewNull()) return;
            // l is the time left in milliseconds, and integer division truncates it, e.g. 59400
            // shows "59".
            getView().getCodeButton().setText(String.format("%s",l/1000));
        }

        @Override
        public void onFinish() {
            if (isViewNull()) return;
            // Restores the label from resources through the view's Context and re-enables the
            // button that the send methods disabled.
            getView().getCodeButton().setText(getView().getContext().getResources().getString(R.string.get_phone_code));
            getView().getCodeButton().setEnabled(true);
        }
    };

    public PhoneCodePresenter(V view) {
        super(view);
    }

    @Override
    public void sendTeacherCode(boolean showDialog ,String phone, String phoneType) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Phone", phone);
        map.put("type", phoneType);
        //开始倒计时
        countDownTimer.start();
        // The countdown starts and the button is disabled before the request is sent. A failed
        // request does not undo either; the button waits for onFinish.
        getView().getCodeButton().setEnabled(false);
        KLog.d("map=====" + map.toString());
        // Gives JSON with Phone and type fields, where type is the phoneType string passed in.
        String params = new Gson().toJson(map);
        addDisposable(getApi().sendTeacherCode(getRequestBody(params)), new BaseObserver<String>(getView() ,showDialog) {

            @Override
            public void onSuccess(String bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showToast(R.string.get_phone_code_success);
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // A fixed failure string replaces the server message.
                getView().showToast(R.string.get_phone_code_fail);
            }
        });
    }

    @Override
    public void sendStudentCode(boolean showDialog ,String phone, String phoneType) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Phone", phone);
        map.put("type", phoneType);
        //开始倒计时
        countDownTimer.start();
        // Same ordering as in sendTeacherCode: the timer starts and the button is disabled before
        // the request.
        getView().getCodeButton().setEnabled(false);
        KLog.d("map=====" + map.toString());
        String params = new Gson().toJson(map);
        // Same as sendTeacherCode except for the endpoint; keep the two in step.
        addDisposable(getApi().sendStudentCode(getRequestBody(params)), new BaseObserver<String>(getView() ,showDialog) {

            @Override
            public void onSuccess(String bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showToast(R.string.get_phone_code_success);
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // As in sendTeacherCode, the server message is not shown.
                getView().showToast(R.string.get_phone_code_fail);
            }
        });
    }
}
