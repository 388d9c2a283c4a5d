package com.pelralia.educationproject.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nkdxt.education.R;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;

import backend.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** What the job tests share: the stand-in server, signing in, starting screens and waiting for what they show. */
final class JobScreens {

    private JobScreens() {
    }

    /** One stand-in for the whole test run (the app keeps the first base URL it reads), seeded afresh per test. */
    static StubServer startServer() {
        if (StubServer.get() == null) {
            System.setProperty("app.baseUrl", StubServer.start(0));
        }
        StubServer.get().reset();
        return StubServer.get();
    }

    static JsonObject row(String table, String key, String value) {
        return StubServer.get().table(table).stream().filter(o -> o.has(key) && o.get(key).getAsString().equals(value)).findFirst().get();
    }

    /** Stores the server's user the way the login screens save it (teachers get userType 1). */
    static JsonObject login(String table, String key, String id, int userType) {
        JsonObject user = row(table, key, id);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        bean.setUserType(userType);
        AppUtils.saveUser(bean);
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        return user;
    }

    /** MainActivity on the given tab of its main tab bar (the teacher home page has a TabLayout of its own). */
    static MainActivity start(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) ((TabLayout) root.getChildAt(i)).getTabAt(tab).select();
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The activity the screen started next (waiting for the stand-in's answer), built with the app's own intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the image picker the screen has just opened with a small PNG of this name; returns the file. */
    static File pickPhoto(Activity screen, String name) throws IOException {
        File photo = new File(screen.getCacheDir(), name);
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(new LocalMedia(photo.getPath(), null, null)))));
        return photo;
    }

    /** Taps the row a view is in: its nearest view that takes clicks. */
    static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Input made by the test itself, sent straight to the stand-in; its answer must be a success. */
    static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(1, answer.get("state").getAsInt());
        return answer;
    }

    /** Idles the main looper until the tab's page shows every text (the app does HTTP on an io thread). */
    static View waitForTexts(MainActivity main, Class<? extends Fragment> tab, String... texts) {
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        waitFor(() -> fragment.getView() != null && shows(fragment.getView(), texts));
        return fragment.getView();
    }

    /** Idles the main looper until the screen shows every text; returns the last. */
    static TextView waitFor(Activity screen, String... texts) {
        waitFor(() -> shows(screen.getWindow().getDecorView(), texts));
        return textView(screen.getWindow().getDecorView(), texts[texts.length - 1]);
    }

    static boolean shows(View root, String... texts) {
        for (String text : texts) {
            if (textView(root, text) == null) return false;
        }
        return true;
    }

    /** The shown TextView under v with exactly this text, or null. */
    static TextView textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Idles the main looper until the supplier gives a value. */
    static <T> T waitFor(Supplier<T> found) {
        Object[] v = new Object[1];
        waitFor(() -> (v[0] = found.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) v[0];
        return t;
    }

    /** Idles the main looper (HTTP answers arrive from an io thread) until done, for at most 10 s. */
    static void waitFor(BooleanSupplier done) {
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
