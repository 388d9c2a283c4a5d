/*
 * Drives the student's course and product flows through the real screens with Robolectric, against
 * a StubServer that JobScreens starts, reseeds and signs student S1 into before each test. The
 * tests reach a screen by starting MainActivity on a tab, tapping views and building the next
 * activity from the intent the previous one started. Between steps, waitFor idles the main looper
 * until the server's answers have rendered. Assertions check both what the screens show and which
 * rows the server's tables hold afterwards. Some tests edit seeded rows first, which takes effect
 * only because the screens load them later.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.jobs.JobScreens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.telvatia.videosdk.CustomPolyvVideoView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.mvp.course.activity.CourseSearchActivity;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.home.activity.TopicListActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.SearchActivity;
import com.pelralia.educationproject.mvp.others.activity.SearchContentActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.widget.PayBottomDailog;
import com.pelralia.educationproject.widget.ShareDialog;
import com.youth.banner.Banner;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The student's course and product jobs, reached from MainActivity's tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CourseJobsTest {

    /**
     * The same instance that row() reaches through StubServer.get(), so rows edited here are the
     * ones the app reads and writes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server must be reset before login, because login reads the student row from the
        // freshly seeded "students" table.
        server = startServer();
        // userType 0 is the student case; login saves teachers with 1.
        login("students", "Id", "S1", 0);
    }

    /** The home banner opens its product. */
    @Test
    public void homeBannerOpensItsProduct() {
        // Tab 0 of the main tab bar is the page that holds the banner.
        MainActivity main = start(0);
        // The advert's ProductId names the product to expect, and its ProductName and Summary are
        // what the detail page must show.
        JsonObject product = row("products", "ProductId", row("adverts", "AdvId", "AD1").get("ProductId").getAsString());
        // The Banner is only added once the adverts have arrived, so the test waits for it before
        // searching inside it.
        waitFor(() -> find(main.getWindow().getDecorView(), Banner.class) != null);
        // find returns the first shown ImageView under the Banner in depth-first order, and click
        // climbs to its nearest ancestor with a click listener.
        click(find(find(main.getWindow().getDecorView(), Banner.class), ImageView.class));
        FirstProductDetailActivity detail = next(main, FirstProductDetailActivity.class);
        waitFor(detail, product.get("ProductName").getAsString(), product.get("Summary").getAsString());
    }

    /** A topic of click type 2 opens its page with the topic's products. */
    @Test
    public void topicOpensItsProducts() {
        // The first topic is set to ClickType 2 before MainActivity starts, so the home feed loads
        // it with the type that opens TopicListActivity.
        JsonObject topic = server.table("topics").get(0);
        topic.addProperty("ClickType", 2);
        MainActivity main = start(0);
        // The topic's second product id (index 1) picks the product whose name is searched for on
        // both pages.
        JsonObject product = row("products", "ProductId", topic.getAsJsonArray("ProductIds").get(1).getAsString());
        // waitFor returns the product's TextView, and the loop climbs to its enclosing
        // RecyclerView. The iv_icon then found under that list's parent belongs to the same topic
        // card, not to another card that reuses the id.
        View row = waitFor(main, product.get("ProductName").getAsString());
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        ((View) row.getParent()).findViewById(R.id.iv_icon).performClick();
        TopicListActivity page = next(main, TopicListActivity.class);
        // Waits for the page to show both the topic title and the product name, then taps the
        // product's row.
        click(waitFor(page, topic.get("Title").getAsString(), product.get("ProductName").getAsString()));
        FirstProductDetailActivity detail = next(page, FirstProductDetailActivity.class);
        waitFor(detail, product.get("Summary").getAsString());
    }

    /** A project of the course tab lists its products; the category popup switches the list and title to another category. */
    @Test
    public void courseTabProjectListsItsProducts() {
        JsonObject p1 = row("products", "ProductId", "P1");
        CourseSearchActivity list = openProject(p1);
        // The list's title is the project name, and P1 and P4 are both listed.
        waitFor(list, p1.get("ProjectName").getAsString(), p1.get("ProductName").getAsString(),
                row("products", "ProductId", "P4").get("ProductName").getAsString());
        // Checked only once P1 and P4 have rendered. P2 is expected outside P1's project;
        // filterDialogNarrowsTheList copies P1's ProjectCode and LevelId onto P2 to bring it into
        // this list.
        assertNull(textView(list.getWindow().getDecorView(), row("products", "ProductId", "P2").get("ProductName").getAsString()));

        JsonObject p3 = row("products", "ProductId", "P3");
        // The level name is resolved through the levels table from P3's LevelId, and it later
        // serves as both a popup choice and the expected title.
        String level = row("levels", "ProjectLevelCode", p3.get("LevelId").getAsString()).get("ProjectLevelName").getAsString();
        click(list.findViewById(R.id.tv_category));
        // The category picker is a PopupWindow, not part of the activity window, so it is searched
        // through the latest popup Robolectric recorded.
        View popup = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        // Type, project and level are picked in that order.
        for (String pick : new String[]{row("projectTypes", "ProjectTypeCode", p3.get("ProjectTypeCode").getAsString()).get("ProjectTypeName").getAsString(),
                p3.get("ProjectName").getAsString(), level}) {
            // Each column may only fill after the previous pick, so every pick waits for its text
            // and then idles the looper.
            click(waitFor(() -> textView(popup, pick)));
            ShadowLooper.idleMainLooper();
        }
        // After the level pick, the title shows the level name and the list holds P3, while P1 is
        // checked absent.
        waitFor(list, level, p3.get("ProductName").getAsString());
        assertNull(textView(list.getWindow().getDecorView(), p1.get("ProductName").getAsString()));
    }

    /** The filter dialog's type and price range narrow the list; a low price above the high one is refused and nothing is sent. */
    @Test
    public void filterDialogNarrowsTheList() {
        JsonObject p1 = row("products", "ProductId", "P1");
        JsonObject p2 = row("products", "ProductId", "P2");
        // These edits are made before openProject, so the list loaded for P1's project and level
        // includes P2.
        p2.add("ProjectCode", p1.get("ProjectCode"));
        p2.add("LevelId", p1.get("LevelId"));
        String p4 = row("products", "ProductId", "P4").get("ProductName").getAsString();
        CourseSearchActivity list = openProject(p1);
        waitFor(list, p1.get("ProductName").getAsString(), p4, p2.get("ProductName").getAsString());
        click(list.findViewById(R.id.tv_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The type option is matched by its exact label inside the dialog's window.
        click(waitFor(() -> textView(dialog.getWindow().getDecorView(), "课程")));
        ((EditText) dialog.findViewById(R.id.et_low_price)).setText("50");
        ((EditText) dialog.findViewById(R.id.et_high_price)).setText("2000");
        click(dialog.findViewById(R.id.btn_sure));
        // P2 was already listed before filtering, so the test first waits for P1 to drop out;
        // waiting only for P2 would pass at once.
        waitFor(() -> textView(list.getWindow().getDecorView(), p1.get("ProductName").getAsString()) == null);
        waitFor(list, p2.get("ProductName").getAsString());
        assertNull(textView(list.getWindow().getDecorView(), p4));

        // tv_filter shows the same Dialog object again, so the high price still holds 2000, and a
        // low price of 3000 makes low greater than high.
        click(list.findViewById(R.id.tv_filter));
        ((EditText) dialog.findViewById(R.id.et_low_price)).setText("3000");
        click(dialog.findViewById(R.id.btn_sure));
        // The range-error toast is shown and the dialog stays open instead of applying the filter.
        assertTrue(ShadowToast.showedToast("亲,您的数据范围填错了!"));
        assertTrue(dialog.isShowing());
        // Lets 500 ms of wall time pass while idling the looper, so a request sent despite the
        // error would have time to replace the list before P2 is checked.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        waitFor(list, p2.get("ProductName").getAsString());
    }

    /** A keyword typed on the search page lists the matching products and is kept in the history. */
    @Test
    public void searchByKeywordListsMatchingProducts() {
        MainActivity main = start(1);
        // start(1) opens the course tab, whose search button leads to SearchActivity.
        waitForView(main, R.id.btn_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // The first hot keyword appearing shows the search page has loaded before the keyword is
        // typed.
        waitFor(search, server.table("hotKeywords").get(0).get("Keywords").getAsString());
        EditText input = search.findViewById(R.id.et_search);
        input.setText("精品班");
        // Fires the editor action a keyboard's search key would send, which starts
        // SearchContentActivity with the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchContentActivity results = next(search, SearchContentActivity.class);
        waitFor(results, row("products", "ProductId", "P2").get("ProductName").getAsString());
        // The typed keyword must be at index 0 of the stored search history.
        assertEquals("精品班", AppUtils.getSearchHistory().get(0));
    }

    /** A product's page shows its details and, on the catalogue tab, its chapters and courses. */
    @Test
    public void productPageShowsDetailAndCatalogue() {
        JsonObject p2 = row("products", "ProductId", "P2");
        FirstProductDetailActivity detail = openProduct(p2);
        // 1280.00 is the price text expected for P2.
        waitFor(detail, p2.get("Summary").getAsString(), "1280.00");
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 selected above is the catalogue, which must list chapter CT3 and course CC4.
        waitFor(detail, row("catalogs", "CatalogId", "CT3").get("CatalogName").getAsString(),
                row("courses", "CatalogCourseId", "CC4").get("CourseName").getAsString());
    }

    /** The like button favourites the product on the server. */
    @Test
    public void likeButtonFavouritesTheProduct() {
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P2"));
        View like = detail.findViewById(R.id.btn_like);
        like.performClick();
        // The favourite counts only as a row tying object P2 to student S1.
        waitFor(() -> server.table("favorites").stream().anyMatch(f -> f.get("FavoriteObjId").getAsString().equals("P2")
                && f.get("StudentId").getAsString().equals("S1")));
        // The button's selected state is polled, because it may change only after the server
        // answers.
        waitFor(like::isSelected);
    }

    /** The share button fetches the product's poster and offers the share sheet; WeChat takes it. */
    @Test
    public void shareButtonOffersThePosterToWeChat() {
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P2"));
        detail.findViewById(R.id.btn_share).performClick();
        // the poster is measured 100 ms after it has loaded
        Dialog sheet = waitFor(() -> {
            // Each poll advances the looper by 10 ms, so the poster's delayed measuring eventually
            // runs; a plain idle runs only tasks already due.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The latest dialog is kept only once it is the ShareDialog, since other dialogs may
            // have been shown before it.
            return ShadowDialog.getLatestDialog() instanceof ShareDialog ? ShadowDialog.getLatestDialog() : null;
        });
        assertTrue(sheet.isShowing());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a PackageInfo with this package name in the shadow PackageManager makes the
        // package count as installed on the device.
        shadowOf(detail.getPackageManager()).installPackage(weChat);
        sheet.findViewById(R.id.btn_wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        // The sheet closed and the latest toast is not the not-installed message, so the share
        // went ahead.
        assertNotEquals("亲,您还没安装微信呢!", ShadowToast.getTextOfLatestToast());
    }

    /** A coupon of the product is claimed from the coupon list. */
    @Test
    public void couponIsClaimedFromTheProductPage() {
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P2"));
        waitForView(detail, R.id.btn_coupon).performClick();
        // Idles the looper so the coupon dialog is created before it is read as the latest dialog.
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(waitFor(() -> textView(dialog, "领取")));
        // The claim button's label changing confirms the server answered; the table check then
        // needs a CP1 row for S1.
        waitFor(() -> textView(dialog, "去使用") != null);
        assertTrue(server.table("studentCoupons").stream().anyMatch(c -> c.get("CouponId").getAsString().equals("CP1")
                && c.get("XueYuanId").getAsString().equals("S1")));
    }

    /** Enrolling in a free product makes an order and opens its first course. */
    @Test
    public void enrollingInAFreeProductOpensItsFirstCourse() {
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P1"));
        waitForView(detail, R.id.btn_buy).performClick();
        // The free product opens the course page directly, without a pay dialog, once the order
        // has been made.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SecondProductDetailActivity course = next(detail, SecondProductDetailActivity.class);
        waitFor(course, row("courses", "CatalogCourseId", "CC1").get("CourseName").getAsString());
        // The order's whole JSON is searched for the quoted "P1", rather than a fixed field,
        // alongside StatusId "1" for S1.
        assertTrue(server.table("orders").stream().anyMatch(o -> o.get("XueYuanId").getAsString().equals("S1")
                && o.get("StatusId").getAsString().equals("1") && o.toString().contains("\"P1\"")));
    }

    /** A paid product is bought with coins: campus and class picked, gift shown, order paid from the wallet. */
    @Test
    public void paidProductIsBoughtWithCoins() {
        // The wallet is set to 2000 before the page loads, so paying 1280 leaves 2000 − 1280 =
        // 720, the amount asserted after payment.
        row("wallets", "XueYuanId", "S1").addProperty("Amount", 2000);
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P2"));
        waitForView(detail, R.id.btn_buy).performClick();
        Dialog pay = waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayBottomDailog ? ShadowDialog.getLatestDialog() : null);
        // Waits until gift GP1's name is shown and the wv_class picker is visible, meaning campus
        // and class choices have loaded.
        waitFor(() -> textView(pay.getWindow().getDecorView(), row("gifts", "PromotionId", "GP1").get("GifProductName").getAsString()) != null
                && pay.findViewById(R.id.wv_class).isShown());
        pay.findViewById(R.id.btn_settle).performClick();
        ProductBuyActivity buy = next(detail, ProductBuyActivity.class);
        // The buy page must show campus, class, the price and the 2000.00 balance.
        waitFor(buy, "校区:北京校区", "班级:周末班", "¥1280.00", "2000.00");
        buy.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> ShadowToast.showedToast("支付成功!"));
        assertEquals(720, row("wallets", "XueYuanId", "S1").get("Amount").getAsDouble(), 0.001);
        // The paid order is found by S1, StatusId "1" and the quoted "CL1" anywhere in its JSON.
        assertTrue(server.table("orders").stream().anyMatch(o -> o.get("XueYuanId").getAsString().equals("S1")
                && o.get("StatusId").getAsString().equals("1") && o.toString().contains("\"CL1\"")));
    }

    /** A free course's video plays, and leaving it sends the watch progress and the study history. */
    @Test
    public void watchedCourseReportsProgressAndHistory() {
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P1"));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        click(waitFor(detail, row("courses", "CatalogCourseId", "CC1").get("CourseName").getAsString()));
        // Lets the click's start be recorded before the next started activity is taken.
        ShadowLooper.idleMainLooper();
        // The course page is built through its ActivityController rather than next, so the test
        // can pause it later.
        ActivityController<SecondProductDetailActivity> course = Robolectric.buildActivity(SecondProductDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        // The PolyvVideoView inside the custom video widget is the one checked for playback.
        PolyvVideoView video = ((CustomPolyvVideoView) course.get().findViewById(R.id.customPolyvVideoView)).getVideoView();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the course starts 500 ms after the page
        waitFor(video::isPlaying);
        // Advances 30 s of looper time, which the progress check below expects as StudySecond of
        // at least 30.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Pausing the page is the leave that sends the progress and the study history.
        course.pause();
        waitFor(() -> server.table("progress").stream().anyMatch(p -> p.get("CatalogCourseId").getAsString().equals("CC1")
                && p.get("XueYuanId").getAsString().equals("S1") && p.get("StudySecond").getAsInt() >= 30));
        // The history row is keyed by CourseId CO1, not by the catalogue course id CC1 used for
        // progress.
        waitFor(() -> server.table("studyHistory").stream().anyMatch(h -> h.get("CourseId").getAsString().equals("CO1")));
    }

    /** On a bought product's comment tab the student asks a question and replies to one. */
    @Test
    public void studentAsksAndRepliesOnTheCommentTab() throws Exception {
        // Two questions by another student, S2, are posted straight to the server before the page
        // opens, so the comment tab lists them.
        post("Course/AskCourseQuestion", "{\"ProductId\":\"P4\",\"SenderId\":\"S2\",\"SenderName\":\"李同学\",\"NoteTxt\":\"第一章有讲义吗？\"}");
        post("Course/AskCourseQuestion", "{\"ProductId\":\"P4\",\"SenderId\":\"S2\",\"SenderName\":\"李同学\",\"NoteTxt\":\"第三章有习题吗？\"}");
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P4"));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab 2 is the comment tab; ll_input_content opens the dialog for a new question.
        waitForView(detail, R.id.ll_input_content).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_input)).setText("第二章什么时候更新？");
        ask.findViewById(R.id.btn_send).performClick();
        // The new question must be stored with S1 as sender and P4 as product.
        waitFor(() -> server.table("courseQa").stream().anyMatch(q -> q.get("NoteTxt").getAsString().equals("第二章什么时候更新？")
                && q.get("SenderId").getAsString().equals("S1") && q.get("ProductId").getAsString().equals("P4")));

        // Tapping a listed question opens a reply dialog for it.
        click(waitFor(detail, "第一章有讲义吗？"));
        ShadowLooper.idleMainLooper();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_input)).setText("有的，在资料区。");
        reply.findViewById(R.id.btn_send).performClick();
        // A reply's RootId must equal the NodeId of the question it answers.
        String asked = row("courseQa", "NoteTxt", "第一章有讲义吗？").get("NodeId").getAsString();
        waitFor(() -> server.table("courseQa").stream().anyMatch(q -> q.get("NoteTxt").getAsString().equals("有的，在资料区。")
                && q.get("RootId").getAsString().equals(asked)));

        // a reply to the same sender's other question goes to that question
        click(waitFor(detail, "第三章有习题吗？"));
        // The same reply Dialog object is shown again, so the earlier reference is reused.
        ShadowLooper.idleMainLooper();
        ((EditText) reply.findViewById(R.id.et_input)).setText("有，在第三章末尾。");
        reply.findViewById(R.id.btn_send).performClick();
        // The second reply must carry the second question's NodeId, not the one the dialog held
        // before.
        String other = row("courseQa", "NoteTxt", "第三章有习题吗？").get("NodeId").getAsString();
        waitFor(() -> server.table("courseQa").stream().anyMatch(q -> q.get("NoteTxt").getAsString().equals("有，在第三章末尾。")
                && q.get("RootId").getAsString().equals(other)));
    }

    /** A teacher's answer on the comment tab can be followed. */
    @Test
    public void teachersAnswerIsFollowed() throws Exception {
        post("Course/AskCourseQuestion", "{\"ProductId\":\"P4\",\"SenderId\":\"S2\",\"SenderName\":\"李同学\",\"NoteTxt\":\"第一章有讲义吗？\"}");
        // The teacher's reply points at S2's question through its NodeId and is posted before the
        // page opens.
        post("Course/ReplyCourseQuestion", "{\"ProductId\":\"P4\",\"SenderId\":\"T1\",\"SenderName\":\"王老师\",\"NoteTxt\":\"有的。\",\"ReplyToNodeId\":\""
                + row("courseQa", "SenderId", "S2").get("NodeId").getAsString() + "\",\"ReplyToName\":\"李同学\"}");
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P4"));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The comment tab renders the reply as sender, the reply word and the addressee.
        waitFor(detail, "王老师 回复 李同学：有的。");
        // The follow label is found as text and tapped; it must turn into the followed label.
        waitFor(detail, "关注").performClick();
        waitFor(detail, "已关注");
        // The follow is stored as a favourite of T1 with FavoriteType "2" for S1.
        assertTrue(server.table("favorites").stream().anyMatch(f -> f.get("FavoriteObjId").getAsString().equals("T1")
                && f.get("FavoriteType").getAsString().equals("2") && f.get("StudentId").getAsString().equals("S1")));
    }

    /** On a course's notes tab the student takes a note of the course, sees it listed and deletes it. */
    @Test
    public void notesTabTakesListsAndDeletesNotes() {
        FirstProductDetailActivity detail = openProduct(row("products", "ProductId", "P1"));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        click(waitFor(detail, row("courses", "CatalogCourseId", "CC1").get("CourseName").getAsString()));
        SecondProductDetailActivity course = next(detail, SecondProductDetailActivity.class);
        // Tab 1 of the course page is the notes tab.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the course starts 500 ms after the page
        ((TabLayout) course.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // btn_add opens the add-note dialog.
        waitForView(course, R.id.btn_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_note_content)).setText("会计的职能是核算与监督");
        add.findViewById(R.id.btn_add_note).performClick();
        // Tapping the listed note opens the confirmation for deleting it.
        click(waitFor(course, "会计的职能是核算与监督"));
        // The stored note is tied to the course CC1 that was open.
        assertEquals("CC1", row("notes", "XueYuanId", "S1").get("CatalogCourseId").getAsString());
        // Idles so the confirmation dialog exists before it is read as the latest dialog.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The table emptying shows that the only note, this one, was deleted on the server.
        waitFor(() -> server.table("notes").isEmpty());
        waitFor(() -> textView(course.getWindow().getDecorView(), "会计的职能是核算与监督") == null);
    }

    /** The course tab's list of a product's project (its type picked first). */
    private CourseSearchActivity openProject(JsonObject product) {
        // Tab 1 of the main tab bar is the course tab.
        MainActivity main = start(1);
        JsonObject project = row("projects", "ProjectCode", product.get("ProjectCode").getAsString());
        // The project type is tapped first, because the project's name is only shown under its
        // type.
        click(waitFor(main, row("projectTypes", "ProjectTypeCode", project.get("ProjectTypeCode").getAsString()).get("ProjectTypeName").getAsString()));
        click(waitFor(main, project.get("ProjectName").getAsString()));
        return next(main, CourseSearchActivity.class);
    }

    /** The product's page, opened from its project's list on the course tab. */
    private FirstProductDetailActivity openProduct(JsonObject product) {
        CourseSearchActivity list = openProject(product);
        click(waitFor(list, product.get("ProductName").getAsString()));
        FirstProductDetailActivity detail = next(list, FirstProductDetailActivity.class);
        // Waiting for the summary means callers start on a page whose details have loaded.
        waitFor(detail, product.get("Summary").getAsString());
        return detail;
    }

    /**
     * Returns the view only once it exists and is shown, so it is ready to be clicked.
     */
    private static View waitForView(Activity screen, int id) {
        return waitFor(() -> {
            View v = screen.findViewById(id);
            return v != null && v.isShown() ? v : null;
        });
    }

    /**
     * Depth-first search that checks each view before its children and returns the first shown
     * instance of the type, or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
