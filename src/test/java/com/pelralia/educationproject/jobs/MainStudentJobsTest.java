package com.pelralia.educationproject.jobs;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.course.fragment.TabCourseFragment;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.lecture.fragment.TabLectureFragment;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.utils.AppUtils;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, jobs 5, 6 and 7: the student's main screen and its tabs, and the push token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MainStudentJobsTest {

    private StubServer server;

    /** One stand-in for the whole test run (the app keeps the first base URL it reads), seeded afresh per test. */
    @Before
    public void startServer() {
        if (StubServer.get() == null) {
            System.setProperty("app.baseUrl", StubServer.start(0));
        }
        server = StubServer.get();
        server.reset();
    }

    @Test
    public void mainScreenShowsEachStudentTabFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());

        JsonObject lecture = row("products", "IsLecture", "1");
        String teacherTitle = server.table("homeTitle").get(0).get("teacherTite").getAsString();
        waitForTexts(main, TabHomeFragment.class, teacherTitle, row("teachers", "TechId", "T1").get("TechName").getAsString(),
                lecture.get("Name").getAsString());

        tabs.getTabAt(1).select();
        JsonObject project = row("projects", "ProjectCode", lecture.get("ProjectCode").getAsString());
        String typeName = row("projectTypes", "ProjectTypeCode", project.get("ProjectTypeCode").getAsString()).get("ProjectTypeName").getAsString();
        View course = waitForTexts(main, TabCourseFragment.class, typeName);
        ((View) textView(course, typeName).getParent()).performClick();
        waitForTexts(main, TabCourseFragment.class, project.get("ProjectName").getAsString(),
                row("levels", "ProjectCode", project.get("ProjectCode").getAsString()).get("ProjectLevelName").getAsString());

        tabs.getTabAt(2).select();
        waitForTexts(main, TabLectureFragment.class, lecture.get("ProjectName").getAsString(), lecture.get("Name").getAsString());
    }

    @Test
    public void pushTokenReachesTheServer() {
        JsonObject student = server.table("students").get(0);
        AppUtils.saveUser(new Gson().fromJson(student, UserBean.class));
        Robolectric.buildActivity(MainActivity.class).setup();

        String id = student.get("Id").getAsString();
        waitFor(() -> server.table("pushKeys").stream().anyMatch(k -> k.get("XueYuanId").getAsString().equals(id)
                && k.get("ThirdKey").getAsString().equals(MyApplication.pushDeviceToken)));
    }

    /** Job 7 and the double-back exit: the unofficial signature's tip shows, the app goes on, two quick backs close it. */
    @Test
    public void signatureTipShowsAndTwoQuickBacksExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals("当前应用不是官方正版,请到官方渠道下载安装!", shadowOf(tip).getMessage().toString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("请再按一次就退出!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    private JsonObject row(String table, String key, String value) {
        return server.table(table).stream().filter(o -> o.get(key).getAsString().equals(value)).findFirst().get();
    }

    /** Idles the main looper until the tab's page shows every text (the app does HTTP on an io thread). */
    private static View waitForTexts(MainActivity main, Class<? extends Fragment> tab, String... texts) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        View page = fragments.stream().filter(tab::isInstance).findFirst().get().getView();
        waitFor(() -> {
            for (String text : texts) {
                if (textView(page, text) == null) return false;
            }
            return true;
        });
        return page;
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
