package com.pelralia.educationproject.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperAnswerActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperChangeListActivity;
import com.pelralia.educationproject.mvp.practice.activity.QuestionsListActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The question bank (jobs S32–S40): a bought subject's chapters, a section's questions, favourites, switching, the error book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PracticeJobsTest {

    private StubServer server;
    private JsonObject product;

    @Before
    public void setUp() {
        if (StubServer.get() == null) {
            System.setProperty("app.baseUrl", StubServer.start(0));
        }
        server = StubServer.get();
        server.reset();
        UserBean bean = new Gson().fromJson(row("students", "Id", "S1"), UserBean.class);
        AppUtils.saveUser(bean);
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        product = row("products", "ProductType", "3");
    }

    @Test
    public void boughtSubjectOpensItsChaptersAndASectionsQuestions() {
        CatalogPaperActivity catalog = openBoughtSubject();
        JsonObject section = row("paperCatalogs", "CatalogId", "PC11");
        waitFor(catalog, "共" + server.table("paperQuestions").stream().filter(q -> !q.get("PaperId").getAsString().equals("PA3")).count() + "题",
                row("paperCatalogs", "CatalogId", section.get("ParentId").getAsString()).get("CatalogName").getAsString());
        click(waitFor(catalog, section.get("CatalogName").getAsString()));

        PaperAnswerActivity paper = next(catalog, PaperAnswerActivity.class);
        JsonObject first = row("paperQuestions", "Qid", "Q1");
        waitFor(paper, first.get("QuestionTitle").getAsString());
        paper.findViewById(R.id.btn_collection).performClick();
        waitFor(() -> server.table("questionFavorites").stream().anyMatch(f -> f.get("Qid").getAsString().equals("Q1")));
    }

    @Test
    public void switchingSubjectListsTheBoughtProducts() {
        CatalogPaperActivity catalog = openBoughtSubject();
        catalog.findViewById(R.id.tv_right).performClick();
        PaperChangeListActivity change = next(catalog, PaperChangeListActivity.class);
        click(waitFor(change, product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString()));
        assertEquals(CatalogPaperActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorBookListsWrongAnswersByChapterAndClearsThem() throws Exception {
        post("Paper/SubmitPaperSave", "{\"XueYuanId\":\"S1\",\"PaperId\":\"PA1\",\"list\":[{\"qid\":\"Q1\",\"optionId\":\"Q1B\"},{\"qid\":\"Q3\",\"optionId\":\"Q3B\"}]}");
        CatalogPaperActivity catalog = openBoughtSubject();
        click(waitFor(catalog, "错题本(1)"));
        QuestionsListActivity book = next(catalog, QuestionsListActivity.class);
        String chapter = row("paperCatalogs", "CatalogId", "PC1").get("CatalogName").getAsString();
        click(waitFor(book, chapter));
        click(waitFor(book, row("paperCatalogs", "CatalogId", "PC11").get("CatalogName").getAsString()));
        PaperAnswerActivity wrong = next(book, PaperAnswerActivity.class);
        waitFor(wrong, row("paperQuestions", "Qid", "Q1").get("QuestionTitle").getAsString());

        book.findViewById(R.id.tv_right).performClick();
        waitFor(() -> textView(book.getWindow().getDecorView(), chapter) == null);
    }

    private CatalogPaperActivity openBoughtSubject() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) ((TabLayout) root.getChildAt(i)).getTabAt(3).select();
        }
        String title = product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString();
        click(waitFor(main, title));
        return next(main, CatalogPaperActivity.class);
    }

    /** Taps the row a text is in: its nearest view that takes clicks. */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private JsonObject row(String table, String key, String value) {
        return server.table(table).stream().filter(o -> o.get(key).getAsString().equals(value)).findFirst().get();
    }

    /** Idles the main looper until the screen shows every text (the app does HTTP on an io thread); returns the last. */
    private static TextView waitFor(Activity screen, String... texts) {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            for (String text : texts) {
                found[0] = textView(screen.getWindow().getDecorView(), text);
                if (found[0] == null) return false;
            }
            return true;
        });
        return found[0];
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
