/*
 * Drives the home feed's articles, web pages and product links and the mine tab's messages through
 * the real screens with Robolectric, against a StubServer reseeded for each test with student S1
 * signed in. Each test builds MainActivity on its default tab or picks a tab, taps views and
 * builds the next activity from the intent the previous screen started. Assertions cover both the
 * rendered texts and the rows the server's tables hold afterwards. openHomeTeacherArticle and
 * selectTab factor out the steps shared by several tests.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.jobs.JobScreens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.mvp.home.activity.ArticleCategoryListActivity;
import com.pelralia.educationproject.mvp.home.activity.ArticleDetailActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.NewsDetailActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.NewsListActivity;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home feed's teacher articles, platform articles and web pages and the messages of the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeJobsTest {

    /**
     * Reseeded by startServer in setUp, and read directly for expected rows and stored results.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        login("students", "Id", "S1", 0);
    }

    @Test
    public void customerServiceOpensTheServersServiceUrl() {
        // MainActivity is built without picking a tab, so the home feed it opens on is what is
        // searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first product flagged IsLecture "1" is tapped by its Name on the home feed.
        JsonObject lecture = row("products", "IsLecture", "1");
        click(waitFor(main, lecture.get("Name").getAsString()));
        FirstProductDetailActivity product = next(main, FirstProductDetailActivity.class);
        waitFor(() -> product.findViewById(R.id.btn_help) != null && product.findViewById(R.id.btn_help).isShown());
        product.findViewById(R.id.btn_help).performClick();
        WebViewActivity web = next(product, WebViewActivity.class);
        // The WebView's last loaded URL must equal the AppServiceUrl value of the system table.
        assertEquals(row("system", "Key", "AppServiceUrl").get("Value").getAsString(),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        waitFor(web, "客服");
    }

    @Test
    public void moreTeacherArticlesListsThemByTypeAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject type = row("newsTypes", "Id", "NT2");
        JsonObject news = row("news", "ArticleTypeId", "NT2");
        // Waits for the section title from the first homeTitle row's programmeTite, then uses that
        // section's more button.
        waitFor(main, server.table("homeTitle").get(0).get("programmeTite").getAsString());
        main.findViewById(R.id.btn_solution_more).performClick();
        NewsListActivity list = next(main, NewsListActivity.class);
        selectTab(list, type.get("ItemName").getAsString());
        click(waitFor(list, news.get("Title").getAsString()));
        NewsDetailActivity detail = next(list, NewsDetailActivity.class);
        waitFor(detail, news.get("Title").getAsString());
    }

    @Test
    public void likingAndFavouritingAnArticleCountsAndIsStored() {
        NewsDetailActivity detail = openHomeTeacherArticle();
        detail.findViewById(R.id.btn_thumbs_up).performClick();
        waitFor(detail, "赞1");
        detail.findViewById(R.id.btn_collection).performClick();
        waitFor(detail, "收藏1");
        assertTrue(detail.findViewById(R.id.btn_thumbs_up).isSelected());
        assertEquals(1, server.table("newsLikes").size());
        assertEquals(1, server.table("newsFavorites").size());
    }

    @Test
    public void aCommentIsSentAndListedUnderTheArticle() {
        NewsDetailActivity detail = openHomeTeacherArticle();
        WebView web = detail.findViewById(R.id.webView);
        // Robolectric's WebView loads nothing, so progress 100 is reported to the page's chrome
        // client by hand.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        detail.findViewById(R.id.ll_input_content).performClick();
        ShadowLooper.idleMainLooper();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("讲得很清楚");
        input.findViewById(R.id.btn_send).performClick();
        // The comment is searched under the viewPager only, where the article's comment list is
        // shown.
        waitFor(() -> textView(detail.findViewById(R.id.viewPager), "讲得很清楚") != null);
        assertTrue(server.table("comments").stream().anyMatch(c -> c.get("Contents").getAsString().equals("讲得很清楚")));
    }

    @Test
    public void moreArticlesListsThemByCategoryAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject type = row("articleTypes", "Id", "AT1");
        JsonObject article = row("articles", "ArticleTypeId", "AT1");
        // The flipper is looked up first, because the more button is found under its parent rather
        // than by id across the whole window.
        waitFor(() -> main.findViewById(R.id.list_view_flipper) != null);
        ((ViewGroup) main.findViewById(R.id.list_view_flipper).getParent()).findViewById(R.id.btn_more).performClick();
        ArticleCategoryListActivity list = next(main, ArticleCategoryListActivity.class);
        selectTab(list, type.get("ItemName").getAsString());
        click(waitFor(list, article.get("Title").getAsString()));
        ArticleDetailActivity detail = next(list, ArticleDetailActivity.class);
        waitFor(detail, article.get("Title").getAsString());
    }

    @Test
    public void mineMessagesListTheStudentsBroadcastsAndMarkOneRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The last tab of the main tab bar is the mine tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btn_my_msg).performClick();
        MyMsgActivity messages = next(main, MyMsgActivity.class);
        String own = row("broadcasts", "MsgId", "M3").get("Title").getAsString();
        TextView title = waitFor(messages, row("broadcasts", "MsgId", "M1").get("Title").getAsString(), own);
        // The dot beside the own message M3's title is visible while it is unread.
        assertTrue(((View) title.getParent()).findViewById(R.id.view_dot).isShown());
        click(title);
        // After the tap, the read state is polled until M3's dot is GONE, and then a read row for
        // M3 by S1 must exist.
        waitFor(() -> {
            TextView read = textView(messages.getWindow().getDecorView(), own);
            return read != null && ((View) read.getParent()).findViewById(R.id.view_dot).getVisibility() == View.GONE;
        });
        assertTrue(server.table("broadcastReads").stream().anyMatch(r -> r.get("MsgId").getAsString().equals("M3")
                && r.get("XueYuanId").getAsString().equals("S1")));
    }

    /**
     * Opens article NW1 from the home feed and waits until its like and favourite counts both show
     * zero.
     */
    private NewsDetailActivity openHomeTeacherArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject news = row("news", "ArticleId", "NW1");
        click(waitFor(main, news.get("Title").getAsString()));
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        waitFor(detail, news.get("Title").getAsString(), "赞0", "收藏0");
        return detail;
    }

    /**
     * Waits until the TabLayout has tabs, selects any tab whose text equals the title exactly,
     * then idles so the chosen page can load.
     */
    private static void selectTab(Activity screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        ShadowLooper.idleMainLooper();
    }

}
