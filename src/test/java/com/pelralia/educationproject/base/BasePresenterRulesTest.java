/*
 * Checks, under Robolectric, how BasePresenter reads a server reply of state, message and data,
 * and how BaseObserver turns failures into a code and a message. The io and main-thread schedulers
 * are swapped for trampoline, so the chain built by addDisposable runs on the calling thread and
 * has written result before read returns. Recorder is the shared observer: every outcome lands in
 * the single result field as a short string that the assertions compare.
 */
package com.pelralia.educationproject.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.UserBean;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The server envelope {state, message, data} as BasePresenter reads it, and BaseObserver's error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterRulesTest {
    /**
     * A view whose methods do nothing; the presenter and observers only need an instance.
     */
    private final BaseView view = new BaseView() {
        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void addErrorMessage(String code, String msg) {
        }

        public void showToast(String msg) {
        }

        public void showToast(int stringId) {
        }
    };
    private final BasePresenter<BaseView> presenter = new BasePresenter<>(view);
    /**
     * Written by Recorder and by the anonymous observer below, and cleared by read before each
     * run.
     */
    private String result;

    /** Collects what reaches the observer: "ok:<value>" or "error:<code>:<message>". */
    private class Recorder extends BaseObserver<String> {
        Recorder() {
            super(view);
        }

        @Override
        public void onSuccess(String s) {
            result = "ok:" + s;
        }

        @Override
        public void onError(int code, String message) {
            result = "error:" + code + ":" + message;
        }
    }

    @Before
    public void synchronousSchedulers() {
        // Trampoline runs scheduled work immediately on the current thread, so any hop to io or
        // the main thread becomes synchronous.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Restores the default schedulers so later test classes are unaffected.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String read(BasePresenter.JsonType type, String body) {
        // Cleared first so that a value left by an earlier call cannot satisfy the next assertion;
        // it stays null if nothing reaches the observer.
        result = null;
        presenter.addDisposable(Observable.just(body), type, new Recorder());
        return result;
    }

    @Test
    public void dealwithResultAcceptsOnlyStateOne() {
        assertTrue(presenter.dealwithResult("{\"state\":1}"));
        // The state is accepted both as the number 1 and as the string 1. A missing state or a
        // body that is not JSON gives false rather than an exception.
        assertTrue(presenter.dealwithResult("{\"state\":\"1\"}"));
        assertFalse(presenter.dealwithResult("{\"state\":0,\"message\":\"no\"}"));
        assertFalse(presenter.dealwithResult("{}"));
        assertFalse(presenter.dealwithResult("not json"));

        UserBean user = presenter.dealwithResult("{\"state\":1,\"data\":{\"Id\":\"S1\"}}", UserBean.class);
        assertEquals("S1", user.getId());
        // ROWS reads data.rows and parses it with the TypeToken's list type.
        List<UserBean> rows = presenter.dealwithResult(BasePresenter.JsonType.ROWS,
                "{\"state\":1,\"data\":{\"rows\":[{\"Id\":\"A\"},{\"Id\":\"B\"}]}}", new TypeToken<List<UserBean>>() {
                }.getType());
        assertEquals(2, rows.size());
        assertEquals("B", rows.get(1).getId());
        assertEquals("x", presenter.dealwithResult(BasePresenter.JsonType.DATASTRING, "{\"state\":1,\"data\":\"x\"}", String.class));
        // The typed overloads return null rather than the data when state is not 1.
        assertNull(presenter.dealwithResult("{\"state\":2,\"data\":{\"Id\":\"S1\"}}", UserBean.class));
    }

    @Test
    public void envelopePassesTheSectionOfItsJsonType() {
        assertEquals("ok:{\"Id\":\"S1\"}", read(BasePresenter.JsonType.DATA, "{\"state\":1,\"data\":{\"Id\":\"S1\"}}"));
        assertEquals("ok:abc", read(BasePresenter.JsonType.DATA, "{\"state\":\"1\",\"data\":\"abc\"}"));
        // Each JsonType picks one section. DATA gives data as raw JSON, or unquoted when it is a
        // string. ROWS gives data.rows, SUBJECTS gives data.rows.Subjects, and MSGCONTENT gives
        // message.
        assertEquals("ok:[{\"a\":1}]", read(BasePresenter.JsonType.ROWS, "{\"state\":1,\"data\":{\"rows\":[{\"a\":1}],\"total\":1}}"));
        assertEquals("ok:[1]", read(BasePresenter.JsonType.SUBJECTS, "{\"state\":1,\"data\":{\"rows\":{\"Subjects\":[1]}}}"));
        // An empty Subjects array arrives as an empty string, not as [].
        assertEquals("ok:", read(BasePresenter.JsonType.SUBJECTS, "{\"state\":1,\"data\":{\"rows\":{\"Subjects\":[]}}}"));
        assertEquals("ok:已收藏", read(BasePresenter.JsonType.MSGCONTENT, "{\"state\":1,\"message\":\"已收藏\"}"));
        // ALL hands over the whole body without looking at the state
        assertEquals("ok:{\"state\":0}", read(BasePresenter.JsonType.ALL, "{\"state\":0}"));
    }

    @Test
    public void envelopeFailureBecomesTheServersCodeAndMessage() {
        // A numeric state other than 1 becomes the error code, paired with the server's message.
        assertEquals("error:5:请绑定手机", read(BasePresenter.JsonType.DATA, "{\"state\":5,\"message\":\"请绑定手机\"}"));
        // A state that is not a number becomes code 0. With neither state nor message, the code is
        // 0 and the message is empty.
        assertEquals("error:0:失败", read(BasePresenter.JsonType.DATA, "{\"state\":\"x\",\"message\":\"失败\"}"));
        assertEquals("error:0:", read(BasePresenter.JsonType.DATA, "{\"data\":1}"));
        // A body that is not JSON reports 1002 with the same message as the parse error in the
        // observer test below.
        assertEquals("error:1002:数据异常", read(BasePresenter.JsonType.DATA, "<html>"));
    }

    @Test
    public void observerMapsErrorsToCodes() {
        Recorder recorder = new Recorder();
        // The HTTP status is not passed on: a 500 maps to 1002, like the connection failures.
        recorder.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals("error:1002:网络问题", result);
        recorder.onError(new ConnectException());
        assertEquals("error:1002:连接错误", result);
        recorder.onError(new SocketTimeoutException());
        assertEquals("error:1002:连接超时", result);
        recorder.onError(new JsonParseException("bad"));
        assertEquals("error:1002:数据异常", result);
        // Any exception not matched above falls through to 1005.
        recorder.onError(new IllegalStateException());
        assertEquals("error:1005:未知错误", result);
        // BaseException takes its message first and its code second, and both reach onError
        // unchanged.
        recorder.onError(new BaseException("登录失败", 3));
        assertEquals("error:3:登录失败", result);
    }

    @Test
    public void observerParsesIntoItsType() {
        // A one-element array, so the anonymous observer can hand the parsed bean back.
        final UserBean[] user = new UserBean[1];
        new BaseObserver<UserBean>(view) {
            @Override
            public void onSuccess(UserBean bean) {
                user[0] = bean;
            }

            @Override
            public void onError(int code, String message) {
                result = "error:" + code;
            }
        }.onNext("{\"Id\":\"S9\",\"Phone\":\"13800000009\"}");
        assertEquals("S9", user[0].getId());
        assertEquals("13800000009", user[0].getPhone());
    }
}
