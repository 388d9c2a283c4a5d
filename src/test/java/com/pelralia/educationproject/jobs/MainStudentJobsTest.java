/*
 * Drives MainActivity under Robolectric against the server that setUp starts, and checks what the
 * student sees. The first test builds its expected texts from the server's tables. It then selects
 * the home, course and lecture tabs in turn and waits for each tab fragment to show those texts.
 * The second test saves a student as the user before launch and waits for the push token to appear
 * in the server's pushKeys table. The third test checks the tip dialog shown at start-up and the
 * exit on two back presses.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.jobs.JobScreens.*;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's main screen and its tabs, and the push token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MainStudentJobsTest {

    /**
     * Set in setUp before each test; the tests read its tables to build expected texts instead of
     * hard-coding them.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @Test
    public void mainScreenShowsEachStudentTabFromTheServer() {
        // No user is saved before this launch, and the tab bar is expected to hold five tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());

        // The lecture product (IsLecture 1) ties the three tabs together: its name shows on home,
        // its ProjectCode leads to the project on the course tab, and the lecture tab lists it.
        JsonObject lecture = row("products", "IsLecture", "1");
        String teacherTitle = server.table("homeTitle").get(0).get("teacherTite").getAsString();
        waitForTexts(main, TabHomeFragment.class, teacherTitle, row("teachers", "TechId", "T1").get("TechName").getAsString(),
                lecture.get("Name").getAsString());

        tabs.getTabAt(1).select();
        JsonObject project = row("projects", "ProjectCode", lecture.get("ProjectCode").getAsString());
        String typeName = row("projectTypes", "ProjectTypeCode", project.get("ProjectTypeCode").getAsString()).get("ProjectTypeName").getAsString();
        // The type name's text view sits inside a clickable parent, and clicking that parent opens
        // the type. After that, the project name and its level name must appear.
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
        // Saved before the activity is built, so MainActivity's setup already finds a logged-in
        // student to register the token for.
        AppUtils.saveUser(new Gson().fromJson(student, UserBean.class));
        Robolectric.buildActivity(MainActivity.class).setup();

        String id = student.get("Id").getAsString();
        // Passes once any pushKeys row pairs this student's Id with the token held in
        // MyApplication.pushDeviceToken.
        waitFor(() -> server.table("pushKeys").stream().anyMatch(k -> k.get("XueYuanId").getAsString().equals(id)
                && k.get("ThirdKey").getAsString().equals(MyApplication.pushDeviceToken)));
    }

    /** Job 7 and the double-back exit: the unofficial signature's tip shows, the app goes on, two quick backs close it. */
    @Test
    public void signatureTipShowsAndTwoQuickBacksExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tip is expected to be open straight after setup, with no user action.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals("当前应用不是官方正版,请到官方渠道下载安装!", shadowOf(tip).getMessage().toString());

        // The same ACTION_DOWN event is sent twice and no clock is advanced between the presses,
        // so the second press follows the first as closely as possible.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("请再按一次就退出!", ShadowToast.getTextOfLatestToast());
        // After one press the activity must still be running; only the second press finishes it.
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

}
