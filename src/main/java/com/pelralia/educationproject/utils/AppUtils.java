/*
 * Static helpers shared across the app: build-variant switches keyed on the running package name,
 * the logged-in user record kept in SharedPrefsHelper under "key_user", per-user search history,
 * storage paths, an image viewer launcher, duration and Base64 formatting, catalog lookups, and
 * copying HTTP response bodies to files. The user getters call getUser() on each use, so every
 * read goes back to SharedPrefsHelper instead of a field held here. The search history key is
 * built from getUserId(), so history written while one user is logged in is read back only under
 * that same id. The two download methods copy on the calling thread and report through
 * DownloadCallback: start first, progress after each chunk written, finish once the stream ends,
 * and failures go to onError.
 */
package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.socks.library.KLog;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.R;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.LoginNewActivity;
import com.pelralia.educationproject.utils.download.DownloadHelper.FileDownloader.DownloadCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 项目工具类
 */

public class AppUtils {

    /**
     * 搜索历史最多保存的条数
     */
    private static final int MAX_HISTORY_SIZE = 9;

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Read once when the class is loaded, unlike getAppDir and getWeChatDir, which ask Environment
     * again on every call.
     */
    public static String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * 统一记录当前代码处于debug还是release
     */
    public static boolean isDebug() {
        // Constant false, so every isDebug() branch in this class is skipped: isJyycApp always
        // checks the package name and showImages keeps query strings.
        return false;
    }

    /**
     * 获取接口基础地址
     */
    public static String getBaseUrl() {
        if (isDebug()) {
        }

        // The "app.baseUrl" system property overrides the built-in address; when the property is
        // unset the default string is returned.
        return System.getProperty("app.baseUrl", "https://api.edu-platform.example/api/");
    }

    /**
     * 统一记录基本的appPackageName
     */
    public static boolean isJyycApp() {
        // In debug this reports true whatever the package is, so a debug build would act as this
        // variant.
        if (isDebug()) {
            return true;
        }
        // The package name comparison ignores case, and each call looks the package name up again.
        return PackageUtils.getAppPackageName(MyApplication.getInstance().getBaseContext()).equalsIgnoreCase("com.jyyc.education");
    }

    public static boolean isSaibaoApp() {
        return PackageUtils.getAppPackageName(MyApplication.getInstance().getBaseContext()).equalsIgnoreCase("com.saibao.education");
    }

    public static boolean isYunyueApp() {
        return PackageUtils.getAppPackageName(MyApplication.getInstance().getBaseContext()).equalsIgnoreCase("com.isupeorne.yunyueketang");
    }

    /*
     * Feature switches of the app variants. The saibao build is the reduced one in this tree (it
     * drops the lecture tab in MainActivity and the password login in LoginNewActivity), so it is
     * the one that leaves out the teacher parts, search tab, share and online help.
     */
    public static boolean hideTeacherModules() {
        // All six switches below return the same check, so they turn on and off together; making
        // one differ means giving it its own condition.
        return isSaibaoApp();
    }

    public static boolean hideTeacherArticles() {
        return isSaibaoApp();
    }

    public static boolean isLiteApp() {
        return isSaibaoApp();
    }

    public static boolean isRestrictedMode() {
        return isSaibaoApp();
    }

    public static boolean isShareDisabled() {
        return isSaibaoApp();
    }

    public static boolean isHotlineEnabled() {
        return isSaibaoApp();
    }

    /**
     * 统一登录入口
     */
    public static void startLogin(Context context) {

        openLoginPage(context, false);
    }

    /**
     * 获取显示名称
     */
    public static String getDisplayName() {
        UserBean user = getUser();
        if (user == null) {
            return "**";
        }
        if (TextUtils.isEmpty(user.getName())) {
            String phone = user.getPhone();

            // A missing name falls back to an 11-character phone masked to its first three and
            // last four characters, e.g. 12345678901 becomes 123****8901; any other phone, and no
            // user at all, shows "**".
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                return phone.substring(0, 3) + "****" + phone.substring(7, 11);
            } else {
                return "**";
            }
        }

