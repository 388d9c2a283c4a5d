/*
 * Drives the payment steps against the API: creating an order, paying it, starting a charge whose
 * payment data depends on payType, polling whether the charge went through, and reading the user's
 * wallet balance. createOrder, payOrder and loadBalance show the loading indicator themselves and
 * give BaseObserver false, so hiding it is done by hand in the callbacks, and on some success
 * paths not at all. checkPayResult alone skips BaseObserver. It wraps the blocking checkPayState
 * in an Observable on the io scheduler and delivers the outcome on the main thread.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.contract3.PaymentContract;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PayPresenter extends BasePresenter<PaymentContract.View2> implements PaymentContract.Presenter {

    public PayPresenter(PaymentContract.View2 view) {
        super(view);
    }

    /**
     * Makes a blocking network call with execute(), so it must run off the main thread;
     * checkPayResult calls it on the io scheduler. It returns true only when the response JSON has
     * state equal to 1, and a missing state reads as 0 through optInt. Any exception, including a
     * null body or unparsable JSON, is printed and yields false, so a network failure looks the
     * same as an unpaid order.
     */
    private boolean checkPayState(String orderNo) {

        boolean paySuccess = false;
        try {
            ResponseBody responseBody=getApi().checkChargeSuccessCall(orderNo,getRequestBody("")).execute().body();
            String result= responseBody.string();
            JSONObject jsonObject = new JSONObject(result);
            int state=jsonObject.optInt("state");
            if(state==1){
                paySuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paySuccess;
    }

    @Override
    public void createOrder(boolean showLoading, String jsonStr, final String payJson, final int payType) {
        // BaseObserver gets false below, so only onError hides this indicator; on success it is
        // still showing when onOrderCreated runs.
        if(showLoading){
            getView().showLoading();
        }
        addDisposable(getApi().submitAppointmentOrder(getRequestBody(jsonStr)), JsonType.DATA, new BaseObserver<String>(getView(),false) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                // payJson and payType play no part in the request; they are handed back unchanged
                // with the order result.
                getView().onOrderCreated(result,payJson,payType);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(errorMsg);
            }
        });
    }

    @Override
    public void payOrder(boolean showLoading, String jsonStr, final int payType) {
        if(showLoading){
            getView().showLoading();
        }
        addDisposable(getApi().payAppointmentOrder(getRequestBody(jsonStr)), JsonType.DATASTRING, new BaseObserver<String>(getView(),false) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                // Here the success path hides the indicator before reporting, and onPaySuccess
                // always receives true from this path.
                getView().hideLoading();
                getView().onPaySuccess(true,result,payType);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().hideLoading();
                getView().showToast(errorMsg);
            }
        });
    }

    /**
     * Polls checkPayState up to four times and sleeps 1500 ms before each check. A charge
     * confirmed on the second check is reported after about 3 seconds plus two request times, and
     * four failed checks take at least 6 seconds before the error arrives.
     */
    @Override
    public void checkPayResult(boolean showLoading, final String orderNo, final int payType) {
        if(showLoading){
            getView().showLoading();
        }

        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // poll the order state a few times before giving up
                boolean paySuccess = false;
                int retryCount = 4;
                for (int i=0;i<retryCount;i++) {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException ex) {
                        // A sleep interrupted after disposal ends quietly, since nothing is left
                        // to receive a result. An interrupt while still subscribed is rethrown, so
                        // it reaches the error consumer below.
                        if (e.isDisposed()) {
                            return;
                        }
                        throw ex;
                    }
                    paySuccess = checkPayState(orderNo);
                    if (paySuccess) {
                        // Only a success is emitted, and no onComplete follows; the loop stops at
                        // the first confirmed check.
                        e.onNext(paySuccess);
                        break;
                    }
                }
                // After four unpaid checks the error carries this message to onChargeChecked.
                if (!paySuccess && !e.isDisposed()) {
                    e.onError(new Exception("请联系管理员!"));
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (getView() == null) {
                            return;
                        }
                        // The success path passes a null message and leaves the indicator shown by
                        // this method visible; only the error path below hides it.
                        getView().onChargeChecked(success,null,payType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        // The error text passed on is either the fixed message set after four
                        // unpaid checks or the message of a rethrown interrupt.
                        getView().onChargeChecked(false,throwable.getMessage(),payType);
                    }
                }));

    }

    @Override
    public void startCharge(boolean showLoading, String jsonStr, final int payType) {
        // With JsonType.ALL the callback decodes the result twice through dealwithResult: once as
        // DATASTRING, from which the out trade number is read, and, for payType 2, once as DATA, a
        // list of PayBean.
        addDisposable(getApi().getChargStart(getRequestBody(jsonStr)), JsonType.ALL, new BaseObserver<String>(getView(),showLoading) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                String jsonDatastr= dealwithResult(JsonType.DATASTRING,result,String.class);
                final String outTradeNo = PayUtil.getOutTradeNo(jsonDatastr);
                // payType 2 sends a signed string built from the first PayBean and a null request.
                // payType 1 sends a null string and the request from PayUtil.buildWechatPayReq.
                // Any other payType value reaches no view call.
                if(payType==2){
                    Type type=new com.google.gson.reflect.TypeToken<List<PayBean>>(){}.getType();
                    List<PayBean> payBeanList= dealwithResult(JsonType.DATA,result,type);
                    // A null or empty list ends the callback without telling the view, so no
                    // charge starts and no message appears.
                    if(payBeanList==null || payBeanList.size()<=0){
                        return;
                    }
                    String strFormat = PayUtil.buildSignedPayString(payBeanList.get(0));
                    getView().onChargeStarted(payType,strFormat,null,outTradeNo);
                }else if(payType==1){
                    getView().onChargeStarted(payType,null,PayUtil.buildWechatPayReq(jsonDatastr),outTradeNo);
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
            }
        });
    }

    @Override
    public void loadBalance(boolean showLoading) {
        if(showLoading){
            getView().showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("XueYuanId", AppUtils.getUserId());
        com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
        String jsonStr = jsonConverter.toJson(params);


        addDisposable(getApi().getXueYuanWalletInfo(getRequestBody(jsonStr)), JsonType.DATA, new BaseObserver<String>(getView(),false) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                // showLoading is the captured parameter, so the indicator is hidden only when this
                // call showed it.
                if(showLoading){
                    getView().hideLoading();
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optDouble yields NaN when Amount is missing or not numeric, and that NaN
                    // still goes to showBalance. Only an unparsable result, caught below, skips
                    // the call.
                    double amount = jsonObject.optDouble("Amount");
                    getView().showBalance(amount);
                } catch (Exception e) {
                    com.socks.library.KLog.d(e.toString());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                if(showLoading){
                    getView().hideLoading();
                }
                getView().showToast(errorMsg);
            }
        });
    }
}
