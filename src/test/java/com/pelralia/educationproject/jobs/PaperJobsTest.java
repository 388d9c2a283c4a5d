/*
 * Walks the question bank's purchase, self-grading and report flows through the app's screens.
 * Each test logs a student in, reaches the subject from MainActivity's tab 3 or the product page,
 * and follows each started activity with next. Robolectric only records started intents and does
 * not open the activities itself. Requests sent with post seed the state the screens then read,
 * such as a coin top-up or a dozen paper submissions. The final checks look either at the screen,
 * at the server's tables, or at the locally kept score.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.jobs.JobScreens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.bean.PracticeScoreBean;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperAnswerActivity;
import com.pelralia.educationproject.mvp.practice.activity.PracticeSmartScoreActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.utils.PaperDbUtils.PaperRecordStore;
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

import java.util.concurrent.TimeUnit;

/** The question bank beyond the chapter flow: buying a locked subject, self-grading, the smart evaluation report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PaperJobsTest {

    private StubServer server;
    private JsonObject product;

    @Before
    public void setUp() {
        server = startServer();
        // The subject product (ProductType 3) used by all three tests. Its ProjectLevelName
        // followed by its ProductName is the title the tab's list shows.
        product = row("products", "ProductType", "3");
    }

    @Test
    public void aLockedSubjectIsBoughtWithCoinsFromItsProductPage() throws Exception {
        login("students", "Id", "S2", 0);
        // Tops up S2's coins: a charge order is created and then marked paid on the server, and
        // markPaid must report success for the purchase below to proceed.
        post("Order/ChargStart", "{\"XueYuanId\":\"S2\",\"Fee\":\"10000\",\"PaymentType\":2}");
        assertTrue(server.markPaid(row("walletOrders", "XueYuanId", "S2").get("WalletOrderId").getAsString()));

        MainActivity main = start(3);
        // For S2 the same title opens the product page, while in the next test S1 lands on
        // CatalogPaperActivity.
        click(waitFor(main, product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString()));
        FirstProductDetailActivity page = next(main, FirstProductDetailActivity.class);
        waitFor(() -> page.findViewById(R.id.btn_buy) != null && page.findViewById(R.id.btn_buy).isShown());
        page.findViewById(R.id.btn_buy).performClick();
        // Runs the posted work so the dialog opened by the buy button exists before its settle
        // button is looked up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_settle).performClick();
        ProductBuyActivity buy = next(page, ProductBuyActivity.class);
        waitFor(buy, "100.00");
        buy.findViewById(R.id.btn_pay).performClick();
        // Once paid, the server must hold an order of S2 with StatusId 1 whose first detail line
        // is this product.
        waitFor(() -> server.table("orders").stream().anyMatch(o -> o.get("XueYuanId").getAsString().equals("S2")
                && o.get("StatusId").getAsString().equals("1")
                && o.getAsJsonArray("OrderDetails").get(0).getAsJsonObject().get("ProductId").getAsString().equals(product.get("ProductId").getAsString())));
    }

    @Test
    public void aSubjectiveAnswerIsSelfGradedAndTheScoreKept() {
        login("students", "Id", "S1", 0);
        MainActivity main = start(3);
        click(waitFor(main, product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString()));
        CatalogPaperActivity catalog = next(main, CatalogPaperActivity.class);
        // In section PC12 the paper opens on Q4, and the essay question Q5 is its second page.
        click(waitFor(catalog, row("paperCatalogs", "CatalogId", "PC12").get("CatalogName").getAsString()));
        PaperAnswerActivity paper = next(catalog, PaperAnswerActivity.class);
        JsonObject essay = row("paperQuestions", "Qid", "Q5");
        waitFor(paper, row("paperQuestions", "Qid", "Q4").get("QuestionTitle").getAsString());
        ((PracticeViewPager) paper.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The view pager jumps to the second page without animation. The loop after this line
        // climbs from Q5's title text to the nearest ancestor holding the score button, which is
        // the question's page.
        View page = waitFor(paper, essay.get("QuestionTitle").getAsString());
        while (page.findViewById(R.id.btn_score) == null) page = (View) page.getParent();
        TextView score = page.findViewById(R.id.btn_score);
        score.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wv_first);
        // One wheel row is taken as 40dp and converted to pixels with the screen density.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The drag goes from four rows down to one row down, moving the wheel up by three rows,
        // and the asserts below expect this to pick 3 points. The events are spread over two
        // seconds, so the wheel sees a slow drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 4 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, row, 0));
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("3分", score.getText().toString());
        // The chosen score is also kept locally, looked up by the essay's PaperId and the question
        // id.
        assertEquals(3, (int) PaperRecordStore.query(essay.get("PaperId").getAsString(), "Q5").getScore());
    }

    @Test
    public void smartEvaluationReportShowsTheBestScoreAndEachPaper() throws Exception {
        login("students", "Id", "S1", 0);
        String id = product.get("ProductId").getAsString();
        // Creates the smart evaluation paper for S1 and this product; the response's data object
        // carries the new PaperId used below.
        JsonObject smart = post("Paper/AppAddXueYuanFormPaper", "{\"XueYuanId\":\"S1\",\"ProductId\":\"" + id + "\"}").getAsJsonObject("data");
        String paperId = smart.get("PaperId").getAsString();
        // Submits the same paper twelve times, each time answering only Q1 with option Q1A.
        for (int i = 0; i < 12; i++) {
            post("Paper/SubmitPaperSave", "{\"XueYuanId\":\"S1\",\"PaperId\":\"" + paperId + "\",\"list\":[{\"qid\":\"Q1\",\"optionId\":\"Q1A\"}]}");
        }
        JsonObject paper = row("papers", "PaperId", paperId);

        // Built directly rather than through start, so it opens on its default tab, where the
        // product is found by its ProductName alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(waitFor(main, product.get("ProductName").getAsString()));
        FirstProductDetailActivity page = next(main, FirstProductDetailActivity.class);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // The report button is on the fourth tab, which exists only once the page has loaded all
        // four tabs.
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        waitFor(() -> page.findViewById(R.id.btn_score) != null && page.findViewById(R.id.btn_score).isShown());
        page.findViewById(R.id.btn_score).performClick();
        PracticeSmartScoreActivity report = next(page, PracticeSmartScoreActivity.class);
        waitFor(report, paper.get("PaperName").getAsString(), "2.0", "100%");
        // 12 submissions fill a page and part of the next; pulled down after a load-more, the list starts again at page 1
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) report.recyclerView.getAdapter();
        // The first load shows ten of the twelve rows.
        waitFor(() -> rows.getData().size() == 10);
        report.refreshLayout.autoLoadMore();
        waitFor(() -> rows.getData().size() == 12);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pullDown((View) report.refreshLayout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Waiting for the count to leave 12 and then requiring exactly 10 makes a reload to any
        // other size fail.
        waitFor(() -> rows.getData().size() != 12);
        assertEquals(10, rows.getData().size());
        // the layout is done refreshing: a paper handed in now (a wrong answer, 0 points) heads the list after the next pull
        post("Paper/SubmitPaperSave", "{\"XueYuanId\":\"S1\",\"PaperId\":\"" + paperId + "\",\"list\":[{\"qid\":\"Q1\",\"optionId\":\"Q1B\"}]}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pullDown((View) report.refreshLayout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The newest submission scored 0, so a zero score in row 0 shows the refreshed list starts
        // with it.
        waitFor(() -> ((PracticeScoreBean.SubmitHistoryListBean) rows.getData().get(0)).getScore() == 0);
    }

    /** A finger pulls the list down and lets go. */
    private static void pullDown(View list) {
        // Every event shares the down time t and is stamped t plus the finger's y, so the whole
        // drag lasts a second.
        long t = SystemClock.uptimeMillis();
        // The finger goes down at the view's horizontal middle.
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves go through y = 10, 40, … up to 1000 in steps of 30, which is 34 moves, so the last
        // move lands exactly where the finger lifts.
        for (int y = 10; y <= 1000; y += 30) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
    }
}
