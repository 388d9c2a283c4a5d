/*
 * Builds the home screen's data by combining up to eight separate requests, each turned into a
 * TabHomeEntity, into one ordered list for HomeView.onHomeLoaded. Each load* method returns an
 * Observable that parses the raw response string through dealwithResult into a typed bean or list.
 * Each also replaces any failure with a fresh TabHomeEntity, so one failing module cannot break
 * the combined load. Three modules can be switched off through AppUtils flags; they then emit a
 * bare entity without making a request. The home-title result is never shown itself: loadHome uses
 * it only to set the headings of the lecture, teacher and teacher-article sections. The remaining
 * public methods each send one request through addDisposable with a BaseObserver, and pass the
 * result or error to the view only after isViewNull confirms it is still attached.
 */
package com.pelralia.educationproject.home.presenter;

import android.text.TextUtils;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.HomeTitleBean;
import com.pelralia.educationproject.bean.HotCategoryBean;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.bean.NewsListBean;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.bean.TopicBean;
import com.pelralia.educationproject.mvp.home.contract.HomeMvp.HomeContract;
import com.pelralia.educationproject.mvp.home.contract.HomeMvp.HomeView;
import com.pelralia.educationproject.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function8;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own. The state of a home load lives only in the Observables built for
 * that call and in what is handed to addDisposable.
 */
public class HomePresenter extends BasePresenter<HomeView> implements HomeContract {
    public HomePresenter(HomeView v) {
        super(v);
    }

