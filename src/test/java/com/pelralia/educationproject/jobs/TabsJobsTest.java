/*
 * Checks MainActivity's remaining tabs for both roles: the student's practice and mine tabs and
 * the teacher's home, article and mine tabs. Each test logs in a student or a teacher row, with 0
 * or 1 as the last login argument. It opens a tab with start and builds its expected texts from
 * the server's tables, so the assertions follow the seeded data. Screens opened from a tab are
 * followed with next, or, for the wallet, by building the activity from the recorded intent. Both
 * logout tests finish with assertLoggedOut.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.jobs.JobScreens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.mvp.mine.fragment.TabMineFragment;
import com.pelralia.educationproject.mvp.others.activity.LoginNewActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PrivacyPolicyActivity;
import com.pelralia.educationproject.mvp.study.fragment.TabPracticeFragment;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagActivity;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherArticleFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherHomeFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherMineFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The practice and mine tabs and the teacher tabs of MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TabsJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @Test
    public void practiceTabShowsTheServersCatalogue() {
        JsonObject student = login("students", "Id", "S1", 0);
        MainActivity main = start(3);
        JsonObject product = row("products", "ProductType", "3");
        JsonObject project = row("projects", "ProjectCode", product.get("ProjectCode").getAsString());
        String type = row("projectTypes", "ProjectTypeCode", project.get("ProjectTypeCode").getAsString()).get("ProjectTypeName").getAsString();
        // Whether S1 owns the product decides the last expected text. If any order of S1 mentions
        // the product id anywhere in its JSON, the formatted expiry time is expected; otherwise
        // the not-bought label is.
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
        // The student's Name must show; the returned view is the tab's root, used to reach its
        // buttons.
        View page = waitForTexts(main, TabMineFragment.class, student.get("Name").getAsString());
        page.findViewById(R.id.btn_privacy_policy).performClick();
        PrivacyPolicyActivity policy = next(main, PrivacyPolicyActivity.class);
        android.webkit.WebView web = policy.findViewById(R.id.webView);
        // The policy page loads HTML through loadDataWithBaseURL. Waiting for that call to be
        // recorded keeps the check from running too early, and the loaded text must contain the
        // Value of the system row with Key 2.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(row("system", "Key", "2").get("Value").getAsString()));
        page.findViewById(R.id.btn_logout).performClick();
        assertLoggedOut(main);
    }

    @Test
    public void teacherHomeShowsOwnWorkLogsAndQuestions() {
        JsonObject teacher = login("teachers", "TechId", "T1", 1);
        MainActivity main = start(0);
        // The first inner tab shows a work log of T1; the second inner tab, selected below, shows
        // a question put to T1.
        View page = waitForTexts(main, TabTeacherHomeFragment.class,
                row("workLogs", "TechId", teacher.get("TechId").getAsString()).get("Contents").getAsString());
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitForTexts(main, TabTeacherHomeFragment.class, row("questions", "TechId", teacher.get("TechId").getAsString()).get("Contents").getAsString());
    }

    @Test
    public void teacherArticleTabShowsTheCategoriesAndTheirArticles() {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(1);
        // Every category name in newsTypes must show, and then an article of the first category.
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
        // Robolectric only records the started intent, so the wallet activity is built here from
        // that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoneybagActivity.class.getName(), next.getComponent().getClassName());
        MoneybagActivity wallet = Robolectric.buildActivity(MoneybagActivity.class, next).setup().get();
        // The balance is formatted with StringUtils.formatPrice from the teacher's Amount and
        // looked for inside tv_money.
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

    /**
     * A logout must both clear the saved user and start the login screen from MainActivity.
     */
    private static void assertLoggedOut(MainActivity main) {
        assertNull(AppUtils.getUser());
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

}