        return user.getName();
    }

    public static UserBean getUser() {
        // A null result means no user: isLoggedIn and isTeacher then return false and isStudent
        // returns true.
        return SharedPrefsHelper.getInstance().get("key_user", UserBean.class);
    }

    /**
     * 保存用户数据
     */
    public static void saveUser(UserBean userBean) {
        // A null user is ignored, so the previous record stays; clearUser is the way to drop it.
        if (userBean == null) {
            return;
        }
        SharedPrefsHelper.getInstance().put("key_user", userBean);
    }

    public static void clearUser() {
        // Overwrites the record with an empty string instead of removing the key; the cast steers
        // overload resolution away from any String-specific put.
        SharedPrefsHelper.getInstance().put("key_user", (Object) "");
    }


    public static String getAvatarPath() {
        UserBean user = getUser();
        return user != null ? user.getHeadPortraitPath() : null;
    }

    public static String getUserId() {
        UserBean user = getUser();
        // User type 0 uses getId(), any other type uses getTechId(); with no stored user the
        // result is null, which also makes isLoggedIn false.
        if (user != null)
            if (user.getUserType() == 0) {
                return user.getId();
            } else {
                return user.getTechId();
            }
        return null;
    }

    public static String getPhone() {
        UserBean user = getUser();
        // Never returns null: a missing user or a missing phone both yield an empty string.
        String phone = user != null ? user.getPhone() : "";
        return phone != null ? phone : "";
    }

    public static boolean isFirstUse() {
        // Defaults to true while nothing has been written under "key_first_use".
        return SharedPrefsHelper.getInstance().getBoolean("key_first_use", true);
    }


    /**
     * 是否已经登录
     */
    public static boolean isLoggedIn() {
        // Both a stored user and a non-null id are required, so a user whose id field for its type
        // is null counts as logged out.
        return getUser() != null && getUserId() != null;
    }

    /**
     * 是否登录失效
     */
    public static boolean isLoginExpired() {
        if (!isLoggedIn()) {
            return false;
        }
        // A missing timestamp reads as 0, and the check below never treats 0 as expired, so a user
        // with no recorded login time stays logged in.
        long lastLoginTime = SharedPrefsHelper.getInstance().getLong("key_last_login_time", 0L);
        // The window is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in an int; a
        // login 8 days ago gives 691,200,000, which is at least the window, so it counts as
        // expired.
        return System.currentTimeMillis() - lastLoginTime >= 7 * 24 * 60 * 60 * 1000 && lastLoginTime != 0;
    }

    public static boolean isTeacher() {
        // Only user type 1 counts as a teacher.
        return getUser() != null && getUser().getUserType() == 1;
    }

    public static boolean isStudent() {
        // Also true when no user is stored, so logged-out screens behave as student ones; a type
        // other than 0 or 1 is neither teacher nor student.
        return getUser() == null || getUser().getUserType() == 0;
    }


    public static String getAppDir(Context context) {
        // Builds <external storage>/<package name>/APP; nothing here creates the directory.
        return Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName() + File.separator + "APP";
    }

    public static String getWeChatDir(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName() + File.separator + "WeChat";
    }

    /**
     * 获取安装包的本地保存路径
     */
    public static String getApkPath(Context context) {
        // The installer always uses the fixed name yst.apk inside getAppDir.
        String imgPath = getAppDir(context) + File.separator + "yst.apk";

        return imgPath;
    }

    /**
     * 保存搜索历史记录
     */
    public static void addSearchHistory(String lastseach) {
        //如果该记录已经存在就移到第一条
        if (lastseach == null || lastseach.length() == 0) {
            // Null or empty terms are not stored.
            return;
        }
        try {
            // History is one string in List.toString() form, e.g. "[math, english]", under a key
            // that includes the current user id.
            String lastSearchs = SharedPrefsHelper.getInstance().getString("key_history" + AppUtils.getUserId()).trim();

            // Length 2 or less covers an empty string and "[]", both treated as no history.
            if (lastSearchs.length() > 2) {
                // Strips the surrounding brackets, then splits on commas and trims the space
                // toString puts after each comma.
                lastSearchs = lastSearchs.substring(1, lastSearchs.length() - 1);
                String[] mytempString = lastSearchs.split(",");
                for (int i = 0; i < mytempString.length; i++) {
                    mytempString[i] = mytempString[i].trim();
                }
                List<String> items = Arrays.asList(mytempString);
                List<String> mutableItems = new ArrayList<String>(items);
                // Scanning from the end and stopping at the first hit removes one earlier copy of
                // the term, so it moves to the front rather than appearing twice; "[math,
                // english]" plus "english" removes index 1 and the insert gives "[english, math]".
                for (int i = mutableItems.size() - 1; i >= 0; i--) {
                    if (mutableItems.get(i).equals(lastseach)) {
                        mutableItems.remove(i);
                        break;
                    }
                }
                mutableItems.add(0, lastseach);
                //最多显示9条
                if (mutableItems.size() > MAX_HISTORY_SIZE) {
                    // Each call adds one item, so dropping the single last entry is enough to hold
                    // the list at MAX_HISTORY_SIZE; the oldest term is the one lost.
                    mutableItems.remove(mutableItems.size() - 1);
                }

                SharedPrefsHelper.getInstance().putString("key_history" + AppUtils.getUserId(), mutableItems.toString());
            } else {
                List<String> mutableItems = new ArrayList<String>();
                mutableItems.add(lastseach);

                SharedPrefsHelper.getInstance().putString("key_history" + AppUtils.getUserId(), mutableItems.toString());
            }
        } catch (Exception e) {
            // A failure is only logged; since the write is the last step, the stored history is
            // left as it was.
            KLog.d("addSearchHistory===" + e.toString());
        }
    }


    public static void clearHistory() {
        // Clears only the history key of the current user id.
        SharedPrefsHelper.getInstance().putString("key_history" + AppUtils.getUserId(), "");
    }


    /**
     * 取出搜索历史记录
     */
    public static List<String> getSearchHistory() {

        String lastSearchs = SharedPrefsHelper.getInstance().getString("key_history" + AppUtils.getUserId()).trim();

        List<String> result = null;

        // Parsed the same way addSearchHistory writes it.
        if (lastSearchs.length() > 2) {
            lastSearchs = lastSearchs.substring(1, lastSearchs.length() - 1);
            String[] mytempString = lastSearchs.split(",");
            for (int i = 0; i < mytempString.length; i++) {
                mytempString[i] = mytempString[i].trim();
            }
            List<String> items = Arrays.asList(mytempString);
            // Arrays.asList gives a fixed-size list, so callers that add or remove items get
            // UnsupportedOperationException; the empty case returns a resizable ArrayList instead.
            result = items;
        } else {
            result = new ArrayList<>();
        }
        return result;
    }


    /**
     * 打开登录界面
     */
    public static void openLoginPage(Context context, boolean isFromWebLogin) {

        LoginNewActivity.start(context, isFromWebLogin);


    }


    /**
     * 根据网络图片地址显示查看单张图片
     */
    public static void showSingleImage(Activity activity, String url) {
        // A null activity or empty url does nothing; otherwise this is showImages with one item at
        // index 0.
        if (activity == null || url == null || url.length() == 0) {
            return;
        }

        List<String> paths = new ArrayList<>();
        paths.add(url);
        showImages(activity, paths, 0);
    }


    /**
     * 根据网络图片地址列表显示查看多张图片
     */
    public static void showImages(final Activity activity, final List<String> paths, int index) {
        // Nothing opens for a null activity or an empty list.
        if (activity == null || paths == null || paths.size() == 0) {
            return;
        }

        List<ImageInfo> imageInfos = new ArrayList<>();
        for (String path : paths) {
            ImageInfo info = new ImageInfo();
            // Query strings are cut only when isDebug() is true, which it never is as written, so
            // URLs pass through unchanged.
            if (isDebug() && path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }
            // The same URL serves as both original and thumbnail.
            info.setOriginUrl(path);
            info.setThumbnailUrl(path);
            imageInfos.add(info);
        }
        // ImagePreview is a shared instance configured afresh on each call; start() opens the
        // viewer at index, which is not checked here against the size of paths.
        ImagePreview.getInstance().setContext(activity)
                .setIndex(index)
                .setImageInfoList(imageInfos)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setFolderName("BigImageView")
                .setZoomTransitionDuration(300)
                .setShowErrorToast(true)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(false)
                .setShowCloseButton(true)
                .setCloseIconResId(com.nkdxt.education.R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(com.nkdxt.education.R.drawable.icon_download_new)
                .setShowIndicator(false)
                .setIndicatorShapeResId(com.nkdxt.education.R.drawable.shape_indicator_bg)
                .setErrorPlaceHolder(com.nkdxt.education.R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(Activity activity, View view, int position) {

                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(Activity activity, View view, int position) {

                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                        // These view ids belong to the library's progress layout picked by
                        // PROGRESS_THEME_CIRCLE_TEXT; progress is a percentage, shown as text like
                        // "45%".
                        ProgressBar pbLoading = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView tvProgress = progressLayout.findViewById(R.id.sh_progress_text);
                        pbLoading.setProgress(progress);
                        tvProgress.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                .start();
    }

    /**
     * 快速计算视频播放时间
     */
    public static String formatDuration(int durationMs) {

        // The argument is treated as a count of seconds: 3600 per hour and 60 per minute. Example:
        // 3725 gives hour 1, min 2, second 5, formatted as 1:2'5''.
        int iTime1 = 3600;

        int iTime2 = 60;

        int hour = durationMs / iTime1;

        int min = (durationMs - hour * 60 * 60) / iTime2;

        int second = (durationMs - hour * 60 * 60 - min * 60) % iTime2;

        // Parts are not zero-padded, so 65 gives 1'5''; the hour part appears only when hour is
        // positive.
        if (hour > 0) {
            return String.format("%s:%s'%s''", hour, min, second);
        }

        return String.format("%s'%s''", min, second);

    }

    /**
     * 文件转Base64编码
     */
    public static String fileToBase64(String filePath) {
        // Returns null for an empty path or when opening or reading fails; errors are printed, not
        // thrown.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileInputStream fis = null;
        String result = null;
        try {
            fis = new FileInputStream(filePath);
            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);
            result = Base64.encodeToString(bytes, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 匹配项目列表对象
     */
    public static PracticeCatalogBean.ProjectListBean findProjectListItem(List<PracticeCatalogBean> projectListCache, PracticeCatalogBean.ProjectListBean.ProjectProductistBean newProjectListBean) {
        if (projectListCache == null || newProjectListBean == null) {
            return null;
        }

        // Walks catalogs, then their projects, then each project's products, and returns the
        // project holding the first product whose subject detail id equals the given one's; a null
        // id on either side never matches.
        for (PracticeCatalogBean listBean : projectListCache) {


            List<PracticeCatalogBean.ProjectListBean> projectList = listBean.getProjectList();
            // A null project list here, or a null product list in a project below, ends the whole
            // search with null at once, so entries after it are not examined.
            if (projectList == null) {
                return null;
            }
            for (PracticeCatalogBean.ProjectListBean projectListBean : projectList) {
                List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> projectProductist = projectListBean.getProjectProductist();

                if (projectProductist == null) {
                    return null;
                }

                for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean : projectProductist) {
                    if (projectProductistBean
                            .getSubjectDetailId()
                            != null
                            && newProjectListBean
                            .getSubjectDetailId()
                            != null) {

                        if (projectProductistBean
                                .getSubjectDetailId()
                                .equals(
                                        newProjectListBean.getSubjectDetailId()))
                            return projectListBean;
                    }
                }

            }
        }

        return null;
    }


    /**
     * 匹配项目列表对象
     */
    public static List<PracticeCatalogBean.ProjectListBean> findProjectList(List<PracticeCatalogBean> projectListCache, PracticeCatalogBean.ProjectListBean.ProjectProductistBean newProjectListBean) {
        if (projectListCache == null || newProjectListBean == null) {
            return new ArrayList<>();
        }

        // Same walk as findProjectListItem, but a match returns the enclosing catalog's whole
        // project list, and each miss or null returns a new empty list rather than null.
        for (PracticeCatalogBean listBean : projectListCache) {


            List<PracticeCatalogBean.ProjectListBean> projectList = listBean.getProjectList();
            if (projectList == null) {
                return new ArrayList<>();
            }
            for (PracticeCatalogBean.ProjectListBean projectListBean : projectList) {
                List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> projectProductist = projectListBean.getProjectProductist();

                if (projectProductist == null) {
                    return new ArrayList<>();
                }

                for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean : projectProductist) {
                    if (projectProductistBean
                            .getSubjectDetailId()
                            != null
                            && newProjectListBean
                            .getSubjectDetailId()
                            != null) {

                        if (projectProductistBean
                                .getSubjectDetailId()
                                .equals(
                                        newProjectListBean.getSubjectDetailId()))
                            return projectList;
                    }
                }

            }
        }

        return new ArrayList<>();
    }


    /**
     * 匹配项目productist列表对象
     */
    public static List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> findProductistList(List<PracticeCatalogBean> projectListCache, PracticeCatalogBean.ProjectListBean.ProjectProductistBean newProjectListBean) {
        if (projectListCache == null || newProjectListBean == null) {
            return new ArrayList<>();
        }

        // Same walk again, returning the list the matched product sits in, that is the product
        // list of its project; misses and nulls give a new empty list.
        for (PracticeCatalogBean listBean : projectListCache) {


            List<PracticeCatalogBean.ProjectListBean> projectList = listBean.getProjectList();
            if (projectList == null) {
                return new ArrayList<>();
            }
            for (PracticeCatalogBean.ProjectListBean projectListBean : projectList) {
                List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> projectProductist = projectListBean.getProjectProductist();

                if (projectProductist == null) {
                    return new ArrayList<>();
                }

                for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean : projectProductist) {
                    if (projectProductistBean
                            .getSubjectDetailId()
                            != null
                            && newProjectListBean
                            .getSubjectDetailId()
                            != null) {

                        if (projectProductistBean
                                .getSubjectDetailId()
                                .equals(
                                        newProjectListBean.getSubjectDetailId()))
                            return projectProductist;
                    }
                }

            }
        }

        return new ArrayList<>();
    }

    public static void downloadFile(final String filePath, final ResponseBody responseBody, final DownloadCallback callback) {

        // start() fires before any file work, so a caller sees it even when creating the file
        // fails.
        callback.start();
        InputStream is = responseBody.byteStream();

        // contentLength() is the byte total used as the percentage base and is also passed
        // unchanged to progress().
        final long total = responseBody.contentLength();
        long sum = 0L;

        File file = new File(filePath);
        // Creates missing parent directories and then the empty file; a createNewFile failure is
        // reported through onError with the exception text.
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                // mkdirs creates the parent together with any missing directories above it.
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                callback.onError(e.toString());
            }
        }


        OutputStream os = null;
        long finalSum = sum;
        try {
            // FileOutputStream is opened without append, so any existing file at filePath is
            // overwritten from the start.
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] data = new byte[8192];
            int len = 0;

            long sum1 = finalSum;
            // Copies in 8192-byte chunks until read returns -1; after each chunk progress is 100 *
            // bytes so far / total, worked in long so large files do not overflow before the
            // division, e.g. 4096 of 16384 bytes gives 25.
            while ((len = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len);
                sum1 += len;
                final int progress = (int) (100L * sum1 / total);
                // 下载中
                callback.progress(progress, total);

            }
            // 下载完成
            callback.finish(file);
        } catch (IOException e) {
            callback.onError(e.toString());
        } finally {
            // Both streams are closed here whether the copy finished or failed; close errors are
            // only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static void downloadResponseToFile(final String filePath, Response<ResponseBody> response, final DownloadCallback callback) {

        // Same copy as downloadFile, but the body comes from a Retrofit Response, start() fires
        // after the stream and length are read, and errors reach onError as fixed strings; body()
        // is null for an unsuccessful Retrofit response, so a successful one is expected.
        InputStream is = null;


        is = response.body().byteStream();
        File file = new File(filePath);

        final long total = response.body().contentLength();
        long sum = 0L;
        callback.start();

        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onError("createNewFile IOException");
            }
        }


        OutputStream os = null;
        final long finalSum = sum;
        try {
            // Opened without append, replacing any earlier contents of the file.
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] data = new byte[8192];
            int len1 = 0;
            long sum1 = finalSum;
            while ((len1 = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len1);
                sum1 += len1;
                final int progress = (int) (100L * sum1 / total);
                // 下载中
                callback.progress(progress, total);

            }
            // 下载完成
            callback.finish(file);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError("IOException");
        } finally {
            if (is != null)
                try {

                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