    /**
     * 首页广告
     *
     * @return 成功返回广告列表，失败返回空
     */
    private Observable<TabHomeEntity> loadAdvert() {
        // The request body is a fixed JSON literal. Unlike the paged requests below, the response
        // is read with the DATA selector rather than ROWS.
        String json = "{\"AdvClient\":\"5\"}";
        com.socks.library.KLog.d("json=getAdvertList==" + json);
        return getApi().getAllAdvertList(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                com.socks.library.KLog.d("getAdvertList======" + result);
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                // An anonymous TypeToken subclass keeps the full generic type List<BannerBean> at
                // runtime; erasure would otherwise leave only List. Every loader below uses the
                // same pattern for its own bean type.
                Type type = new com.google.gson.reflect.TypeToken<List<BannerBean>>() {
                }.getType();
                List<BannerBean> bannerBeanList = dealwithResult(JsonType.DATA, result, type);
                tabHomeEntity.initBanner(bannerBeanList);
                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

     /**
     * 首页资讯
     *
     * @return 成功返回资讯列表，失败返回空
     */
    private Observable<TabHomeEntity> loadArticles() {
        // Requests the first page of 20 articles sorted by CreateDate in descending order. All
        // values are sent as quoted strings, and the response is read with the ROWS selector.
        String json = "{\"rows\":\"20\",\"sort\":\"CreateDate\",\"order\":\"desc\",\"page\":\"1\"}";
        com.socks.library.KLog.d("json=getArticleList==" + json);
        return getApi().getArticleList(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                Type type = new com.google.gson.reflect.TypeToken<List<ArticleBean>>() {
                }.getType();
                List<ArticleBean> articleBeanList = dealwithResult(JsonType.ROWS, result, type);
                tabHomeEntity.initInformation(articleBeanList);
                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    /**
     * 首页热门讲座
     *
     * @return 成功返回讲座列表，失败返回空
     */
    private Observable<TabHomeEntity> loadHotLectures() {
        // When teacher modules are hidden, no request is made. The Observable emits a single empty
        // TabHomeEntity on the subscribing thread and never completes. That is enough for zip,
        // which needs only one item from each source.
        if (AppUtils.hideTeacherModules()) {
            return Observable.create(new ObservableOnSubscribe<TabHomeEntity>() {
                @Override
                public void subscribe(ObservableEmitter<TabHomeEntity> e) throws Exception {
                    e.onNext(new TabHomeEntity());
                }
            });
        }
        String json = "{\"rows\":\"10\",\"page\":\"1\"}";
        com.socks.library.KLog.d("json=getHotTeacherLectureList==" + json);
        return getApi().getHotTeacherLectureList(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                Type type = new com.google.gson.reflect.TypeToken<List<LectureBean>>() {
                }.getType();
                List<LectureBean> lectureBeanList = dealwithResult(JsonType.ROWS, result, type);
                tabHomeEntity.initLectureList(lectureBeanList);
                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    /**
     * 首页推荐方案
     *
     * @return 成功返回方案列表，失败返回空
     */
    private Observable<TabHomeEntity> loadSolutions() {
        // Requests the first page of 10 solutions. The raw response is logged in full and then
        // parsed with ROWS into List<SolutionBean>.
        String json = "{\"rows\":\"10\",\"SignInType\":\"4\",\"page\":\"1\",\"IsTrans\":\"true\",\"IsNominate\":\"1\"}";
        com.socks.library.KLog.d("json=getTeacherList==" + json);
        return getApi().getSolutionList(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                com.socks.library.KLog.d("getSolutionList result=======" + result);
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                Type type = new com.google.gson.reflect.TypeToken<List<SolutionBean>>() {
                }.getType();
                List<SolutionBean> solutionBeanList = dealwithResult(JsonType.ROWS, result, type);
                tabHomeEntity.initSolutionList(solutionBeanList);
                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    /**
     * 首页标题
     *
     * @return 成功返回标题，失败返回空
     */
    private Observable<TabHomeEntity> loadHomeTitle() {
        String json = "";
        com.socks.library.KLog.d("json=getTeacherList==" + json);
        // The title response is parsed as a single HomeTitleBean rather than a list. loadHome
        // reads it only to supply section headings.
        return getApi().getSystemModelTitle(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                Type type = new com.google.gson.reflect.TypeToken<HomeTitleBean>() {
                }.getType();
                HomeTitleBean homeTitleBean = dealwithResult(JsonType.DATA, result, type);
                tabHomeEntity.initHomeTitleBean(homeTitleBean);
                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    /**
     * 首页老师推荐
     *
     * @return 成功返回老师列表，失败返回空
     */
    private Observable<TabHomeEntity> loadTeachers() {
        // Uses the same hide rule as loadHotLectures: when hideTeacherModules() is true, one empty
        // entity is emitted and no request is made.
        if (AppUtils.hideTeacherModules()) {
            return Observable.create(new ObservableOnSubscribe<TabHomeEntity>() {
                @Override
                public void subscribe(ObservableEmitter<TabHomeEntity> e) throws Exception {
                    e.onNext(new TabHomeEntity());
                }
            });
        }
        String json = "{\"rows\":\"10\",\"page\":\"1\"}";
        com.socks.library.KLog.d("json=getTeacherList==" + json);
        return getApi().getTeacherList(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                Type type = new com.google.gson.reflect.TypeToken<List<TeacherBean>>() {
                }.getType();
                List<TeacherBean> teacherBeanList = dealwithResult(JsonType.ROWS, result, type);
                tabHomeEntity.initTeacherList(teacherBeanList);

                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    /**
     * 首页名家范文
     *
     * @return 成功返回文章列表，失败返回空
     */
    private Observable<TabHomeEntity> loadTeacherArticles() {
        // Either flag is enough to skip this module. Teacher articles are therefore hidden
        // whenever teacher modules are hidden, and can also be hidden on their own.
        if (AppUtils.hideTeacherModules() || AppUtils.hideTeacherArticles()) {
            return Observable.create(new ObservableOnSubscribe<TabHomeEntity>() {
                @Override
                public void subscribe(ObservableEmitter<TabHomeEntity> e) throws Exception {
                    e.onNext(new TabHomeEntity());
                }
            });
        }
        // The parameters are built as a map and serialized by Gson. As a result page, rows and
        // IsRecommend go out as JSON numbers, not as the quoted strings used in the literal
        // requests above.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("rows", 10);
        params.put("IsRecommend", 1);
        // XueYuanId is added only for a logged-in user; a request made without a login leaves the
        // key out entirely.
        if (AppUtils.isLoggedIn()) {
            params.put("XueYuanId", AppUtils.getUserId());
        }
        com.socks.library.KLog.d("map=====" + params.toString());
        String json = new com.google.gson.Gson().toJson(params);
        return getApi().getTeacherArticleList(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                com.socks.library.KLog.d("getTeacherArticleList result=======" + result);
                TabHomeEntity tabHomeEntity = new TabHomeEntity();

                Type type = new com.google.gson.reflect.TypeToken<List<NewsListBean>>() {
                }.getType();
                List<NewsListBean> newsListBean = dealwithResult(JsonType.ROWS, result, type);
                tabHomeEntity.initNewsList(newsListBean);
                // An exception raised on this line, or inside dealwithResult, is caught by
                // onErrorReturn below and replaced with an empty entity.
                com.socks.library.KLog.d("getTeacherArticleList result=======" + tabHomeEntity.getNewsListBeanList().size());

                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    /**
     * Parses a DATA response into List<HotCategoryBean>. loadHome places this entry right after
     * the banner.
     */
    private Observable<TabHomeEntity> loadHotCategories() {
        return getApi().getAllProject(getRequestBody("")).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                Type type = new com.google.gson.reflect.TypeToken<List<HotCategoryBean>>() {
                }.getType();
                List<HotCategoryBean> hotCategoryBeanList = dealwithResult(JsonType.DATA, result, type);
                tabHomeEntity.initHotCategory(hotCategoryBeanList);
                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    /**
     * Topics are parsed with DATA rather than ROWS, even though the request is paged. loadHome
     * later expands the resulting list into one entry per TopicBean.
     */
    private Observable<TabHomeEntity> loadTopics() {
        String json = "{\"rows\":\"10\",\"page\":\"1\",\"IsTrans\":\"true\"}";
        com.socks.library.KLog.d("json=getTeacherList==" + json);
        return getApi().getTopicList(getRequestBody(json)).map(new Function<String, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(String result) throws Exception {
                TabHomeEntity tabHomeEntity = new TabHomeEntity();
                Type type = new com.google.gson.reflect.TypeToken<List<TopicBean>>() {
                }.getType();
                List<TopicBean> topicBeanList = dealwithResult(JsonType.DATA, result, type);
                tabHomeEntity.initTopicList(topicBeanList);
                return tabHomeEntity;
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, TabHomeEntity>() {
            @Override
            public TabHomeEntity apply(Throwable throwable) throws Exception {
                return new TabHomeEntity();
            }
        });
    }

    @Override
    public void submitRequest(boolean isShow, String json, final int type) {
        // The caller's type is never sent to the server. It is handed back unchanged to
        // onRequestSubmitted, so the view can tell which submission finished. On error, the server
        // message is only shown as a toast.
        addDisposable(getApi().submitRequest(getRequestBody(json)), JsonType.DATA, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                getView().onRequestSubmitted(type,result);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    @Override
    public void loadHome(boolean isLoad) {
        com.socks.library.KLog.d("doHomeHttp====start");
        // The loaders are all called before showLoading. The Observables they return are combined
        // and subscribed only in the zip below.
        Observable<TabHomeEntity> advert = loadAdvert();
        Observable<TabHomeEntity> articles = loadArticles();
        Observable<TabHomeEntity> hotCategories = loadHotCategories();
        Observable<TabHomeEntity> teachers = loadTeachers();
        Observable<TabHomeEntity> lecture = loadHotLectures();
        Observable<TabHomeEntity> teatherArticles = loadTeacherArticles();
        // The topics fill the fourth slot of the merge below.
        Observable<TabHomeEntity> topics = loadTopics();
        Observable<TabHomeEntity> title = loadHomeTitle();
        // hideLoading is called on both outcomes below whether or not showLoading ran. isLoad
        // therefore only decides whether the indicator appears at the start.
        if (isLoad) {
            getView().showLoading();
        }
        // 按首页展示顺序合并各模块数据，类型为 0 的模块不加入
        addDisposable(Observable.zip(advert, hotCategories, articles, topics, lecture, teachers, teatherArticles, title, new Function8<TabHomeEntity, TabHomeEntity, TabHomeEntity, TabHomeEntity, TabHomeEntity, TabHomeEntity, TabHomeEntity, TabHomeEntity, List<TabHomeEntity>>() {
            @Override
            public List<TabHomeEntity> apply(TabHomeEntity bannerEntities, TabHomeEntity categoryEntity, TabHomeEntity newsListEntities, TabHomeEntity topicEntities, TabHomeEntity lectureEntities, TabHomeEntity teacherEntities, TabHomeEntity articleListEntity, TabHomeEntity homeTitle) throws Exception {
                // Sections are appended in a fixed sequence: banner, categories, articles, topics,
                // lectures, teachers, teacher articles. The title entity itself is never added.
                List<TabHomeEntity> homeEntities = new ArrayList<>();
                if (bannerEntities != null && bannerEntities.getItemType() != 0) {
                    homeEntities.add(bannerEntities);
                }
                if (categoryEntity != null && categoryEntity.getItemType() != 0) {
                    homeEntities.add(categoryEntity);
                }
                if (newsListEntities != null && newsListEntities.getItemType() != 0) {
                    homeEntities.add(newsListEntities);
                }
                // Topics are not added as one block. Each TopicBean becomes its own TabHomeEntity,
                // so three topics yield three list rows. A null or empty topic list adds nothing.
                if (topicEntities != null && topicEntities.getItemType() != 0 && topicEntities.getTopicListBeanList() != null && topicEntities.getTopicListBeanList().size() > 0) {
                    for (TopicBean topicBean : topicEntities.getTopicListBeanList()) {
                        homeEntities.add(new TabHomeEntity(topicBean));
                    }
                }
                if (lectureEntities != null && lectureEntities.getItemType() != 0) {
                    // If the title request failed or produced no HomeTitleBean, this null check
                    // skips the heading and the lecture entry keeps whatever title it already had.
                    // The teacher and teacher-article sections below follow the same rule.
                    if (homeTitle != null && homeTitle.getHomeTitleBean() != null) {
                        lectureEntities.setCategoryTitle(homeTitle.getHomeTitleBean().getLiveTite());
                    }
                    homeEntities.add(lectureEntities);
                }
                if (teacherEntities != null && teacherEntities.getItemType() != 0) {
                    if (homeTitle != null && homeTitle.getHomeTitleBean() != null) {
                        teacherEntities.setCategoryTitle(homeTitle.getHomeTitleBean().getTeacherTite());
                    }
                    homeEntities.add(teacherEntities);
                }
                if (articleListEntity != null && articleListEntity.getItemType() != 0) {
                    if (homeTitle != null && homeTitle.getHomeTitleBean() != null) {
                        articleListEntity.setCategoryTitle(homeTitle.getHomeTitleBean().getProgrammeTite());
                    }
                    homeEntities.add(articleListEntity);
                }


                return homeEntities;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TabHomeEntity>>() {
            @Override
            public void accept(List<TabHomeEntity> homeEntities) throws Exception {
                if (isViewNull()) {
                    return;
                }
                getView().hideLoading();

                com.socks.library.KLog.d("datas=hideLoading==");
                getView().onHomeLoaded(homeEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Each network source already turns its own failure into an empty entity. This
                // path is therefore reached by errors raised elsewhere in the chain, such as in
                // the combining function, and the view receives null instead of a list.
                if (isViewNull()) {
                    return;
                }
                getView().hideLoading();

                com.socks.library.KLog.d("datas=accept==" + throwable.getMessage());
                getView().onHomeLoaded(null);
            }
        }));
    }

    @Override
    public void loadMyMessages(boolean isShow, String json) {
        // The response is parsed with the DATA selector into a MyMsgBean. On failure the view
        // receives null through the same callback rather than a toast, so onMyMessageLoaded must
        // accept null.
        addDisposable(getApi().getStudentBroadcastTopSum(getRequestBody(json)), JsonType.DATA, new BaseObserver<MyMsgBean>(getView(), isShow) {
            @Override
            public void onSuccess(MyMsgBean result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                getView().onMyMessageLoaded(result);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().onMyMessageLoaded(null);
            }
        });
    }

    @Override
    public void reportThirdKey() {
        // The push token is reported only when the user is logged in and
        // MyApplication.pushDeviceToken is non-empty. Otherwise the method does nothing and
        // onThirdKeyReported is never called.
        if (AppUtils.isLoggedIn() && !TextUtils.isEmpty(MyApplication.pushDeviceToken)) {
            Map<String, Object> params = new HashMap<>();
            params.put("Type", 1);
            params.put("VersionType", 1);
            params.put("ThirdKey", MyApplication.pushDeviceToken);
            params.put("XueYuanId", AppUtils.getUserId());
            String json = new com.google.gson.Gson().toJson(params);
            // false is passed for the flag that the other requests take from their caller. The
            // empty onError means a failed report produces no callback and no message.
            addDisposable(getApi().addThirdKey(getRequestBody(json)), JsonType.DATA, new BaseObserver<String>(getView(), false) {
                @Override
                public void onSuccess(String result) {
                    getView().onThirdKeyReported();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

    }
}
