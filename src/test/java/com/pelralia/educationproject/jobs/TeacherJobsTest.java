/*
 * Runs the teacher's jobs through the app's screens: work logs, questions, articles, consultation
 * slots and the wallet. It also runs the student's side of following teachers, asking them
 * questions and booking consultations. Each test logs in and opens a tab with start, or uses a
 * helper that walks from a tab to a deeper screen. It follows each started activity with next and
 * checks both the screen and the server's tables. Several tests post requests or edit server rows
 * first to set up a state the screen then shows. Some read a row object again after the screen
 * acts and expect that same object to have changed. setUp sends RxJava's unhandled errors into a
 * list that the After method requires to be empty.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.jobs.JobScreens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailNewActivity;
import com.pelralia.educationproject.mvp.home.activity.TeacherSearchListActivity;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.mine.fragment.TabMineFragment;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagActivity;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagSettingActivity;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagWaterbillsActivity;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagWaterbillsDetailActivity;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagWithdrawActivity;
import com.pelralia.educationproject.mvp.teacher.activity.MyAnswerListActivity;
import com.pelralia.educationproject.mvp.teacher.activity.PushTeacherArticleActivity;
import com.pelralia.educationproject.mvp.teacher.activity.TeacherReserveActivity;
import com.pelralia.educationproject.mvp.teacher.activity.TeacherReserveDateActivity;
import com.pelralia.educationproject.mvp.teacher.activity.TeacherReserveDetailActivity;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherArticleFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherHomeFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherMineFragment;
import com.pelralia.educationproject.mvp.wenwen.activity.MyQuestionListActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.PushActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.QuestionOrderBuyActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherConsultActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherConsultReserveActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherConsultReserveFinishActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherCourseListActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherListActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.QuestionDetailActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.WorkLogDetailActivity;
import com.pelralia.educationproject.utils.StringUtils;

import backend.StubServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The teacher's jobs and the question/consultation jobs, each reached from MainActivity's tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TeacherJobsTest {

    private StubServer server;
    /**
     * RxJava's error handler adds to this list, and it may run off the main thread, so the list is
     * a thread-safe CopyOnWriteArrayList.
     */
    private final java.util.List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = startServer();
        // an error no subscriber handles would crash the app: collect them and fail the test on any
        RxJavaPlugins.setErrorHandler(unhandled::add);
    }

    @After
    public void noUnhandledErrors() {
        // Reset first, so the handler never outlives this test even when the assertion below
        // fails.
        RxJavaPlugins.reset();
        // Comparing against an empty list puts every collected error into the failure message.
        assertEquals("unhandled errors", new java.util.ArrayList<Throwable>(), unhandled);
    }

    /** Home tab "+" posts a work log. */
    @Test
    public void teacherPostsAWorkLog() {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(0);
        // With no texts given, waitForTexts returns the home fragment's view once it is shown; its
        // add button opens the work-log editor.
        waitForTexts(main, TabTeacherHomeFragment.class).findViewById(R.id.btn_add).performClick();
        PushActivity push = next(main, PushActivity.class);
        ((TextView) push.findViewById(R.id.et_input)).setText("今天答疑三小时");
        // tv_right publishes. The test waits for the screen to finish before checking the toast
        // and the stored row.
        push.findViewById(R.id.tv_right).performClick();
        waitFor(push::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        // The new log is stored under the logged-in teacher.
        assertEquals("T1", row("workLogs", "Contents", "今天答疑三小时").get("TechId").getAsString());
    }

    /** Pictures for a work log: each pick brings a new add button, up to nine; removing one from nine brings it back. */
    @Test
    public void teacherPicksAndRemovesWorkLogPictures() throws Exception {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(0);
        waitForTexts(main, TabTeacherHomeFragment.class).findViewById(R.id.btn_add).performClick();
        PushActivity push = next(main, PushActivity.class);
        androidx.recyclerview.widget.RecyclerView grid = push.findViewById(R.id.recyclerView);
        for (int picked = 1; picked <= 9; picked++) {
            // The last grid cell is the one tapped each time; it holds the add button while fewer
            // than nine pictures are picked.
            grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.rl_cover).performClick();
            pickPhoto(push, "receipt.png");
            // After n picks there are n + 1 cells, capped at nine. With 3 picks there are 4 cells
            // and the add button shows; with 9 picks all 9 cells are pictures and the add button
            // is hidden.
            int rows = Math.min(picked + 1, 9);
            boolean addButton = picked < 9;
            waitFor(() -> grid.getChildCount() == rows && grid.getChildAt(rows - 1).findViewById(R.id.rl_cover).isShown() == addButton);
        }
        // Removing the first picture leaves eight, so the ninth cell turns back into the add
        // button.
        grid.getChildAt(0).findViewById(R.id.iv_icon_close).performClick();
        waitFor(() -> grid.getChildCount() == 9 && grid.getChildAt(8).findViewById(R.id.rl_cover).isShown());
    }

    /** The teacher opens a student's question from the home tab and answers it in place. */
    @Test
    public void teacherAnswersAQuestion() throws Exception {
        // S2 posts the question to T1 before the teacher logs in, so it is on the server when the
        // tab loads.
        post("Teacher/SubmitTeacherQuestions", "{\"TechId\":\"T1\",\"XueYuanId\":\"S2\",\"Contents\":\"小规模纳税人怎么开专票？\"}");
        // the asker has no avatar: the question carries no head portrait path
        row("questions", "Contents", "小规模纳税人怎么开专票？").remove("HeadPortraitPath");
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(0);
        View page = waitForTexts(main, TabTeacherHomeFragment.class);
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The question's own text view is found inside the tab and tapped to open the detail.
        click(textView(waitForTexts(main, TabTeacherHomeFragment.class, "小规模纳税人怎么开专票？"), "小规模纳税人怎么开专票？"));
        QuestionDetailActivity detail = next(main, QuestionDetailActivity.class);
        // The detail heads the question with the asker's Nick.
        String asker = row("students", "Id", "S2").get("Nick").getAsString();
        waitFor(detail, asker, "小规模纳税人怎么开专票？");
        ((TextView) detail.findViewById(R.id.et_input)).setText("可以自行开具增值税专用发票。");
        detail.findViewById(R.id.btn_commit).performClick();
        // The input hides once the answer is sent; the answer then shows and must carry the
        // teacher's signature.
        waitFor(() -> !detail.findViewById(R.id.et_input).isShown());
        waitFor(detail, "可以自行开具增值税专用发票。");
        assertSigned(detail, asker, "王老师");
        // The stored answer is linked to the question through QuestionsIdId.
        String id = row("questions", "Contents", "小规模纳税人怎么开专票？").get("QuestionsId").getAsString();
        assertEquals("可以自行开具增值税专用发票。", row("answers", "QuestionsIdId", id).get("Contents").getAsString());
    }

    /** Mine tab "我的回答" lists the questions put to the teacher. */
    @Test
    public void teacherSeesHisAnswers() {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(2);
        waitForTexts(main, TabTeacherMineFragment.class).findViewById(R.id.btn_my_answer).performClick();
        MyAnswerListActivity answers = next(main, MyAnswerListActivity.class);
        // The list's title and a question put to T1 must both show.
        waitFor(answers, "我的回答", row("questions", "TechId", "T1").get("Contents").getAsString());
    }

    /** A work log on the home tab opens its detail with its counts. */
    @Test
    public void teacherReadsAWorkLog() {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(0);
        // The log is opened by tapping its own text; the detail is expected to show the author's
        // name with zero likes and zero comments.
        String contents = row("workLogs", "TechId", "T1").get("Contents").getAsString();
        click(textView(waitForTexts(main, TabTeacherHomeFragment.class, contents), contents));
        WorkLogDetailActivity detail = next(main, WorkLogDetailActivity.class);
        waitFor(detail, "王老师", "点赞(0)", "评论(0)");
    }

    /** Article tab "+" publishes an article with a picked image under the first category. */
    @Test
    public void teacherPublishesAnArticle() throws Exception {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(1);
        waitForTexts(main, TabTeacherArticleFragment.class).findViewById(R.id.btn_add).performClick();
        PushTeacherArticleActivity push = next(main, PushTeacherArticleActivity.class);
        push.findViewById(R.id.ll_image).performClick();
        // pickPhoto returns the file it supplied, and that file's local path is put into the
        // editor HTML.
        java.io.File photo = pickPhoto(push, "invoice.png");
        // Gives the picked image 300 ms of main-looper time before the editor text is set.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        typeInEditor(push.findViewById(R.id.rich_Editor), "<p>新政下的发票管理要点</p><img src=\"" + photo.getPath() + "\" alt=\"dachshund\">");
        ((TextView) push.findViewById(R.id.et_title)).setText("发票管理要点");
        // Publish is expected to turn on once both the content and the title are set.
        waitFor(() -> push.findViewById(R.id.tv_publish).isEnabled());
        push.findViewById(R.id.tv_publish).performClick();
        waitFor(push::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        JsonObject article = row("news", "Title", "发票管理要点");
        assertEquals("T1", article.get("TechId").getAsString());
        assertEquals(server.table("newsTypes").get(0).get("Id").getAsString(), article.get("ArticleTypeId").getAsString());
        // The stored description must point the img at the server's getpic path with an upload
        // key, so the local path was replaced after upload.
        assertTrue(article.get("Description").getAsString().contains("<img src=\"/common/getpic?ossKey=upload/"));
    }

    /** The remove button of an own article in the article tab takes it off the list. */
    @Test
    public void teacherRemovesHisArticle() {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(1);
        JsonObject article = row("news", "TechId", "T1");
        // rowOf climbs from the title to its list row, so that row's own remove button is pressed.
        View row = rowOf(textView(waitForTexts(main, TabTeacherArticleFragment.class, article.get("Title").getAsString()),
                article.get("Title").getAsString()));
        row.findViewById(R.id.btn_remove).performClick();
        waitFor(() -> textView(main.getWindow().getDecorView(), article.get("Title").getAsString()) == null);
        // The article object read before the click must now hold StatusId 0.
        assertEquals(0, article.get("StatusId").getAsInt());
    }

    /** Mine tab "我的咨询" opens a day in the calendar and opens one time slot of it. */
    @Test
    public void teacherOpensAConsultationSlot() {
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(2);
        waitForTexts(main, TabTeacherMineFragment.class).findViewById(R.id.btn_my_consult).performClick();
        TeacherReserveDateActivity dates = next(main, TeacherReserveDateActivity.class);
        // All three time slots are expected on the screen before a day is picked.
        waitFor(dates, "09:00-10:00", "14:00-15:00", "19:00-20:00");
        // Three days from now, formatted in the default time zone; tapDay compares this string
        // with the calendar's days formatted in UTC.
        long day = System.currentTimeMillis() + 3 * 24 * 3600 * 1000L;
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(day));
        tapDay(dates.findViewById(R.id.calendarView), date);
        // The tap counts once tv_current_date shows the chosen date.
        waitFor(() -> date.equals(((TextView) dates.findViewById(R.id.tv_current_date)).getText().toString()));
        rowOf(waitFor(dates, "19:00-20:00")).findViewById(R.id.btn_select).performClick();
        dates.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        // The saved slot is found by its date and the 19:00 start time.
        JsonObject slot = server.table("teacherSlots").stream().filter(o -> o.get("DateTime").getAsString().equals(date)
                && o.get("StartTime").getAsString().equals("19:00")).findFirst().get();
        assertEquals(1, slot.get("StatusId").getAsInt());
        assertEquals("T1", slot.get("TechId").getAsString());
    }

    /** The student's mine tab "我的预约" lists the paid booking as pending. */
    @Test
    public void studentSeesHisReservations() throws Exception {
        // paidBooking runs before login, so the booking exists when the list loads.
        JsonObject booking = paidBooking();
        login("students", "Id", "S1", 0);
        MainActivity main = start(4);
        waitForTexts(main, TabMineFragment.class).findViewById(R.id.btn_my_reserve).performClick();
        TeacherReserveActivity list = next(main, TeacherReserveActivity.class);
        View row = rowOf(waitFor(list, "我的预约", "预约时间:" + booking.get("TimeSrt").getAsString()));
        // A paid booking that is not yet completed shows the pending status text.
        assertEquals("待完成", ((TextView) row.findViewById(R.id.btn_status)).getText().toString());
    }

    /** The teacher's mine tab "我的预约" lists a paid booking; its detail marks it complete. */
    @Test
    public void teacherCompletesAReservation() throws Exception {
        JsonObject booking = paidBooking();
        login("teachers", "TechId", "T1", 1);
        MainActivity main = start(2);
        waitForTexts(main, TabTeacherMineFragment.class).findViewById(R.id.btn_my_reserve).performClick();
        TeacherReserveActivity list = next(main, TeacherReserveActivity.class);
        // The booking is found by its user label and opened.
        click(waitFor(list, "我的预约", "预约用户:张同学"));
        TeacherReserveDetailActivity detail = next(list, TeacherReserveDetailActivity.class);
        // The detail shows the booking's question, phone and AppointmentId.
        waitFor(detail, "想咨询年终汇算", "手机号码:13800000001", "订单号码:" + booking.get("AppointmentId").getAsString());
        detail.findViewById(R.id.btn_commit).performClick();
        waitFor(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("操作成功"));
        // The booking object returned by paidBooking must now hold Type 1.
        assertEquals(1, booking.get("Type").getAsInt());
    }

    /** An unbound wallet leads to binding the Alipay account. */
    @Test
    public void teacherBindsTheWithdrawalAccount() {
        login("teachers", "TechId", "T1", 1);
        MoneybagActivity wallet = openWallet();
        // With no PaymentAccount on T1 the wallet shows the bind prompt, and btn_commit leads to
        // the account setting screen.
        waitFor(wallet, "去绑定您的提现账号");
        wallet.findViewById(R.id.btn_commit).performClick();
        MoneybagSettingActivity setting = next(wallet, MoneybagSettingActivity.class);
        ((TextView) setting.findViewById(R.id.et_input)).setText("wang@alipay.com");
        setting.findViewById(R.id.btn_commit).performClick();
        // Saving asks for confirmation in a dialog before the account is stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(setting::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals("wang@alipay.com", row("teachers", "TechId", "T1").get("PaymentAccount").getAsString());
    }

    /** A bound wallet withdraws part of the balance. */
    @Test
    public void teacherWithdrawsFromTheWallet() {
        JsonObject teacher = login("teachers", "TechId", "T1", 1);
        // Binds the account by editing the logged-in row directly, so the wallet opens in its
        // bound state.
        teacher.addProperty("PaymentAccount", "wang@alipay.com");
        MoneybagActivity wallet = openWallet();
        // The withdraw button must first be enabled and its label shown before it is pressed.
        waitFor(() -> wallet.findViewById(R.id.btn_commit).isEnabled());
        waitFor(wallet, "提现");
        wallet.findViewById(R.id.btn_commit).performClick();
        MoneybagWithdrawActivity withdraw = next(wallet, MoneybagWithdrawActivity.class);
        waitFor(withdraw, "提现到支付宝(wang@alipay.com)", "当前余额" + StringUtils.formatPrice(200) + "元");
        ((TextView) withdraw.findViewById(R.id.et_input)).setText("50");
        withdraw.findViewById(R.id.btn_commit).performClick();
        waitFor(withdraw::isFinishing);
        assertTrue(ShadowToast.showedToast("提现申请已提交"));
        // Withdrawing 50 from the shown balance of 200 must leave 150 in the same teacher row, to
        // within 0.001.
        assertEquals(150, teacher.get("Amount").getAsDouble(), 0.001);
    }

    /** The wallet's "流水" lists the entries; one opens its detail. */
    @Test
    public void teacherReadsTheWalletFlow() throws Exception {
        // The account is bound and a withdrawal of 30 is posted before login, which gives
        // teacherWalletLogs an entry for T1.
        row("teachers", "TechId", "T1").addProperty("PaymentAccount", "wang@alipay.com");
        post("Teacher/TeacherOrderWithdrawal", "{\"TechId\":\"T1\",\"Amount\":\"30\"}");
        JsonObject entry = row("teacherWalletLogs", "TechId", "T1");
        login("teachers", "TechId", "T1", 1);
        MoneybagActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_right).performClick();
        MoneybagWaterbillsActivity flow = next(wallet, MoneybagWaterbillsActivity.class);
        // The entry is found by its CreateTime and opened; its detail shows its WalletLogId and
        // the withdrawal label.
        click(waitFor(flow, "流水", entry.get("CreateTime").getAsString()));
        MoneybagWaterbillsDetailActivity detail = next(flow, MoneybagWaterbillsDetailActivity.class);
        waitFor(detail, "流水详情", entry.get("WalletLogId").getAsString(), "提现");
    }

    /** The home tab's teacher section "more" lists teachers by type; the heart follows one. */
    @Test
    public void studentBrowsesTeachersByTypeAndFollowsOne() {
        login("students", "Id", "S1", 0);
        TeacherListActivity list = teacherList();
        // The list must show the type tabs and the first teacher; rowOf takes that teacher's row
        // for its heart button.
        View row = rowOf(waitFor(list, "科技特派员", "财会专家", "建筑专家", "税务", "王老师"));
        row.findViewById(R.id.btn_like).performClick();
        // The follow is checked on the server first, then the heart's text must switch to the
        // is_attention string.
        waitFor(() -> followed("T1"));
        waitFor(list, list.getString(R.string.is_attention));
    }

    /** The teacher list's search finds a teacher by name; the heart follows them. */
    @Test
    public void studentSearchesATeacherByNameAndFollows() {
        login("students", "Id", "S1", 0);
        TeacherListActivity list = teacherList();
        waitFor(list, "王老师");
        list.findViewById(R.id.btn_search).performClick();
        TeacherSearchListActivity search = next(list, TeacherSearchListActivity.class);
        TextView input = search.findViewById(R.id.et_search);
        input.setText("李");
        // Calls the editor action directly, as pressing the keyboard's search key would.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View row = rowOf(waitFor(search, "李老师"));
        // Only the matching teacher may show; the other teacher must be absent from the whole
        // window.
        assertEquals(null, textView(search.getWindow().getDecorView(), "王老师"));
        row.findViewById(R.id.btn_like).performClick();
        waitFor(() -> followed("T2"));
    }

    /** A teacher's profile shows the header, work logs, Q&A and the teacher's courses. */
    @Test
    public void studentViewsATeachersProfileAndCourses() {
        login("students", "Id", "S1", 0);
        TeacherDetailNewActivity profile = teacherProfile();
        // The header texts and T1's work log show on the first tab; the second tab lists T1's
        // questions.
        waitFor(profile, "高级会计师", "120", row("workLogs", "TechId", "T1").get("Contents").getAsString());
        ((TabLayout) profile.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(profile, row("questions", "TechId", "T1").get("Contents").getAsString());
        profile.findViewById(R.id.btn_course_list).performClick();
        TeacherCourseListActivity courses = next(profile, TeacherCourseListActivity.class);
        waitFor(courses, "专家课程", "财会类", "初级会计实务·免费体验课", "中级会计实务精品班");
    }

    /** On a teacher's work log the student likes it and comments on it. */
    @Test
    public void studentLikesAndCommentsOnAWorkLog() {
        login("students", "Id", "S1", 0);
        TeacherDetailNewActivity profile = teacherProfile();
        String contents = row("workLogs", "TechId", "T1").get("Contents").getAsString();
        click(waitFor(profile, contents));
        WorkLogDetailActivity detail = next(profile, WorkLogDetailActivity.class);
        waitFor(detail, "点赞(0)");
        detail.findViewById(R.id.btn_thumbs_up).performClick();
        waitFor(detail, "点赞(1)");
        // The like is stored as a workLogLikes row of work log WG1 by S1.
        assertEquals("S1", row("workLogLikes", "WorkLogId", "WG1").get("UserId").getAsString());
        detail.findViewById(R.id.ll_input_content).performClick();
        // Lets the comment input dialog open before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText("讲得很清楚");
        input.findViewById(R.id.btn_send).performClick();
        // The comment must appear inside the detail's viewPager and be stored as a comments row by
        // S1.
        waitFor(() -> textView(detail.findViewById(R.id.viewPager), "讲得很清楚") != null);
        assertEquals("S1", row("comments", "WorkLogId", "WG1").get("XueYuanId").getAsString());
    }

    /** "我要提问" on a teacher's profile sends the student's question to that teacher. */
    @Test
    public void studentAsksATeacherAQuestion() {
        login("students", "Id", "S1", 0);
        TeacherDetailNewActivity profile = teacherProfile();
        waitFor(profile, "高级会计师");
        profile.findViewById(R.id.btn_ask_question).performClick();
        PushActivity push = next(profile, PushActivity.class);
        // Opened from a profile, PushActivity is expected to show its ask-question title, and the
        // question is sent to that profile's teacher.
        waitFor(push, "发布提问");
        ((TextView) push.findViewById(R.id.et_input)).setText("增值税留抵退税怎么申请？");
        push.findViewById(R.id.tv_right).performClick();
        waitFor(push::isFinishing);
        assertTrue(ShadowToast.showedToast("提问成功"));
        JsonObject question = row("questions", "Contents", "增值税留抵退税怎么申请？");
        assertEquals("T1", question.get("TechId").getAsString());
        assertEquals("S1", question.get("XueYuanId").getAsString());
    }

    /** Mine tab "我的提问" lists the student's questions; one opens with the teacher's answer. */
    @Test
    public void studentSeesHisQuestionsAndTheAnswer() {
        login("students", "Id", "S1", 0);
        MainActivity main = start(4);
        waitForTexts(main, TabMineFragment.class).findViewById(R.id.btn_my_question).performClick();
        MyQuestionListActivity questions = next(main, MyQuestionListActivity.class);
        // Opening the student's own question shows the teacher's answer, but no commit button.
        click(waitFor(questions, "我的提问", row("questions", "XueYuanId", "S1").get("Contents").getAsString()));
        QuestionDetailActivity detail = next(questions, QuestionDetailActivity.class);
        waitFor(detail, row("answers", "QuestionsIdId", "QS1").get("Contents").getAsString());
        assertFalse(detail.findViewById(R.id.btn_commit).isShown());
        assertSigned(detail, row("students", "Id", "S1").get("Nick").getAsString(), row("answers", "QuestionsIdId", "QS1").get("AnswerTechName").getAsString());
    }

    /** "导师咨询" books a slot and pays it with coins; the booking code is shown. */
    @Test
    public void studentBooksAndPaysAConsultationWithCoins() {
        login("students", "Id", "S1", 0);
        TeacherDetailNewActivity profile = teacherProfile();
        waitFor(profile, "高级会计师");
        profile.findViewById(R.id.tv_teacher_consult).performClick();
        TeacherConsultActivity days = next(profile, TeacherConsultActivity.class);
        // The day priced at ¥50 is opened through its status button; the 09:00-10:00 slot is then
        // selected and a question typed before reserving.
        rowOf(waitFor(days, "¥50")).findViewById(R.id.btn_status).performClick();
        TeacherConsultReserveActivity reserve = next(days, TeacherConsultReserveActivity.class);
        rowOf(waitFor(reserve, "09:00-10:00")).findViewById(R.id.btn_select).performClick();
        ((TextView) reserve.findViewById(R.id.et_question)).setText("想咨询年终汇算");
        reserve.findViewById(R.id.btn_reserve).performClick();
        QuestionOrderBuyActivity buy = next(reserve, QuestionOrderBuyActivity.class);
        // The buy screen must show the expert line and the price formatted from 500.
        waitFor(buy, "咨询专家:王老师", StringUtils.formatPrice(500));
        // Pays with coins; success is the toast plus StatusId 1 on the booking row.
        buy.findViewById(R.id.btn_coins).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> ShadowToast.showedToast("支付成功!"));
        JsonObject booking = row("appointments", "XueYuanId", "S1");
        assertEquals(1, booking.get("StatusId").getAsInt());
        TeacherConsultReserveFinishActivity finish = next(buy, TeacherConsultReserveFinishActivity.class);
        waitFor(finish, "预约成功", booking.get("Code").getAsString());
        // Coins are taken from S1's wallet, which must read 450 afterwards.
        assertEquals(450, row("wallets", "XueYuanId", "S1").get("Amount").getAsDouble(), 0.001);
        // the day's slots close meanwhile: back on the reserve screen none is left to pick
        server.table("teacherSlots").forEach(slot -> slot.addProperty("StatusId", 0));
        // Resuming the reserve screen makes it show its slots again, now all with StatusId 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reserve);
        waitFor(() -> textView(reserve.getWindow().getDecorView(), "09:00-10:00") == null);
    }

    // ---- helpers ----

    /** The asker heads the question; the answer is signed by the teacher ("name time"), not the asker. */
    private static void assertSigned(QuestionDetailActivity detail, String asker, String teacher) {
        View answer = detail.findViewById(R.id.ll_teacher_answer);
        // The asker's name must be somewhere in the window yet nowhere inside the answer block.
        assertTrue(textView(detail.getWindow().getDecorView(), asker) != null && textView(answer, asker) == null);
        // tv_teacher_tips must begin with the teacher's name followed by a space.
        assertTrue(((TextView) answer.findViewById(R.id.tv_teacher_tips)).getText().toString().startsWith(teacher + " "));
    }

    /** A booking of slot TC1 by student S1, paid with coins. */
    private JsonObject paidBooking() throws Exception {
        // Books slot TC1 of T1 for S1 with a phone number and a question, then pays with the new
        // appointment's OrderId. The row returned is the object later checks read again.
        post("Teacher/SubmitAppointmentOrder", "{\"TeacherConnfigId\":\"TC1\",\"TechId\":\"T1\",\"XueYuanId\":\"S1\",\"Phone\":\"13800000001\",\"Contents\":\"想咨询年终汇算\"}");
        JsonObject booking = row("appointments", "XueYuanId", "S1");
        post("Teacher/AppointmentOrderPayment", "{\"OrderId\":\"" + booking.get("OrderId").getAsString() + "\",\"XueYuanId\":\"S1\"}");
        return booking;
    }

    /** Home tab, teacher section "more". */
    private static TeacherListActivity teacherList() {
        MainActivity main = start(0);
        // The home fragment is picked from the attached fragments by its type.
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(TabHomeFragment.class::isInstance).findFirst().get();
        // Its view and teacher list must exist before their rows can be reached.
        waitFor(() -> home.getView() != null && home.getView().findViewById(R.id.rv_teacher) != null);
        // rowOf starts at rv_teacher itself, so it returns the outer list row holding the teacher
        // section, whose more button opens the teacher list.
        rowOf(home.getView().findViewById(R.id.rv_teacher)).findViewById(R.id.btn_more).performClick();
        return next(main, TeacherListActivity.class);
    }

    /** Teacher T1's profile, opened from the teacher list. */
    private static TeacherDetailNewActivity teacherProfile() {
        TeacherListActivity list = teacherList();
        // ll_teacher_content is the clickable body of the teacher's row.
        rowOf(waitFor(list, "王老师")).findViewById(R.id.ll_teacher_content).performClick();
        return next(list, TeacherDetailNewActivity.class);
    }

    /**
     * True once favorites holds a row linking S1 to this teacher with FavoriteType 2.
     */
    private boolean followed(String techId) {
        return server.table("favorites").stream().anyMatch(o -> o.get("StudentId").getAsString().equals("S1")
                && o.get("FavoriteType").getAsString().equals("2") && o.get("FavoriteObjId").getAsString().equals(techId));
    }

    private MoneybagActivity openWallet() {
        // Tab 2's wallet button opens the wallet, which is followed with next.
        MainActivity main = start(2);
        waitForTexts(main, TabTeacherMineFragment.class).findViewById(R.id.btn_my_moneybag).performClick();
        return next(main, MoneybagActivity.class);
    }

    /** The editor's page reports typed text through its JavaScript bridge; under Robolectric no page runs, so the bridge is called as the page would. */
    private static void typeInEditor(View editor, String html) throws Exception {
        // The WebView's shadow returns the object registered under the name bridge.
        Object bridge = shadowOf((android.webkit.WebView) editor).getJavascriptInterface("bridge");
        java.lang.reflect.Method onTextChange = bridge.getClass().getMethod("onTextChange", String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        onTextChange.setAccessible(true);
        onTextChange.invoke(bridge, html);
        // Runs the UI work the callback posts.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a day (yyyy-MM-dd) on the calendar's shown month page, as a finger would. */
    private static void tapDay(View calendarView, String date) {
        // The calendar's month pages are the children of the first ViewPager found in its tree.
        androidx.viewpager.widget.ViewPager pager = findPager((ViewGroup) calendarView);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Several pages may be attached at once; the shown one is the child whose left edge
            // equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        // Draws the page once into an off-screen bitmap, so whatever it sets up while drawing is
        // in place before its days are read.
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        try {
            // The days list is declared two classes above the page's class and is read by
            // reflection.
            java.lang.reflect.Field field = page.getClass().getSuperclass().getSuperclass().getDeclaredField("days");
            field.setAccessible(true);
            java.util.List<?> days = (java.util.List<?>) field.get(page);
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
            // Day timestamps are formatted in UTC before being compared with date.
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            int index = -1;
            for (int i = 0; i < days.size(); i++) {
                if (format.format(new java.util.Date(((com.haibin.calendarview.Calendar) days.get(i)).getTimeInMillis())).equals(date)) index = i;
            }
            // Turns the index into a cell centre, with seven columns and days.size() / 7 rows.
            // With 42 days and index 17 (column 3, row 2), x = 3.5·w/7 and y = 2.5·h/6.
            float x = (index % 7 + 0.5f) * page.getWidth() / 7f;
            float y = (index / 7 + 0.5f) * page.getHeight() / (days.size() / 7f);
            // A down and an up at the same point act as a tap.
            page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as a failed assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * Searches depth first and returns the first ViewPager found, or null when the tree has none.
     */
    private static androidx.viewpager.widget.ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof androidx.viewpager.widget.ViewPager) return (androidx.viewpager.widget.ViewPager) child;
            if (child instanceof ViewGroup && findPager((ViewGroup) child) != null) return findPager((ViewGroup) child);
        }
        return null;
    }

    /** The list row (RecyclerView child) a view is in. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // If v is itself a list row, it is returned unchanged.
        return v;
    }

}
