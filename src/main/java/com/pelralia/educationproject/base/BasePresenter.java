/*
 * Holds a view and the API service for an MVP screen, and runs requests whose string responses are
 * unwrapped here before they reach a BaseObserver. A request goes through addDisposable, which
 * checks the response envelope for state "1" and uses a JsonType to pick which part to pass on.
 * The work runs on the io scheduler with results delivered on the Android main thread, and the
 * subscription joins a lazily created CompositeDisposable. detachView clears the view and disposes
 * that composite, so pending observers stop. The dealwithResult overloads apply the same envelope
 * rules synchronously to a string already in hand, and getPresenter builds subclasses
 * reflectively.
 */
package com.pelralia.educationproject.base;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.api.ApiClient;
import com.pelralia.educationproject.api.EducationApi;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BasePresenter<V extends BaseView> {
    private V mView;
    /**
     * Created on first use by getCompositeDisposable; it stays null if no request was ever added,
     * which removeDisposable tolerates.
     */
    private CompositeDisposable compositeDisposable;
    private EducationApi api;

    public BasePresenter(V mView) {
        this.mView = mView;
        // The API service is fetched from ApiClient once, when the presenter is constructed.
        api = ApiClient.getInstance().getApiService();
    }

    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    public void addDisposable(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    private void removeDisposable() {
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable stays disposed, so anything added to it later is
            // disposed at once.
            compositeDisposable.dispose();
        }
    }

    public void detachView() {
        this.mView = null;
        removeDisposable();
    }

    public V getView() {
        return mView;
    }

    public EducationApi getApi() {
        return api;
    }

    /**
     * Needs an accessible no-argument constructor; an InstantiationException or
     * IllegalAccessException is printed and gives null.
     */
    public static <T extends BasePresenter> T creatPresenter(Class<T> classimpl) {
        try {
            return classimpl.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The instance is built with the public one-argument constructor whose parameter type the view
     * implements, such as a contract's view interface. Any reflective failure returns a plain
     * BasePresenter bound to the view instead of throwing.
     */
    public static <T extends BasePresenter> T getPresenter(Class<T> cla, BaseView view) {
        try {
            // The first matching constructor in getConstructors order wins; that order is
            // unspecified, so a class with two single-argument constructors that both accept the
            // view may get either one.
            for (Constructor<?> constructor : cla.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(view)) {
                    Object[] values = {view};
                    return (T) constructor.newInstance(values);
                }
            }
            // Thrown only to reach the shared fallback below when no constructor fits the view.
            throw new NoSuchMethodException(cla.getName());
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d("getPresenter====" + e.toString());
            BasePresenter presenter = new BasePresenter(view);
            return (T) presenter;
        }
    }

    public boolean isViewNull() {
        if (mView == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a JSON body with an explicit utf-8 charset; the reflective addDisposable overload
     * uses plain application/json instead.
     */
    public RequestBody getRequestBody(String jsonStr) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
    }

    /**
     * Returns true only when the envelope's state is 1. A missing state reads as 0, and unparsable
     * JSON is logged and gives false.
     */
    public boolean dealwithResult(String result) {
        boolean bresult = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            int state = jsonObject.optInt("state");
            if (state == 1) {
                bresult = true;
            }
            return bresult;

        } catch (Exception e) {
            KLog.d(e.toString());
        }
        return bresult;
    }

    public <T> T dealwithResult(String result, Type cls) {
        return dealwithResult(JsonType.DATA, result, cls);
    }

    /**
     * Synchronous counterpart of the observable pipeline. On state 1, ROWS parses data.rows, DATA
     * parses data, and CATELOGLIST and DATALIST parse the named array inside data, giving null for
     * an empty "[]". DATASTRING returns data as raw text. Any other type, a state other than 1, or
     * an exception gives null.
     */
    public <T> T dealwithResult(JsonType jsonType, String result, Type cls) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt also accepts a numeric string, so both 1 and "1" count as success.
            int state = jsonObject.optInt("state");
            if (state == 1) {
                if (jsonType == JsonType.ROWS) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String list = data.optString("rows");
                        return (T) new Gson().fromJson(list, cls);
                    }
                } else if (jsonType == JsonType.DATA) {
                    return new Gson().fromJson(jsonObject.optString("data"), cls);
                } else if (jsonType == JsonType.CATELOGLIST) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    String list = data.optString("CateLogList");
                    if (list != null && !list.equals("[]")) {
                        return (T) new Gson().fromJson(list, cls);
                    }
                } else if (jsonType == JsonType.DATASTRING) {
                    return (T) jsonObject.optString("data");
                } else if (jsonType == JsonType.DATALIST) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    String list = data.optString("DataList");
                    if (list != null && !list.equals("[]")) {
                        return (T) new Gson().fromJson(list, cls);
                    }
                }
            }
        } catch (Exception e) {
            KLog.d(e.toString());
        }
        return null;
    }


    public void addDisposable(Observable<String> observable, BaseObserver baseSubscriber) {
        addDisposable(observable, JsonType.DATA, baseSubscriber);
    }


    /**
     * Unwraps the envelope before the observer sees it. ALL passes the body through and skips the
     * state check. Otherwise, a state other than "1" (a missing one reads as "0") becomes a
     * BaseException that carries the server message and the state as its code, which
     * BaseObserver.onError passes on unchanged.
     */
    public void addDisposable(Observable<String> observable, final BasePresenter.JsonType jsonType, BaseObserver baseSubscriber) {
        BaseObserver baseObserver = observable.map(new Function<String, String>() {
            @Override
            public String apply(String responseBody) throws Exception {
                if (jsonType == JsonType.ALL)
                    return responseBody;
                JSONObject jsonObject = new JSONObject(responseBody);
                // State is read as a string, so a numeric 1 also reads as "1"; a non-numeric state
                // ends up as code 0 through parseInt.
                String state = jsonObject.optString("state", "0");
                String data = "";
                try {
                    data = jsonObject.optString("data");
                } catch (Exception e) {

                }
                if (!state.equals("1")) {
                    throw new BaseException(jsonObject.optString("message"),parseInt(state));
                }
                // Example: {"state":1,"data":{"rows":[...]}} with ROWS yields the rows array text,
                // which the observer then decodes into its T.
                if (jsonType == JsonType.DATA) {
                    return data;
                } else if (jsonType == JsonType.ROWS) {
                    JSONObject dataobject = jsonObject.optJSONObject("data");
                    String object = dataobject.optString("rows");
                    if (object != null) {
                        return object;
                    }
                    return "";
                } else if (jsonType == JsonType.SUBJECTS) {
                    JSONObject dataobject = jsonObject.optJSONObject("data");
                    JSONObject rowsobject = dataobject.optJSONObject("rows");
                    String subjectsobject = rowsobject.optString("Subjects");
                    // An empty "[]" becomes "", so a String observer receives "" and a
                    // Gson-decoded one receives null.
                    if (subjectsobject != null && !subjectsobject.equals("[]")) {
                        return subjectsobject;
                    }
                    return "";
                } else if (jsonType == JsonType.ARTICLE) {
                    JSONObject dataobject = jsonObject.optJSONObject("data");
                    String object = dataobject.optString("article");
                    if (object != null && !object.equals("[]")) {
                        return object;
                    }
                    return "";
                } else if (jsonType == JsonType.PROJECTDATA) {
                    JSONObject dataobject = jsonObject.optJSONObject("data");
                    String object = dataobject.optString("ProjectData");
                    if (object != null && !object.equals("[]")) {
                        return object;
                    }
                    return "";
                } else if (jsonType == JsonType.CATELOGLIST) {
                    JSONObject dataobject = jsonObject.optJSONObject("data");
                    String object = dataobject.optString("CateLogList");
                    if (object != null && !object.equals("[]")) {
                        return object;
                    }
                    return "";
                } else if (jsonType == JsonType.TYPEGROUP) {
                    JSONObject dataobject = jsonObject.optJSONObject("data");
                    String object = dataobject.optString("TypeGroup");
                    if (object != null && !object.equals("[]")) {
                        return object;
                    }
                    return "";
                } else if (jsonType == JsonType.DATALIST) {
                    JSONObject dataobject = jsonObject.optJSONObject("data");
                    String object = dataobject.optString("DataList");
                    if (object != null && !object.equals("[]")) {
                        return object;
                    }
                    return "";
                } else if (jsonType == JsonType.MSGCONTENT) {
                    // MSGCONTENT passes on the envelope's message text in place of data.
                    String object = jsonObject.optString("message");
                    return object;
                }
                // Reached only by DATASTRING or a null jsonType, which here behave like DATA.
                return data;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(baseSubscriber);

        // Tracking the observer here lets detachView dispose it, after which BaseObserver's
        // isDisposed guard drops late results.
        BasePresenter.this.getCompositeDisposable().add(baseObserver);


    }

    /**
     * Returns "1" as a success marker when state is 1, and otherwise the server message, or "" if
     * it is absent; unparsable input gives "".
     */
    public String getErrorResultMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int state = jsonObject.optInt("state", 0);
            if (state == 1) {
                return "1";
            }
            return jsonObject.optString("message");
        } catch (Exception e) {
            KLog.d(e.toString());
        }
        return "";
    }

    /**
     * Selects which part of a response envelope is passed on; see the branches in addDisposable
     * and dealwithResult.
     */
    public enum JsonType {
        //回传所有
        ALL, DATA, ROWS, ARTICLE, SUBJECTS, DATASTRING,
        //data对象中的ProjectData
        PROJECTDATA, MSGCONTENT, CATELOGLIST, TYPEGROUP, DATALIST
    }

    /**
     * Calls an EducationApi method by name, which must take a single RequestBody and return
     * Observable<String>, then subscribes with DATA unwrapping. A missing method, a failing invoke
     * or a wrong return type reports code 0 straight to the observer, without onStart ever
     * running.
     */
    public void addDisposable(String methodstr, String postjson, BaseObserver baseSubscriber) {
        KLog.d("ddt", "post json == " + postjson);
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), postjson);
            Method method = EducationApi.class.getMethod(methodstr, RequestBody.class);
            Observable<String> observable = (Observable<String>) method.invoke(api, requestBody);
            // A null observable is skipped, so the observer then gets no callback at all.
            if (observable != null) {
                addDisposable(observable, baseSubscriber);
            }

        } catch (Exception e) {
            KLog.d("ddt", e.toString());
            baseSubscriber.onError(0, e.toString());
        }

    }

    /**
     * A non-numeric state string maps to 0, so the BaseException still gets an integer code.
     */
    private int parseInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            KLog.d("parseInt===" + e.toString());
            return 0;
        }
    }
}
