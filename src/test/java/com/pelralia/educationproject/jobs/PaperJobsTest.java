package com.pelralia.educationproject.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nkdxt.education.R;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperAnswerActivity;
import com.pelralia.educationproject.mvp.practice.activity.PracticeSmartScoreActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PaperDbUtils.PaperRecordStore;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.widget.PracticeViewPager;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The question bank beyond the chapter flow: buying a locked subject (S34), self-grading (S43), the smart evaluation report (S42). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PaperJobsTest {

    private StubServer server;
    private JsonObject product;

    @Before
    public void setUp() {
        if (StubServer.get() == null) {
            System.setProperty("app.baseUrl", StubServer.start(0));
        }
        server = StubServer.get();
        server.reset();
        product = row("products", "ProductType", "3");
    }

    @Test
    public void aLockedSubjectIsBoughtWithCoinsFromItsProductPage() throws Exception {
        login("S2");
        post("Order/ChargStart", "{\"XueYuanId\":\"S2\",\"Fee\":\"10000\",\"PaymentType\":2}");
        assertTrue(server.markPaid(row("walletOrders", "XueYuanId", "S2").get("WalletOrderId").getAsString()));

        MainActivity main = openPracticeTab();
        click(waitFor(main, product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString()));
        FirstProductDetailActivity page = next(main, FirstProductDetailActivity.class);
        waitFor(() -> page.findViewById(R.id.btn_buy) != null && page.findViewById(R.id.btn_buy).isShown());
        page.findViewById(R.id.btn_buy).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_settle).performClick();
        ProductBuyActivity buy = next(page, ProductBuyActivity.class);
        waitFor(buy, "100.00");
        buy.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> server.table("orders").stream().anyMatch(o -> o.get("XueYuanId").getAsString().equals("S2")
                && o.get("StatusId").getAsString().equals("1")
                && o.getAsJsonArray("OrderDetails").get(0).getAsJsonObject().get("ProductId").getAsString().equals(product.get("ProductId").getAsString())));
    }

    @Test
    public void aSubjectiveAnswerIsSelfGradedAndTheScoreKept() {
        login("S1");
        MainActivity main = openPracticeTab();
        click(waitFor(main, product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString()));
        CatalogPaperActivity catalog = next(main, CatalogPaperActivity.class);
        click(waitFor(catalog, row("paperCatalogs", "CatalogId", "PC12").get("CatalogName").getAsString()));
        PaperAnswerActivity paper = next(catalog, PaperAnswerActivity.class);
        JsonObject essay = row("paperQuestions", "Qid", "Q5");
        waitFor(paper, row("paperQuestions", "Qid", "Q4").get("QuestionTitle").getAsString());
        ((PracticeViewPager) paper.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View page = waitFor(paper, essay.get("QuestionTitle").getAsString());
        while (page.findViewById(R.id.btn_score) == null) page = (View) page.getParent();
        TextView score = page.findViewById(R.id.btn_score);
        score.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wv_first);
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 4 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, row, 0));
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("3分", score.getText().toString());
        assertEquals(3, (int) PaperRecordStore.query(essay.get("PaperId").getAsString(), "Q5").getScore());
    }

    @Test
    public void smartEvaluationReportShowsTheBestScoreAndEachPaper() throws Exception {
        login("S1");
        String id = product.get("ProductId").getAsString();
        JsonObject smart = post("Paper/AppAddXueYuanFormPaper", "{\"XueYuanId\":\"S1\",\"ProductId\":\"" + id + "\"}").getAsJsonObject("data");
        String paperId = smart.get("PaperId").getAsString();
        post("Paper/SubmitPaperSave", "{\"XueYuanId\":\"S1\",\"PaperId\":\"" + paperId + "\",\"list\":[{\"qid\":\"Q1\",\"optionId\":\"Q1A\"}]}");
        JsonObject paper = row("papers", "PaperId", paperId);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(waitFor(main, product.get("ProductName").getAsString()));
        FirstProductDetailActivity page = next(main, FirstProductDetailActivity.class);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        waitFor(() -> page.findViewById(R.id.btn_score) != null && page.findViewById(R.id.btn_score).isShown());
        page.findViewById(R.id.btn_score).performClick();
        PracticeSmartScoreActivity report = next(page, PracticeSmartScoreActivity.class);
        waitFor(report, paper.get("PaperName").getAsString(), "2.0", "100%");
    }

    private void login(String id) {
        AppUtils.saveUser(new Gson().fromJson(row("students", "Id", id), UserBean.class));
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
    }

    private MainActivity openPracticeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) ((TabLayout) root.getChildAt(i)).getTabAt(3).select();
        }
        return main;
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

    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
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
