/*
 * Implements the product detail requests for any view extending ProductDetailContract.View2;
 * ProductPresenter only fixes that type. Most methods register one API call through addDisposable
 * with a BaseObserver. Each callback checks isViewNull, forwards the result to the matching show
 * method, or shows a toast on error. payByOrder instead builds its own RxJava chain. It creates an
 * order, then pays it with two blocking calls on an io thread, and delivers the outcome on the
 * main thread. loadCourseList reuses CourseListPresenter.buildCourseItems with auditionCourseOnly
 * true.
 */
package com.pelralia.educationproject.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.contract2.ProductDetailContract;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.widget.ToastUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * T lets a subclass bind a narrower view type, and getView returns that type to every callback
 * here.
 */
public class CoursePresenter<T extends ProductDetailContract.View2> extends BasePresenter<T> implements ProductDetailContract.Presenter {
    public CoursePresenter(T view) {
        super(view);
    }

    @Override
    public void toggleFavorite(boolean isShowLoading, String json) {
        // The same addStudentToFavorite call CommentPresenter uses to follow a commenter. On success
        // the like state is flipped before the server message is shown.
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT,
                new BaseObserver<String>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(String msg) {
                        KLog.d("onSuccess=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().onFavoriteToggled();
                        // The success message goes through ToastUtils with the view's Context,
                        // while the error path uses the view's showToast.
                        ToastUtils.show(CoursePresenter.this.getView().getContext(), msg, 1000);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                    }
                });
    }

    @Override
    public void loadCourseList(boolean isShowLoading, String json) {
        addDisposable(getApi().getStudentCourseList(getRequestBody(json)), BasePresenter.JsonType.SUBJECTS,
                new BaseObserver<List<ProductDetailCourseListBean>>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(List<ProductDetailCourseListBean> productDetailCourseListBeans) {
                        KLog.d("onSuccess=="+ productDetailCourseListBeans );
                        if(CoursePresenter.this.isViewNull()){return;}
                        // Passing true keeps only type-2 courses, and catalogs left without any
                        // are dropped from this screen's tree.
                        List<MultiItemEntity> data = CourseListPresenter.buildCourseItems(productDetailCourseListBeans,true);
                        CoursePresenter.this.getView().showCourseList(true,data,productDetailCourseListBeans);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                        // Both lists are null on failure, matching CourseListPresenter's error
                        // path.
                        CoursePresenter.this.getView().showCourseList(false ,null,null);
                    }
                });
    }

    @Override
    public void loadShareImageUrl(boolean isShowLoading, String json) {
        // No JsonType is passed to addDisposable here, unlike the DATA and MSGCONTENT calls; the
        // observer expects a String.
        addDisposable(getApi().shareImg(getRequestBody(json)),
                new BaseObserver<String>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(String imageUrl) {
                        KLog.d("onSuccess=="+ imageUrl );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showShareImage(imageUrl);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                    }
                });
    }
    @Override
    public void receiveCoupon(boolean isShowLoading, String json,final int position) {
        addDisposable(getApi().receiveCoupon(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT,
                new BaseObserver<String>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(String s) {
                        KLog.d("onSuccess=="+ s );
                        if(CoursePresenter.this.isViewNull()){return;}
                        // The toast comes first, then the view learns which position's coupon was
                        // received; a failure yields only the toast.
                        CoursePresenter.this.getView().showToast(s);
                        CoursePresenter.this.getView().showCouponReceived(position);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                    }
                });
    }
    @Override
    public void loadGift(boolean isShowLoading, String json) {
        // JsonType.DATA with a GiftBean observer; the bean goes to showGift unchanged.
        addDisposable(getApi().getGifProductList(getRequestBody(json)), BasePresenter.JsonType.DATA,
                new BaseObserver<GiftBean>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(GiftBean bean) {
                        KLog.d("onSuccess=="+ bean );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showGift(bean);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                    }
                });
    }
    @Override
    public void payByOrder(boolean isShowLoading,final String orderJson, final int paymentType) {
        // first request creates the order and emits its id, the second pays for it
        final Observable<String> doOnNextObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Response<ResponseBody> response = getApi().createStudentOrderCall(getRequestBody(orderJson)).execute();
                // A null body ends the chain with the plain message "error".
                if(response.body() != null){
                    // The body is read once into a string. A non-JSON body makes the JSONObject
                    // constructor throw, and Observable.create routes that exception to onError.
                    String content = response.body().string();
                    JSONObject object = new JSONObject(content);
                    // optInt yields 0 when state is missing, so a response without it counts as
                    // failure.
                    if(object.optInt("state")==1){
                        content = object.optString("data");
                        e.onNext(content);
                    }else{
                        e.onError(new Throwable(object.optString("message")));
                    }
                }else{
                    e.onError(new Throwable("error"));
                }
            }
        });
        // The whole chain, including both blocking calls, runs on Schedulers.io(); only the two
        // consumers switch to the main thread. isShowLoading is not used by this chain.
        Disposable disposable = doOnNextObservable.subscribeOn(Schedulers.io())
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String orderId) throws Exception {
                        // optString gives an empty string for a missing field and the text "null"
                        // for a JSON null, so every one of these forms is rejected before paying.
                        if (orderId == null || orderId.length() == 0 || orderId.equals("null")) {
                            throw new RuntimeException("orderId is Null");
                        }
                        // The pay request combines the current user id, the order id just created
                        // and the caller's paymentType.
                        Map<String, Object> map = new HashMap<>();
                        map.put("XueYuanId", AppUtils.getUserId());
                        map.put("OrderId", orderId);
                        map.put("PaymentType", paymentType);
                        String json =new Gson().toJson(map);
                        KLog.d("getProductPayByOrder json===" + json);
                        Response<ResponseBody> response = getApi().payWalletOrderCallV3(getRequestBody(json)).execute();
                        if (response.body() != null) {
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            // map either returns true or throws, so the success consumer only ever
                            // receives true.
                            if (object.optInt("state") == 1) {
                                return true;
                            } else {
                                throw new RuntimeException(object.optString("message"));
                            }
                        } else {
                            throw new RuntimeException("error");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // This chain has no BaseObserver, so both consumers call hideLoading
                        // directly before reporting.
                        if(isViewNull()){return;}
                        getView().hideLoading();
                        getView().showPaid(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(isViewNull()){return;}
                        getView().hideLoading();
                        // The text is the server message, "error" for a missing body, or the order
                        // id check's message.
                        getView().showToast(throwable.getMessage());
                    }
                });
        // Registered through addDisposable in the same way as the observer-based calls.
        addDisposable(disposable);
    }
    @Override
    public void loadProductDetail(boolean isShowLoading, String json) {
        // JsonType.DATA with a ProductDetailBean observer; a failure shows only a toast.
        addDisposable(getApi().getStudentProductDetail(getRequestBody(json)), BasePresenter.JsonType.DATA,
                new BaseObserver<ProductDetailBean>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(ProductDetailBean productDetailBean) {
                        KLog.d("onSuccess=="+ productDetailBean );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showProductDetail(productDetailBean);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                    }
                });
    }
    @Override
    public void loadClasses(boolean isShowLoading, String json) {
        // Another addDisposable call without a JsonType; the observer expects the class list
        // directly.
        addDisposable(getApi().getClassCombobox(getRequestBody(json)),
                new BaseObserver<List<ClassBean>>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(List<ClassBean> classBeanList) {
                        KLog.d("onSuccess=="+ classBeanList );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showClasses(classBeanList);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                    }
                });
    }
    @Override
    public void loadServiceUrl(boolean isShowLoading, String json, final int requestCode) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(json)), BasePresenter.JsonType.DATA,
                new BaseObserver<String>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(String s) {
                        KLog.d("onSuccess=="+ s );
                        if(CoursePresenter.this.isViewNull()){return;}
                        // The view receives requestCode together with the data string; on error it
                        // only gets a toast.
                        CoursePresenter.this.getView().showServiceUrl(requestCode ,s);
                    }

                    @Override
                    public void onError(int errorCode,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CoursePresenter.this.isViewNull()){return;}
                        CoursePresenter.this.getView().showToast(msg);
                    }
                });
    }
}
