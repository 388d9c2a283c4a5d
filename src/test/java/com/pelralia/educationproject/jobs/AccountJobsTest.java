/*
 * Drives the app's real account screens end to end under Robolectric against StubServer. The
 * server is started once for the whole run, and its base URL reaches the app through the
 * app.baseUrl system property. Each test builds activities, types into their fields and clicks
 * their buttons, then waits: requests finish on an RxJava io thread and their results are posted
 * to the main looper, so waitUntil polls while idling that looper. Screen changes are checked with
 * started, which drains the application's queue of started intents. Stored effects are checked by
 * scanning the server's tables with row.
 */
package com.pelralia.educationproject.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nkdxt.education.R;
import com.pelralia.educationproject.SplashActivity;
import com.pelralia.educationproject.mvp.others.activity.BindPhoneActivity;
import com.pelralia.educationproject.mvp.others.activity.GuideActivity;
import com.pelralia.educationproject.mvp.others.activity.LoginNewActivity;
import com.pelralia.educationproject.mvp.others.activity.LoginTeacherActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.others.activity.ResetPasswordActivity;
import com.pelralia.educationproject.mvp.others.activity.TeacherRegisterActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherHomeFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherMineFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.TipsDialog;

import backend.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The guide, student and expert accounts, login expiry; against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One day in milliseconds, used to backdate the last-login time.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        // Started only once; later tests reuse the running server and its URL.
        if (StubServer.get() == null) {
            System.setProperty("app.baseUrl", StubServer.start(0));
        }
        server = StubServer.get();
        // Each test begins from reset server data.
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Each test starts past the guide; the guide tests set the flag back to true.
        SharedPrefsHelper.getInstance().putBoolean("key_first_use", false);
    }

    // ---- job 1: first start and the guide ----

    @Test
    public void firstStartShowsTheGuideAndAgreeingLeavesItForGood() throws Exception {
        SharedPrefsHelper.getInstance().putBoolean("key_first_use", true);
        // With first use set, the splash screen starts the guide. started takes that intent from
        // the queue so the guide is built from it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started(GuideActivity.class)).setup().get();
        // The guide shows the agreement dialog on creation; tipsDialog fails the test if none is
        // showing.
        Dialog dialog = tipsDialog();

        clickSpan((TextView) dialog.findViewById(R.id.tv_content), "《用户协议》");
        // The agreement page shows the HTML the server keeps in its system table under key 1.
        assertEquals(systemText("1"), started(WebViewActivity.class).getStringExtra("HtmlStr"));

        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming the dialog clears the first-use flag at once, before the guide pages are
        // left.
        assertFalse(AppUtils.isFirstUse());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        int last = pager.getAdapter().getCount() - 1;
        // Jumps to the last page without animation, then idles the looper so that page's fragment
        // has a view whose button can be clicked.
        pager.setCurrentItem(last, false);
        ShadowLooper.idleMainLooper();
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(last).getView().findViewById(R.id.btn_enter).performClick();
        started(MainActivity.class);
        // Entering the app also finishes the guide.
        assertTrue(guide.isFinishing());

        // A second start, with the flag now cleared, goes straight to the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        started(MainActivity.class);
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        SharedPrefsHelper.getInstance().putBoolean("key_first_use", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Cancel finishes the guide and leaves first use set, so the agreement is asked again on
        // the next start.
        tipsDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(guide.isFinishing());
        assertTrue(AppUtils.isFirstUse());
    }

    // ---- job 2: student accounts ----

    @Test
    public void studentLogsInWithPhoneAndSmsCode() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, requestCode(login, "13800000001"));
        // Ticks the agreement before logging in.
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();

        started(MainActivity.class);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("S1", AppUtils.getUserId());
        assertTrue(AppUtils.isStudent());
        // The login time is stored under the key that the expiry test backdates.
        assertTrue(SharedPrefsHelper.getInstance().getLong("key_last_login_time", 0L) > 0);
    }

    @Test
    public void studentLogsInWithPhoneAndPassword() throws Exception {
        loginStudentWithPassword("13800000001", "123456");
        started(MainActivity.class);
        assertEquals("S1", AppUtils.getUserId());
    }

    @Test
    public void aWrongCodeOrPasswordShowsTheServersMessage() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        requestCode(login, "13800000001");
        // Picks a code that surely differs from the one the server logged: 111111 if that code is
        // 000000, otherwise 000000.
        type(login, R.id.et_code, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The toast carries the server's message, so the test waits for the reply rather than
        // asserting at once.
        waitForToast("验证码错误");

        loginStudentWithPassword("13800000001", "wrong-password");
        waitForToast("手机号或密码错误");
        // Neither failure leaves a user logged in.
        assertFalse(AppUtils.isLoggedIn());
    }

    @Test
    public void anEmptyPhoneFieldIsRefusedBeforeAnyRequest() {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_code, "123456");
        login.findViewById(R.id.iv_agree).performClick();
        // With the phone empty both buttons stay disabled, and the server's code table is still
        // empty.
        assertFalse(login.findViewById(R.id.btn_code).isEnabled());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        assertTrue(server.table("smsCodes").isEmpty());
    }

    @Test
    public void studentResetsAForgottenPassword() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Switches to password mode to reach the forgot-password link.
        login.findViewById(R.id.btn_password_login).performClick();
        login.findViewById(R.id.btn_forget_password).performClick();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, started(ResetPasswordActivity.class)).setup().get();
        type(reset, R.id.et_phone, "13800000002");
        type(reset, R.id.et_code, requestCode(reset, "13800000002"));
        type(reset, R.id.et_password, "new-secret");
        reset.findViewById(R.id.btn_reset).performClick();

        waitUntil(reset::isFinishing);
        assertTrue(ShadowToast.showedToast("密码重置成功"));
        // The server stores the MD5 of the new password, which is compared here with
        // StringUtils.md5.
        assertEquals(StringUtils.md5("new-secret"), row("students", "Phone", "13800000002").get("PwdMd5").getAsString());
    }

    @Test
    public void anUnknownPhoneIsBoundToANewAccount() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_phone, "13700000009");
        type(login, R.id.et_code, requestCode(login, "13700000009"));
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();

        // A phone with no account leads to the bind screen instead of the main screen.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started(BindPhoneActivity.class)).setup().get();
        assertTrue(ShadowToast.showedToast("请先绑定手机号"));
        type(bind, R.id.et_phone, "13700000009");
        type(bind, R.id.et_code, requestCode(bind, "13700000009"));
        type(bind, R.id.et_password, "bound-secret");
        bind.findViewById(R.id.btn_reset).performClick();

        started(MainActivity.class);
        JsonObject student = row("students", "Phone", "13700000009");
        assertEquals(StringUtils.md5("bound-secret"), student.get("PwdMd5").getAsString());
        // The logged-in id is the one the server gave the newly created row.
        assertEquals(student.get("Id").getAsString(), AppUtils.getUserId());
    }

    @Test
    public void theLoginLinksShowTheUserAgreementAndPrivacyPolicy() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Each span in the tips text opens its own page. The first shows system text 1, and the
        // second carries a title.
        clickSpan((TextView) login.findViewById(R.id.tv_tips), "《用户协议》");
        assertEquals(systemText("1"), started(WebViewActivity.class).getStringExtra("HtmlStr"));
        clickSpan((TextView) login.findViewById(R.id.tv_tips), "《隐私协议》");
        Intent page = started(WebViewActivity.class);
        assertEquals("隐私协议", page.getStringExtra("title"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = web.findViewById(R.id.webView);
        // The policy page is loaded into the WebView as HTML data with a base URL.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("我们仅在提供服务所必需的范围内"));
    }

    @Test
    public void theOldPasswordLoginScreenLogsIn() throws Exception {
        // The older screen logs in without an agreement tick.
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        started(MainActivity.class);
        assertEquals("S2", AppUtils.getUserId());
    }

    // ---- job 3: experts ----

    @Test
    public void expertLogsInFromTheStudentLoginAndTheRoleSwitches() throws Exception {
        LoginNewActivity studentLogin = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // The top-right action on the student login opens the expert login.
        studentLogin.findViewById(R.id.tv_right).performClick();
        LoginTeacherActivity login = Robolectric.buildActivity(LoginTeacherActivity.class, started(LoginTeacherActivity.class)).setup().get();
        type(login, R.id.et_phone, "13900000001");
        type(login, R.id.et_code, requestCode(login, "13900000001"));
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        assertTrue(AppUtils.isTeacher());
        assertEquals("T1", AppUtils.getUserId());
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        // An expert gets three tabs, with expert home first and expert mine last.
        assertEquals(3, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof TabTeacherHomeFragment);
        assertTrue(tabs.getItem(2) instanceof TabTeacherMineFragment);

        // A later student login replaces both the role and the id.
        loginStudentWithPassword("13800000001", "123456");
        started(MainActivity.class);
        assertTrue(AppUtils.isStudent());
        assertEquals("S1", AppUtils.getUserId());
    }

    @Test
    public void expertRegistersWithTypeAndAvatar() throws Exception {
        LoginTeacherActivity login = Robolectric.buildActivity(LoginTeacherActivity.class).setup().get();
        login.findViewById(R.id.tv_right).performClick();
        TeacherRegisterActivity register = Robolectric.buildActivity(TeacherRegisterActivity.class, started(TeacherRegisterActivity.class)).setup().get();
        type(register, R.id.et_techname, "赵老师");
        register.findViewById(R.id.btn_teachtype).performClick();
        // The type picker is found as the showing dialog that holds a confirm button. Confirming
        // without touching it gives the type text checked here and the code stored below.
        waitUntil(() -> shownDialog(R.id.btn_sure) != null);
        shownDialog(R.id.btn_sure).findViewById(R.id.btn_sure).performClick();
        assertEquals("财会专家-税务", ((TextView) register.findViewById(R.id.tv_techtype)).getText().toString());

        register.findViewById(R.id.rl_cover).performClick();
        // A file of a few bytes in the cache directory serves as the picked photo.
        File photo = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath(), null, null));
        // The cover tap started a picker for a result; the test supplies its reply as a one-item
        // selection list.
        Intent picker = shadowOf(register).getNextStartedActivityForResult().intent;
        shadowOf(register).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        // Waits until the upload has left more than one row in the files table.
        waitUntil(() -> server.table("files").size() > 1);

        type(register, R.id.et_phone, "13900000009");
        type(register, R.id.et_code, requestCode(register, "13900000009"));
        type(register, R.id.et_password, "expert-secret");
        register.findViewById(R.id.btn_reset).performClick();

        waitUntil(register::isFinishing);
        assertTrue(ShadowToast.showedToast("注册成功"));
        JsonObject teacher = row("teachers", "Phone", "13900000009");
        assertEquals("赵老师", teacher.get("TechName").getAsString());
        assertEquals("11", teacher.get("TechDetailType").getAsString());
        // The photo path saved with the expert lies under upload/.
        assertTrue(teacher.get("TeacherPhoto").getAsString().startsWith("upload/"));
    }

    @Test
    public void expertResetsAForgottenPassword() throws Exception {
        LoginTeacherActivity login = Robolectric.buildActivity(LoginTeacherActivity.class).setup().get();
        login.findViewById(R.id.btn_password_login).performClick();
        login.findViewById(R.id.btn_forget_password).performClick();
        Intent intent = started(ResetPasswordActivity.class);
        // The forgot link on the expert screen marks the reset as an expert one, and the teachers
        // table is the one checked afterwards.
        assertTrue(intent.getBooleanExtra("isTeacher", false));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.et_phone, "13900000002");
        type(reset, R.id.et_code, requestCode(reset, "13900000002"));
        type(reset, R.id.et_password, "expert-new");
        reset.findViewById(R.id.btn_reset).performClick();

        waitUntil(reset::isFinishing);
        assertEquals(StringUtils.md5("expert-new"), row("teachers", "Phone", "13900000002").get("PwdMd5").getAsString());
    }

    // ---- job 4: login expiry ----

    @Test
    public void aLoginOlderThanSevenDaysLeadsToTheLoginPage() throws Exception {
        SharedPrefsHelper.getInstance().putString("key_user", "{\"Id\":\"S1\",\"Phone\":\"13800000001\"}");
        // Six days ago: the splash still goes to the main screen and the user stays logged in.
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis() - 6 * DAY);
        Robolectric.buildActivity(SplashActivity.class).setup();
        started(MainActivity.class);
        assertTrue(AppUtils.isLoggedIn());

        // Eight days ago: the splash goes to login instead, shows the expiry toast and logs the
        // user out.
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis() - 8 * DAY);
        Robolectric.buildActivity(SplashActivity.class).setup();
        started(LoginNewActivity.class);
        assertTrue(ShadowToast.showedToast("登录已经失效,请重新登陆!"));
        assertFalse(AppUtils.isLoggedIn());
    }

    // ---- helpers ----

    private void loginStudentWithPassword(String phone, String password) {
        // Logs in through the student screen's password mode with the agreement ticked. Callers
        // then wait through started or waitForToast.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.btn_password_login).performClick();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Sets the text directly, which fires any text watchers just as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the screen's code button and returns the code the stand-in logged for the phone. */
    private String requestCode(Activity activity, String phone) throws InterruptedException {
        // The row before the tap, compared by reference below. The wait therefore ends once the
        // lookup returns a different object, including the first row for a new phone.
        JsonObject before = row("smsCodes", "Phone", phone);
        View button = activity.findViewById(R.id.btn_code);
        // Fails early if the screen has not enabled the code button for this phone.
        assertTrue(button.isEnabled());
        button.performClick();
        waitUntil(() -> row("smsCodes", "Phone", phone) != before);
        return smsCode(phone);
    }

    private String smsCode(String phone) {
        JsonObject row = row("smsCodes", "Phone", phone);
        // Null when the server holds no code for the phone.
        return row == null ? null : row.get("Code").getAsString();
    }

    private JsonObject row(String table, String key, String value) {
        // Linear scan that returns the first row whose field, read as a string, equals value; rows
        // without the field are skipped.
        for (JsonObject o : server.table(table)) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    private String systemText(String key) {
        // Server-side text by key, used to check the agreement page's content.
        return row("system", "Key", key).get("Value").getAsString();
    }

    /** The showing dialog that holds the given view, or null. */
    private static Dialog shownDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialogs list can also hold dialogs dismissed since, so visibility is
            // checked as well.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static Dialog tipsDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing TipsDialog counts; otherwise the test fails with an AssertionError.
            if (d instanceof TipsDialog && d.isShowing()) {
                return d;
            }
        }
        throw new AssertionError("no agreement dialog");
    }

    private static void clickSpan(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        // Looks up the spans covering the first character of the text. Exactly one must be
        // clickable, and clicking it runs the app's own handler.
        int start = spanned.toString().indexOf(text);
        ClickableSpan[] spans = spanned.getSpans(start, start + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }

    /** The next activity of this class the app started, waiting for the stand-in's answer. */
    private Intent started(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            // Intents ahead of the match are consumed and dropped, so asking twice for the same
            // class needs two starts.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Set inside the lambda when the wait succeeds; a timeout fails the test before this line.
        return found[0];
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** HTTP runs on an RxJava io thread: idles the main looper until the answer has been shown. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Checked once before any sleep, so a condition that is already met returns at once.
        boolean ok = done.getAsBoolean();
        // Up to 500 rounds of 20 ms, about 10 seconds, each idling the main looper to run replies
        // posted there.
        for (int i = 0; i < 500 && !ok; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ok = done.getAsBoolean();
        }
        assertTrue("timed out", ok);
    }
}
