package com.pelralia.educationproject.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.mine.fragment.TabMineFragment;
import com.pelralia.educationproject.mvp.others.activity.LoginNewActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.study.fragment.TabPracticeFragment;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagActivity;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherArticleFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherHomeFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherMineFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.utils.StringUtils;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Issue 6, job 5: the practice and mine tabs and the teacher tabs of MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TabsJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        if (StubServer.get() == null) {
            System.setProperty("app.baseUrl", StubServer.start(0));
        }
        server = StubServer.get();
        server.reset();
    }

    @Test
    public void practiceTabShowsTheServersCatalogue() {
        JsonObject student = login("students", "Id", "S1", 0);
        MainActivity main = start(3);
        JsonObject product = row("products", "ProductType", "3");
        JsonObject project = row("projects", "ProjectCode", product.get("ProjectCode").getAsString());
        String type = row("projectTypes", "ProjectTypeCode", project.get("ProjectTypeCode").getAsString()).get("ProjectTypeName").getAsString();
        boolean bought = server.table("orders").stream().anyMatch(o -> o.get("XueYuanId").equals(student.get("Id"))
                && o.toString().contains(product.get("ProductId").getAsString()));
        waitForTexts(main, TabPracticeFragment.class, type, project.get("ProjectName").getAsString(),
                product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString(),
                bought ? StringUtils.formatExpireTime(product.get("ProductExpireTimeStr").getAsString()) : "未购买");
    }

    @Test
    public void mineTabShowsTheUserAndLogsOut() {
        JsonObject student = login("students", "Id", "S1", 0);
        MainActivity main = start(4);
        View page = waitForTexts(main, TabMineFragment.class, student.get("Name").getAsString());
        page.findViewById(R.id.btn_logout).performClick();
        assertLoggedOut(main);
    }

    @Test
    public void teacherHomeShowsOwnWorkLogsAndQuestions() {
        JsonObject teacher = login("teachers", "TechId", "T1", 1);
        MainActivity main = start(0);
        View page = waitForTexts(main, TabTeacherHomeFragment.class,
                row("workLogs", "TechId", teacher.get("TechId").getAsString()).get("Contents").getAsString());
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitForTexts(main, TabTeacherHomeFragment.class, row("questions", "TechId", teacher.get("TechId").getAsString()).get("Contents").getAsString());
    }

    @Test
    public void teacherArticleTabShowsTheCategoriesAndTheirArticles() {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(1);
        waitForTexts(main, TabTeacherArticleFragment.class, server.table("newsTypes").stream()
                .map(t -> t.get("ItemName").getAsString()).toArray(String[]::new));
        String firstType = server.table("newsTypes").get(0).get("Id").getAsString();
        waitForTexts(main, TabTeacherArticleFragment.class, row("news", "ArticleTypeId", firstType).get("Title").getAsString());
    }

    @Test
    public void teacherMineShowsTheWalletBalance() {
        JsonObject teacher = login("teachers", "TechId", "T1", 1);
        MainActivity main = start(2);
        View page = waitForTexts(main, TabTeacherMineFragment.class, teacher.get("TechName").getAsString());
        page.findViewById(R.id.btn_my_moneybag).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoneybagActivity.class.getName(), next.getComponent().getClassName());
        MoneybagActivity wallet = Robolectric.buildActivity(MoneybagActivity.class, next).setup().get();
        String balance = StringUtils.formatPrice(teacher.get("Amount").getAsDouble());
        waitFor(() -> textView(wallet.findViewById(R.id.tv_money), balance) != null);
    }

    @Test
    public void teacherLogsOut() {
        JsonObject teacher = login("teachers", "TechId", "T1", 1);
        MainActivity main = start(2);
        View page = waitForTexts(main, TabTeacherMineFragment.class, teacher.get("TechName").getAsString());
        page.findViewById(R.id.btn_logout).performClick();
        assertLoggedOut(main);
    }

    /** Stores the server's user the way the login screens save it (teachers get userType 1). */
    private JsonObject login(String table, String key, String id, int userType) {
        JsonObject user = row(table, key, id);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        bean.setUserType(userType);
        AppUtils.saveUser(bean);
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        return user;
    }

    private static MainActivity start(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main tab bar is the pager's sibling (the teacher home page has a TabLayout of its own)
        ViewGroup root = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) ((TabLayout) root.getChildAt(i)).getTabAt(tab).select();
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void assertLoggedOut(MainActivity main) {
        assertNull(AppUtils.getUser());
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private JsonObject row(String table, String key, String value) {
        return server.table(table).stream().filter(o -> o.get(key).getAsString().equals(value)).findFirst().get();
    }

    /** Idles the main looper until the tab's page shows every text (the app does HTTP on an io thread). */
    private static View waitForTexts(MainActivity main, Class<? extends Fragment> tab, String... texts) {
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        waitFor(() -> {
            for (String text : texts) {
                if (textView(fragment.getView(), text) == null) return false;
            }
            return true;
        });
        return fragment.getView();
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
